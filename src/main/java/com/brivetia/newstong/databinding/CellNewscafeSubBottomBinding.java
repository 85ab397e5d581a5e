/*
 * Holds typed references to eleven required child views of cell_newscafe_sub_bottom, all under a
 * LinearLayout root: one CircleImageView, one ImageView, five LinearLayouts and four TextViews.
 * Callers reach it through inflate, which builds the tree and passes the root to bind. They can
 * also call bind directly on a view already made from this layout. bind looks the ids up in the
 * order the fields are declared and stops at the first absent one, throwing with that id's name,
 * so an instance exists only when every view was found.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;
import com.brivetia.newstong.util.CircleImageView;

public final class CellNewscafeSubBottomBinding implements ViewBinding {
  /**
   * The same LinearLayout given to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView circleImagViewUserPic;

  @NonNull
  public final ImageView imageViewBar;

  @NonNull
  public final LinearLayout linearLayoutBlock;

  @NonNull
  public final LinearLayout linearLayoutBlockAdd;

  @NonNull
  public final LinearLayout linearLayoutSub;

  @NonNull
  public final LinearLayout linearLayoutSubAdd;

  @NonNull
  public final LinearLayout llSubRequest;

  @NonNull
  public final TextView textViewContent;

  @NonNull
  public final TextView textViewInfo;

  @NonNull
  public final TextView textViewInfo2;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Only bind calls this, after all eleven lookups succeeded.
   */
  private CellNewscafeSubBottomBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView circleImagViewUserPic, @NonNull ImageView imageViewBar,
      @NonNull LinearLayout linearLayoutBlock, @NonNull LinearLayout linearLayoutBlockAdd,
      @NonNull LinearLayout linearLayoutSub, @NonNull LinearLayout linearLayoutSubAdd,
      @NonNull LinearLayout llSubRequest, @NonNull TextView textViewContent,
      @NonNull TextView textViewInfo, @NonNull TextView textViewInfo2,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.circleImagViewUserPic = circleImagViewUserPic;
    this.imageViewBar = imageViewBar;
    this.linearLayoutBlock = linearLayoutBlock;
    this.linearLayoutBlockAdd = linearLayoutBlockAdd;
    this.linearLayoutSub = linearLayoutSub;
    this.linearLayoutSubAdd = linearLayoutSubAdd;
    this.llSubRequest = llSubRequest;
    this.textViewContent = textViewContent;
    this.textViewInfo = textViewInfo;
    this.textViewInfo2 = textViewInfo2;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellNewscafeSubBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The two-argument call above forwards here with a null parent and attachToParent false.
   */
  @NonNull
  public static CellNewscafeSubBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root's layout_ attributes become LayoutParams,
    // while root stays the cell view that bind expects.
    View root = inflater.inflate(R.layout.cell_newscafe_sub_bottom, parent, false);
    // When attachToParent is true, parent must be non-null, or this call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellNewscafeSubBottomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labelled block gives one exit for every failed lookup. After a break, id still holds the
    // last id tried, which is the one that came back null.
    missingId: {
      id = R.id.circleImagView_UserPic;
      // findChildViewById is generic, so a view found under this id that is not a CircleImageView
      // fails here with a ClassCastException, not with the missing-view error.
      CircleImageView circleImagViewUserPic = ViewBindings.findChildViewById(rootView, id);
      if (circleImagViewUserPic == null) {
        break missingId;
      }

      id = R.id.imageView_Bar;
      ImageView imageViewBar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBar == null) {
        break missingId;
      }

      id = R.id.linearLayout_Block;
      LinearLayout linearLayoutBlock = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBlock == null) {
        break missingId;
      }

      id = R.id.linearLayout_Block_add;
      LinearLayout linearLayoutBlockAdd = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBlockAdd == null) {
        break missingId;
      }

      id = R.id.linearLayout_Sub;
      LinearLayout linearLayoutSub = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSub == null) {
        break missingId;
      }

      id = R.id.linearLayout_Sub_add;
      LinearLayout linearLayoutSubAdd = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSubAdd == null) {
        break missingId;
      }

      id = R.id.ll_sub_request;
      LinearLayout llSubRequest = ViewBindings.findChildViewById(rootView, id);
      if (llSubRequest == null) {
        break missingId;
      }

      id = R.id.textView_Content;
      TextView textViewContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewContent == null) {
        break missingId;
      }

      id = R.id.textView_Info;
      TextView textViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfo == null) {
        break missingId;
      }

      id = R.id.textView_Info2;
      TextView textViewInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfo2 == null) {
        break missingId;
      }

      id = R.id.textView_Title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout.
      return new CellNewscafeSubBottomBinding((LinearLayout) rootView, circleImagViewUserPic,
          imageViewBar, linearLayoutBlock, linearLayoutBlockAdd, linearLayoutSub, linearLayoutSubAdd,
          llSubRequest, textViewContent, textViewInfo, textViewInfo2, textViewTitle);
    }
    // Converts the failing id to its package:type/name string, so for example a missing
    // ll_sub_request produces a message ending in id/ll_sub_request.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

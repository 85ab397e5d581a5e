/*
 * Binds the eight required child views of cell_newscafe_sub_request_bottom under a LinearLayout
 * root. The picture, bar, text and title ids are the same ones CellNewscafeSubBottomBinding uses,
 * but this layout has approve and delete containers in place of the block and sub containers.
 * inflate builds the tree and hands its root to bind. bind checks each id in declaration order and
 * throws at the first one missing, naming it.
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

public final class CellNewscafeSubRequestBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView circleImagViewUserPic;

  @NonNull
  public final ImageView imageViewBar;

  @NonNull
  public final LinearLayout linearLayoutApprove;

  @NonNull
  public final LinearLayout linearLayoutDelete;

  @NonNull
  public final TextView textViewContent;

  @NonNull
  public final TextView textViewInfo;

  @NonNull
  public final TextView textViewInfo2;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so every instance comes from bind and holds non-null views for all eight fields.
   */
  private CellNewscafeSubRequestBottomBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView circleImagViewUserPic, @NonNull ImageView imageViewBar,
      @NonNull LinearLayout linearLayoutApprove, @NonNull LinearLayout linearLayoutDelete,
      @NonNull TextView textViewContent, @NonNull TextView textViewInfo,
      @NonNull TextView textViewInfo2, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.circleImagViewUserPic = circleImagViewUserPic;
    this.imageViewBar = imageViewBar;
    this.linearLayoutApprove = linearLayoutApprove;
    this.linearLayoutDelete = linearLayoutDelete;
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
  public static CellNewscafeSubRequestBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellNewscafeSubRequestBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned root is the cell itself even when a parent is
    // supplied.
    View root = inflater.inflate(R.layout.cell_newscafe_sub_request_bottom, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellNewscafeSubRequestBottomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so the break carries the id that failed; checks after
    // it never run.
    missingId: {
      // R.id constants are shared across the whole app, so this is the same value the sub-bottom
      // binding uses for the same-named view in its own layout.
      id = R.id.circleImagView_UserPic;
      CircleImageView circleImagViewUserPic = ViewBindings.findChildViewById(rootView, id);
      if (circleImagViewUserPic == null) {
        break missingId;
      }

      id = R.id.imageView_Bar;
      ImageView imageViewBar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBar == null) {
        break missingId;
      }

      id = R.id.linearLayout_approve;
      LinearLayout linearLayoutApprove = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutApprove == null) {
        break missingId;
      }

      id = R.id.linearLayout_delete;
      LinearLayout linearLayoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDelete == null) {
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

      // Reached only after all eight lookups returned non-null. The cast requires the layout's
      // root to be a LinearLayout.
      return new CellNewscafeSubRequestBottomBinding((LinearLayout) rootView, circleImagViewUserPic,
          imageViewBar, linearLayoutApprove, linearLayoutDelete, textViewContent, textViewInfo,
          textViewInfo2, textViewTitle);
    }
    // Produces the readable package:type/name form of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

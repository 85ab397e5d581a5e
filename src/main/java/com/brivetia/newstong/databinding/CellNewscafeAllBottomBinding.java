/*
 * Binds the cell_newscafe_all_bottom layout to typed view references. inflate builds the tree and
 * passes its root to bind, which finds each required child by id and hands them all to the private
 * constructor. The root must be a LinearLayout and is reached only through getRoot. A missing
 * child makes bind stop at the first absent id in lookup order and throw NullPointerException
 * naming it.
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

public final class CellNewscafeAllBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView circleImagViewUserPic;

  @NonNull
  public final ImageView imageViewBar;

  @NonNull
  public final ImageView imageViewCheck;

  @NonNull
  public final LinearLayout linearLayoutCheck;

  @NonNull
  public final TextView textViewContent;

  @NonNull
  public final TextView textViewCount;

  @NonNull
  public final TextView textViewCount2;

  @NonNull
  public final TextView textViewInfo;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so only bind creates instances, and it does so only after every view has been found.
   */
  private CellNewscafeAllBottomBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView circleImagViewUserPic, @NonNull ImageView imageViewBar,
      @NonNull ImageView imageViewCheck, @NonNull LinearLayout linearLayoutCheck,
      @NonNull TextView textViewContent, @NonNull TextView textViewCount,
      @NonNull TextView textViewCount2, @NonNull TextView textViewInfo,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.circleImagViewUserPic = circleImagViewUserPic;
    this.imageViewBar = imageViewBar;
    this.imageViewCheck = imageViewCheck;
    this.linearLayoutCheck = linearLayoutCheck;
    this.textViewContent = textViewContent;
    this.textViewCount = textViewCount;
    this.textViewCount2 = textViewCount2;
    this.textViewInfo = textViewInfo;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellNewscafeAllBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only to build LayoutParams and never attaches; with attachToParent
   * true, parent must be non-null or addView throws NullPointerException, and bind then runs on
   * the already attached root.
   */
  @NonNull
  public static CellNewscafeAllBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_newscafe_all_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellNewscafeAllBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search, so a break out of this block leaves it naming the view that
    // was not found.
    missingId: {
      // Searches only the descendants of rootView and gives null when no descendant has the id; a
      // view with the id but another class fails with ClassCastException at this assignment.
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

      id = R.id.imageView_Check;
      ImageView imageViewCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCheck == null) {
        break missingId;
      }

      id = R.id.linearLayout_Check;
      LinearLayout linearLayoutCheck = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCheck == null) {
        break missingId;
      }

      id = R.id.textView_Content;
      TextView textViewContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewContent == null) {
        break missingId;
      }

      id = R.id.textView_Count;
      TextView textViewCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCount == null) {
        break missingId;
      }

      id = R.id.textView_Count2;
      TextView textViewCount2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewCount2 == null) {
        break missingId;
      }

      id = R.id.textView_Info;
      TextView textViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfo == null) {
        break missingId;
      }

      id = R.id.textView_Title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new CellNewscafeAllBottomBinding((LinearLayout) rootView, circleImagViewUserPic,
          imageViewBar, imageViewCheck, linearLayoutCheck, textViewContent, textViewCount,
          textViewCount2, textViewInfo, textViewTitle);
    }
    // Gives the full name package:id/entry of the first missing id; for example, if textView_Count
    // is absent, checking stops there and the message ends with :id/textView_Count, while later
    // ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

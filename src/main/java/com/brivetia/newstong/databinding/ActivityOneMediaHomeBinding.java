/*
 * Binds the views of the activity_one_media_home layout to typed final fields under a LinearLayout
 * root. Both inflate overloads end in bind, which looks up twelve child views by id and calls the
 * private constructor only when all twelve are found. If any id is missing it throws, so no partly
 * filled instance ever exists. The object keeps no state beyond these references.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;

public final class ActivityOneMediaHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ImageView imageViewOption;

  @NonNull
  public final ImageView imageViewTongtong;

  /**
   * imageViewBack and ivBack come from two different ids, imageView_Back and iv_back, and bind
   * fails unless both are present.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout linearLayoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewTop;

  @NonNull
  public final RelativeLayout relativeLayoutTop;

  @NonNull
  public final RelativeLayout relativeLayoutView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final View viewBottom;

  private ActivityOneMediaHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewBack, @NonNull ImageView imageViewOption,
      @NonNull ImageView imageViewTongtong, @NonNull ImageView ivBack,
      @NonNull LinearLayout linearLayoutTitle, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewTop, @NonNull RelativeLayout relativeLayoutTop,
      @NonNull RelativeLayout relativeLayoutView, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull TextView textViewTitle, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.imageViewBack = imageViewBack;
    this.imageViewOption = imageViewOption;
    this.imageViewTongtong = imageViewTongtong;
    this.ivBack = ivBack;
    this.linearLayoutTitle = linearLayoutTitle;
    this.recyclerView = recyclerView;
    this.recyclerViewTop = recyclerViewTop;
    this.relativeLayoutTop = relativeLayoutTop;
    this.relativeLayoutView = relativeLayoutView;
    this.swipeLayout = swipeLayout;
    this.textViewTitle = textViewTitle;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that was given to bind, typed as LinearLayout so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivityOneMediaHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout parameters from, so the root's
    // layout_ attributes are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneMediaHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attachment happens only through addView below, so
    // attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_one_media_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneMediaHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block with id still set to the id just tried; since the
    // block ends in a return, the code after it runs only after a break.
    missingId: {
      // Lookups run in this order and stop at the first miss: if iv_back and recyclerView were
      // both absent, the exception would name iv_back.
      id = R.id.imageView_Back;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.imageView_Option;
      ImageView imageViewOption = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOption == null) {
        break missingId;
      }

      id = R.id.imageView_Tongtong;
      ImageView imageViewTongtong = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTongtong == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.linearLayout_Title;
      LinearLayout linearLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView_Top;
      RecyclerView recyclerViewTop = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTop == null) {
        break missingId;
      }

      id = R.id.relativeLayout_Top;
      RelativeLayout relativeLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutTop == null) {
        break missingId;
      }

      id = R.id.relativeLayout_View;
      RelativeLayout relativeLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutView == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.textView_Title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.view_Bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a LinearLayout
      // fails here with ClassCastException, not with the missing-view message.
      return new ActivityOneMediaHomeBinding((LinearLayout) rootView, imageViewBack,
          imageViewOption, imageViewTongtong, ivBack, linearLayoutTitle, recyclerView,
          recyclerViewTop, relativeLayoutTop, relativeLayoutView, swipeLayout, textViewTitle,
          viewBottom);
    }
    // getResourceName gives the package:type/entry form, so the message ends in something like
    // id/iv_back instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

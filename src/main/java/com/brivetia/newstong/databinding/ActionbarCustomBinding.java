/*
 * Gives typed access to fifteen child views of the actionbar_custom layout, whose top view must be
 * a LinearLayout. Both inflate methods build the view tree and then pass it to bind, and callers
 * can also call bind directly on an existing tree. bind looks up every required child by id and
 * calls the private constructor only when all of them were found. A binding therefore never holds
 * a null field, and its fields are set once and never change.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;

public final class ActionbarCustomBinding implements ViewBinding {
  /**
   * Top view of the layout. It is the same object bind received, and it is exposed only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionbarSubTitle;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final TextView actionbarTitleTest;

  @NonNull
  public final ConstraintLayout constraintLayoutNotification;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewBar;

  @NonNull
  public final ImageView imageViewCountPlus;

  @NonNull
  public final ImageView imageViewOpen;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final LinearLayout linearLayoutSelectKind;

  @NonNull
  public final RelativeLayout relativeLayoutCount;

  @NonNull
  public final RelativeLayout relativeLayoutLiveCast;

  @NonNull
  public final RelativeLayout relativeLayoutOpen;

  @NonNull
  public final RelativeLayout relativeLayoutSearch;

  @NonNull
  public final TextView textViewNotificationCount;

  /**
   * Private, so only bind can create an instance, after it has found every argument under
   * rootView. The constructor only stores the references and does no checks of its own.
   */
  private ActionbarCustomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionbarSubTitle, @NonNull TextView actionbarTitle,
      @NonNull TextView actionbarTitleTest, @NonNull ConstraintLayout constraintLayoutNotification,
      @NonNull ImageView imageView, @NonNull ImageView imageViewBar,
      @NonNull ImageView imageViewCountPlus, @NonNull ImageView imageViewOpen,
      @NonNull ImageView ivNotification, @NonNull LinearLayout linearLayoutSelectKind,
      @NonNull RelativeLayout relativeLayoutCount, @NonNull RelativeLayout relativeLayoutLiveCast,
      @NonNull RelativeLayout relativeLayoutOpen, @NonNull RelativeLayout relativeLayoutSearch,
      @NonNull TextView textViewNotificationCount) {
    this.rootView = rootView;
    this.actionbarSubTitle = actionbarSubTitle;
    this.actionbarTitle = actionbarTitle;
    this.actionbarTitleTest = actionbarTitleTest;
    this.constraintLayoutNotification = constraintLayoutNotification;
    this.imageView = imageView;
    this.imageViewBar = imageViewBar;
    this.imageViewCountPlus = imageViewCountPlus;
    this.imageViewOpen = imageViewOpen;
    this.ivNotification = ivNotification;
    this.linearLayoutSelectKind = linearLayoutSelectKind;
    this.relativeLayoutCount = relativeLayoutCount;
    this.relativeLayoutLiveCast = relativeLayoutLiveCast;
    this.relativeLayoutOpen = relativeLayoutOpen;
    this.relativeLayoutSearch = relativeLayoutSearch;
    this.textViewNotificationCount = textViewNotificationCount;
  }

  /**
   * Returns the LinearLayout passed to bind. Adding it to a window or parent shows the same views
   * the public fields point to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root therefore gets no layout parameters from a container and is
   * attached nowhere, and the caller must add it itself.
   */
  @NonNull
  public static ActionbarCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater with attachToRoot false, so the root's layout parameters are
   * built for that parent but the inflater returns the layout's own root rather than parent. That
   * root is what bind needs. The view is added by hand afterwards only when requested.
   */
  @NonNull
  public static ActionbarCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.actionbar_custom, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches for each child in a fixed order and stops at the first one that is absent. For
   * example, if actionbar_SubTitle is found but actionbar_Title is not, id still holds
   * R.id.actionbar_Title when the block is left. The remaining thirteen lookups never run, and the
   * exception names that id.
   */
  @NonNull
  public static ActionbarCustomBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id to report it below.
    int id;
    missingId: {
      id = R.id.actionbar_SubTitle;
      TextView actionbarSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarSubTitle == null) {
        break missingId;
      }

      id = R.id.actionbar_Title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.actionbar_Title_test;
      TextView actionbarTitleTest = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitleTest == null) {
        break missingId;
      }

      id = R.id.constraintLayout_notification;
      ConstraintLayout constraintLayoutNotification = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutNotification == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView_Bar;
      ImageView imageViewBar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBar == null) {
        break missingId;
      }

      id = R.id.imageView_Count_Plus;
      ImageView imageViewCountPlus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCountPlus == null) {
        break missingId;
      }

      id = R.id.imageView_Open;
      ImageView imageViewOpen = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOpen == null) {
        break missingId;
      }

      id = R.id.iv_notification;
      ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.linearLayout_SelectKind;
      LinearLayout linearLayoutSelectKind = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSelectKind == null) {
        break missingId;
      }

      id = R.id.relativeLayout_Count;
      RelativeLayout relativeLayoutCount = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutCount == null) {
        break missingId;
      }

      id = R.id.relativeLayout_LiveCast;
      RelativeLayout relativeLayoutLiveCast = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutLiveCast == null) {
        break missingId;
      }

      id = R.id.relativeLayout_Open;
      RelativeLayout relativeLayoutOpen = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutOpen == null) {
        break missingId;
      }

      id = R.id.relativeLayout_Search;
      RelativeLayout relativeLayoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutSearch == null) {
        break missingId;
      }

      id = R.id.textView_notification_count;
      TextView textViewNotificationCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotificationCount == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views. The cast throws ClassCastException
      // if the root passed in is not a LinearLayout.
      return new ActionbarCustomBinding((LinearLayout) rootView, actionbarSubTitle, actionbarTitle,
          actionbarTitleTest, constraintLayoutNotification, imageView, imageViewBar,
          imageViewCountPlus, imageViewOpen, ivNotification, linearLayoutSelectKind,
          relativeLayoutCount, relativeLayoutLiveCast, relativeLayoutOpen, relativeLayoutSearch,
          textViewNotificationCount);
    }
    // Turns the numeric id saved before the failed lookup into its full resource name, in
    // package:type/entry form, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception instead of a null return, so no caller ever receives a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

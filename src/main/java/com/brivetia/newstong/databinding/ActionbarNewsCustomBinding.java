/*
 * Binds six child views of the actionbar_news_custom layout, under a LinearLayout root, to final
 * fields. inflate builds the tree, adds it to a parent only if asked, and always finishes through
 * bind. bind checks each child in turn and builds the binding only if none is missing. Otherwise
 * it throws with the missing view's resource name. The fields are assigned once in the private
 * constructor and are never reassigned.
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

public final class ActionbarNewsCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionbarCount;

  @NonNull
  public final TextView actionbarSubTitle;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final ImageView imageViewBar;

  @NonNull
  public final ImageView imageViewOption;

  @NonNull
  public final ImageView imageViewOption2;

  /**
   * Only bind calls this, after all six lookups have returned non-null views.
   */
  private ActionbarNewsCustomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionbarCount, @NonNull TextView actionbarSubTitle,
      @NonNull TextView actionbarTitle, @NonNull ImageView imageViewBar,
      @NonNull ImageView imageViewOption, @NonNull ImageView imageViewOption2) {
    this.rootView = rootView;
    this.actionbarCount = actionbarCount;
    this.actionbarSubTitle = actionbarSubTitle;
    this.actionbarTitle = actionbarTitle;
    this.imageViewBar = imageViewBar;
    this.imageViewOption = imageViewOption;
    this.imageViewOption2 = imageViewOption2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarNewsCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarNewsCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root rather than parent,
    // which is the view bind must receive. The parent, if any, only shapes the root's layout
    // parameters here.
    View root = inflater.inflate(R.layout.actionbar_news_custom, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarNewsCustomBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id to report it below.
    int id;
    // Lookups follow the field order. If both actionbar_Count and imageView_Option are missing,
    // only actionbar_Count is reported, because the block is left at the first failure.
    missingId: {
      id = R.id.actionbar_Count;
      TextView actionbarCount = ViewBindings.findChildViewById(rootView, id);
      if (actionbarCount == null) {
        break missingId;
      }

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

      id = R.id.imageView_Bar;
      ImageView imageViewBar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBar == null) {
        break missingId;
      }

      id = R.id.imageView_Option;
      ImageView imageViewOption = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOption == null) {
        break missingId;
      }

      id = R.id.imageView_Option2;
      ImageView imageViewOption2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOption2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree whose top view has another type fails
      // with ClassCastException.
      return new ActionbarNewsCustomBinding((LinearLayout) rootView, actionbarCount,
          actionbarSubTitle, actionbarTitle, imageViewBar, imageViewOption, imageViewOption2);
    }
    // The saved id is always one of the six assigned above, because every break comes right after
    // an assignment. getResourceName turns that id into its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_news_tong_single_web layout, whose outer
 * container is a CoordinatorLayout. Both inflate methods end in bind, and bind can also be called
 * directly on a view tree the caller already has. bind looks up six required children by id and
 * either returns an instance with every field set or throws, naming the first id it could not
 * find. Instances never change after construction, and each field points into the tree returned by
 * getRoot.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;
import com.brivetia.newstong.common.NewsTongWebView;

public final class ActivityNewsTongSingleWebBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * The lookup in bind is generic, so a view with this id that is not a NewsTongWebView fails the
   * assignment with a ClassCastException instead of yielding null.
   */
  @NonNull
  public final NewsTongWebView webView;

  private ActivityNewsTongSingleWebBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView ivToolbarBack, @NonNull RelativeLayout progressBar,
      @NonNull RelativeLayout titleLayout, @NonNull Toolbar toolbar, @NonNull TextView tvTitle,
      @NonNull NewsTongWebView webView) {
    this.rootView = rootView;
    this.ivToolbarBack = ivToolbarBack;
    this.progressBar = progressBar;
    this.titleLayout = titleLayout;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsTongSingleWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsTongSingleWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // left to the addView call below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_news_tong_single_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsTongSingleWebBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so on break id still holds the failing id: with both
    // progressBar and webView absent, the message names progressBar because it is checked first.
    missingId: {
      id = R.id.iv_toolbar_back;
      ImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      NewsTongWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if rootView
      // is not a CoordinatorLayout.
      return new ActivityNewsTongSingleWebBinding((CoordinatorLayout) rootView, ivToolbarBack,
          progressBar, titleLayout, toolbar, tvTitle, webView);
    }
    // getResourceName turns the int id into its full package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

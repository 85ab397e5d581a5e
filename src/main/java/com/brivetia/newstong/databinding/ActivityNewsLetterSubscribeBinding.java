/*
 * Binds the activity_news_letter_subscribe layout. inflate builds the view tree without attaching
 * it. bind looks up the back button, progress bar, subscribe text and web view by id, and builds
 * the holder only when all four are found. Otherwise it throws, naming the first missing id.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;
import com.brivetia.newstong.common.NewsTongWebView;

/**
 * Holds the views of R.layout.activity_news_letter_subscribe. All four fields are required and
 * never null.
 */
public final class ActivityNewsLetterSubscribeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final NewsTongWebView webView;

  private ActivityNewsLetterSubscribeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivToolbarBack, @NonNull ProgressBar progressBar,
      @NonNull TextView tvSubscribe, @NonNull NewsTongWebView webView) {
    this.rootView = rootView;
    this.ivToolbarBack = ivToolbarBack;
    this.progressBar = progressBar;
    this.tvSubscribe = tvSubscribe;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsLetterSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsLetterSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root; it is added to the parent
    // only when asked, and a true attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.activity_news_letter_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsLetterSubscribeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it on the view that was not found; the
    // checks run in the order back button, progress bar, subscribe text, web view.
    missingId: {
      id = R.id.iv_toolbar_back;
      ImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      TextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.web_view;
      // The lookup is generic, so a view with this id that is not a NewsTongWebView throws
      // ClassCastException here instead of the missing-view error.
      NewsTongWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws.
      return new ActivityNewsLetterSubscribeBinding((LinearLayout) rootView, ivToolbarBack,
          progressBar, tvSubscribe, webView);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

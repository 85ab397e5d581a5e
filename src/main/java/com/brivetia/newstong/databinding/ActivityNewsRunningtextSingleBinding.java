/*
 * Binds the single-item web screen's layout: a LinearLayout root with a loading-bar
 * RelativeLayout, a Toolbar and a WebView. inflate always inflates detached and then optionally
 * adds the root, and bind checks the three views in order, throwing on the first one absent.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;

/**
 * Holds the views of R.layout.activity_news_runningtext_single. All three fields are required and never
 * null.
 */
public final class ActivityNewsRunningtextSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout relativeLayoutLoadingbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  private ActivityNewsRunningtextSingleBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout relativeLayoutLoadingbar, @NonNull Toolbar toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.relativeLayoutLoadingbar = relativeLayoutLoadingbar;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsRunningtextSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsRunningtextSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attachment false lets the root get layout params from parent
    // without being added twice; a null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.activity_news_runningtext_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsRunningtextSingleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several views are absent: the loading
      // bar first, then the toolbar, then the web view.
      id = R.id.relativeLayout_Loadingbar;
      RelativeLayout relativeLayoutLoadingbar = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutLoadingbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; otherwise this cast throws ClassCastException.
      return new ActivityNewsRunningtextSingleBinding((LinearLayout) rootView, relativeLayoutLoadingbar,
          toolbar, webView);
    }
    // The resource name gives a readable id in the NullPointerException message instead of the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

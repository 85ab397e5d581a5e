/*
 * Binds a layout with a LinearLayout root that contains a plain View named blackView and a
 * WebView. The inflate overloads produce the root and pass it to bind. bind looks up black_view
 * first and webView second before constructing the object, so a binding exists only when both
 * children were found.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;

public final class ViewpagerWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View blackView;

  @NonNull
  public final WebView webView;

  /**
   * Private constructor; instances are built only by bind after both lookups returned non-null.
   */
  private ViewpagerWebviewBinding(@NonNull LinearLayout rootView, @NonNull View blackView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.blackView = blackView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpagerWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpagerWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewpager_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpagerWebviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.black_view;
      // blackView is typed as View, so any widget under this id is accepted without a cast
      // failure.
      View blackView = ViewBindings.findChildViewById(rootView, id);
      if (blackView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ViewpagerWebviewBinding((LinearLayout) rootView, blackView, webView);
    }
    // If both children are absent, the message names black_view, because its lookup runs first and
    // breaks out before webView is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

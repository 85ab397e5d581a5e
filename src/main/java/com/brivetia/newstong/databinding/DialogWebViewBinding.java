/*
 * Binds the dialog_web_view layout: a root RelativeLayout, which is also exposed as
 * contentWebFrame, plus a ProgressBar and a WebView that bind finds under it. Both inflate
 * overloads lead into bind, and a binding is built only after both children are found; otherwise a
 * NullPointerException names the first absent ID.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;

public final class DialogWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView; bind passes the one cast root for both constructor arguments.
   */
  @NonNull
  public final RelativeLayout contentWebFrame;

  @NonNull
  public final ProgressBar webProgressBar;

  @NonNull
  public final WebView webview;

  private DialogWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentWebFrame, @NonNull ProgressBar webProgressBar,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.contentWebFrame = contentWebFrame;
    this.webProgressBar = webProgressBar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters; attaching happens through addView, so
    // the returned view stays the RelativeLayout root that bind expects to cast.
    View root = inflater.inflate(R.layout.dialog_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebViewBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the ID of the first missing child view.
    int id;
    missingId: {
      // This cast runs before any child lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before any missing ID can be reported.
      RelativeLayout contentWebFrame = (RelativeLayout) rootView;

      id = R.id.web_progressBar;
      ProgressBar webProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (webProgressBar == null) {
        break missingId;
      }

      // Checked second, so when both the ProgressBar and the WebView are absent, only
      // web_progressBar is reported.
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new DialogWebViewBinding((RelativeLayout) rootView, contentWebFrame, webProgressBar,
          webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

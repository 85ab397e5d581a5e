/*
 * View binding for fragment_news_acount that holds a WebView and two RelativeLayout children under
 * a RelativeLayout root. inflate builds the tree without attaching it, adds it to the parent by
 * hand when asked, and passes it to bind. bind finds the three children by id and throws if any is
 * absent, and getRoot returns the root that bind cast.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;

public final class FragmentNewsAcountBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relativeLayoutCount;

  @NonNull
  public final RelativeLayout relativeLayoutLoadingbar;

  @NonNull
  public final WebView webView;

  private FragmentNewsAcountBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relativeLayoutCount,
      @NonNull RelativeLayout relativeLayoutLoadingbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.relativeLayoutCount = relativeLayoutCount;
    this.relativeLayoutLoadingbar = relativeLayoutLoadingbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is not attached and gets no parent layout params.
   */
  @NonNull
  public static FragmentNewsAcountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so the result is the new root either way. attachToParent true
   * needs a non-null parent because addView is called on it.
   */
  @NonNull
  public static FragmentNewsAcountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_news_acount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first null ends the block with id set to that view, so
   * getResourceName reports it. For example, if only the WebView is missing, both RelativeLayouts
   * are found first and the message names webView. When all three lookups succeed, the method
   * returns before the throw.
   */
  @NonNull
  public static FragmentNewsAcountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.relativeLayout_Count;
      RelativeLayout relativeLayoutCount = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutCount == null) {
        break missingId;
      }

      id = R.id.relativeLayout_Loadingbar;
      RelativeLayout relativeLayoutLoadingbar = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutLoadingbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentNewsAcountBinding((RelativeLayout) rootView, relativeLayoutCount,
          relativeLayoutLoadingbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the five required views of the activity_notice_detail layout, under a
 * LinearLayout root. It pairs a platform WebView with a loading RelativeLayout, a back ImageView
 * and a title row with its TextView. Both inflate methods end in bind, which looks the five ids up
 * in a fixed order and either returns an instance with every field set or throws, naming the first
 * id it could not find.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;

public final class ActivityNoticeDetailBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final LinearLayout linearLayoutTitle;

  @NonNull
  public final RelativeLayout relativeLayoutLoadingbar;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Typed as the platform WebView, so a subclass under this id is accepted by the lookup as well.
   */
  @NonNull
  public final WebView webView;

  private ActivityNoticeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewBack, @NonNull LinearLayout linearLayoutTitle,
      @NonNull RelativeLayout relativeLayoutLoadingbar, @NonNull TextView textViewTitle,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.imageViewBack = imageViewBack;
    this.linearLayoutTitle = linearLayoutTitle;
    this.relativeLayoutLoadingbar = relativeLayoutLoadingbar;
    this.textViewTitle = textViewTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only shapes layout params, and the addView
    // below attaches, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_notice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so the break leaves it on the missing view; if only
    // webView is absent, four lookups succeed before the break.
    missingId: {
      id = R.id.imageViewBack;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.linearLayout_Title;
      LinearLayout linearLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTitle == null) {
        break missingId;
      }

      id = R.id.relativeLayout_Loadingbar;
      RelativeLayout relativeLayoutLoadingbar = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutLoadingbar == null) {
        break missingId;
      }

      id = R.id.textView_Title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new ActivityNoticeDetailBinding((LinearLayout) rootView, imageViewBack,
          linearLayoutTitle, relativeLayoutLoadingbar, textViewTitle, webView);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_common layout, whose root is a FrameLayout, to the included app bar's
 * binding, a RelativeLayout container and a progress bar. The inflate methods inflate the layout,
 * optionally attach it, and pass the root to bind. bind finds the three ids in order and builds
 * the instance, or throws a NullPointerException naming the first id it could not find.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;

public final class ActivityCommonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding rather than a view; its own fields give access to the app bar's widgets.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final RelativeLayout fragmentCommon;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActivityCommonBinding(@NonNull FrameLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull RelativeLayout fragmentCommon, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.fragmentCommon = fragmentCommon;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root itself, which bind needs;
    // parent only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message if it is missing.
    int id;
    // The app bar is looked up and bound first. If fragment_common is missing, id holds
    // R.id.fragment_common and progressBar is never checked.
    missingId: {
      id = R.id.app_bar;
      // Kept as a plain View because AppBarBinding.bind does the typed lookups inside the include.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.fragment_common;
      RelativeLayout fragmentCommon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommon == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityCommonBinding((FrameLayout) rootView, binding_appBar, fragmentCommon,
          progressBar);
    }
    // The resource name of the failed id makes the message identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

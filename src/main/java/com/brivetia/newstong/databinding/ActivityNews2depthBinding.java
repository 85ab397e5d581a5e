/*
 * Abstract data-binding base for the activity_news2depth layout, exposing the toolbar back button
 * and the title. Every inflate and bind overload goes through ViewDataBinding with a binding
 * component, the default one unless one is given. The concrete subclass supplies the two views.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivetia.newstong.R;

/**
 * Data binding for activity_news2depth with no variables; it exposes the toolbar back button and
 * title.
 */
public abstract class ActivityNews2depthBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses pass in views already found by id; the local field count is the number of observed
   * fields, and the subclass shown passes zero.
   */
  protected ActivityNews2depthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView ivToolbarBack, @NonNull TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivToolbarBack = ivToolbarBack;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityNews2depthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component kept by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNews2depthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNews2depthBinding>inflateInternal(inflater, R.layout.activity_news2depth, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNews2depthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNews2depthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is neither attached nor given layout parameters.
    return ViewDataBinding.<ActivityNews2depthBinding>inflateInternal(inflater, R.layout.activity_news2depth, null, false, component);
  }

  public static ActivityNews2depthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNews2depthBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree; the cast assumes the view was inflated from
    // activity_news2depth.
    return (ActivityNews2depthBinding)bind(component, view, R.layout.activity_news2depth);
  }
}

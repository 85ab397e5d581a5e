/*
 * Abstract data binding for fragment_news2depth whose only exposed view is a RecyclerView and
 * which declares no bindable variable. Its inflate and bind overloads all reach ViewDataBinding's
 * inflateInternal or bind with R.layout.fragment_news2depth. The shorter forms add
 * DataBindingUtil's default component.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivetia.newstong.R;

public abstract class FragmentNews2depthBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Passes the component, root and local field count up, then stores the list view the subclass
   * supplies.
   */
  protected FragmentNews2depthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * root gives layout params, and it becomes the new view's parent only when attachToRoot is true.
   */
  @NonNull
  public static FragmentNews2depthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNews2depthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNews2depthBinding>inflateInternal(inflater, R.layout.fragment_news2depth, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNews2depthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes null and false, so the view comes back unattached.
   */
  @NonNull
  @Deprecated
  public static FragmentNews2depthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNews2depthBinding>inflateInternal(inflater, R.layout.fragment_news2depth, null, false, component);
  }

  public static FragmentNews2depthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast, so the view must come from fragment_news2depth.
   */
  @Deprecated
  public static FragmentNews2depthBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNews2depthBinding)bind(component, view, R.layout.fragment_news2depth);
  }
}

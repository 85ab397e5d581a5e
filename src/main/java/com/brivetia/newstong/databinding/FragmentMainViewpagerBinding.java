/*
 * Abstract data binding for fragment_main_viewpager that holds a SwipeRefreshLayout, a
 * MyRecyclerView, a ProgressBar, a RelativeLayout named progressBar, a TextView and an included
 * no-data cell binding, plus a nullable MainViewModel in mVm. The static inflate and bind
 * overloads all end in ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_main_viewpager. The forms without a component supply DataBindingUtil's default
 * one. The concrete subclass fills the fields through the protected constructor and writes mVm in
 * setVm, and getVm reads it back.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivetia.newstong.R;
import com.brivetia.newstong.fragment.MyRecyclerView;
import com.brivetia.newstong.viewmodel.MainViewModel;

public abstract class FragmentMainViewpagerBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar aiProgressBar;

  /**
   * This is a nested binding rather than a plain view, so the included layout's children are
   * reached through its own fields.
   */
  @NonNull
  public final CellNewscafeNodataBinding includeNodata;

  /**
   * Typed as RelativeLayout, unlike aiProgressBar, which is the ProgressBar.
   */
  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final MyRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView textViewNodata;

  /**
   * Written only by the subclass through setVm; getVm returns the value as last set, possibly
   * null.
   */
  @Bindable
  protected MainViewModel mVm;

  /**
   * The local field count is passed up to ViewDataBinding, and each view argument is stored in the
   * field of the same name.
   */
  protected FragmentMainViewpagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull ProgressBar aiProgressBar,
      @NonNull CellNewscafeNodataBinding includeNodata, @NonNull RelativeLayout progressBar,
      @NonNull MyRecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull TextView textViewNodata) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiProgressBar = aiProgressBar;
    this.includeNodata = includeNodata;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
    this.textViewNodata = textViewNodata;
  }

  public abstract void setVm(@Nullable MainViewModel vm);

  @Nullable
  public MainViewModel getVm() {
    return mVm;
  }

  /**
   * Delegates with the default component. root gives layout params, and it receives the view only
   * when attachToRoot is true.
   */
  @NonNull
  public static FragmentMainViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainViewpagerBinding>inflateInternal(inflater, R.layout.fragment_main_viewpager, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the view is returned unattached.
   */
  @NonNull
  public static FragmentMainViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMainViewpagerBinding>inflateInternal(inflater, R.layout.fragment_main_viewpager, null, false, component);
  }

  public static FragmentMainViewpagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the library which binding to build, and the cast requires the view to come
   * from fragment_main_viewpager.
   */
  @Deprecated
  public static FragmentMainViewpagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMainViewpagerBinding)bind(component, view, R.layout.fragment_main_viewpager);
  }
}

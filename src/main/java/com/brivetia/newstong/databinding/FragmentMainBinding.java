/*
 * Abstract data binding for fragment_main that exposes the drawer, the navigation view, an image,
 * a RecyclerView and an included app bar binding as final fields, plus a bindable MainViewModel
 * slot. Every static inflate and bind overload ends in the library's inflateInternal or bind with
 * R.layout.fragment_main, and the library returns the concrete subclass for that layout. The
 * overloads without a component pass DataBindingUtil's default component. Subclasses implement
 * setVm, which writes mVm, and getVm reads that field back.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.brivetia.newstong.R;
import com.brivetia.newstong.viewmodel.MainViewModel;

public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final AppBarMainBinding appBarLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView ivFullLog;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the view model given to setVm. It may be null, and getVm returns whatever was last
   * stored.
   */
  @Bindable
  protected MainViewModel mVm;

  /**
   * The component, root and local field count go up to ViewDataBinding, and the views are stored
   * exactly as the subclass passes them.
   */
  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull AppBarMainBinding appBarLayout, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView ivFullLog, @NonNull NavigationView navView,
      @NonNull RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.drawerLayout = drawerLayout;
    this.ivFullLog = ivFullLog;
    this.navView = navView;
    this.recyclerView = recyclerView;
  }

  public abstract void setVm(@Nullable MainViewModel vm);

  @Nullable
  public MainViewModel getVm() {
    return mVm;
  }

  /**
   * Delegates with the default component. root supplies layout params, and it becomes the parent
   * only when attachToRoot is true.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the new view comes back unattached.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, null, false, component);
  }

  public static FragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The library picks the binding class from the layout id given here, and the cast requires the
   * view to come from fragment_main.
   */
  @Deprecated
  public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMainBinding)bind(component, view, R.layout.fragment_main);
  }
}

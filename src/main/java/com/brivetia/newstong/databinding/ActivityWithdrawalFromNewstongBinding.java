/*
 * Declares the data-binding class for the withdrawal screen: two view fields, ivBack and
 * rlWithdrawal, plus the vm variable read through getVm. Every inflate and bind overload goes
 * through ViewDataBinding and this layout's id, with the component-free ones passing
 * DataBindingUtil's default component. setVm is left to a subclass, which stores vm in mVm.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivetia.newstong.R;
import com.brivetia.newstong.viewmodel.WithdrawalViewModel;

/**
 * Data binding for activity_withdrawal_from_newstong: a back button and the withdrawal row, with
 * one WithdrawalViewModel variable, vm.
 */
public abstract class ActivityWithdrawalFromNewstongBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlWithdrawal;

  /**
   * Set only through setVm in the subclass; null until then.
   */
  @Bindable
  protected WithdrawalViewModel mVm;

  /**
   * Called by the subclass with the views it found; _localFieldCount is the number of observable
   * fields the subclass tracks.
   */
  protected ActivityWithdrawalFromNewstongBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull ImageView ivBack, @NonNull RelativeLayout rlWithdrawal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rlWithdrawal = rlWithdrawal;
  }

  public abstract void setVm(@Nullable WithdrawalViewModel vm);

  @Nullable
  public WithdrawalViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityWithdrawalFromNewstongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the overload below takes it explicitly and is
    // deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawalFromNewstongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this binding type; with attachToRoot
    // true the inflated view is added to the root ViewGroup.
    return ViewDataBinding.<ActivityWithdrawalFromNewstongBinding>inflateInternal(inflater, R.layout.activity_withdrawal_from_newstong, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWithdrawalFromNewstongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawalFromNewstongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWithdrawalFromNewstongBinding>inflateInternal(inflater, R.layout.activity_withdrawal_from_newstong, null, false, component);
  }

  public static ActivityWithdrawalFromNewstongBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithdrawalFromNewstongBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's bind takes the component first and the layout id last; its result is cast
    // to this type.
    return (ActivityWithdrawalFromNewstongBinding)bind(component, view, R.layout.activity_withdrawal_from_newstong);
  }
}

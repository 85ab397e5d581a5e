/*
 * Two Dagger modules register WithdrawalViewModel. BindsModule puts it into a ViewModel map keyed
 * by its class-name string. KeyModule contributes that identical string to a set, and the two must
 * match for lookup.
 */
package com.brivetia.newstong.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WithdrawalViewModel_HiltModules {
  private WithdrawalViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brivetia.newstong.viewmodel.WithdrawalViewModel")
    public abstract ViewModel binds(WithdrawalViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.brivetia.newstong.viewmodel.WithdrawalViewModel";
    }
  }
}

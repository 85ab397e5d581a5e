/*
 * A stateless singleton factory that supplies the WithdrawalViewModel key string from KeyModule.
 */
package com.brivetia.newstong.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WithdrawalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WithdrawalViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module ever returns null rather than passing null into the set.
    return Preconditions.checkNotNullFromProvides(WithdrawalViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays creating the single instance until create() first runs.
   */
  private static final class InstanceHolder {
    private static final WithdrawalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WithdrawalViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

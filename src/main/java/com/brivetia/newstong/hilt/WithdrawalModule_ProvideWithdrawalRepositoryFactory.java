/*
 * Dagger factory for WithdrawalRepo. Each request is handed to
 * WithdrawalModule.INSTANCE.provideWithdrawalRepository() and the result is not stored, so every
 * call reaches the module again.
 */
package com.brivetia.newstong.hilt;

import com.brivetia.newstong.repository.WithdrawalRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WithdrawalModule_ProvideWithdrawalRepositoryFactory implements Factory<WithdrawalRepo> {
  @Override
  public WithdrawalRepo get() {
    return provideWithdrawalRepository();
  }

  public static WithdrawalModule_ProvideWithdrawalRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * A null from the module is rejected here: checkNotNullFromProvides throws rather than passing
   * null to the injection site.
   */
  public static WithdrawalRepo provideWithdrawalRepository() {
    return Preconditions.checkNotNullFromProvides(WithdrawalModule.INSTANCE.provideWithdrawalRepository());
  }

  private static final class InstanceHolder {
    private static final WithdrawalModule_ProvideWithdrawalRepositoryFactory INSTANCE = new WithdrawalModule_ProvideWithdrawalRepositoryFactory();
  }
}

/*
 * A Dagger factory that builds a WithdrawalViewModel from one WithdrawalRepo provider. get() asks
 * the provider for a repo and passes it to newInstance; create wraps the provider.
 */
package com.brivetia.newstong.viewmodel;

import com.brivetia.newstong.repository.WithdrawalRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithdrawalViewModel_Factory implements Factory<WithdrawalViewModel> {
  private final Provider<WithdrawalRepo> withdrawalRepoProvider;

  public WithdrawalViewModel_Factory(Provider<WithdrawalRepo> withdrawalRepoProvider) {
    this.withdrawalRepoProvider = withdrawalRepoProvider;
  }

  @Override
  public WithdrawalViewModel get() {
    // The provider is queried on every call, so sharing of the repo depends on its binding's
    // scope.
    return newInstance(withdrawalRepoProvider.get());
  }

  public static WithdrawalViewModel_Factory create(
      Provider<WithdrawalRepo> withdrawalRepoProvider) {
    return new WithdrawalViewModel_Factory(withdrawalRepoProvider);
  }

  public static WithdrawalViewModel newInstance(WithdrawalRepo withdrawalRepo) {
    return new WithdrawalViewModel(withdrawalRepo);
  }
}

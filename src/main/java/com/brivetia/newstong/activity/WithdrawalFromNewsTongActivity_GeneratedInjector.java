/*
 * Interface with one method that takes a WithdrawalFromNewsTongActivity to be injected.
 */
package com.brivetia.newstong.activity;

public interface WithdrawalFromNewsTongActivity_GeneratedInjector {
  void injectWithdrawalFromNewsTongActivity(WithdrawalFromNewsTongActivity withdrawalFromNewsTongActivity);
}

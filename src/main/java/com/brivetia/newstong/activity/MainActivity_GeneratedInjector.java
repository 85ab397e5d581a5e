/*
 * Interface with one method that takes a MainActivity to be injected.
 */
package com.brivetia.newstong.activity;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}

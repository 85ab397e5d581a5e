/*
 * Interface with one method that takes a News2depthActivity to be injected.
 */
package com.brivetia.newstong.activity;

public interface News2depthActivity_GeneratedInjector {
  void injectNews2depthActivity(News2depthActivity news2depthActivity);
}

/*
 * Interface with one method that takes a BriefingActivity to be injected.
 */
package com.brivetia.newstong.activity;

public interface BriefingActivity_GeneratedInjector {
  void injectBriefingActivity(BriefingActivity briefingActivity);
}

package com.brivetia.newstong;

/**
 * Declares one method that takes the MyApplication instance, and no other members.
 */
public interface MyApplication_GeneratedInjector {
  /** Injects Hilt members into {@code com.brivetia.newstong.MyApplication}. */
  void injectMyApplication(
      MyApplication mainApplication);
}

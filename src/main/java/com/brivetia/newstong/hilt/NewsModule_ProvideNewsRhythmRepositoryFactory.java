/*
 * Dagger factory for NewsRhythmRepo. Every get() goes straight to
 * NewsModule.INSTANCE.provideNewsRhythmRepository(), so whether callers share one repository
 * depends on that module method, not on this class.
 */
package com.brivetia.newstong.hilt;

import com.brivetia.newstong.repository.NewsRhythmRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsModule_ProvideNewsRhythmRepositoryFactory implements Factory<NewsRhythmRepo> {
  @Override
  public NewsRhythmRepo get() {
    return provideNewsRhythmRepository();
  }

  /**
   * Returns the single instance held by InstanceHolder, which is created the first time this
   * method runs.
   */
  public static NewsModule_ProvideNewsRhythmRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NewsRhythmRepo provideNewsRhythmRepository() {
    return Preconditions.checkNotNullFromProvides(NewsModule.INSTANCE.provideNewsRhythmRepository());
  }

  private static final class InstanceHolder {
    private static final NewsModule_ProvideNewsRhythmRepositoryFactory INSTANCE = new NewsModule_ProvideNewsRhythmRepositoryFactory();
  }
}

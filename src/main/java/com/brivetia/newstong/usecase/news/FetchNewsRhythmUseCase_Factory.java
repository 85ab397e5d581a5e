/*
 * Dagger factory for FetchNewsRhythmUseCase, fed by a NewsRhythmRepo provider rather than
 * NewsArticleRepo. get pulls a repo and builds the use case through newInstance.
 */
package com.brivetia.newstong.usecase.news;

import com.brivetia.newstong.repository.NewsRhythmRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchNewsRhythmUseCase_Factory implements Factory<FetchNewsRhythmUseCase> {
  private final Provider<NewsRhythmRepo> repoProvider;

  public FetchNewsRhythmUseCase_Factory(Provider<NewsRhythmRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public FetchNewsRhythmUseCase get() {
    // Each call constructs a fresh use case.
    return newInstance(repoProvider.get());
  }

  public static FetchNewsRhythmUseCase_Factory create(Provider<NewsRhythmRepo> repoProvider) {
    return new FetchNewsRhythmUseCase_Factory(repoProvider);
  }

  public static FetchNewsRhythmUseCase newInstance(NewsRhythmRepo repo) {
    return new FetchNewsRhythmUseCase(repo);
  }
}

/*
 * Dagger factory for FetchNewsUseCase. It holds a NewsArticleRepo provider from create, and get
 * passes a repo from it to newInstance.
 */
package com.brivetia.newstong.usecase.news;

import com.brivetia.newstong.repository.NewsArticleRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchNewsUseCase_Factory implements Factory<FetchNewsUseCase> {
  private final Provider<NewsArticleRepo> repoProvider;

  public FetchNewsUseCase_Factory(Provider<NewsArticleRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public FetchNewsUseCase get() {
    // A new instance is built on each call.
    return newInstance(repoProvider.get());
  }

  public static FetchNewsUseCase_Factory create(Provider<NewsArticleRepo> repoProvider) {
    return new FetchNewsUseCase_Factory(repoProvider);
  }

  public static FetchNewsUseCase newInstance(NewsArticleRepo repo) {
    return new FetchNewsUseCase(repo);
  }
}

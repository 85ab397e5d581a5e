/*
 * Dagger factory for FetchNewsBottomMenuUseCase. create stores the NewsArticleRepo provider, and
 * get asks it for a repo and passes that to newInstance, the static constructor wrapper.
 */
package com.brivetia.newstong.usecase.news;

import com.brivetia.newstong.repository.NewsArticleRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchNewsBottomMenuUseCase_Factory implements Factory<FetchNewsBottomMenuUseCase> {
  private final Provider<NewsArticleRepo> repoProvider;

  public FetchNewsBottomMenuUseCase_Factory(Provider<NewsArticleRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public FetchNewsBottomMenuUseCase get() {
    // A new use case is built on every call, with no caching.
    return newInstance(repoProvider.get());
  }

  public static FetchNewsBottomMenuUseCase_Factory create(Provider<NewsArticleRepo> repoProvider) {
    return new FetchNewsBottomMenuUseCase_Factory(repoProvider);
  }

  public static FetchNewsBottomMenuUseCase newInstance(NewsArticleRepo repo) {
    return new FetchNewsBottomMenuUseCase(repo);
  }
}

/*
 * Dagger factory for FetchPagingNewsUseCase. create wraps the NewsArticleRepo provider, and get
 * takes a repo from it and constructs the use case through newInstance.
 */
package com.brivetia.newstong.usecase.news;

import com.brivetia.newstong.repository.NewsArticleRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchPagingNewsUseCase_Factory implements Factory<FetchPagingNewsUseCase> {
  private final Provider<NewsArticleRepo> repoProvider;

  public FetchPagingNewsUseCase_Factory(Provider<NewsArticleRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public FetchPagingNewsUseCase get() {
    // There is no caching, so each call returns a new use case.
    return newInstance(repoProvider.get());
  }

  public static FetchPagingNewsUseCase_Factory create(Provider<NewsArticleRepo> repoProvider) {
    return new FetchPagingNewsUseCase_Factory(repoProvider);
  }

  public static FetchPagingNewsUseCase newInstance(NewsArticleRepo repo) {
    return new FetchPagingNewsUseCase(repo);
  }
}

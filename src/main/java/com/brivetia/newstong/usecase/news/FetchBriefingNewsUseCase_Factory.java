/*
 * Dagger factory for FetchBriefingNewsUseCase. create wraps a NewsArticleRepo provider, and each
 * get takes a repo from that provider and hands it to newInstance, which calls the constructor.
 */
package com.brivetia.newstong.usecase.news;

import com.brivetia.newstong.repository.NewsArticleRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchBriefingNewsUseCase_Factory implements Factory<FetchBriefingNewsUseCase> {
  private final Provider<NewsArticleRepo> repoProvider;

  public FetchBriefingNewsUseCase_Factory(Provider<NewsArticleRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public FetchBriefingNewsUseCase get() {
    // Nothing is cached, so each call builds a new use case.
    return newInstance(repoProvider.get());
  }

  public static FetchBriefingNewsUseCase_Factory create(Provider<NewsArticleRepo> repoProvider) {
    return new FetchBriefingNewsUseCase_Factory(repoProvider);
  }

  public static FetchBriefingNewsUseCase newInstance(NewsArticleRepo repo) {
    return new FetchBriefingNewsUseCase(repo);
  }
}

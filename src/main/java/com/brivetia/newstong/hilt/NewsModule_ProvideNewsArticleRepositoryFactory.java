/*
 * Supplies NewsArticleRepo for dependency injection: get() and the static method both ask
 * NewsModule.INSTANCE on every call and cache nothing, and checkNotNullFromProvides throws if the
 * module returns null.
 */
package com.brivetia.newstong.hilt;

import com.brivetia.newstong.repository.NewsArticleRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsModule_ProvideNewsArticleRepositoryFactory implements Factory<NewsArticleRepo> {
  @Override
  public NewsArticleRepo get() {
    return provideNewsArticleRepository();
  }

  public static NewsModule_ProvideNewsArticleRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NewsArticleRepo provideNewsArticleRepository() {
    return Preconditions.checkNotNullFromProvides(NewsModule.INSTANCE.provideNewsArticleRepository());
  }

  /**
   * The shared factory is built only when create() first touches this nested class, so every
   * caller gets the same instance.
   */
  private static final class InstanceHolder {
    private static final NewsModule_ProvideNewsArticleRepositoryFactory INSTANCE = new NewsModule_ProvideNewsArticleRepositoryFactory();
  }
}

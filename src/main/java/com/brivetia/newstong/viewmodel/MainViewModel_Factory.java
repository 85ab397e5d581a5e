/*
 * A Dagger factory that builds MainViewModel from six providers. It stores each provider when
 * built. Each get() then asks every provider for a value and passes the six values, in order, to
 * newInstance. newInstance calls the MainViewModel constructor directly. create is a static
 * shortcut for the constructor, and newInstance lets a caller pass dependencies it has already
 * resolved, with no providers involved.
 */
package com.brivetia.newstong.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.brivetia.newstong.usecase.news.FetchBriefingNewsUseCase;
import com.brivetia.newstong.usecase.news.FetchNewsBottomMenuUseCase;
import com.brivetia.newstong.usecase.news.FetchNewsRhythmUseCase;
import com.brivetia.newstong.usecase.news.FetchNewsUseCase;
import com.brivetia.newstong.usecase.news.FetchPagingNewsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * Nothing is fetched at build time; each provider field is read only inside get().
   */
  private final Provider<FetchNewsUseCase> fetchNewsUseCaseProvider;

  private final Provider<FetchPagingNewsUseCase> fetchPagingNewsUseCaseProvider;

  private final Provider<FetchBriefingNewsUseCase> fetchBriefingNewsUseCaseProvider;

  private final Provider<FetchNewsRhythmUseCase> fetchNewsRhythmUseCaseProvider;

  private final Provider<FetchNewsBottomMenuUseCase> fetchNewsBottomMenuUseCaseProvider;

  /**
   * The handle comes through a provider like the use cases, so each get() may receive a handle
   * tied to the current ViewModel owner.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public MainViewModel_Factory(Provider<FetchNewsUseCase> fetchNewsUseCaseProvider,
      Provider<FetchPagingNewsUseCase> fetchPagingNewsUseCaseProvider,
      Provider<FetchBriefingNewsUseCase> fetchBriefingNewsUseCaseProvider,
      Provider<FetchNewsRhythmUseCase> fetchNewsRhythmUseCaseProvider,
      Provider<FetchNewsBottomMenuUseCase> fetchNewsBottomMenuUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.fetchNewsUseCaseProvider = fetchNewsUseCaseProvider;
    this.fetchPagingNewsUseCaseProvider = fetchPagingNewsUseCaseProvider;
    this.fetchBriefingNewsUseCaseProvider = fetchBriefingNewsUseCaseProvider;
    this.fetchNewsRhythmUseCaseProvider = fetchNewsRhythmUseCaseProvider;
    this.fetchNewsBottomMenuUseCaseProvider = fetchNewsBottomMenuUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MainViewModel get() {
    // Every call re-queries all six providers, so whether instances are shared depends on each
    // provider's scope. The argument order must match MainViewModel's constructor.
    return newInstance(fetchNewsUseCaseProvider.get(), fetchPagingNewsUseCaseProvider.get(), fetchBriefingNewsUseCaseProvider.get(), fetchNewsRhythmUseCaseProvider.get(), fetchNewsBottomMenuUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static MainViewModel_Factory create(Provider<FetchNewsUseCase> fetchNewsUseCaseProvider,
      Provider<FetchPagingNewsUseCase> fetchPagingNewsUseCaseProvider,
      Provider<FetchBriefingNewsUseCase> fetchBriefingNewsUseCaseProvider,
      Provider<FetchNewsRhythmUseCase> fetchNewsRhythmUseCaseProvider,
      Provider<FetchNewsBottomMenuUseCase> fetchNewsBottomMenuUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new MainViewModel_Factory(fetchNewsUseCaseProvider, fetchPagingNewsUseCaseProvider, fetchBriefingNewsUseCaseProvider, fetchNewsRhythmUseCaseProvider, fetchNewsBottomMenuUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Not tied to any provider, so tests or other factories can build the ViewModel from plain
   * instances.
   */
  public static MainViewModel newInstance(FetchNewsUseCase fetchNewsUseCase,
      FetchPagingNewsUseCase fetchPagingNewsUseCase,
      FetchBriefingNewsUseCase fetchBriefingNewsUseCase,
      FetchNewsRhythmUseCase fetchNewsRhythmUseCase,
      FetchNewsBottomMenuUseCase fetchNewsBottomMenuUseCase, SavedStateHandle savedStateHandle) {
    return new MainViewModel(fetchNewsUseCase, fetchPagingNewsUseCase, fetchBriefingNewsUseCase, fetchNewsRhythmUseCase, fetchNewsBottomMenuUseCase, savedStateHandle);
  }
}

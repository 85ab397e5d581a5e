/*
 * Registers the news repositories with Hilt in the singleton component, so every injection point
 * shares one article repository and one rhythm repository.
 */
package com.brivetia.newstong.hilt

import com.brivetia.newstong.repository.NewsArticleRepo
import com.brivetia.newstong.repository.NewsArticleRepoImpl
import com.brivetia.newstong.repository.NewsRhythmRepo
import com.brivetia.newstong.repository.NewsRhythmRepoImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object NewsModule {

    /**
     * Each implementation is built with no arguments on first request and then reused.
     */
    @Provides
    @Singleton
    fun provideNewsArticleRepository(): NewsArticleRepo = NewsArticleRepoImpl()

    @Provides
    @Singleton
    fun provideNewsRhythmRepository(): NewsRhythmRepo = NewsRhythmRepoImpl()
}

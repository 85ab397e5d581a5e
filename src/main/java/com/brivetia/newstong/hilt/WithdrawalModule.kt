/*
 * Binds WithdrawalRepo to one WithdrawalRepoImpl for the whole application, built on first request
 * and reused for every later injection.
 */
package com.brivetia.newstong.hilt

import com.brivetia.newstong.repository.WithdrawalRepo
import com.brivetia.newstong.repository.WithdrawalRepoImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object WithdrawalModule {

    @Provides
    @Singleton
    fun provideWithdrawalRepository(): WithdrawalRepo = WithdrawalRepoImpl()
}

package com.brivetia.newstong.usecase.news

import com.brivetia.newstong.dto.NewsBottomMenu
import com.brivetia.newstong.repository.NewsArticleRepo
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/** Fetches the configurable bottom-menu definition shown under the news screens. */
class FetchNewsBottomMenuUseCase @Inject constructor(private val repo: NewsArticleRepo) {

    suspend operator fun invoke(): Flow<NewsBottomMenu> = repo.fetchNewsBottomMenu()
}

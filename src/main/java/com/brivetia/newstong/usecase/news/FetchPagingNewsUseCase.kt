package com.brivetia.newstong.usecase.news

import com.brivetia.newstong.dto.News_data
import com.brivetia.newstong.repository.NewsArticleRepo
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/** Fetches a further page of a category's news list; the page number selects which one. */
class FetchPagingNewsUseCase @Inject constructor(private val repo: NewsArticleRepo) {

    // Same request as the first page: the server pages by the page/perPageCount arguments.
    suspend operator fun invoke(
        page: String,
        perPageCount: String,
        cId: String,
        cateName: String,
        order: String,
        deskId: String,
        userId: String,
        isDeskingAdmin: String,
        aVersion: String
    ): Flow<ArrayList<News_data>> =
        repo.fetchNewsByCategory(page, perPageCount, cId, cateName, order, deskId, userId, isDeskingAdmin, aVersion)
}

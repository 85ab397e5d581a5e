package com.brivetia.newstong.usecase.news

import com.brivetia.newstong.dto.News_data
import com.brivetia.newstong.repository.NewsArticleRepo
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/** Fetches the first page of a category's news list through NewsArticleRepo.fetchNewsByCategory. */
class FetchNewsUseCase @Inject constructor(private val repo: NewsArticleRepo) {

    // All arguments are passed to the repository unchanged and in the same order.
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

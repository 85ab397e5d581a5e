package com.brivetia.newstong.usecase.news

import com.brivetia.newstong.dto.Briefing_List_data
import com.brivetia.newstong.repository.NewsArticleRepo
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/** Fetches the briefing news list that starts at the given seq. */
class FetchBriefingNewsUseCase @Inject constructor(private val repo: NewsArticleRepo) {

    suspend operator fun invoke(seq: String, aVersion: String): Flow<ArrayList<Briefing_List_data>> =
        repo.fetchBriefingNews(seq, aVersion)
}

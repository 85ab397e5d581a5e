package com.brivetia.newstong.usecase.news

import com.brivetia.newstong.dto.News_data
import com.brivetia.newstong.repository.NewsRhythmRepo
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/** Fetches the News Rhythm items (news with YouTube video ids) of the given type. */
class FetchNewsRhythmUseCase @Inject constructor(private val repo: NewsRhythmRepo) {

    suspend operator fun invoke(type: String): Flow<ArrayList<News_data>> = repo.fetchNewsRhythmYoutubeId(type)
}

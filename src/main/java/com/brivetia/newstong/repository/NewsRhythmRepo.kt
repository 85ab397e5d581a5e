/*
 * Declares a source of news items for a type string, returned as a Flow.
 */
package com.brivetia.newstong.repository

import com.brivetia.newstong.dto.News_data
import kotlinx.coroutines.flow.Flow

interface NewsRhythmRepo {
    suspend fun fetchNewsRhythmYoutubeId(type: String): Flow<ArrayList<News_data>>
}

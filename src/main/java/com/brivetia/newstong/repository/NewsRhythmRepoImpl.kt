/*
 * Wraps one type-keyed backend call in a cold Flow, so the request runs only when a collector
 * starts collecting.
 */
package com.brivetia.newstong.repository

import com.brivetia.newstong.dto.News_data
import com.brivetia.newstong.retrofit_server.PassTong_RestfulAdapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class NewsRhythmRepoImpl : NewsRhythmRepo {
    override suspend fun fetchNewsRhythmYoutubeId(type: String): Flow<ArrayList<News_data>> {
        return flow<ArrayList<News_data>> {
            // The whole response is emitted once, as a single list cast to ArrayList.
            emit(PassTong_RestfulAdapter.getInstance().fetchNewsLiveInfo(type) as ArrayList<News_data>)
        }
    }
}

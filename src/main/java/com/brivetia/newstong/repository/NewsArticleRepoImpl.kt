/*
 * Implements the article repository by wrapping calls on the shared PassTong_RestfulAdapter
 * instance in cold flows. Each flow emits exactly one value when collected. The network call runs
 * at collection time, not when the fetch method returns, and each new collection repeats it. Any
 * exception the adapter throws reaches the collector.
 */
package com.brivetia.newstong.repository

import com.brivetia.newstong.dto.Briefing_List_data
import com.brivetia.newstong.dto.NewsBottomMenu
import com.brivetia.newstong.dto.News_data
import com.brivetia.newstong.retrofit_server.PassTong_RestfulAdapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class NewsArticleRepoImpl : NewsArticleRepo {
    override suspend fun fetchNewsByCategory(page: String, perPageCount: String, cId: String, cateName: String,
             order: String, deskId: String, userId: String, isDeskingAdmin: String, aVersion: String): Flow<ArrayList<News_data>> {
        // Arguments are forwarded to the adapter unchanged and in the same order.
        return flow { emit(PassTong_RestfulAdapter.getInstance().getMainNew_List(page, perPageCount,
                cId, cateName, order, deskId, userId, isDeskingAdmin, aVersion)) }
    }

    override suspend fun fetchBriefingNews(seq: String, aVersion: String): Flow<ArrayList<Briefing_List_data>> {
        return flow { emit(PassTong_RestfulAdapter.getInstance().NewstongBriefingFlow(seq, aVersion)) }
    }

    override suspend fun fetchNewsBottomMenu(): Flow<NewsBottomMenu> {
        // Takes no parameters, so every collection requests the same menu again.
        return flow { emit(PassTong_RestfulAdapter.getInstance().getNewsBottomMenu()) }
    }
}

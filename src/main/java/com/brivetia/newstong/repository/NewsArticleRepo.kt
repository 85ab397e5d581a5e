/*
 * Declares the news article data source: paged articles per category, briefing lists and the
 * bottom menu, each returned as a Flow.
 */
package com.brivetia.newstong.repository

import com.brivetia.newstong.dto.Briefing_List_data
import com.brivetia.newstong.dto.NewsBottomMenu
import com.brivetia.newstong.dto.News_data
import kotlinx.coroutines.flow.Flow

interface NewsArticleRepo {
    /**
     * Every argument, including the page number and the count, is passed as a string.
     */
    suspend fun fetchNewsByCategory(page: String, perPageCount: String, cId: String, cateName: String,
                   order: String, deskId: String, userId: String, isDeskingAdmin: String, aVersion: String): Flow<ArrayList<News_data>>
    suspend fun fetchBriefingNews(seq: String, aVersion: String): Flow<ArrayList<Briefing_List_data>>
    suspend fun fetchNewsBottomMenu(): Flow<NewsBottomMenu>
}

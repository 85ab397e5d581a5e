/*
 * Runs the type-keyed news request, keeps the first element of the response body, and turns any
 * failure into Result.Error instead of throwing.
 */
package com.brivetia.newstong.repository

import com.brivetia.newstong.common.Result
import com.brivetia.newstong.dto.News_data
import com.brivetia.newstong.retrofit_server.PassTong_RestfulAdapter
import retrofit2.awaitResponse

class NewsYoutubeRepoImpl : NewsYoutubeRepo {
    override suspend fun getYoutubeNewsDataByType(type: String): Result<Exception, News_data> {
        return try {
            // awaitResponse suspends until the HTTP response arrives, without blocking the calling
            // thread.
            val awaitResult =
                PassTong_RestfulAdapter.getInstance().getNews_Live_Info(type)!!.awaitResponse()
            // A null body, an empty list (get(0) throws) and a null first element all end in the
            // catch below as Error.
            val newsYoutubeModel = when (val list = awaitResult.body()) {
                null -> throw Exception()
                else -> list.get(0) ?: throw Exception()
            }
            Result.Value(newsYoutubeModel)
        } catch (exception: Exception) {
            Result.Error(exception)
        }
    }
}

/*
 * Suspending lookup that yields one news item or the exception that prevented it.
 */
package com.brivetia.newstong.repository

import com.brivetia.newstong.common.Result
import com.brivetia.newstong.dto.News_data

interface NewsYoutubeRepo {
    suspend fun getYoutubeNewsDataByType(type: String) :Result<Exception, News_data>
}

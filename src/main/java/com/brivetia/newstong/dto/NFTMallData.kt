/*
 * Gson-mapped response pairing a count string with a list of news.
 */
package com.brivetia.newstong.dto

import com.google.gson.annotations.SerializedName

data class NFTMallData(
    @SerializedName("Cnts")
    val cnts: String? = null,
    @SerializedName("newslist")
    val newslist: List<News_data>? = null
)

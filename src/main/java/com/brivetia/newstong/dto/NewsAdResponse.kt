/*
 * One Gson-decoded ad record with each JSON key bound to its same-named property; every parameter
 * has a default, so absent keys keep those values.
 */
package com.brivetia.newstong.dto

import com.google.gson.annotations.SerializedName

data class NewsAdResponse(
    @SerializedName("companyCode")
    val companyCode: String? = "",
    @SerializedName("imageURL")
    val imageURL: String? = "",
    @SerializedName("mappingCnt")
    val mappingCnt: Int? = 0,
    @SerializedName("redirectURL")
    val redirectURL: String? = "",
    @SerializedName("resultCode")
    val resultCode: String? = "",
    @SerializedName("seq")
    val seq: Int? = 0,
    @SerializedName("userid")
    val userid: String? = ""
)

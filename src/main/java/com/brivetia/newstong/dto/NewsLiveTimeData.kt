/*
 * Carries a server reply's code, message and time message; Gson accepts any listed key spelling,
 * and fields missing from the reply stay empty.
 */
package com.brivetia.newstong.dto

import com.google.gson.annotations.SerializedName

data class NewsLiveTimeData(
    @SerializedName(value = "code", alternate = ["CODE", "RCode", "RCODE"])
    val code: String = "",

    @SerializedName(value = "message", alternate = ["MESSAGE"])
    val message: String = "",

    @SerializedName(value = "timeMessage", alternate = ["TimeMessage"])
    val timeMessage: String = "",
)

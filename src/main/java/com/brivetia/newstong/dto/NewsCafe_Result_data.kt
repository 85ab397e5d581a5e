/*
 * Holds a server result's code, message and subscription fields; Gson accepts any listed alternate
 * key, such as RCODE, when parsing.
 */
package com.brivetia.newstong.dto

import com.google.gson.annotations.SerializedName

data class NewsCafe_Result_data(
    @SerializedName(value = "code", alternate = ["CODE", "RCode", "RCODE"])
    val code: String = "",
    @SerializedName(value = "message", alternate = ["MESSAGE"])
    val message: String = "",
    @SerializedName( value = "subscription", alternate = ["Subscription"])
    val subscription: String = ""
)

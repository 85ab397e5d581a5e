/*
 * Carries a server reply made of code, message and action strings; Gson fills each from its
 * lowercase or uppercase JSON key.
 */
package com.brivetia.newstong.dto

import com.google.gson.annotations.SerializedName

data class Private_Newsbook_Result_data(
    @SerializedName(value = "code", alternate = ["CODE"])
    val code: String = "",
    @SerializedName(value = "message", alternate = ["MESSAGE"])
    val message: String = "",
    @SerializedName(value = "action", alternate = ["ACTION"])
    val action: String = ""
)

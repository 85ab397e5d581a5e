/*
 * Holds one my-page response parsed by Gson: each property is bound to its exact, mixed-case JSON
 * key through SerializedName, and the nested lists reuse News_Category.Categories and News_data.
 * Counts, price and flag values arrive as Strings, so readers must convert them themselves.
 */
package com.brivetia.newstong.dto

import com.google.gson.annotations.SerializedName

/**
 * Because categories and newslist have no default, Kotlin generates no no-arg constructor, so Gson
 * builds instances without running this constructor. A key missing from the JSON then leaves its
 * property null rather than the empty-string default, so readers must handle null.
 */
data class MyPage_List_data(
    @SerializedName("blockMessage")
    var blockMessage: String? = "",
    @SerializedName("CafeID")
    var cafeID: String? = "",
    @SerializedName("CafeName")
    var cafeName: String? = "",
    @SerializedName("CafeNewsCnt")
    var cafeNewsCnt: String? = "",
    @SerializedName("CafeSeq")
    var cafeSeq: String? = "",
    @SerializedName("Categories")
    var categories: ArrayList<News_Category.Categories>?,
    @SerializedName("imagepath")
    var imagepath: String? = "",
    @SerializedName("inAppId")
    var inAppId: String? = "",
    @SerializedName("inAppPayed")
    var inAppPayed: String? = "",
    @SerializedName("inAppPrice")
    var inAppPrice: String? = "",
    @SerializedName("introduction")
    var introduction: String? = "",
    @SerializedName("newslist")
    var newslist: ArrayList<News_data>?,
    @SerializedName("PayGubun")
    var payGubun: String? = "",
    @SerializedName("PrivateWriter")
    var privateWriter: String? = "",
    @SerializedName("Selfcheck")
    var selfcheck: String? = "",
    @SerializedName("SubScription")
    var subScription: String? = "",
    @SerializedName("subscribeF")
    var subscribeF: String? = "",
    @SerializedName("subscribeT")
    var subscribeT: String? = "",
    @SerializedName("TTCoinCnt")
    var TTcoinCnt: String? = "",
    @SerializedName("tongtong_userkey")
    var tongtongUserkey: String? = "",
    @SerializedName("userBlock")
    var userBlock: String? = "",
    @SerializedName("WriterGubun")
    var writerGubun: String? = "",
    @SerializedName("BlockedUser")
    var blockedUser: String? = ""
)

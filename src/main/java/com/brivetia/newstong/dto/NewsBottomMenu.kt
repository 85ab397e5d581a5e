/*
 * Gson-mapped model for a news bottom menu: four nullable lists of news items, each read from its
 * own JSON key, plus an optional search banner. Each item can also be written to and rebuilt from
 * an Android Parcel. The Parcel constructor and writeToParcel must handle the fields in the same
 * order, or values land in the wrong properties. The banner type has no Parcel support.
 */
package com.brivetia.newstong.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor. A missing key keeps
 * the empty list, while an explicit JSON null still gives null; hence the nullable types.
 */
data class NewsBottomMenu(
        @SerializedName("mainBottomNews_P")
        val mainBottomNewsP: ArrayList<NewsBottomMenuItem>? = ArrayList(),
        @SerializedName("mainBottomNews_J")
        val mainBottomNewsJ: ArrayList<NewsBottomMenuItem>? = ArrayList(),
        @SerializedName("mainBottomNews_N")
        val mainBottomNewsN: ArrayList<NewsBottomMenuItem>? = ArrayList(),
        @SerializedName("mainBottomNews_I")
        val mainBottomNewsI: ArrayList<NewsBottomMenuItem>? = ArrayList(),
        @SerializedName("Searchtong")
        val searchTongBanner: SearchTongBannerItem? = null
) {
    /**
     * One entry in a menu list. When type is absent from the JSON, it defaults to 2, a regular
     * article per its own comment.
     */
    data class NewsBottomMenuItem(
            @SerializedName("Alliance")
            var alliance: String? = "", // 언론사 영문 약자
            @SerializedName("AllianceSeq")
            var allianceSeq: Int = 0,
            @SerializedName("Type")
            val type: Int = 2, // 1. 전면광고, 2. 일반기사
            @SerializedName("NtAuthor")
            val ntAuthor: String? = "", // 기자명
            @SerializedName("NtCommentCnt")
            val ntCommentCnt: Int? = 0, // 기사 댓글 수
            @SerializedName("NtMurl")
            var ntMurl: String? = "", // mobile 기사 URL
            @SerializedName("NtLink")
            val ntLink: String? = "", // 광고 URL
            @SerializedName("NtPubDate")
            var ntPubDate: String? = "", // 기사제휴날짜 시간 포함
            @SerializedName("NtRegDate")
            val ntRegDate: String? = "", // 기사등록날짜 시간 포함
            @SerializedName("NtSeq")
            var ntSeq: Int = 0,
            @SerializedName("NtTitle")
            var ntTitle: String? = "", // 기사제목 or 광고제목
            @SerializedName("NtImage")
            var ntImage: String? = "" // 기사 or 광고 이미지
    ) : Parcelable {
        /**
         * Reads values in exactly the order writeToParcel writes them. A field added or moved in
         * one place must be changed in the other.
         */
        constructor(source: Parcel) : this(
            source.readString(),
            source.readInt(),
            source.readInt(),
            source.readString(),
            // a leading flag marks whether the comment count is present
            if (source.readInt() == 0) null else source.readInt(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readInt(),
            source.readString(),
            source.readString()
        )

        /**
         * Returns 0 because the item holds no file descriptors.
         */
        override fun describeContents() = 0

        /**
         * For ntCommentCnt = 5 this writes 1 then 5. For null it writes only 0, so the reader
         * skips the second read.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(alliance)
            writeInt(allianceSeq)
            writeInt(type)
            writeString(ntAuthor)
            if (ntCommentCnt == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(ntCommentCnt)
            }
            writeString(ntMurl)
            writeString(ntLink)
            writeString(ntPubDate)
            writeString(ntRegDate)
            writeInt(ntSeq)
            writeString(ntTitle)
            writeString(ntImage)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NewsBottomMenuItem> = object : Parcelable.Creator<NewsBottomMenuItem> {
                override fun createFromParcel(source: Parcel): NewsBottomMenuItem = NewsBottomMenuItem(source)
                // Slots start null until the framework fills them.
                override fun newArray(size: Int): Array<NewsBottomMenuItem?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Only Gson populates this banner; it is not Parcelable, so it cannot go into a Parcel the way
     * menu items do.
     */
    data class SearchTongBannerItem(
        @SerializedName("ResearchId") // 리써치 ID
        val researchId: String? = "",
        @SerializedName("ResearchTitle") // 리써치 타이틀
        val researchTitle: String? = "",
        @SerializedName("ThumbnailUrl") // 이미지 URL
        val thumbnailUrl: String? = "",
        @SerializedName("ResearchUrl") // 리써치 URL
        val researchUrl: String? = ""
    )
}

package com.brivetia.newstong.fragment

/**
 * Category seq values of the special news categories, compared with the selected tab's cateSeq.
 */
object Const_CATE {
    // The breaking-news (실시간/속보) category; the same seq News_RealTime_Activity lists.
    const val SEQ_BREAKING = "103"

    // The live-cast category; its notification button has no settings screen.
    const val SEQ_LIVE = "104"
}

/*
 * Pairs each news rhythm cell kind with a fixed integer, 51 through 54, held in viewType.
 */
package com.brivetia.newstong.adapter

enum class NewsType(val viewType: Int) {
    NEWS_RHYTHM_VIDEO(51),
    NEWS_RHYTHM_TITLE(52),
    NEWS_RHYTHM_SEARCH(53),
    NEWS_RHYTHM_GRID(54)
}

/*
 * Click action that opens the second-depth news screen for the chosen bottom menu item, passing
 * the photo news holder's title.
 */
package com.brivetia.newstong.adapter

import com.brivetia.newstong.dto.NewsBottomMenu.NewsBottomMenuItem

class PhotoNewsItemClickAction(
    private val adapter: News_adapter,
    private val holder: News_adapter.PhotoNewsViewHolder
) : Function1<NewsBottomMenuItem, Unit> {
    override fun invoke(it: NewsBottomMenuItem) {
        adapter.openNews2dpthActivity(holder.title, it)
    }
}

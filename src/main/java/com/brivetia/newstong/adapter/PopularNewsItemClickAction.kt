/*
 * Click action that opens the second-depth news screen for the chosen bottom menu item, passing
 * the popular news holder's title.
 */
package com.brivetia.newstong.adapter

import com.brivetia.newstong.dto.NewsBottomMenu.NewsBottomMenuItem

class PopularNewsItemClickAction(
    private val adapter: News_adapter,
    private val holder: News_adapter.PopularNewsViewHolder
) : Function1<NewsBottomMenuItem, Unit> {
    override fun invoke(it: NewsBottomMenuItem) {
        adapter.openNews2dpthActivity(holder.title, it)
    }
}

/*
 * LiveData observer that, on each bottom menu change, shows the photo news group and refreshes the
 * holder from the mainBottomNewsI entry.
 */
package com.brivetia.newstong.adapter

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.brivetia.newstong.dto.NewsBottomMenu

class PhotoNewsMenuObserver(
    private val holder: News_adapter.PhotoNewsViewHolder
) : Observer<NewsBottomMenu> {
    override fun onChanged(t: NewsBottomMenu) {
        val i = t.mainBottomNewsI
        // A null entry changes nothing, so the group keeps whatever visibility it had.
        if (i != null) {
            holder.binding.group.isVisible = true
            holder.update(i)
        }
    }
}

/*
 * LiveData observer that, on each bottom menu change, shows the popular news group and refreshes
 * the holder from the mainBottomNewsP entry.
 */
package com.brivetia.newstong.adapter

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.brivetia.newstong.dto.NewsBottomMenu

class PopularNewsMenuObserver(
    private val holder: News_adapter.PopularNewsViewHolder
) : Observer<NewsBottomMenu> {
    override fun onChanged(t: NewsBottomMenu) {
        val p = t.mainBottomNewsP
        // When that entry is null, the group keeps its prior visibility and the holder is not
        // updated.
        if (p != null) {
            holder.binding.group.isVisible = true
            holder.update(p)
        }
    }
}

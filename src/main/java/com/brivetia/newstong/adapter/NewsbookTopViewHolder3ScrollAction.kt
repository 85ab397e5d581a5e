/*
 * Scroll action that moves the adapter's RecyclerView so the holder's row lines up with the point
 * last touched in its WebView.
 */
package com.brivetia.newstong.adapter

import com.jay.widget.StickyHeadersLinearLayoutManager
import com.brivetia.newstong.util.Utils

class NewsbookTopViewHolder3ScrollAction(
    private val adapter: News_adapter,
    private val holder: News_adapter.Newsbook_Top_ViewHolder3
) : Function1<Int, Unit> {
    /**
     * The Int argument is unused. The layout manager must be a StickyHeadersLinearLayoutManager or
     * the cast fails. The offset is the negated last touch Y plus 80dp, so a touch Y of 500px at
     * 3x density (240px) gives -260.
     */
    override fun invoke(value: Int) {
        val decrementMargin = Utils.convertDPtoPX(adapter.mContext, 80)
        (adapter.recyclerView!!.layoutManager as StickyHeadersLinearLayoutManager<*>).scrollToPositionWithOffset(
            holder.position,
            -holder.webLastTouchY + decrementMargin
        )
    }
}

/*
 * Lists news items with title, alliance, publish time and comment count, and hands a tapped item
 * to the onClick lambda given at construction. The adapter keeps its own list, which updateItems
 * replaces as a whole before redrawing every row. Each holder sets its click listener once and
 * remembers the item it last bound, so a recycled row reports the item it currently shows.
 */
package com.brivetia.newstong.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivetia.newstong.R
import com.brivetia.newstong.dto.NewsBottomMenu.NewsBottomMenuItem
import com.brivetia.newstong.util.New_Utils

class CommentNewsAdapter(
    private val onClick: (NewsBottomMenuItem) -> Unit
) : RecyclerView.Adapter<CommentNewsAdapter.CommentNewsAdapterVH>() {
    private var list = arrayListOf<NewsBottomMenuItem>()

    inner class CommentNewsAdapterVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Stays null until the first bind, and a tap before then does nothing.
        private var bottomMenuItem: NewsBottomMenuItem? = null
        private val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        private val tvAlliance: TextView = itemView.findViewById(R.id.tv_alliance)
        private val tvTime: TextView = itemView.findViewById(R.id.tv_time)
        private val tvCommentCount: TextView = itemView.findViewById(R.id.tv_comment_count)

        init {
            itemView.setOnClickListener {
                bottomMenuItem?.let { it1 -> onClick(it1) }
            }
        }

        fun bind(item: NewsBottomMenuItem) {
            bottomMenuItem = item
            tvTitle.text = item.ntTitle
            tvAlliance.text = item.alliance
            // The publish date is converted to milliseconds by Change_Millis and then passed to
            // getTimeAgo for the displayed text.
            tvTime.text = New_Utils.getTimeAgo(
                New_Utils.Change_Millis(item.ntPubDate)
            )
            tvCommentCount.text = item.ntCommentCnt.toString()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentNewsAdapterVH {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(
                R.layout.item_comment_news_in_recycler_view,
                parent,
                false
            )
        return CommentNewsAdapterVH(view)
    }

    override fun onBindViewHolder(holder: CommentNewsAdapterVH, position: Int) {
        val item = list[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int = list.size

    /**
     * Clears the adapter's own list and copies the given items into it, so later changes to the
     * caller's list do not reach the adapter until the next call.
     */
    fun updateItems(items: ArrayList<NewsBottomMenuItem>) {
        list.clear()
        list.addAll(items)
        notifyDataSetChanged()
    }
}

/*
 * Shows a ranked list of popular articles: updateItems replaces the adapter's own list and redraws
 * every row, onBindViewHolder hands each holder its position and item, and the holder fills in
 * rank, title, company, relative time, comment count and photo. A tap on a row passes that row's
 * current item to the onClick callback given to the constructor.
 */
package com.brivetia.newstong.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.brivetia.newstong.R
import com.brivetia.newstong.dto.NewsBottomMenu
import com.brivetia.newstong.util.New_Utils

// 인기 기사 어댑터
class PopularNewsAdapter(private val onClick: (NewsBottomMenu.NewsBottomMenuItem) -> Unit) : RecyclerView.Adapter<PopularNewsAdapter.PopularNewsAdapterVH>() {
    /**
     * Owned by the adapter; only updateItems changes it, by copying the passed items in, so the
     * caller's list is not kept.
     */
    private var list = ArrayList<NewsBottomMenu.NewsBottomMenuItem>()

    inner class PopularNewsAdapterVH(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val tvRank: TextView = itemView.findViewById(R.id.tv_rank)
        private val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        private val tvAlliance: TextView = itemView.findViewById(R.id.tv_alliance) // 사명
        private val tvTime: TextView = itemView.findViewById(R.id.tv_time)
        private val tvCommentCount: TextView = itemView.findViewById(R.id.tv_comment_count)
        private val ivPhoto: ImageView = itemView.findViewById(R.id.iv_photo)

        // Set on each bind, so a recycled holder's click reports the item it shows now rather than
        // an earlier one; it is null until the first bind, and a tap before then does nothing.
        private var bottomMenuItem: NewsBottomMenu.NewsBottomMenuItem? = null

        init {
            itemView.setOnClickListener {
                bottomMenuItem?.let {
                    onClick(it)
                }
            }
        }

        fun bind(position: Int, item: NewsBottomMenu.NewsBottomMenuItem) {
            bottomMenuItem = item
            itemView.context.apply {
                // 랭크 설정하기
                setRankText(position)

                // 제목 설정하기
                tvTitle.text = item.ntTitle
                // 회사명 설정하기
                tvAlliance.text = item.alliance
                // 시간 설정하기
                tvTime.text = New_Utils.getTimeAgo(New_Utils.Change_Millis(item.ntPubDate));
                // 댓글 개수 설정하기
                tvCommentCount.text = item.ntCommentCnt.toString()
                // 사진 설정하기
                Glide.with(itemView.context).load(item.ntImage).into(ivPhoto)
            }
        }

        // 랭크 설정하기
        private fun setRankText(position: Int) {
            // Rank is the adapter position plus one, so it follows list order: position 0 shows
            // "1" in red, and position 3 shows "4" in black.
            val rank = (position + 1).toString()
            val color = itemView.context.let {
                ContextCompat.getColor(
                    it,
                    // 1, 2, 3위 아닐시 black, 1, 2, 3위면 빨간색 표시하기
                    if (position < 3) R.color.red else R.color.black
                )
            }
            tvRank.text = rank
            tvRank.setTextColor(color)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopularNewsAdapterVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_popular_news_in_recycler_view, parent, false)
        return PopularNewsAdapterVH(view)
    }

    override fun onBindViewHolder(holder: PopularNewsAdapterVH, position: Int) {
        holder.bind(position, list[position])
    }

    override fun getItemCount() = list.size

    fun updateItems(items: ArrayList<NewsBottomMenu.NewsBottomMenuItem>) {
        list.clear()
        list.addAll(items)
        // Every row is rebound, so ranks and the red top-three coloring are recomputed for the new
        // order.
        notifyDataSetChanged()
    }
}

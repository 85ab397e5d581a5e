/*
 * Backs a list of News_data rows, each inflated from item_comment_news_in_recycler_view. The
 * adapter keeps the caller's list as given, so its size sets the row count, and each position's
 * item is passed to the holder's bind.
 */
package com.brivetia.newstong.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brivetia.newstong.R
import com.brivetia.newstong.dto.News_data

// 댓글 많은 기사 어댑터
class TopNewsAdapter(private val list: ArrayList<News_data>) : RecyclerView.Adapter<TopNewsAdapter.TopNewsAdapterVH>() {

    inner class TopNewsAdapterVH(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        fun bind(newsData: News_data) {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopNewsAdapterVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_comment_news_in_recycler_view, parent, false)
        return TopNewsAdapterVH(view)
    }

    override fun onBindViewHolder(holder: TopNewsAdapterVH, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount() = list.size
}

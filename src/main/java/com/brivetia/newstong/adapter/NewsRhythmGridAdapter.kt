/*
 * Shows news items as grid cells, each with a title and a thumbnail taken from the item's first
 * image. Taps are forwarded to onClick. ListAdapter diffs each submitted list using
 * NewsRhyThmGridDiffCallback, and onBindViewHolder binds whatever item sits at the position. Each
 * holder sets its click listener once and keeps the last bound item, so after recycling a tap
 * reports the item shown now.
 */
package com.brivetia.newstong.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brivetia.newstong.R
import com.brivetia.newstong.databinding.CellNewsRhythmGridItemBinding
import com.brivetia.newstong.dto.News_data
import com.brivetia.newstong.util.isNotNullOrEmpty

class NewsRhythmGridAdapter(
    private val onClick: (News_data) -> Unit
) : ListAdapter<News_data, NewsRhythmGridAdapter.NewsRhythmGridAdapterViewHolder>(NewsRhyThmGridDiffCallback) {

    var totalNewsList: ArrayList<News_data> = ArrayList()
    val selectNewsList: ArrayList<News_data> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsRhythmGridAdapterViewHolder {
        val binding =
            CellNewsRhythmGridItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NewsRhythmGridAdapterViewHolder(binding, onClick, parent.context )
    }

    override fun onBindViewHolder(holder: NewsRhythmGridAdapterViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class NewsRhythmGridAdapterViewHolder(
        private val binding: CellNewsRhythmGridItemBinding,
        val onClick: (News_data) -> Unit,
        val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Stays null until the first bind, so a tap on a holder that was never bound does nothing.
         */
        private var currentNewsData: News_data? = null

        init {
            itemView.setOnClickListener {
                currentNewsData?.let { 
                    onClick(it) 
                }
            }
        }

        fun bind(newsData: News_data) {
            currentNewsData = newsData
            binding.tvThumbnailTitle.text = newsData.title
            // Only the first entry of newsTongImageList is shown; when the list check fails, the
            // load gets an empty string instead of a URL.
            val b_ori_image = if (newsData.newsTongImageList.isNotNullOrEmpty()) {
                newsData.newsTongImageList[0].imageUrl
            } else {
                ""
            }
            // default_5 serves as placeholder, error and fallback, so a missing or failed image
            // still leaves the same default picture. Loading into the same ImageView replaces the
            // request a recycled holder started for its earlier item.
            Glide.with(context)
                .load(b_ori_image)
                .placeholder(R.drawable.default_5)
                .error(R.drawable.default_5)
                .fallback(R.drawable.default_5)
                .into(binding.ivThumbnail)
        }
    }
}

/*
 * Shows news search results as rows with title, source (alliance), a relative publish time and an
 * optional thumbnail. ListAdapter diffs submitted lists via NewsRhyThmSearchDiffCallback.
 * onBindViewHolder binds the item at each position. onClick is taken by the adapter and handed to
 * every holder, but no row passes taps to it. Each bind first resets the thumbnail and only then
 * may start a new load, which keeps recycled rows from showing another result's image.
 */
package com.brivetia.newstong.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brivetia.newstong.R
import com.brivetia.newstong.databinding.CellNewsRhythmSearchBinding
import com.brivetia.newstong.dto.News_data
import com.brivetia.newstong.util.New_Utils

class NewsRhythmSearchAdapter(
    private val onClick: (News_data) -> Unit
) : ListAdapter<News_data, NewsRhythmSearchAdapter.NewsRhythmSearchAdapterViewHolder>(NewsRhyThmSearchDiffCallback) {

    var totalNewsList: ArrayList<News_data> = ArrayList()
    val selectNewsList: ArrayList<News_data> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsRhythmSearchAdapterViewHolder {
        val binding =
            CellNewsRhythmSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NewsRhythmSearchAdapterViewHolder(binding, onClick, parent.context )
    }

    override fun onBindViewHolder(holder: NewsRhythmSearchAdapterViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class NewsRhythmSearchAdapterViewHolder(
        private val binding: CellNewsRhythmSearchBinding,
        val onClick: (News_data) -> Unit,
        val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {

        private var currentNewsData: News_data? = null

        init {
            // Clicks on search results are not forwarded to onClick
            itemView.setOnClickListener { }
        }

        fun bind(newsData: News_data) {
            currentNewsData = newsData
            newsData.let { data ->
                binding.apply {
                    tvTitle.text = data.title
                    tvFrom.text = data.alliance
                    // pubDateTime goes through New_Utils.Change_Millis, and getTimeAgo turns that
                    // result into the shown text.
                    tvTime.text = New_Utils.getTimeAgo(New_Utils.Change_Millis(data.pubDateTime))
                    // Glide is called only when the first image has a non-empty URL. Otherwise
                    // ivThumbnail keeps the default image set below.
                    Glide.with(context).clear(binding.ivThumbnail)
                    // Together with the clear call above, this resets a recycled holder, so
                    // neither an image from an earlier row nor a request still running for it
                    // stays in this row.
                    binding.ivThumbnail.setImageResource(R.drawable.default_5)
                    // Both checks must pass: a non-empty list and a non-null, non-empty imageUrl
                    // on its first entry. For example, a list whose first entry has a null URL
                    // skips Glide, and the default image remains. Later entries are never looked
                    // at.
                    if(!data.newsTongImageList.isNullOrEmpty()) {
                        if (!data.newsTongImageList[0].imageUrl.isNullOrEmpty()) {
                            // Unlike the grid cell, no error or fallback drawable is set here,
                            // only a placeholder.
                            Glide.with(context)
                                .load(data.newsTongImageList[0].imageUrl)
                                .placeholder(R.drawable.default_5)
                                .into(binding.ivThumbnail)
                        }
                    }
                }
            }
        }
    }
}

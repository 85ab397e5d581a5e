/*
 * Lets DiffUtil match News_data entries by equal title and treat a matched pair as unchanged when
 * their seq values are equal.
 */
package com.brivetia.newstong.adapter

import androidx.recyclerview.widget.DiffUtil
import com.brivetia.newstong.dto.News_data

object NewsRhyThmGridDiffCallback: DiffUtil.ItemCallback<News_data>() {
    override fun areItemsTheSame(oldItem: News_data, newItem: News_data): Boolean {
        return oldItem.title == newItem.title
    }
    override fun areContentsTheSame(oldItem: News_data, newItem: News_data): Boolean {
        return oldItem.seq == newItem.seq
    }
}

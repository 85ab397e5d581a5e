/*
 * Shows a grid of thumbnails, one per string in list. Each cell gets one of two background
 * drawables by position, and a tap shows a short toast naming the item's string. onBindViewHolder
 * casts its holder to GridHolder, which holds because onCreateViewHolder creates only GridHolder
 * instances.
 */
package com.brivetia.newstong.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.brivetia.newstong.R
import com.brivetia.newstong.databinding.CellNewsRhythmGridItemBinding

class ListAdapterGrid(var list: ArrayList<String>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    inner class GridHolder(view: View): RecyclerView.ViewHolder(view) {
        val binding: CellNewsRhythmGridItemBinding = CellNewsRhythmGridItemBinding.bind(view)
        fun bindView(position: Int) {
            // Every third position, counting from 0, gets newsrhythmtotalbackground, so positions
            // 0, 3 and 6 use it, while 1, 2, 4 and 5 get newsinciderbackground.
            if(position%3 == 0) {
                binding.ivThumbnail.setImageDrawable(
                    AppCompatResources.getDrawable(
                        itemView.context,
                        R.drawable.newsrhythmtotalbackground
                    )
                )
            } else {
                    binding.ivThumbnail.setImageDrawable(
                        AppCompatResources.getDrawable(
                            itemView.context,
                            R.drawable.newsinciderbackground
                        )
                    )
            }
            // The toast reads list at the position captured when the holder was bound.
            binding.clThumbnail.setOnClickListener {
                Toast.makeText(itemView.context, "${list[position]} Click!", Toast.LENGTH_SHORT).show()
            }
        }
    }

    // layout 화면 연결
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_news_rhythm_grid_item, parent, false)
        return GridHolder(view)
    }

    // 화면에 보여주기
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as GridHolder).bindView(position)
    }

    // 총 개수
    override fun getItemCount(): Int { return list.size }
}

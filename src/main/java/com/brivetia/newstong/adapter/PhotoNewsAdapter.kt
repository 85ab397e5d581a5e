/*
 * Shows bottom-menu photo news items, each as an image with a title, and sends the tapped item to
 * onClick. updateItems is the only way data enters, and it refreshes every row. Each holder sets
 * its click listener once and reads the item it last bound.
 */
package com.brivetia.newstong.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brivetia.newstong.R
import com.brivetia.newstong.dto.NewsBottomMenu

class PhotoNewsAdapter(
    private val onClick: (NewsBottomMenu.NewsBottomMenuItem) -> Unit
) : RecyclerView.Adapter<PhotoNewsAdapter.PhotoNewsAdapterVH>() {

    private var list = ArrayList<NewsBottomMenu.NewsBottomMenuItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoNewsAdapterVH {
        return PhotoNewsAdapterVH(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_photo_news_in_recycler_view, parent, false)
        )
    }

    override fun onBindViewHolder(holder: PhotoNewsAdapterVH, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list show
     * only after another updateItems call. notifyDataSetChanged then rebinds all rows without
     * item-level animations.
     */
    fun updateItems(items: ArrayList<NewsBottomMenu.NewsBottomMenuItem>) {
        list.clear()
        list.addAll(items)
        notifyDataSetChanged()
    }

    inner class PhotoNewsAdapterVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivPhoto: ImageView = itemView.findViewById(R.id.iv_photo)
        private val tvPhotoTitle: TextView = itemView.findViewById(R.id.iv_photo_title)
        /**
         * Null until bind runs, so a tap before that is ignored.
         */
        private var bottomMenuItem: NewsBottomMenu.NewsBottomMenuItem? = null

        init {
            itemView.setOnClickListener { bottomMenuItem?.let { data ->  onClick(data)} }
        }

        fun bind(item: NewsBottomMenu.NewsBottomMenuItem) {
            this.bottomMenuItem = item
            // No placeholder or error drawable is set, so while ntImage loads or after it fails,
            // ivPhoto has no image from this request.
            Glide.with(itemView.context)
                .load(item.ntImage)
                .into(ivPhoto)
            tvPhotoTitle.text = item.ntTitle

        }
    }
}

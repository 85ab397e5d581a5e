/*
 * Fills a horizontal RecyclerView with menu icons from a list of MenuList.Categories, sizing each
 * cell to a fifth of the parent's width. Glide loads each icon, except that the value "menu" maps
 * to a local drawable. A tap reports the view, position and category to the listener set through
 * setOnItemClickListener. A partial update with a String payload switches the icon between an open
 * and a hidden drawable without reloading it.
 */
package com.brivetia.newstong.adapter

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brivetia.newstong.R
import com.brivetia.newstong.dto.MenuList

class BottomMenuAdapter(
    private val menuData: ArrayList<MenuList.Categories>,
    private val mContext: Context
) :
    RecyclerView.Adapter<BottomMenuAdapter.HorizontalViewHolder>() {
    /**
     * Must be set with setOnItemClickListener before the first icon tap, since the click handler
     * calls it unchecked.
     */
    lateinit var mListener: OnItemClickListener

    interface OnItemClickListener {
        fun onItemClick(v: View, position: Int, menuData: MenuList.Categories)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mListener = listener
    }

    inner class HorizontalViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageViewMenu: ImageView = itemView.findViewById(R.id.imageView_Menu)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HorizontalViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_menu, parent, false)
        Log.d("디버그태그길이1", "${parent.width},${parent.height}")

        // 한 라인에 5개의 아이템 배치
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        // Uses integer division, so a 1080-pixel parent gives 216-pixel cells, five to a line.
        // While the parent is still unmeasured its width is 0, and the cell width is 0 as well.
        layoutParams.width = parent.width / 5
        view.layoutParams = layoutParams

        return HorizontalViewHolder(view)
    }

    override fun onBindViewHolder(holder: HorizontalViewHolder, position: Int) {

        if (menuData[position].menu_icon == "menu")
            Glide.with(mContext).asBitmap().load(R.drawable.ic_menu_set)
                .into(holder.imageViewMenu)
        else
            Glide.with(mContext).asBitmap().load(menuData[position].menu_icon)
                .into(holder.imageViewMenu)

        holder.imageViewMenu.setOnClickListener { view ->

            if (position != RecyclerView.NO_POSITION) {
                mListener.onItemClick(view, position, menuData[position])

            }
        }
    }

    override fun onBindViewHolder(
        holder: HorizontalViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payloads, the call falls through to the full bind above. Otherwise each String
        // payload sets the icon directly: "clickShowMenu" gives newstong_open and any other string
        // gives newstong_hide, so the last String wins. Payloads that are not Strings are ignored.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            for (payload in payloads) {
                if (payload is String) {
                    if (TextUtils.equals(
                            payload,
                            "clickShowMenu"
                        )
                    ) {
                        holder.imageViewMenu.setImageResource(R.drawable.newstong_open)
                    } else {
                        holder.imageViewMenu.setImageResource(R.drawable.newstong_hide)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return menuData.size
    }
}

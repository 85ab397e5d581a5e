/*
 * Shows the menu categories passed in, each as a name and an icon loaded by Glide, and lets one
 * entry be moved to a new position. The list is the caller's own ArrayList, so reorders made here
 * change it in place.
 */
package com.brivetia.newstong.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.brivetia.newstong.R
import com.brivetia.newstong.dto.MenuList

import java.util.Collections

// 설정 - 메뉴 어댑터

class SettingMenuAdapter(private val menuData: ArrayList<MenuList.Categories>) :
    RecyclerView.Adapter<SettingMenuAdapter.ViewHolder>() {

    /**
     * Moves the entry by adjacent swaps: from 1 to 3 in [A,B,C,D] gives [A,C,B,D] then [A,C,D,B];
     * from 3 to 1 gives [A,B,D,C] then [A,D,B,C]; equal positions swap nothing. Returns the same
     * reordered list, not a copy.
     */
    fun swapData(fromPosition: Int, toPosition: Int): ArrayList<MenuList.Categories> {
        if (fromPosition < toPosition) {
            for (position in fromPosition until toPosition) {
                Collections.swap(menuData, position, position + 1)
            }
        } else {
            for (position in fromPosition downTo toPosition + 1) {
                Collections.swap(menuData, position, position - 1)
            }
        }
        notifyItemMoved(fromPosition, toPosition)

        Log.d("바뀐 배열", menuData.toString())

        return menuData
    }


    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(data: MenuList.Categories) {
            itemView.findViewById<TextView>(R.id.tv_main).text = data.menu_name

            Glide.with(itemView)
                .load(data.menu_icon)
                .into(itemView.findViewById<ImageView>(R.id.iv_logo))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.menu_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(menuData[position])
    }


    // RecyclerView에 들어갈 item 개수 알려주는 함수
    override fun getItemCount(): Int {
        return menuData.size
    }
}

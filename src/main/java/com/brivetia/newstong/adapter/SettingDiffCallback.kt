package com.brivetia.newstong.adapter

import androidx.recyclerview.widget.DiffUtil
import com.brivetia.newstong.dto.PersonDTO

/**
 * Diffs people: the same id is the same row, full equality means unchanged content.
 */
object SettingDiffCallback : DiffUtil.ItemCallback<PersonDTO>() {
    override fun areItemsTheSame(oldItem: PersonDTO, newItem: PersonDTO): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: PersonDTO, newItem: PersonDTO): Boolean {
        return oldItem == newItem
    }
}

/*
 * Lists people the user can pick, toggling a check mark on each tap and collecting the picked
 * people in selectPersonList, which goes to the constructor's callback after every tap. Rows shown
 * come from ListAdapter's submitted list, while the search filter reads totalPersonList and
 * submits the matches. Selection is stored on each PersonDTO itself, so a person's check mark
 * carries over to any search result holding the same object.
 */
package com.brivetia.newstong.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.brivetia.newstong.R
import com.brivetia.newstong.databinding.RecommendAdapterCellBinding
import com.brivetia.newstong.dto.PersonDTO

import io.github.tornezo.KoreanTextMatcher

import java.util.Locale

/* 관심 인물 */
class RecommendAdapter(private val onClick: (ArrayList<PersonDTO>) -> Unit) : ListAdapter<PersonDTO, RecommendAdapter.SettingFragmentViewHolder>(SettingDiffCallback),
    Filterable {
    /**
     * Used only as the search source; rows appear through submitList, so filling this list alone
     * displays nothing.
     */
    var totalPersonList = ArrayList<PersonDTO>()                                    // 리스트
    /**
     * The same instance goes to onClick on every tap, so a receiver that keeps it sees later
     * changes.
     */
    val selectPersonList = ArrayList<PersonDTO>()                                    // 선택 된 인물 리스트
    val filteredList = ArrayList<PersonDTO>()

    inner class SettingFragmentViewHolder(
        private val binding: RecommendAdapterCellBinding,
        val onClick: (ArrayList<PersonDTO>) -> Unit,
        val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {
        private var currentSubjectItem: PersonDTO? = null
        
        init {
            itemView.setOnClickListener {
                // 클릭한 아이템의 선택 상태를 바꾸고 체크박스의 이미지를 변경함.
                currentSubjectItem?.let {
                    // Add or remove follows the flipped flag, so a person is added once per
                    // select, and removal finds it by PersonDTO equality.
                    it.isSelected = !it.isSelected

                    if (it.isSelected) {
                        selectPersonList.add(it)
                    } else {
                        selectPersonList.remove(it)
                    }

                    checkImage(it)
                }
                
                // Runs even before any person is bound, then reporting the unchanged list.
                onClick(selectPersonList)
            }
        }

        fun bind(person: PersonDTO) {
            currentSubjectItem = person
            binding.tvName.text = person.name
            checkImage(person)
        }

        // 체크 이미지 변경
        private fun checkImage(person: PersonDTO) {
            if (person.isSelected) {
                binding.ivCheck.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_circle_checkbox_a))
            } else {
                binding.ivCheck.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_circle_checkbox_n))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingFragmentViewHolder {
        return SettingFragmentViewHolder(
            RecommendAdapterCellBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onClick, parent.context
        )
    }

    override fun onBindViewHolder(
        holder: SettingFragmentViewHolder,
        position: Int
    ) {
        holder.bind(getItem(position))
    }

    // 검색기능
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // 재사용을 위해 기존 리스트는 초기화
                filteredList.clear()

                // Spaces are stripped from the query and from each name below, and both are
                // lowercased with Locale.ROOT, so "Kim Min" and "kimmin" search alike.
                val filterString = constraint?.toString()?.replace(" ", "")

                // A null query or one of only spaces leaves filteredList empty, so the published
                // result clears all rows instead of showing everyone.
                if (!filterString.isNullOrEmpty()) {
                    totalPersonList.forEach {
                        if (KoreanTextMatcher(filterString.lowercase(Locale.ROOT)).match(it.name.lowercase(Locale.ROOT).replace(" ", "")).success()) {
                            filteredList.add(it)
                        }
                    }
                }

                // filteredList is reused on every run, so the results carry a copy made here on the
                // filter's thread; ListAdapter always diffs against a fresh list.
                return FilterResults().apply {
                    values = filteredList.toMutableList()
                }
            }

            /**
             * A null results object submits null, which ListAdapter treats as an empty list.
             */
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // 필터된(검색된) 리스트로 변경하기
                submitList(results?.values as List<PersonDTO>?)
            }
        }
    }
}

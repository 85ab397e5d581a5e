/*
 * Lists notices as rows with title and relative time. A title is bold until its notice is marked
 * isClicked, and tapping a row sends its Notice_data to onClick. setdata only stores the list and
 * RecyclerView and calls no notify method, so the caller must refresh the view itself.
 * getItemCount has a side effect: with a non-empty list it writes the first notice's seq to
 * default shared preferences under "last_seq". Holders read the adapter's current list at bind
 * time rather than keeping their own copy.
 */
package com.brivetia.newstong.adapter

import android.content.Context
import android.graphics.Typeface
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivetia.newstong.R
import com.brivetia.newstong.dto.Notice_data
import com.brivetia.newstong.util.New_Utils

class NoticeAdapter(
    var mContext: Context,
    val onClick: (Notice_data) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var last_seq: Int = 0
    private val TAG = this.javaClass.simpleName
    var recyclerView: RecyclerView? = null
    var noticeData: ArrayList<Notice_data>? = null

    fun setdata(mnoticeData: ArrayList<Notice_data>?, recyclerView: RecyclerView?) {
        noticeData = mnoticeData
        this.recyclerView = recyclerView
    }

    /**
     * Every position becomes its own view type, so the recycled pool keeps holders per position
     * and a holder is only reused for the same position. onCreateViewHolder ignores viewType and
     * inflates cell_notice each time.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    /**
     * Linear scan using ==, so a match depends on Notice_data's equals and the first matching
     * index wins. It returns -1 when the list is null, when nothing matches, or when notice is
     * null, since the list holds no nulls.
     */
    fun getItemPosition(notice: Notice_data?): Int {
        if (noticeData != null) {
            for (i in 0..<this.noticeData!!.size) {
                if (noticeData!![i] == notice) {
                    return i
                }
            }
        }
        return -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val tempHolder: RecyclerView.ViewHolder
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.cell_notice, parent, false)
        tempHolder = Notice_ViewHolder(view, onClick)
        return tempHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any exception during binding is only printed, leaving the holder showing what it showed
        // before.
        try {
            if (holder is Notice_ViewHolder) {
                holder.bindView(position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        var count = 0
        if (noticeData != null) {
            if (noticeData!!.size > 0) {
                // RecyclerView calls getItemCount often, so each call with a non-empty list
                // rewrites last_seq synchronously with commit. For example, notices with seq 42,
                // 41, 40 store 42 and return 3.
                val prefs = PreferenceManager.getDefaultSharedPreferences(mContext)
                val editor = prefs.edit()
                noticeData!![0]?.let { editor.putInt("last_seq", it.seq) }
                editor.commit()
                count = noticeData!!.size
            }
        }

        return count
    }

    inner class Notice_ViewHolder(view: View, onClick: (Notice_data) -> Unit) : RecyclerView.ViewHolder(view) {

        var currentSubjectItem: Notice_data? = null
        var textView_Title: TextView? = null
        var textView_Time: TextView? = null

        init {
            // The safe cast yields null if an id is missing or is not a TextView, which is why
            // bindView checks both fields before use.
            this.textView_Title = view.findViewById<View>(R.id.textView_Title) as? TextView
            this.textView_Time = view.findViewById<View>(R.id.textView_Time) as? TextView

            view.setOnClickListener {
                currentSubjectItem?.let {
                    onClick(it)
                }
            }
        }

        fun bindView(position: Int) {
            // position must be valid for the list stored by the latest setdata. An index or null
            // failure here is caught in onBindViewHolder.
            val notice = noticeData!![position]
            currentSubjectItem = notice

            if (textView_Title != null) {
                // The typeface is set on both branches, so the title shows bold or normal from the
                // current isClicked value, not from an earlier bind.
                textView_Title!!.setTypeface(null, if (notice.isClicked) Typeface.NORMAL else Typeface.BOLD)
                textView_Title!!.text = notice.title
            }

            if (textView_Time != null) {
                textView_Time!!.text = New_Utils.getTimeAgo(New_Utils.Change_Millis(notice.pubDateTime))
            }
        }
    }
}

package com.brivetia.newstong.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.jay.widget.StickyHeaders
import com.brivetia.newstong.R
import com.brivetia.newstong.databinding.CellNewsbookPhotoNewsBinding
import com.brivetia.newstong.databinding.CellNewsbookPopularBinding
import com.brivetia.newstong.databinding.CellNewsbookSurveyBinding
import com.brivetia.newstong.dto.News_data

/**
 * RecyclerView adapter that also supplies sticky-header support through StickyHeaders. Rows are
 * chosen by integer view type, and unlisted types fall back to the no-data cell.
 */
class News_adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>, StickyHeaders, StickyHeaders.ViewSetup {
    /**
     * May be null; getItemPosition then treats the list as empty and returns -1.
     */
    private var news_data_saved: ArrayList<News_data>? = null

    /**
     * While this is null, findViewHolderForViewType always returns null.
     */
    private var recyclerView: RecyclerView? = null

    inner class Newsbook_ProgressBar_ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Throws when the item layout has no R.id.progressbar view or that view is not a
         * ProgressBar.
         */
        var progressbar: ProgressBar = view.findViewById<View>(R.id.progressbar) as ProgressBar
        fun bindView(i: Int) {

        }

    }

    /**
     * itemView must be non-null; the !! throws NullPointerException otherwise. The same holds for
     * the two holders below.
     */
    inner class News_Nodata_ViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
        fun bindView(i: Int) {}

    }

    inner class Alliance_Block_ViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
        fun bindView(i: Int) {}

    }

    inner class Newsbook_Blank_ViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
        fun bindView(i: Int) {}

    }


    /**
     * Maps each view type number to a layout and a holder class. The tag set on the root view is
     * shared across types that use the same holder, for example "TOP1" for both 33 and 36.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        val view: View
        when (viewType) {
            23 -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.cell_briefing_top, parent, false)
                viewHolder = News_Briefing_Top_ViewHolder(view)
            }
            26 -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.cell_briefing_bottom, parent, false)
                viewHolder = News_Briefing_Bottom_ViewHolder(view)
            }
            27 -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.cell_nodata, parent, false)
                viewHolder = News_Nodata_ViewHolder(view)
            }
            32 -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.cell_newsbook_2pic, parent, false)
                view.tag = "2PIC"
                viewHolder = Newsbook_Photo_ViewHolder(view)
            }
            33 -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.cell_newsbook_top_photo_1, parent, false)
                view.tag = "TOP1"
                viewHolder = Newsbook_Top_ViewHolder1(view)
            }
            34 -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.cell_newsbook_top_photo_2, parent, false)
                view.tag = "TOP2"
                viewHolder = Newsbook_Top_ViewHolder2(view)
            }
            35 -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.cell_newsbook_top_photo_3, parent, false)
                view.tag = "TOP3"
                viewHolder = Newsbook_Top_ViewHolder3(view)
            }
            // Video variants 36–38 reuse the holder classes and tags of photo variants 33–35; only
            // the layout differs. So 33/36 both bind through Newsbook_Top_ViewHolder1, and so on.
            36 -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.cell_newsbook_top_video_1, parent, false)
                view.tag = "TOP1"
                viewHolder = Newsbook_Top_ViewHolder1(view)
            }
            37 -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.cell_newsbook_top_video_2, parent, false)
                view.tag = "TOP2"
                viewHolder = Newsbook_Top_ViewHolder2(view)
            }
            38 -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.cell_newsbook_top_video_3, parent, false)
                view.tag = "TOP3"
                viewHolder = Newsbook_Top_ViewHolder3(view)
            }
            39 -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.cell_newsbook_newstong_alert, parent, false)
                viewHolder = Newsbook_NewsTong_Alert_ViewHolder(view)
            }
            40 -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.cell_mypage_top, parent, false)
                viewHolder = Mypage_Top_ViewHolder(view)
            }
            41 -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.cell_newsbook_banner, parent, false)
                viewHolder = Newsbook_NewsTong_Banner_ViewHolder(view)
            }
            43 -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.cell_ainews_newstong_alert, parent, false)
                viewHolder = Newsbook_AINews_Alert_ViewHolder(view)
            }
            45 -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.cell_alliance_block, parent, false)
                viewHolder = Alliance_Block_ViewHolder(view)
            }
            46 -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.cell_newsbook_single, parent, false)
                viewHolder = Newsbook_ViewHolder(view)
            }
            47 -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.cell_newsbook_blank, parent, false)
                view.tag = "blank"
                viewHolder = Newsbook_Blank_ViewHolder(view)
            }
            50 -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.cell_newsbook_headline_single, parent, false)
                view.tag = "HEADLINE"
                viewHolder = Newsbook_Headline_ViewHolder(view)
            }
            // Types 51, 52, 53 and 55 inflate the same popular-news binding and differ only in
            // holder class and tag. A layout change there affects all four.
            51 -> {
                val binding = CellNewsbookPopularBinding.inflate(
                    LayoutInflater.from(parent.context), parent,false)
                view = binding.root
                view.tag = "TOP4"
                viewHolder = PopularNewsViewHolder(binding)
            }
            52 -> {
                val binding = CellNewsbookPopularBinding.inflate(
                    LayoutInflater.from(parent.context), parent,false)
                view = binding.root
                view.tag = "TOP5"
                viewHolder = CommentNewsViewHolder(binding)
            }
            53 -> {
                val binding = CellNewsbookPopularBinding.inflate(
                    LayoutInflater.from(parent.context), parent,false)
                view = binding.root
                view.tag = "TOP6"
                viewHolder = TopNewsViewHolder(binding)
            }
            54 -> {
                val binding = CellNewsbookSurveyBinding.inflate(
                    LayoutInflater.from(parent.context), parent,false)
                view = binding.root
                view.tag = "TOP7"
                viewHolder = SurveyViewHolder(binding)
            }
            55 -> {
                val binding = CellNewsbookPopularBinding.inflate(
                    LayoutInflater.from(parent.context), parent,false)
                view = binding.root
                view.tag = "TOP8"
                viewHolder = LatestNewsViewHolder(binding)
            }
            56 -> {
                val binding = CellNewsbookPhotoNewsBinding.inflate(
                    LayoutInflater.from(parent.context), parent,false)
                view = binding.root
                view.tag = "TOP9"
                viewHolder = PhotoNewsViewHolder(binding)
            }
            else -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.cell_nodata, parent, false)
                viewHolder = News_Nodata_ViewHolder(view)
            }
        }

        return viewHolder
    }

    /**
     * Branches are tried top to bottom and only the first match binds. If one holder class extends
     * another listed here, its branch must stay above the parent's. Any exception thrown while
     * binding is printed and swallowed, so that row may keep content from the position it last
     * showed.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        try {
            if (holder is News_Briefing_Top_ViewHolder) {
                val briefing_top_viewHolder = holder

                briefing_top_viewHolder.bindView(i)

            } else if (holder is News_Briefing_Bottom_ViewHolder) {
                val briefing_bottom_viewHolder = holder

                briefing_bottom_viewHolder.bindView(i)

            } else if (holder is News_Nodata_ViewHolder) {
                //27 : no_result
                val nodata_ViewHolder = holder

                nodata_ViewHolder.bindView(i)
            } else if (holder is Alliance_Block_ViewHolder) {
                val alliance_view_holder = holder

                alliance_view_holder.bindView(i)
            } else if (holder is Newsbook_Headline_ViewHolder) {

                //50번 해당 되는 것
                val newsbook_view_holder = holder

                newsbook_view_holder.bindView(i)

            } else if (holder is Newsbook_ViewHolder) {
                //46번에 해당되는것
                val newsbook_view_holder = holder

                newsbook_view_holder.bindView(i)

            } else if (holder is Newsbook_Photo_ViewHolder) {
                //32번 해당 되는것
                val newsbook_photo_viewholder = holder

                newsbook_photo_viewholder.bindView(i)

            } else if (holder is Newsbook_Top_ViewHolder1) {
                //33,36 해당 되는것 상단
                val newsbook_photo_viewholder = holder

                newsbook_photo_viewholder.bindView(i)
            } else if (holder is Newsbook_Top_ViewHolder2) {
                //34,37번 해당 되는것 상단
                val newsbook_photo_viewholder = holder

                newsbook_photo_viewholder.bindView(i)
            } else if (holder is Newsbook_Top_ViewHolder3) {
                //35, 38번 해당 되는것 상단
                val newsbook_photo_viewholder = holder

                newsbook_photo_viewholder.bindView(i)
            } else if (holder is Newsbook_NewsTong_Alert_ViewHolder) {
                //39번 해당 되는것
                val newstong_alert = holder

                newstong_alert.bindView(i)
            } else if (holder is Mypage_Top_ViewHolder) {
                //40번 해당 되는것 상단 내소식
                val newstong_alert = holder

                newstong_alert.bindView(i)
            } else if (holder is Newsbook_NewsTong_Banner_ViewHolder) {
                //41번 해당 되는것 Banner
                val newstong_alert = holder

                newstong_alert.bindView(i)
            } else if (holder is Newsbook_AINews_Alert_ViewHolder) {
                //43번 해당되는것 AI 뉴스
                val ainews_alert = holder

                ainews_alert.bindView(i)
            } else if (holder is Newsbook_ProgressBar_ViewHolder) {
                //로딩 중 ProgressBar
                val newstong_alert = holder

                newstong_alert.bindView(i)
            } else if (holder is PopularNewsViewHolder) {
                holder.bind(i)
            } else if (holder is CommentNewsViewHolder) {
                holder.bind(i)
            } else if (holder is TopNewsViewHolder) {
                holder.bind(i)
            } else if (holder is LatestNewsViewHolder) {
                holder.bind(i)
            } else if (holder is PhotoNewsViewHolder) {
                holder.bind(i)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 저장된 목록에서 news의 position을 리턴한다. 없으면 -1을 리턴한다.
     */
    fun getItemPosition(news: News_data): Int {

        var i = 0
        if (news_data_saved != null) {
            val n = news_data_saved!!.size
            while (i < n) {
                if (news_data_saved!![i] == news)
                    return i
                i++
            }
        }
        return -1
    }

    /**
     * 특정 타입 ViewHolder의 position을 리턴한다. 없으면 -1을 리턴한다.
     */
    fun findPositionForViewHolder(viewHolderType: Int): Int {
        if (itemCount > 0) {
            for (i in 0 until itemCount) {
                val viewTypeInd = getItemViewType(i)
                if (viewTypeInd == viewHolderType) {
                    return i
                }
            }
        }
        return -1
    }

    /**
     * 현재 bind된 ViewHolder 중 인자로 받은 타입에 해당하는 ViewHolder를 리턴한다. 없으면 null을 리턴한다.
     */
    fun findViewHolderForViewType(vararg viewHolderTypes: Int): RecyclerView.ViewHolder? {
        if (itemCount > 0) {
            for (i in 0 until itemCount) {
                val holder = recyclerView
                        ?.findViewHolderForAdapterPosition(i)
                if (holder != null) {
                    val viewTypeInd = getItemViewType(i)
                    if (viewHolderTypes.contains(viewTypeInd)) {
                        return holder
                    }
                }
            }
        }
        return null
    }

}

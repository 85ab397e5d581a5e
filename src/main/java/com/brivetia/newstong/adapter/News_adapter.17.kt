package com.brivetia.newstong.adapter

import android.app.AlertDialog
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jay.widget.StickyHeaders
import com.brivetia.newstong.R
import com.brivetia.newstong.dto.News_data
import com.brivetia.newstong.event.News_EventBus
import com.brivetia.newstong.util.New_Utils
import java.util.ArrayList

class News_adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaders, StickyHeaders.ViewSetup {
    val TAG: String = News_adapter::class.java.simpleName

    /** 화면 구성 **/
    val NEWSBOOK_ONEMEDIA = 1
    val NEWSBOOK_HEADLINE = 2
    val NEWSBOOK_BLANK = 3

    private var news_data: ArrayList<News_data>? = null

     override fun getItemViewType(position: Int): Int {
        var profile: Int

        try {
            // The blank type is returned for the index one past the last item, so the item count
            // is expected to be the list size plus one for a bottom spacer. A null list throws
            // here and falls back to the one-media type.
            profile = if (position == news_data!!.size) {
                NEWSBOOK_BLANK // 하단 여백 (블랭크 레이아웃)
            } else if (news_data!![position].type.equals("L") || news_data!![position].type.equals("IL")) {
                NEWSBOOK_HEADLINE // 피드 레이아웃(좌측, 우측)
            } else {
                NEWSBOOK_ONEMEDIA // 기본 (one media)
            }
        } catch (e: Exception) {
            Log.e(TAG, "getItemViewType() error => " + e.message)

            profile = NEWSBOOK_ONEMEDIA
        }

        return profile
    }

    inner class Newsbook_ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var cl_total_newsbook: ConstraintLayout? = null
        var textView_title_newsbook: TextView? = null
        var textView_name_newsbook: TextView? = null
        var textView_news_time_newsbook: TextView? = null
        var imageView_info_menu: ImageView? = null
        var imageView_Photo_newsbook: ImageView? = null
        var imageView_press: ImageView? = null
        var tv_cost: TextView? = null

        init {
            cl_total_newsbook = view.findViewById<View>(R.id.cl_total_newsbook) as ConstraintLayout
            textView_title_newsbook = view.findViewById<View>(R.id.textView_title_newsbook) as TextView
            textView_name_newsbook = view.findViewById<View>(R.id.textView_name_newsbook) as TextView
            textView_news_time_newsbook = view.findViewById<View>(R.id.textView_news_time_newsbook) as TextView
            imageView_info_menu = view.findViewById<View>(R.id.imageView_info_menu) as ImageView
            imageView_Photo_newsbook = view.findViewById<View>(R.id.imageView_Photo_newsbook) as ImageView
            imageView_press = view.findViewById<View>(R.id.imageView_press) as ImageView
            tv_cost = view.findViewById<View>(R.id.tv_cost) as TextView
        }

        fun bindView(position: Int) {
            try {
                // Every step below sits inside one try, so a failure anywhere is only logged and
                // leaves the remaining views as they were before this bind.
                val news_data = news_data!![position]
                val requestOptions_bitmap = RequestOptions()
                requestOptions_bitmap.placeholder(R.drawable.default_5)
                // Holders are recycled, so the photo is made visible again before the image check
                // below may hide it.
                imageView_Photo_newsbook!!.setVisibility(View.VISIBLE)

                // A missing newsbook is reported on the bus with a false result. Binding still
                // goes on, and the accesses that follow end in the catch at the bottom.
                if (news_data.getNewsbook() == null) {
                    val `data` = News_EventBus.TopicData()
                    `data`.setResult(false)
                    bus.post(`data`)
                }

                var type = news_data.getNewsbook().getPayCheck()
                // Only a pay check of exactly "1" shows the cost label. Null or any other value
                // hides it.
                if (type != null) {
                    if (type.equals("1")) {
                        tv_cost!!.setVisibility(View.VISIBLE)
                    } else {
                        tv_cost!!.setVisibility(View.GONE)
                    }
                } else {
                    tv_cost!!.setVisibility(View.GONE)
                }

                // Only the first image is shown. A null list, an empty list or an empty first URL
                // hides the photo instead of loading it.
                if (news_data.getNewsbook().getNewsTongImageList() == null || news_data.getNewsbook().getNewsTongImageList().size <= 0 ||
                        TextUtils.isEmpty(news_data.getNewsbook().getNewsTongImageList().get(0).getImageUrl())) {

                    imageView_Photo_newsbook!!.setVisibility(View.GONE)
                } else {
                    imageView_Photo_newsbook!!.setVisibility(View.VISIBLE)
                    Glide.with(mContext!!).setDefaultRequestOptions(requestOptions_bitmap).asBitmap().load(news_data.getNewsbook().getNewsTongImageList().get(0).getImageUrl()).into(imageView_Photo_newsbook!!)
                }

                textView_title_newsbook!!.setText(news_data.getNewsbook().getTitle())
                // The publish time passes through three steps here before it is shown as elapsed
                // time.
                textView_news_time_newsbook!!.setText(New_Utils.getTimeAgo(New_Utils.Change_Millis(New_Utils.News_Content_newsbook(mContext!!, news_data.getNewsbook().getPubDateTime(), "", false).toString())))

                // From here on, type holds the alliance name. It is no longer the pay check.
                type = news_data!!.getNewsbook().getAlliance()

                // The author name is used only when there is no alliance name and the author is
                // not empty. Otherwise the press logo path below is taken.
                if (TextUtils.isEmpty(news_data.getNewsbook().getAlliance()) && !TextUtils.isEmpty(news_data.getNewsbook().getAuthor())) {
                    imageView_press!!.setVisibility(View.GONE)
                    textView_name_newsbook!!.setVisibility(View.VISIBLE)
                    textView_name_newsbook!!.setText(news_data.getNewsbook().getAuthor())
                } else {
                    imageView_press!!.setVisibility(View.VISIBLE)
                    textView_name_newsbook!!.setVisibility(View.GONE)

                    // Each known alliance sequence has its own press logo. Sequence 19 has no logo
                    // and shows the alliance name as text when one is present.
                    if (news_data.getNewsbook().getAllianceSeq() == 1) {
                        imageView_press!!.setBackgroundResource(R.drawable.press_logo_14)
                    } else if (news_data.getNewsbook().getAllianceSeq() == 2) {
                        imageView_press!!.setBackgroundResource(R.drawable.press_logo_07)
                    } else if (news_data.getNewsbook().getAllianceSeq() == 3) {
                        imageView_press!!.setBackgroundResource(R.drawable.press_logo_12)
                    } else if (news_data.getNewsbook().getAllianceSeq() == 8) {
                        imageView_press!!.setBackgroundResource(R.drawable.press_logo_01)
                    } else if (news_data.getNewsbook().getAllianceSeq() == 9) {
                        imageView_press!!.setBackgroundResource(R.drawable.press_logo_06)
                    } else if (news_data.getNewsbook().getAllianceSeq() == 10) {
                        imageView_press!!.setBackgroundResource(R.drawable.press_logo_05)
                    } else if (news_data.getNewsbook().getAllianceSeq() == 11) {
                        imageView_press!!.setBackgroundResource(R.drawable.press_logo_02)
                    } else if (news_data.getNewsbook().getAllianceSeq() == 12) {
                        imageView_press!!.setBackgroundResource(R.drawable.press_logo_13)
                    } else if (news_data.getNewsbook().getAllianceSeq() == 15) {
                        imageView_press!!.setBackgroundResource(R.drawable.press_logo_08)
                    } else if (news_data.getNewsbook().getAllianceSeq() == 18) {
                        imageView_press!!.setBackgroundResource(R.drawable.press_logo_11)
                    } else if (news_data.getNewsbook().getAllianceSeq() == 19) {
                        if (type != null) { //제휴사명
                            imageView_press!!.setVisibility(View.GONE)
                            textView_name_newsbook!!.setVisibility(View.VISIBLE)
                            textView_name_newsbook!!.setText(type)
                        }
                    } else if (news_data.getNewsbook().getAllianceSeq() == 20) {
                        imageView_press!!.setBackgroundResource(R.drawable.press_logo_15)
                    } else if (news_data.getNewsbook().getAllianceSeq() == 21) {
                        imageView_press!!.setBackgroundResource(R.drawable.press_logo_03)
                    } else if (news_data.getNewsbook().getAllianceSeq() == 22) {
                        imageView_press!!.setBackgroundResource(R.drawable.press_logo_04)
                    } else if (news_data.getNewsbook().getAllianceSeq() == 23) {
                        imageView_press!!.setBackgroundResource(R.drawable.press_logo_10)
                    } else if (news_data.getNewsbook().getAllianceSeq() == 24) {
                        imageView_press!!.setBackgroundResource(R.drawable.press_logo_09)
                    } else { //제휴사가 아닌경우

                        if (news_data.getNewsbook().getWriterName() != null) { //기자명
                            imageView_press!!.setVisibility(View.GONE)
                            textView_name_newsbook!!.setVisibility(View.VISIBLE)
                            textView_name_newsbook!!.setText(news_data.getNewsbook().getWriterName())
                        }

                        if (type != null) { //제휴사명
                            imageView_press!!.setVisibility(View.GONE)
                            textView_name_newsbook!!.setVisibility(View.VISIBLE)
                            textView_name_newsbook!!.setText(type)
                        }
                    }

                }

                // The menu is hidden when there is a writer name other than "MY 뉴스북". A null
                // writer name leaves it as it was.
                if (news_data!!.getNewsbook().getWriterName() != null && news_data!!.getNewsbook().getWriterName() != "MY 뉴스북") {
                    imageView_info_menu!!.setVisibility(View.GONE)
                }

                // Listeners are set again on every bind, so the menu below acts on the item now
                // bound to this holder and not the one it was first created for.
                cl_total_newsbook!!.setOnClickListener(newsbook_oneMedia_onClickListener)

                imageView_info_menu!!.setOnClickListener(View.OnClickListener { view ->
                    if (news_data.getNewsbook().getMyWriting().equals("Y")) { //작성한글이면

                        if (news_data.getNewsbook().getViewAll().equals("Y")) { //전체공개 이면
                            // The menu item positions match the when branches below. The last
                            // item, "취소", has no branch and only closes the dialog.
                            val items = arrayOf<CharSequence>("삭제", "수정", "비공개(나만보기)", "취소")
                            val builder = AlertDialog.Builder(mContext!!)
                            builder.setItems(items) { dialog, item ->
                                when(item) {
                                    0 -> Delete_Article(news_data.getNewsbook().getSeq())
                                    1 -> moveWriteWeb(news_data.getNewsbook().getSeq())
                                    // Choosing this on a public article sends "self", which makes
                                    // it private.
                                    2 -> View_Article(news_data.getNewsbook().getSeq(), "self")
                                }
                            }
                            builder.show()
                        } else { //나만보기면
                            val items = arrayOf<CharSequence>("삭제", "수정", "전체공개", "취소")
                            val builder = AlertDialog.Builder(mContext!!)
                            builder.setItems(items) { dialog, item ->
                                when (item) {
                                    0 -> Delete_Article(news_data.getNewsbook().getSeq())
                                    1 -> moveWriteWeb(news_data.getNewsbook().getSeq())
                                    // Choosing this on a private article sends "all", which makes
                                    // it public again.
                                    2 -> View_Article(news_data.getNewsbook().getSeq(), "all")
                                }
                            }
                            builder.show()
                        }

                    } else if (news_data.getNewsbook().getMyWriting().equals("N")) { //작성한글이 아니면
                        // Position 1, "취소", has no branch and only closes the dialog.
                        val items = arrayOf<CharSequence>("스크랩 삭제", "취소")
                        val builder = AlertDialog.Builder(mContext!!)
                        builder.setItems(items) { dialog, item ->
                            when (item) {
                                0 -> Delete_scrap(news_data.getNewsbook().getSeq())
                            }
                        }
                        builder.show()
                    }
                })

            } catch (e: Exception) {
                Log.e(TAG, "Newsbook_ViewHolder() error => " + e.message)
            }
        }
    }

    inner class Newsbook_Headline_ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private var ll_total_headline: LinearLayout? = null                             //전체 레이아웃
        private var ll_content_total_headline: LinearLayout? = null                     //전체 레이아웃 (left, right)
        private var ll_imageView_Photo_headline: LinearLayout? = null                   //프로필 사진
        private var linearLayout_Back_headline: LinearLayout? = null                    //이미지 배경 레이아웃
        private var imageView_Photo_headline: ImageView? = null                         //프로필 사진
        private var textView_Title_headline: TextView? = null                           //제목
        private var textView_Time_headline: TextView? = null                            //작성된 시간, 제목
        private var textView_news_bottom_headline: ImageView? = null                    //뉴스 하단 프레스 (아이콘)
        private var textView_news_bottom_name_headline: TextView? = null                //뉴스 하단 프레스 (이름)
        private var textView_news_Time_headline: TextView? = null                       //뉴스 하단 경과 시간
        private var tv_cost: TextView? = null                                           //구매했는지 여부 (레이아웃)
        private var ll_bottom_headline: LinearLayout? = null                            //뉴스 하단 프레스, 시간 (레이아웃)
        private var ll_reply_headline: LinearLayout? = null
        private var tv_count_headline: TextView? = null                                 //추천,댓글 수
        private var iv_count_headline: ImageView? = null                                //추천 (아이콘)
        private var iv_info_reply_headline: ImageView? = null
        private var iv_recommend_headline: ImageView? = null                            //추천 (아이콘)
        private var tv_info_reply_count_headline: TextView? = null


    }

    /**
     * Used for the trailing spacer row at position == size, so it has nothing to bind.
     */
    inner class Newsbook_Blank_ViewHolder(view: View?) : RecyclerView.ViewHolder(view!!) {
        fun bindView(position: Int) {

        }
    }

}

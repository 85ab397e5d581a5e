package com.brivetia.newstong.adapter

import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jay.widget.StickyHeaders
import com.brivetia.newstong.R
import com.brivetia.newstong.dto.News_data
import com.brivetia.newstong.event.News_EventBus
import com.brivetia.newstong.util.New_Utils
import java.util.ArrayList

/**
 * The adapter implements StickyHeaders and its ViewSetup callbacks alongside the normal
 * RecyclerView adapter role.
 */
class News_adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaders, StickyHeaders.ViewSetup {
    private val TAG: String

    /**
     * Rows bind from this list by position. A null list makes bindView throw into its catch.
     */
    var news_data: ArrayList<News_data>? = null
    /**
     * The popular-category rank is computed from the size difference between this list and
     * news_data.
     */
    private var news_data_saved: ArrayList<News_data>? = null


    /**
     * Inner class so bindView can read adapter state: news_data, news_data_saved, cate_Name,
     * mContext and bus.
     */
    inner class Newsbook_Headline_ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        /**
         * All view fields start null. bindView dereferences them with !!, so they must be assigned
         * before any bind, or the catch ends the bind.
         */
        private var ll_total_headline: LinearLayout? = null
        private var ll_imageView_Photo_headline: LinearLayout? = null
        private var ll_reply_headline: LinearLayout? = null

        private var imageView_Photo_headline: ImageView? = null
        private var textView_Title_headline: TextView? = null
        private var textView_Time_headline: TextView? = null
        private var tv_count_headline: TextView? = null
        private var tv_info_reply_count_headline: TextView? = null
        private var iv_info_reply_headline: ImageView? = null
        private var iv_recommend_headline: ImageView? = null
        private var linearLayout_Back_headline: LinearLayout? = null
        private var textView_news_Time_headline: TextView? = null
        private var textView_news_bottom_headline: ImageView? = null
        private var textView_news_bottom_name_headline: TextView? = null
        private var tv_cost: TextView? = null


        fun bindView(position: Int) {
            // Any exception, such as a null view, a null headline or an out-of-range position, is
            // caught here. The row then keeps whatever the recycled holder showed for the steps
            // not yet reached.
            try {
                // This local shadows the adapter's news_data property. Adapter-level reads below
                // need the this@News_adapter qualifier.
                val news_data = news_data!![position]
                //유무료 체크
                if(news_data.payCheck != null) {
                    // Only the exact string "1" shows the cost label. A null or any other value
                    // hides it, and the visibility is set on every bind so recycled rows do not
                    // keep a stale state.
                    if(news_data.payCheck.equals("1")) tv_cost!!.visibility = View.VISIBLE
                    else tv_cost!!.visibility = View.GONE
                }else tv_cost!!.visibility = View.GONE


                // The placeholder shows while Glide loads. It is applied only in the branch that
                // has an image URL.
                val options = RequestOptions()
                options.placeholder(R.drawable.default_5)


                // This is reset on every bind because holders are recycled. The whole photo area
                // can still be hidden by ll_imageView_Photo_headline below.
                imageView_Photo_headline!!.visibility = View.VISIBLE

                //브리핑 카테고리가 아니고
                if (cate_Name != "브리핑" && cate_Name != "지난 브리핑") {
                    //인기 카테고리면 순번 보여줌
                    if(cate_Name == "인기") {
                        // Rank continues across the full saved list rather than restarting at 1.
                        // For example, with 30 saved items, 10 currently in news_data and position
                        // 0, the rank is 30 - 10 + 0 + 1 = 21. The this@News_adapter qualifier is
                        // needed because the local news_data shadows the adapter property. If
                        // news_data_saved is null, this throws and the catch below ends the bind.
                        val index = news_data_saved!!.size - this@News_adapter.news_data!!.size + position + 1

                        tv_count_headline!!.text = "$index"
                        tv_count_headline!!.setBackgroundColor(ContextCompat.getColor(mContext, R.color.popular_background))
                        tv_count_headline!!.visibility = View.VISIBLE
                    } else {
                        // This is hidden explicitly so that a recycled holder from the popular
                        // category does not keep its number.
                        tv_count_headline!!.visibility = View.GONE
                    }
                }else{
                    //브리핑이면 순위 보여줌
                    val index = news_data.newsbookHeadline!!.ranking
                    // Briefing rows show the server-supplied ranking instead of a position-derived
                    // number, with a different background colour.
                    tv_count_headline!!.text = "$index"
                    tv_count_headline!!.setBackgroundColor(ContextCompat.getColor(mContext, R.color.briefing_background))
                    tv_count_headline!!.visibility = View.VISIBLE
                }

                //header 체크
                    if(news_data.newsbookHeadline == null) {
                        // When newsbookHeadline is null, the event is posted with result false and
                        // binding then stops at the next newsbookHeadline!!, which the catch logs.
                        // In the briefing categories the ranking lookup above throws first, so the
                        // event is not posted there.
                        val evnet = News_EventBus.TopicData()
                        evnet.result = false
                        bus.post(evnet)
                    }


                // Only the exact value "Y" shows the recommend icon. The reply icon and count are
                // made visible in both branches.
                if (news_data.newsbookHeadline!!.recommend == "Y") {
                    iv_info_reply_headline!!.visibility = View.VISIBLE
                    tv_info_reply_count_headline!!.visibility = View.VISIBLE
                    iv_recommend_headline!!.visibility = View.VISIBLE
                } else {
                    iv_info_reply_headline!!.visibility = View.VISIBLE
                    tv_info_reply_count_headline!!.visibility = View.VISIBLE
                    iv_recommend_headline!!.visibility = View.GONE
                }

                textView_Time_headline!!.text = New_Utils.getTimeAgo(
                    New_Utils.Change_Millis(news_data.newsbookHeadline!!.pubDateTime)
                )


                // An image is used only when the list exists, is non-empty and its first URL is
                // non-empty. Only the first image is ever loaded.
                if (news_data.newsbookHeadline!!.newsTongImageList != null && news_data.newsbookHeadline!!.newsTongImageList!!.size > 0 && !TextUtils.isEmpty(
                        news_data.newsbookHeadline!!.newsTongImageList!![0].imageUrl
                    )
                ) {

                    // Load image url in imageView_Photo_headline using Glide
                    Glide.with(mContext)
                        .setDefaultRequestOptions(options)
                        .asBitmap()
                        .load(news_data.newsbookHeadline!!.newsTongImageList!![0].imageUrl)
                        .into(imageView_Photo_headline!!)

                    ll_imageView_Photo_headline!!.visibility = View.VISIBLE


                    //(뉴스톡 제목)
                    textView_Title_headline!!.text = New_Utils.News_Content_newsbook(
                        mContext, news_data.newsbookHeadline!!.title, "", false
                    )
                    // Titles with an image get 3 lines, while the no-image branch gets 6 and
                    // passes true instead of false to News_Content_newsbook.
                    textView_Title_headline!!.setLines(3)
                    // The ARGB string has alpha 0x8C (140 of 255), giving a partly transparent
                    // white behind the text.
                    linearLayout_Back_headline!!.setBackgroundColor(Color.parseColor("#8cffffff"))
                    // Unlike the time set above, pubDateTime is passed through
                    // News_Content_newsbook and toString before conversion to millis.
                    textView_news_Time_headline!!.text = New_Utils.getTimeAgo(
                        New_Utils.Change_Millis(New_Utils.News_Content_newsbook(
                            mContext,
                            news_data.newsbookHeadline!!.pubDateTime,
                            "",
                            false
                        ).toString())
                    )


                    //alliance가 비어 있고 author가 있으면 작성자 이름을 보여준다.
                    if ((TextUtils.isEmpty(news_data.newsbookHeadline!!.alliance)) && !TextUtils.isEmpty(
                            news_data.newsbookHeadline!!.author
                        )
                    ) {

                        //하단 사명 여기서 처리
                        textView_news_bottom_headline!!.visibility = View.GONE
                        // The author's name replaces the logo only when alliance is empty and
                        // author is non-empty. In every other case the alliance branch below
                        // decides.
                        textView_news_bottom_name_headline!!.visibility = View.VISIBLE
                        textView_news_bottom_name_headline!!.text =
                            news_data.newsbookHeadline!!.author

                    } else {


                        // By default the logo view is shown and the name view hidden. The seq-19
                        // branch and the final else reverse this to show the alliance name
                        // instead.
                        textView_news_bottom_headline!!.visibility = View.VISIBLE
                        textView_news_bottom_name_headline!!.visibility = View.GONE

                        val alliance = news_data.newsbookHeadline!!.alliance

                        //하단 사 처리
                        if (news_data.newsbookHeadline!!.allianceSeq == 1) {
                            // Only allianceSeq 1-3, 8-12, 15, 18 and 20-24 map to a logo. Sequence
                            // 19 and every other value fall back to showing the alliance text.
                            textView_news_bottom_headline!!.setBackgroundResource(R.drawable.press_logo_14)
                        } else if (news_data.newsbookHeadline!!.allianceSeq == 2) {
                            textView_news_bottom_headline!!.setBackgroundResource(R.drawable.press_logo_07)
                        } else if (news_data.newsbookHeadline!!.allianceSeq == 3) {
                            textView_news_bottom_headline!!.setBackgroundResource(R.drawable.press_logo_12)
                        } else if (news_data.newsbookHeadline!!.allianceSeq == 8) {
                            textView_news_bottom_headline!!.setBackgroundResource(R.drawable.press_logo_01)
                        } else if (news_data.newsbookHeadline!!.allianceSeq == 9) {
                            textView_news_bottom_headline!!.setBackgroundResource(R.drawable.press_logo_06)
                        } else if (news_data.newsbookHeadline!!.allianceSeq == 10) {
                            textView_news_bottom_headline!!.setBackgroundResource(R.drawable.press_logo_05)
                        } else if (news_data.newsbookHeadline!!.allianceSeq == 11) {
                            textView_news_bottom_headline!!.setBackgroundResource(R.drawable.press_logo_02)
                        } else if (news_data.newsbookHeadline!!.allianceSeq == 12) {
                            textView_news_bottom_headline!!.setBackgroundResource(R.drawable.press_logo_13)
                        } else if (news_data.newsbookHeadline!!.allianceSeq == 15) {
                            textView_news_bottom_headline!!.setBackgroundResource(R.drawable.press_logo_08)
                        } else if (news_data.newsbookHeadline!!.allianceSeq == 18) {
                            textView_news_bottom_headline!!.setBackgroundResource(R.drawable.press_logo_11)
                        } else if (news_data.newsbookHeadline!!.allianceSeq == 19) {
                            textView_news_bottom_headline!!.visibility = View.GONE
                            textView_news_bottom_name_headline!!.visibility = View.VISIBLE
                            textView_news_bottom_name_headline!!.text = alliance
                        } else if (news_data.newsbookHeadline!!.allianceSeq == 20) {
                            textView_news_bottom_headline!!.setBackgroundResource(R.drawable.press_logo_15)

                            // This runs before the reply-count step. That step sets this row
                            // visible again whenever commentCnt is non-zero, so for allianceSeq 20
                            // the hide only holds when the count is zero.
                            ll_reply_headline!!.visibility = View.GONE
                        } else if (news_data.newsbookHeadline!!.allianceSeq == 21) {
                            textView_news_bottom_headline!!.setBackgroundResource(R.drawable.press_logo_03)
                        } else if (news_data.newsbookHeadline!!.allianceSeq == 22) {
                            textView_news_bottom_headline!!.setBackgroundResource(R.drawable.press_logo_04)
                        } else if (news_data.newsbookHeadline!!.allianceSeq == 23) {
                            textView_news_bottom_headline!!.setBackgroundResource(R.drawable.press_logo_10)
                        } else if (news_data.newsbookHeadline!!.allianceSeq == 24) {
                            textView_news_bottom_headline!!.setBackgroundResource(R.drawable.press_logo_09)
                        } else {
                            //디폴트
                            textView_news_bottom_headline!!.visibility = View.GONE
                            textView_news_bottom_name_headline!!.visibility = View.VISIBLE
                            textView_news_bottom_name_headline!!.text = alliance
                        }
                    }

                    val replycount = news_data.newsbookHeadline!!.commentCnt
                    // Only zero hides the reply row. Any other value, negatives included, is shown
                    // as a number.
                    if (replycount != 0) {
                        ll_reply_headline!!.visibility = View.VISIBLE

                        // Counts above 9999 show exactly "9999" with no suffix, so 12345 displays
                        // as 9999.
                        if (replycount > 9999)
                            tv_info_reply_count_headline!!.text = "9999"
                        else
                            tv_info_reply_count_headline!!.text = "$replycount"
                        iv_info_reply_headline!!.setBackgroundResource(R.drawable.m_reply_f)
                    } else {
                        ll_reply_headline!!.visibility = View.GONE
                    }


                } else {
                    //이미지가 없으면 이미지 영역을 숨김

                    ll_imageView_Photo_headline!!.visibility = View.GONE


                    //(뉴스톡 제목)
                    textView_Title_headline!!.text = New_Utils.News_Content_newsbook(
                        mContext, news_data.newsbookHeadline!!.title, "", true
                    )
                    // This is twice the line count of the image branch, because the photo area is
                    // hidden here.
                    textView_Title_headline!!.setLines(6)
                    linearLayout_Back_headline!!.setBackgroundColor(Color.parseColor("#8cffffff"))
                    textView_news_Time_headline!!.text = New_Utils.getTimeAgo(
                        New_Utils.Change_Millis(New_Utils.News_Content_newsbook(
                            mContext,
                            news_data.newsbookHeadline!!.pubDateTime,
                            "",
                            false
                        ).toString())
                    )

                    //alliance가 비어 있고 author가 있으면 작성자 이름을 보여준다.
                    if ((TextUtils.isEmpty(news_data.newsbookHeadline!!.alliance)) && !TextUtils.isEmpty(
                            news_data.newsbookHeadline!!.author
                        )
                    ) {

                        //하단 사명 여기서 처리
                        textView_news_bottom_headline!!.visibility = View.GONE
                        textView_news_bottom_name_headline!!.visibility = View.VISIBLE
                        textView_news_bottom_name_headline!!.text =
                            news_data.newsbookHeadline!!.author

                    } else {


                        textView_news_bottom_headline!!.visibility = View.VISIBLE
                        textView_news_bottom_name_headline!!.visibility = View.GONE

                        val alliance = news_data.newsbookHeadline!!.alliance

                        //하단 사 처리
                        if (news_data.newsbookHeadline!!.allianceSeq == 1) {
                            textView_news_bottom_headline!!.setBackgroundResource(R.drawable.press_logo_14)
                        } else if (news_data.newsbookHeadline!!.allianceSeq == 2) {
                            textView_news_bottom_headline!!.setBackgroundResource(R.drawable.press_logo_07)
                        } else if (news_data.newsbookHeadline!!.allianceSeq == 3) {
                            textView_news_bottom_headline!!.setBackgroundResource(R.drawable.press_logo_12)
                        } else if (news_data.newsbookHeadline!!.allianceSeq == 8) {
                            textView_news_bottom_headline!!.setBackgroundResource(R.drawable.press_logo_01)
                        } else if (news_data.newsbookHeadline!!.allianceSeq == 9) {
                            textView_news_bottom_headline!!.setBackgroundResource(R.drawable.press_logo_06)
                        } else if (news_data.newsbookHeadline!!.allianceSeq == 10) {
                            textView_news_bottom_headline!!.setBackgroundResource(R.drawable.press_logo_05)
                        } else if (news_data.newsbookHeadline!!.allianceSeq == 11) {
                            textView_news_bottom_headline!!.setBackgroundResource(R.drawable.press_logo_02)
                        } else if (news_data.newsbookHeadline!!.allianceSeq == 12) {
                            textView_news_bottom_headline!!.setBackgroundResource(R.drawable.press_logo_13)
                        } else if (news_data.newsbookHeadline!!.allianceSeq == 15) {
                            textView_news_bottom_headline!!.setBackgroundResource(R.drawable.press_logo_08)
                        } else if (news_data.newsbookHeadline!!.allianceSeq == 18) {
                            textView_news_bottom_headline!!.setBackgroundResource(R.drawable.press_logo_11)
                        } else if (news_data.newsbookHeadline!!.allianceSeq == 19) {
                            textView_news_bottom_headline!!.visibility = View.GONE
                            textView_news_bottom_name_headline!!.visibility = View.VISIBLE
                            textView_news_bottom_name_headline!!.text = alliance
                        } else if (news_data.newsbookHeadline!!.allianceSeq == 20) {
                            textView_news_bottom_headline!!.setBackgroundResource(R.drawable.press_logo_15)

                            ll_reply_headline!!.visibility = View.GONE
                        } else if (news_data.newsbookHeadline!!.allianceSeq == 21) {
                            textView_news_bottom_headline!!.setBackgroundResource(R.drawable.press_logo_03)
                        } else if (news_data.newsbookHeadline!!.allianceSeq == 22) {
                            textView_news_bottom_headline!!.setBackgroundResource(R.drawable.press_logo_04)
                        } else if (news_data.newsbookHeadline!!.allianceSeq == 23) {
                            textView_news_bottom_headline!!.setBackgroundResource(R.drawable.press_logo_10)
                        } else if (news_data.newsbookHeadline!!.allianceSeq == 24) {
                            textView_news_bottom_headline!!.setBackgroundResource(R.drawable.press_logo_09)
                        } else {
                            //디폴트
                            textView_news_bottom_headline!!.visibility = View.GONE
                            textView_news_bottom_name_headline!!.visibility = View.VISIBLE
                            textView_news_bottom_name_headline!!.text = alliance
                        }
                    }

                    val replycount = news_data.newsbookHeadline!!.commentCnt
                    if (replycount != 0) {
                        ll_reply_headline!!.visibility = View.VISIBLE

                        if (replycount > 9999)
                            tv_info_reply_count_headline!!.text = "9999"
                        else
                            tv_info_reply_count_headline!!.text = "$replycount"
                        iv_info_reply_headline!!.setBackgroundResource(R.drawable.m_reply_f)
                    } else {
                        ll_reply_headline!!.visibility = View.GONE
                    }

                }


                // The listener is re-set on every bind. The same adapter-level listener serves all
                // headline rows.
                ll_total_headline!!.setOnClickListener(headline_onClickListener)
            }catch (e: Exception){
                // Only the message is logged, not the stack trace, and the row is left partly
                // bound.
                Log.e(TAG, "Newsbook_Headline_ViewHolder() error => ${e.message}")
            }
        }
    }
}

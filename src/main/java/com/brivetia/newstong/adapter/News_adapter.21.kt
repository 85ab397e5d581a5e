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
import com.brivetia.newstong.util.New_Utils.Change_Millis
import com.brivetia.newstong.util.New_Utils.News_Content_newsbook
import com.brivetia.newstong.util.New_Utils.getTimeAgo
import java.util.ArrayList

/**
 * Adapter whose rows each show two newsbook cards side by side, a left one and a right one, taken
 * from one News_data entry. It also implements the StickyHeaders interfaces from the
 * sticky-headers library.
 */
class News_adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaders, StickyHeaders.ViewSetup {
    private val TAG: String

    var news_data: ArrayList<News_data>? = null
    /**
     * Read only by the popular-category rank formula, where the difference in size between this
     * list and news_data shifts the numbering.
     */
    private var news_data_saved: ArrayList<News_data>? = null

    /**
     * Binds one row of two cards. Every view is found once in init and then set again on each
     * bind. Views are recycled, so any property a branch sets must also be set by the other
     * branches, or the value from an earlier row stays on screen.
     */
    inner class Newsbook_Photo_ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private lateinit var textView_news_bottom_left: ImageView
        private lateinit var textView_news_bottom_name_left: TextView
        private lateinit var tv_info_reply_count_left: TextView
        private lateinit var iv_info_reply_left: ImageView
        private lateinit var textView_news_Time_left: TextView
        private lateinit var ll_reply_left: LinearLayout
        private lateinit var textView_news_bottom_right: ImageView
        private lateinit var textView_news_bottom_name_right: TextView
        private lateinit var tv_info_reply_count_right: TextView
        private lateinit var iv_info_reply_right: ImageView
        private lateinit var textView_news_Time_right: TextView
        private lateinit var ll_reply_right: LinearLayout
        private lateinit var ll_total_left: LinearLayout
        private lateinit var ll_imageView_Photo_left: LinearLayout
        private lateinit var linearLayout_Back_left: LinearLayout
        private lateinit var imageView_Photo_left: ImageView
        private lateinit var textView_Title_left: TextView
        private lateinit var textView_Time_left: TextView
        private lateinit var tv_count_left: TextView
        private lateinit var tv_count_right: TextView
        private lateinit var tv_cost_left: TextView
        private lateinit var tv_cost_right: TextView
        private lateinit var iv_recommend_left: ImageView
        private lateinit var iv_recommend_right: ImageView

        private lateinit var tv_nft_sale_left: TextView
        private lateinit var tv_nft_sale_right: TextView

        private lateinit var ll_total_right: LinearLayout
        private lateinit var ll_imageView_Photo_right: LinearLayout
        private lateinit var linearLayout_Back_right: LinearLayout
        private lateinit var imageView_Photo_right: ImageView
        private lateinit var textView_Title_right: TextView
        private lateinit var textView_Time_right: TextView

        private lateinit var ll_nft_ttcoin_left: LinearLayout
        lateinit var tv_nft_ttcoincnt_left: TextView

        lateinit var ll_nft_ttcoin_right: LinearLayout
        lateinit var tv_nft_ttcoincnt_right: TextView


        /**
         * The whole bind runs inside one try block. If any step throws, such as a null list, an
         * index out of range or a null right card, the rest of the row is skipped. The error
         * message is only logged, and views not yet reached keep what a previous bind gave them.
         */
        fun bindView(position: Int) {
            try {
                // Requires news_data to be set and position to be inside it. A failure here is
                // caught below like any other bind error.
                val news_data: News_data = news_data!![position]
                // A fresh options object on each bind. default_5 is shown while Glide loads the
                // card image.
                val options = RequestOptions()
                options.placeholder(R.drawable.default_5)

                imageView_Photo_left.visibility = View.VISIBLE
                imageView_Photo_right.visibility = View.VISIBLE
                // The category name is matched against these literal strings. The two names here
                // share the briefing numbering and colour. Any other name except the popular one
                // hides both rank labels.
                if (cate_Name == "브리핑" || cate_Name == "지난 브리핑") {
                    // The right label is always the left card's ranking plus one. The right card's
                    // own ranking is never read. For example, a left ranking of 7 shows "7" and
                    // "8".
                    val count_left: String = java.lang.String.valueOf(news_data.newsbookLeft.ranking)
                    val count_right: String =
                        java.lang.String.valueOf(news_data.newsbookLeft.ranking + 1)

                    tv_count_left.text = count_left
                    tv_count_right.text = count_right
                    tv_count_left.setBackgroundColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.briefing_background
                        )
                    )
                    tv_count_right.setBackgroundColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.briefing_background
                        )
                    )
                    tv_count_left.visibility = View.VISIBLE
                    tv_count_right.visibility = View.VISIBLE
                } else if (cate_Name == "인기") {
                    // Each row holds two items, so ranks advance by two per row. The difference
                    // between the saved and current list sizes adds two per missing entry, and the
                    // fixed -10 shifts the base. Example with equal sizes at position 5: 0 + 10 +
                    // 1 - 10 = 1, so that row shows "1" and "2".
                    val count_left = (news_data_saved!!.size - this@News_adapter.news_data!!.size) * 2 + (position * 2) + 1 - 10
                    val count_right = count_left + 1
                    tv_count_left.text = """$count_left"""
                    tv_count_right.text = """$count_right"""
                    tv_count_left.setBackgroundColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.popular_background
                        )
                    )
                    tv_count_right.setBackgroundColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.popular_background
                        )
                    )
                    tv_count_left.visibility = View.VISIBLE
                    tv_count_right.visibility = View.VISIBLE
                } else {
                    tv_count_left.visibility = View.GONE
                    tv_count_right.visibility = View.GONE
                }
                if (news_data.newsbookLeft == null) {
                    val data: News_EventBus.TopicData =
                        News_EventBus.TopicData()
                    data.result = false
                    bus.post(data)
                }
                // A null payCheck and any value other than "1" both hide the cost label.
                if (news_data.newsbookLeft.payCheck != null) {
                    if (news_data.newsbookLeft.payCheck == "1") {
                        tv_cost_left.visibility = View.VISIBLE
                    } else {
                        tv_cost_left.visibility = View.GONE
                    }
                } else {
                    tv_cost_left.visibility = View.GONE
                }
                // Both branches hide the left reply icon and count. The comment-count block
                // further down runs after this and shows them again when the count is nonzero.
                // That order decides what is finally visible.
                if (news_data.newsbookLeft.recommend == "Y") {
                    iv_info_reply_left.visibility = View.GONE
                    tv_info_reply_count_left.visibility = View.GONE
                    iv_recommend_left.visibility = View.VISIBLE
                } else {
                    iv_info_reply_left.visibility = View.GONE
                    tv_info_reply_count_left.visibility = View.GONE
                    iv_recommend_left.visibility = View.GONE
                }
                // equals on a nullable String gives false for null, so a missing nftSelling hides
                // the sale label.
                if (news_data.newsbookLeft.nftSelling.equals("1")) {
                    tv_nft_sale_left.visibility = View.VISIBLE
                } else {
                    tv_nft_sale_left.visibility = View.GONE
                }
                textView_Time_left.text =
                    getTimeAgo(Change_Millis(news_data.newsbookLeft.pubDateTime))
                // The text-only layout is used when the image list is null or empty, or when its
                // first URL is empty. Only the first image of the list is ever shown.
                if (news_data.newsbookLeft.newsTongImageList == null || news_data.newsbookLeft.newsTongImageList
                        .size <= 0 || TextUtils.isEmpty(news_data.newsbookLeft.newsTongImageList[0].imageUrl)
                ) {
                    ll_imageView_Photo_left.visibility = View.GONE

                    // Without an image the title gets six lines. The image layout below gets
                    // three.
                    textView_Title_left.text =
                        News_Content_newsbook(mContext, news_data.newsbookLeft.title, "", true)
                    textView_Title_left.setLines(6)
                    // ARGB colour string: alpha 0x8c (140 of 255, about 55% opaque) over white.
                    // The same value is used on every card background.
                    linearLayout_Back_left.setBackgroundColor(Color.parseColor("#8cffffff"))
                    textView_news_Time_left.text = getTimeAgo(Change_Millis(
                        News_Content_newsbook(
                            mContext,
                            news_data.newsbookLeft.pubDateTime, "", false
                        ).toString()
                    )
                    )

                    // The author's name is shown only when alliance is empty and author is not. In
                    // every other case the alliance chain below decides, including when both are
                    // empty.
                    if (TextUtils.isEmpty(news_data.newsbookLeft.alliance) && !TextUtils.isEmpty(
                            news_data.newsbookLeft
                                .author
                        )
                    ) {
                        textView_news_bottom_left.visibility = View.GONE
                        textView_news_bottom_name_left.visibility = View.VISIBLE
                        textView_news_bottom_name_left.text = news_data.newsbookLeft.author
                    } else {
                        textView_news_bottom_left.visibility = View.VISIBLE
                        textView_news_bottom_name_left.visibility = View.GONE
                        // Used as plain text for alliance 19 and for any alliance number not
                        // listed below.
                        val alliance_left: String? = news_data.newsbookLeft.alliance
                        // Maps allianceSeq to a press logo drawable. The numbers are not
                        // contiguous, and the drawable suffix does not follow the number.
                        if (news_data.newsbookLeft.allianceSeq == 1
                        ) {
                            textView_news_bottom_left.setBackgroundResource(R.drawable.press_logo_14)
                        } else if (news_data.newsbookLeft.allianceSeq == 2
                        ) {
                            textView_news_bottom_left.setBackgroundResource(R.drawable.press_logo_07)
                        } else if (news_data.newsbookLeft.allianceSeq == 3
                        ) {
                            textView_news_bottom_left.setBackgroundResource(R.drawable.press_logo_12)
                        } else if (news_data.newsbookLeft.allianceSeq == 8
                        ) {
                            textView_news_bottom_left.setBackgroundResource(R.drawable.press_logo_01)
                        } else if (news_data.newsbookLeft.allianceSeq == 9
                        ) {
                            textView_news_bottom_left.setBackgroundResource(R.drawable.press_logo_06)
                        } else if (news_data.newsbookLeft.allianceSeq == 10
                        ) {
                            textView_news_bottom_left.setBackgroundResource(R.drawable.press_logo_05)
                        } else if (news_data.newsbookLeft.allianceSeq == 11
                        ) {
                            textView_news_bottom_left.setBackgroundResource(R.drawable.press_logo_02)
                        } else if (news_data.newsbookLeft.allianceSeq == 12
                        ) {
                            textView_news_bottom_left.setBackgroundResource(R.drawable.press_logo_13)
                        } else if (news_data.newsbookLeft.allianceSeq == 15
                        ) {
                            textView_news_bottom_left.setBackgroundResource(R.drawable.press_logo_08)
                        } else if (news_data.newsbookLeft.allianceSeq == 18
                        ) {
                            textView_news_bottom_left.setBackgroundResource(R.drawable.press_logo_11)
                        } else if (news_data.newsbookLeft.allianceSeq == 19) {
                            textView_news_bottom_left.visibility = View.GONE
                            textView_news_bottom_name_left.visibility = View.VISIBLE
                            textView_news_bottom_name_left.text = alliance_left
                        } else if (news_data.newsbookLeft.allianceSeq == 20) {
                            textView_news_bottom_left.setBackgroundResource(R.drawable.press_logo_15)
                            ll_reply_left.visibility = View.GONE
                        } else if (news_data.newsbookLeft.allianceSeq == 21
                        ) {
                            textView_news_bottom_left.setBackgroundResource(R.drawable.press_logo_03)
                        } else if (news_data.newsbookLeft.allianceSeq == 22
                        ) {
                            textView_news_bottom_left.setBackgroundResource(R.drawable.press_logo_04)
                        } else if (news_data.newsbookLeft.allianceSeq == 23
                        ) {
                            textView_news_bottom_left.setBackgroundResource(R.drawable.press_logo_10)
                        } else if (news_data.newsbookLeft.allianceSeq == 24
                        ) {
                            textView_news_bottom_left.setBackgroundResource(R.drawable.press_logo_09)
                        } else {
                            textView_news_bottom_left.visibility = View.GONE
                            textView_news_bottom_name_left.visibility = View.VISIBLE
                            textView_news_bottom_name_left.text = alliance_left
                        }
                    }
                    // A count of zero hides the reply row. Any other value shows the row, icon and
                    // number.
                    val iCommentCnt: Int = news_data.newsbookLeft.commentCnt
                    if (iCommentCnt != 0) {
                        ll_reply_left.visibility = View.VISIBLE
                        tv_info_reply_count_left.visibility = View.VISIBLE
                        iv_info_reply_left.visibility = View.VISIBLE
                        // Counts above 9999 are clamped for display. For example, 12345 shows as
                        // "9999".
                        if (iCommentCnt > 9999) {
                            tv_info_reply_count_left.text = "9999"
                        } else {
                            tv_info_reply_count_left.text = java.lang.String.valueOf(iCommentCnt)
                        }
                        iv_info_reply_left.setBackgroundResource(R.drawable.m_reply_f)
                    } else {
                        ll_reply_left.visibility = View.GONE
                    }
                } else {
                    // Image layout. Apart from the image and the three-line title, it repeats the
                    // text-only branch above, so a change to either branch usually belongs in
                    // both.
                    ll_imageView_Photo_left.visibility = View.VISIBLE
                    textView_Title_left.text =
                        News_Content_newsbook(mContext, news_data.newsbookLeft.title, "", false)
                    textView_Title_left.setLines(3)
                    val str_test: String = News_Content_newsbook(
                        mContext,
                        news_data.newsbookLeft.pubDateTime, "", false
                    ).toString()
                    textView_news_Time_left.text = getTimeAgo(Change_Millis(str_test))
                    // The request is tied to mContext. The URL is the same first-image URL that
                    // the check above found non-empty.
                    Glide.with(mContext).setDefaultRequestOptions(options).asBitmap().load(
                        news_data
                            .newsbookLeft.newsTongImageList[0].imageUrl
                    )
                        .into(imageView_Photo_left)
                    linearLayout_Back_left.setBackgroundColor(Color.parseColor("#8cffffff"))

                    if (TextUtils.isEmpty(news_data.newsbookLeft.alliance) && !TextUtils.isEmpty(
                            news_data.newsbookLeft
                                .author
                        )
                    ) {
                        textView_news_bottom_left.visibility = View.GONE
                        textView_news_bottom_name_left.visibility = View.VISIBLE
                        textView_news_bottom_name_left.text = news_data.newsbookLeft.author
                    } else {
                        textView_news_bottom_left.visibility = View.VISIBLE
                        textView_news_bottom_name_left.visibility = View.GONE
                        // Same alliance-to-logo mapping as in the text-only branch. The two chains
                        // must stay in step.
                        val alliance_left: String? = news_data.newsbookLeft.alliance
                        if (news_data.newsbookLeft.allianceSeq == 1) {
                            textView_news_bottom_left.setBackgroundResource(R.drawable.press_logo_14)
                        } else if (news_data.newsbookLeft.allianceSeq == 2) {
                            textView_news_bottom_left.setBackgroundResource(R.drawable.press_logo_07)
                        } else if (news_data.newsbookLeft.allianceSeq == 3
                        ) {
                            textView_news_bottom_left.setBackgroundResource(R.drawable.press_logo_12)
                        } else if (news_data.newsbookLeft.allianceSeq == 8
                        ) {
                            textView_news_bottom_left.setBackgroundResource(R.drawable.press_logo_01)
                        } else if (news_data.newsbookLeft.allianceSeq == 9
                        ) {
                            textView_news_bottom_left.setBackgroundResource(R.drawable.press_logo_06)
                        } else if (news_data.newsbookLeft.allianceSeq == 10
                        ) {
                            textView_news_bottom_left.setBackgroundResource(R.drawable.press_logo_05)
                        } else if (news_data.newsbookLeft.allianceSeq == 11
                        ) {
                            textView_news_bottom_left.setBackgroundResource(R.drawable.press_logo_02)
                        } else if (news_data.newsbookLeft.allianceSeq == 12
                        ) {
                            textView_news_bottom_left.setBackgroundResource(R.drawable.press_logo_13)
                        } else if (news_data.newsbookLeft.allianceSeq == 15
                        ) {
                            textView_news_bottom_left.setBackgroundResource(R.drawable.press_logo_08)
                        } else if (news_data.newsbookLeft.allianceSeq == 18
                        ) {
                            textView_news_bottom_left.setBackgroundResource(R.drawable.press_logo_11)
                        } else if (news_data.newsbookLeft.allianceSeq == 19) {
                            textView_news_bottom_left.visibility = View.GONE
                            textView_news_bottom_name_left.visibility = View.VISIBLE
                            textView_news_bottom_name_left.text = alliance_left
                        } else if (news_data.newsbookLeft.allianceSeq == 20) {
                            textView_news_bottom_left.setBackgroundResource(R.drawable.press_logo_15)
                            ll_reply_left.visibility = View.GONE
                        } else if (news_data.newsbookLeft.allianceSeq == 21
                        ) {
                            textView_news_bottom_left.setBackgroundResource(R.drawable.press_logo_03)
                        } else if (news_data.newsbookLeft.allianceSeq == 22
                        ) {
                            textView_news_bottom_left.setBackgroundResource(R.drawable.press_logo_04)
                        } else if (news_data.newsbookLeft.allianceSeq == 23
                        ) {
                            textView_news_bottom_left.setBackgroundResource(R.drawable.press_logo_10)
                        } else if (news_data.newsbookLeft.allianceSeq == 24
                        ) {
                            textView_news_bottom_left.setBackgroundResource(R.drawable.press_logo_09)
                        } else {
                            textView_news_bottom_left.visibility = View.GONE
                            textView_news_bottom_name_left.visibility = View.VISIBLE
                            textView_news_bottom_name_left.text = alliance_left
                        }
                    }
                    // Same zero and 9999 rules as the text-only branch. The text is read again
                    // from commentCnt, which holds the same value as iCmtCnt.
                    val iCmtCnt: Int = news_data.newsbookLeft.commentCnt
                    if (iCmtCnt != 0) {
                        ll_reply_left.visibility = View.VISIBLE
                        tv_info_reply_count_left.visibility = View.VISIBLE
                        iv_info_reply_left.visibility = View.VISIBLE
                        if (iCmtCnt > 9999) {
                            tv_info_reply_count_left.text = "9999"
                        } else {
                            tv_info_reply_count_left.text = java.lang.String
                                .valueOf(news_data.newsbookLeft.commentCnt)
                        }
                        iv_info_reply_left.setBackgroundResource(R.drawable.m_reply_f)
                    } else {
                        ll_reply_left.visibility = View.GONE
                    }
                }
                // Only ever set to visible here, so the coin row depends on its state from the
                // layout or from an earlier bind when isNFTNews is false.
                if (news_data.newsbookLeft.isNFTNews) {
                    ll_nft_ttcoin_left!!.visibility = View.VISIBLE
                    tv_nft_ttcoincnt_left!!.text = news_data.newsbookLeft.nftMoney
                }
                // The tag has the form "position-side", where 0 is the left card and 1 the right.
                // For example, row 3 gives "3-0" and "3-1". One shared listener serves both cards,
                // so the tag is what tells them apart.
                ll_total_left.tag = position.toString() + "-" + 0
                ll_total_left.setOnClickListener(newsbook_onClickListener)

                Log.e(
                    TAG,
                    "[jordan] getIsNewsbookRightBlank => " + news_data.getNewsbookRight().getIsNewsbookRightBlank()
                )
                // INVISIBLE rather than GONE keeps the right cell's space in the layout when there
                // is no right card. All right-card fields below are still read and bound.
                if (news_data.getNewsbookRight().getIsNewsbookRightBlank()) {
                    ll_total_right.setVisibility(View.INVISIBLE)
                } else {
                    ll_total_right.setVisibility(View.VISIBLE)
                }

                //만약 추천뉴스인경우
                if (news_data.getNewsbookRight().getRecommend() == "Y") {
                    iv_info_reply_left.setVisibility(View.VISIBLE)
                    tv_info_reply_count_left.setVisibility(View.VISIBLE)
                    iv_recommend_right.setVisibility(View.VISIBLE)
                } else {
                    iv_info_reply_left.setVisibility(View.VISIBLE)
                    tv_info_reply_count_left.setVisibility(View.VISIBLE)
                    iv_recommend_right.setVisibility(View.GONE)
                }

                if (news_data.getNewsbookRight().getNftSelling() == "1") {
                    tv_nft_sale_right.setVisibility(View.VISIBLE)
                } else {
                    tv_nft_sale_right.setVisibility(View.GONE)
                }
                // Same rule as the left card: null or any value other than "1" hides the cost
                // label.
                if (news_data.getNewsbookRight().getPayCheck() != null) {
                    if (news_data.getNewsbookRight().getPayCheck() == "1") {
                        tv_cost_right.setVisibility(View.VISIBLE)
                    } else {
                        tv_cost_right.setVisibility(View.GONE)
                    }
                } else {
                    tv_cost_right.setVisibility(View.GONE)
                }
                textView_Time_right.setText(
                    getTimeAgo(
                        Change_Millis(
                            news_data.getNewsbookRight().getPubDateTime()
                        )
                    )
                )
                // Right-card counterpart of the image check. Null list, empty list or empty first
                // URL select the six-line text-only layout.
                if (news_data.getNewsbookRight().getNewsTongImageList() == null ||
                    news_data.getNewsbookRight().getNewsTongImageList().size <= 0 ||
                    TextUtils.isEmpty(news_data.getNewsbookRight().getNewsTongImageList().get(0).imageUrl)
                ) {
                    ll_imageView_Photo_right.setVisibility(View.GONE)

                    textView_Title_right.setText(
                        New_Utils.News_Content_newsbook(
                            mContext,
                            news_data.getNewsbookRight().getTitle(),
                            "",
                            true
                        )
                    )
                    textView_Title_right.setLines(6)
                    linearLayout_Back_right.setBackgroundColor(Color.parseColor("#8cffffff"))
                    textView_news_Time_right.setText(
                        New_Utils.getTimeAgo(
                            New_Utils.Change_Millis(
                                New_Utils.News_Content_newsbook(
                                    mContext,
                                    news_data
                                        .getNewsbookRight().getPubDateTime(), "", false
                                ).toString()
                            )
                        )
                    )

                    // Same author-or-alliance rule as the left card.
                    if (TextUtils.isEmpty(news_data.getNewsbookRight().getAlliance()) && !TextUtils.isEmpty(
                            news_data.getNewsbookRight().getAuthor()
                        )
                    ) {
                        textView_news_bottom_right.setVisibility(View.GONE)
                        textView_news_bottom_name_right.setVisibility(View.VISIBLE)
                        textView_news_bottom_name_right.setText(news_data.getNewsbookRight().getAuthor())
                    } else {
                        textView_news_bottom_right.setVisibility(View.VISIBLE)
                        textView_news_bottom_name_right.setVisibility(View.GONE)

                        val alliance_right: String? = news_data.getNewsbookRight().getAlliance()
                        // Right-card copy of the alliance-to-logo mapping. The numbers and
                        // drawables must match the left chains. All values compared here are small
                        // integers.
                        if (news_data.getNewsbookRight().getAllianceSeq() === 1) {
                            textView_news_bottom_right.setBackgroundResource(R.drawable.press_logo_14)
                        } else if (news_data.getNewsbookRight().getAllianceSeq() === 2) {
                            textView_news_bottom_right.setBackgroundResource(R.drawable.press_logo_07)
                        } else if (news_data.getNewsbookRight().getAllianceSeq() === 3) {
                            textView_news_bottom_right.setBackgroundResource(R.drawable.press_logo_12)
                        } else if (news_data.getNewsbookRight().getAllianceSeq() === 8) {
                            textView_news_bottom_right.setBackgroundResource(R.drawable.press_logo_01)
                        } else if (news_data.getNewsbookRight().getAllianceSeq() === 9) {
                            textView_news_bottom_right.setBackgroundResource(R.drawable.press_logo_06)
                        } else if (news_data.getNewsbookRight().getAllianceSeq() === 10) {
                            textView_news_bottom_right.setBackgroundResource(R.drawable.press_logo_05)
                        } else if (news_data.getNewsbookRight().getAllianceSeq() === 11) {
                            textView_news_bottom_right.setBackgroundResource(R.drawable.press_logo_02)
                        } else if (news_data.getNewsbookRight().getAllianceSeq() === 12) {
                            textView_news_bottom_right.setBackgroundResource(R.drawable.press_logo_13)
                        } else if (news_data.getNewsbookRight().getAllianceSeq() === 15) {
                            textView_news_bottom_right.setBackgroundResource(R.drawable.press_logo_08)
                        } else if (news_data.getNewsbookRight().getAllianceSeq() === 18) {
                            textView_news_bottom_right.setBackgroundResource(R.drawable.press_logo_11)
                        } else if (news_data.getNewsbookRight().getAllianceSeq() === 19) {
                            textView_news_bottom_right.setVisibility(View.GONE)
                            textView_news_bottom_name_right.setVisibility(View.VISIBLE)
                            textView_news_bottom_name_right.setText(alliance_right)
                        } else if (news_data.getNewsbookRight().getAllianceSeq() === 20) {
                            textView_news_bottom_right.setBackgroundResource(R.drawable.press_logo_15)
                            ll_reply_right.setVisibility(View.GONE)
                        } else if (news_data.getNewsbookRight().getAllianceSeq() === 21) {
                            textView_news_bottom_right.setBackgroundResource(R.drawable.press_logo_03)
                        } else if (news_data.getNewsbookRight().getAllianceSeq() === 22) {
                            textView_news_bottom_right.setBackgroundResource(R.drawable.press_logo_04)
                        } else if (news_data.getNewsbookRight().getAllianceSeq() === 23) {
                            textView_news_bottom_right.setBackgroundResource(R.drawable.press_logo_10)
                        } else if (news_data.getNewsbookRight().getAllianceSeq() === 24) {
                            textView_news_bottom_right.setBackgroundResource(R.drawable.press_logo_09)
                        } else {
                            textView_news_bottom_right.setVisibility(View.GONE)
                            textView_news_bottom_name_right.setVisibility(View.VISIBLE)
                            textView_news_bottom_name_right.setText(alliance_right)
                        }
                    }
                    // Unlike the left card, only the row's visibility changes here. The right
                    // count text and icon keep their layout visibility.
                    val iCommentCnt: Int = news_data.getNewsbookRight().getCommentCnt()
                    if (iCommentCnt != 0) {
                        ll_reply_right.setVisibility(View.VISIBLE)
                        if (iCommentCnt > 9999) {
                            tv_info_reply_count_right.setText("9999")
                        } else {
                            tv_info_reply_count_right.setText(
                                java.lang.String.valueOf(
                                    news_data.getNewsbookRight().getCommentCnt()
                                )
                            )
                        }
                        iv_info_reply_right.setBackgroundResource(R.drawable.m_reply_f)
                    } else {
                        ll_reply_right.setVisibility(View.GONE)
                    }
                } else {
                    // Right-card image layout. It mirrors the text-only branch above except for
                    // the image and the three-line title.
                    ll_imageView_Photo_right.setVisibility(View.VISIBLE)
                    textView_Title_right.setText(
                        News_Content_newsbook(
                            mContext,
                            news_data.getNewsbookRight().getTitle(),
                            "",
                            false
                        )
                    )
                    textView_Title_right.setLines(3)
                    val str_date: String = News_Content_newsbook(
                        mContext,
                        news_data.getNewsbookRight().getPubDateTime(), "", false
                    ).toString()
                    textView_news_Time_right.setText(getTimeAgo(Change_Millis(str_date)))
                    // Loads the first image URL of the right card, which the check above found
                    // non-empty.
                    Glide.with(mContext).setDefaultRequestOptions(options).asBitmap()
                        .load(
                            news_data
                                .getNewsbookRight().getNewsTongImageList().get(0)
                                .imageUrl
                        ).into(
                            imageView_Photo_right
                        )
                    linearLayout_Back_right.setBackgroundColor(Color.parseColor("#8cffffff"))

                    if (TextUtils.isEmpty(news_data.getNewsbookRight().getAlliance()) && !TextUtils.isEmpty(
                            news_data.getNewsbookRight().getAuthor()
                        )
                    ) {
                        textView_news_bottom_right.setVisibility(View.GONE)
                        textView_news_bottom_name_right.setVisibility(View.VISIBLE)
                        textView_news_bottom_name_right.setText(news_data.getNewsbookRight().getAuthor())
                    } else {
                        textView_news_bottom_right.setVisibility(View.VISIBLE)
                        textView_news_bottom_name_right.setVisibility(View.GONE)

                        // Second right-card copy of the logo mapping. It must match the other
                        // three chains.
                        val alliance_right: String? = news_data.getNewsbookRight().getAlliance()
                        if (news_data.getNewsbookRight().getAllianceSeq() === 1) {
                            textView_news_bottom_right.setBackgroundResource(R.drawable.press_logo_14)
                        } else if (news_data.getNewsbookRight().getAllianceSeq() === 2) {
                            textView_news_bottom_right.setBackgroundResource(R.drawable.press_logo_07)
                        } else if (news_data.getNewsbookRight().getAllianceSeq() === 3) {
                            textView_news_bottom_right.setBackgroundResource(R.drawable.press_logo_12)
                        } else if (news_data.getNewsbookRight().getAllianceSeq() === 8) {
                            textView_news_bottom_right.setBackgroundResource(R.drawable.press_logo_01)
                        } else if (news_data.getNewsbookRight().getAllianceSeq() === 9) {
                            textView_news_bottom_right.setBackgroundResource(R.drawable.press_logo_06)
                        } else if (news_data.getNewsbookRight().getAllianceSeq() === 10) {
                            textView_news_bottom_right.setBackgroundResource(R.drawable.press_logo_05)
                        } else if (news_data.getNewsbookRight().getAllianceSeq() === 11) {
                            textView_news_bottom_right.setBackgroundResource(R.drawable.press_logo_02)
                        } else if (news_data.getNewsbookRight().getAllianceSeq() === 12) {
                            textView_news_bottom_right.setBackgroundResource(R.drawable.press_logo_13)
                        } else if (news_data.getNewsbookRight().getAllianceSeq() === 15) {
                            textView_news_bottom_right.setBackgroundResource(R.drawable.press_logo_08)
                        } else if (news_data.getNewsbookRight().getAllianceSeq() === 18) {
                            textView_news_bottom_right.setBackgroundResource(R.drawable.press_logo_11)
                        } else if (news_data.getNewsbookRight().getAllianceSeq() === 19) {
                            textView_news_bottom_right.setVisibility(View.GONE)
                            textView_news_bottom_name_right.setVisibility(View.VISIBLE)
                            textView_news_bottom_name_right.setText(alliance_right)
                        } else if (news_data.getNewsbookRight().getAllianceSeq() === 20) {
                            textView_news_bottom_right.setBackgroundResource(R.drawable.press_logo_15)
                            ll_reply_right.setVisibility(View.GONE)
                        } else if (news_data.getNewsbookRight().getAllianceSeq() === 21) {
                            textView_news_bottom_right.setBackgroundResource(R.drawable.press_logo_03)
                        } else if (news_data.getNewsbookRight().getAllianceSeq() === 22) {
                            textView_news_bottom_right.setBackgroundResource(R.drawable.press_logo_04)
                        } else if (news_data.getNewsbookRight().getAllianceSeq() === 23) {
                            textView_news_bottom_right.setBackgroundResource(R.drawable.press_logo_10)
                        } else if (news_data.getNewsbookRight().getAllianceSeq() === 24) {
                            textView_news_bottom_right.setBackgroundResource(R.drawable.press_logo_09)
                        } else {
                            textView_news_bottom_right.setVisibility(View.GONE)
                            textView_news_bottom_name_right.setVisibility(View.VISIBLE)
                            textView_news_bottom_name_right.setText(alliance_right)
                        }
                    }
                    // Same zero and 9999 rules as the right text-only branch.
                    val iCmtCnt: Int = news_data.getNewsbookRight().getCommentCnt()
                    if (iCmtCnt != 0) {
                        ll_reply_right.setVisibility(View.VISIBLE)
                        if (iCmtCnt > 9999) {
                            tv_info_reply_count_right.setText("9999")
                        } else {
                            tv_info_reply_count_right.setText(
                                java.lang.String.valueOf(
                                    news_data.getNewsbookRight().getCommentCnt()
                                )
                            )
                        }
                        iv_info_reply_right.setBackgroundResource(R.drawable.m_reply_f)
                    } else {
                        ll_reply_right.setVisibility(View.GONE)
                    }
                }

                // As on the left, the coin row is only ever made visible here and never hidden.
                if (news_data.getNewsbookRight().isNFTNews()) {
                    ll_nft_ttcoin_right.setVisibility(View.VISIBLE)
                    tv_nft_ttcoincnt_right.setText(news_data.getNewsbookRight().getNftMoney())
                }
                // The right card gets side 1 in the "position-side" tag read by the shared click
                // listener.
                ll_total_right.setTag("" + position + "-" + 1)
                ll_total_right.setOnClickListener(newsbook_onClickListener)
            } catch (e: Exception) {
                // Only the exception message is logged. The row stays partly bound and nothing is
                // rethrown.
                Log.e(TAG, "[jordan] Newsbook_Photo_ViewHolder() berror => " + e.message)
            }
        }

        /**
         * Runs once per holder. Every id below must exist in the inflated row layout, since each
         * lateinit property is assigned here and read on every bind.
         */
        init {
            textView_news_Time_left = itemView.findViewById(R.id.textView_news_Time_left)
            textView_news_bottom_name_left = itemView.findViewById(R.id.textView_news_bottom_name_left)
            textView_news_bottom_left = itemView.findViewById(R.id.textView_news_bottom_left)
            textView_news_bottom_right = itemView.findViewById(R.id.textView_news_bottom_right)
            textView_news_bottom_name_right =
                itemView.findViewById(R.id.textView_news_bottom_name_right)
            tv_info_reply_count_left = itemView.findViewById(R.id.tv_info_reply_count_left)
            iv_info_reply_left = itemView.findViewById(R.id.iv_info_reply_left)
            ll_reply_left = itemView.findViewById(R.id.ll_reply_left)
            tv_info_reply_count_right = itemView.findViewById(R.id.tv_info_reply_count_right)
            iv_info_reply_right = itemView.findViewById(R.id.iv_info_reply_right)
            ll_reply_right = itemView.findViewById(R.id.ll_reply_right)
            ll_total_left = itemView.findViewById(R.id.ll_total_left)
            ll_imageView_Photo_left = itemView.findViewById(R.id.ll_imageView_Photo_left)
            linearLayout_Back_left = itemView.findViewById(R.id.linearLayout_Back_left)
            imageView_Photo_left = itemView.findViewById(R.id.imageView_Photo_left)
            textView_Title_left = itemView.findViewById(R.id.textView_Title_left)
            tv_count_left = itemView.findViewById(R.id.tv_count_left)
            tv_count_right = itemView.findViewById(R.id.tv_count_right)
            textView_Time_left = itemView.findViewById(R.id.textView_Time_left)
            tv_cost_left = itemView.findViewById(R.id.tv_cost_left)
            tv_cost_right = itemView.findViewById(R.id.tv_cost_right)
            iv_recommend_left = itemView.findViewById(R.id.iv_recommend_left)
            iv_recommend_right = itemView.findViewById(R.id.iv_recommend_right)

            tv_nft_sale_left = itemView.findViewById(R.id.tv_nft_sale_left)
            tv_nft_sale_right = itemView.findViewById(R.id.tv_nft_sale_right)

            ll_total_right = itemView.findViewById(R.id.ll_total_right)
            ll_imageView_Photo_right = itemView.findViewById(R.id.ll_imageView_Photo_right)
            linearLayout_Back_right = itemView.findViewById(R.id.linearLayout_Back_right)
            imageView_Photo_right = itemView.findViewById(R.id.imageView_Photo_right)
            textView_Title_right = itemView.findViewById(R.id.textView_Title_right)
            textView_Time_right = itemView.findViewById(R.id.textView_Time_right)

            ll_nft_ttcoin_left = itemView.findViewById(R.id.ll_nft_ttcoin_left)
            tv_nft_ttcoincnt_left = itemView.findViewById(R.id.tv_nft_ttcoincnt_left)
            ll_nft_ttcoin_right = itemView.findViewById(R.id.ll_nft_ttcoin_right)
            tv_nft_ttcoincnt_right = itemView.findViewById(R.id.tv_nft_ttcoincnt_right)
        }
    }
}

package com.brivetia.newstong.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jay.widget.StickyHeaders
import com.brivetia.newstong.R

/**
 * Declares the sticky-header contracts from com.jay.widget. The generic RecyclerView.ViewHolder
 * type lets the adapter serve more than one holder class.
 */
class News_adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaders,
    StickyHeaders.ViewSetup {

    /**
     * Null until the owner assigns a listener, so any code attaching it to views has to handle
     * null.
     */
    var onClick: View.OnClickListener? = null

    /**
     * Each row has mirrored left and right halves, and most left view has a right counterpart. Any
     * change to one side's ids should be matched on the other. Being inner, the holder can reach
     * the adapter's onClick.
     */
    inner class Newsbook_Photo_ViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        /**
         * Declared nullable, but the init block fills these through "as" casts. Those casts throw
         * rather than store null, so after construction these fields are non-null.
         */
        var textView_news_bottom_left: ImageView?
        var textView_news_bottom_name_left: TextView?
        var tv_info_reply_count_left: TextView?
        var iv_info_reply_left: ImageView?
        var textView_news_Time_left: TextView?
        var ll_bottom_left: LinearLayout?
        var ll_reply_left: LinearLayout?

        var textView_news_bottom_right: ImageView?
        var textView_news_bottom_name_right: TextView?
        var tv_info_reply_count_right: TextView?
        var iv_info_reply_right: ImageView?
        var textView_news_Time_right: TextView?
        var ll_bottom_right: LinearLayout?
        var ll_reply_right: LinearLayout?

        var ll_top_total: LinearLayout?
        var ll_total_left: LinearLayout?
        var ll_content_total_left: LinearLayout?
        var ll_imageView_Photo_left: LinearLayout?
        var linearLayout_Back_left: LinearLayout?
        var imageView_Photo_left: ImageView?
        var textView_Title_left: TextView?
        var textView_Time_left: TextView?

        // NFT
        var tv_count_left : TextView
        var tv_count_right : TextView
        var tv_cost_left : TextView
        var tv_cost_right : TextView

        var iv_count_left : ImageView
        var iv_count_right : ImageView
        var iv_recommend_left : ImageView
        var iv_recommend_right : ImageView

        var tv_nft_sale_left: TextView
        var tv_nft_sale_right: TextView



        var ll_total_right: LinearLayout?
        var ll_content_total_right: LinearLayout?
        var ll_imageView_Photo_right: LinearLayout?
        var linearLayout_Back_right: LinearLayout?
        var imageView_Photo_right: ImageView?
        var textView_Title_right: TextView?
        var textView_Time_right: TextView?

        var ll_nft_ttcoin_left: LinearLayout
        /**
         * Private members of an inner class are hidden from the enclosing adapter. Only code
         * inside this holder can set this count.
         */
        private val tv_nft_ttcoincnt_left: TextView

        val ll_nft_ttcoin_right: LinearLayout
        private val tv_nft_ttcoincnt_right: TextView

        init
        {
            // The view must be inflated from a layout containing every id used below. A missing id
            // throws NullPointerException and a different widget type throws ClassCastException,
            // both while the holder is being created.
            textView_news_bottom_left = view.findViewById<View>(R.id.textView_news_bottom_left) as ImageView
            textView_news_bottom_name_left = view.findViewById<View>(R.id.textView_news_bottom_name_left) as TextView
            tv_info_reply_count_left = view.findViewById<View>(R.id.tv_info_reply_count_left) as TextView
            iv_info_reply_left = view.findViewById<View>(R.id.iv_info_reply_left) as ImageView
            textView_news_Time_left = view.findViewById<View>(R.id.textView_news_Time_left) as TextView
            ll_bottom_left = view.findViewById<View>(R.id.ll_bottom_left) as LinearLayout
            ll_reply_left = view.findViewById<View>(R.id.ll_reply_left) as LinearLayout

            textView_news_bottom_right = view.findViewById<View>(R.id.textView_news_bottom_right) as ImageView
            textView_news_bottom_name_right = view.findViewById<View>(R.id.textView_news_bottom_name_right) as TextView
            tv_info_reply_count_right = view.findViewById<View>(R.id.tv_info_reply_count_right) as TextView
            iv_info_reply_right = view.findViewById<View>(R.id.iv_info_reply_right) as ImageView
            textView_news_Time_right = view.findViewById<View>(R.id.textView_news_Time_right) as TextView
            ll_bottom_right = view.findViewById<View>(R.id.ll_bottom_right) as LinearLayout
            ll_reply_right = view.findViewById<View>(R.id.ll_reply_right) as LinearLayout

            ll_top_total = view.findViewById<View>(R.id.ll_top_total) as LinearLayout
            ll_total_left = view.findViewById<View>(R.id.ll_total_left) as LinearLayout
            ll_content_total_left = view.findViewById<View>(R.id.ll_content_total_left) as LinearLayout
            ll_imageView_Photo_left =
                view.findViewById<View>(R.id.ll_imageView_Photo_left) as LinearLayout
            linearLayout_Back_left =
                view.findViewById<View>(R.id.linearLayout_Back_left) as LinearLayout
            imageView_Photo_left = view.findViewById<View>(R.id.imageView_Photo_left) as ImageView
            textView_Title_left = view.findViewById<View>(R.id.textView_Title_left) as TextView
            textView_Time_left = view.findViewById<View>(R.id.textView_Time_left) as TextView

            // NFT
            tv_count_left = view.findViewById<View>(R.id.tv_count_left) as TextView
            tv_count_right = view.findViewById<View>(R.id.tv_count_right) as TextView
            tv_cost_left = view.findViewById<View>(R.id.tv_cost_left) as TextView
            tv_cost_right = view.findViewById<View>(R.id.tv_cost_right) as TextView

            iv_count_left = view.findViewById<View>(R.id.iv_count_left) as ImageView
            iv_count_right = view.findViewById<View>(R.id.iv_count_right) as ImageView
            iv_recommend_left = view.findViewById<View>(R.id.iv_recommend_left) as ImageView
            iv_recommend_right = view.findViewById<View>(R.id.iv_recommend_right) as ImageView

            tv_nft_sale_left = view.findViewById<View>(R.id.tv_nft_sale_left) as TextView
            tv_nft_sale_right = view.findViewById<View>(R.id.tv_nft_sale_right) as TextView


            ll_total_right = view.findViewById<View>(R.id.ll_total_right) as LinearLayout
            ll_content_total_right =
                view.findViewById<View>(R.id.ll_content_total_right) as LinearLayout
            ll_imageView_Photo_right =
                view.findViewById<View>(R.id.ll_imageView_Photo_right) as LinearLayout

            linearLayout_Back_right =
                view.findViewById<View>(R.id.linearLayout_Back_right) as LinearLayout

            imageView_Photo_right = view.findViewById<View>(R.id.imageView_Photo_right) as ImageView
            // There is no cast here, so a missing id leaves textView_Title_right and
            // textView_Time_right null instead of throwing. Code that uses them needs safe calls.
            textView_Title_right = view.findViewById<TextView>(R.id.textView_Title_right)
            textView_Time_right = view.findViewById<TextView>(R.id.textView_Time_right)

            ll_nft_ttcoin_left = view.findViewById<View>(R.id.ll_nft_ttcoin_left) as LinearLayout
            tv_nft_ttcoincnt_left = view.findViewById<View>(R.id.tv_nft_ttcoincnt_left) as TextView

            ll_nft_ttcoin_right = view.findViewById<View>(R.id.ll_nft_ttcoin_right) as LinearLayout
            tv_nft_ttcoincnt_right = view.findViewById<View>(R.id.tv_nft_ttcoincnt_right) as TextView
        }

    }
}

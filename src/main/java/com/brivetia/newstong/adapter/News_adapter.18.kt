package com.brivetia.newstong.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jay.widget.StickyHeaders
import com.brivetia.newstong.R

/**
 * Typed on the base RecyclerView.ViewHolder, so one adapter can bind holders of different classes.
 */
class News_adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaders, StickyHeaders.ViewSetup {

    // Headline view holder, which binds the headline row's views and exposes them as properties.
    inner class Newsbook_Headline_ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Views are looked up once per holder, so binding a recycled row does no findViewById
         * work. Each cast is non-null: a layout missing an id, or using a different view class,
         * throws here instead of storing null. So the nullable properties start non-null and hold
         * null only if reassigned.
         */
        var textView_news_bottom_headline: ImageView? = view.findViewById<View>(R.id.textView_news_bottom_headline) as ImageView
        var textView_news_bottom_name_headline: TextView? = view.findViewById<View>(R.id.textView_news_bottom_name_headline) as TextView
        var tv_info_reply_count_headline: TextView? = view.findViewById<View>(R.id.tv_info_reply_count_headline) as TextView
        var iv_info_reply_headline: ImageView? = view.findViewById<View>(R.id.iv_info_reply_headline) as ImageView
        var textView_news_Time_headline: TextView? = view.findViewById<View>(R.id.textView_news_Time_headline) as TextView
        var ll_bottom_headline: LinearLayout? = view.findViewById<View>(R.id.ll_bottom_headline) as LinearLayout
        var ll_reply_headline: LinearLayout? = view.findViewById<View>(R.id.ll_reply_headline) as LinearLayout
        var ll_total_headline: LinearLayout? = view.findViewById<View>(R.id.ll_total_headline) as LinearLayout
        var ll_content_total_headline: LinearLayout? = view.findViewById<View>(R.id.ll_content_total_headline) as LinearLayout
        var ll_imageView_Photo_headline: LinearLayout? = view.findViewById<View>(R.id.ll_imageView_Photo_headline) as LinearLayout
        var linearLayout_Back_headline: LinearLayout? = view.findViewById<View>(R.id.linearLayout_Back_headline) as LinearLayout
        var imageView_Photo_headline: ImageView? = view.findViewById<View>(R.id.imageView_Photo_headline) as ImageView
        var textView_Title_headline: TextView? = view.findViewById<View>(R.id.textView_Title_headline) as TextView
        var textView_Time_headline: TextView? = view.findViewById<View>(R.id.textView_Time_headline) as TextView
        /**
         * Declared non-null, so callers can use these three without null checks.
         */
        var tv_count_headline: TextView = view.findViewById<View>(R.id.tv_count_headline) as TextView
        var iv_count_headline: ImageView = view.findViewById<View>(R.id.iv_count_headline) as ImageView
        var iv_recommend_headline: ImageView = view.findViewById<View>(R.id.iv_recommend_headline) as ImageView
        var tv_cost: TextView? = view.findViewById<View>(R.id.tv_cost) as TextView
    }
}

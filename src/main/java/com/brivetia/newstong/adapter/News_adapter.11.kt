package com.brivetia.newstong.adapter

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.MediaController
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.jay.widget.StickyHeaders
import com.brivetia.newstong.R
import com.brivetia.newstong.util.CircleImageView

class News_adapter(
    val mContext: Context,
    private val mListener: OnItemClickListener,
    private val isNewsHot: Boolean,
    newsbook_List2: ArrayList<Newsbook_Data>,
    private val exp_or_nft: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaders, StickyHeaders.ViewSetup {
    /**
     * Set only by the single-argument CustomVideoUIController constructor and stays null until one
     * is built. It is shared by the whole adapter, so each such controller replaces it.
     */
    var delayHandler: Handler? = null

    //제일 위에 있는 카드................................
    inner class Newsbook_Top_ViewHolder1(itemView: View) : RecyclerView.ViewHolder(itemView) {

        inner class CustomAdapter_Newsbook_TOP_Pager_Video_ViewHolder : PagerAdapter() {

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                container.removeView(item as View?)
            }

            /**
             * Pages are matched by identity, so the object kept for a page must be the same View
             * that was added to the container.
             */
            override fun isViewFromObject(v: View, obj: Any): Boolean {
                return v === obj
            }

            private inner class WebViewVideoClass : WebViewClient() {
                /**
                 * Always returns true, so the WebView never navigates on its own. Links reload in
                 * this same view, and a null url or view is dropped silently.
                 */
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    if (url != null && view != null) {
                        view.loadUrl(url)
                    }

                    return true
                }
            }

        }

        inner class CustomVideoUIController : MediaController {

            var _context: Context

            constructor(context: Context, useFastForward: Boolean) : super(context, useFastForward) {
                _context = context
            }

            constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
                _context = context
            }

            constructor(context: Context) : super(context) {
                _context = context
                // Handler() binds to the calling thread's Looper, so this constructor must run on
                // a thread that has one, normally the main thread.
                delayHandler = Handler()
            }

            /**
             * mVideoView is not used, and delayHandler is not created here.
             */
            constructor(context: Context, mVideoView: View) : super(context) {
                _context = context
            }

            /**
             * The lookups below assume MediaController's own layout: a LinearLayout first child
             * with at least three LinearLayout children. They must run after super.setAnchorView,
             * which builds that view, and any other shape throws ClassCastException.
             */
            override fun setAnchorView(view: View) {
                super.setAnchorView(view)

                val frameLayout: LinearLayout = this.getChildAt(0) as LinearLayout // 바탕
                val frameVideoLayout = frameLayout.getChildAt(1) as LinearLayout // 동영상 레이아웃
                val frameLinearLayout = frameLayout.getChildAt(2) as LinearLayout

                /// 동영상 기본 재생화면 보이기 안하기/////////////////
                frameVideoLayout.visibility = View.GONE

                /// 동영상 전체 알파값 주기/////////
                frameLayout.setBackgroundColor(0x8C000000.toInt())

            }
        }
    }
    //..................다수의 뉴스와 영상등 미디어 카드...............
    inner class Newsbook_Top_ViewHolder2(view: View) : RecyclerView.ViewHolder(view) {
        var ll_video_total: LinearLayout? = null
        var ll_video_inner: LinearLayout? = null
        var circleImagView_UserPic: CircleImageView? = null
        var imageView_Bar: ImageView? = null
        var view_Line: View? = null
        var linearLayout_Cell: LinearLayout? = null
        var imageView_Count_Plus: ImageView? = null
        var textView_news_Title: TextView? = null
        var textView_news_bottom: TextView? = null
        var textView_news_reply: TextView? = null
        var textView_news_Time: TextView? = null
        var ll_top_total: LinearLayout? = null
        var ll_ttcoin: LinearLayout? = null
        var tv_ttcoincnt: TextView? = null
        var tv_followers: TextView? = null
        var ll_followers: LinearLayout? = null
        var tv_cost: TextView? = null
        var iv_info_scrap: ImageView? = null
        var iv_info_share: ImageView? = null
        var iv_info_menu: ImageView? = null
        var anim: TranslateAnimation? = null
        var slideUp: Animation
        var animSlideDown: Animation
        var animSlideUp: Animation
        var animSlideDown2: Animation
        var animSlideUp2: Animation
        var animSlideRTL: Animation
        var animSlideLTR: Animation
        var ll_nft_ttcoin: LinearLayout? = null
        var tv_nft_ttcoincnt: TextView? = null

        init {

            // A plain cast throws if the id is missing from the inflated layout, so every layout
            // used with this holder must contain these views.
            ll_top_total = view.findViewById<View>(R.id.ll_top_total) as LinearLayout
            view_Line = view.findViewById<View>(R.id.view_Line) as View
            linearLayout_Cell = view.findViewById<View>(R.id.linearLayout_Cell) as LinearLayout
            // Safe casts here and for the NFT coin views let layouts without these ids bind,
            // leaving the fields null.
            ll_video_total = view.findViewById<View>(R.id.ll_video_total) as? LinearLayout
            ll_video_inner = view.findViewById<View>(R.id.ll_video_inner) as? LinearLayout


            imageView_Bar = view.findViewById<View>(R.id.imageView_Bar) as ImageView
            imageView_Count_Plus = view.findViewById<View>(R.id.imageView_Count_Plus) as ImageView
            textView_news_Title = view.findViewById<View>(R.id.textView_news_Title) as TextView
            circleImagView_UserPic = view.findViewById<View>(R.id.circleImagView_UserPic) as CircleImageView
            textView_news_bottom = view.findViewById<View>(R.id.textView_news_bottom) as TextView
            textView_news_reply = view.findViewById<View>(R.id.textView_news_reply) as TextView
            textView_news_Time = view.findViewById<View>(R.id.textView_news_Time) as TextView

            ll_ttcoin = view.findViewById<View>(R.id.ll_ttcoin) as LinearLayout
            tv_ttcoincnt = view.findViewById<View>(R.id.tv_ttcoincnt) as TextView
            tv_followers = view.findViewById<View>(R.id.tv_followers) as TextView
            ll_followers = view.findViewById<View>(R.id.ll_followers) as LinearLayout
            tv_cost = view.findViewById<View>(R.id.tv_cost) as TextView
            iv_info_scrap = view.findViewById<View>(R.id.iv_info_scrap) as ImageView
            iv_info_share = view.findViewById<View>(R.id.iv_info_share) as ImageView
            iv_info_menu = view.findViewById<View>(R.id.iv_info_menu) as ImageView

            // slideUp and animSlideUp come from the same resource but are separate instances, so
            // each can run and be reset on its own.
            slideUp = AnimationUtils.loadAnimation(mContext, R.anim.slide_up_scale)
            animSlideDown = AnimationUtils.loadAnimation(mContext, R.anim.slide_down_scale)
            animSlideUp = AnimationUtils.loadAnimation(mContext, R.anim.slide_up_scale)
            animSlideDown2 = AnimationUtils.loadAnimation(mContext, R.anim.slide_down_in)
            animSlideUp2 = AnimationUtils.loadAnimation(mContext, R.anim.slide_up_in)
            animSlideRTL = AnimationUtils.loadAnimation(mContext,R.anim.anim_right_to_left)
            animSlideLTR = AnimationUtils.loadAnimation(mContext,R.anim.anim_left_to_right)

            ll_nft_ttcoin = view.findViewById<View>(R.id.ll_nft_ttcoin) as? LinearLayout
            tv_nft_ttcoincnt = view.findViewById<View>(R.id.tv_nft_ttcoincnt) as? TextView
        }     //.......holder2......
    }

}

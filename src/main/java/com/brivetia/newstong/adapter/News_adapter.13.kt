package com.brivetia.newstong.adapter

import android.app.Activity
import android.app.AlertDialog
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.webkit.CookieManager
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.jay.widget.StickyHeaders
import com.brivetia.newstong.R
import com.brivetia.newstong.config.Urls
import com.brivetia.newstong.dto.News_data
import com.brivetia.newstong.retrofit_server.OneLogin_RestfulAdapter
import com.brivetia.newstong.retrofit_server.PassTong_RestfulAdapter
import com.brivetia.newstong.util.KeyboardVisibilityUtils
import com.brivetia.newstong.util.SaveInfo
import com.brivetia.newstong.util.Utils
import java.util.ArrayList

/**
 * Binds the top news rows and exposes sticky-header behaviour through StickyHeaders.
 */
@Suppress("UNCHECKED_CAST")
class News_adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>, StickyHeaders,
    StickyHeaders.ViewSetup {

    private val TAG: String
    var news_data: ArrayList<News_data>?

    var recyclerView: RecyclerView? = null

    /**
     * Header row: title, writer and the action icons. Each icon click starts its own request or
     * dialog for the bound News_data.
     */
    inner class Newsbook_Top_ViewHolder2(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var ll_top_total : LinearLayout
        internal var textView_news_Writer_name: TextView
        internal var textView_news_Title: TextView
        internal var imageView_user_profile: ImageView
        internal var imageView_showOneId: ImageView
        internal var imageView_showpopupmenu: ImageView

        init {
            ll_top_total = itemView.findViewById<View>(R.id.ll_top_total) as LinearLayout

            textView_news_Writer_name = itemView.findViewById<View>(R.id.textView_news_Writer_name) as TextView
            textView_news_Title = itemView.findViewById<View>(R.id.textView_news_Title) as TextView
            imageView_user_profile = itemView.findViewById<View>(R.id.imageView_user_profile) as ImageView
            imageView_showOneId = itemView.findViewById<View>(R.id.imageView_showOneId) as ImageView
            imageView_showpopupmenu = itemView.findViewById<View>(R.id.imageView_showpopupmenu) as ImageView
        }

        fun bindView(newsData: News_data) {
            // An empty listener still makes the row clickable, so taps on its blank area are
            // consumed here and go no further.
            itemView.setOnClickListener { }

            textView_news_Title.setOnClickListener {
                Log.e(TAG, "[jdoe] textView_news_Title.setOnClickListener")
                // Always toggles the item at index 2, whichever row was tapped, so news_data must
                // be non-null and hold at least three items. notifyItemRangeChanged(1, 2) then
                // rebinds positions 1 and 2.
                if (news_data!![2].isShowDescription) {
                    news_data!![2].isShowDescription = false
                    recyclerView!!.smoothScrollToPosition(0)
                    notifyItemRangeChanged(1, 2)
                } else {
                    news_data!![2].isShowDescription = true
                    recyclerView!!.smoothScrollToPosition(0)
                    notifyItemRangeChanged(1, 2)
                }

                // Runs after the toggle, so it receives the new state, not the old one.
                updateNewsBackBtn(false, news_data!![2].isShowDescription)
            }

            // 팔로워
            imageView_showOneId.setOnClickListener {
                OneLogin_RestfulAdapter.getInstance(Urls.real)
                    .call_OneId_Supportercode(
                        SaveInfo.getUser_Id(mContext),
                        Utils.changeCountryCode(SaveInfo.getCountryCode(mContext))
                    )
                    .enqueue(OneIdCallback(newsData, this@News_adapter))
            }

            //팝업메뉴-스크랩::스크랩정보가져옴
            imageView_showpopupmenu.setOnClickListener {
                PassTong_RestfulAdapter.getInstance()
                    .getMyScrap(
                        SaveInfo.getUser_Id(mContext),
                        newsData.seq.toString()
                    )
                    .enqueue(MyScrap2Callback(this@News_adapter))
            }

            imageView_user_profile.setOnClickListener {
                PassTong_RestfulAdapter.getInstance()
                    .getMyScrap(
                        SaveInfo.getUser_Id(mContext),
                        newsData.seq.toString()
                    )
                    .enqueue(MyScrap3Callback(this@News_adapter))
            }

            // 스크랩 삭제 메뉴
            textView_news_Writer_name.setOnClickListener {
                // Index 0 deletes the scrap. Index 1 ("취소") matches nothing, and the dialog closes
                // on any item click.
                val ss = arrayOf("스크랩 삭제", "취소")
                val builder = AlertDialog.Builder(mContext)
                builder.setItems(ss) { _, i ->
                    if (i == 0) {
                        Delete_scrap(newsData.seq)
                    }
                }
                builder.show()
            }

            // 로그인 사용자만 스크랩 정보 조회
            ll_top_total.setOnClickListener {
                // An empty user id is treated as not logged in, and no request is sent.
                if (SaveInfo.getUser_Id(mContext) == "") {
                    Toast.makeText(mContext, "로그인 후 이용해주세요.", Toast.LENGTH_SHORT).show()
                } else {
                    PassTong_RestfulAdapter.getInstance()
                        .getMyScrap(
                            SaveInfo.getUser_Id(mContext),
                            newsData.seq.toString()
                        )
                        .enqueue(MyScrap4Callback(this@News_adapter))
                }
            }

            // 내가 쓴 글(Y) / 스크랩한 글(N) 메뉴
            if (newsData.myWriting == "Y" || newsData.myWriting == "N") {
                // For "Y" or "N" this replaces the scrap lookup listener set above on the same
                // view. Any other myWriting value keeps the lookup.
                imageView_showpopupmenu.setOnClickListener {
                    if (newsData.myWriting == "Y") {
                        if (newsData.viewAll == "Y") {
                            // The third option depends on viewAll. A public article ("Y") offers
                            // "self", any other value offers "all". Index 3 ("취소") does nothing.
                            val ss = arrayOf("삭제", "수정", "비공개(나만보기)", "취소")
                            val builder = AlertDialog.Builder(mContext)
                            builder.setItems(ss) { _, i ->
                                when (i) {
                                    0 -> Delete_Article(newsData.seq)
                                    1 -> moveWriteWeb(newsData.seq)
                                    2 -> View_Article(newsData.seq, "self")
                                }
                            }
                            builder.show()
                        } else {
                            val ss = arrayOf("삭제", "수정", "전체공개", "취소")
                            val builder = AlertDialog.Builder(mContext)
                            builder.setItems(ss) { _, i ->
                                when (i) {
                                    0 -> Delete_Article(newsData.seq)
                                    1 -> moveWriteWeb(newsData.seq)
                                    2 -> View_Article(newsData.seq, "all")
                                }
                            }
                            builder.show()
                        }
                    } else if (newsData.myWriting == "N") {
                        val ss = arrayOf("스크랩 삭제", "취소")
                        val builder = AlertDialog.Builder(mContext)
                        builder.setItems(ss) { _, i ->
                            if (i == 0) {
                                Delete_scrap(newsData.seq)
                            }
                        }
                        builder.show()
                    }
                }
            }
        }

        /**
         * Pulls the given view up by 30dp when visible, or sets its top margin to zero otherwise.
         */
        fun changeView(view: View?, visible: Boolean, vodtype: String) {
            val inflater = View.inflate(mContext, R.layout.cell_newsbook_top_video_2, null)
            inflater.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            if (visible) {
                val scale = mContext.resources.displayMetrics.density
                // Converts 30dp to pixels. At density 2.0 that gives 60, so topMargin becomes -60
                // and the view is pulled up over the one above it.
                val px = Math.round(30 * scale)
                params.topMargin = -px
            } else {
                params.topMargin = 0
            }
            params.leftMargin = 0
            params.rightMargin = 0
            params.bottomMargin = 0
            // Throws if view is null. All four margins are set, so no margin left over from an
            // earlier call remains.
            view!!.layoutParams = params
        }
    }

    /**
     * Description row: the description WebView is configured once here, when the holder is
     * created, not on each bind.
     */
    inner class Newsbook_Top_ViewHolder3(view: View) : RecyclerView.ViewHolder(view) {
        var ll_top_total : LinearLayout?=null

        var ll_news_Description: LinearLayout? = null
        var textView_news_Description: TextView? = null
        var webView_news_Description: WebView? = null
        var webView_FrameLayout: FrameLayout
        var webView_ProgressBar: ProgressBar

        var slideUp : Animation
        var animSlideDown: Animation
        var animSlideUp: Animation
        var animSlideDown2: Animation
        var animSlideUp2: Animation
        var animSlideRTL: Animation
        var animSlideLTR: Animation

        private var keyboardVisibilityUtils: KeyboardVisibilityUtils? = null

        init {
            ll_top_total = view.findViewById<View>(R.id.ll_top_total) as LinearLayout

            ll_news_Description =
                view.findViewById<View>(R.id.ll_news_Description) as LinearLayout
            textView_news_Description =
                view.findViewById<View>(R.id.textView_news_Description) as TextView
            webView_news_Description =
                view.findViewById<View>(R.id.webView_news_Description) as WebView
            webView_FrameLayout = view.findViewById<View>(R.id.webView_FrameLayout) as FrameLayout
            webView_ProgressBar = view.findViewById<View>(R.id.webView_ProgressBar) as ProgressBar

            slideUp = AnimationUtils.loadAnimation(mContext, R.anim.slide_up_scale)
            animSlideDown = AnimationUtils.loadAnimation(mContext, R.anim.slide_down_scale)
            animSlideUp = AnimationUtils.loadAnimation(mContext, R.anim.slide_up_scale)
            animSlideDown2 = AnimationUtils.loadAnimation(mContext, R.anim.slide_down_in)
            animSlideUp2 = AnimationUtils.loadAnimation(mContext, R.anim.slide_up_in)
            animSlideRTL = AnimationUtils.loadAnimation(mContext, R.anim.anim_right_to_left)
            animSlideLTR = AnimationUtils.loadAnimation(mContext, R.anim.anim_left_to_right)

            val webSettings = webView_news_Description!!.settings
            webSettings.javaScriptEnabled = true
            webSettings.domStorageEnabled = true
            webSettings.databaseEnabled = true
            webSettings.javaScriptCanOpenWindowsAutomatically = true
            webSettings.loadsImagesAutomatically = true
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            // Third-party cookie acceptance is set per WebView, so it needs this view, unlike
            // setAcceptCookie.
            cookieManager.setAcceptThirdPartyCookies(webView_news_Description, true)
            // Appends the app version to the default user agent so every page request carries it.
            // No separator is added before "a_version".
            webSettings.userAgentString = webSettings.userAgentString + "a_version =" + Urls.a_version

            if (webView_news_Description != null) {
                webView_news_Description!!.webChromeClient = MyWebChromeClient()
            }

            if (webView_news_Description != null) {
                webView_news_Description!!.webViewClient = WebViewClientClass()
            }

            // Returning false leaves the event unconsumed, so the WebView still scrolls and
            // handles clicks. The stored y is relative to the WebView.
            webView_news_Description?.setOnTouchListener { _, event ->
                webLastTouchY = event.getY().toInt() // 웹뷰 클릭시 현재 y좌표 저장

                mc?.hide()
                false
            }

            // KeyboardVisibilityUtils needs an Activity window. With any other context no keyboard
            // callback is registered, and the hide handler is a no-op.
            if (mContext is Activity) {
                val rootView = (mContext as Activity).window
                //  핸들러 2개를 생성자로 넘김
                keyboardVisibilityUtils = KeyboardVisibilityUtils(rootView,
                    { keyboardHeight: Int ->
                        Log.d(TAG, "keyboard shown: $keyboardHeight, webLastTouchY: $webLastTouchY")
                    },
                    { })
            }
        }

        inner class MyWebChromeClient : WebChromeClient() {
            override fun onJsAlert(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?
            ): Boolean {
                Log.d(TAG, "MyWebChromeClient onJsAlert url: $url")
                Log.d(TAG, "MyWebChromeClient onJsAlert message: $message")
                Log.d(TAG, "MyWebChromeClient onJsAlert result: $result")
                // Only logs. The super call keeps WebView's default alert handling, so the page's
                // alert still appears.
                return super.onJsAlert(view, url, message, result)
            }
        }

        var anim: TranslateAnimation? = null

        /**
         * The WebView is disabled while the collapse plays so taps can't reach it mid-animation.
         * The description block is set to GONE only when the animation ends.
         */
        private val collapseListener: Animation.AnimationListener = object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                webView_news_Description!!.isEnabled = false
            }

            override fun onAnimationEnd(animation: Animation) {
                webView_news_Description!!.isEnabled = true
                ll_news_Description!!.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        }

        private val topcollapseListener: Animation.AnimationListener = object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {

            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        }

        /**
         * Updated on every touch of the description WebView and read only by the keyboard-shown
         * log.
         */
        var webLastTouchY = 0
    }
}

/*
 * Shows one news article in a WebView, sets up a custom action bar from the intent extras, and
 * turns custom-scheme links inside the page into native screens, shares and server calls. onCreate
 * runs init_activity, clickEvent, init_webview and setUrl in that order. The views found in
 * init_activity must exist before clickEvent attaches listeners, and webView must be assigned
 * before setUrl loads the article. After each load of the main page, the page's getRelate() script
 * is called, and a later relate link fills allList. Once allList holds more than one entry, a long
 * horizontal swipe swaps the WebView for a ViewPager with one WebView per article. Share actions
 * shorten the share URL on an AsyncTask before sending.
 */
package com.brivetia.newstong.activity

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.AsyncTask
import android.os.Bundle
import android.provider.Telephony
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.kakao.kakaolink.v2.KakaoLinkResponse
import com.kakao.kakaolink.v2.KakaoLinkService
import com.kakao.network.ErrorResult
import com.kakao.network.callback.ResponseCallback
import com.kakao.util.helper.log.Logger
import com.brivetia.newstong.MyApplication
import com.brivetia.newstong.R
import com.brivetia.newstong.base.BaseActivity
import com.brivetia.newstong.config.Urls
import com.brivetia.newstong.dto.NewsCafe_Result_data
import com.brivetia.newstong.dto.News_data
import com.brivetia.newstong.dto.Relate_News_data
import com.brivetia.newstong.dto.WriterReturn_data
import com.brivetia.newstong.fragment.News_acount_Fragment
import com.brivetia.newstong.retrofit_server.PassTong_RestfulAdapter
import com.brivetia.newstong.util.SaveInfo
import com.brivetia.newstong.util.Utils

import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class News_RunningText_Relate_Activity : BaseActivity() {
    /**
     * Log tag used by most log calls in this activity and its inner classes.
     */
    var TAG = "News_RunningText_Relate_Activity"
    /**
     * Gives the getter the JVM name getTitle_2 so this String? property does not clash with the
     * getTitle() inherited from Activity.
     */
    @get:JvmName("getTitle_2")
    var title: String? = ""
    /**
     * Joined with cate_Name in the Type 1 subtitle.
     */
    var SubTitle: String? = null

    lateinit var webView: WebView
    lateinit var pager: ViewPager
    var isEmpty = false

    lateinit var relativeLayout_Loadingbar: RelativeLayout

    /**
     * Starts as "0", but init_activity replaces it with the extra, which is null when the intent
     * lacks that key. Cate_seq, AllianceSeq and pbmedia behave the same way.
     */
    var DeskId: String? = "0"
    var cate_Name: String? = ""
    var adapter: CustomAdapter? = null
    var names: String? = null

    /**
     * Read from the intent, but only realPosition and itemTotalsize reach the count label.
     */
    var itemposition: Int = 0
    var itemTotalsize: Int = 0
    /**
     * Picks the action bar layout in init_activity: 1 shows category and subtitle, 2 shows search
     * results, 3 shows the edit/delete option icon, and any other value shows only the share icon.
     */
    var Type: Int = 1
    var searchKey: String? = null
    var currentPosition: Int = 0
    lateinit var actionbar_Title: TextView
    lateinit var actionbar_Count: TextView
    lateinit var actionbar_SubTitle: TextView
    lateinit var imageView_Bar: ImageView
    lateinit var imageView_Option: ImageView
    lateinit var imageView_Option2: ImageView

    var Cate_seq: String? = "0"
    var seq: String? = null
    var AllianceSeq: String? = "0"
    var kakaoText: String? = ""
    /**
     * Null until a relate link arrives. The first entry is always the current article.
     * dispatchTouchEvent and CustomAdapter read this list, so its size decides whether swiping
     * does anything.
     */
    var allList: ArrayList<Relate_News_data>? = null
    var pbmedia: String? = "0"
    var isRealTime: Boolean = false//실시간
    /**
     * Exposes this property's getter to Java as getType_2.
     */
    @get:JvmName("getType_2")
    var type: String? = null
    /**
     * Raw screen coordinates of the last ACTION_DOWN and ACTION_UP, compared in dispatchTouchEvent
     * to detect a horizontal swipe.
     */
    var firstX: Float = 0f
    var firstY: Float = 0f
    var lastX: Float = 0f
    var lastY: Float = 0f

    var realPosition = 0

    /**
     * Copied from seq in setUrl. Every share, comment and card-news URL reads this field rather
     * than seq.
     */
    var ntSeq: String? = "0"

    companion object {
        /**
         * Companion fields are shared by all instances of this activity. init_activity reloads
         * news_data from the application on every start, and PagerAdapter reads it.
         */
        var news_data: ArrayList<News_data>? = null
        var app: MyApplication? = null
    }

    fun init_activity() {
        // Cleared on every start. serverDeleteArticle sets it back to true only after a successful
        // delete.
        MyApplication.is_Sub_Refresh = false

        pager = findViewById(R.id.viewpager)

        app = MyApplication.getApp()
        news_data = MyApplication.getApp_news_data()

        // Extras missing from the intent leave the Int values at their defaults and set the String
        // fields to null.
        Type = intent.getIntExtra("Type", 1)
        DeskId = intent.getStringExtra("DeskId")
        itemposition = intent.getIntExtra("itemPosition", 0)
        realPosition = intent.getIntExtra("realPosition", 0)
        itemTotalsize = intent.getIntExtra("itemTotalsize", 0)
        searchKey = intent.getStringExtra("searchKey")
        title = intent.getStringExtra("Title")
        SubTitle = intent.getStringExtra("SubTitle")
        cate_Name = intent.getStringExtra("cate_Name")
        seq = intent.getStringExtra("seq")
        Cate_seq = intent.getStringExtra("Cate_seq")
        AllianceSeq = intent.getStringExtra("AllianceSeq")
        pbmedia = intent.getStringExtra("pbmedia")
        names = intent.getStringExtra("names")
        isRealTime = intent.getBooleanExtra("isRealTime", false)
        type = intent.getStringExtra("type")
        Log.e(TAG, "[dev] main names = " + names)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        val actionbar = layoutInflater.inflate(R.layout.actionbar_news_custom, null)
        actionbar_Title = actionbar.findViewById(R.id.actionbar_Title)
        actionbar_SubTitle = actionbar.findViewById(R.id.actionbar_SubTitle)
        actionbar_Count = actionbar.findViewById(R.id.actionbar_Count)
        imageView_Bar = actionbar.findViewById(R.id.imageView_Bar)
        imageView_Option = actionbar.findViewById(R.id.imageView_Option)
        imageView_Option2 = actionbar.findViewById(R.id.imageView_Option2)

        // For example, Type 2 with searchKey "abc" sets the title to "abc의 검색결과" and hides the
        // subtitle. Type 1 hides the title and shows cate_Name and SubTitle joined by a space.
        when {
            Type == 1 -> {
                actionbar_Title.text = title
                actionbar_Title.visibility = View.GONE
                actionbar_SubTitle.visibility = View.VISIBLE
                actionbar_SubTitle.text = cate_Name + " " + SubTitle

                imageView_Bar.visibility = View.GONE
                imageView_Option.visibility = View.GONE
                imageView_Option2.visibility = View.VISIBLE

            }
            Type == 2 -> {
                actionbar_Title.text = searchKey + "의 검색결과"
                actionbar_SubTitle.visibility = View.GONE
                imageView_Bar.visibility = View.GONE
                imageView_Option.visibility = View.GONE
                imageView_Option2.visibility = View.VISIBLE

            }
            else -> {
                actionbar_Title.text = title
                actionbar_SubTitle.visibility = View.GONE
                imageView_Bar.visibility = View.GONE

                // Only Type 3 exposes imageView_Option, whose dialog offers share, edit and
                // delete. All other types show the share-only icon.
                if (Type == 3) {
                    imageView_Option.visibility = View.VISIBLE
                    imageView_Option2.visibility = View.GONE
                } else {
                    imageView_Option.visibility = View.GONE
                    imageView_Option2.visibility = View.VISIBLE
                }
            }
        }

        // pbmedia "1" overrides the Type 3 choice and falls back to the share-only icon.
        if (pbmedia == "1") {
            imageView_Option.visibility = View.GONE
            imageView_Option2.visibility = View.VISIBLE
        }

        // With realPosition 3 and itemTotalsize 10 the label reads " (3 / 10)".
        actionbar_Count.text = " ($realPosition / $itemTotalsize)"

        // A non-null names overrides every choice above. It hides the count, the title and all
        // icons, and leaves only the subtitle.
        if (names != null) {
            // The final else belongs to the names != "많이" test, so only that exact value gets " 본
            // 뉴스" appended. "AI뉴스" and "관련" get " 뉴스", and any other value is shown unchanged.
            if (names == "AI뉴스")
                actionbar_SubTitle.text = names + " 뉴스"
            else if (names != "많이")
                if (names == "관련")
                    actionbar_SubTitle.text = names + " 뉴스"
                else
                    actionbar_SubTitle.text = names
            else
                actionbar_SubTitle.text = names + " 본 뉴스"

            actionbar_Count.visibility = View.GONE
            actionbar_Title.visibility = View.GONE
            actionbar_SubTitle.visibility = View.VISIBLE
            imageView_Bar.visibility = View.GONE
            imageView_Option.visibility = View.GONE
            imageView_Option2.visibility = View.GONE

        }

        // The !! calls rely on setSupportActionBar above having installed the toolbar. The default
        // title is turned off so the inflated custom view takes the bar, and the up arrow routes
        // to onOptionsItemSelected.
        getSupportActionBar()!!.setDisplayShowCustomEnabled(true)
        getSupportActionBar()!!.setDisplayShowTitleEnabled(false)
        getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)
        getSupportActionBar()!!.setHomeAsUpIndicator(R.drawable.h_back)
        getSupportActionBar()!!.setHomeButtonEnabled(true)
        getSupportActionBar()!!.setDisplayShowHomeEnabled(false)
        getSupportActionBar()!!.setCustomView(actionbar, ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, Gravity.CENTER))


    }


    fun clickEvent() {
        //actionbar_Option 클릭 이벤트
        imageView_Option.setOnClickListener {
            // Dialog indices map to these labels. Only index 0 (share) and index 2 (delete) have
            // branches below.
            val items = arrayOf("공유하기", "수정", "삭제")

            val dialog = AlertDialog.Builder(this)
            dialog.setItems(items
            ) { dialog, whichButton ->
                when (whichButton) {
                    0 -> {
                        // Builds the share link from seq, which setUrl has already copied into
                        // ntSeq. ShortTask shortens it and then opens the share chooser.
                        val invite_Url = Urls.SHARE_TARGET + "?ntSeq=" + seq
                        ShortTask().execute(invite_Url)
                        Log.d("Invite_View1 url", invite_Url)
                    }
                    2 -> {
                        // Deletion needs a second confirmation. Only the positive button calls
                        // serverDeleteArticle, and cancel does nothing.
                        val alertDialog = android.app.AlertDialog.Builder(this)
                        alertDialog.setTitle("알림")
                        alertDialog.setMessage(resources.getString(R.string.write_delete))
                        // Yes Event
                        alertDialog.setPositiveButton("확인") { dialog, which -> serverDeleteArticle(currentPosition) }

                        // No Event
                        alertDialog.setNegativeButton("취소") { dialog, which -> }

                        // Showing Alert Message
                        alertDialog.show()
                    }
                }
            }
            dialog.show()
        }

        //actionbar_Option2 클릭 이벤트
        imageView_Option2.setOnClickListener {
            // Same share path as dialog item 0, without a menu.
            val invite_Url = Urls.SHARE_TARGET + "?ntSeq=" + seq
            ShortTask().execute(invite_Url)
            Log.d("Invite_View2 url", invite_Url)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow finishes the activity, and the super result is still returned for every
        // item.
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Asks the server to delete the article identified by the user id and seq. If seq is null,
     * toString() sends the text "null".
     */
    fun serverDeleteArticle(position: Int) {
        try {
            Log.e(TAG, "[dev] Server_deleteArticle() userid=" + SaveInfo.getUser_Id(this))
            Log.e(TAG, "[dev] Server_deleteArticle() seq=" + this.intent.getStringExtra("seq"))
            val call = PassTong_RestfulAdapter.getInstance().deleteArticle(SaveInfo.getUser_Id(this), seq.toString())
            // call?. skips the request when the adapter returns no call.
            call?.enqueue(object : Callback<WriterReturn_data?> {
                override fun onResponse(call: Call<WriterReturn_data?>, response: Response<WriterReturn_data?>) {
                    val message = response.message()
                    Log.d(TAG, "[dev] isSuccessful : " + response.isSuccessful())
                    // Success is judged by the HTTP status alone; the response body is not read.
                    // On success the refresh flag is set and the activity closes. On failure the
                    // error is only logged and the screen stays open.
                    if (response.isSuccessful()) {
                        MyApplication.is_Sub_Refresh = true
                        finish()
                    }

                }

                override fun onFailure(call: Call<WriterReturn_data?>, t: Throwable) {
                    Log.e("$TAG" + "_onFailure", "getMessage : " + t.message)
                }
            })
        } catch (e: Exception) {
            e.message
        }

    }

    /**
     * Prepares the main WebView. JavaScript must be enabled for the getRelate() and SendResult()
     * calls this activity makes into the page.
     */
    fun init_webview() {
        relativeLayout_Loadingbar = findViewById(R.id.relativeLayout_Loadingbar)
        webView = findViewById(R.id.webView)

        webView.setWebChromeClient(WebChromeClient())
        // The same client class is reused for every pager WebView, so link routing and the loading
        // overlay behave the same on all pages.
        webView.setWebViewClient(WebViewClientClass())

        val webSettings = webView.getSettings()
        webSettings.setJavaScriptEnabled(true)

        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // Compatibility mode lets an HTTPS article load some HTTP subresources instead of blocking
        // all of them.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)

        // Cookies, including third-party ones, are accepted for this WebView so the page can keep
        // its session.
        val mCookieManager = CookieManager.getInstance()
        mCookieManager.setAcceptCookie(true)
        mCookieManager.setAcceptThirdPartyCookies(webView, true)
        CookieManager.getInstance().setAcceptCookie(true)

    }

    /**
     * Builds the article URL by appending ntSeq directly after CONTENT_URL, then AllianceSeq and
     * the user id. For example, seq "123" and AllianceSeq "5" give CONTENT_URL +
     * "123&AllianceSeq=5&userid=<id>".
     */
    fun setUrl() {
        ntSeq = seq
        kakaoText = title

        if (TextUtils.isEmpty(searchKey)) {
            webView.loadUrl(Urls.CONTENT_URL + ntSeq + "&AllianceSeq=" + AllianceSeq + "&userid=" + SaveInfo.getUser_Id(this))
            Log.e(TAG, "[dev] webview url = " + Urls.CONTENT_URL + ntSeq + "&AllianceSeq=" + AllianceSeq + "&userid=" + SaveInfo.getUser_Id(this))
        } else {
            webView.loadUrl(Urls.CONTENT_URL + ntSeq + "&AllianceSeq=" + AllianceSeq + "&searchKey=" + Uri.encode(searchKey) + "&userid=" + SaveInfo.getUser_Id(this))
            Log.e(TAG, "[dev] webview url = " + Urls.CONTENT_URL + ntSeq + "&AllianceSeq=" + AllianceSeq + "&searchKey=" + searchKey + "&userid=" + SaveInfo.getUser_Id(this))
        }
    }

    /**
     * Intercepts navigation for the main WebView and every pager WebView. Returning true consumes
     * the link, so the WebView does not load it.
     */
    inner class WebViewClientClass : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            Log.e(TAG, "[dev] url: " + url)

            if (url == null) {
                return super.shouldOverrideUrlLoading(view, url as String?)
            }

            // Links in the external scheme are handled only when their host matches the fixed
            // host. Other hosts fall through to the default handling.
            if (url.startsWith("tongtong://")) {
                val uri = Uri.parse(url)
                if ("${uri.host}".compareTo("m.app.example") == 0) {

                    // A null launch intent means the target package is not installed, so the user
                    // is sent to its store listing instead.
                    val bMarket = packageManager.getLaunchIntentForPackage("tomato.solution.tongtong") == null
                    if (bMarket) { // 통통앱 미설치 상태시 구글 마켓으로 이동
                        Log.e(TAG, "[dev] google market !!")

                        val marketIntent = Intent(Intent.ACTION_VIEW)
                        marketIntent.data = Uri.parse("market://details?id=tomato.solution.tongtong")
                        startActivity(marketIntent)
                    } else { // 통통앱 설치 상태시 통통으로 이동

                        val userkey = uri.getQueryParameter("userkey")
                        val from = uri.getQueryParameter("from")

                        var _url = url
                        // Tags the forwarded link with from=4 unless the link already has a from
                        // value. For example, "...?userkey=x" becomes "...?userkey=x&from=4".
                        if (from == null) {
                            _url = "$_url&from=4"
                        }
                        val tongtongIntent = Intent(Intent.ACTION_VIEW, Uri.parse(_url))
                        startActivity(tongtongIntent)
                    }
                    return true
                }
                return super.shouldOverrideUrlLoading(view, url)
            } else if (!url.startsWith("newstong://")) {
                return true
            }

            // All query values are read up front. The locals ntSeq, AllianceSeq, names and title
            // shadow the activity fields, so branches that mean the current article must qualify
            // them with this@News_RunningText_Relate_Activity.
            val uri = Uri.parse(url)
            val host = "${uri.host}"
            val action = uri.getQueryParameter("action")
            val deskId = uri.getQueryParameter("deskid")
            val rank = uri.getQueryParameter("rank")
            val ntSeq = uri.getQueryParameter("ntSeq")
            val ntseq = uri.getQueryParameter("ntseq")
            val AllianceSeq = uri.getQueryParameter("AllianceSeq") ?: ""
            val catename = uri.getQueryParameter("catename")
            val nttitle = uri.getQueryParameter("nttitle")
            val names = uri.getQueryParameter("names")
            val title = uri.getQueryParameter("title")
            val name = uri.getQueryParameter("name")
            val deskuserid = uri.getQueryParameter("deskuserid")
            var isPersonalAlliance = uri.getQueryParameter("isPersonalAlliance")
            var isSubscription = uri.getQueryParameter("isSubscription")
            Log.e(TAG, "[dev] names => " + names)
            val sendAction = uri.getQueryParameter("action")

            val userid = SaveInfo.getUser_Id(this@News_RunningText_Relate_Activity)
            // The name parameter carries the image address with "@" standing in for "&". It is
            // restored and then encoded by Utils.encUrl. A link without name throws at the !!.
            if (host.compareTo("img") == 0) {
                var imgUrl = name
                if (imgUrl!!.contains("@")) {
                    imgUrl = imgUrl.replace("@", "&")
                }

                Log.i("인코딩 전", "imgUrl : " + imgUrl)
                // url 주소(file name) 인코딩
                imgUrl = Utils.encUrl(imgUrl)
                Log.i("인코딩 후", "encUrl : " + imgUrl)

                val intent = Intent(this@News_RunningText_Relate_Activity, ImgViewerActivity::class.java)
                intent.putExtra("imgurl", imgUrl)
                // The card-news list URL uses the current article's ntSeq, not the ntSeq parsed
                // from the link.
                intent.putExtra("imgurlJson", Urls.CARDNEWS_URL + "?ntseq=" + this@News_RunningText_Relate_Activity.ntSeq)
                intent.putExtra("ntSeq", this@News_RunningText_Relate_Activity.ntSeq)
                startActivity(intent)
                return true
            } else if (host.compareTo("fb") == 0) {
                onShareFacebook()
                return true
            } else if (host.compareTo("tw") == 0) {
                onShareTwitter()
                return true
            } else if (host.compareTo("gp") == 0) {
                onShareGooglePlus()
                return true
            } else if (host.compareTo("comment") == 0) {
                onComment()
                return true
            } else if (host.compareTo("kakao") == 0) {
                // Sends a KakaoLink scrap of the current article's share URL. A failure is logged,
                // and a success needs no further action.
                Log.d("kakao", "News_acount_Fragment, kakao")
                KakaoLinkService.getInstance().sendScrap(this@News_RunningText_Relate_Activity, Urls.SHARE_TARGET + "?ntSeq=" + this@News_RunningText_Relate_Activity.ntSeq, serverCallbackArgs, object : ResponseCallback<KakaoLinkResponse>() {
                    override fun onFailure(errorResult: ErrorResult) {
                        Logger.e(errorResult.toString())
                        Log.e(TAG, "[dev] KakaoLinkService fail => " + errorResult)
                    }

                    override fun onSuccess(result: KakaoLinkResponse?) {

                    }

                })

                return true
            } else if (host.compareTo("sms") == 0) {
                // The optional title query value becomes the first line of the SMS or email body
                // built in ShortTask_Webview.
                val title = Uri.parse(url).getQueryParameter("title")
                onSendSMS(title)
                return true
            } else if (host.compareTo("mail") == 0) {
                val title = Uri.parse(url).getQueryParameter("title")
                onSendEmail(title)
                return true
            } else if (host.compareTo("reload") == 0) {
                webView.reload()
                return true
            } else if (host.compareTo("tomaindesk") == 0) {
                // Missing flags become "" so the uppercase comparisons below never see null.
                if (isPersonalAlliance == null) isPersonalAlliance = ""
                if (isSubscription == null) isSubscription = ""

                // A "Y" or "y" isPersonalAlliance wins over the subscription flag and opens the
                // personal media home for the desk.
                if (isPersonalAlliance.uppercase(Locale.getDefault()) == "Y") {//원미디어(개인)이면 원미디어 홈으로 이동
                    val currentIntent = Intent(this@News_RunningText_Relate_Activity, OneMediaHomeActivity::class.java)
                    val intent = Intent(currentIntent)
                    intent.putExtra("Title", title)
                    intent.putExtra("deskid", deskId)
                    startActivity(intent)
                    return true
                }

                // Only an exact "N" (any case) triggers registration first. Any other value,
                // including a missing one, goes straight to MainActivity. For example,
                // isSubscription "n" calls register_tomaindesk, and the main screen opens only
                // after the server replies with success.
                if (isSubscription.uppercase(Locale.getDefault()) == "N")//구독하지 않는 데스크이면 등록 후 메인데스크로 이동
                    register_tomaindesk(deskId, deskuserid, isPersonalAlliance.uppercase(Locale.getDefault()), isSubscription.uppercase(Locale.getDefault()))
                else {
                    try {
                        val intent = Intent(this@News_RunningText_Relate_Activity, MainActivity::class.java)
                        // CLEAR_TOP returns to an existing MainActivity in the task instead of
                        // stacking a new one. This screen then finishes.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        intent.putExtra("deskId", deskId)
                        intent.putExtra("deskuserid", deskuserid)
                        intent.putExtra("isPersonalAlliance", isPersonalAlliance.uppercase(Locale.getDefault()))
                        intent.putExtra("isSubscription", isSubscription.uppercase(Locale.getDefault()))
                        intent.putExtra("type", "tomaindesk")
                        startActivity(intent)
                        finish()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                return true
            }
            //실시간
            else if (host.compareTo("realtime") == 0) {
                // Opens the linked article in SingleWebviewActivity with isRealTime set. This
                // activity stays in the back stack.
                Intent(this@News_RunningText_Relate_Activity, SingleWebviewActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .apply {
                        putExtra("deskId", deskId)
                        putExtra("seq", ntSeq)
                        putExtra("AllianceSeq", AllianceSeq)
                        putExtra("catename", catename)
                        putExtra("userid", userid)
                        putExtra("title_realtime", nttitle)
                        putExtra("isRealTime", true)
                        startActivity(this)
                    }
                return true
            } else if (host.compareTo("view") == 0) {
                // The two branches differ only in the deskId extra, which is added unless this app
                // currently has exactly two tasks.
                if (getActivityManager() == 2) {
                    val intent = Intent(this@News_RunningText_Relate_Activity, News_RunningText_Relate_Activity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.putExtra("seq", ntSeq)
                    intent.putExtra("AllianceSeq", AllianceSeq)
                    intent.putExtra("names", names)
                    intent.putExtra("title", title)
                    intent.putExtra("userid", userid)

                    startActivity(intent)
                } else {
                    val intent = Intent(this@News_RunningText_Relate_Activity, News_RunningText_Relate_Activity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.putExtra("seq", ntSeq)
                    intent.putExtra("AllianceSeq", AllianceSeq)
                    intent.putExtra("names", names)
                    intent.putExtra("deskId", deskId)
                    intent.putExtra("title", title)
                    intent.putExtra("userid", userid)

                    startActivity(intent)
                }

                return true
            } else if (host.compareTo("relate") == 0) {
                // Each related article arrives as a numbered ntSeq/AllianceSeq pair, and up to
                // three pairs are read.
                val ntSeq1 = uri.getQueryParameter("ntSeq1")
                val AllianceSeq1 = uri.getQueryParameter("AllianceSeq1")

                val ntSeq2 = uri.getQueryParameter("ntSeq2")
                val AllianceSeq2 = uri.getQueryParameter("AllianceSeq2")

                val ntSeq3 = uri.getQueryParameter("ntSeq3")
                val AllianceSeq3 = uri.getQueryParameter("AllianceSeq3")

                // The list is rebuilt on every relate link. Its first entry comes from this
                // activity's own intent, not from the link, so index 0 is always the article
                // opened here.
                allList = ArrayList<Relate_News_data>()
                val items = Relate_News_data()
                items.setNtSeq(intent.getStringExtra("seq"))
                items.setAllianceSeq(intent.getStringExtra("AllianceSeq"))
                allList!!.add(items)


                // A pair is added when at least one value is non-null and at least one is not
                // empty. For example, ntSeq1 "77" with no AllianceSeq1 is added, while a pair of
                // two empty strings or two nulls is skipped.
                if (((ntSeq1 != null || AllianceSeq1 != null)) && (ntSeq1 != "" || AllianceSeq1 != "")) {
                    val item = Relate_News_data()
                    item.setNtSeq(ntSeq1)
                    item.setAllianceSeq(AllianceSeq1)
                    allList!!.add(item)
                }
                if (((ntSeq2 != null || AllianceSeq2 != null)) && (ntSeq2 != "" || AllianceSeq2 != "")) {
                    val item = Relate_News_data()
                    item.setNtSeq(ntSeq2)
                    item.setAllianceSeq(AllianceSeq2)
                    allList!!.add(item)
                }
                if (((ntSeq3 != null || AllianceSeq3 != null)) && (ntSeq3 != "" || AllianceSeq3 != "")) {
                    val item = Relate_News_data()
                    item.setNtSeq(ntSeq3)
                    item.setAllianceSeq(AllianceSeq3)
                    allList!!.add(item)
                }
                return true
            } else {
                // Hosts not listed above in the in-app scheme fall back to the default
                // WebViewClient handling.
                return super.shouldOverrideUrlLoading(view, url)
            }
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            // Defers to the default handling, which cancels the load on a certificate error.
            super.onReceivedSslError(view, handler, error)
        }


        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) { //웹페이지 로딩 시작
            super.onPageStarted(view, url, favicon)
            // Every WebView using this client, pager pages included, shows the one shared loading
            // overlay.
            setProgressDialog(false)
            relativeLayout_Loadingbar.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView?, url: String?) { //웹페이지 로딩 끝
            super.onPageFinished(view, url)
            relativeLayout_Loadingbar.visibility = View.GONE


            // getRelate() runs only while the main WebView is visible. Once makeNewPager hides it,
            // pages loading in the pager do not call it again and so do not rebuild allList.
            if (webView.visibility == View.VISIBLE) {
                webView.loadUrl("javascript:getRelate()")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The order below matters: init_activity and init_webview assign the lateinit views that
        // clickEvent and setUrl use.
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_news_runningtext_relate)
        init_activity()
        clickEvent()

        init_webview()
        setUrl()

    }

    //앱 태스크 개수
    fun getActivityManager(): Int {
        // Counts the tasks of this app only, not its activities. The view link branch compares the
        // count with 2.
        val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val tasksLength = am.appTasks.size
        Log.e("getActivityManager", "numActivities(2-2) : $tasksLength")
        return tasksLength
    }

    /**
     * Shortens a share URL off the main thread, then offers it through the system share chooser.
     */
    inner class ShortTask : AsyncTask<String, Void, String>() {

        var urlresult: String? = null
        var intent: Intent? = null
        var title: String? = null
        var text: String? = null
        protected override fun doInBackground(vararg url: String): String? {
            try {

                Log.d("ShortTask", "doInBackground : " + url[0])
                // If shortening throws or returns null, the original URL is used. For example, a
                // failed call still shares SHARE_TARGET?ntSeq=123 unshortened.
                urlresult = Utils.shorten(url[0])
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return urlresult ?: url[0]
        }

        protected override fun onPostExecute(result: String?) {


            super.onPostExecute(result)
            val sms_package = Telephony.Sms.getDefaultSmsPackage(this@News_RunningText_Relate_Activity)
            Log.d("onPostExecute url", result!!)
            val intent = Intent(Intent.ACTION_SEND)
            intent.setType("text/plain")

            intent.putExtra(Intent.EXTRA_SUBJECT, "공유하기".replace("^^^", "&"))
            // The body is a fixed bracketed label, a newline and the shortened link.
            intent.putExtra(Intent.EXTRA_TEXT, "[뉴스통]\n$result")
            val chooser = Intent.createChooser(intent, "공유하기")
            startActivity(chooser)
        }


    }

    /**
     * Builds a new map on each read. KakaoLink passes these values back through its server
     * callback.
     */
    private val serverCallbackArgs: Map<String, String>
        get() {
            val callbackArgs = HashMap<String, String>()
            callbackArgs.put("user_id", "user@mail.example")
            callbackArgs.put("title", "")
            return callbackArgs
        }

    /**
     * The title extra is a string resource id passed as an Int, not the text. The same holds for
     * the Facebook, Twitter and comment screens below.
     */
    fun onShareGooglePlus() {
        val invite_Url = Urls.SHARE_TARGET + "?ntSeq=" + ntSeq
        val gplus_Url = "https://plus.google.com/share?url=$invite_Url"
        val googlePlusActivity = Intent(this, HybridWebActivity::class.java)
        googlePlusActivity.putExtra("title", R.string.share_gp)
        googlePlusActivity.putExtra("url", gplus_Url)
        startActivity(googlePlusActivity)
    }

    fun onShareFacebook() {
        val invite_Url = Urls.SHARE_TARGET + "?ntSeq=" + ntSeq
        val fb_Url = "https://www.facebook.com/sharer/sharer.php?u=$invite_Url"
        val facebookActivity = Intent(this, HybridWebActivity::class.java)
        facebookActivity.putExtra("title", R.string.share_fb)
        facebookActivity.putExtra("url", fb_Url)
        startActivity(facebookActivity)
    }

    fun onShareTwitter() {
        val invite_Url = Urls.SHARE_TARGET + "?ntSeq=" + ntSeq
        val tw_Url = "http://www.twitter.com/share?url=$invite_Url"
        val twitterActivity = Intent(this, HybridWebActivity::class.java)
        twitterActivity.putExtra("title", R.string.share_tw)
        twitterActivity.putExtra("url", tw_Url)
        startActivity(twitterActivity)
    }

    fun onComment() {
        // The parsed value is not kept. This call only throws NumberFormatException when ntSeq is
        // null or not a decimal integer, and then the comment screen does not open.
        Integer.valueOf(ntSeq)
        val userId = SaveInfo.getUser_Id(this)
        val nickName = SaveInfo.getUser_Nick(this)
        // Only the nickname is URL-encoded. The user id and ntSeq are inserted as they are.
        val comment_Url = Urls.COMMENT_LIST + "?userid=" + userId + "&ntSeq=" + ntSeq + "&nick=" + Uri.encode(nickName)
        val commentActivity = Intent(this, HybridWebActivity::class.java)
        commentActivity.putExtra("title", R.string.comment)
        commentActivity.putExtra("url", comment_Url)
        startActivity(commentActivity)
    }

    fun onSendSMS(title: String?) {
        val invite_Url = Urls.SHARE_TARGET + "?ntSeq=" + ntSeq
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.setType("text/plain")
        // The "name" extra marks the intent so ShortTask_Webview can route SMS to the default SMS
        // app.
        sendIntent.putExtra("name", "smskit")
        ShortTask_Webview(sendIntent, title).execute(invite_Url)
        Log.d("onsendsms url", invite_Url)
    }

    fun onSendEmail(title: String?) {
        val invite_Url = Urls.SHARE_TARGET + "?ntSeq=" + ntSeq

        val sendIntent = Intent(Intent.ACTION_SEND)
        // The message/rfc822 type asks the system for apps that handle email.
        sendIntent.setType("message/rfc822")
        sendIntent.putExtra("name", "email")
        ShortTask_Webview(sendIntent, title).execute(invite_Url)
        Log.d("onSendEmail url", invite_Url)
    }

    /**
     * Holds a prepared send intent and a title, and fills in the body once the URL has been
     * shortened.
     */
    inner class ShortTask_Webview(var intent: Intent?, var title: String?) : AsyncTask<String, Void, String>() {

        var urlresult: String? = null
        protected override fun doInBackground(vararg url: String): String? {
            try {

                Log.d("ShortTask", "doInBackground : " + url[0])
                urlresult = Utils.shorten(url[0])
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Falls back to the long URL when shortening fails, just as ShortTask does.
            return urlresult ?: url[0]
        }

        protected override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            val sms_package = Telephony.Sms.getDefaultSmsPackage(this@News_RunningText_Relate_Activity)

            if (intent != null) {
                // The body is the title with "^^^" turned into "&", a newline, then the link. For
                // example, "A^^^B" gives "A&B\n<link>", and a null title yields the text "null" as
                // the first line.
                intent!!.putExtra(Intent.EXTRA_TEXT, title?.replace("^^^", "&") + "\n" + result)
            }

            // SMS goes straight to the default SMS app when one is set. Email, or SMS without a
            // default app, is left to the system to resolve.
            if (intent?.getStringExtra("name") == "smskit" && sms_package != null) {
                if (intent != null) {
                    intent!!.setPackage(sms_package)
                }
            }

            startActivity(intent)

        }


    }

    /**
     * Registers the desk for the user on the server with the "T" flag, then opens MainActivity
     * with the same extras as the direct path in the tomaindesk branch.
     */
    fun register_tomaindesk(deskid: String?, deskuserid: String?, isPersonalAlliance: String, isSubscription: String) {//구독하지 않은 데스크 메인으로 보내주기 위한 등록.
        try {
            val call = PassTong_RestfulAdapter.getInstance().getNewsCafe_Add_Del(SaveInfo.getUser_Id(this), deskuserid, "T", deskid.toString(), SaveInfo.getUser_Nick(this))
            call?.enqueue(object : Callback<NewsCafe_Result_data?> {
                override fun onResponse(call: Call<NewsCafe_Result_data?>, response: Response<NewsCafe_Result_data?>) {
                    val message = response.message()
                    Log.d(TAG, "[dev] register_tomaindesk() isSuccessful : " + response.isSuccessful())

                    // Only an HTTP success moves on. A failure is logged and the user stays on
                    // this article.
                    if (response.isSuccessful()) {
                        try {
                            val intent = Intent(this@News_RunningText_Relate_Activity, MainActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            intent.putExtra("deskId", deskid)
                            intent.putExtra("deskuserid", deskuserid)
                            intent.putExtra("isPersonalAlliance", isPersonalAlliance.uppercase(Locale.getDefault()))
                            intent.putExtra("isSubscription", isSubscription.uppercase(Locale.getDefault()))
                            intent.putExtra("type", "tomaindesk")
                            startActivity(intent)

                            this@News_RunningText_Relate_Activity.finish()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                }

                override fun onFailure(call: Call<NewsCafe_Result_data?>, t: Throwable) {
                    Log.e("$TAG" + "_onFailure", "getMessage : " + t.message)
                    Log.e(TAG, "[dev] register_tomaindesk() isSuccessful : " + t.message)
                }
            })

        } catch (e: Exception) {
            Log.e(TAG, "[dev] register_tomaindesk() isSuccessful : " + e.message)
        }

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 100 with RESULT_OK carries a completed TTC transfer. Missing data or extras
        // throw at the !!.
        super.onActivityResult(requestCode, resultCode, data)
        Log.e(TAG, "[dev] onActivityResult requestCode=" + requestCode + ", resultCode=" + resultCode)
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                // 정상적으로 TTC를 전송한 후 넘어온 부분.
                val extras = data!!.extras
                val TTC_TX_ID = extras!!.getString("tx_id")
                val TTC_AMOUNT = extras!!.getString("amount")
                val TTC_FEE = extras!!.getString("fee")
                val TTC_TIMESTAMP = extras!!.getString("send_timestamp")

                Log.e(TAG, "[dev] onActivityResult tx_id=> " + TTC_TX_ID + ", amount=" + TTC_AMOUNT + ", fee=" + TTC_FEE + ", send_timestamp=" + TTC_TIMESTAMP)
                // Passes the transaction id, the amount and the stored wallet address to the
                // page's SendResult() script. Fee and timestamp are only logged.
                webView.loadUrl("javascript:SendResult(\"" + TTC_TX_ID + "\",\"" + TTC_AMOUNT + "\",\"" + SaveInfo.get_wallet_ttcoin_addr(this) + "\")")// 받아온 정보를 js 에 전송.

            }
        }
    }

    /**
     * Watches raw touches for a long horizontal swipe before the WebView sees them. This only
     * happens while the main WebView is visible and allList holds at least two articles.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

        val action = ev.action
        //interface 단말정보 얻기
        val dm = resources.displayMetrics
        val density = dm.density
        val screenHeight = windowManager.defaultDisplay.height
        val screenWidth = windowManager.defaultDisplay.width
        val mCurrentTouchXPixel = ev.rawX
        val mCurrentTouchYPixel = ev.rawY

        if (webView.visibility == View.GONE) {
            return super.dispatchTouchEvent(ev)
        } else {
            if (allList != null) {
                if (allList!!.size > 1) {

                    when (action) {
                        MotionEvent.ACTION_DOWN -> {
                            // ACTION_DOWN is recorded but still passed on, so the WebView keeps
                            // scrolling and taking taps normally.
                            firstX = ev.rawX
                            firstY = ev.rawY
                        }
                        MotionEvent.ACTION_UP -> {
                            lastX = ev.rawX
                            lastY = ev.rawY
                            val diffY = if (lastY > firstY) lastY - firstY else firstY - lastY

                            // The gap uses integer division of the screen size. On a 1080×1920
                            // screen the gap is 360 and the vertical tolerance is 192. A press at
                            // x=900 released at x=400 with 100px of vertical drift counts as a
                            // leftward swipe.
                            val gap = screenWidth / 3 //가로스크롤 Gab


                            if (lastX < firstX && firstX - lastX > gap && diffY < screenHeight / 10) {
                                Log.e("MainActivity", "[dev] Scroll Right ####### ")
                                // Consuming the UP event keeps the WebView from treating the swipe
                                // as a tap.
                                makeNewPager()
                                return true
                            } else if (lastX > firstX && lastX - firstX > gap && diffY < screenHeight / 10) {
                                Log.e("MainActivity", "[dev] Scroll Left !!!!!! ")
                                return true
                            }
                        }
                    }

                    return super.dispatchTouchEvent(ev)
                } else {
                    return super.dispatchTouchEvent(ev)
                }
            }
            return super.dispatchTouchEvent(ev)
        }
    }

    fun makeNewPager() {
        // Hiding webView also switches off the swipe check above and stops getRelate() calls from
        // pager pages.
        setProgressDialog(true)
        webView.visibility = View.GONE
        pager.visibility = View.VISIBLE
        adapter = CustomAdapter(getLayoutInflater())

        // With at most four articles in allList, a limit of 3 keeps every page loaded.
        pager.offscreenPageLimit = 3//현재 페이지 양옆으로 3장씩 메모리에 유지
        pager.adapter = adapter

        // Jumps to index 1, the first related article, because index 0 is the article already
        // shown.
        pager.setCurrentItem(1, true)
    }

    /**
     * Pages allList into WebViews. Each page gets a newly inflated WebView with the same settings
     * as init_webview, sharing WebViewClientClass.
     */
    inner class CustomAdapter(var inflater: LayoutInflater) : androidx.viewpager.widget.PagerAdapter() {
        override fun getCount(): Int {
            return allList!!.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = inflater.inflate(R.layout.viewpager_webview, null)
            val webview = view.findViewById(R.id.webView) as WebView

            webview.setWebChromeClient(WebChromeClient())
            webview.setWebViewClient(WebViewClientClass())

            val webSettings = webview.settings
            webSettings.setJavaScriptEnabled(true)

            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)
            webview.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

            val mCookieManager = CookieManager.getInstance()
            mCookieManager.setAcceptCookie(true)
            mCookieManager.setAcceptThirdPartyCookies(webview, true)

            Log.e(TAG, "[dev] position => " + position)
            // Uses the same URL shape as setUrl, but takes the seq and alliance values from the
            // list entry and the search key from the intent.
            webview.loadUrl(Urls.CONTENT_URL +
                    allList!![position].getNtSeq() +
                    "&AllianceSeq=" +
                    allList!![position].getAllianceSeq() +
                    (if (TextUtils.isEmpty(intent.getStringExtra("searchKey"))) "" else "&searchKey=" + Uri.encode(intent.getStringExtra("searchKey"))) +
                    "&userid=" +
                    SaveInfo.getUser_Id(this@News_RunningText_Relate_Activity))

            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun isViewFromObject(v: View, `object`: Any): Boolean {
            // instantiateItem returns the page view itself, so a reference check is enough.
            return v === `object`
        }
    }

    override fun onPause() {
        super.onPause()
        // Only the main WebView is paused and resumed. Pager WebViews keep running.
        if (webView != null) {
            webView.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (webView != null) {
            webView.onResume()
        }
    }


    /**
     * Wraps news_data as one News_acount_Fragment per article, keyed by position. The state-saving
     * parent class can destroy fragments that are off screen and later rebuild them.
     */
    private inner class PagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

        /**
         * Tracks the fragments that are currently live by position: filled in instantiateItem and
         * cleared in destroyItem, so callers can reach a page without a new instance.
         */
        var registeredFragments = SparseArray<Fragment>()

        /**
         * Throws if news_data is null, as do the other news_data!! reads below.
         */
        override fun getCount() = news_data!!.size

        override fun getItem(position: Int): Fragment {
            var frag = News_acount_Fragment.newInstance(news_data!![position].getTitle(), news_data!![position].getAllianceSeq().toString() + "", news_data!![position].getCategorySeq().toString() + "", DeskId,
                    news_data!![position].getSeq().toString() + "", searchKey, true)

            return frag

        }


        override fun getPageTitle(position: Int): CharSequence? {
            // The tab label is the article's alliance name, as text.
            val spanString = SpannableStringBuilder(news_data!![position].getAlliance())

            return spanString
        }

        override fun getItemPosition(`object`: Any): Int {
            return super.getItemPosition(`object`)
        }


        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position) as Fragment
            registeredFragments.put(position, fragment)

            return fragment
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            registeredFragments.remove(position)
            super.destroyItem(container, position, `object`)
        }
    }
}

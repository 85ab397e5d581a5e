package com.brivetia.newstong.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.ActivityNotFoundException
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
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.kakao.kakaolink.v2.KakaoLinkResponse
import com.kakao.kakaolink.v2.KakaoLinkService
import com.kakao.network.ErrorResult
import com.kakao.network.callback.ResponseCallback
import com.kakao.util.helper.log.Logger
import com.brivetia.newstong.MyApplication
import com.brivetia.newstong.R
import com.brivetia.newstong.base.BaseActivity
import com.brivetia.newstong.config.Urls
import com.brivetia.newstong.databinding.ActionbarNewsCustomBinding
import com.brivetia.newstong.databinding.ActivityNewsRunningtextSingleBinding
import com.brivetia.newstong.dto.NewsCafe_Result_data
import com.brivetia.newstong.dto.News_data
import com.brivetia.newstong.dto.WriterReturn_data
import com.brivetia.newstong.fragment.News_acount_Fragment
import com.brivetia.newstong.retrofit_server.PassTong_RestfulAdapter
import com.brivetia.newstong.util.SaveInfo
import com.brivetia.newstong.util.Utils

import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 뉴스 기사 상세 화면 (웹뷰)
 */
class NewsRunningTextSingleActivity : BaseActivity() {
    var TAG : String = "NewsRunningTextSingleActivity"
    lateinit var binding: ActivityNewsRunningtextSingleBinding
    lateinit var bindingToolbar : ActionbarNewsCustomBinding

    /**
     * Renamed for the JVM as getTitle_2 so its getter does not clash with Activity.getTitle(); it
     * holds the Title extra, and setUrl later copies it into kakaoText.
     */
    @get:JvmName("getTitle_2")
    var title: String? = null           //ActionBar 의 일반적인 title TextView
    var SubTitle : String? = null                    //ActionBar 의 서브타이틀
    var cate_Name : String? = ""               //ActionBar 의 서브타이틀에 표시될 카테고리 명
    var searchKey : String? = null      //ActionBar 의 검색어 TextView

    /**
     * The default only lasts until init, which replaces it with getStringExtra, so a missing extra
     * leaves null rather than "0". The same holds for pbmedia, Cate_seq and AllianceSeq, and a
     * null AllianceSeq appears as the text "null" in the article URL.
     */
    var DeskId : String? = "0"            //데스크 아이디 (기본값 0)

    var pbmedia : String? = "0"

    var Type = 1                     //뉴스 타입 ( 2는 검색 결과, 3은 옵션 메뉴 표시 )
    var Cate_seq : String? = "0"          //기본값 0

    var itemposition = 0                    //현재 기사의 위치값
    var itemTotalsize = 0                   //현재 카테고리 및 뉴스타입에 해당하는 기사 총 건수
    var currentPosition = 0                 //현재 뉴스 위치값(0~n)
    var realPosition = 0                    //뉴스 상세 화면에 1~n까지 값을 표현
    var ntSeq : String? = "0"               //기사 seq 값
    var AllianceSeq : String? = "0"         //관심사seq

    /**
     * Article seq from the intent; setUrl copies it into ntSeq, and the toolbar share buttons read
     * seq while the page-triggered shares read ntSeq.
     */
    var seq : String? = null
    var isEmpty = false

    var firstX = 0f
    var lastX = 0f
    var firstY = 0f
    var lastY = 0f

    private var callback: ResponseCallback<KakaoLinkResponse>? = null
    var kakaoText : String? = ""
    /**
     * Built once while the activity object is constructed, before onCreate, and sent unchanged
     * with every Kakao scrap share started from the page.
     */
    private val serverCallbackArgs: Map<String, String> = getServerCallbackArgs()

    companion object {
        var app: MyApplication? = null
        // Kept in the companion so it outlives a single instance; init reloads it from
        // MyApplication, and serverDeleteArticle and the pager adapter index it with !!, so a null
        // list there throws.
        var news_data: ArrayList<News_data>? = null //뉴스 데이터
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both bindings are inflated before init because init writes into the toolbar views and
        // installs binding.toolbar as the action bar.
        binding = ActivityNewsRunningtextSingleBinding.inflate(layoutInflater)
        bindingToolbar = ActionbarNewsCustomBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        init()                  //초기 데이터 셋팅
        clickEvent()
        // The WebView client and settings are in place before setUrl starts the first load, so the
        // loading bar hooks and JavaScript setting already apply to the first page.
        init_webview()          //웹뷰 초기화
        setUrl()

    }

    private fun init() {
        // Cleared on entry; serverDeleteArticle sets it to true only after a successful delete, so
        // it is true on leaving only if an article was deleted here.
        MyApplication.is_Sub_Refresh = false
        app = MyApplication.getApp()
        news_data = MyApplication.getApp_news_data()
        // Missing int extras fall back to the given defaults, but missing string extras become
        // null and replace the field initialisers.
        this.Type = intent.getIntExtra("Type", 1)
        this.DeskId= intent.getStringExtra("DeskId")
        this.itemposition = intent.getIntExtra("itemPosition", 0)
        this.realPosition = intent.getIntExtra("realPosition", 0)
        this.itemTotalsize = intent.getIntExtra("itemTotalsize", 0)
        this.searchKey = intent.getStringExtra("searchKey")
        this.title = intent.getStringExtra("Title")
        this.SubTitle = intent.getStringExtra("SubTitle")
        this.cate_Name = intent.getStringExtra("cate_Name")
        this.seq = intent.getStringExtra("seq")
        this.Cate_seq = intent.getStringExtra("Cate_seq")
        this.AllianceSeq = intent.getStringExtra("AllianceSeq")
        this.pbmedia = intent.getStringExtra("pbmedia")

        setSupportActionBar(binding.toolbar)
        // Type picks the toolbar layout: 1 shows the category and subtitle line, 2 shows the
        // search key with a results suffix, 3 shows the option menu button (imageViewOption), and
        // every other value shows only the direct share button (imageViewOption2).
        if (Type == 1) {
            bindingToolbar.actionbarTitle.setText(this.title)
            bindingToolbar.actionbarTitle.setVisibility(View.GONE)
            bindingToolbar.actionbarSubTitle.setVisibility(View.VISIBLE)
            // String concatenation on a nullable String turns a missing cate_Name into the text
            // "null", e.g. a null category and subtitle "Sports" give "null Sports".
            bindingToolbar.actionbarSubTitle.setText(this.cate_Name + " " + this.SubTitle)
            bindingToolbar.imageViewBar.setVisibility(View.GONE)
            bindingToolbar.imageViewOption.setVisibility(View.GONE)
            bindingToolbar.imageViewOption2.setVisibility(View.VISIBLE)

        } else if (Type == 2) {
            bindingToolbar.actionbarTitle.setText(this.searchKey.toString() + "의 검색결과")
            bindingToolbar.actionbarSubTitle.setVisibility(View.GONE)
            bindingToolbar.imageViewBar.setVisibility(View.GONE)
            bindingToolbar.imageViewOption.setVisibility(View.GONE)
            bindingToolbar.imageViewOption2.setVisibility(View.VISIBLE)
        } else {
            bindingToolbar.actionbarTitle.setText(this.title)
            bindingToolbar.actionbarSubTitle.setVisibility(View.GONE)
            bindingToolbar.imageViewBar.setVisibility(View.GONE)
            if (Type == 3) {
                bindingToolbar.imageViewOption.setVisibility(View.VISIBLE)
                bindingToolbar.imageViewOption2.setVisibility(View.GONE)
            } else {
                bindingToolbar.imageViewOption.setVisibility(View.GONE)
                bindingToolbar.imageViewOption2.setVisibility(View.VISIBLE)
            }
        }


        //단일 매체 기사
        if(pbmedia=="1"){
            // Applied after the Type branch, so a single-media article gets the direct share
            // button instead of the option menu, even for Type 3.
            bindingToolbar.imageViewOption.setVisibility(View.GONE);
            bindingToolbar.imageViewOption2.setVisibility(View.VISIBLE);
        }

        // Shows the 1-based position against the total, e.g. realPosition 3 and itemTotalsize 20
        // give " (3 / 20)".
        bindingToolbar.actionbarCount.setText(" (${realPosition} / ${itemTotalsize})")

        val actionBar: ActionBar? = supportActionBar
        // Hides the default title and home icon so only the custom view and the back arrow remain;
        // the custom view is stretched to full width and centred.
        actionBar?.let {
            actionBar.setDisplayShowCustomEnabled(true)
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeAsUpIndicator(R.drawable.h_back)
            actionBar.setHomeButtonEnabled(true)
            actionBar.setDisplayShowHomeEnabled(false)
            val params = ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
            actionBar.setCustomView(bindingToolbar.root, params)
        }
    }

    @SuppressLint("SetTextI18n")
    fun clickEvent() {
        // The menu entries are handled by index: index 0 shares the article and index 2 asks for
        // confirmation before deleting.
        bindingToolbar.imageViewOption.setOnClickListener {
            val items = arrayOf("공유하기", "수정", "삭제")
            val builder = AlertDialog.Builder(this)
            builder.setItems(items) { _, which ->
                when (which) {
                    0 -> {
                        // The share link is SHARE_TARGET with the intent seq as ntSeq; ShortTask
                        // shortens it off the main thread and then opens the share chooser.
                        val url = Urls.SHARE_TARGET + "?ntSeq=${seq}"
                        ShortTask().execute(url)
                        Log.d("Invite_View1 url",url)
                    }

                    2 -> {
                        val deleteBuilder = android.app.AlertDialog.Builder(this)
                        deleteBuilder.setTitle("알림")
                        deleteBuilder.setMessage(resources.getString(R.string.write_delete))
                        // The delete targets news_data at itemposition, the list index passed in
                        // the intent.
                        deleteBuilder.setPositiveButton("확인") { dialogInterface, i -> serverDeleteArticle(itemposition) }
                        deleteBuilder.setNegativeButton("취소") { dialogInterface, i -> }
                        deleteBuilder.show()
                    }
                }
            }
            builder.show()
        }

        bindingToolbar.imageViewOption2.setOnClickListener() {
            val url = Urls.SHARE_TARGET + "?ntSeq=${seq}"
            ShortTask().execute(url)
            Log.d("Invite_View2 url",url)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun serverDeleteArticle(Pos : Int){
        try {
            Log.e(TAG, "[bruno] Server_deleteArticle() userid=" + SaveInfo.getUser_Id(this))
            Log.e(TAG, "[bruno] Server_deleteArticle() seq=" + intent.getStringExtra("seq"))
            // Sends the stored user id with the seq of news_data[Pos]; a null list or out-of-range
            // index throws here and is caught and logged below, so no request is sent.
            PassTong_RestfulAdapter.getInstance()
                .deleteArticle(SaveInfo.getUser_Id(this), news_data!![Pos].seq.toString())
                ?.enqueue(object : Callback<WriterReturn_data?>{
                    override fun onResponse(
                        call: Call<WriterReturn_data?>,
                        response: Response<WriterReturn_data?>
                    ) {
                        val code = response.message()
                        Log.d(TAG, "[bruno] isSuccessful : " +response.isSuccessful)
                        // Only a successful HTTP status marks the list for refresh and closes the
                        // screen; an error status or a network failure leaves the activity open
                        // and is at most logged.
                        if( response.isSuccessful ) {
                            MyApplication.is_Sub_Refresh = true
                            finish()
                        }
                    }

                    override fun onFailure(call: Call<WriterReturn_data?>, t: Throwable) {
                        Log.e(TAG + "_onFailure", "getMessage : " + t.message)
                    }
                })
        } catch (e : Exception){
            Log.e(TAG, "Server_deleteArticle() error : " + e.message, e)
        }
    }

    /***
     *
     * 웹뷰 관련 함수
     *
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun init_webview() {
        binding.webView.webChromeClient = WebChromeClient()
        // WebViewClientClass routes custom-scheme links and drives the loading bar.
        binding.webView.webViewClient = WebViewClientClass()
        //javascript 설정
        binding.webView.settings.javaScriptEnabled = true
        //웹 속도 빠르게
        binding.webView.settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //render 속도 향상
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        //https, http 혼용
        binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        //웹뷰에서 쿠키설정
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // Third-party cookies are set per WebView, so they are enabled on this instance in
        // addition to the global accept flag.
        cookieManager.setAcceptThirdPartyCookies(binding.webView, true)
    }

    fun setUrl(){
        // ntSeq is the value the later share, comment and image actions read, so it is set here
        // before the first page loads.
        ntSeq = seq
        kakaoText =  title

        // With a search key the URL gains a searchKey parameter and both the key and the user id
        // are percent-encoded; for example ntSeq 123, AllianceSeq 5 and key "a b" give CONTENT_URL
        // + "123&AllianceSeq=5&searchKey=a%20b&userid=...".
        if( !TextUtils.isEmpty(searchKey))
        {
            Log.e(TAG, "[bruno] webview url = " + Urls.CONTENT_URL + ntSeq + "&AllianceSeq=" + AllianceSeq + "&searchKey=" + searchKey + "&userid=" + SaveInfo.getUser_Id(this))
            binding.webView?.loadUrl(Urls.CONTENT_URL + ntSeq + "&AllianceSeq=" + AllianceSeq + "&searchKey=" + Uri.encode(searchKey) + "&userid=" + Uri.encode(SaveInfo.getUser_Id(this)))    //Seq 값을넘겨줌
        }
        else
        {
            //AllianceSeq : 관심사Seq
            Log.e(TAG, "[bruno] webview url = " + Urls.CONTENT_URL + ntSeq + "&AllianceSeq=" + AllianceSeq + "&userid=" + SaveInfo.getUser_Id(this))
            // Without a search key the user id is appended as stored, without encoding.
            binding.webView?.loadUrl(Urls.CONTENT_URL + ntSeq + "&AllianceSeq=" + AllianceSeq + "&userid=" + SaveInfo.getUser_Id(this))    //Seq 값을넘겨줌
        }
    }

    /**
     * Counts the tasks this app currently has; the view link handler uses a count of 2 to decide
     * whether this screen finishes.
     */
    fun activityManager(): Int {
        return (getSystemService(ACTIVITY_SERVICE) as ActivityManager).appTasks.size
    }

    /**
    * SNS 공유(Google Plus, Facebook, Twitter)
    */
    fun onShareGooglePlus() {
        // The article link is embedded as is inside the share page URL, which then opens in
        // HybridWebActivity with a string resource id as its title extra.
        val url = Urls.SHARE_TARGET + "?ntSeq=${ntSeq}"
        val sharePage =
            "https://plus.google.com/share?url=${url}"
        val intent = Intent(this, HybridWebActivity::class.java)
        intent.putExtra("title", R.string.share_gp)
        intent.putExtra("url", sharePage)
        startActivity(intent)
    }

    fun onShareFacebook() {
        // Same flow as onShareGooglePlus, with the Facebook sharer page.
        var url  = Urls.SHARE_TARGET + "?ntSeq=${ntSeq}"

        val sharePage =
            "https://www.facebook.com/sharer/sharer.php?u=${url}"
        val intent = Intent(this, HybridWebActivity::class.java)
        intent.putExtra("title", R.string.share_fb)
        intent.putExtra("url", sharePage)
        startActivity(intent)
    }

    fun onShareTwitter() {
        // Same flow again with the Twitter share page, addressed over plain http.
        val url  = Urls.SHARE_TARGET + "?ntSeq=${ntSeq}"
        val sharePage =
            "http://www.twitter.com/share?url=${url}"
        val intent = Intent(this, HybridWebActivity::class.java)
        intent.putExtra("title", R.string.share_tw)
        intent.putExtra("url", sharePage)
        startActivity(intent)
    }

    /**
     * 댓글창
     */
    fun onComment() {
        // The result is discarded, but the call throws NumberFormatException when ntSeq is null or
        // not numeric, so the comment page only opens for a numeric seq.
        Integer.valueOf(ntSeq)
        val user_id = SaveInfo.getUser_Id(this)
        val user_nick = SaveInfo.getUser_Nick(this)
        // Only the nickname is percent-encoded; the user id and seq go in as they are.
        val url: String = Urls.COMMENT_LIST + "?userid=" + user_id + "&ntSeq=" + ntSeq + "&nick=" + Uri.encode(user_nick)
        val intent =
            Intent(this, HybridWebActivity::class.java)
        intent.putExtra("title", R.string.comment)
        intent.putExtra("url", url)
        startActivity(intent)
    }

    fun onSendSMS(title: String?) {
        var url = Urls.SHARE_TARGET + "?ntSeq=${ntSeq}"
        // The name extra tags the intent so ShortTask_Webview can tell SMS from mail and send SMS
        // to the default messaging app.
        val Sintent = Intent(android.content.Intent.ACTION_SEND)
        Sintent.setType("text/plain")
        Sintent.putExtra("name","smskit")
        ShortTask_Webview(Sintent, title).execute(url)
        Log.d("onsendsms url",url)
    }

    fun onSendEmail(title: String?) {
        val url = Urls.SHARE_TARGET + "?ntSeq=${ntSeq}"
        val Mintent = Intent(android.content.Intent.ACTION_SEND)
        // message/rfc822 limits the targets to apps that handle mail; the name "email" keeps
        // ShortTask_Webview from pinning a package.
        Mintent.setType("message/rfc822")
        Mintent.putExtra("name","email")
        ShortTask_Webview(Mintent, title).execute(url)
        Log.d("onSendEmail url",url)
    }

    inner class ShortTask : AsyncTask<String, Void, String>() {

        var urlresult : String? = null
        var intent : Intent? = null
        var title : String? = null
        var text : String? = null
        /**
         * Shortening runs here, off the main thread; an exception or a null result falls back to
         * the long URL in params[0].
         */
        override fun doInBackground(vararg params: String?): String? {
            try {
                Log.d("ShortTask", "doInBackground : " + params[0])
                urlresult = Utils.shorten(params[0])
            } catch (e : Exception) {
            e.printStackTrace()
            }
            return urlresult ?: params[0]
        }
        /**
         * Runs on the main thread, so it can start the chooser; the text is a fixed header line
         * followed by the link, e.g. "[뉴스통]\n" plus the short URL.
         */
        override fun onPostExecute(result : String?) {
            super.onPostExecute(result)
            Log.d("onPostExecute url",result)
            val Sintent = Intent(android.content.Intent.ACTION_SEND)
            Sintent.setType("text/plain")
            Sintent.putExtra(android.content.Intent.EXTRA_SUBJECT, "공유하기".replace("^^^","&"))
            Sintent.putExtra(android.content.Intent.EXTRA_TEXT,"[뉴스통]" + "\n" + result)
            val chooser = Intent.createChooser(Sintent, "공유하기")
            startActivity(chooser)
        }
    }
    /**
     * Shortens the URL like ShortTask but sends it through the intent prepared by onSendSMS or
     * onSendEmail, with the page's title in front of the link.
     */
    inner class ShortTask_Webview(var intent:Intent?, var title:String?) : AsyncTask<String, Void, String>() {

        var urlresult : String? = null
        override fun doInBackground(vararg params: String?): String? {
            try {
                Log.d("ShortTask", "doInBackground : " + params[0])
                urlresult = Utils.shorten(params[0])
            } catch (e : Exception) {
                e.printStackTrace()
            }
            return urlresult ?: params[0]
        }
        override fun onPostExecute(result : String?) {
            super.onPostExecute(result)

            val appPackageName = Telephony.Sms.getDefaultSmsPackage(this@NewsRunningTextSingleActivity)
            // Every "^^^" in the title becomes "&", e.g. "A^^^B" becomes "A&B"; a null title is
            // written as the text "null" because of the string template.
            intent?.putExtra(android.content.Intent.EXTRA_TEXT, "${title?.replace("^^^","&")}" + "\n" + result)
            // Only the SMS intent is pinned to the default SMS app, and only when the system
            // reports one; otherwise the system chooses the receiver.
            if (intent?.getStringExtra("name") == "smskit" && appPackageName!=null)
                intent?.setPackage(appPackageName)

            startActivity(intent)
        }
    }

    /**
     * 데스크 등록 후 메인 데스크로 이동
     */
    fun register_tomaindesk(deskid : String?, deskuserid : String?, isPersonalAlliance: String, isSubscription: String){

        // Calls the desk add/delete endpoint with the flag "T" for this user and nickname, and on
        // success opens MainActivity on that desk with the same extras as the already-subscribed
        // branch of the tomaindesk link.
        try{
            PassTong_RestfulAdapter.getInstance()
                .getNewsCafe_Add_Del(SaveInfo.getUser_Id(this), deskuserid, "T", "${deskid}", SaveInfo.getUser_Nick(this))
                ?.enqueue(object : Callback<NewsCafe_Result_data?> {
                    override fun onResponse(call: Call<NewsCafe_Result_data?>, response: Response<NewsCafe_Result_data?>) {
                        val code = response.message()
                        Log.d(TAG, "[bruno] register_tomaindesk() isSuccessful : " +response.isSuccessful)
                        if( response.isSuccessful ) {
                            try {
                                val i = Intent(this@NewsRunningTextSingleActivity, MainActivity::class.java)
                                // FLAG_ACTIVITY_CLEAR_TOP removes any screens above an existing
                                // MainActivity, and finish closes this one as well.
                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                i.putExtra("deskId", deskid)
                                i.putExtra("deskuserid", deskuserid)
                                i.putExtra("isPersonalAlliance", "${isPersonalAlliance.uppercase(Locale.getDefault())}")
                                i.putExtra("isSubscription", "${isSubscription.uppercase(Locale.getDefault())}")
                                i.putExtra("type", "tomaindesk")
                                startActivity(i)
                                finish()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                    // A failed call is only logged, so the user stays on the article with no desk
                    // change.
                    override fun onFailure(call: Call<NewsCafe_Result_data?>, t: Throwable) {
                        Log.e(TAG + "_onFailure", "getMessage : " + t.message)
                        Log.e(TAG,"[bruno] register_tomaindesk() isSuccessful : " + t.message.toString())
                    }
                })
        } catch (ex:Exception) {
            Log.e(TAG,"[bruno] register_tomaindesk() isSuccessful : " + ex.message.toString())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e(TAG, "[bruno] onActivityResult requestCode=" + requestCode + ", resultCode=" + resultCode)
        // Only request code 100 with RESULT_OK is handled, and the data intent and its extras must
        // be present, since the !! calls throw otherwise.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {

            var tx_id = data!!.extras!!.getString("tx_id")
            var amount = data!!.extras!!.getString("amount")
            var fee = data!!.extras!!.getString("fee")
            var send_timestamp = data!!.extras!!.getString("send_timestamp")

            Log.e(TAG, "[bruno] onActivityResult tx_id=> " + tx_id + ", amount=" + amount + ", fee=" + fee + ", send_timestamp=" + send_timestamp)

            // Passes the transaction id, amount and stored wallet address to the page's SendResult
            // JavaScript function; fee and send_timestamp are only logged.
            binding.webView.loadUrl("javascript:SendResult(\"" + tx_id + "\",\"" + amount + "\",\"" +SaveInfo.get_wallet_ttcoin_addr(this)+ "\")")
        }
    }

    /*
     * Kakao Scrap 공유하기 파라미터 정보
     */
    private fun getServerCallbackArgs() : Map<String, String> {
        // Fixed user_id and empty title entries, returned as a new map on each call.
        val result = HashMap<String, String>()
        result["user_id"] = "sharer@mail.example"
        result["title"] = ""
        return result
    }

    protected override fun onPause() {
        super.onPause()
        // Forwarding the lifecycle pauses and resumes the WebView's work together with the
        // activity.
        binding.webView.onPause()
    }

    protected override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }


    inner class WebViewClientClass : WebViewClient() {

        /**
         * Returning true means the app handled the link and the WebView stays on the current page;
         * falling through to the default lets the WebView load the URL itself.
         */
        @SuppressLint("LongLogTag")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            Log.e(TAG, "[bruno] url: " + url)
            if (url != null) {
                if (url.startsWith("tongtong://")) {
                    val uri = Uri.parse(url)
                    if (uri.host.toString().compareTo("m.tongtong.example") == 0) {
                        val launchIntent = packageManager.getLaunchIntentForPackage("tomato.solution.tongtong")
                        // If the target package is not installed, its store page opens instead.
                        if (launchIntent == null) {
                            Log.e(TAG, "[bruno] google market !!")
                            //start google play
                            val marketIntent = Intent(Intent.ACTION_VIEW)
                            marketIntent.setData(Uri.parse("market://details?id=tomato.solution.tongtong"))
                            startActivity(marketIntent)
                        } else {
                            var strlink = url
                            if (uri.getQueryParameter("from") == null)
                                strlink = strlink?.plus("&from=4")
                            val tongtongIntent = Intent(Intent.ACTION_VIEW, Uri.parse(strlink))
                            startActivity(tongtongIntent)
                        }
                        return true
                    }
                } else if (!url.startsWith("newstong://")) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    try {
                        view?.context?.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                    return true
                } else {

                //newstong:// 스킴의 액션 이벤트 처리
                val uri = Uri.parse(url)
                // Query values are read once up front; the local ntSeq, DeskId and AllianceSeq
                // shadow the activity fields of the same name, which is why the img and kakao
                // branches qualify the field with this@.
                val host = uri.host.toString()
                val action   = uri.getQueryParameter("action")
                val DeskId   = uri.getQueryParameter("deskid")
                val rank     = uri.getQueryParameter("rank")
                val ntSeq   = uri.getQueryParameter("ntSeq")
                val ntseq   = uri.getQueryParameter("ntseq")
                val AllianceSeq = uri.getQueryParameter("AllianceSeq") ?: ""
                val Catename = uri.getQueryParameter("catename")
                val Nttitle = uri.getQueryParameter("nttitle")
                val names = uri.getQueryParameter("names")
                val titles = uri.getQueryParameter("title")
                val name    = uri.getQueryParameter("name")
                val deskuserid = uri.getQueryParameter("deskuserid")
                val isPersonalAlliance = uri.getQueryParameter("isPersonalAlliance") ?: ""
                val isSubscription = uri.getQueryParameter("isSubscription") ?: ""
                val CallType = uri.getQueryParameter("action")
                val user_id = SaveInfo.getUser_Id(this@NewsRunningTextSingleActivity)

                // The name parameter carries the image URL with @ where & belongs, so "a?x=1@y=2"
                // becomes "a?x=1&y=2" before encoding; a link without name throws at the !!.
                if(host == "img") {   //이미지 사이즈 확대
                var ImgUrls = name
                if(ImgUrls!!.contains("@")) {
                    ImgUrls = ImgUrls.replace("@","&")
                }
                Log.i("인코딩 전", "imgUrl : " + ImgUrls)
                val encUrl = Utils.encUrl(ImgUrls)
                Log.i("인코딩 후", "encUrl : " + encUrl)
                val intent = Intent(this@NewsRunningTextSingleActivity, ImgViewerActivity::class.java)
                intent.putExtra("imgurl", encUrl)
                // The viewer also receives the card news URL for this activity's own article, not
                // for a seq taken from the link.
                intent.putExtra("imgurlJson", "${Urls.CARDNEWS_URL}?ntseq=${this@NewsRunningTextSingleActivity.ntSeq}")
                intent.putExtra("ntSeq", this@NewsRunningTextSingleActivity.ntSeq)
                startActivity(intent)
                return true

            } else if(host == "fb") {           //페이스북
                onShareFacebook()
                return true
            } else if(host == "tw") {           //트위터
                onShareTwitter()
                return true
            } else if(host == "gp") {           //구글 플러스
                onShareGooglePlus()
                return true
            } else if(host == "comment") {      //댓글창
                onComment()
                return true
            } else if(host == "kakao"){           //카카오톡
                Log.d("kakao", "News_acount_Fragment, kakao")
                // Shares the article link through the Kakao SDK scrap call with the fixed callback
                // args; success is ignored and failures are logged.
                KakaoLinkService.getInstance().sendScrap(this@NewsRunningTextSingleActivity,
                    Urls.SHARE_TARGET + "?ntSeq=${this@NewsRunningTextSingleActivity.ntSeq}",
                    this@NewsRunningTextSingleActivity.serverCallbackArgs, object : ResponseCallback<KakaoLinkResponse>(){
                        override fun onSuccess(result: KakaoLinkResponse?) {
                        }
                        override fun onFailure(errorResult: ErrorResult) {
                            Logger.e(errorResult.toString())
                            Log.e(TAG,"[bruno] KakaoLinkService fail => " + errorResult )
                        }
                    })
                return true
            } else if(host == "sms"){
                val uri = Uri.parse(url)
                // sms and mail take the message title from the link's title parameter.
                val titles  = uri.getQueryParameter("title")
                onSendSMS(titles)
                return true
            } else if(host == "mail"){
                val uri = Uri.parse(url)
                val titles  = uri.getQueryParameter("title")
                onSendEmail(titles)
                return true
            } else if(host == "reload") {
                binding.webView.reload()
                return true
            } else if( host == "tomaindesk" ) {
                // Three targets: isPersonalAlliance "Y" opens the single-media home,
                // isSubscription "N" registers the desk first and then opens it, and anything else
                // opens the desk in MainActivity straight away. Both checks are case-insensitive
                // through uppercase, so "y" also matches.
                if (isPersonalAlliance.uppercase(Locale.getDefault()) == "Y"){
                    val intent = Intent(Intent(this@NewsRunningTextSingleActivity, OneMediaHomeActivity::class.java))
                    intent.putExtra("Title", titles)
                    intent.putExtra("deskid", DeskId)
                    startActivity(intent)
                }
                else if (isSubscription.uppercase(Locale.getDefault()) == "N"){
                    register_tomaindesk(DeskId,deskuserid, isPersonalAlliance.uppercase(Locale.getDefault()),isSubscription.uppercase(Locale.getDefault()))
                }
                else{
                    try {
                        val i = Intent(this@NewsRunningTextSingleActivity, MainActivity::class.java)
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        i.putExtra("deskId", DeskId)
                        i.putExtra("deskuserid", deskuserid)
                        i.putExtra("isPersonalAlliance", "${isPersonalAlliance.uppercase(Locale.getDefault())}")
                        i.putExtra("isSubscription", "${isSubscription.uppercase(Locale.getDefault())}")
                        i.putExtra("type", "tomaindesk")
                        startActivity(i)
                        finish()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return true
            } else if( host == "realtime" ) {
                    // realtime opens SingleWebviewActivity with the seq and category from the link
                    // and isRealTime set, and leaves this screen open.
                    val intent = Intent(this@NewsRunningTextSingleActivity, SingleWebviewActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.putExtra("deskId", DeskId)
                    intent.putExtra("seq", ntSeq)
                    intent.putExtra("AllianceSeq", AllianceSeq)
                    intent.putExtra("catename", Catename)
                    intent.putExtra("userid", user_id)
                    intent.putExtra("title_realtime", Nttitle)
                    intent.putExtra("isRealTime", true)
                    startActivity(intent)
                    return true
            } else if( host == "view" ) {       //Single Web Activity(뉴스상세) , 연결시킴

                    // With exactly two app tasks this screen stays open and no deskId is passed;
                    // with any other count the deskId is added and this screen finishes after
                    // starting the article.
                    if(activityManager() == 2) {
                        val intent = Intent(this@NewsRunningTextSingleActivity, SingleWebviewActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        intent.putExtra("seq", ntSeq)
                        intent.putExtra("AllianceSeq", AllianceSeq)
                        intent.putExtra("names", names)
                        intent.putExtra("title", titles)
                        intent.putExtra("userid", user_id)
                        startActivity(intent)
                    } else {
                        val intent = Intent(this@NewsRunningTextSingleActivity, SingleWebviewActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        intent.putExtra("seq", ntSeq)
                        intent.putExtra("AllianceSeq", AllianceSeq)
                        intent.putExtra("names", names)
                        intent.putExtra("deskId", DeskId)
                        intent.putExtra("title", titles)
                        intent.putExtra("userid", user_id)
                        startActivity(intent)
                        finish()    //이전 클래스 종료
                    }
                    return true
                }
                }
            }

            return super.shouldOverrideUrlLoading(view, url)
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            Log.e(TAG, "[bruno] onReceivedSslError : " + error)
            // The default handler cancels the load, so a page with a certificate error does not
            // load; the error is only logged.
            super.onReceivedSslError(view, handler, error)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // The loading overlay is shown on each page start and hidden again in onPageFinished.
            binding.relativeLayoutLoadingbar.setVisibility(View.VISIBLE)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            binding.relativeLayoutLoadingbar.setVisibility(View.GONE)
        }
    }

    /**************  ------------- ViewPagerAdapter Class ------------------- */
    private inner class PagerAdapter(fm: FragmentManager?) : FragmentStatePagerAdapter(fm!!) {
        /**
         * Live fragments by position: instantiateItem adds each one and destroyItem removes it, so
         * the array only holds pages the state adapter currently keeps.
         */
        var registeredFragments: SparseArray<Fragment> = SparseArray()



        override fun getCount(): Int {

            // One page per article in the shared news_data list; a null list throws.
            return news_data!!.size
        }

        override fun getItem(position: Int): Fragment {

            // Only the first page gets the true flag, and only when the title is "뉴스통" and the
            // category is "AI뉴스"; every other page, e.g. position 1 under the same title, gets
            // false.
            return if(position==0&&(title!=null && title=="뉴스통")&&(cate_Name!=null && cate_Name=="AI뉴스")) {
                News_acount_Fragment.newInstance(
                    news_data!![position].title,
                    news_data!![position].allianceSeq.toString(),
                    news_data!![position].categorySeq.toString(),
                    DeskId,
                    news_data!![position].seq.toString(),
                    searchKey,
                    true
                );
            } else {
                News_acount_Fragment.newInstance(
                    news_data!![position].title,
                    news_data!![position].allianceSeq.toString(),
                    news_data!![position].categorySeq.toString(),
                    DeskId,
                    news_data!![position].seq.toString(),
                    searchKey,
                    false
                );
            }

        }


        override fun getPageTitle(position: Int): CharSequence? {
            // Each page title is the alliance text of its article.
            return SpannableStringBuilder(news_data!![position].alliance)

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

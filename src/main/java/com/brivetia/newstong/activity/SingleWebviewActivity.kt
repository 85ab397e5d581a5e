package com.brivetia.newstong.activity

import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.AsyncTask
import android.os.Bundle
import android.provider.Telephony
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog

import com.kakao.kakaolink.v2.KakaoLinkResponse
import com.kakao.kakaolink.v2.KakaoLinkService
import com.kakao.network.ErrorResult
import com.kakao.network.callback.ResponseCallback
import com.kakao.util.helper.log.Logger
import com.brivetia.newstong.R
import com.brivetia.newstong.base.BaseActivity
import com.brivetia.newstong.config.Urls
import com.brivetia.newstong.databinding.ActionbarNewsCustomBinding
import com.brivetia.newstong.databinding.ActivitySingleWebviewBinding
import com.brivetia.newstong.dto.NewsCafe_Result_data
import com.brivetia.newstong.retrofit_server.PassTong_RestfulAdapter
import com.brivetia.newstong.util.SaveInfo
import com.brivetia.newstong.util.Utils

import java.net.URISyntaxException
import java.util.HashMap
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Lets the class use deprecated platform APIs such as AsyncTask, startActivityForResult,
 * onActivityResult and overridePendingTransition without warnings.
 */
@Suppress("DEPRECATION")
class SingleWebviewActivity : BaseActivity() {
    /**
     * Read from the "isKeywordPush" extra; together with type "keyword" it replaces the title in
     * init and sends up navigation to MainActivity with CLEAR_TOP instead of a fresh task.
     */
    var isKeywordPush = false
    /**
     * News sequence from the "seq" extra; it is appended to the content URL and to every share
     * URL, and onComment parses it with Integer.valueOf, so it must be numeric when comments are
     * opened or that call throws.
     */
    var nseq: String? = null
    var deskId: String? = null
    /**
     * Forced to an empty string in init when the extra is missing, so the content URL gets an
     * empty value instead of the text null.
     */
    var AllianceSeq: String? = null
    /**
     * The JVM getter is renamed because a Kotlin property named title would otherwise generate
     * getTitle(), whose signature collides with Activity.getTitle(); Kotlin code still uses the
     * name title.
     */
    @get:JvmName("getTitle_2")
    var title: String? = null
    /**
     * The JVM getter is renamed to getUserId_2; Kotlin code still reads it as userId, and init
     * turns a missing extra into an empty string.
     */
    @get:JvmName("getUserId_2")
    var userId: String? = null
    /**
     * Category label from the "names" extra; it decides the action bar text only when isRealTime
     * is false and type matches none of the handled values.
     */
    var names: String? = null

    // ActionBar 에 표시할 분야명 카테고리명 변수
    var cateName: String? = null

    /**
     * Set in init to title_realtime for real-time items or to title in the default branch; the
     * sokbo, keyword, fromweb and newpost branches leave it null.
     */
    var kakaoText: String? = null
    /**
     * When true, init hides the whole action bar after the title has been chosen.
     */
    var isNoTitle = false
    var contenttitle: String? = null
    var terms: String? = null
    var linkNFT: String? = null
    var title_realtime: String? = null
    /**
     * When true, init shows cateName as the bar title ahead of any type check.
     */
    var isRealTime = false
    /**
     * Chooses both the bar title branch in init and what up and back do; the values checked are
     * sokbo, keyword, fromweb and newpost, and null or any other value falls to the names mapping.
     */
    var type: String? = null
    var position: String? = null
    var write: String? = null
    private var mUploadMessage: ValueCallback<Uri>? = null
    /**
     * The file-chooser callback waiting for an answer; onShowFileChooser stores it and
     * onActivityResult answers and clears it, and a second chooser answers the old one with null
     * before replacing it.
     */
    private var mFilePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * When the "targetUrl" extra is present, init loads it as it is and skips building the content
     * URL from nseq.
     */
    var targetUrl: String? = null

    val TAG = javaClass.simpleName

    /**
     * Assigned in onCreate before init runs; init, onDestroy, onPause, onResume and the WebView
     * callbacks all go through it.
     */
    lateinit var binding: ActivitySingleWebviewBinding

    // 타이틀 바 적용하기 위해
    lateinit var bindingToolbar: ActionbarNewsCustomBinding

    /**
     * Built once while the activity object is constructed and handed to every Kakao sendScrap call
     * from the kakao host.
     */
    private val serverCallbackArgs = getServerCallbackArgs()
    private var callback: ResponseCallback<KakaoLinkResponse?>? = null

    /**
     * Both bindings must exist before init, because init fills the toolbar binding's views and
     * configures the WebView in the main binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySingleWebviewBinding.inflate(layoutInflater)

        // 타이틀 바 적용하기 위해
        bindingToolbar = ActionbarNewsCustomBinding.inflate(layoutInflater)
        // Only the main layout becomes the content view; the toolbar binding's root is attached
        // later in init as the action bar's custom view.
        setContentView(binding.root)
        init()
    }

    fun init() {

        // Installing the layout's toolbar is what makes supportActionBar non-null for the
        // configuration below and for the hide call when isNoTitle is set.
        setSupportActionBar(binding.toolbar)

        // 타이틀 바 적용하기 위해
        /*-----------TITLE 영역 시작 ---------------*/
        bindingToolbar.actionbarSubTitle.visibility = View.GONE
        // The sub-title, count and image views of the shared bar layout are hidden, leaving only
        // actionbarTitle visible.
        bindingToolbar.actionbarCount.visibility = View.GONE
        bindingToolbar.imageViewBar.visibility = View.GONE

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowCustomEnabled(true)
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeAsUpIndicator(R.drawable.h_back)
            actionBar.setHomeButtonEnabled(true)

            // The default home icon and title are turned off so that only the up arrow and the
            // custom view show.
            actionBar.setDisplayShowHomeEnabled(false)
            // The custom bar view is stretched to full width and centered, so actionbarTitle sits
            // in the middle of the bar.
            actionBar.setCustomView(
                bindingToolbar.root,
                ActionBar.LayoutParams(
                    ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER,
                )
            )
        }

        binding.textView1.visibility = View.GONE
        // JavaScript is turned on and allowed to open windows, and mixed content runs in
        // compatibility mode, so HTTPS pages may still load some HTTP resources.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // This is a static setting, so remote debugging is off for every WebView in the process,
        // not just this one.
        WebView.setWebContentsDebuggingEnabled(false)
        // Both clients are installed before loadUrl, so link taps, page-finished events, alerts
        // and file choosers on this page go through the inner classes below.
        binding.webView.webChromeClient = MyWebChromeClient()
        binding.webView.webViewClient = SingleWebClient()
        // Extra keys are case-sensitive and mixed: "seq", "userid" and "catename" are lowercase
        // while "deskId" and "AllianceSeq" are not, and callers, including the newstong handlers
        // below, must use the same spelling.
        nseq = intent.getStringExtra("seq")
        AllianceSeq = intent.getStringExtra("AllianceSeq")
        names = intent.getStringExtra("names")
        deskId = intent.getStringExtra("deskId")
        title = intent.getStringExtra("title")
        userId = intent.getStringExtra("userid")
        cateName = intent.getStringExtra("catename")
        title_realtime = intent.getStringExtra("title_realtime")
        linkNFT = intent.getStringExtra("linkNFT")
        isRealTime = intent.getBooleanExtra("isRealTime", false)
        type = intent.getStringExtra("type")
        position = intent.getStringExtra("position")
        isKeywordPush = intent.getBooleanExtra("isKeywordPush", false)
        terms = intent.getStringExtra("terms")
        write = intent.getStringExtra("write")
        targetUrl = intent.getStringExtra("targetUrl")
        isNoTitle = intent.getBooleanExtra("isNoTitle", false)
        // Missing userId and AllianceSeq become empty strings so the string concatenation for the
        // URL never inserts the word null.
        if (userId == null) {
            userId = ""
        }
        if (AllianceSeq == null) {
            AllianceSeq = ""
        }
        // Order matters: isRealTime wins over type, and a null or unknown type reaches the names
        // mapping, where the three listed labels get a suffix appended and any other value, null
        // included, is shown as it is.
        if (isRealTime) {
            bindingToolbar.actionbarTitle.text = cateName
            kakaoText = title_realtime
            Log.d("NC_SingleActivity2_실검", "kakaoText : $kakaoText")
        } else if (type != null && type == "sokbo") {
            bindingToolbar.actionbarTitle.text = "속보"
        } else if (type != null && type == "keyword") {
            // 알림설정에서 키워드가 푸쉬일 경우
            if (isKeywordPush) {
                // For a keyword push the fixed label replaces the title passed in, before it is
                // shown.
                title = "키워드 뉴스"
            }
            bindingToolbar.actionbarTitle.text = title
        } else if (type != null && type == "fromweb") {
            // receive from webview, use title
            bindingToolbar.actionbarTitle.text = title
        } else if (type != null && type == "newpost") {
            bindingToolbar.actionbarTitle.text = title
        } else {
            if (names == "AI뉴스") {
                bindingToolbar.actionbarTitle.text = names + " 뉴스"
            } else if (names == "많이") {
                bindingToolbar.actionbarTitle.text = names + " 본 뉴스"
            } else if (names == "관련") {
                bindingToolbar.actionbarTitle.text = names + " 뉴스"
            } else {
                bindingToolbar.actionbarTitle.text = names
            }
            kakaoText = title
        }
        // This local copy shadows the field, so building the default URL does not change the
        // targetUrl field.
        var targetUrl = this.targetUrl
        if (targetUrl == null) {
            // The parts are joined without encoding; for example, nseq 123, an empty AllianceSeq
            // and userId u1 give CONTENT_URL followed by 123&AllianceSeq=&userid=u1.
            targetUrl = Urls.CONTENT_URL + nseq + "&AllianceSeq=" + AllianceSeq + "&userid=" + userId
        }
        if (isNoTitle) {
            // Relies on setSupportActionBar in init having installed an action bar; the title text
            // is still set, just not shown.
            supportActionBar!!.hide()
        }
        Log.e(TAG, "[jdoe] webview url: $targetUrl")

        binding.webView.loadUrl(targetUrl!!)
    }

    /**
     * A null result intent gives null, and onActivityResult then leaves the chooser callback
     * unanswered and only clears it.
     */
    private fun getResultUri(data: Intent?): Uri? {
        return data?.let { Uri.parse(it.dataString) }
    }

    /**
     * Up navigation depends on type: a keyword push returns to an existing MainActivity with
     * CLEAR_TOP, newpost only finishes, and every other type, null included, starts MainActivity
     * in a fresh task that clears the old one.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            if (type != null) {
                if (type == "keyword" && isKeywordPush) {
                    // finish runs before startActivity; because finish is overridden, the exit
                    // animation is already turned off at this point.
                    finish()
                    val intent = Intent(applicationContext, MainActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)
                    overridePendingTransition(0, 0)
                } else if (type != "newpost") {
                    finish()
                    val intent =
                        Intent(this@SingleWebviewActivity, MainActivity::class.java).addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        )
                    startActivity(intent)
                    overridePendingTransition(0, 0)
                } else {
                    finish()
                }
            } else {
                finish()
                val intent = Intent(this@SingleWebviewActivity, MainActivity::class.java).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
                startActivity(intent)
                overridePendingTransition(0, 0)
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * super.onBackPressed finishes this screen first; after that, non-newpost types start
     * MainActivity in a new cleared task, a keyword push only finishes again without animation,
     * and a null type does nothing more.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        Log.d(TAG, "onBackPressed")
        if (type != null) {
            if (type == "keyword" && isKeywordPush) {
                finish()
                overridePendingTransition(0, 0)
            } else if (type != "newpost") {
                val intent = Intent(this@SingleWebviewActivity, MainActivity::class.java).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
                startActivity(intent)
                overridePendingTransition(0, 0)
            }
        }
    }

    /**
     * After the base teardown, history, the cache including disk files, and the loaded page are
     * dropped by loading a blank page.
     */
    override fun onDestroy() {
        Log.d(TAG, "onDestroy")
        super.onDestroy()

        binding.webView.clearHistory()
        binding.webView.clearCache(true)
        binding.webView.loadUrl("about:blank")
    }

    /**
     * Called from SingleWebClient.onPageFinished on every finished load, including redirects and
     * reloads; the url argument is not used.
     */
    fun onPageLoadFinished(url: String?) {
        binding.relativeLayoutLoadingbar.visibility = View.GONE
    }

    /**
     * The Google Plus, Facebook and Twitter helpers share one pattern: build the item share link
     * from nseq, put it unencoded into the service's share URL, and open that in HybridWebActivity
     * with a string resource id as the title extra.
     */
    fun onShareGooglePlus() {
        // For example, nseq 123 gives SHARE_TARGET?ntSeq=123, which is then placed after url= in
        // the share address.
        var url: String? = Urls.SHARE_TARGET + "?ntSeq=" + nseq
        url = "https://plus.google.com/share?url=$url"
        val intent = Intent(this, HybridWebActivity::class.java)
        intent.putExtra("title", R.string.share_gp)
        intent.putExtra("url", url)
        startActivity(intent)
    }

    fun onShareFacebook() {

        var url: String? = Urls.SHARE_TARGET + "?ntSeq=" + nseq
        url = "https://www.facebook.com/sharer/sharer.php?u=" + url
        val intent = Intent(this, HybridWebActivity::class.java)
        intent.putExtra("title", R.string.share_fb)
        intent.putExtra("url", url)
        startActivity(intent)
    }

    fun onShareTwitter() {
        var url: String? = Urls.SHARE_TARGET + "?ntSeq=" + nseq
        url = "http://www.twitter.com/share?url=" + url
        val intent = Intent(this, HybridWebActivity::class.java)
        intent.putExtra("title", R.string.share_tw)
        intent.putExtra("url", url)
        startActivity(intent)
    }

    /**
     * The "smskit" name extra tells ShortTask.onPostExecute to send this intent to the default SMS
     * app; the intent starts only after the link has been shortened in the background.
     */
    fun onSendSMS(title: String?) {
        val url = Urls.SHARE_TARGET + "?ntSeq=" + nseq
        val i = Intent(Intent.ACTION_SEND)
        i.type = "text/plain"
        i.putExtra("name", "smskit")
        val shorttask = ShortTask(i, title)
        shorttask.execute(url)
        Log.d("onsendsms url", url)
    }

    /**
     * The message/rfc822 type asks the system for mail apps; this intent is not tied to a package,
     * so the user chooses among them.
     */
    fun onSendEmail(title: String?) {
        val url = Urls.SHARE_TARGET + "?ntSeq=" + nseq
        val i = Intent(Intent.ACTION_SEND)
        i.type = "message/rfc822"
        i.putExtra("name", "email")
        val shorttask = ShortTask(i, title)
        shorttask.execute(url)
        Log.d("onSendEmail url", url)
    }

    /**
     * nseq is parsed to an integer first, and the nickname is encoded with Uri.encode while the
     * user id is inserted as it is.
     */
    fun onComment() {
        val ntSeq = Integer.valueOf(nseq)

        // User Id / Nick
        val userId = SaveInfo.getUser_Id(this)
        val userNick = SaveInfo.getUser_Nick(this)
        val url: String =
            Urls.COMMENT_LIST + "?userid=" + userId + "&ntSeq=" + ntSeq + "&nick=" + Uri.encode(userNick)
        val intent = Intent(this, HybridWebActivity::class.java)
        intent.putExtra("title", R.string.comment)
        intent.putExtra("url", url)
        startActivity(intent)
    }

    /**
     * Counts the app's tasks from ActivityManager.appTasks, despite the property's name; the view
     * host compares this count with 3 to decide whether the current screen stays open.
     */
    val activityManager: Int
        get() {
            val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            var mtask = am.appTasks;
            Log.e("getActivityManager", "numActivities(1-2) : " + mtask.size);
            return mtask.size
        }

    /**
     * Every finish call, including those in the inner classes and the server callback, plays no
     * exit animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    // intent:// 스킴 실행, 앱이 없으면 마켓으로 이동
    private fun startSchemeIntent(url: String): Boolean {
        // A URL that cannot be parsed returns false, so shouldOverrideUrlLoading lets the WebView
        // try to load it itself.
        val intent: Intent = try {
            Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
        } catch (e: URISyntaxException) {
            return false
        }
        // Adding BROWSABLE and clearing component and selector means only activities that accept
        // browsable links can be started, never a component named inside the page's URL.
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.component = null
        intent.selector = null
        return try {
            startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            // When no app handles the intent, the store page for the intent's package is opened;
            // with no package named, or no store app, the method returns false.
            val packageName = intent.getPackage()
            if (!packageName.isNullOrBlank()) {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                    true
                } catch (e2: ActivityNotFoundException) {
                    false
                }
            } else {
                false
            }
        }
    }

    /**
     * Decides for each navigation whether the app handles the URL itself, which returns true and
     * keeps the WebView from loading it, or leaves it to the WebView.
     */
    inner class SingleWebClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            Log.d(TAG, "WebViewClientClass shouldOverrideUrlLoading url: $url")
            if (url == null) {
                return super.shouldOverrideUrlLoading(view, url as String?)
            }
            // All query values are read before the host is checked; ntSeq and ntseq are separate
            // keys because query lookup is case-sensitive, and only ntSeq is passed on by the
            // realtime, view and img hosts.
            if (url.startsWith("newstong://")) {
                val uri = Uri.parse(url)
                val host = uri.host.toString()
                var deskid = uri.getQueryParameter("deskid")
                val rank = uri.getQueryParameter("rank")
                var ntseq = uri.getQueryParameter("ntSeq")
                val nt_sub_seq = uri.getQueryParameter("ntseq")
                var allianceSeq = uri.getQueryParameter("AllianceSeq")
                if (allianceSeq == null) {
                    allianceSeq = ""
                }
                val names = uri.getQueryParameter("names")
                val title = uri.getQueryParameter("title")
                val catename = uri.getQueryParameter("catename")
                val title_realtime = uri.getQueryParameter("nttitle")
                val share_title = uri.getQueryParameter("name")
                val deskuserid = uri.getQueryParameter("deskuserid")
                var isPersonalAlliance = uri.getQueryParameter("isPersonalAlliance")
                var isSubscription = uri.getQueryParameter("isSubscription")
                val action = uri.getQueryParameter("action")
                // The user id and nickname come from SaveInfo, not from the link or the intent.
                val userid = SaveInfo.getUser_Id(this@SingleWebviewActivity)
                val nick = SaveInfo.getUser_Nick(this@SingleWebviewActivity)
                // compareTo returning 0 is the same as string equality here; hosts with no
                // matching branch fall through to the super call at the end.
                if (host.compareTo("fb") == 0) {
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
                } else if (host.compareTo("login") == 0) {
                    // 로그인
                    return true
                } else if (host.compareTo("reload") == 0) {
                    // Reloads the current page in place, with no new activity.
                    binding.webView.reload()
                    return true
                } else if (host.compareTo("tomaindesk") == 0) {
                    // Missing flags become empty strings, and both are upper-cased with the
                    // default locale, so y and Y match alike.
                    if (isPersonalAlliance == null) isPersonalAlliance = ""
                    if (isSubscription == null) isSubscription = ""

                    //
                    // if isPersonalAlliance equal to 'Y' , isSubscription ignore
                    // if isPersonalAlliance equal to 'N' , check isSubscription  ,'Y' = move mainactivity , 'N' = subscribe alliance in mainactivity
                    //
                    if (isPersonalAlliance.uppercase(Locale.getDefault()) == "Y") {
                        // one mediaview
                        val i = Intent(Intent(this@SingleWebviewActivity,OneMediaHomeActivity::class.java))
                        // This screen uses the capitalised "Title" key, not "title", and this
                        // activity stays open under it.
                        i.putExtra("Title",title)
                        i.putExtra("deskid",deskid)
                        startActivity(i)
                    } else if (isSubscription.uppercase(Locale.getDefault()) == "N") {
                        // one click subscription for ci
                        register_tomaindesk(deskid, deskuserid, isPersonalAlliance.uppercase(Locale.getDefault()), isSubscription.uppercase(Locale.getDefault()))
                    } else {
                        // Subscribed or unknown state opens MainActivity with CLEAR_TOP, carrying
                        // the desk extras and type tomaindesk, then closes this screen; any
                        // exception is only printed.
                        try {
                            val intent = Intent(this@SingleWebviewActivity, MainActivity::class.java)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            intent.putExtra("deskId", deskid)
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
                } else if (host.compareTo("realtime") == 0) {
                    // view activity
                    val moveReal = Intent(this@SingleWebviewActivity, SingleWebviewActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    // Opens a new instance of this screen in real-time mode, so its init uses
                    // catename as the bar title and the link's nttitle as title_realtime; the
                    // current instance is not finished.
                    moveReal.putExtra("deskId", deskid)
                    moveReal.putExtra("seq",ntseq)
                    moveReal.putExtra("AllianceSeq",allianceSeq)
                    moveReal.putExtra("catename",catename)
                    moveReal.putExtra("userid",userid)
                    moveReal.putExtra("title_realtime",title_realtime)
                    moveReal.putExtra("isRealTime", true)
                    startActivity(moveReal)
                    return true
                } else if (host.compareTo("view") == 0) {
                    // Both branches open the article in a new instance of this screen; when
                    // exactly 3 app tasks exist the current one stays and deskId is not passed,
                    // otherwise deskId is added and the current one finishes, for example with a
                    // single task.
                    var moveView: Intent?
                    val manager = activityManager
                    if (manager == 3) {
                        moveView = Intent(this@SingleWebviewActivity, SingleWebviewActivity::class.java)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        moveView!!.putExtra("seq", ntseq)
                        moveView.putExtra("AllianceSeq", allianceSeq)
                        moveView.putExtra("names", names)
                        moveView.putExtra("title", title)
                        moveView.putExtra("userid", userid)
                        startActivity(moveView)
                    } else {
                        moveView = Intent(this@SingleWebviewActivity, SingleWebviewActivity::class.java)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        moveView!!.putExtra("seq", ntseq)
                        moveView.putExtra("AllianceSeq", allianceSeq)
                        moveView.putExtra("names", names)
                        moveView.putExtra("deskId", deskid)
                        moveView.putExtra("title", title)
                        moveView.putExtra("userid", userid)
                        startActivity(moveView)
                        finish()
                    }
                    return true
                } else if (host.compareTo("img") == 0) {
                    // The name parameter must be present, because !! throws otherwise; each @
                    // becomes &, so a.jpg@w=1 turns into a.jpg&w=1 before Utils.encUrl runs.
                    var url = Utils.encUrl(if (share_title!!.contains("@")) share_title.replace(
                        "@", "&"
                    ) else share_title)
                    var moveImg = Intent(this@SingleWebviewActivity, ImgViewerActivity::class.java)
                    moveImg.putExtra("imgurl", url)
                    // The viewer also gets a card-news JSON address built from the link's ntSeq
                    // value.
                    moveImg.putExtra("imgurlJson", Urls.CARDNEWS_URL + "?ntseq=" + ntseq)
                    startActivity(moveImg)
                    return true
                } else if (host.compareTo("kakao") == 0) {
                    Log.d("kakao", "Single_Webview_Activity,  kakao =>$url")
                    // Shares the item's link through KakaoLink with the fixed callback arguments;
                    // success is ignored and failure is only logged.
                    KakaoLinkService.getInstance().sendScrap(this@SingleWebviewActivity, Urls.SHARE_TARGET + "?ntSeq=" + nseq, serverCallbackArgs, object : ResponseCallback<KakaoLinkResponse?>() {
                        override fun onFailure(errorResult: ErrorResult) {
                            Logger.e(errorResult.toString())
                            Log.e(TAG, "[jdoe] KakaoLinkService fail => $errorResult")
                        }

                        override fun onSuccess(result: KakaoLinkResponse?) {
                        }
                    })
                    return true
                } else if (host.compareTo("sms") == 0) {
                    // The title is read again from the raw URL, the same title query value that
                    // was read before the host checks.
                    val title_sms = Uri.parse(url).getQueryParameter("title")
                    onSendSMS(title_sms)
                    return true
                } else if (host.compareTo("mail") == 0) {
                    val title_Email = Uri.parse(url).getQueryParameter("title")
                    onSendEmail(title_Email)
                    return true
                } else if (host == "nftBuy") {
                    // Only action complete returns result code 200 to the caller and closes; any
                    // other action just consumes the link.
                    if (uri.getQueryParameter("action") == "complete") {
                        setResult(200)
                        finish()
                    }
                    return true
                } else if (host == "nftSell") {
                    if (uri.getQueryParameter("action") == "complete") {
                        setResult(300)
                        finish()
                    }
                    return true
                } else if (host == "newsDetail") {
                    // With terms Y, the purchase terms open in a new instance of this screen; type
                    // newpost makes its up and back simply finish.
                    if (uri.getQueryParameter("terms") == "Y") {
                        val moveweb = Intent(this@SingleWebviewActivity, SingleWebviewActivity::class.java)
                        moveweb.putExtra("targetUrl", Urls.NFT_BUY_TERMS_URL)
                        moveweb.putExtra("title","구매약관")
                        moveweb.putExtra("type","newpost")
                        startActivity(moveweb)
                    }
                    return true
                }else if (host == "newsbook") {
                    // The screen always closes here; RESULT_OK is set only when writeAction equals
                    // the literal complte, otherwise the caller receives the default canceled
                    // result.
                    if (uri.getQueryParameter("writeAction") == "complte") {
                        setResult(RESULT_OK)
                    }
                    finish()
                    return true
                }else if (host.compareTo("ntlink") == 0) {

                    // The link parameter is opened with a plain ACTION_VIEW; an empty value or a
                    // URL that no app can handle only shows a toast.
                    val ntUrl = uri.getQueryParameter("link")

                    if(ntUrl.isNullOrEmpty()){
                        Toast.makeText(this@SingleWebviewActivity, "잘못된Url 입니다", Toast.LENGTH_SHORT).show()
                    }else {
                        try {
                            val intent = Intent()
                            intent.setAction(Intent.ACTION_VIEW)
                            intent.setData(Uri.parse(ntUrl))
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            Toast.makeText(this@SingleWebviewActivity, "유효하지 않은 URL입니다.", Toast.LENGTH_SHORT).show()
                        }
                    }
                    return true;
                }


            } else if (url.startsWith("tongtong://")) {
                // Only one host is handled; when the fixed package has no launch intent the store
                // page opens, otherwise the link is reopened with from=4 appended if it has no
                // from value, for example ...?userkey=k becoming ...?userkey=k&from=4, which
                // assumes the link already has a query part.
                val u = Uri.parse(url)
                if (u.host.toString().compareTo("m.portal.example") == 0) {
                    if (packageManager.getLaunchIntentForPackage("tomato.solution.tongtong") == null) {
                        Log.e(TAG, "[jdoe] google market !!")
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.setData(Uri.parse("market://details?id=tomato.solution.tongtong"))
                        startActivity(intent)
                    } else {
                        u.getQueryParameter("userkey")
                        val linkUrl = if (u.getQueryParameter("from") == null) "$url&from=4" else url
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl))
                        startActivity(intent)
                    }
                    return true
                }
            } else if (url.startsWith("intent://")) {
                return startSchemeIntent(url)
            } else {
                // 구글스토어등의 Uri 처리
                try {
                    // Every other URL, http and https included, goes to an external ACTION_VIEW
                    // activity and the WebView does not navigate; false, which lets the WebView
                    // load it, is returned only when starting that activity throws.
                    val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    if (view != null) {
                        view.context?.startActivity(i)
                    }
                    return true
                } catch (e: Exception) {
                    return false
                }
            }
            // Reached only for newstong hosts with no branch and tongtong links with a different
            // host.
            return super.shouldOverrideUrlLoading(view, url)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            Log.d(TAG, "WebViewClientClass onPageFinished url: $url")
            onPageLoadFinished(url)
        }

        /**
         * A dialog is shown, but both buttons call cancel, so the load with the certificate error
         * never proceeds, whichever button is chosen.
         */
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            val builder = AlertDialog.Builder(this@SingleWebviewActivity)
            builder.setTitle(R.string.SSL_Error_Title)
            builder.setMessage(R.string.SSL_Error_Message)
            builder.setPositiveButton(
                R.string.SSL_Error_Positive_Button,
                DialogInterface.OnClickListener { dialog, which -> handler?.cancel() })
            builder.setNegativeButton(
                R.string.SSL_Error_Negative_Button,
                DialogInterface.OnClickListener { dialog, which -> handler?.cancel() })
            builder.show()
        }
    }

    inner class MyWebChromeClient : WebChromeClient() {
        /**
         * Only logs the alert and then defers to the default handling.
         */
        override fun onJsAlert(
            view: WebView?,
            url: String?,
            message: String?,
            result: JsResult?
        ): Boolean {
            Log.d(TAG, "MyWebChromeClient onJsAlert url: $url")
            Log.d(TAG, "MyWebChromeClient onJsAlert message: $message")
            Log.d(TAG, "MyWebChromeClient onJsAlert result: $result")
            return super.onJsAlert(view, url, message, result)
        }

        /**
         * Returning true means the app promises to answer filePathCallback later; if no first
         * accept type is given, no picker opens and the callback stays stored until the next
         * chooser or activity result.
         */
        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: WebChromeClient.FileChooserParams?
        ): Boolean {
            if (mFilePathCallback != null) {
                mFilePathCallback?.onReceiveValue(null)
            }
            mFilePathCallback = filePathCallback
            val type = fileChooserParams?.acceptTypes?.get(0)
            if (type != null) {
                // Any first accept type containing video, such as video/mp4, opens a video picker;
                // any other type, such as image/png or .pdf, opens an image picker.
                if (type.contains("video")) {
                    mediaChooser(TYPE_VIDEO)
                } else {
                    mediaChooser(TYPE_IMAGE)
                }
            }
            return true
        }

        /**
         * Starts a picker for openable content of the given MIME type; the chosen item returns
         * through onActivityResult with INPUT_FILE_REQUEST_CODE.
         */
        private fun mediaChooser(extra: String) {
            val i = Intent(Intent.ACTION_GET_CONTENT)
            i.addCategory(Intent.CATEGORY_OPENABLE)
            i.type = extra
            startActivityForResult(i, INPUT_FILE_REQUEST_CODE)
        }
    }

    /**
     * Holds the prepared send intent and title while the link passed as params[0] is shortened on
     * a background thread.
     */
    inner class ShortTask(var intent: Intent?, var title: String?) :
        AsyncTask<String, Void, String>() {
        var urlresult: String? = null

        /**
         * If shortening throws or gives null, the original long link is returned, so a send is
         * still attempted.
         */
        override fun doInBackground(vararg params: String): String? {
            try {
                Log.d("ShortTask", "doInBackground : " + params[0])
                urlresult = Utils.shorten(params[0])
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return urlresult ?: params[0]
        }

        /**
         * Runs on the main thread; the message body is the title with ^^^ turned into & followed
         * by a line break and the link, for example A^^^B gives A&B and then the link.
         */
        override fun onPostExecute(urlresult: String?) {
            super.onPostExecute(urlresult)
            val defaultSmsPackageName = Telephony.Sms.getDefaultSmsPackage(this@SingleWebviewActivity)
            Log.d("onPostExecute url", urlresult!!)
            if (intent != null) {
                intent!!.putExtra(Intent.EXTRA_TEXT, title?.replace("^^^", "&") + "\n" + urlresult)
            }
            // Only the SMS intent is pinned to the default SMS app, and only when the device
            // reports one; otherwise the system chooses a handler.
            if (intent?.getStringExtra("name") == "smskit" && defaultSmsPackageName != null) {
                intent?.setPackage(defaultSmsPackageName)
            }
            startActivity(intent)
        }
    }

    /**
     * Asks the server to add the desk for the saved user, with T as the mode argument and deskid
     * as a string; on a successful HTTP response it opens MainActivity with the same extras as the
     * subscribed branch and finishes, while failures and exceptions are only logged.
     */
    fun register_tomaindesk(deskid: String?, deskuserid: String?, isPersonalAlliance: String?, isSubscription: String?) {
        try {
            val request = PassTong_RestfulAdapter.getInstance().getNewsCafe_Add_Del(SaveInfo.getUser_Id(this@SingleWebviewActivity), deskuserid, "T", "" + deskid, SaveInfo.getUser_Nick(this@SingleWebviewActivity))
            request?.enqueue(object : Callback<NewsCafe_Result_data?> {
                override fun onResponse(call: Call<NewsCafe_Result_data?>, response: Response<NewsCafe_Result_data?>) {
                    response.message()
                    Log.d(TAG, "[jdoe] register_tomaindesk() isSuccessful : " + response.isSuccessful)
                    if (response.isSuccessful) {
                        try {
                            val intent = Intent(this@SingleWebviewActivity,MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            intent.putExtra("deskId", deskid)
                            intent.putExtra("deskuserid", deskuserid)
                            intent.putExtra("isPersonalAlliance", isPersonalAlliance)
                            intent.putExtra("isSubscription", isSubscription)
                            intent.putExtra("type", "tomaindesk")
                            this@SingleWebviewActivity.startActivity(intent)
                            this@SingleWebviewActivity.finish()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onFailure(call: Call<NewsCafe_Result_data?>, t: Throwable) {
                    Log.e(TAG, "[jdoe] register_tomaindesk() isSuccessful : " + t.message)
                }
            })
        } catch (e: Exception) {
            Log.e(TAG, "[jdoe] register_tomaindesk() isSuccessful : " + e.message)
        }
    }

    /**
     * Two kinds of result are handled: request code 100 passes wallet data to page script, and the
     * file-chooser code answers the pending WebView callback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e(TAG, "[jdoe] onActivityResult requestCode=" + requestCode + ", resultCode=" + resultCode)
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                // On RESULT_OK, data and its extras must be present, because the !! assertions
                // throw otherwise; fee and send_timestamp are only logged.
                val extras = data!!.extras
                var tx_id = extras!!.getString("tx_id")
                val amount = extras.getString("amount")
                val fee = extras.getString("fee")
                val send_timestamp = extras.getString("send_timestamp")
                Log.e(TAG, "[jdoe] onActivityResult tx_id=> $tx_id, amount=$amount, fee=$fee, send_timestamp=$send_timestamp")
                // javascript 에 callback
                binding.webView.loadUrl("javascript:SendResult(\"" + tx_id + "\",\"" + amount + "\",\"" + SaveInfo.get_wallet_ttcoin_addr(this) + "\")")

            }
        }
        // The else branch runs for every other result, request code 100 included, and answers any
        // pending chooser callback with null, so the page is not left waiting.
        if (requestCode == INPUT_FILE_REQUEST_CODE && resultCode == RESULT_OK) {
            if (mFilePathCallback == null) {
                super.onActivityResult(requestCode, resultCode, data)
                return
            }
            val result = getResultUri(data)
            if (result != null) {
                // The chosen item is passed back as a one-element array, matching the multi-file
                // callback type.
                mFilePathCallback?.onReceiveValue(arrayOf(result))
            }
            mFilePathCallback = null
        } else {
            mFilePathCallback?.onReceiveValue(null)
            mUploadMessage?.onReceiveValue(null)
            mFilePathCallback = null
            mUploadMessage = null
        }
    }

    // 서버로 넘길 콜백 아규먼트 정의
    private fun getServerCallbackArgs(): Map<String, String> {
        // Returns a new map with a fixed user_id value and an empty title; the serverCallbackArgs
        // property calls it once per activity instance.
        var map = HashMap<String, String>();
        map["user_id"] = "demo@mail.example"
        map["title"] = ""
        return map
    }


    /**
     * The WebView is paused with the activity and resumed in onResume, so page work does not keep
     * running while the screen is hidden.
     */
    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    companion object {
        /**
         * Marks picker results for onActivityResult so they can be told apart from request code
         * 100.
         */
        private const val INPUT_FILE_REQUEST_CODE = 300
        private const val TYPE_IMAGE = "image/*"
        private const val TYPE_VIDEO = "video/*"
    }
}

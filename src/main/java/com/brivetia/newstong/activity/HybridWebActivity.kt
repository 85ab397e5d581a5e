package com.brivetia.newstong.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar

import com.kakao.kakaolink.v2.KakaoLinkResponse
import com.kakao.kakaolink.v2.KakaoLinkService
import com.kakao.network.ErrorResult
import com.kakao.network.callback.ResponseCallback
import com.kakao.util.helper.log.Logger
import com.brivetia.newstong.MyApplication
import com.brivetia.newstong.R
import com.brivetia.newstong.base.BaseActivity
import com.brivetia.newstong.config.Urls
import com.brivetia.newstong.util.SaveInfo

import java.lang.reflect.InvocationTargetException
import java.util.HashMap

class HybridWebActivity : BaseActivity() {
    val TAG = javaClass.simpleName

    var mProgress: ProgressBar? = null
    var mWebView: WebView? = null
    /**
     * Upload callback handed over by the WebView; kept from the moment the picker starts until
     * onActivityResult, then cleared so the value is delivered once.
     */
    var mUploadMsg: ValueCallback<Uri>? = null

    var pm: PackageManager? = null
    var pi: PackageInfo? = null

    private var callback: ResponseCallback<KakaoLinkResponse>? = null
    /**
     * Optional "reloadUrl" extra; returned to the caller under KEY_LOGIN_RESULT_CODE when
     * onEvmetixLogin runs and the value is non-empty.
     */
    private var reloadUrl: String? = null
    /**
     * Built once when the activity object is constructed, before onCreate, and passed unchanged
     * with every scrap share.
     */
    private val serverCallbackArgs = getServerCallbackArgs()

    var userId: String? = null
    var userNick: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.e("HybridWebActivity", "onCreate")
        super.onCreate(savedInstanceState)
        // This shared application flag is reset each time this screen is created.
        MyApplication.is_Sub_Refresh = false

        // Together with the same call in finish(), this suppresses the open and close animations.
        overridePendingTransition(0, 0)

        setTitle(R.string.user_desk_write_title)

        setContentView(R.layout.dialog_web_view)

        // The "!!" throws when the activity is started without extras, and "url" must also be
        // present because loadUrl uses url!!.
        val title = intent.extras!!.getInt("title")
        val url = intent.extras!!.getString("url")
        reloadUrl = intent.extras!!.getString("reloadUrl")

        Log.e(TAG, "url: " + url)
        Log.e(TAG, "reloadUrl: " + reloadUrl)

        // Replaces the fixed title set above; the "title" extra is a string resource id, as the
        // relaunch intents below put R.string values under it.
        setTitle(title)
        val homeView = findViewById<View>(android.R.id.home)
        // The home view may be missing or not an ImageView, depending on the action bar, so
        // padding is applied only when the check passes.
        if (homeView is ImageView) {
            homeView.setPadding(15, 0, 15, 0)
        }
        mProgress = findViewById<View>(R.id.web_progressBar) as? ProgressBar
        mWebView = findViewById<View>(R.id.webview) as? WebView

        val webSettings = mWebView!!.settings
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true

        // Installed before loadUrl so that onPageFinished also hides the progress bar for the
        // first page.
        mWebView!!.webViewClient = HybridWebClient(this)

        mWebView!!.webChromeClient = HybridWebChromeClient()

        Log.e(TAG, "[dev] webview url: " + url)
        mWebView!!.loadUrl(url!!)
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "onDestroy")

        // Drops this page's history and its cached resources, both in memory and on disk, when the
        // screen is destroyed.
        mWebView!!.clearHistory()
        mWebView!!.clearCache(true)
    }

    inner class HybridWebChromeClient : WebChromeClient() {
        override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
            return super.onJsAlert(view, url, message, result)
        }

        /**
         * The WebView calls these overloads by name to request a file. Each one stores the
         * callback and opens an ACTION_GET_CONTENT chooser with FILECHOOSER_RESULT_CODE. This one
         * lists only images; the others accept any type and ignore acceptType and capture.
         */
        fun openFileChooser(uploadMsg: ValueCallback<Uri>?) {
            mUploadMsg = uploadMsg
            val i = Intent(Intent.ACTION_GET_CONTENT)
            i.addCategory(Intent.CATEGORY_OPENABLE)
            i.type = "image/*"
            startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULT_CODE)
        }

        fun openFileChooser(uploadMsg: ValueCallback<*>?, acceptType: String?) {
            // Unchecked cast; the callback is later given a Uri or null.
            mUploadMsg = uploadMsg as ValueCallback<Uri>?
            val i = Intent(Intent.ACTION_GET_CONTENT)
            i.addCategory(Intent.CATEGORY_OPENABLE)
            i.type = "*/*"
            startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULT_CODE)
        }

        override fun openFileChooser(uploadMsg: ValueCallback<Uri>?, acceptType: String?, capture: String?) {
            mUploadMsg = uploadMsg
            val i = Intent(Intent.ACTION_GET_CONTENT)
            i.addCategory(Intent.CATEGORY_OPENABLE)
            i.type = "*/*"
            startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULT_CODE)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var handled = false

        when (item.itemId) {
            // The home arrow closes the screen directly and skips the WebView back stack that
            // onBackPressed would use.
            android.R.id.home -> {
                finish()
                handled = true
            }
            else -> handled = super.onOptionsItemSelected(item)
        }
        return handled
    }

    /**
     * Runs after every page load; the url is not read, so the progress bar stays hidden after the
     * first page finishes.
     */
    fun onPageFinishedUrl(url: String?) {
        mProgress!!.visibility = View.GONE
        mWebView!!.invalidate()
    }

    fun onFinish() {
        finish()
    }

    fun onFinishForRefresh() {
        // Tells the caller through this result code that its news list should be reloaded.
        setResult(KEY_RET_CODE_RELOAD_NEWS_LIST)
        finish()
    }

    /**
     * Ends without setting a result code, exactly like onFinish.
     */
    fun onFinishForReload() {
        finish()
    }

    fun onFinishForDeleteItem() {
        setResult(KEY_RET_CODE_DELETE_NEWS)
        finish()
    }

    fun onEvmetixLogin(id: String?, nick: String?, broadcasting: String?, isLogout: Boolean) {
        Log.e(TAG, "[dev] onEvmetixLogin() broadcasting=> [" + broadcasting + "]")
        SaveInfo.setUser_Id(this, id)
        SaveInfo.setUser_Nick(this, nick)
        SaveInfo.set_Broadcasting(this, broadcasting)

        if (reloadUrl != null) {
            if (reloadUrl!!.length > 0) {
                val ret = Intent()
                ret.putExtra("reloadUrl", reloadUrl)

                setResult(KEY_LOGIN_RESULT_CODE, ret)
            }
        }

        finish()
        SaveInfo.isChange = true
    }

    inner class HybridWebClient(var context: Context) : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            Log.e("HybridWebClient_shouldOverrideUrlLoading", "url: " + url)
            if (url != null) {
                if (url.startsWith("newstong://")) {
                    val uri = Uri.parse(url)
                    val sub = uri.host.toString()
                    val action = uri.getQueryParameter("action")
                    var dseq = uri.getQueryParameter("dseq")

                    // Only action=back closes the screen; any other action on this host is
                    // swallowed without effect.
                    if (sub.compareTo("logo") == 0) {
                        if (action?.compareTo("back") == 0) {
                            onFinish()
                        }
                        return true
                    } else if (sub.compareTo("login") == 0) {
                        if (action?.compareTo("loginsucc") == 0) {
                            val userid = uri.getQueryParameter("id")
                            val nick = uri.getQueryParameter("nick")
                            val broadcasting = uri.getQueryParameter("Broadcasting")
                            onEvmetixLogin(userid, nick, broadcasting, true)
                        } else if (action?.compareTo("logout") == 0) {
                            onEvmetixLogin("", "", "", false)
                        } else if (action?.compareTo("back") == 0) {
                            onFinish()
                        }
                        return true
                    } else if (sub.compareTo("content") == 0 || sub.compareTo("desksetting") == 0 || sub.compareTo("desking") == 0
                        || sub.compareTo("deskwrite") == 0 || sub.compareTo("keywordreg") == 0 || sub.compareTo("editCategory") == 0
                        || sub.compareTo("MyDeskAddItem") == 0) {
                        // For the page-form hosts, submit returns at once. The other actions fall
                        // through to the return true below, and an empty or unknown action does
                        // nothing but still consumes the link.
                        if (!TextUtils.isEmpty(action)) {
                            if (action!!.compareTo("submit") == 0) {
                                SaveInfo.isChange = true
                                onFinishForReload()
                                return true
                            } else if (action.compareTo("cancel") == 0) {
                                onFinish()
                            } else if (action.compareTo("reload") == 0) {
                                onFinishForReload()
                            } else if (action.compareTo("reg") == 0) {
                                // The reg and del branches build the same keyword page URL from
                                // the stored user, open it in a new instance of this activity and
                                // close the current one. Uri.encode escapes the values, so nick "a
                                // b" becomes "a%20b".
                                SaveInfo.isChange = true

                                val userid = SaveInfo.getUser_Id(this@HybridWebActivity)
                                val nick = SaveInfo.getUser_Nick(this@HybridWebActivity)

                                val keyword_setup = Urls.KEYWORD_REG + "?userid=" + Uri.encode(userid) + "&nick=" + Uri.encode(nick)
                                val keywordIntent = Intent(applicationContext, HybridWebActivity::class.java)
                                keywordIntent.putExtra("title", R.string.keyword_setting_label)
                                keywordIntent.putExtra("url", keyword_setup)
                                startActivity(keywordIntent)
                                finish()
                            } else if (action.compareTo("del") == 0) {
                                SaveInfo.isChange = true
                                val userid = SaveInfo.getUser_Id(this@HybridWebActivity)
                                val nick = SaveInfo.getUser_Nick(this@HybridWebActivity)

                                val keyword_setup = Urls.KEYWORD_REG + "?userid=" + Uri.encode(userid) + "&nick=" + Uri.encode(nick)
                                val keywordIntent = Intent(applicationContext, HybridWebActivity::class.java)
                                keywordIntent.putExtra("title", R.string.keyword_setting_label)
                                keywordIntent.putExtra("url", keyword_setup)
                                startActivity(keywordIntent)
                                finish()
                            } else if (action.compareTo("save") == 0) {
                                SaveInfo.isChange = true
                                val userid = SaveInfo.getUser_Id(this@HybridWebActivity)
                                val nick = SaveInfo.getUser_Nick(this@HybridWebActivity)

                                val desk_setup = Urls.MY_DESK_SETTING + "?userid=" + Uri.encode(userid) + "&nick=" + Uri.encode(nick)
                                val deskSettingIntent = Intent(applicationContext, HybridWebActivity::class.java)
                                deskSettingIntent.putExtra("title", R.string.menu_my_desk_title)
                                deskSettingIntent.putExtra("url", desk_setup)
                                startActivity(deskSettingIntent)
                                finish()
                            }
                        }
                        return true
                    } else if (sub.compareTo("MyDeskDeleteItem") == 0) {
                        onFinishForDeleteItem()
                        return true
                    } else if (sub.compareTo("kakao") == 0) {
                        Log.d("kakao", "kakao")
                        // Shares a scrap of the confirm URL with dseq appended. Success needs no
                        // handling, failures are only logged, and the activity stays open either
                        // way.
                        KakaoLinkService.getInstance().sendScrap(this@HybridWebActivity, Urls.DESK_SHARE_CONFIRM_OK_API + dseq, serverCallbackArgs,
                            object : ResponseCallback<KakaoLinkResponse>() {

                            override fun onSuccess(result: KakaoLinkResponse?) {
                                // nothing
                            }

                            override fun onFailure(errorResult: ErrorResult) {
                                Logger.e(errorResult.toString())
                                Log.e(TAG, "[dev] KakaoLinkService fail => " + errorResult)
                            }
                        })

                        return true
                    }else{
                        onFinish()
                        return true
                    }
                } else if (url.startsWith("sms:")) {
                    val uri = Uri.parse(url)
                    // sms: is an opaque uri: its query is read from the part after the number
                    val body = Uri.parse("?" + uri.encodedSchemeSpecificPart.substringAfter('?', "")).getQueryParameter("body")

                    // Example: "sms:123?body=hi" gives the specific part "123?body=hi", so body is
                    // "hi". The full uri keeps the number for ACTION_SENDTO, and the text goes
                    // separately as the sms_body extra.
                    val sendIntent = Intent(Intent.ACTION_SENDTO, uri)
                    sendIntent.putExtra("sms_body", body)
                    startActivity(sendIntent)
                    return true
                } else if (url.startsWith("tel:")) {
                    // ACTION_DIAL only pre-fills the dialer and places no call.
                    val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                    startActivity(callIntent)

                    return true
                } else if (url.startsWith("mailto:")) {
                    val sendIntent = Intent(Intent.ACTION_SENDTO, Uri.parse(url))
                    startActivity(sendIntent)
                    return true
                } else if (url.startsWith("market:")) {
                    val marketLaunch = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    // Uses the WebView's context; when view is null nothing starts, but the link
                    // is still consumed.
                    view?.context?.startActivity(marketLaunch)
                    return true
                }
            }
            // Any other URL, and a null url, goes to the default handling, which loads it inside
            // this WebView.
            return super.shouldOverrideUrlLoading(view, url)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            onPageFinishedUrl(url)
        }
    }

    /**
     * Once isChange is set, Back leaves at once so the caller can react; otherwise it steps back
     * through web history first.
     */
    override fun onBackPressed() {
        if (SaveInfo.isChange) {
            super.onBackPressed()
        } else {
            if (mWebView!!.canGoBack()) {
                mWebView!!.goBack()
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        if (requestCode == FILECHOOSER_RESULT_CODE) {
            if (null == this.mUploadMsg) {
                return
            }
            // A cancelled pick or a missing intent delivers null, so the page's pending upload
            // request still completes.
            var result: Uri? = if (intent == null || resultCode != Activity.RESULT_OK) null else intent.data
            mUploadMsg!!.onReceiveValue(result)
            // Cleared so that a later result cannot call the same callback a second time.
            mUploadMsg = null
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is not installed, and that
     * becomes false; as a side effect, pm and pi are stored in the fields.
     */
    fun isAppInstalled(strAppPackage: String): Boolean {
        var ret = false
        pm = packageManager
        try {
            pi = packageManager.getPackageInfo(strAppPackage, PackageManager.GET_ACTIVITIES)
            ret = true
        } catch (ex: PackageManager.NameNotFoundException) {
            ret = false
        }
        return ret
    }

    /**
     * Every close path goes through this override, so no close animation plays.
     */
    override fun finish() {
        overridePendingTransition(0, 0)
        super.finish()
    }

    override fun onPause() {
        super.onPause()
        // Pauses the WebView while the screen is hidden; onResume restarts it. The safe call
        // tolerates a WebView that was never set up.
        mWebView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mWebView?.onResume()
    }

    override fun onStop() {
        super.onStop()
        Log.e("tag", "onstop")
    }

    private fun getServerCallbackArgs(): Map<String, String> {
        val args = HashMap<String, String>()
        args.put("user_id", "user@mail.example")
        args.put("title", "")

        return args
    }

    /**
     * Looks up a public no-argument WebView method by name through reflection and invokes it on
     * mWebView. It does nothing when the view is null, and failures are only printed.
     */
    private fun callHiddenWebViewMethod(name: String) {
        if (mWebView != null) {
            try {
                val method = WebView::class.java.getMethod(name)
                method.invoke(mWebView)
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * FILECHOOSER_RESULT_CODE is the request code that onActivityResult matches; the other
     * constants are result codes that the caller reads when this screen finishes.
     */
    companion object {
        const val FILECHOOSER_RESULT_CODE = 79
        const val KEY_RET_CODE_RELOAD_DESKLIST = 77
        const val KEY_RET_CODE_RELOAD_NEWS_LIST = 78
        const val KEY_RET_CODE_DELETE_NEWS = 80
        const val KEY_LOGIN_RESULT_CODE = 81
    }
}

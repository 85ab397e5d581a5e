/*
 * Shows newsletter pages in a web view and turns custom links from those pages into native
 * screens, share sheets or other apps. onCreate inflates the binding, then init picks the first
 * page from intent extras and may at once open an article through moveSingleWeb, after which the
 * toolbar clicks and the web listener are wired. shouldOverrideUrlLoading catches URLs that are
 * neither network nor javascript: intent: links go to startSchemeIntent, newstong: links are
 * routed by host and query, and other schemes are handed to ACTION_VIEW. The back key reuses the
 * toolbar back handler, which reads the current page's "seq" query to step back, reload the base
 * list or close.
 */
package com.brivetia.newstong.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.URLUtil
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.widget.Toast
import com.brivetia.newstong.R
import com.brivetia.newstong.base.BaseActivity
import com.brivetia.newstong.common.NewsTongWebView
import com.brivetia.newstong.config.Urls
import com.brivetia.newstong.databinding.ActivityNewsLetterSubscribeBinding
import com.brivetia.newstong.util.DLog
import com.brivetia.newstong.util.SaveInfo
import java.net.URISyntaxException
import timber.log.Timber

class NewsLetterSubscribeActivity : BaseActivity() {
    companion object {
        val TAG = NewsLetterSubscribeActivity::class.java.simpleName
    }

    /**
     * Set in onCreate before init and settingClick use it, and read again in onDestroy to clear
     * the web view.
     */
    lateinit var binding: ActivityNewsLetterSubscribeBinding

    /**
     * Filled from the launching intent's extras in init, all three nullable when the extra is
     * absent.
     */
    var link : String? = null
    var ntseq : String? = null
    var nlseq : String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewsLetterSubscribeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // init loads a page into binding.webView, so it must run after the binding is inflated and
        // set as content.
        init()
        settingClick()

        settingWebListener()
    }

    private fun settingClick() {
        binding.apply {
            ivToolbarBack.setOnClickListener {
                // A non-empty "seq" query marks a detail page. There the button goes back in web
                // history, or reloads the base list when there is none. Any other page finishes
                // the activity. Example: on ...?seq=12 with no history, moveBaseUrl runs.
                val url = Uri.parse(webView.url)
                val query = url.getQueryParameter("seq")
                if(!query.isNullOrEmpty()) {
                    if (webView.canGoBack())
                        webView.goBack()
                    else {
                        moveBaseUrl()
                    }
                } else {
                    finish()
                }
            }

            tvSubscribe.setOnClickListener {
                val userId = SaveInfo.getUser_Id(this@NewsLetterSubscribeActivity)
                // Uri.Builder encodes the values, e.g. SUBSCRIBE_URL?userid=abc&os=AOS, and the
                // page opens in NewsTongSingleWebActivity with a fixed title.
                val url = Uri.parse(Urls.SUBSCRIBE_URL)
                    .buildUpon()
                    .appendQueryParameter("userid", userId)
                    .appendQueryParameter("os", "AOS")
                    .build()
                    .toString()
                val i = Intent(this@NewsLetterSubscribeActivity, NewsTongSingleWebActivity::class.java)
                i.putExtra("targetUrl", url)
                i.putExtra("title", "뉴스레터 구독")
                startActivity(i)
            }
        }
    }

    private fun settingWebListener() {
        binding.apply {
            // Page scripts reach WebInterface.share through the global name AndroidShareHandler.
            webView.addJavascriptInterface(WebInterface(), "AndroidShareHandler")

            webView.setWebViewListener(object : NewsTongWebView.WebViewListener {
                override fun onPageStarted(url: String?, favicon: Bitmap?) {
                    progressBar.visibility =View.VISIBLE
                }

                // Returning true means the app handled the URL and the web view will not load it.
                // A null URL and http, https or javascript: URLs keep mayOpenApp false, so the web
                // view loads them itself.
                override fun shouldOverrideUrlLoading(request: WebResourceRequest?): Boolean {
                    val url = request?.url?.toString()
                    var mayOpenApp = false
                    if (url != null) {
                        Timber.d("shouldOverrideUrlLoading: $url")

                        if (!URLUtil.isNetworkUrl(url) && !URLUtil.isJavaScriptUrl(url)) {
                            var uri: Uri
                            try {
                                // If parsing fails, the web view is left to load the URL as is.
                                uri = Uri.parse(url)
                            } catch (ignored: Exception) {
                                return false
                            }

                            when(uri.scheme) {
                                "intent" -> return startSchemeIntent(url)
                                "newstong" -> {
                                    when(uri.host) {
                                        "ntlink" -> {
                                            // The target URL comes from the "link" query and is
                                            // opened with ACTION_VIEW, with a toast when no app
                                            // can handle it. Without a link parameter the case
                                            // falls through to the consuming return below.
                                            val ntlink = request?.url?.getQueryParameter("link")
                                            ntlink?.let {
                                                try {
                                                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(ntlink)))
                                                } catch (e: ActivityNotFoundException) {
                                                    Toast.makeText(this@NewsLetterSubscribeActivity, "유효하지 않은 URL입니다.", Toast.LENGTH_SHORT).show()
                                                }
                                                return true
                                            }
                                        }
                                        "newsletter" -> {
                                            val ntSeq = request?.url?.getQueryParameter("seq")
                                            if (ntSeq != null && ntSeq.isNotEmpty()) {
                                                moveSingleWeb(ntSeq)
                                                return true
                                            }
                                            val patternNlSeq = request?.url?.getQueryParameter("nlseq")
                                            if (patternNlSeq != null && patternNlSeq.isNotEmpty() ) {
                                                // nlseq=9 loads NEWS_LETTER_SEQ_URL?seq=9&os=AOS in
                                                // this web view. If an ntseq is also present, an
                                                // article screen opens on top.
                                                val url = Uri.parse(Urls.NEWS_LETTER_SEQ_URL)
                                                    .buildUpon()
                                                    .appendQueryParameter("seq", patternNlSeq)
                                                    .appendQueryParameter("os", "AOS")
                                                    .build()
                                                    .toString()
                                                webView.loadUrl(url)

                                                request?.url?.getQueryParameter("ntseq")?.let { id ->
                                                    moveSingleWeb(id)
                                                }

                                                return true
                                            }

                                            // "recommend" opens a text share chooser with a string
                                            // resource, and "apply" reuses the subscribe button's
                                            // handler. An unknown or missing action still consumes
                                            // the link.
                                            request?.url?.getQueryParameter("subscribeAction")?.let { action ->
                                                when(action) {
                                                    "recommend" -> {
                                                        val i = Intent(Intent.ACTION_SEND)
                                                        i.putExtra(Intent.EXTRA_TEXT, getString(R.string.recommend_sms_msg))
                                                        i.type = "text/plain"
                                                        startActivity(Intent.createChooser(i, null))
                                                        return true
                                                    }
                                                    "apply" -> {
                                                        tvSubscribe.performClick()
                                                        return true
                                                    }
                                                }
                                            }
                                            return true
                                        }
                                    }
                                    // Any other newstong: link is consumed here
                                    return true
                                }
                            }
                            // Other schemes go to the system. mayOpenApp becomes true only if an
                            // activity started; otherwise false is returned and the web view tries
                            // the URL itself.
                            try {
                                startActivity(Intent(Intent.ACTION_VIEW, uri))
                                mayOpenApp = true
                            } catch (ignored: Exception) {
                            }
                        }
                    }
                    return mayOpenApp
                }

                override fun onPageFinished(url: String?) {
                    // Paired with onPageStarted, so the progress bar shows only while a page is
                    // loading.
                    progressBar.visibility =View.GONE
                }

                override fun onLoadResource(url: String?) {

                }

                override fun onReceivedError(
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {

                }
            })
        }
    }

    /**
     * nlseq chooses the first page: that newsletter when present, the base list when absent. ntseq
     * is checked separately, so both can apply and the article screen opens above the newsletter.
     */
    private fun init() {
        ntseq  = intent?.getStringExtra("ntseq")
        nlseq  = intent?.getStringExtra("nlseq")
        link  = intent?.getStringExtra("link")

        nlseq?.let {
            val url = Uri.parse(Urls.NEWS_LETTER_SEQ_URL)
                .buildUpon()
                .appendQueryParameter("seq", it)
                .appendQueryParameter("os", "AOS")
                .build()
                .toString()
            binding.webView.loadUrl(url)
        } ?: run {
            moveBaseUrl()
        }

        ntseq?.let {
            moveSingleWeb(it)
        }
    }

    override fun onDestroy() {
        DLog.d("onDestroy")

        // The web view is stopped and emptied before super.onDestroy. clearCache(true) also
        // removes the disk cache, not only memory.
        val wv = binding.webView
        with(wv) {
            stopLoading()
            clearHistory()
            clearCache(true)
            loadUrl("about:blank")
        }

        super.onDestroy()
    }

    /**
     * Blank extras are still appended, so ntseq 42 yields
     * CONTENT_NEW_URL?ntSeq=42&AllianceSeq=&userid= and opens in the single web screen titled as
     * related news.
     */
    fun moveSingleWeb(ntseq: String) {
        val url = Uri.parse(Urls.CONTENT_NEW_URL)
            .buildUpon()
            .appendQueryParameter("ntSeq", ntseq)
            .appendQueryParameter("AllianceSeq", "")
            .appendQueryParameter("userid", "")
            .build()
            .toString()
        val i = Intent(this, NewsTongSingleWebActivity::class.java)
        i.putExtra("targetUrl", url)
        i.putExtra("title", "관련 뉴스")
        startActivity(i)
    }

    /** Try to open intent: URLs, falling back to the market page of the target package */
    private fun startSchemeIntent(url: String): Boolean {
        val schemeIntent: Intent = try {
            Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
        } catch (e: URISyntaxException) {
            return false
        }
        schemeIntent.addCategory(Intent.CATEGORY_BROWSABLE)
        // Adding BROWSABLE and clearing the component and selector means the parsed intent
        // resolves only through matching browsable activities, not a component named in the link.
        schemeIntent.setComponent(null)
        schemeIntent.setSelector(null)

        try {
            startActivity(schemeIntent)
            return true
        } catch (e: ActivityNotFoundException) {
            // Try market: if starting intent: failed.
            val packageName = schemeIntent.getPackage()
            // The store fallback is tried only when the intent names a package. It returns true if
            // the market page opened and false if nothing can show it.
            if (!packageName.isNullOrBlank()) {
                try {
                    startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=$packageName")
                            )
                    )
                } catch (e2: ActivityNotFoundException) {
                    return false
                }
                return true
            }
            return false
        }
    }

    override fun onBackPressed() {
        // super is not called, so the back key always follows the toolbar logic and closes the
        // screen only when that logic calls finish.
        binding.ivToolbarBack.performClick()
    }

    private fun moveBaseUrl() {
        // Loads NEWS_LETTER_URL?os=AOS. It serves as the start page when no nlseq is given and as
        // the back target when a detail page has no history.
        val url = Uri.parse(Urls.NEWS_LETTER_URL)
            .buildUpon()
            .appendQueryParameter("os", "AOS")
            .build()
            .toString()

        binding.webView.loadUrl(url)
    }
    inner class WebInterface {
        /**
         * Called from page script as AndroidShareHandler.share(url), on the web view's background
         * thread rather than the main thread.
         */
        @JavascriptInterface
        fun share(url: String?) {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                "공유하기".replace("^^^", "&")
            )
            // The shared text is a label line followed by the URL passed from the page.
            shareIntent.putExtra(
                Intent.EXTRA_TEXT,
                "[뉴스레터]\n$url"
            )
            val chooser = Intent.createChooser(shareIntent, "공유하기")
            startActivity(chooser)
        }
    }
}

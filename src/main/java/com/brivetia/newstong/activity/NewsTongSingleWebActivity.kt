/*
 * Shows one web page in a NewsTongWebView, with the title and URL taken from the launching intent,
 * and decides where links that are not web links should go. onCreate inflates the binding and then
 * calls init to load the page, settingClick to wire the back button, and settingWebListener to
 * install the listener. That listener shows the progress bar while a page loads and intercepts
 * navigation. Links with the newstong scheme open another link, change the newsletter push setting
 * through a Retrofit call, share a recommendation or close the screen. Intent-scheme links go
 * through startSchemeIntent, other schemes go to the system, and onDestroy empties the web view.
 */
package com.brivetia.newstong.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.widget.Toast

import androidx.core.net.toUri

import com.brivetia.newstong.R
import com.brivetia.newstong.base.BaseActivity
import com.brivetia.newstong.common.NewsTongWebView
import com.brivetia.newstong.config.Urls
import com.brivetia.newstong.databinding.ActivityNewsTongSingleWebBinding
import com.brivetia.newstong.dto.Notice_data
import com.brivetia.newstong.retrofit_server.PassTong_RestfulAdapter
import com.brivetia.newstong.util.DLog
import com.brivetia.newstong.util.SaveInfo

import java.net.URISyntaxException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class NewsTongSingleWebActivity : BaseActivity() {
    /**
     * Assigned in onCreate before init and the listeners run, so every later method, including
     * onDestroy, can use it.
     */
    lateinit var binding : ActivityNewsTongSingleWebBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewsTongSingleWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        settingClick()
        settingWebListener()
    }

    private fun init() {
        // A missing extra is skipped: without a title the layout's own text stays, and without a
        // targetUrl nothing is loaded.
        intent.getStringExtra("title")?.let { binding.tvTitle.setText(it) }
        intent.getStringExtra("targetUrl")?.let { binding.webView.loadUrl(it) }
    }

    private fun settingClick() {
        binding.ivToolbarBack.setOnClickListener {
            finish()
        }
    }

    private fun settingWebListener() {
        binding.webView.setWebViewListener(object : NewsTongWebView.WebViewListener{
            override fun onPageStarted(url: String?, favicon: Bitmap?) {
                binding.progressBar.visibility =  View.VISIBLE
            }

            override fun onPageFinished(url: String?) {
                binding.progressBar.visibility = View.GONE
            }

            // Resource loads and load errors are ignored, so a failed page just hides the progress
            // bar when it finishes.
            override fun onLoadResource(url: String?) {}

            override fun onReceivedError(request: WebResourceRequest?, error: WebResourceError?) {}

            override fun shouldOverrideUrlLoading(request: WebResourceRequest?): Boolean {
                // Returning false lets the web view load the URL itself, while true means the
                // activity handled it. A request without a URL falls back to the web view.
                val url = request?.url?.toString() ?: return false
                Timber.d("shouldOverrideUrlLoading: "+url)
                // 브라우저 URL인 경우 내부에서 실행
                if (URLUtil.isNetworkUrl(url) || URLUtil.isJavaScriptUrl(url)) return false
                val uri = try {
                    url.toUri()
                } catch (e: Exception){
                    // A URL that cannot be parsed also falls back to the web view.
                    return false
                }
                return when (uri.scheme) {
                    "newstong" -> {
                        when (uri.host) {
                            "ntlink" -> {
                                uri.getQueryParameter("link")?.let {
                                    try {
                                        startActivity(Intent(Intent.ACTION_VIEW, it.toUri()))
                                    } catch (e : ActivityNotFoundException) {
                                        Toast.makeText(this@NewsTongSingleWebActivity, "유효하지 않은 URL입니다.", Toast.LENGTH_SHORT).show()
                                    }
                                }
                                true
                            }
                            "newsletter" -> {
                                // pastNewsletter returns RESULT_OK to the caller, and subscribe
                                // turns push on and stays open. unsubscribe turns push off and
                                // closes without waiting for the server reply. Unknown values are
                                // ignored but still consumed.
                                request.url?.getQueryParameter("subscribeAction")?.let { state ->
                                    when (state) {
                                        "pastNewsletter" -> {
                                            setResult(RESULT_OK)
                                            finish()
                                        }
                                        "subscribe" -> {
                                            setupPushForNewsletter(true)
                                        }
                                        "unsubscribe" -> {
                                            setupPushForNewsletter(false)
                                            finish()
                                        }
                                        "complete" -> {
                                            finish()
                                        }
                                        "recommend" -> {
                                            // 추천하기
                                            val intent = Intent(Intent.ACTION_SEND)
                                            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.recommend_sms_msg))
                                            intent.setType("text/plain")
                                            startActivity(Intent.createChooser(intent, null))
                                        }
                                    }
                                }
                                true
                            }
                            else -> true
                        }
                    }
                    "intent" ->{
                        // The result of startSchemeIntent decides whether the web view should try
                        // the URL itself.
                        return startSchemeIntent(url)
                    }
                    else -> {
                        // Other non-web schemes are offered to the system. If no app takes one,
                        // false hands it back to the web view.
                        try {
                            startActivity(Intent(Intent.ACTION_VIEW, uri))
                            true
                        } catch (e: Exception) {
                            false
                        }
                    }
                }
            }
        })
    }

    /**
     * Turns an intent: URL into an Intent and launches it, falling back to the store page of the
     * intent's package when no activity accepts it. Returns true only when something was started.
     */
    private fun startSchemeIntent(url: String) : Boolean {
        val intent = try {
            Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
        } catch (e: URISyntaxException) {
            return false
        }
        // With BROWSABLE added and the component and selector cleared, the page cannot name a
        // specific target class; only activities that accept browsable intents can match.
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.component = null
        intent.selector = null

        try {
            startActivity(intent)
            return true
        } catch (e: ActivityNotFoundException) {
            return intent.`package`?.let {
                if (it.isNotBlank()) {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, "market://details?id=$it".toUri()))
                    } catch (e2: ActivityNotFoundException) {
                        return false
                    }
                    return true
                }
                return false
            } ?: false
        }
    }

    /**
     * Sends all push settings together: the newsletter flag is isOn, while the keyword and
     * newspaper flags are the locally saved values. Each flag is sent as the string "true" or
     * "false".
     */
    private fun setupPushForNewsletter(isOn: Boolean) {
        try {
            val isKeywordPush = if (SaveInfo.getisKeyword_push(this@NewsTongSingleWebActivity)) "true" else "false"
            val isNewspaperPush = if (SaveInfo.getisNewsbook_push(this@NewsTongSingleWebActivity)) "true" else "false"
            val newsLetterPush = if (isOn) "true" else "false"
            PassTong_RestfulAdapter.getInstance().setPush(
                SaveInfo.getUser_Id(this@NewsTongSingleWebActivity),
                SaveInfo.getReg_ID(this@NewsTongSingleWebActivity),
                "AOS",
                "false",
                Urls.a_version,
                isKeywordPush,
                newsLetterPush,
                isNewspaperPush
            )
                ?.enqueue(object : Callback<Notice_data?> {
                    override fun onResponse(call: Call<Notice_data?>, response: Response<Notice_data?>) {
                        // Hides the progress dialog whether or not the response is usable.
                        setProgressDialog(false)
                        // A failed HTTP status or an empty body leaves the stored newsletter flag
                        // unchanged, so the local value only follows a confirmed server change.
                        if (response.body() == null || !response.isSuccessful) {
                            return
                        }
                        SaveInfo.setisNewsletter_push(this@NewsTongSingleWebActivity, isOn)
                    }

                    override fun onFailure(call: Call<Notice_data?>, t: Throwable) {
                        Timber.d(t)
                    }
                })
        } catch (e: Exception) {
            // Errors thrown while building or enqueuing the call are only logged; the stored
            // setting stays as it was.
            Timber.d(e)
        }
    }

    override fun onDestroy() {
        DLog.d("onDestroy")
        // Stops loading, drops history and cache, and loads a blank page so the old page stops
        // running before the view is torn down.
        binding.webView.apply {
            stopLoading()
            clearHistory()
            clearCache(true)
            loadUrl("about:blank")
        }
        // Hides any progress dialog still showing, for example when a push request has not
        // answered yet.
        setProgressDialog(false)
        super.onDestroy()
    }
}

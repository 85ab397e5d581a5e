/*
 * A WebView configured in init for script-heavy pages, with caching off, cookies (including
 * third-party ones) accepted, and the app version appended to the user agent. Its two inner
 * clients forward page, resource, navigation and error events to an optional WebViewListener, and
 * JavaScript alerts to an optional WebChromeListener set by the host. Alerts that carry a message
 * are shown in the app's own dialog, whose confirm button completes the page's JsResult.
 */
package com.brivetia.newstong.common

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.webkit.CookieManager
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.brivetia.newstong.R
import com.brivetia.newstong.config.Urls
import com.brivetia.newstong.dialog.CustomAlertDialogNewsTong

import timber.log.Timber

class NewsTongWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0, defStyleRes: Int = 0) : WebView(context, attrs, defStyle, defStyleRes) {
    /**
     * Stays null until setWebViewListener is called; before that, events are only logged or
     * handled by the default client.
     */
    private var mWebViewListener: WebViewListener? = null
    private var mWebChromeListener: WebChromeListener? = null

    init {
        settings.apply {
            userAgentString+= "a_version ="+ Urls.a_version
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            useWideViewPort = true
            loadWithOverviewMode = true
            builtInZoomControls = false
            // Every load is fetched from the network instead of the cache.
            cacheMode = WebSettings.LOAD_NO_CACHE
            domStorageEnabled = true
            allowFileAccess = true
            defaultTextEncodingName = "UTF-8"
            // With multiple windows supported, window.open requests reach onCreateWindow in the
            // chrome client, which is not overridden here.
            setSupportMultipleWindows(true)
            databaseEnabled = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        setWebContentsDebuggingEnabled(false)
        setFocusable(true)
        setFocusableInTouchMode(true)
        CookieManager.getInstance().run {
            setAcceptCookie(true)
            // Third-party cookies are enabled per WebView instance, so this applies only to this
            // view.
            setAcceptThirdPartyCookies(this@NewsTongWebView, true)
        }

        webViewClient = CommonWebViewClient()
        webChromeClient = CommonWebChromeClient()
    }

    inner class CommonWebViewClient : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            Timber.d("CommonWebViewClient onPageStarted url: $url")
            super.onPageStarted(view, url, favicon)
            mWebViewListener?.onPageStarted(url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            Timber.d("CommonWebViewClient onPageFinished url: $url")
            super.onPageFinished(view, url)
            mWebViewListener?.onPageFinished(url)
        }

        override fun onLoadResource(view: WebView?, url: String?) {
            super.onLoadResource(view, url)
            mWebViewListener?.onLoadResource(url)
        }

        /**
         * Returning true cancels the load. A set listener's answer is final even when it is false,
         * so the default handling runs only when no listener is set.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            Timber.d("NewsTongWebView shouldOverrideUrlLoading url: ${request?.url}")

                // The listener decides when set; otherwise fall back to the default handling
                return mWebViewListener?.let {
                    it.shouldOverrideUrlLoading(request)
                } ?: super.shouldOverrideUrlLoading(view, request)

        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            mWebViewListener?.onReceivedError(request, error)
        }
    }

    inner class CommonWebChromeClient : WebChromeClient() {
        /**
         * The listener is notified first but cannot change the outcome: a non-null message opens
         * CustomAlertDialogNewsTong and returns true, while a null message falls back to the
         * default alert.
         */
        override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
            mWebChromeListener?.onJsAlert(view, url, message, result)
            return message?.let {
                // Calling confirm() lets the page's script continue past its alert().
                CustomAlertDialogNewsTong(context, message, null, rightCallback = {result?.confirm()}, textRightBtn = context.getString(R.string.transfer_btn_confirm) ).show()
                true
            } ?: super.onJsAlert(view, url, message, result)
        }
    }

    fun setWebViewListener(webViewListener: WebViewListener) {
        mWebViewListener = webViewListener
    }

    fun setWebChromeListener(webChromeListener: WebChromeListener) {
        mWebChromeListener = webChromeListener
    }

    /**
     * Implementers must decide shouldOverrideUrlLoading themselves; returning false lets the
     * WebView load the URL.
     */
    interface WebViewListener {
        fun onPageStarted(url: String?, favicon: Bitmap?)
        fun onPageFinished(url: String?)
        fun onLoadResource(url: String?)
        fun shouldOverrideUrlLoading(request: WebResourceRequest?): Boolean
        fun onReceivedError(request: WebResourceRequest?, error: WebResourceError?)
    }

    interface WebChromeListener {
        fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?)
    }
}

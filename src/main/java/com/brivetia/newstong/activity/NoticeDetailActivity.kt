package com.brivetia.newstong.activity

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import com.brivetia.newstong.R
import com.brivetia.newstong.base.BaseActivity
import com.brivetia.newstong.config.Urls
import com.brivetia.newstong.databinding.ActivityNoticeDetailBinding
import com.brivetia.newstong.util.Utils
import java.net.URISyntaxException
import timber.log.Timber

// 공지사항 상세보기 액티비티
class NoticeDetailActivity : BaseActivity() {
    lateinit var binding: ActivityNoticeDetailBinding
    var TAG: String = NoticeDetailActivity::class.java.simpleName
    /**
     * init replaces this "0" with the "ntSeq" extra. If the extra is absent the value becomes
     * null, and the string concatenation in setUrl then writes the text "null".
     */
    var ntSeq: String? = "0"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNoticeDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()
        Click_Event()
        setUrl()
    }

    fun init(){
        binding.apply {
            ntSeq = intent.getStringExtra("ntSeq")
            webView.webChromeClient = WebChromeClient()
            webView.webViewClient = WebViewClientClass()
            webView.settings.javaScriptEnabled = true
            // This call is static, so it turns off remote debugging for every WebView in the
            // process, not only this one.
            WebView.setWebContentsDebuggingEnabled(false)

            // 웹뷰 렌더링 속도 최적화
            webView.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
            webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null) // 하드웨어 가속 적용
            // Compatibility mode lets some http sub-resources load inside an https page.
            webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

            // 쿠키 허용 설정
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            cookieManager.setAcceptThirdPartyCookies(webView, true)
        }
    }

    fun Click_Event() {
        binding.apply {
            imageViewBack.setOnClickListener {
                finish()
            }
        }
    }

    fun setUrl() {

        // appendQueryParameter percent-encodes each value and adds "?" or "&" as needed. For ntSeq
        // "12", the URL ends with "12?os=AOS&a_version=" followed by Urls.a_version.
        val uri = Uri.parse(Urls.NOTICE_VIEW_URL + ntSeq) // 이동할 URL 주소
        val url = uri.buildUpon().appendQueryParameter("os", "AOS") // 파라미터 주가
            .appendQueryParameter("a_version", Urls.a_version).build()
            .toString()

        // webview에 적용
        binding.webView.loadUrl(url)
    }


    private inner class WebViewClientClass : WebViewClient() {
        // 웹브라우저 적용
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            Timber.d("shouldOverrideUrlLoading: " + url)
            return if (url != null && url.startsWith("newstong://")) {
                // 파라미터 파싱
                val params: Uri = Uri.parse(url)

                // action 파라미터 확인
                val host = params.host.toString()
                val action = params.getQueryParameter("action")
                val uid = params.getQueryParameter("deskid")
                val rank = params.getQueryParameter("rank")

                val ntSeqParam = params.getQueryParameter("ntSeq")
                val ntseqParam = params.getQueryParameter("ntseq")
                val catename = params.getQueryParameter("catename")
                val nttitle = params.getQueryParameter("nttitle")
                val names = params.getQueryParameter("names")
                val title = params.getQueryParameter("title")
                var name = params.getQueryParameter("name")

                // 카드형 - 뉴스이미지 전체보기
                if (host == "img") {
                    // The "name" parameter must be present for the img host. Every "@" in it
                    // becomes "&" before encoding, so "a.jpg?x=1@y=2" becomes "a.jpg?x=1&y=2".
                    if(name!!.contains("@")){
                        name = name!!.replace("@","&")
                    }

                    Log.i("인코딩 전", "imgUrl : "+name)
                    val encUrl = Utils.encUrl(name)
                    Log.i("인코딩 후", "encUrl : " + encUrl)
                    val intent = Intent(this@NoticeDetailActivity, ImgViewerActivity::class.java)
                    intent.putExtra("imgurl", encUrl)
                    // The card news address uses this activity's ntSeq under the lowercase key
                    // "ntseq", not any value taken from the clicked link.
                    var cardNwesUrl = "${Urls.CARDNEWS_URL}?ntseq=${ntSeq}"
                    intent.putExtra("imgurlJson", cardNwesUrl)
                    intent.putExtra("ntSeq", ntSeq)
                    startActivity(intent)
                } else if (host == "ntlink") {
                    val _link = params.getQueryParameter("link")

                    // A missing or empty link shows a toast. A link that no installed app can open
                    // shows a different toast.
                    if(!_link.isNullOrEmpty()) {
                        try {
                            val intent: Intent
                            intent = Intent(Intent.ACTION_VIEW, Uri.parse(_link))

                            startActivity(intent)
                        } catch (e:ActivityNotFoundException) {
                            Toast.makeText(this@NoticeDetailActivity, "유효하지 않은 URL입니다.", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(this@NoticeDetailActivity, "잘못된Url 입니다", Toast.LENGTH_SHORT).show()
                    }
                }
                true
            } else if(url != null && url.startsWith("intent://")) {
                return startSchemeIntent(url)
            } else super.shouldOverrideUrlLoading(view, url)
        }

        // SSL 오류 확인(https 통신 지원 페이지)
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            // Both buttons call cancel, so the page load stops after an SSL error whichever button
            // the user presses.
            val alertDialog = AlertDialog.Builder(this@NoticeDetailActivity)
            alertDialog.setTitle(R.string.SSL_Error_Title)
            alertDialog.setMessage(R.string.SSL_Error_Message)

            alertDialog.setPositiveButton(R.string.SSL_Error_Positive_Button) { dialogInterface, i -> handler?.cancel() }
            alertDialog.setNegativeButton(R.string.SSL_Error_Negative_Button) { dialogInterface, i -> handler?.cancel() }
            alertDialog.create().show()
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            Timber.d("onPageStarted: ${url}")
            // The overlay is shown on every page start and hidden in onPageFinished. Each
            // navigation inside the WebView therefore shows it again.
            binding.relativeLayoutLoadingbar.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            Timber.d("onPageFinished: ${url}")
            binding.relativeLayoutLoadingbar.visibility = View.GONE
        }
    }

    private fun startSchemeIntent(url: String):Boolean{
        var intent: Intent

        try{
            // A malformed intent URI returns false, which leaves the URL for the WebView to
            // handle.
            intent= Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
        }catch(e: URISyntaxException){
            return false
        }

        // Adding BROWSABLE and clearing component and selector means the intent can only reach
        // activities that accept browsable links matching its action and data, not a class named
        // in the URI.
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.component = null
        intent.selector = null

        try{
            startActivity(intent)
            return true
        }catch (e: ActivityNotFoundException){
            var packageName = intent.`package`

            if(packageName !=null && packageName.isNotBlank()){
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                    return true
                } catch (e2: ActivityNotFoundException) {
                    return false
                }
            }
            return false
        }

    }

}

/*
 * Shows a YouTube player above a chat web page for one of three news video types, chosen by the
 * "type" intent extra. onCreate reads the type to pick the toolbar title and web page, then
 * prepares the player, which stays hidden until the view model delivers a news item with a video
 * URL. The observer stores that URL and runs the player setup again. When the player is ready, a
 * CustomPlayerUIController is attached and either one video or a list of video ids is loaded,
 * depending on the type. The embedded page sends custom-host links that YoutubeWebClient
 * intercepts to prompt for login or to swap the playing list, and onDestroy blanks the page and
 * detaches the player listeners.
 */
package com.brivetia.newstong.activity

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.brivetia.newstong.R
import com.brivetia.newstong.adapter.CustomPlayerUIController
import com.brivetia.newstong.base.BaseActivity
import com.brivetia.newstong.config.Urls
import com.brivetia.newstong.databinding.ActivityNewsYoutubeBinding
import com.brivetia.newstong.dialog.CustomAlertDialogNewsTong
import com.brivetia.newstong.repository.NewsYoutubeRepoImpl
import com.brivetia.newstong.util.DLog
import com.brivetia.newstong.util.New_Utils
import com.brivetia.newstong.util.SaveInfo
import com.brivetia.newstong.util.Utils
import com.brivetia.newstong.viewmodel.NewsYoutubeViewModel

class NewsYoutubeActivity : BaseActivity() {

    /**
     * Type codes compared against the "type" extra; the same value is sent to the chat page as
     * youtubeType and passed to the view model factory and the controller.
     */
    companion object {
        val TAG :String = NewsYoutubeActivity::class.java.simpleName
        const val NEWS_INCIDER : String      = "1"    // 뉴스인사이다
        const val NEWS_RHYTHM_TOTAL : String = "2"    // 뉴스리듬 종합
        const val NEWS_RHYTHM : String       = "3"    // 뉴스리듬
        const val YOUTUBE_CHAT_URL  : String = "https://www.newstong.co.kr/mobile/YoutubeChat.aspx"
    }

    lateinit var newsYoutubeViewModel: NewsYoutubeViewModel
    lateinit var binding : ActivityNewsYoutubeBinding
    /**
     * A new object is created on every settingYoutube call and read again in onDestroy; onCreate
     * always calls settingYoutube, so it is set before onDestroy uses it.
     */
    lateinit var abstractYouTubePlayerListener: AbstractYouTubePlayerListener

    /**
     * Stays empty until the view model emits, and settingYoutube treats empty as "show a
     * placeholder, don't start the player"; the web client later overwrites it with an embed URL.
     */
    var youtubeUrl : String     = ""
    var type : String           = ""
    var customPlayerUIController : CustomPlayerUIController? = null

    var webUrl : String = ""

    /**
     * The order matters: init sets type and webUrl, which the player setup, the view model factory
     * and the web view all read. settingYoutube runs here with no URL and runs again from the
     * observer.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityNewsYoutubeBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        init()
        clickEvent()
        settingYoutube()
        observerViewModel()
        settingWebView()
    }

    private fun init() {
        // The !! makes the activity crash when the extra is absent; a type outside the three codes
        // leaves the title unchanged and webUrl empty.
        type = intent.getStringExtra("type")!!
        when(type) {
            NEWS_INCIDER ->  {  // 뉴스인사이다
                binding.toolbarTitle.text = "뉴스인사이다"
                // Appends userid and youtubeType as encoded query parameters; for example, type
                // "1" yields the chat URL ending in ?userid=<id>&youtubeType=1.
                webUrl = Uri.parse(YOUTUBE_CHAT_URL).buildUpon()
                    .appendQueryParameter("userid", SaveInfo.getUser_Id(this))
                    .appendQueryParameter("youtubeType", type).build().toString()
            }

            NEWS_RHYTHM_TOTAL -> {
                binding.toolbarTitle.text = if(type == NEWS_INCIDER) "뉴스인사이다" else "뉴스리듬 종합"

                webUrl = Uri.parse(YOUTUBE_CHAT_URL).buildUpon()
                    .appendQueryParameter("userid", SaveInfo.getUser_Id(this))
                    .appendQueryParameter("youtubeType", type).build().toString()
            }

            NEWS_RHYTHM -> {
                binding.toolbarTitle.text = "뉴스리듬"
                // Only this type uses a separate page address, and it carries no user parameters.
                webUrl = Urls.NEWS_RHYTHM_URL
            }
        }
    }

    private fun clickEvent() {
        binding.imageViewBack.setOnClickListener {
            finish()
        }
    }

    private fun observerViewModel() {
        // The factory passes type and a new repository to the view model; get returns the existing
        // instance for this activity if one was already created.
        newsYoutubeViewModel = ViewModelProvider(this, NewsYoutubeViewModel.Factory(type, NewsYoutubeRepoImpl())).get(NewsYoutubeViewModel::class.java)
        // Each emission must be non-null because !! throws otherwise. A newline is appended to the
        // title before formatting, and settingYoutube is called again so the player starts with
        // the new murl.
        newsYoutubeViewModel.newsData.observe(this@NewsYoutubeActivity) {
            binding.tvNewsTitle.text =  New_Utils.News_Content(this, it!!.title + "\n", "")
            binding.tvNewsAuthor.text = it.author
            youtubeUrl =  it.murl
            settingYoutube()
        }
    }


    private fun settingYoutube() {
        // Each call inflates the custom UI again and registers youtubeView as a lifecycle observer
        // again, so the player view follows the activity lifecycle.
        val playerUI = binding.youtubeView.inflateCustomPlayerUi(R.layout.custom_player_ui)
        lifecycle.addObserver(binding.youtubeView)
        abstractYouTubePlayerListener = object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                // The controller needs the ready player, so it can only be built here; it is then
                // registered for player events and full-screen events.
                customPlayerUIController = CustomPlayerUIController(this@NewsYoutubeActivity, playerUI, youTubePlayer, binding.youtubeView, type)

                youTubePlayer.addListener(customPlayerUIController as CustomPlayerUIController)
                binding.youtubeView.addFullScreenListener(customPlayerUIController!!)
                // this means if you are using IFrame player APIs, you'll probably need this line too
                customPlayerUIController?.onReady(youTubePlayer)

                // Skips loading when the activity is already closing, since onReady can arrive
                // after finish.
                if(!isFinishing) {
                    when(type) {
                        NEWS_INCIDER ->  {
                            // Types 1 and 2 play a single video whose id is extracted from
                            // youtubeUrl, starting at second 0.
                            val video_id : String = Utils.getYouTubeId(youtubeUrl)
                            customPlayerUIController?.youTubePlayer?.loadVideo(video_id, 0f)
                        }
                        NEWS_RHYTHM_TOTAL -> {
                            val video_id : String = Utils.getYouTubeId(youtubeUrl)
                            customPlayerUIController?.youTubePlayer?.loadVideo(video_id, 0f)
                        }
                        NEWS_RHYTHM -> {
                            // Type 3 extracts several comma-separated ids from youtubeUrl and
                            // hands them to the controller's player as a playlist.
                            val video_ids : String = Utils.getYouTubeIds(youtubeUrl)
                            val listData = video_ids.split(",").toTypedArray()
                            val video_id_list = Utils.StringArrayToString(listData)
                            customPlayerUIController?.youTubePlayer?.loadPlaylist_video_ids(video_id_list)
                        }
                    }
                }
            }
        }

        // With no URL yet, types 1 and 2 show their placeholder frame, type 3 shows neither, and
        // the player is not initialized.
        if(youtubeUrl.isEmpty()) {
            if(type == NEWS_INCIDER) {
                binding.flInCider.visibility = View.VISIBLE
            }else if(type == NEWS_RHYTHM_TOTAL) {
                binding.flTotal.visibility = View.VISIBLE
            }
        }else {
            // Once a URL exists, the player replaces both placeholders.
            binding.youtubeView.visibility = View.VISIBLE
            binding.flTotal.visibility = View.GONE
            binding.flInCider.visibility = View.GONE

            // 재생시 유튜브 div 표출 안되도록 설정
            val iFramePlayerOptions: IFramePlayerOptions = IFramePlayerOptions.Builder()
                .controls(0)
                .build()
            // initialize leads to onReady above, and the video loaded there depends on youtubeUrl
            // as it stands at that moment.
            binding.youtubeView.initialize(abstractYouTubePlayerListener, iFramePlayerOptions)
        }
    }

    private fun settingWebView() {
        val webSettings = binding.webview.settings
        webSettings.javaScriptEnabled = true // 필수 설정하기
        webSettings.domStorageEnabled = true // 필수 설정: 로컬 스토리지 사용여부
        webSettings.databaseEnabled = true // 필수 설정: js의 database storage api 사용 여부
        webSettings.javaScriptCanOpenWindowsAutomatically = true //  javascript가 window.open()을 사용할 수 있도록 설정
        webSettings.loadsImagesAutomatically = true //설정시 앱 실행시 이미지를 자동으로 로딩
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE//어플에서 http url 오픈함
        webSettings.userAgentString =
            webSettings.userAgentString +
                    "a_version =" + Urls.a_version // 버전 정보 userAgent 에 붙이기

        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // Third-party cookies are accepted only for this web view.
        cookieManager.setAcceptThirdPartyCookies(binding.webview, true)

        binding.webview.webChromeClient = WebChromeClient()
        // Links opened by the page go through YoutubeWebClient, which handles two custom hosts
        // itself.
        binding.webview.webViewClient = YoutubeWebClient()
        binding.webview.loadUrl(webUrl)
    }

    /**
     * It is an inner class so it can update youtubeUrl and reach the activity's player controller.
     */
    inner class YoutubeWebClient : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            request?.let {
                it.url?.let { url ->
                    DLog.d("" + url.toString())

                    // Only the host is checked, so a link with any scheme and the host
                    // "webnews_login" or "youtube" is handled here.
                    when (url.host) {
                        "webnews_login" -> {
                            // Any value other than "Y", including a missing parameter, shows the
                            // login prompt; confirming it opens OneLoginMainActivity.
                            if (url.getQueryParameter("login") != "Y") {       // 비회원 로그인
                                CustomAlertDialogNewsTong(this@NewsYoutubeActivity, getString(R.string.alter_login_request_msg), null,
                                    { _ ->
                                        val intent = Intent(this@NewsYoutubeActivity, OneLoginMainActivity::class.java)
                                        startActivity(intent) },
                                    getString(R.string.transfer_btn_confirm)).show() // 비회원로그인
                            }
                            // Returning true keeps the web view from loading the link, whether or
                            // not the prompt was shown.
                            return true
                        }

                        "youtube" -> {
                            val video_id : String? = url.getQueryParameter("youtube_id")
                            val playlist_id : String? = url.getQueryParameter("playlist")

                            // For example, youtube_id=A and playlist=B,C give an embed URL ending
                            // in A?playlist=A,B,C, so the chosen video comes first; a missing
                            // parameter is joined as the text "null".
                            youtubeUrl = "https://www.youtube.com/embed/" + video_id + "?playlist=" + video_id + "," + playlist_id

                            val video_ids : String = Utils.getYouTubeIds(youtubeUrl)
                            val listData = video_ids.split(",").toTypedArray()
                            val video_id_list = Utils.StringArrayToString(listData)

                            // Pauses the current video before the new list replaces it. If the
                            // player is not ready yet, the controller is null and nothing loads,
                            // but the link is still consumed.
                            customPlayerUIController?.pause()
                            customPlayerUIController?.youTubePlayer?.loadPlaylist_video_ids(video_id_list)

                            return true
                        }
                    }
                }
            }

            // Any other host falls back to the default WebViewClient handling.
            return super.shouldOverrideUrlLoading(view, request)
        }

        /**
         * Both page callbacks only log the URL and keep the default behaviour.
         */
        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            Log.d(TAG, "WebViewClientClass onPageStarted url: $url")
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView, url: String?) {
            Log.d(TAG, "WebViewClientClass onPageFinished url: $url")
            super.onPageFinished(view, url)
        }
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy")
        super.onDestroy()

        // Loading about:blank after clearing history and cache stops any scripts or media still
        // running in the page.
        binding.webview.apply {
            stopLoading()
            clearHistory()
            clearCache(true)
            loadUrl("about:blank")
        }

        // The ?. chain skips all three calls when the player never became ready; otherwise both
        // listeners are removed and the controller is dropped.
        customPlayerUIController?.youTubePlayer?.pause()
        customPlayerUIController?.youTubePlayer?.removeListener(abstractYouTubePlayerListener)
        customPlayerUIController?.youTubePlayer?.removeListener(customPlayerUIController!!)
        customPlayerUIController = null
    }
}

package com.brivetia.newstong.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jay.widget.StickyHeaders
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.brivetia.newstong.R
import com.brivetia.newstong.dto.News_data
import com.brivetia.newstong.util.New_Utils
import timber.log.Timber

/**
 * Silences the compiler warning on null checks such as those on vodtype and getNewsTongImageList()
 * that the declared types make redundant.
 */
@Suppress("SENSELESS_COMPARISON")
class News_adapter(val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaders,
    StickyHeaders.ViewSetup {

    /**
     * These player references live on the adapter, not the page, so each call to instantiateItem
     * overwrites them and the most recently built page wins.
     */
    var mVideoView: VideoView? = null
    var mVideoWebView: WebView? = null
    var newsRhythmPlayerUIController: NewsRhythmPlayerUIController? = null
    var customPlayerUIController: CustomPlayerUIController? = null

    /**
     * Page heights in pixels, indexed by pager position. Slot 0 is the video page and slots
     * 1..imageListCnt are images, so it holds imageListCnt + 1 entries.
     */
    var imageHeight: IntArray? = null

    inner class Newsbook_Top_ViewHolder1(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var youTubePlayerView: YouTubePlayerView? = null
        var progressbar: ProgressBar? = null

        // Header -> Slider or Video.
        inner class CustomAdapter_Newsbook_TOP_Pager_Video_ViewHolder : PagerAdapter() {

            private var rl_total_top_photo: LinearLayout? = null
            private var imageView_News: ImageView? = null
            private var imageView_News_text: TextView? = null
            private var textView_news_alt: TextView? = null

            private var imageListCnt = 1

            private var news_data_local: News_data? = null
            private var listPosition = 0
            private var minHeight = 0

            private inner class WebViewVideoClass : WebViewClient() {

                /**
                 * Loads every followed link in this same WebView and returns true, so navigation
                 * stays inside the page instead of going to an outside browser.
                 */
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    if (url != null && view != null) {
                        view.loadUrl(url)
                    }
                    return true
                }
            }


            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                if (imageHeight == null) {
                    // Sized once from imageListCnt. It is not resized if imageListCnt changes
                    // later.
                    imageHeight = IntArray(imageListCnt + 1)
                }
                var index = position

                val view = View.inflate(mContext, R.layout.cell_newsbook_pager_video, null)

                this.rl_total_top_photo = view.findViewById<View>(R.id.rl_total_top_photo) as LinearLayout
                this.imageView_News = view.findViewById<View>(R.id.imageView_News) as ImageView
                this.imageView_News_text = view.findViewById<View>(R.id.imageView_News_text) as TextView
                this.textView_news_alt = view.findViewById<View>(R.id.textView_news_alt) as TextView
                youTubePlayerView = view.findViewById<View>(R.id.youtube_view) as YouTubePlayerView
                mVideoView = view.findViewById<View>(R.id.mVideoView) as VideoView
                mVideoWebView = view.findViewById<View>(R.id.mVideoWebView) as WebView


                // 260dp converted to pixels and rounded. At density 3.0 this gives 780 px.
                minHeight = Math.round(260 * mContext.resources.displayMetrics.density)


                // Position 0 is always the video page. Every other position shows the image at
                // index - 1.
                if (index == 0) {

                    imageHeight!![index] = minHeight
                    textView_news_alt!!.text = ""

                    // With no video URL, a short toast is shown and every media view, plus the top
                    // block, is hidden.
                    if (news_data_local!!.murl == "") {
                        Toast.makeText(mContext, "재생할 영상이 존재하지 않습니다.", Toast.LENGTH_SHORT).show()
                        youTubePlayerView!!.visibility = View.GONE
                        mVideoView!!.visibility = View.GONE
                        mVideoWebView!!.visibility = View.GONE
                        imageView_News!!.visibility = View.GONE
                        imageView_News_text!!.visibility = View.GONE
                        visibleable_View(rl_total_top, View.GONE)

                    } else if (news_data_local!!.murl.contains("https://www.youtube.com/embed/")) {

                        // Pauses any earlier player before a new one is set up, so two videos
                        // don't play at once.
                        if (newsRhythmPlayerUIController != null) {
                            newsRhythmPlayerUIController!!.pause()
                        }

                        if (customPlayerUIController != null) {
                            customPlayerUIController!!.pause()
                        }

                        if (progressbar != null) {
                            progressbar!!.visibility = View.GONE
                        }

                        youTubePlayerView!!.visibility = View.VISIBLE
                        mVideoView!!.visibility = View.GONE
                        mVideoWebView!!.visibility = View.GONE
                        imageView_News!!.visibility = View.GONE
                        imageView_News_text!!.visibility = View.GONE

                        firstplay = true

                        val playerUi: View
                        // vodtype "2" picks the alternate player layout. onReady repeats the same
                        // test so the controller it builds matches the layout inflated here.
                        if (news_data_local!!.vodtype != null && news_data_local!!.vodtype == "2") {
                            playerUi = youTubePlayerView!!.inflateCustomPlayerUi(R.layout.newsrhythm_player_ui)
                        } else {
                            playerUi = youTubePlayerView!!.inflateCustomPlayerUi(R.layout.custom_player_ui)
                        }

                        val abstractYouTubePlayerListener = object : AbstractYouTubePlayerListener() {
                            override fun onReady(youTubePlayer: YouTubePlayer) {
                                // Runs later, once the player is ready, and reads news_data_local
                                // at that moment.
                                if (news_data_local!!.vodtype != null && news_data_local!!.vodtype == "2") {
                                    newsRhythmPlayerUIController = NewsRhythmPlayerUIController(mContext, playerUi, youTubePlayerView, this@Newsbook_Top_ViewHolder1, this@News_adapter)
                                    newsRhythmPlayerUIController!!.setVDP(true)
                                    newsRhythmPlayerUIController!!.youTubePlayerReady()
                                } else {
                                    customPlayerUIController = CustomPlayerUIController(playerUi, youTubePlayerView, this@News_adapter, this@Newsbook_Top_ViewHolder1)
                                    customPlayerUIController!!.setVDP(true)
                                    customPlayerUIController!!.youTubePlayerReady()
                                }
                            }
                        }
                        // Hides the built-in IFrame controls, since the inflated custom UI
                        // supplies its own.
                        val controls = IFramePlayerOptions.Builder().controls(0).build()
                        youTubePlayerView!!.initialize(abstractYouTubePlayerListener, controls)

                    } else if (news_data_local!!.murl.contains("https://tv.naver.com/embed/")) {

                        if (customPlayerUIController != null) {
                            customPlayerUIController!!.pause()
                        }

                        youTubePlayerView!!.visibility = View.GONE
                        mVideoView!!.visibility = View.GONE
                        mVideoWebView!!.visibility = View.VISIBLE
                        imageView_News!!.visibility = View.GONE
                        imageView_News_text!!.visibility = View.GONE

                        // JavaScript is switched on before loadUrl because embedded players depend
                        // on it.
                        mVideoWebView!!.settings.javaScriptEnabled = true
                        mVideoWebView!!.loadUrl(news_data_local!!.murl)
                        mVideoWebView!!.webChromeClient = WebChromeClient()
                        mVideoWebView!!.webViewClient = WebViewVideoClass()
                        if (progressbar != null)
                            progressbar!!.visibility = View.GONE


                    } else {
                        if (customPlayerUIController != null) {
                            customPlayerUIController!!.pause()
                        }

                        youTubePlayerView!!.visibility = View.GONE
                        mVideoView!!.visibility = View.VISIBLE
                        mVideoWebView!!.visibility = View.GONE
                        imageView_News!!.visibility = View.GONE
                        imageView_News_text!!.visibility = View.GONE

                        // Any URL other than an empty, YouTube or Naver embed is played through
                        // the VideoView.
                        playfunction(news_data_local!!.murl)
                    }


                } else {

                    youTubePlayerView!!.visibility = View.GONE
                    mVideoView!!.visibility = View.GONE
                    mVideoWebView!!.visibility = View.GONE
                    imageView_News!!.visibility = View.VISIBLE
                    imageView_News_text!!.visibility = View.VISIBLE


                    textView_news_alt!!.text = ""


                    var url_iamge = ""
                    var news_title = ""

                    var url_img_height = 0
                    var url_img_width = 0


                    // Only positions within imageListCnt read image data. Any later page keeps the
                    // defaults: empty URL, 0 × 0 size and an empty title.
                    if (index - 1 < imageListCnt) {
                        // A failing step skips the rest, which keep their defaults.
                        try {
                            if (news_data_local!!.getNewsTongImageList() != null) {
                                url_iamge = news_data_local!!.getNewsTongImageList()[index - 1].imageUrl
                                url_img_height = news_data_local!!.getNewsTongImageList()[index - 1].imageHeight
                                url_img_width = news_data_local!!.getNewsTongImageList()[index - 1].imageWidth
                                news_title = news_data_local!!.title
                                textView_news_alt!!.text = news_data_local!!.getNewsTongImageList()[index - 1].imageAlt
                            } else {
                                url_iamge = news_data_local!!.imageUrl
                                url_img_height = news_data_local!!.imageHeight
                                url_img_width = news_data_local!!.imageWidth
                                news_title = news_data_local!!.title
                                textView_news_alt!!.text = news_data_local!!.imageAlt
                            }
                        } catch (e: Exception) {
                            Timber.d(e)
                        }
                    }

                    // Only strictly portrait images get the taller box. Equal or zero sizes,
                    // including the defaults, fall to minHeight. With minHeight 780, a portrait
                    // image gets 780 + 1560 / 3 = 1300 px.
                    if (url_img_height > url_img_width) {

                        imageHeight!![index] = minHeight + minHeight * 2 / 3
                        imageView_News!!.scaleType = ImageView.ScaleType.FIT_CENTER

                    } else {
                        imageHeight!![index] = minHeight
                        imageView_News!!.setScaleType(ImageView.ScaleType.CENTER_CROP)
                    }


                    val requestOptions = RequestOptions()

                    try {

                        var wid: Int
                        var hi: Int
                        var layoutParams: LinearLayout.LayoutParams

                        wid = LinearLayout.LayoutParams.MATCH_PARENT
                        hi = LinearLayout.LayoutParams.MATCH_PARENT

                        layoutParams = LinearLayout.LayoutParams(wid, hi)
                        // Width stays MATCH_PARENT. Only the height is fixed to this page's stored
                        // value.
                        layoutParams.height = imageHeight!![index]

                        rl_total_top_photo!!.layoutParams = layoutParams


                        // With no image URL, the title is drawn as text in place of the picture.
                        if (url_iamge.length > 0) {
                            Glide.with(mContext).setDefaultRequestOptions(requestOptions).load(url_iamge).into(imageView_News!!)
                        } else {
                            imageView_News_text!!.text = New_Utils.News_Content_newsbook(mContext, news_title, "", true)
                        }

                    } catch (e: Exception) {
                        Timber.d(e)
                        // On failure, the default drawable is shown faintly, at alpha 40 of 255.
                        rl_total_top_photo!!.setBackgroundResource(R.drawable.default_2)
                        rl_total_top_photo!!.background.alpha = 40
                    }

                }
                // The tag joins list and page positions, for example "3-1".
                view.setTag("$listPosition-$position")
                // PagerAdapter requires the page to be added to the container before it is
                // returned from instantiateItem.
                collection@ container.addView(view)
                return view
            }


        }//CustomAdapter_Newsbook_TOP_Pager_Video_ViewHolder

    } // Newsbook_Top_ViewHolder1

}

package com.brivetia.newstong.adapter

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jay.widget.StickyHeaders
import com.brivetia.newstong.R
import com.brivetia.newstong.dto.News_data
import com.brivetia.newstong.retrofit_server.PassTong_RestfulAdapter
import com.brivetia.newstong.util.New_Utils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class News_adapter(context: Context, arr: ArrayList<News_data>, navi: Int, NewsBook_Seq: String, CateName: String) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaders, StickyHeaders.ViewSetup {
	val TAG: String = News_adapter::class.java.simpleName

	var customPlayerUIController: CustomPlayerUIController? = null

	var imageHeight: IntArray? = null

    inner class Newsbook_Top_ViewHolder1 internal constructor(rootView: View) : RecyclerView.ViewHolder(rootView) {
        // 기사내용
        private var rl_total_top: RelativeLayout? = null
        private var ll_total_dots: LinearLayout? = null
        private var progressbar: ProgressBar? = null

        /**
         * The size comes from the first image in the list when present, otherwise from the item's
         * own fields; on an empty list or any error both stay 0 and the default height is used.
         */
        fun screen_first_picture(news_data_local: News_data) {
            val defaultHeight = 230
            val default_image = mContext.resources.displayMetrics.density
            val pix_default_Height = Math.round(defaultHeight * default_image)
            var height = 0
            var width = 0
            try {
                if (news_data_local.getNewsTongImageList() != null) {
                    height = news_data_local.getNewsTongImageList()[0].getImageHeight()
                    width = news_data_local.getNewsTongImageList()[0].getImageWidth()
                } else {
                    height = news_data_local.getImageHeight()
                    width = news_data_local.getImageWidth()
                }
            } catch (e: Exception) {
                Log.e(TAG, "[devon] berror => " + e.message)
            }
            var pix_Height = pix_default_Height
            if (height > width) {
                // With density 2.0 the default is round(230 * 2.0) = 460 px, and a portrait image
                // gets 460 + 920 / 3 = 460 + 306 = 766 px.
                pix_Height = pix_default_Height + pix_default_Height * 2 / 3
            }
            val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT)
            params.height = pix_Height
            rl_total_top!!.layoutParams = params
        }

        /**
         * The progress bar stays up until the video is prepared or reports its first info event.
         */
        fun playfunction(path: String?) {
            if (progressbar != null) progressbar!!.visibility = View.VISIBLE
            mVideoView!!.setVideoPath(path)
            // Clears any previous controller before a new CustomVideoUIController is attached.
            mVideoView!!.setMediaController(null)
            mVideoView!!.requestFocus()
            mc = CustomVideoUIController(mContext)
            mVideoView!!.setMediaController(mc)
            mVideoView!!.setOnPreparedListener { mediaPlayer ->
                if (progressbar != null) progressbar!!.visibility = View.GONE
                Log.e("VideoPlayer", "[devon] mediaPlayer.getVideoHeight()=[" + mediaPlayer.videoHeight + "]")
                Log.e("VideoPlayer", "[devon] mediaPlayer.getVideoWidth()=[" + mediaPlayer.videoWidth + "]")
                Log.e("VideoPlayer", "[devon] mediaPlayer.getDuration()=[" + mediaPlayer.duration + "]")
                mediaplayer = mediaPlayer
                mVideoView!!.start()
                // Once this video starts, the other player controller, if set, is paused.
                if (customPlayerUIController != null) customPlayerUIController!!.pause()
            }
            mVideoView!!.setOnCompletionListener {
                Log.e("VideoPlayer", "[devon] mVideoView onCompletion()")
            }
            mVideoView!!.setOnInfoListener { mediaPlayer, i, i1 ->
                if (progressbar != null) progressbar!!.visibility = View.GONE
                // Returning false leaves the info event unhandled, so default handling still
                // applies.
                false
            }
        }

        /**
         * 0 equals View.VISIBLE; any other value collapses the view to zero height with a 1 px top
         * margin and hides the dots.
         */
        fun visibleable_View(view: View, visiable: Int) {
            if (visiable == 0) {
                // The height is copied from a freshly inflated template: the video layout for the
                // "영상" category, otherwise the photo layout, which also shows the dots.
                if (cate_Name == "영상") {
                    var params: LinearLayout.LayoutParams
                    val view1: View = View.inflate(mContext, R.layout.cell_newsbook_top_video_1, null)
                    view1.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    params = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT)
                    params.topMargin = 0
                    params.leftMargin = 0
                    params.rightMargin = 0
                    params.bottomMargin = 0
                    params.height = view1.measuredHeight
                    view.layoutParams = params
                } else {
                    var params: LinearLayout.LayoutParams
                    val view1: View = View.inflate(mContext, R.layout.cell_newsbook_top_photo_1, null)
                    view1.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    params = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT)
                    params.topMargin = 0
                    params.leftMargin = 0
                    params.rightMargin = 0
                    params.bottomMargin = 0
                    params.height = view1.measuredHeight
                    view.layoutParams = params
                    ll_total_dots!!.visibility = View.VISIBLE
                }
            } else {
                val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                params.topMargin = 1
                params.leftMargin = 0
                params.rightMargin = 0
                params.bottomMargin = 0
                params.height = 0
                view.layoutParams = params
                ll_total_dots!!.visibility = View.GONE
            }
        }


        /**
         * imagelistFinish is false while the request is in flight and set back to true on every
         * exit: response, failure or a synchronous exception.
         */
        fun Start_Get_ImageList(ntSeq: Int) {
            try {
                imagelistFinish = false
                Log.d(TAG, "[devon] Start_Get_ImageList() called, Seq=>" + ntSeq)
                val callBack = PassTong_RestfulAdapter.getInstance().getetNewsTongImageList(java.lang.String.valueOf(ntSeq))
                callBack.enqueue(object : Callback<List<News_data.NewsTongImageList>?> {
                    override fun onResponse(call: Call<List<News_data.NewsTongImageList>?>?, response: Response<List<News_data.NewsTongImageList>?>) {
                        val res: List<News_data.NewsTongImageList>? = response.body()
                        try {
                            var Num_of = 0
                            // The count always ends equal to res.size; a null body throws here and
                            // is only logged.
                            for (i in res!!.indices) {
                                Num_of++
                            }
                            for (i in 0 until Num_of) {
                                // Images are appended, not replaced, so a repeated call for the
                                // same item adds duplicates; a null image list throws and nothing
                                // is added.
                                list_data[listPosition].getNewsTongImageList()!!.add(res[i])
                            }
                        } catch (e: Exception) {
                            Log.e(TAG + "_onRespond", "Exception getMessage : " + e.message)
                        } finally {
                            // Runs even when parsing failed, so the list is redrawn with whatever
                            // was added.
                            notifyDataSetChanged()
                            imagelistFinish = true
                        }
                    }

                    override fun onFailure(call: Call<List<News_data.NewsTongImageList>?>?, t: Throwable) {
                        Log.e(TAG + "_onFailure", "onFailure : failed to connect")
                        imagelistFinish = true
                    }
                })
            } catch (e: Exception) {
                Log.e(TAG + "_onFailure", "Start_Get_ImageList Exception getMessage : " + e.message)
                e.message
                imagelistFinish = true
            }
        }

        inner class CustomAdapter_Newsbook_Pager_ViewHolder(news_data_local: News_data?, position: Int) : PagerAdapter() {
            var news_data_local: News_data?
            var listPosition = 0
            var imageView_News: ImageView? = null
            var imageView_News_text: TextView? = null
            var textView_news_alt: TextView? = null
            var rl_total_top_photo: LinearLayout? = null

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                Log.e(TAG, "[devon] CustomAdapter_Newsbook_Pager_ViewHolder instantiateItem() position => " + position)
                // Created lazily with one slot, matching getCount; it stores the pixel height
                // chosen for each pager position.
                if (imageHeight == null) {
                    imageHeight = IntArray(1)
                }
                val mItemView: View = View.inflate(mContext, R.layout.cell_newsbook_pager_photo, null)
                rl_total_top_photo = mItemView.findViewById<View>(R.id.rl_total_top_photo) as LinearLayout
                imageView_News = mItemView.findViewById<View>(R.id.imageView_News) as ImageView
                imageView_News_text = mItemView.findViewById<View>(R.id.imageView_News_text) as TextView
                textView_news_alt = mItemView.findViewById<View>(R.id.textView_news_alt) as TextView
                val defaultHeight = 230
                val default_image = mContext.resources.displayMetrics.density
                val pix_default_Height = Math.round(defaultHeight * default_image)
                textView_news_alt!!.text = ""
                var imageUrl = ""
                // This local shadows the adapter's imageHeight array, which is why the array is
                // reached through this@News_adapter below.
                var imageHeight = 0
                var imageWidth = 0
                try {
                    if (news_data_local!!.getNewsTongImageList() != null) {
                        imageUrl = news_data_local!!.getNewsTongImageList()[position].getImageUrl()
                        try {
                            imageHeight = news_data_local!!.getNewsTongImageList()[position].getImageHeight()
                            imageWidth = news_data_local!!.getNewsTongImageList()[position].getImageWidth()
                            try {
                                textView_news_alt!!.text = news_data_local!!.getNewsTongImageList()[position].getImageAlt()
                            } catch (e: Exception) {
                            }
                        } catch (e: Exception) {
                            // A width of 0 makes any positive height read as portrait.
                            imageWidth = 0
                        }
                    } else {
                        imageUrl = news_data_local!!.getImageUrl()
                        try {
                            imageHeight = news_data_local!!.getImageHeight()
                            imageWidth = news_data_local!!.getImageWidth()
                            try {
                                textView_news_alt!!.text = news_data_local!!.getImageAlt()
                            } catch (e: Exception) {
                            }
                        } catch (e: Exception) {
                            imageWidth = 0
                        }
                    }
                } catch (e: Exception) {
                    imageUrl = ""
                    imageHeight = 0
                    imageWidth = 0
                }
                // Portrait images get five thirds of the default height and are fitted whole;
                // landscape, square or unknown sizes keep the default and are cropped.
                if (imageHeight > imageWidth) {
                    this@News_adapter.imageHeight!![position] = pix_default_Height + pix_default_Height * 2 / 3
                    imageView_News!!.scaleType = ImageView.ScaleType.FIT_CENTER
                } else {
                    this@News_adapter.imageHeight!![position] = pix_default_Height
                    imageView_News!!.scaleType = ImageView.ScaleType.CENTER_CROP
                }
                val options = RequestOptions()
                try {
                    val title = news_data_local!!.getTitle()
                    if (imageUrl == "") imageView_News_text!!.text = New_Utils.News_Content_newsbook(mContext, title, "", true)
                    // These run after the title line, so for vodtype "1" or "2" they replace any
                    // title text with empty content.
                    if (news_data_local!!.getVodtype() == "1") {
                        imageView_News_text!!.text = New_Utils.News_Content_newsbook(mContext, "", "", true)
                    } else if (news_data_local!!.getVodtype() == "2") {
                        imageView_News_text!!.text = New_Utils.News_Content_newsbook(mContext, "", "", true)
                    }
                    // An empty URL overrides the portrait choice made above, so such pages always
                    // use the default height and CENTER_CROP.
                    if (imageUrl == "") {
                        Glide.with(mContext).setDefaultRequestOptions(options).load("").into(imageView_News!!)
                        this@News_adapter.imageHeight!![position] = pix_default_Height
                        imageView_News!!.scaleType = ImageView.ScaleType.CENTER_CROP
                    } else {
                        val params = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT)
                        params.height = this@News_adapter.imageHeight!![position]
                        rl_total_top_photo!!.layoutParams = params
                        rl_total_top_photo!!.setBackgroundResource(R.drawable.default_2)
                        // Alpha runs from 0 to 255, so 40 leaves the placeholder background faint
                        // behind the loaded image.
                        rl_total_top_photo!!.background.alpha = 40
                        Glide.with(mContext).setDefaultRequestOptions(options).load(imageUrl).into(imageView_News!!)
                    }
                } catch (e: Exception) {
                }
                if (position == 0) {
                    if (imageUrl != "") {
                        rl_total_top_photo!!.background.alpha = 40
                    }
                }
                // Tag joins the list position and page, e.g. "3-0" for item 3, page 0.
                mItemView.tag = "$listPosition-$position"
                container.addView(mItemView)
                return mItemView
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                // The item object returned by instantiateItem is the view itself, so it can be
                // removed directly; isViewFromObject relies on the same identity.
                container.removeView(`object` as View)
            }

            /**
             * Always one page, so instantiateItem only ever sees position 0 and the one-slot
             * imageHeight array is enough.
             */
            override fun getCount(): Int {
                return 1
            }

            override fun isViewFromObject(v: View, obj: Any): Boolean {
                return v === obj
            }

            init {
                this.news_data_local = news_data_local
                listPosition = position
                Log.e(TAG, "[devon] CustomAdapter_Newsbook_Pager_ViewHolder() position => " + position)
                // Inside this pager adapter the call resolves to
                // PagerAdapter.notifyDataSetChanged, not the RecyclerView adapter's.
                notifyDataSetChanged()
            }
        }

        /**
         * Views are looked up once per holder; the casts throw if a layout lacks these ids or uses
         * other view types.
         */
        init {
            rl_total_top = rootView.findViewById<View>(R.id.rl_total_top) as RelativeLayout
            ll_total_dots = rootView.findViewById<View>(R.id.ll_total_dots) as LinearLayout
        }
    }

}

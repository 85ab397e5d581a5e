package com.brivetia.newstong.adapter

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jay.widget.StickyHeaders
import com.brivetia.newstong.R
import com.brivetia.newstong.activity.ImageSwapeActivity
import com.brivetia.newstong.dto.News_data
import com.brivetia.newstong.util.New_Utils
import java.util.ArrayList

import timber.log.Timber

class News_adapter
(val mContext: Context, private val cate_Num: String, val cate_Name: String, private var all_mode: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaders, StickyHeaders.ViewSetup {

    private var relatedTitle: String? = null
    private var relatedImage: String? = null
    var imageHeight: IntArray? = null

    var news_data: ArrayList<News_data>? = null
    private val TAG = "Brivetia"

    // This is 2 dp in pixels, rounded, which is 6 px at density 3.0.
    internal var space = Math.round(2 * mContext.resources.displayMetrics.density)

    // Reading this property empties the list and refreshes the adapter, so any read of it has that
    // side effect.
    val List: Unit
        get() {
            news_data!!.clear()
            this.notifyDataSetChanged()
        }

    // This throws if news_data has not been set.
    fun itemCount(): Int {
        return news_data!!.size
    }

    inner class Newsbook_Top_ViewHolder1(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val pagerAdapter: CustomAdapter_Newsbook_TOP_Pager_ViewHolder


        init {
            pagerAdapter = CustomAdapter_Newsbook_TOP_Pager_ViewHolder(null, 0)
        }

        inner class CustomAdapter_Newsbook_TOP_Pager_ViewHolder(var news_data_local: News_data?, var listPosition: Int) : PagerAdapter() {

            var rl_total_top_photo: LinearLayout? = null
            var imageView_News_text: TextView? = null
            var textView_news_alt: TextView? = null
            var imageView_News: ImageView? = null

            /**
             * There is one page unless this is raised.
             */
            var imageListCnt = 1

            override fun getCount(): Int {

                return imageListCnt
            }

            override fun isViewFromObject(v: View, obj: Any): Boolean {
                // Each page's key object is its root view, the same view instantiateItem returns.
                return v === obj
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(`object` as View)
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {

                // The shared height array is sized once, from imageListCnt at the first page
                // built, so every later position must stay below that length.
                if (imageHeight == null) {
                    imageHeight = IntArray(imageListCnt)
                }

                val itemView = View.inflate(mContext, R.layout.cell_newsbook_pager_photo, null)
                rl_total_top_photo = itemView.findViewById(R.id.rl_total_top_photo) as LinearLayout
                rl_total_top_photo!!.setOnClickListener {
                    // Clicks do nothing in that category, and a type 0 item opens the viewer only
                    // in the two other named categories.
                    if (cate_Name != "뉴스북") {
                        if (news_data_local!!.type == 0 && cate_Name != "AI뉴스" && cate_Name != "포토") {
                            return@setOnClickListener


                        }

                        // The related title and image are taken only from page 0 and kept on the
                        // adapter, so clicks on other pages reuse whatever page 0 last stored.
                        if (position == 0) {
                            relatedTitle = news_data_local!!.title

                            relatedImage = if (news_data_local!!.newsTongImageList != null && news_data_local!!.newsTongImageList!!.size > 0) news_data_local!!.newsTongImageList!![0].imageUrl else ""
                        }


                        // The viewer opens only when there is a related image URL.
                        if (relatedImage != null && relatedImage != "") {
                            var seq = 0
                            var title: String? = ""

                            if (news_data_local != null) {
                                seq = news_data_local!!.seq
                                title = news_data_local!!.title
                            } else {
                                Toast.makeText(mContext, "이미지 호출 오류입니다", Toast.LENGTH_SHORT).show()
                            }
                            val intent = Intent(mContext, ImageSwapeActivity::class.java)
                            intent.putExtra("ntseq", seq)
                            intent.putExtra("ntposition", position)

                            val s = seq.toString()
                            Log.d("myTag", seq.toString())
                            // Flags whether the sequence number's first digit is 1: seq 123 gives
                            // 1, seq 45 gives 0.
                            intent.putExtra("num", if (s[0] == '1') 1 else 0)

                            intent.putExtra("ntTitle", title)

                            intent.putExtra("relatedTitle", relatedTitle)

                            intent.putExtra("relatedImage", relatedImage)

                            intent.putExtra("cateName", cate_Name)

                            mContext.startActivity(intent)
                        }
                    }
                }
                imageView_News = itemView.findViewById(R.id.imageView_News) as ImageView
                imageView_News_text = itemView.findViewById(R.id.imageView_News_text) as TextView
                textView_news_alt = itemView.findViewById(R.id.textView_news_alt) as TextView
                // The base box width is 230 dp, which is 460 px at density 2.0.
                val widthPixels = Math.round(230 * mContext.resources.displayMetrics.density)

                var title = news_data_local!!.title
                textView_news_alt!!.text = ""
                news_data!![2].isShowDescription


                var imageUrl = ""
                // This local shadows the adapter's imageHeight array, which is reached below only
                // through this@News_adapter.
                var imageHeight = 0
                var imageWidth = 0

                if (position < imageListCnt) {
                    // Any failed lookup, such as a position past the image list, leaves the URL
                    // empty and the sizes at 0.
                    try {
                        if (news_data_local!!.newsTongImageList != null) {
                            imageUrl = news_data_local!!.newsTongImageList!![position].imageUrl
                            title = news_data_local!!.newsTongImageList!![position].title
                            imageHeight = news_data_local!!.newsTongImageList!![position].imageHeight
                            imageWidth = news_data_local!!.newsTongImageList!![position].imageWidth
                            // The article title replaces the per-image title taken just above.
                            title = news_data_local!!.title
                            textView_news_alt!!.text = news_data_local!!.newsTongImageList!![position].imageAlt
                        } else {
                            imageUrl = news_data_local!!.imageUrl
                            imageHeight = news_data_local!!.imageHeight
                            imageWidth = news_data_local!!.imageWidth
                            title = news_data_local!!.title
                            textView_news_alt!!.text = news_data_local!!.imageAlt
                        }
                    } catch (e: Exception) {
                        // a failed lookup leaves the remaining values at their defaults
                    }

                }

                // Portrait images get a box of width plus two thirds of it: 460 px gives 460 + 920
                // / 3 = 766 px. Landscape, square or unknown (0 by 0) images get a square box.
                if (imageHeight > imageWidth) {
                    this@News_adapter.imageHeight!![position] = widthPixels + widthPixels * 2 / 3

                    imageView_News!!.scaleType = ImageView.ScaleType.FIT_CENTER

                } else {
                    this@News_adapter.imageHeight!![position] = widthPixels

                    imageView_News!!.scaleType = ImageView.ScaleType.CENTER_CROP

                }

                imageHeight = this@News_adapter.imageHeight!![position]

                val options = RequestOptions()

                try {


                    Log.e(TAG, ("[devuser] CustomAdapter_Newsbook_TOP_Pager_ViewHolder instantiateItem("
                            + position) + ") title => "
                            + title)

                    val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT)
                    layoutParams.height = imageHeight

                    rl_total_top_photo!!.layoutParams = layoutParams


                    // With no URL, the title is shown as text instead of loading an image.
                    if (imageUrl.length > 0)

                        Glide.with(mContext)
                                .setDefaultRequestOptions(options)
                                .load(imageUrl)
                                .into(imageView_News!!)
                    else
                        imageView_News_text!!.text = New_Utils.News_Content_newsbook(mContext, title, "", true)


                } catch (e: Exception) {

                    Timber.d(e)
                    // When loading fails, the default drawable is shown at alpha 40 out of 255.
                    rl_total_top_photo!!.setBackgroundResource(R.drawable.default_2)
                    rl_total_top_photo!!.background.alpha = 40

                }

                // The tag joins the list row and the page, as in "3-0".
                itemView.tag = listPosition.toString() + "-" + position
                container.addView(itemView)
                return itemView
            }
        }

        inner class CustomAdapter_Newsbook_TOP_Pager_Video_ViewHolder(var news_data_local: News_data?, var listPosition: Int) : PagerAdapter() {
            var rl_total_top_photo: LinearLayout? = null
            var imageView_News_text: TextView? = null
            var textView_news_alt: TextView? = null
            var imageView_News: ImageView? = null
            var minHeight: Int = 0

            var imageListCnt = 1

            override fun getCount(): Int {

                return imageListCnt
            }

            override fun isViewFromObject(v: View, obj: Any): Boolean {
                return v === obj
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {

            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {

                return View(mContext)
            }
        }

    }




}

/*
 * Shows a full-screen, swipeable gallery of news images for one news item, identified by the
 * "ntseq" intent extra. onCreate reads the intent extras, builds the progress HUD and then calls
 * getImg. getImg uses the "num" extra to choose one of two endpoints. Each success callback builds
 * a ViewPagerAdapter, whose constructor also writes the activity's imagelistsize and, for the
 * photo list, startPosition. The callback then moves the pager to startPosition. The close button
 * and the arrow buttons act on the same ViewPager.
 */
package com.brivetia.newstong.activity

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.kaopiz.kprogresshud.KProgressHUD
import com.brivetia.newstong.R
import com.brivetia.newstong.databinding.ActivityImageSwipeBinding
import com.brivetia.newstong.dto.News_data
import com.brivetia.newstong.retrofit_server.PassTong_RestfulAdapter

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ImageSwapeActivity : AppCompatActivity() {

    private lateinit var binding: ActivityImageSwipeBinding

    private var progress: KProgressHUD? = null
    private var ntseq = 0
    private var ntposition = 0
    private var ntTitle: String? = null
    private var data: News_data? = null
    private var newsCase = 0
    private var cateName: String? = null
    /**
     * Page count of the list most recently handed to an adapter. It is written only by the
     * ViewPagerAdapter constructors and read as the upper bound by the right arrow.
     */
    var imagelistsize = 0
    /**
     * Changed only by the photo-list adapter constructor, so it stays 0 when "num" is not 1 or
     * when no image matches relatedImage.
     */
    private var startPosition = 0 // 초기 시작 포지션입니다.
    private var relatedTitle: String? = null
    private var relatedImage: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImageSwipeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ntseq = intent.getIntExtra("ntseq", 0)
        ntposition = intent.getIntExtra("ntposition", 0)
        ntTitle = intent.getStringExtra("ntTitle")
        // The safe cast gives null if the extra is missing or holds another type, so no exception
        // is raised here.
        data = intent.getSerializableExtra("dataset") as? News_data

        // Saved value of the "num" extra. It later decides the endpoint, the adapter constructor
        // and which list the pages read from. A value of 1 selects the photo list.
        newsCase = intent.getIntExtra("num", 0)
        relatedTitle = intent.getStringExtra("relatedTitle")
        relatedImage = intent.getStringExtra("relatedImage")
        cateName = intent.getStringExtra("cateName")

        // This must be built before getImg runs, because setProgressDialog dereferences progress
        // with !!.
        progress = KProgressHUD.create(this)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(false)
            .setLabel("Please wait")

        getImg(newsCase)

        setUpClickListener()
    }


    // 이벤트 리스너(화살표 클릭, 액티비티 종료) 구현
    private fun setUpClickListener() {

        binding.flClose.setOnClickListener {
            finish()
        }

        // Moves one page back. It does nothing on the first page, so currentItem never goes below
        // 0.
        binding.ivLeft.setOnClickListener {
            // 왼쪽 이동 버튼
            if (binding.viewPager.currentItem > 0) {
                binding.viewPager.currentItem = binding.viewPager.currentItem - 1
            }
        }
        binding.ivRight.setOnClickListener {
            // 오른쪽 이동 버튼
            if (binding.viewPager.currentItem < imagelistsize) {
                binding.viewPager.currentItem = binding.viewPager.currentItem + 1
            }
        }
    }


    /**
     * Both branches show the HUD first and hide it in every callback. A null response body is
     * treated as an empty list. Case 1 sends ntseq as a string to getNewsPhotoImageList. Any other
     * value sends the int to getImg.
     */
    private fun getImg(Case: Int) {
        setProgressDialog(true)

        if (Case == 1) {
            (PassTong_RestfulAdapter.getInstance()
                .getNewsPhotoImageList(ntseq.toString()) as Call<ArrayList<News_data.NewsTongImageList>>)
                .enqueue(object : Callback<ArrayList<News_data.NewsTongImageList>> {
                    override fun onResponse(
                        call: Call<ArrayList<News_data.NewsTongImageList>>,
                        response: Response<ArrayList<News_data.NewsTongImageList>>
                    ) {
                        setProgressDialog(false)
                        val list = response.body() ?: ArrayList()

                        // finish() does not return from this callback. So on an empty list the
                        // toast shows and the empty adapter below is still installed while the
                        // activity closes.
                        if (list.size == 0) {
                            Toast.makeText(
                                applicationContext,
                                "이미지가 존재하지 않습니다.",
                                Toast.LENGTH_SHORT
                            ).show()
                            finish()
                        }
                        // startPosition is computed inside this constructor, so currentItem may
                        // only be set after the adapter is assigned.
                        binding.viewPager.adapter =
                            ViewPagerAdapter(this@ImageSwapeActivity, ntTitle, list, Case)
                        // relatedImage와 일치하는 이미지 위치에서 시작
                        binding.viewPager.currentItem = startPosition
                    }

                    override fun onFailure(
                        call: Call<ArrayList<News_data.NewsTongImageList>>,
                        t: Throwable
                    ) {
                        setProgressDialog(false)
                        Toast.makeText(
                            applicationContext,
                            "이미지를 불러오지 못했습니다.",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                })
        } else {
            (PassTong_RestfulAdapter.getInstance().getImg(ntseq) as Call<ArrayList<News_data>>)
                .enqueue(object : Callback<ArrayList<News_data>> {
                    override fun onResponse(
                        call: Call<ArrayList<News_data>>,
                        response: Response<ArrayList<News_data>>
                    ) {
                        setProgressDialog(false)
                        val list = response.body() ?: ArrayList()
                        // There is no empty-list check on this path, so an empty body just gives a
                        // pager with zero pages.
                        binding.viewPager.adapter =
                            ViewPagerAdapter(this@ImageSwapeActivity, list, Case)
                        binding.viewPager.currentItem = startPosition
                    }

                    override fun onFailure(call: Call<ArrayList<News_data>>, t: Throwable) {
                        setProgressDialog(false)
                        Toast.makeText(
                            applicationContext,
                            "이미지를 불러오지 못했습니다.",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                })
        }
    }

    /**
     * Posts to the UI thread because it is called from Retrofit callbacks. It skips all work once
     * the activity is finishing. The ivBlack overlay is shown and hidden together with the HUD.
     */
    fun setProgressDialog(flag: Boolean) {
        runOnUiThread {
            if (!isFinishing) {
                if (flag) {
                    progress!!.show()
                    binding.ivBlack.visibility = View.VISIBLE
                } else {
                    progress!!.dismiss()
                    binding.ivBlack.visibility = View.GONE
                }
            }
        }
    }

    // 각 이미지를 보여주기 위한 커스텀 PagerAdapter입니다.
    protected inner class ViewPagerAdapter : PagerAdapter {

        private var context : Context? = null
        private var title : String? = null
        /**
         * Chooses which list getCount reads. instantiateItem checks the activity's newsCase
         * instead, but both come from the same value passed as Case.
         */
        private var newsCase : Int = 0
        private var imageList : List<News_data>? = null
        private var bookList : List<News_data.NewsTongImageList>? = null

        constructor()

        constructor(context: Context, imgUrl: List<News_data>?, newsCase: Int){
            this.context = context
            this.newsCase = newsCase
            this.imageList = imgUrl
            // With a null list the size becomes 0, but getCount will still dereference imageList
            // with !!.
            imagelistsize = imgUrl?.size ?: 0
        }
        constructor(context: Context, ntTitle: String?, imgUrl: List<News_data.NewsTongImageList>, newsCase : Int){
            this.context = context
            this.title = ntTitle ?: ""
            this.newsCase = newsCase
            this.bookList = imgUrl

            // The loop does not break, so the last matching index wins. For example, if
            // relatedImage equals the imgUrl at indices 1 and 3, startPosition becomes 3.
            for (i in 0 until bookList!!.size) {
                if (bookList!![i].imgUrl == relatedImage) {
                    startPosition = i
                }
            }
            imagelistsize = bookList!!.size
        }

        override fun getCount(): Int {
            // Returns the size of whichever list the chosen constructor filled.
            return if(newsCase == 1) bookList!!.size else imageList!!.size
        }

        @SuppressLint("SuspiciousIndentation", "SetTextI18n")
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            return try {
                val inflater = LayoutInflater.from(context)
                val itemView: View = inflater.inflate(R.layout.item_view_pager, container, false)

                val imageView = itemView.findViewById<View>(R.id.imageView) as PhotoView
                val tv = itemView.findViewById<TextView>(R.id.imageTitle)

                // 카운터를 tv_count2 형식과 일치시킵니다
                val tvcnt = itemView.findViewById<TextView>(R.id.tv_count2)
                val display = windowManager.defaultDisplay
                val size = DisplayMetrics()
                display.getMetrics(size)
                val width = size.widthPixels
                val height = size.heightPixels

                // FIT_CENTER here and fitCenter() on the Glide request both keep the whole image
                // visible without cropping.
                imageView.scaleType = ImageView.ScaleType.FIT_CENTER

                if (this@ImageSwapeActivity.newsCase == 1) {
                    tvcnt.text = "" + (position + 1) + "/" + bookList!!.size
                    tv.text = bookList!![position].title
                    Glide.with(this@ImageSwapeActivity)
                        .load(bookList!![position].imgUrl)
                        .fitCenter()
                        .into(imageView)
                }else {
                    tvcnt.text = "" + (position + 1) + "/" + imageList!!.size
                    tv.text = imageList!![position].title

                    Glide.with(this@ImageSwapeActivity)
                        .load(imageList!![position].imgUrl)
                        .fitCenter()
                        .into(imageView)
                }
                container.addView(itemView)
                return itemView
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                return true
            } catch (e: NullPointerException) {
                e.printStackTrace()
                return true
            }
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // The key is the view returned by instantiateItem, so it is cast back to View and
            // detached from the container.
            container.removeView(`object` as View)
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // Matches a page only when the key is the exact view object that instantiateItem
            // added.
            return view === `object`
        }
    }
}

package com.brivetia.newstong.adapter

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.VideoView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jay.widget.StickyHeaders
import com.brivetia.newstong.dto.News_data
import com.brivetia.newstong.util.OnSwipeTouchListener
import com.brivetia.newstong.viewmodel.MainViewModel
import org.greenrobot.eventbus.EventBus

class News_adapter (val mContext : Context, val mainViewModel: MainViewModel? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaders, StickyHeaders.ViewSetup {
    private val TAG = javaClass.simpleName
    var bus: EventBus? = EventBus.getDefault()
    private var DeskId : String? =""
    private var news_data : ArrayList<News_data>? = null
    private var news_data_saved : ArrayList<News_data>? = null
    private var news_data_saved_three : ArrayList<News_data>? = null
    var Title: String? = null
    var cate_Name : String? = ""
    var SortType: String? = null
    var recyclerView : RecyclerView? = null
    var imagelistFinish = false
    var imageHeight : IntArray? = null
    var firstRelated = true
    private var relatedTitle : String? = null
    private var relatedImage : String? = null
    var preButtton : Button? = null
    var popup : PopupWindow? = null
    var mediaplayer: MediaPlayer? = null
    var BottomUp_Height = 0
    var BottomUp_Width = 0
    var PopupWindowWidth = 0
    var PopupWindowHeight = 0
    var realBottom = 0
    var realRight = 0
    var delayHandler: Handler? = null
    var progress_newstong : ProgressBar? = null
    var playing = true
    private var showNewsBottomMenu = false
    var newsRhythmPlayerUIController: NewsRhythmPlayerUIController? = null
    var customPlayerUIController: CustomPlayerUIController? = null
    var mc: Newsbook_Top_ViewHolder1.CustomVideoUIController? = null
    var mVideoView: VideoView? = null
    var mVideoWebView: WebView? = null
    var mLastTouchY = 0
    private val viewPool = RecyclerView.RecycledViewPool()

    private var onClickListener2 = View.OnClickListener { view -> onClickListener2_lambda_1(this, view) }
    private var newsbook_oneMedia_onClickListener = View.OnClickListener { view -> newsbook_oneMedia_onClickListener_lambda_2(this, view) }
    private var headline_onClickListener = View.OnClickListener { view -> headline_onClickListener_lambda_8(this, view) }
    private var newsbook_onClickListener = View.OnClickListener { view -> newsbook_onClickListener_lambda_14(this, view) }
    private var onClickListener = View.OnClickListener { view -> onClickListener_lambda_15(this, view) }
    private var onLongClickListener = View.OnLongClickListener { view -> onLongClickListener_lambda_16(this, view) }

    // Hides the video controller while scrolling and drops the newsbook top item once the list has moved far enough down
    private var recycler_onscrolllistener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // The controller is hidden on every scroll event, including horizontal or
            // zero-distance ones.
            if (mc != null) {
                mc!!.hide()
            }
            if (dy > 0) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                val findFirstVisibleItemPosition = layoutManager!!.findFirstVisibleItemPosition()
                // This only applies to the "뉴스통" title, only while scrolling down, and only once
                // the first visible row is index 8 or later.
                if (Title == "뉴스통" && findFirstVisibleItemPosition >= 8) {
                    // Indexing row 0 assumes the list is non-empty. The top item is removed only
                    // when it exists and its flag is positive.
                    if (news_data!![0].newsbookTop != null) {
                        if (news_data!![0].getisNewsbookTOP() > 0) {
                            removeNewsTop()
                        }
                    }
                }
                if (recyclerView.canScrollVertically(-1)) {
                    recyclerView.canScrollVertically(1)
                }
            }
        }
    }

    // Drops the newsbook top item when swiping up at the end of the list and remembers the last touch position
    private var onItemTouchListener: RecyclerView.OnItemTouchListener = object : OnSwipeTouchListener(mContext) {
        override fun onSwipeTop() {
            super.onSwipeTop()
            // canScrollVertically(1) being false means the list is already at its bottom edge, so
            // a swipe up cannot scroll it further.
            if (!this@News_adapter.recyclerView!!.canScrollVertically(1)) {
                Log.i(this@News_adapter.TAG, "Swipe Scroll Down")
                if (this@News_adapter.Title == "뉴스통") {
                    if (this@News_adapter.news_data!![0].newsbookTop != null) {
                        if (this@News_adapter.news_data!![0].getisNewsbookTOP() > 0) {
                            this@News_adapter.removeNewsTop()
                        }
                    }
                }
            }
        }

        override fun onTouch(rv: RecyclerView, event: MotionEvent) {
            super.onTouch(rv, event)
            // The touch Y is truncated to whole pixels before it is stored.
            this@News_adapter.mLastTouchY = event.y.toInt()
        }
    }

    // 개요_반환값 : Void
    fun pause(){
        if(newsRhythmPlayerUIController != null) {
            newsRhythmPlayerUIController!!.pause()
        }
        if(customPlayerUIController != null) {
            customPlayerUIController!!.pause()
        }
        // MediaPlayer.pause throws IllegalStateException when the player is not in a pausable
        // state. Any exception here is ignored, so pause() never fails because of the player.
        try {
            if (mediaplayer != null) {
                mediaplayer!!.pause()
            }
        } catch (e: Exception) {
        }


    }

    // 개요_반환값 : Void
    fun setdata(news_data_temp: ArrayList<News_data>?, recyclerView_temp: RecyclerView?, showNewsContentBottomMenu:Boolean = false) {
        // Both fields hold the same list object, so later appends to news_data also show up
        // through news_data_saved.
        news_data = news_data_temp
        news_data_saved = news_data_temp
        recyclerView = recyclerView_temp
        showNewsBottomMenu = showNewsContentBottomMenu
        // recyclerView_temp must be non-null, otherwise this assertion throws.
        recyclerView!!.addOnItemTouchListener(onItemTouchListener)
    }

    // 개요_반환값 : Void
    fun setdata(
        news_data_temp: ArrayList<News_data>?,
        recyclerView_temp: RecyclerView?,
        deskId: String?,
        sortType: String?,
        title: String?,
        cate_Name_temp: String?,
        showNewsContentBottomMenu:Boolean = false
    ) {
        news_data = news_data_temp
        news_data_saved = news_data_temp
        recyclerView = recyclerView_temp
        DeskId = deskId
        SortType = sortType
        Title = title
        cate_Name = cate_Name_temp
        showNewsBottomMenu = showNewsContentBottomMenu
        recyclerView!!.addOnScrollListener(recycler_onscrolllistener)
        recyclerView!!.addOnItemTouchListener(onItemTouchListener)
    }

    // 개요_반환값 : Void
    fun setdata(
        news_data_temp: ArrayList<News_data>?,
        recyclerView_temp: RecyclerView?,
        deskId: String?,
        sortType: String?,
        title: String?,
        cate_Name_temp: String?,
        page: Int,
        add_news_data: ArrayList<News_data>?,
        showNewsContentBottomMenu:Boolean = false
    ) {
        // This overload never assigns news_data; it appends to whatever list an earlier setdata
        // stored, so one of the first two overloads must run first or the non-null assertion
        // throws.
        news_data_saved = news_data_temp
        recyclerView = recyclerView_temp
        DeskId = deskId
        SortType = sortType
        Title = title
        cate_Name = cate_Name_temp
        this.showNewsBottomMenu = showNewsContentBottomMenu

        // Only pages 2 and up of the "AI뉴스" category are appended; page 1 and every other category
        // only update the fields above. The constant receiver makes a null cate_Name_temp compare
        // false instead of throwing.
        if ("AI뉴스".equals(cate_Name_temp) && page >= 2) {
            if (progress_newstong != null) {
                progress_newstong!!.visibility = View.GONE
            }
            if(add_news_data != null) news_data!!.addAll(add_news_data)

            Log.e(TAG, "[dev] setdata(f) news_data.size = " + news_data!!.size + ", page => " + page)
            // The whole list is rebound, not just the new range. For example, 20 items plus 10
            // added gives 30 rows, all redrawn.
            notifyDataSetChanged()
        }
        recyclerView!!.addOnScrollListener(recycler_onscrolllistener)
        recyclerView!!.addOnItemTouchListener(onItemTouchListener)
    }

    // 개요_반환값 : Void
    fun setdata(
        news_data_temp: ArrayList<News_data>?,
        news_data_temp_three: ArrayList<News_data>?,
        recyclerView_temp: RecyclerView?,
        deskId: String?,
        sortType: String?,
        title: String?,
        cate_Name_temp: String?,
        page: Int,
        add_news_data: ArrayList<News_data>,
        showNewsContentBottomMenu:Boolean = false
    ) {
        news_data_saved = news_data_temp
        news_data_saved_three = news_data_temp_three
        recyclerView = recyclerView_temp
        DeskId = deskId
        SortType = sortType
        Title = title
        cate_Name = cate_Name_temp
        showNewsBottomMenu = showNewsContentBottomMenu

        // This logs the sizes before the append, and it asserts that news_data and news_data_saved
        // are both non-null.
        Log.e(
            TAG,
            "[dev] setdata(b) news_data.size = " + news_data!!.size + ", news_data_saved.size() = " + news_data_saved!!.size + ", add_news_data.size() = " + add_news_data.size + ", page => " + page
        )

        if ("AI뉴스".equals(cate_Name_temp) && page >= 2) {
            if (progress_newstong != null) {
                progress_newstong!!.visibility = View.GONE
            }
            // Unlike the other paged overload, add_news_data is non-null here, so it is appended
            // without a check.
            news_data!!.addAll(add_news_data)
            Log.e(TAG, "[dev] setdata(f) news_data.size = " + news_data!!.size + ", page => " + page)
            notifyDataSetChanged()
        }


        recyclerView!!.addOnScrollListener(recycler_onscrolllistener)
        recyclerView!!.addOnItemTouchListener(onItemTouchListener)
    }

    // 개요_반환값 : Void
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Only Newsbook_Top_ViewHolder3 holders release their resources when recycled; other
        // holder types are left as they are.
        if (holder is Newsbook_Top_ViewHolder3) holder.unbind()
    }

    companion object {
        const val RECYCLERVIEW_STATE = "RECYCLERVIEW_STATE"
    }
}

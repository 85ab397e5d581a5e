/*
 * Backs the main news RecyclerView. setdata hands in a list of News_data rows, getItemViewType
 * turns each row's flags plus the current Title, cate_Name and SortType into a view type, and
 * onCreateViewHolder and onBindViewHolder build and fill the matching inner holder. Tapping a
 * headline or newsbook card swaps news_data for a new list whose first three rows are the opened
 * article (media pager, title card, description WebView). removeNewsTop puts the saved rows back
 * when the user scrolls or swipes away. The inner holders share adapter state such as news_data,
 * the player controllers, mc and imageHeight, and report changes through the default EventBus and
 * the optional MainViewModel, so setdata must run before any listener that dereferences
 * recyclerView or news_data.
 */
package com.brivetia.newstong.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.net.Uri
import android.net.http.SslError
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.provider.Telephony
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.webkit.CookieManager
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.MediaController
import android.widget.PopupMenu
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.brivetia.newstong.MyApplication
import com.brivetia.newstong.R
import com.brivetia.newstong.activity.BriefingBeforeActivity
import com.brivetia.newstong.activity.ImageSwapeActivity
import com.brivetia.newstong.activity.MyPageActivity
import com.brivetia.newstong.activity.News2depthActivity
import com.brivetia.newstong.activity.NewsLetterSubscribeActivity
import com.brivetia.newstong.activity.NewsTongSingleWebActivity
import com.brivetia.newstong.activity.News_RunningText_Relate_Activity
import com.brivetia.newstong.activity.OneLoginMainActivity
import com.brivetia.newstong.activity.OneLoginResetProfileActivity
import com.brivetia.newstong.activity.OneMediaHomeActivity
import com.brivetia.newstong.activity.SettingNewsCafeActivity
import com.brivetia.newstong.activity.SingleWebviewActivity
import com.brivetia.newstong.base.CustomViewPager
import com.brivetia.newstong.config.Urls
import com.brivetia.newstong.databinding.CellNewsbookPhotoNewsBinding
import com.brivetia.newstong.databinding.CellNewsbookPopularBinding
import com.brivetia.newstong.databinding.CellNewsbookSurveyBinding
import com.brivetia.newstong.dialog.CustomAlertDialogNewsTong
import com.brivetia.newstong.dialog.CustomAlertDialogSubscribePay
import com.brivetia.newstong.dto.Banner_data
import com.brivetia.newstong.dto.ConsumersData
import com.brivetia.newstong.dto.MyPage_List_data
import com.brivetia.newstong.dto.NewsBottomMenu
import com.brivetia.newstong.dto.NewsCafe_Result_data
import com.brivetia.newstong.dto.News_data
import com.brivetia.newstong.dto.WriterReturn_data
import com.brivetia.newstong.event.News_EventBus
import com.brivetia.newstong.fragment.MainFragment
import com.brivetia.newstong.retrofit_server.OneLogin_RestfulAdapter
import com.brivetia.newstong.retrofit_server.PassTong_Interface
import com.brivetia.newstong.retrofit_server.PassTong_RestfulAdapter
import com.brivetia.newstong.util.CircleImageView
import com.brivetia.newstong.util.Configs
import com.brivetia.newstong.util.KeyboardVisibilityUtils
import com.brivetia.newstong.util.New_Utils
import com.brivetia.newstong.util.New_Utils.Change_Millis
import com.brivetia.newstong.util.New_Utils.News_Content_newsbook
import com.brivetia.newstong.util.New_Utils.getTimeAgo
import com.brivetia.newstong.util.OnSwipeTouchListener
import com.brivetia.newstong.util.RequestDeskingNewsConfigs
import com.brivetia.newstong.util.SaveInfo
import com.brivetia.newstong.util.Utils
import com.brivetia.newstong.viewmodel.MainViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.jay.widget.StickyHeaders
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator
import java.net.URISyntaxException
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Locale
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Adapter for the news list, over several Newsbook and briefing row types. Rows are chosen by
 * integer view type, derived from flags on each row's News_data, and unlisted types fall back to
 * the no-data cell. Some rows show two newsbook cards side by side, a left one and a right one,
 * taken from one News_data entry. TAG is used as the log tag.
 *
 * The adapter also implements StickyHeaders (com.jay.widget) and its ViewSetup callbacks:
 * selected view types pin as sticky headers, so both roles must agree on the same positions.
 * It is typed on the base RecyclerView.ViewHolder, so one adapter can bind holders of different
 * classes. The list may be null, and listener calls go through ?., so a null listener silently
 * ignores taps.
 *
 * Silences the compiler warning on null checks such as those on vodtype and getNewsTongImageList()
 * that the declared types make redundant.
 */
@Suppress("SENSELESS_COMPARISON", "UNCHECKED_CAST")
class News_adapter @JvmOverloads constructor(
    val mContext: Context,
    val mainViewModel: MainViewModel? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaders, StickyHeaders.ViewSetup {
    private val TAG = javaClass.simpleName
    /**
     * The process-wide default EventBus. Sort changes, expand/collapse events, SubStatus and
     * TopicData posted here reach every subscriber registered on the default bus, not only this
     * adapter's screen, so event classes must stay distinct enough that unrelated screens ignore
     * them.
     */
    var bus: EventBus = EventBus.getDefault()
    /**
     * Set by the screen hosting the list (cafe / my page); null leaves the header's buttons inert.
     */
    var listener: NewsAdapterListener? = null
    /**
     * Desk id that goes to the detail screen with every plain-row and pager tap. Only the value
     * "0" turns on the long-press admin lookup in onLongClickListener. It starts as an empty
     * string and is replaced by each setdata overload that takes a deskId argument.
     */
    private var DeskId : String? =""
    /**
     * A null or empty list shows zero rows.
     * Rows bind from this list by position. A null list makes bindView throw into its catch.
     */
    private var news_data : ArrayList<News_data>? = null
    /**
     * May be null; getItemPosition then treats the list as empty and returns -1.
     * The popular-category rank is computed from the size difference between this list and
     * news_data.
     */
    private var news_data_saved : ArrayList<News_data>? = null
    private var news_data_saved_three : ArrayList<News_data>? = null
    /**
     * Screen title. The value "뉴스통" turns on the category rules in getItemViewType, the
     * realPosition arithmetic in the click listeners, and the automatic collapse in the scroll and
     * swipe listeners. Any other title skips all of those.
     */
    var Title: String? = null
    /**
     * Category name that picks layouts and numbering. "영상" selects the video top cards, "브리핑"/"지난
     * 브리핑" and "인기" turn on rank badges, "뉴스북" changes the photo-tap and owner-tap rules, and
     * several values shift realPosition and the total in the click listeners.
     */
    var cate_Name : String? = ""
    /**
     * Sort key for the current list. "photo" switches the fallback branch of getItemViewType to
     * the photo rules, and New_Utils.set_SubTitle turns it into the SubTitle extra of the detail
     * screen.
     */
    var SortType: String? = null
    /**
     * The list this adapter is attached to, set by every setdata overload. The listeners,
     * removeNewsTop and updateNewsBackBtn dereference it with !!, so a tap or scroll before
     * setdata has run throws NullPointerException.
     */
    var recyclerView : RecyclerView? = null
    /**
     * False while an image-list or banner request is in flight and when a card is opened;
     * Start_Get_ImageList sets it back to true when its request finishes, returns nothing or
     * fails, so readers can tell whether the image list is complete.
     */
    var imagelistFinish = false
    /**
     * Pixel heights of the top pager's pages, shared by every pager adapter. Each instantiateItem
     * allocates it when null and writes the page height at the page index;
     * Newsbook_Top_ViewHolder1.bindView sets it to null first so the next adapter allocates an
     * array sized for its own pages.
     */
    var imageHeight : IntArray? = null
    /**
     * Reset to true each time an article is opened from the list by any of the three card
     * listeners.
     */
    var firstRelated = true
    /**
     * Title and first image of page 0 of the open photo pager, captured when that page is tapped.
     * Taps on later pages send whatever is stored here to ImageSwapeActivity.
     */
    private var relatedTitle : String? = null
    private var relatedImage : String? = null
    var preButtton : Button? = null
    var popup : PopupWindow? = null
    /**
     * MediaPlayer of the VideoView in the top card, stored once the video is prepared. pause() and
     * the video pager reach it through this field because the player itself lives inside a pager
     * page.
     */
    var mediaplayer: MediaPlayer? = null
    var BottomUp_Height = 0
    var BottomUp_Width = 0
    var PopupWindowWidth = 0
    var PopupWindowHeight = 0
    var realBottom = 0
    var realRight = 0
    /**
     * Created by the one-argument CustomVideoUIController constructor, which is the one
     * playfunction uses.
     */
    var delayHandler: Handler? = null
    /**
     * Progress bar of whichever alert holder (NewsTong or AI news) was created last, because both
     * assign it in their init. setdata hides it once an AI뉴스 page from page 2 onward is appended.
     */
    var progress_newstong : ProgressBar? = null
    var playing = true
    /**
     * When true, opening a headline or newsbook card inserts five bottom-menu rows after the three
     * top rows, and removeNewsTop removes 8 rows instead of 3 to take them out again.
     */
    private var showNewsBottomMenu = false
    /**
     * YouTube UI controllers created in onReady of the video pager: vodtype "2" gets the
     * NewsRhythm one, other YouTube embeds the custom one. pause(), playfunction and the video
     * pager pause whichever exists so that two players do not run together.
     */
    var newsRhythmPlayerUIController: NewsRhythmPlayerUIController? = null
    var customPlayerUIController: CustomPlayerUIController? = null
    /**
     * Media controller of the VideoView player, set in playfunction. The scroll listener and the
     * description WebView's touch listener hide it, so the controls never float over other rows.
     */
    var mc: Newsbook_Top_ViewHolder1.CustomVideoUIController? = null
    /**
     * Views of the last video page the pager instantiated. Each instantiateItem overwrites them,
     * and playfunction plays into mVideoView.
     */
    var mVideoView: VideoView? = null
    var mVideoWebView: WebView? = null
    /**
     * Y coordinate, in RecyclerView pixels, of the last touch event seen by onItemTouchListener.
     */
    var mLastTouchY = 0
    private val viewPool = RecyclerView.RecycledViewPool()


    // Hides the video controller while scrolling and drops the newsbook top item once the list has moved far enough down
    private var recycler_onscrolllistener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // mc is adapter-wide, so any scroll, up or down, hides the VideoView controls
            // whichever row they belong to.
            if (mc != null) {
                mc!!.hide()
            }
            // Only downward scrolls, where dy is positive, can collapse the open article;
            // scrolling back up never does.
            if (dy > 0) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                val findFirstVisibleItemPosition = layoutManager!!.findFirstVisibleItemPosition()
                // On the "뉴스통" screen the article collapses once the first visible row index is 8
                // or more. Example: with row 7 at the top nothing happens, with row 8 at the top
                // removeNewsTop runs.
                if (Title == "뉴스통" && findFirstVisibleItemPosition >= 8) {
                    // Both checks pass when row 0 is a top card as the card listeners build it,
                    // with newsbookTop set and a code from 11–13 or 21–23.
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
            // A swipe up while the list cannot scroll further down, which means the user is at the
            // bottom. The article collapses as in onScrolled, but with no row-index threshold, so
            // short articles that never reach row 8 can still be closed.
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
            // Stored on every touch, including touches that turn into scrolls or swipes.
            this@News_adapter.mLastTouchY = event.y.toInt()
        }
    }

    // 개요_반환값 : Void
    fun pause(){
        // Pauses all three players that may be playing the open article: both YouTube UI
        // controllers and the VideoView's MediaPlayer. The card listeners call this before opening
        // a new article so the old video stops.
        if(newsRhythmPlayerUIController != null) {
            newsRhythmPlayerUIController!!.pause()
        }
        if(customPlayerUIController != null) {
            customPlayerUIController!!.pause()
        }
        // MediaPlayer.pause() throws IllegalStateException in states that cannot pause, for
        // example after release. The exception is dropped, and the two controller pauses above
        // have already run.
        try {
            if (mediaplayer != null) {
                mediaplayer!!.pause()
            }
        } catch (e: Exception) {
        }


    }

    // 개요_반환값 : Void
    fun setdata(news_data_temp: ArrayList<News_data>?, recyclerView_temp: RecyclerView?, showNewsContentBottomMenu:Boolean = false) {
        // Both fields point to the same list object here, so a change through one is seen through
        // the other until a card listener replaces news_data with a new list. This overload
        // registers only the touch listener, so the swipe collapse works but the scroll collapse
        // does not.
        news_data = news_data_temp
        news_data_saved = news_data_temp
        recyclerView = recyclerView_temp
        showNewsBottomMenu = showNewsContentBottomMenu
        // Removing before adding keeps exactly one registration when setdata is called again with
        // the same RecyclerView; otherwise the listener would be added once per call and run once
        // per registration.
        recyclerView!!.removeOnItemTouchListener(onItemTouchListener)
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
        // Same list handling as the short overload, plus the screen settings that getItemViewType
        // and the click listeners read. This overload also registers the scroll listener, so the
        // collapse at row 8 works here.
        news_data = news_data_temp
        news_data_saved = news_data_temp
        recyclerView = recyclerView_temp
        DeskId = deskId
        SortType = sortType
        Title = title
        cate_Name = cate_Name_temp
        showNewsBottomMenu = showNewsContentBottomMenu
        // Remove-then-add for both listeners keeps a single registration of each across repeated
        // calls.
        recyclerView!!.removeOnScrollListener(recycler_onscrolllistener)
        recyclerView!!.removeOnItemTouchListener(onItemTouchListener)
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
        // news_data keeps its current list. This overload only updates the saved list and
        // settings, and appends to news_data for later AI뉴스 pages, so news_data must already be
        // non-null when that branch runs.
        news_data_saved = news_data_temp
        recyclerView = recyclerView_temp
        DeskId = deskId
        SortType = sortType
        Title = title
        cate_Name = cate_Name_temp
        this.showNewsBottomMenu = showNewsContentBottomMenu

        // Page 1 and other categories only refresh the settings. For "AI뉴스" from page 2 onward the
        // new page is appended to the displayed list and the whole list is redrawn. Example: 20
        // rows plus a 10-item page gives 30 rows.
        if ("AI뉴스".equals(cate_Name_temp) && page >= 2) {
            if (progress_newstong != null) {
                progress_newstong!!.visibility = View.GONE
            }
            // A null page adds nothing, but the list is still redrawn.
            if(add_news_data != null) news_data!!.addAll(add_news_data)

            Log.e(TAG, "[dev] setdata(f) news_data.size = " + news_data!!.size + ", page => " + page)
            notifyDataSetChanged()
        }
        recyclerView!!.removeOnScrollListener(recycler_onscrolllistener)
        recyclerView!!.removeOnItemTouchListener(onItemTouchListener)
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
        // Like the nine-argument overload but also keeps a second list. The log line below
        // dereferences news_data and news_data_saved before any check, so both must be non-null on
        // every call, not only for AI뉴스 pages.
        news_data_saved = news_data_temp
        news_data_saved_three = news_data_temp_three
        recyclerView = recyclerView_temp
        DeskId = deskId
        SortType = sortType
        Title = title
        cate_Name = cate_Name_temp
        showNewsBottomMenu = showNewsContentBottomMenu

        Log.e(
            TAG,
            "[dev] setdata(b) news_data.size = " + news_data!!.size + ", news_data_saved.size() = " + news_data_saved!!.size + ", add_news_data.size() = " + add_news_data.size + ", page => " + page
        )

        // Same append rule as the other overload: only "AI뉴스" from page 2 on. add_news_data is
        // non-null in this signature, so no null check is needed.
        if ("AI뉴스".equals(cate_Name_temp) && page >= 2) {
            if (progress_newstong != null) {
                progress_newstong!!.visibility = View.GONE
            }
            news_data!!.addAll(add_news_data)
            Log.e(TAG, "[dev] setdata(f) news_data.size = " + news_data!!.size + ", page => " + page)
            notifyDataSetChanged()
        }


        recyclerView!!.removeOnScrollListener(recycler_onscrolllistener)
        recyclerView!!.removeOnItemTouchListener(onItemTouchListener)
        recyclerView!!.addOnScrollListener(recycler_onscrolllistener)
        recyclerView!!.addOnItemTouchListener(onItemTouchListener)
    }

    // 개요_반환값 : Void
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Holder3 attaches keyboard listeners in its bindView; detaching them when the view is
        // recycled keeps one attachment per bind and stops a recycled holder from reacting to the
        // keyboard.
        super.onViewRecycled(holder)
        if (holder is Newsbook_Top_ViewHolder3) holder.unbind()
    }

    /**
     * Loading-spinner row. bindView sets nothing, so the bar keeps the state its layout gives it.
     */
    inner class Newsbook_ProgressBar_ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var progressbar: ProgressBar = view.findViewById<View>(R.id.progressbar) as ProgressBar
        fun bindView(i: Int) {

        }

    }

    /**
     * Used for view type 27 (rows flagged nodata) and for every view type onCreateViewHolder has
     * no case for. It binds nothing, so the layout's static content is what the user sees.
     */
    inner class News_Nodata_ViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
        fun bindView(i: Int) {}

    }

    /**
     * Cell for allianceBlock rows (type 45). The layout is static, so bind is empty.
     */
    inner class Alliance_Block_ViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
        fun bindView(i: Int) {}

    }

    /**
     * Spacer cell for isBlank rows (type 47), tagged "blank" when created.
     */
    inner class Newsbook_Blank_ViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
        fun bindView(i: Int) {}

    }


    /**
     * Each view type inflates its own layout. Several types share a holder class, such as 33 and
     * 36, which both use Newsbook_Top_ViewHolder1 with the photo and the video layout, so the
     * holder decides at bind time from cate_Name and murl. Tags such as "TOP1" or "2PIC" label the
     * inflated root view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        val view: View
        when (viewType) {
            23 -> {
                // attachToRoot is false so RecyclerView adds the view itself, while the parent
                // still supplies layout params that match the list.
                view = LayoutInflater.from(parent.context).inflate(R.layout.cell_briefing_top, parent, false)
                viewHolder = News_Briefing_Top_ViewHolder(view)
            }
            26 -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.cell_briefing_bottom, parent, false)
                viewHolder = News_Briefing_Bottom_ViewHolder(view)
            }
            27 -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.cell_nodata, parent, false)
                viewHolder = News_Nodata_ViewHolder(view)
            }
            32 -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.cell_newsbook_2pic, parent, false)
                view.tag = "2PIC"
                viewHolder = Newsbook_Photo_ViewHolder(view)
            }
            33 -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.cell_newsbook_top_photo_1, parent, false)
                view.tag = "TOP1"
                viewHolder = Newsbook_Top_ViewHolder1(view)
            }
            34 -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.cell_newsbook_top_photo_2, parent, false)
                view.tag = "TOP2"
                viewHolder = Newsbook_Top_ViewHolder2(view)
            }
            35 -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.cell_newsbook_top_photo_3, parent, false)
                view.tag = "TOP3"
                viewHolder = Newsbook_Top_ViewHolder3(view)
            }
            36 -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.cell_newsbook_top_video_1, parent, false)
                view.tag = "TOP1"
                viewHolder = Newsbook_Top_ViewHolder1(view)
            }
            37 -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.cell_newsbook_top_video_2, parent, false)
                view.tag = "TOP2"
                viewHolder = Newsbook_Top_ViewHolder2(view)
            }
            38 -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.cell_newsbook_top_video_3, parent, false)
                view.tag = "TOP3"
                viewHolder = Newsbook_Top_ViewHolder3(view)
            }
            39 -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.cell_newsbook_newstong_alert, parent, false)
                viewHolder = Newsbook_NewsTong_Alert_ViewHolder(view)
            }
            40 -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.cell_mypage_top, parent, false)
                viewHolder = Mypage_Top_ViewHolder(view)
            }
            41 -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.cell_newsbook_banner, parent, false)
                viewHolder = Newsbook_NewsTong_Banner_ViewHolder(view)
            }
            43 -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.cell_ainews_newstong_alert, parent, false)
                viewHolder = Newsbook_AINews_Alert_ViewHolder(view)
            }
            45 -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.cell_alliance_block, parent, false)
                viewHolder = Alliance_Block_ViewHolder(view)
            }
            46 -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.cell_newsbook_single, parent, false)
                viewHolder = Newsbook_ViewHolder(view)
            }
            47 -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.cell_newsbook_blank, parent, false)
                view.tag = "blank"
                viewHolder = Newsbook_Blank_ViewHolder(view)
            }
            50 -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.cell_newsbook_headline_single, parent, false)
                view.tag = "HEADLINE"
                viewHolder = Newsbook_Headline_ViewHolder(view)
            }
            // Types 51 to 56 use view binding. Types 51, 52, 53 and 55 share one popular-list
            // layout and differ only in the holder class and the feed it observes.
            51 -> {
                val binding = CellNewsbookPopularBinding.inflate(
                    LayoutInflater.from(parent.context), parent,false)
                view = binding.root
                view.tag = "TOP4"
                viewHolder = PopularNewsViewHolder(binding)
            }
            52 -> {
                val binding = CellNewsbookPopularBinding.inflate(
                    LayoutInflater.from(parent.context), parent,false)
                view = binding.root
                view.tag = "TOP5"
                viewHolder = CommentNewsViewHolder(binding)
            }
            53 -> {
                val binding = CellNewsbookPopularBinding.inflate(
                    LayoutInflater.from(parent.context), parent,false)
                view = binding.root
                view.tag = "TOP6"
                viewHolder = TopNewsViewHolder(binding)
            }
            54 -> {
                val binding = CellNewsbookSurveyBinding.inflate(
                    LayoutInflater.from(parent.context), parent,false)
                view = binding.root
                view.tag = "TOP7"
                viewHolder = SurveyViewHolder(binding)
            }
            55 -> {
                val binding = CellNewsbookPopularBinding.inflate(
                    LayoutInflater.from(parent.context), parent,false)
                view = binding.root
                view.tag = "TOP8"
                viewHolder = LatestNewsViewHolder(binding)
            }
            56 -> {
                val binding = CellNewsbookPhotoNewsBinding.inflate(
                    LayoutInflater.from(parent.context), parent,false)
                view = binding.root
                view.tag = "TOP9"
                viewHolder = PhotoNewsViewHolder(binding)
            }
            else -> {
                // Unknown types fall here, including the fallback codes 1 to 8 that
                // getItemViewType can return, so those rows show the no-data cell instead of
                // failing.
                view = LayoutInflater.from(parent.context).inflate(R.layout.cell_nodata, parent, false)
                viewHolder = News_Nodata_ViewHolder(view)
            }
        }

        return viewHolder
    }

    /**
     * Dispatches on holder class, not on view type. Each branch passes the adapter position to a
     * bindView or bind that reads news_data[position] itself, so the list must not change between
     * getItemViewType and binding without a notify call.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        try {
            if (holder is News_Briefing_Top_ViewHolder) {
                val briefing_top_viewHolder = holder

                briefing_top_viewHolder.bindView(i)

            } else if (holder is News_Briefing_Bottom_ViewHolder) {
                val briefing_bottom_viewHolder = holder

                briefing_bottom_viewHolder.bindView(i)

            } else if (holder is News_Nodata_ViewHolder) {
                //27 : no_result
                val nodata_ViewHolder = holder

                nodata_ViewHolder.bindView(i)
            } else if (holder is Alliance_Block_ViewHolder) {
                val alliance_view_holder = holder

                alliance_view_holder.bindView(i)
            } else if (holder is Newsbook_Headline_ViewHolder) {

                //50번 해당 되는 것
                val newsbook_view_holder = holder

                newsbook_view_holder.bindView(i)

            } else if (holder is Newsbook_ViewHolder) {
                //46번에 해당되는것
                val newsbook_view_holder = holder

                newsbook_view_holder.bindView(i)

            } else if (holder is Newsbook_Photo_ViewHolder) {
                //32번 해당 되는것
                val newsbook_photo_viewholder = holder

                newsbook_photo_viewholder.bindView(i)

            } else if (holder is Newsbook_Top_ViewHolder1) {
                //33,36 해당 되는것 상단
                val newsbook_photo_viewholder = holder

                newsbook_photo_viewholder.bindView(i)
            } else if (holder is Newsbook_Top_ViewHolder2) {
                //34,37번 해당 되는것 상단
                val newsbook_photo_viewholder = holder

                newsbook_photo_viewholder.bindView(i)
            } else if (holder is Newsbook_Top_ViewHolder3) {
                //35, 38번 해당 되는것 상단
                val newsbook_photo_viewholder = holder

                newsbook_photo_viewholder.bindView(i)
            } else if (holder is Newsbook_NewsTong_Alert_ViewHolder) {
                //39번 해당 되는것
                val newstong_alert = holder

                newstong_alert.bindView(i)
            } else if (holder is Mypage_Top_ViewHolder) {
                //40번 해당 되는것 상단 내소식
                val newstong_alert = holder

                newstong_alert.bindView(i)
            } else if (holder is Newsbook_NewsTong_Banner_ViewHolder) {
                //41번 해당 되는것 Banner
                val newstong_alert = holder

                newstong_alert.bindView(i)
            } else if (holder is Newsbook_AINews_Alert_ViewHolder) {
                //43번 해당되는것 AI 뉴스
                val ainews_alert = holder

                ainews_alert.bindView(i)
            } else if (holder is Newsbook_ProgressBar_ViewHolder) {
                //로딩 중 ProgressBar
                val newstong_alert = holder

                newstong_alert.bindView(i)
            } else if (holder is PopularNewsViewHolder) {
                holder.bind(i)
            } else if (holder is CommentNewsViewHolder) {
                holder.bind(i)
            } else if (holder is TopNewsViewHolder) {
                holder.bind(i)
            } else if (holder is LatestNewsViewHolder) {
                holder.bind(i)
            } else if (holder is PhotoNewsViewHolder) {
                holder.bind(i)
            }
        } catch (e: Exception) {
            // Any exception from a holder's bind, such as a null field or an index past the list,
            // is printed and swallowed. The row then stays partly bound instead of crashing the
            // list, and may still show values from the row it showed before.
            e.printStackTrace()
        }

    }

    /**
     * 저장된 목록에서 news의 position을 리턴한다. 없으면 -1을 리턴한다.
     */
    fun getItemPosition(news: News_data): Int {

        // Linear search over the saved list, not the displayed one, so after a card listener
        // rebuilds news_data the index still refers to the original order. The comparison uses
        // equals(), which is reference identity unless News_data overrides it. Example: the fourth
        // saved item returns 3, and an item that is only on screen returns -1.
        var i = 0
        if (news_data_saved != null) {
            val n = news_data_saved!!.size
            while (i < n) {
                if (news_data_saved!![i] == news)
                    return i
                i++
            }
        }
        return -1
    }

    /**
     * 특정 타입 ViewHolder의 position을 리턴한다. 없으면 -1을 리턴한다.
     */
    fun findPositionForViewHolder(viewHolderType: Int): Int {
        // Returns the first position whose computed view type matches, scanning from 0.
        // getItemViewType runs for every row checked, so the cost grows with list length.
        if (itemCount > 0) {
            for (i in 0 until itemCount) {
                val viewTypeInd = getItemViewType(i)
                if (viewTypeInd == viewHolderType) {
                    return i
                }
            }
        }
        return -1
    }

    /**
     * 현재 bind된 ViewHolder 중 인자로 받은 타입에 해당하는 ViewHolder를 리턴한다. 없으면 null을 리턴한다.
     */
    fun findViewHolderForViewType(vararg viewHolderTypes: Int): RecyclerView.ViewHolder? {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so only
        // on-screen or cached holders can match. The first match in position order wins, and a
        // null recyclerView gives null.
        if (itemCount > 0) {
            for (i in 0 until itemCount) {
                val holder = recyclerView
                        ?.findViewHolderForAdapterPosition(i)
                if (holder != null) {
                    val viewTypeInd = getItemViewType(i)
                    if (viewHolderTypes.contains(viewTypeInd)) {
                        return holder
                    }
                }
            }
        }
        return null
    }

    /**
     * Returned only when news_data is null or empty, where getItemCount is 0, so RecyclerView
     * normally never asks for it.
     */
    private val VIEW_DATA_HEADER = 0

    private val ONE_MEDIA_HEADER_TOP = 40

    private val VIEW_DATA_VIDEO = 23
    private val VIEW_DATA_VIDEO_BOTTOM = 26

    private val VIEW_DATA = 32

    private val EMPTY_ITEM = 27

    private val VIEW_DATA_HEADER_MYPAGE = 39
    private val VIEW_DATA_NEWSBOOK_NOCATE = 33
    private val VIEW_DATA_NEWSBOOK_META = 34
    private val VIEW_DATA_NEWSBOOK_NONE = 35
    private val VIEW_DATA_NEWSBOOK_NOCATE_META = 36
    private val VIEW_DATA_NEWSBOOK_META_META = 37
    private val VIEW_DATA_NEWSBOOK_NONE_META = 38
    private val VIEW_DATA_NEWSBOOK_ADINFO = 41
    private val VIEW_DATA_ALLIANCE_BLOCK = 45
    private val VIEW_DATA_NEWSBOOK_BLANK = 47

    private val VIEW_DATA_CAROUSEL       = 51
    private val VIEW_DATA_COMMENT_NEWS   = 52
    private val VIEW_DATA_TOP_NEWS       = 53
    private val VIEW_DATA_SURVEY_NEWS    = 54
    private val VIEW_DATA_LATEST_NEWS    = 55
    private val VIEW_DATA_PHOTO_NEWS     = 56

    private val VIEW_DATA_GRIDHEADER = 43

    /**
     * Types 5, 6 and 7, like 1, 2, 3, 4 and 8, are fallback results of getItemViewType.
     * onCreateViewHolder has no case for them, so those rows render with the no-data cell.
     */
    private val VIEW_DATA_RECOMMEND_HEADER = 5
    private val VIEW_DATA_REALTIME_HEADER = 6
    private val VIEW_DATA_ECONOMY_HEADER = 7

    private val VIEW_DEFAULT = 2
    private val VIEW_META_IMAGE = 3
    private val VIEW_META_IMAGE_RIGHT = 4

    /**
     * Checks the row's flags in a fixed priority order and returns the first match; for example a
     * row with both popularNews and nodata set gets 51. Rows with a positive isNewsbookTOP code
     * map to the top-card types, and all other rows map to headline (50), single newsbook (46) or
     * the two-card row (32).
     */
    override fun getItemViewType(position: Int): Int {
        var ret_data = VIEW_DEFAULT

        // getItemCount is 0 in this case, so RecyclerView does not ask; the guard keeps direct
        // callers such as findPositionForViewHolder from indexing an empty list.
        if (news_data == null || !(news_data!!.size > 0)) return VIEW_DATA_HEADER
        if (news_data!![position].popularNews) {
            ret_data = VIEW_DATA_CAROUSEL
        } else if (news_data!![position].commentNews) {
            ret_data = VIEW_DATA_COMMENT_NEWS
        } else if (news_data!![position].topNews) {
            ret_data = VIEW_DATA_TOP_NEWS
        } else if (news_data!![position].survey) {
            ret_data = VIEW_DATA_SURVEY_NEWS
        } else if (news_data!![position].latestNews) {
            ret_data = VIEW_DATA_LATEST_NEWS
        } else if (news_data!![position].photoNews) {
            ret_data = VIEW_DATA_PHOTO_NEWS
        } else if (news_data!![position].nodata) {
            ret_data = EMPTY_ITEM
        } else if (news_data!![position].allianceBlock) {
            ret_data = VIEW_DATA_ALLIANCE_BLOCK
        } else if (news_data!![position].is_Onemedia_mypage_top) {
            ret_data = ONE_MEDIA_HEADER_TOP
        } else if (news_data!![position].isBriefingTop) {
            ret_data = VIEW_DATA_VIDEO
        } else if (news_data!![position].isBriefingBottom) {
            ret_data = VIEW_DATA_VIDEO_BOTTOM
        } else if (news_data!![position].realTime_Word_data != null && news_data!![position].realTime_Word_data!!.categories.size > 0) {
            ret_data = VIEW_DATA_REALTIME_HEADER
        } else if (news_data!![position].isAINewsAlert) {
            ret_data = VIEW_DATA_GRIDHEADER
        } else if (news_data!![position].isNewsbookAlert) {
            ret_data = VIEW_DATA_HEADER_MYPAGE
        } else if (news_data!![position].isNewsbookBanner) {
            ret_data = VIEW_DATA_NEWSBOOK_ADINFO
        } else if (news_data!![position].isBlank) {
            ret_data = VIEW_DATA_NEWSBOOK_BLANK
        } else if (news_data!![position].getisNewsbookTOP() > 0) {
            // Without a newsbookTop the category alone decides. In "영상" both the 1x and 2x codes
            // map to the video layouts; elsewhere only 11 to 13 are mapped.
            if (news_data!![position].newsbookTop == null) {
                if (cate_Name == "영상") {
                    if (news_data!![position].getisNewsbookTOP() == 21) {
                        return VIEW_DATA_NEWSBOOK_NOCATE_META
                    } else if (news_data!![position].getisNewsbookTOP() == 11) {
                        return VIEW_DATA_NEWSBOOK_NOCATE_META
                    } else if (news_data!![position].getisNewsbookTOP() == 22) {
                        return VIEW_DATA_NEWSBOOK_META_META
                    } else if (news_data!![position].getisNewsbookTOP() == 12) {
                        return VIEW_DATA_NEWSBOOK_META_META
                    } else if (news_data!![position].getisNewsbookTOP() == 23) {
                        return VIEW_DATA_NEWSBOOK_NONE_META
                    } else if (news_data!![position].getisNewsbookTOP() == 13) {
                        return VIEW_DATA_NEWSBOOK_NONE_META
                    }
                } else {
                    if (news_data!![position].getisNewsbookTOP() == 11) {
                        return VIEW_DATA_NEWSBOOK_NOCATE
                    } else if (news_data!![position].getisNewsbookTOP() == 12) {
                        return VIEW_DATA_NEWSBOOK_META
                    } else if (news_data!![position].getisNewsbookTOP() == 13) {
                        return VIEW_DATA_NEWSBOOK_NONE
                    }
                }
            }

            // With a newsbookTop, a non-empty murl also selects the video layouts, so a video
            // article opened from a non-video category still gets the player card. Example: code
            // 11 with murl set gives 36; code 11 with murl empty outside "영상" gives 33.
            if (cate_Name == "영상" || (news_data!![position].newsbookTop!!.murl != null && news_data!![position].newsbookTop!!.murl != "")) {
                if (news_data!![position].getisNewsbookTOP() == 21) {
                    return VIEW_DATA_NEWSBOOK_NOCATE_META
                } else if (news_data!![position].getisNewsbookTOP() == 11) {
                    return VIEW_DATA_NEWSBOOK_NOCATE_META
                } else if (news_data!![position].getisNewsbookTOP() == 22) {
                    return VIEW_DATA_NEWSBOOK_META_META
                } else if (news_data!![position].getisNewsbookTOP() == 12) {
                    return VIEW_DATA_NEWSBOOK_META_META
                } else if (news_data!![position].getisNewsbookTOP() == 23) {
                    return VIEW_DATA_NEWSBOOK_NONE_META
                } else if (news_data!![position].getisNewsbookTOP() == 13) {
                    return VIEW_DATA_NEWSBOOK_NONE_META
                }
            } else {
                // Codes 21 to 23 have no case here, so outside "영상" with an empty murl they fall
                // through to the SortType rules below.
                if (news_data!![position].getisNewsbookTOP() == 11) {
                    return VIEW_DATA_NEWSBOOK_NOCATE
                } else if (news_data!![position].getisNewsbookTOP() == 12) {
                    return VIEW_DATA_NEWSBOOK_META
                } else if (news_data!![position].getisNewsbookTOP() == 13) {
                    return VIEW_DATA_NEWSBOOK_NONE
                }
            }

            // Reached only by top-card rows whose code matched none of the cases above. The photo
            // sort gives 3 when MyApplication.isStartDesking is set and the first image has a URL,
            // 1 when desking is on without an image, and 4 when desking is off.
            if (!TextUtils.isEmpty(SortType) && SortType == "photo") {
                if (news_data!![position].realTime_Word_data != null && news_data!![position].realTime_Word_data!!.categories.size > 0) {
                    ret_data = VIEW_DATA_REALTIME_HEADER
                } else {
                    if (MyApplication.isStartDesking) {
                        if (news_data!![position].newsTongImageList != null && news_data!![position].newsTongImageList!!.size != 0) {
                            if (!TextUtils.isEmpty((news_data!![position].newsTongImageList!![0] as News_data.NewsTongImageList).imageUrl)) {
                                ret_data = VIEW_META_IMAGE
                            } else {
                                ret_data = 1
                            }
                        } else {
                            ret_data = 1
                        }
                    } else {
                        ret_data = VIEW_META_IMAGE_RIGHT
                    }
                }
            } else {
                // For other sorts, attached recommend, realtime or economy data outrank the live
                // flag, and the live flag outranks viewType 1.
                if (news_data!![position].recommend_data != null && news_data!![position].recommend_data!!.size > 0) {
                    ret_data = VIEW_DATA_RECOMMEND_HEADER
                } else if (news_data!![position].realTime_Word_data != null && news_data!![position].realTime_Word_data!!.categories.size > 0) {
                    ret_data = VIEW_DATA_REALTIME_HEADER
                } else if (news_data!![position].economy_data != null && news_data!![position].economy_data!!.size > 0) {
                    ret_data = VIEW_DATA_ECONOMY_HEADER
                } else if (news_data!![position].isLive != null && news_data!![position].isLive != "") {
                    ret_data = 8
                } else if (news_data!![position].viewType == 1) {
                    if (!MyApplication.isStartDesking) {
                        ret_data = 8
                    } else {
                        ret_data = VIEW_META_IMAGE
                    }
                } else {
                    // Image-size rule: a first image of at least 320 by 320 gets 3 unless the
                    // position is a multiple of 3 or 4 outside the "뉴스통" 시사/경제/엔터 categories with
                    // desking off, which gives 8. Example: position 6 in another category gives 8,
                    // position 5 gives 3, and position 0 gives 8. Smaller images get 3 or 8 only
                    // in "뉴스북", else 2.
                    if (news_data!![position].newsTongImageList != null && news_data!![position].newsTongImageList!!.size != 0) {
                        if (!TextUtils.isEmpty((news_data!![position].newsTongImageList!![0] as News_data.NewsTongImageList).imageUrl)) {
                            if ((news_data!![position].newsTongImageList!![0] as News_data.NewsTongImageList).imageHeight >= 320
                                && (news_data!![position].newsTongImageList!![0] as News_data.NewsTongImageList).imageWidth >= 320
                            ) {
                                if ((Title == "뉴스통"
                                            && (cate_Name == "시사" || cate_Name == "경제" || cate_Name == "엔터"))
                                    || !(position % 3 == 0 || position % 4 == 0)
                                    || MyApplication.isStartDesking
                                ) {
                                    ret_data = VIEW_META_IMAGE
                                } else {
                                    ret_data = 8
                                }
                            } else {
                                if (Title == "뉴스통" && cate_Name == "뉴스북") {
                                    if (position % 3 == 0 || position % 4 == 0) {
                                        if (!MyApplication.isStartDesking) {
                                            ret_data = 8
                                        } else {
                                            ret_data = VIEW_META_IMAGE
                                        }
                                    } else {
                                        ret_data = VIEW_META_IMAGE
                                    }
                                } else {
                                    ret_data = VIEW_DEFAULT
                                }
                            }
                        } else {
                            ret_data = 1
                        }
                    } else {
                        ret_data = 1
                    }
                }
            }
        } else {
            // Ordinary rows: isNewsHeadline wins over isNewsbook, and rows with neither become the
            // two-card row (32), which Newsbook_Photo_ViewHolder fills from newsbookLeft and
            // newsbookRight.
            if (news_data!![position].isNewsHeadline) {
                ret_data = 50
            } else if (news_data!![position].isNewsbook) {
                ret_data = 46
            } else {
                ret_data = VIEW_DATA
            }
        }

        return ret_data
    }

    /**
     * Zero for both a null and an empty list; otherwise the size of the displayed list, not of the
     * saved one.
     */
    override fun getItemCount(): Int {
        return if (news_data != null && news_data!!.size > 0) {
            news_data!!.size
        } else {
            0
        }
    }

    /**
     * Asked by the StickyHeaders layout manager for each position. It answers true for the
     * briefing top, two-card, title-card, alert, headline, grid-header, single-newsbook and blank
     * types, plus 42 and 48. The Timber line computes the type once more, so each call runs
     * getItemViewType twice.
     */
    override fun isStickyHeader(position: Int): Boolean {
        var sticky_type: Boolean
        Timber.i("isStickyHeader position -> $position viewType -> ${getItemViewType(position)}")
        sticky_type = false
        when (getItemViewType(position)) {
            VIEW_DATA_VIDEO,
            VIEW_DATA,
            VIEW_DATA_NEWSBOOK_META -> sticky_type = true
            VIEW_DATA_HEADER_MYPAGE,
            50 -> sticky_type = true
            42, VIEW_DATA_GRIDHEADER -> sticky_type = true
            46,
            VIEW_DATA_NEWSBOOK_BLANK,
            48,
            VIEW_DATA_NEWSBOOK_META_META -> sticky_type = true
        }

        return sticky_type
    }

    /**
     * Lifts the pinned header 10 px above the rows that scroll under it so it casts a shadow.
     * setElevation takes pixels, so the visible lift shrinks on denser screens.
     */
    override fun setupStickyHeaderView(stickyHeader: View) {
        ViewCompat.setElevation(stickyHeader, 10f)
    }

    /**
     * Restores zero elevation when the view goes back to normal scrolling, so a recycled view does
     * not keep the raised look.
     */
    override fun teardownStickyHeaderView(stickyHeader: View) {
        ViewCompat.setElevation(stickyHeader, 0f)
    }

    /**
     * The cast makes item a Parcelable extra, so NewsBottomMenuItem must implement Parcelable or
     * the cast throws ClassCastException. A null item passes through as a null extra.
     */
    internal fun openNews2dpthActivity(title: String?, item: NewsBottomMenu.NewsBottomMenuItem?) {
        val intent = Intent(mContext, News2depthActivity::class.java)
        intent.putExtra("title", title)
        intent.putExtra("item", item as Parcelable?)
        mContext.startActivity(intent)
    }

    /**
     * Opens the detail screen for a pager page. The clicked view's tag must be "row-page", as the
     * pager adapters set it; for example tag "4-2" gives itemPosition 4 and pagerPosition 2. A tag
     * without "-" throws while parsing.
     */
    var pager_onClickListener: View.OnClickListener = View.OnClickListener { v: View ->
        var itemPosition = 0
        val pagerPosition: Int
        val itemTotalsize: Int
        var realPosition = 0
        Log.e(TAG, "[dana] pager_onClickListener v.getTag()=>" + v.tag)
        // The view tag holds "itemPosition-pagerPosition"
        pagerPosition =
            v.tag.toString().substring(v.tag.toString().indexOf("-") + 1).toInt()
        // The global copy is set before the size is read, so itemTotalsize below counts the list
        // on screen at the moment of the tap.
        MyApplication.getApp().setApp_news_data(this.news_data)
        itemPosition =
            v.tag.toString().substring(0, v.tag.toString().indexOf("-")).toInt()

        itemTotalsize = MyApplication.getApp_news_data().size
        var itemTotalsizeNEW = itemTotalsize

        Log.e(
            TAG,
            "[dana] pager_onClickListener  itemPosition(list)=>" + itemPosition + ", pagerPosition=>" + pagerPosition
        )
        // realPosition and the total depend on the category. For "AI뉴스", "속보" and "지난 브리핑" the
        // position stays and the total drops by one, for "브리핑" it drops by two, and elsewhere the
        // position becomes 1-based. Example: itemPosition 4 in "브리핑" with 20 rows sends
        // realPosition 4 and total 18; in another category it sends 5 and 20.
        if (Title == "뉴스통" && (cate_Name == "AI뉴스" || cate_Name == "속보")) {
            realPosition = itemPosition
            itemTotalsizeNEW--
        } else if (Title == "뉴스통" && cate_Name == "브리핑") {
            realPosition = itemPosition
            itemTotalsizeNEW -= 2
        } else if (Title == "뉴스통" && cate_Name == "지난 브리핑") {
            realPosition = itemPosition
            itemTotalsizeNEW--
        } else {
            realPosition = itemPosition + 1
        }
        val intent = Intent(mContext, News_RunningText_Relate_Activity::class.java)
        intent.putExtra("Type", 1)
        intent.putExtra("DeskId", DeskId)
        intent.putExtra("itemPosition", itemPosition)
        intent.putExtra("realPosition", realPosition)
        intent.putExtra("itemTotalsize", itemTotalsizeNEW)
        val news_data = news_data!!
        // Rows without related news send their own ids. Otherwise the ids come from the related
        // item at pagerPosition, so the page index must be inside relatedNewsList or get() throws.
        if (news_data[itemPosition].relatedNewsList == null) {
            intent.putExtra("Category_seq", news_data[itemPosition].categorySeq)
            intent.putExtra("seq", news_data[itemPosition].seq.toString())
            intent.putExtra("Cate_seq", news_data[itemPosition].categorySeq.toString())
            intent.putExtra("AllianceSeq", news_data[itemPosition].allianceSeq.toString())
        } else {
            intent.putExtra(
                "Category_seq",
                news_data[itemPosition].relatedNewsList!!.get(pagerPosition).categorySeq
            )
            intent.putExtra(
                "seq",
                news_data[itemPosition].relatedNewsList!!.get(pagerPosition).seq.toString()
            )
            intent.putExtra(
                "Cate_seq",
                news_data[itemPosition].relatedNewsList!!.get(pagerPosition).categorySeq.toString()
            )
            intent.putExtra(
                "AllianceSeq",
                news_data[itemPosition].relatedNewsList!!.get(pagerPosition).allianceSeq.toString()
            )
        }
        intent.putExtra("Title", Title)
        intent.putExtra("SubTitle", New_Utils.set_SubTitle(SortType))
        intent.putExtra("cate_Name", cate_Name)
        mContext.startActivity(intent)
    }

    // Opens the login screen; the dialog's callback argument is not read.
    private fun goLogin() {
        mContext.startActivity(Intent(mContext, OneLoginMainActivity::class.java))
    }

    // PassTong_RestfulAdapter.getInstance().Log(msg): logs a server answer under this adapter's tag.
    private fun PassTong_Interface.Log(msg: String) {
        Log.d(TAG, msg)
    }

    /**
     * Closes the open article. Example with the menu off: 20 saved rows and a headline at 5 opened
     * give 3 + 14 = 17 rows; removing 3 leaves 14, add_newsbook_num is 20 − 14 = 6, and saved rows
     * 0 to 5 go back in front, which restores all 20 in the original order.
     */
    fun removeNewsTop() {
        // 8 matches the three top rows plus the five bottom-menu rows that the headline and
        // newsbook listeners add when showNewsBottomMenu is set; 3 is the top rows alone.
        val removeCount = if (showNewsBottomMenu) 8 else 3
        // A list shorter than removeCount is left as it is, and no collapse event is sent.
        if (news_data!!.size >= removeCount) {
            for (i in 0..<removeCount) {
                news_data!!.removeAt(0)
            }
            val add_newsbook_num = news_data_saved!!.size - news_data!!.size
            Log.e(
                TAG,
                "[dana] firstVisibleItem news_data=>" + news_data!!.size + ", news_data_saved=>" + news_data_saved!!.size
            )
            Log.e(
                TAG,
                "[dana] firstVisibleItem end =>" + add_newsbook_num
            )
            // Rows are taken from the saved list by index and inserted at the same index, so the
            // front keeps the saved order. The tail rows are the same objects that were carried
            // over when the article opened.
            for (i in 0..<add_newsbook_num) {
                news_data!!.add(i, news_data_saved!![i])
            }
            // Three notifications describe the edit: the removed top rows, the re-inserted front
            // rows, and a change for everything after them, so carried-over rows whose flags
            // changed get rebound.
            notifyItemRangeRemoved(0, removeCount)
            notifyItemRangeInserted(0, add_newsbook_num)
            notifyItemRangeChanged(add_newsbook_num, news_data!!.size)
            // Clears the global open-article flag, so the next card tap saves the list's scroll
            // state again (see willSave in updateNewsBackBtn).
            MyApplication.isOpenNews = false
            mainViewModel?.updateBottomMenu(true)
            mainViewModel?.updateBackState(false, null)

            // NewsExpandEvent 발송
            val evt = News_EventBus.NewsExpandEvent()
            // expand=false tells subscribers that the article view has closed.
            evt.setExpand(false)
            bus.post(evt)
        }
    }

    /**
     * All five listeners are built in the init block below, which runs during construction, so
     * they are set before any holder can bind.
     */
    lateinit var onClickListener: View.OnClickListener
    lateinit var newsbook_onClickListener: View.OnClickListener
    lateinit var newsbook_oneMedia_onClickListener: View.OnClickListener
    lateinit var headline_onClickListener: View.OnClickListener
    lateinit var onLongClickListener: View.OnLongClickListener

    init {
        // Opens a single-newsbook card (type 46). The current list becomes the global saved copy,
        // then news_data is replaced by three top rows built from the tapped row's newsbook (codes
        // 11 to 13, or 21 to 23 in "영상") followed by the rows after the tap. pause() stops any
        // video that is playing first.
        newsbook_oneMedia_onClickListener = View.OnClickListener { v ->
            pause()
            imagelistFinish = false
            // Passing !isOpenNews before setting it true saves the scroll position only when going
            // from the list into an article, not when opening one article from inside another.
            updateNewsBackBtn(!MyApplication.isOpenNews, true)
            MyApplication.isShwowVideaArea = true
            MyApplication.isShowNewsbookShare = false
            MyApplication.isOpenNews = true
            firstRelated = true
            MyApplication.getApp().setApp_news_data(news_data)
            // Layout position of the tapped card in the list, used as the index into the old list.
            val element_pos = recyclerView!!.getChildLayoutPosition(v)
            var temp_news_data = ArrayList<News_data>()
            temp_news_data = news_data!!
            news_data = ArrayList<News_data>()
            var item = News_data()
            for (i in 0..2) {
                item = News_data()
                item.setNewsbookTop(temp_news_data[element_pos].newsbook)
                if (cate_Name == "영상") {
                    item.setisNewsbookTOP(i + 21)
                } else {
                    item.setisNewsbookTOP(i + 11)
                }
                item.setIsShowTopPicVideo(true)
                item.setIsShowDescription(true)
                news_data!!.add(item)
            }
            Log.d("디버그카테고리", cate_Name + element_pos)
            // In these cases the row after the tap is skipped too: position 0 anywhere, 2 in
            // "브리핑", 1 in "영상". Example: element_pos 0 of 10 rows keeps rows 2 to 9, giving 3 + 8
            // = 11 rows; element_pos 4 keeps rows 5 to 9, giving 8.
            if ((element_pos == 0 || (element_pos == 2 && cate_Name == "브리핑")) || (element_pos == 1 && cate_Name == "영상")
            ) {
                for (i in element_pos + 2..<temp_news_data.size) {
                    item = temp_news_data[i]
                    // Carried-over rows are the same objects as in the saved list, so setting
                    // their code to 0 and hiding descriptions changes them there too. That is why
                    // they render as normal rows after removeNewsTop restores the list.
                    item.setisNewsbookTOP(0)
                    item.setIsShowTopPicVideo(true)
                    item.setIsShowDescription(false)
                    news_data!!.add(item)
                }
            } else {
                for (i in element_pos + 1..<temp_news_data.size) {
                    item = temp_news_data[i]
                    item.setisNewsbookTOP(0)
                    item.setIsShowTopPicVideo(true)
                    item.setIsShowDescription(false)
                    news_data!!.add(item)
                }
            }
            // The list object changed, so a full refresh is used, and scrolling to 0 brings the
            // new top card into view.
            notifyDataSetChanged()
            recyclerView!!.scrollToPosition(0)
            recyclerView!!.requestFocus()
        }
        // Same flow as the newsbook listener, with the top rows built from newsbookHeadline and
        // the rows after the tapped headline appended after them.
        headline_onClickListener = View.OnClickListener { v ->
            pause()
            imagelistFinish = false
            updateNewsBackBtn(!MyApplication.isOpenNews, true) // 본 헤드라인 사용자 액션.
            MyApplication.isShwowVideaArea = true
            MyApplication.isShowNewsbookShare = false
            MyApplication.isOpenNews = true
            firstRelated = true
            MyApplication.getApp().setApp_news_data(news_data)

            val element_pos = recyclerView!!.getChildLayoutPosition(v)
            var temp_news_data = ArrayList<News_data>()
            temp_news_data = news_data!!
            news_data = ArrayList<News_data>()
            var item = News_data()
            for (i in 0..2) {
                item = News_data()
                item.setNewsbookTop(temp_news_data[element_pos].newsbookHeadline)
                if (cate_Name == "영상") {
                    item.setisNewsbookTOP(i + 21)
                } else {
                    item.setisNewsbookTOP(i + 11)
                }
                item.setIsShowTopPicVideo(true)
                item.setIsShowDescription(true)
                news_data!!.add(item)
            }
            // The five flag-only rows become types 51, 53, 54, 55 and 56 in getItemViewType. Their
            // holders read mainViewModel.bottomMenu, not the row, so the rows carry no data of
            // their own.
            if (showNewsBottomMenu) {
                mainViewModel?.fetchNewsBottomMenu()
                news_data!!.add(News_data().apply { setPopularNews(true) })
                news_data!!.add(News_data().apply { setTopNews(true) })
                news_data!!.add(News_data().apply { setSurvey(true) })
                news_data!!.add(News_data().apply { setLatestNews(true) })
                news_data!!.add(News_data().apply { setPhotoNews(true) })
            }

            // Example: tapping position 2 of 10 rows gives 3 top rows, 5 menu rows when enabled,
            // then rows 3 to 9, so 15 rows in all, or 10 without the menu.
            for (i in element_pos + 1..<temp_news_data.size) {
                item = temp_news_data[i]
                item.setisNewsbookTOP(0)
                item.setIsShowTopPicVideo(true)
                item.setIsShowDescription(false)
                news_data!!.add(item)
            }
            notifyDataSetChanged()
            recyclerView!!.scrollToPosition(0)
            recyclerView!!.requestFocus()

            // Hides the bottom menu while the article is open; removeNewsTop calls
            // updateBottomMenu(true) to bring it back.
            mainViewModel?.updateBottomMenu(false)
        }

        newsbook_onClickListener = View.OnClickListener { v ->
            // tag format: "<position>-<0 for left, otherwise right>"
            val leftOrRightPos = v.tag.toString()
                .substring(v.tag.toString().indexOf("-") + 1)
                .toInt()
            val element_pos = v.tag.toString()
                .substring(0, v.tag.toString().indexOf("-"))
                .toInt()
            // Tags on recycled views can point past the list; such taps are ignored before any
            // state changes.
            if (element_pos > news_data!!.size - 1) return@OnClickListener
            pause()
            imagelistFinish = false
            updateNewsBackBtn(!MyApplication.isOpenNews, true)
            MyApplication.isShwowVideaArea = true
            MyApplication.isShowNewsbookShare = false
            MyApplication.isOpenNews = true
            val handler = Handler()
            firstRelated = true
            MyApplication.getApp().setApp_news_data(news_data)
            val testsize = MyApplication.getApp_news_data().size
            var temp_news_data = ArrayList<News_data>()
            temp_news_data = news_data!!
            news_data = ArrayList<News_data>()
            var item = News_data()
            if (element_pos > (temp_news_data.size) - 1) return@OnClickListener
            for (i in 0..2) {
                item = News_data()
                // The second part of the tag picks the card: 0 takes newsbookLeft, anything else
                // newsbookRight.
                if (leftOrRightPos == 0) {
                    item.setNewsbookTop(temp_news_data[element_pos].newsbookLeft)
                } else {
                    item.setNewsbookTop(temp_news_data[element_pos].newsbookRight)
                }
                if (cate_Name == "영상") {
                    item.setisNewsbookTOP(i + 21)
                } else {
                    item.setisNewsbookTOP(i + 11)
                }
                item.setIsShowTopPicVideo(true)
                item.setIsShowDescription(true)
                news_data!!.add(item)
            }
            if (showNewsBottomMenu) {
                mainViewModel?.fetchNewsBottomMenu()
                news_data!!.add(News_data().apply { setPopularNews(true) })
                news_data!!.add(News_data().apply { setTopNews(true) })
                news_data!!.add(News_data().apply { setSurvey(true) })
                news_data!!.add(News_data().apply { setLatestNews(true) })
                news_data!!.add(News_data().apply { setPhotoNews(true) })
            }

            // Unlike the headline listener, the tapped row itself is kept, because it also holds
            // the other card of the pair. Example: tag "3-1" on 10 rows gives 3 top rows plus rows
            // 3 to 9, so 10 rows, or 15 with the menu.
            for (i in element_pos..<temp_news_data.size) {
                item = temp_news_data[i]
                item.setisNewsbookTOP(0)
                item.setIsShowTopPicVideo(true)
                item.setIsShowDescription(false)
                news_data!!.add(item)
            }

            notifyDataSetChanged()
            recyclerView!!.scrollToPosition(0)
            // Hides the bottom menu while the article is open, as the headline listener does.
            mainViewModel?.updateBottomMenu(false)
        }

        // Opens the running-text detail screen for a plain row. realPostion starts as the 1-based
        // position; the listed "뉴스통" categories keep it 0-based and lower the total. Example:
        // element_pos 2 in "브리핑" with 12 rows sends realPosition 2 and itemTotalsize 10; in
        // another category it sends 3 and 12.
        onClickListener = View.OnClickListener { v ->
            MyApplication.getApp().setApp_news_data(news_data)
            val element_pos = recyclerView!!.getChildLayoutPosition(v)
            val newsbookNum = MyApplication.getApp_news_data().size
            var realPostion = element_pos + 1
            var pnewsbookNum = newsbookNum

            if (Title == "뉴스통" && (cate_Name == "AI뉴스" || cate_Name == "피드" || cate_Name == "속보" || cate_Name == "댓글")) {
                realPostion = element_pos
                pnewsbookNum = newsbookNum - 1
            } else if (Title == "뉴스통" && cate_Name == "브리핑") {
                realPostion = element_pos
                pnewsbookNum = newsbookNum - 2
            } else if (Title == "뉴스통" && cate_Name == "지난 브리핑") {
                realPostion = element_pos
                pnewsbookNum = newsbookNum - 1
            }

            val i = Intent(mContext, News_RunningText_Relate_Activity::class.java)
            i.putExtra("Type", 1)
            i.putExtra("DeskId", DeskId)
            i.putExtra("itemPosition", element_pos)
            i.putExtra("realPosition", realPostion)
            i.putExtra("itemTotalsize", pnewsbookNum)
            // Category_seq is sent as an Int, while Cate_seq and the other ids go as strings, so
            // the receiver must read each key with the matching type.
            i.putExtra("Category_seq", news_data!![element_pos].categorySeq)
            i.putExtra("seq", Integer.toString(news_data!![element_pos].seq))
            i.putExtra("status", Integer.toString(news_data!![element_pos].status))
            i.putExtra("Cate_seq", Integer.toString(news_data!![element_pos].categorySeq))
            i.putExtra("AllianceSeq", Integer.toString(news_data!![element_pos].allianceSeq))
            i.putExtra("Title", Title)
            i.putExtra("SubTitle", New_Utils.set_SubTitle(SortType))
            i.putExtra("cate_Name", cate_Name)
            mContext.startActivity(i)
        }

        // Only on desk "0" does a long press ask the server for admin info. Returning true
        // consumes the long press when AdminInfo is "Y"; any failure, whether network, JSON or
        // index, returns false so the long press passes on.
        onLongClickListener = View.OnLongClickListener { v ->
            if (DeskId == "0") {
                val element_pos = recyclerView!!.getChildLayoutPosition(v)
                try {
                    // 간사 정보를 맨처음 받아 옴
                    val requestDeskingNewsConfigs = RequestDeskingNewsConfigs(mContext)
                    // get() waits on the calling thread until the background task returns. The
                    // result must be a JSON array whose first object has an AdminInfo field, or
                    // the catch returns false.
                    val ret = requestDeskingNewsConfigs.execute(news_data!![element_pos].seq).get() as String
                    Log.e(TAG, "[dana] onLongClickListener ret=>$ret")
                    val jsonArray = JSONArray(ret)
                    val obj = jsonArray.getJSONObject(0)
                    val show = obj.getString("AdminInfo")
                    return@OnLongClickListener ("Y" == show)
                } catch (e: Exception) {
                    return@OnLongClickListener false
                }
            }
            false
        }
    }

    /**
     * Asks the server to delete the user's scrap of seq. On success a MyNewsBookSort("newest") is
     * posted so the screen subscribed to it reloads its list; on failure only a toast appears and
     * the list stays as it is.
     */
    private fun Delete_scrap(seq: Int) {
        val call_scrap =
            PassTong_RestfulAdapter.getInstance()
                .deleteScrap(SaveInfo.getUser_Id(mContext), seq.toString() + "")
        // Retrofit's enqueue runs the request off the main thread and delivers the callbacks on
        // it, so the toast and bus post below can touch the UI.
        call_scrap!!.enqueue(object : Callback<WriterReturn_data?> {
            override fun onResponse(
                call: Call<WriterReturn_data?>,
                response: Response<WriterReturn_data?>
            ) {
                response.message()
                Log.d(TAG, "[jdoe] isSuccessful : " + response.isSuccessful())
                if (response.isSuccessful()) {
                    val sort: News_EventBus.MyNewsBookSort = News_EventBus.MyNewsBookSort()
                    sort.setSort("newest")
                    bus.post(sort)
                } else {
                    Toast.makeText(mContext, "스크랩 삭제 실패", Toast.LENGTH_SHORT).show()

                    //스크랩 삭제 실패 -> 화면은 변하지 않아야함
                }
            }

            // Network errors are only logged; the user sees no message.
            override fun onFailure(call: Call<WriterReturn_data?>, t: Throwable) {
                Log.e(TAG + "_onFailure", "getMessage : " + t.message)
            }
        })
    }

    /**
     * Deletes an article the user wrote. Success and failure are handled as in Delete_scrap:
     * reload with newest order, or a toast with the list left unchanged.
     */
    private fun Delete_Article(seq: Int) {
        try {
            val call_article =
                PassTong_RestfulAdapter.getInstance().deleteArticle(
                    SaveInfo.getUser_Id(mContext),
                    seq.toString() + ""
                )
            call_article!!.enqueue(object : Callback<WriterReturn_data?> {
                override fun onResponse(
                    call: Call<WriterReturn_data?>,
                    response: Response<WriterReturn_data?>
                ) {
                    response.message()
                    Log.d(TAG, "[jdoe] isSuccessful : " + response.isSuccessful())
                    if (response.isSuccessful()) {
                        val sort: News_EventBus.MyNewsBookSort = News_EventBus.MyNewsBookSort()
                        sort.setSort("newest")
                        bus.post(sort)
                    } else {
                        Toast.makeText(mContext, "스크랩 삭제 실패", Toast.LENGTH_SHORT).show()
                        // 글삭제 실패 -> 화면은 변하지 않아야함
                    }
                }

                override fun onFailure(call: Call<WriterReturn_data?>, t: Throwable) {
                    Log.e(TAG + "_onFailure", "getMessage : " + t.message)
                }
            })
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * Changes an article's visibility. openType "all" makes it public and any other value, which
     * callers pass as "self", private; the success toast follows openType, then the list reloads
     * in newest order.
     */
    private fun View_Article(seq: Int, openType: String?) {
        try {
            val call_article =
                PassTong_RestfulAdapter.getInstance().viewArticle(
                    SaveInfo.getUser_Id(mContext),
                    seq.toString() + "",
                    openType
                )
            call_article!!.enqueue(object : Callback<WriterReturn_data?> {
                override fun onResponse(
                    call: Call<WriterReturn_data?>,
                    response: Response<WriterReturn_data?>
                ) {
                    response.message()
                    Log.d(TAG, "[jdoe] isSuccessful : " + response.isSuccessful())
                    if (response.isSuccessful()) {
                        if (openType == "all") Toast.makeText(
                            mContext,
                            "전체공개로 전환되었습니다",
                            Toast.LENGTH_SHORT
                        ).show() else Toast.makeText(
                            mContext,
                            "비공개로 전환되었습니다",
                            Toast.LENGTH_SHORT
                        ).show()
                        val sort: News_EventBus.MyNewsBookSort = News_EventBus.MyNewsBookSort()
                        sort.setSort("newest")
                        bus.post(sort)
                    } else {
                        Toast.makeText(mContext, "스크랩 삭제 실패", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFailure(call: Call<WriterReturn_data?>, t: Throwable) {
                    Log.e(TAG + "_onFailure", "getMessage : " + t.message)
                }
            })
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * Publishes whether the article view is open. With willSave the layout manager's scroll state
     * goes into a Bundle under the same key as RECYCLERVIEW_STATE, so the receiver can restore the
     * list position later; otherwise the bundle is null. The event goes out on the bus and, when
     * present, to mainViewModel.updateBackState.
     */
    private fun updateNewsBackBtn(willSave: Boolean, show: Boolean) {
        var newsRecyclerViewSavedInstance: Bundle? = null
        if (willSave) {
            newsRecyclerViewSavedInstance = Bundle()
            newsRecyclerViewSavedInstance.putParcelable(
                "RECYCLERVIEW_STATE",
                recyclerView!!.layoutManager!!.onSaveInstanceState()
            )
        }
        val newsExpandEvent: News_EventBus.NewsExpandEvent = News_EventBus.NewsExpandEvent()
        newsExpandEvent.setExpand(show)
        newsExpandEvent.setBundle(newsRecyclerViewSavedInstance)
        bus.post(newsExpandEvent)
        if (mainViewModel != null) mainViewModel.updateBackState(show, newsRecyclerViewSavedInstance)
    }

    /**
     * Header of a newsbook cafe or my page (type 40) with profile, counts, subscribe and
     * paid-subscription controls. init wires the sort controls once; bindView sets texts,
     * visibility and the per-row listeners from the row's myPage_list_data on every bind.
     */
    inner class Mypage_Top_ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var circleImagView_UserPic: CircleImageView
        var textView_UserNick: TextView
        var circleImagView_Setting: CircleImageView?
        var linearLayout_One_Midea: LinearLayout
        var linearLayout_Sort: LinearLayout
        var linearLayout_Sub_add: LinearLayout
        var linearLayout_Sub: LinearLayout
        var ll_sub_request: LinearLayout
        var textView_Sort: TextView
        var textView_Profile_Modify: TextView?
        var ll_follower: LinearLayout
        var ll_following: LinearLayout
        var tv_follower_cnt: TextView
        var tv_following_cnt: TextView
        var tv_scrap_cnt: TextView
        var ll_follower_not: LinearLayout
        var ll_follower_request: LinearLayout
        var ll_follower_finish: LinearLayout
        var linearLayout_Sub_Pay_Cancel: LinearLayout
        var linearLayout_sub_pay_seller: LinearLayout
        var tv_sub_pay_seller: TextView
        var textView_Introduce: TextView
        var ll_my_newsbook_status: LinearLayout
        var tv_my_newsbook_status: TextView
        var iv_my_newsbook_status: ImageView
        var linearLayout_Sub_Pay: LinearLayout
        var linearLayout_Sub_Paying: LinearLayout

        init {
            circleImagView_UserPic = view.findViewById<View>(R.id.circleImagView_UserPic) as CircleImageView
            circleImagView_Setting = view.findViewById<View>(R.id.circleImagView_Setting) as CircleImageView
            linearLayout_One_Midea = view.findViewById<View>(R.id.linearLayout_One_Midea) as LinearLayout
            linearLayout_Sort = view.findViewById<View>(R.id.linearLayout_Sort) as LinearLayout
            linearLayout_Sub_add = view.findViewById<View>(R.id.linearLayout_Sub_add) as LinearLayout
            linearLayout_Sub = view.findViewById<View>(R.id.linearLayout_Sub) as LinearLayout
            ll_sub_request = view.findViewById<View>(R.id.ll_sub_request) as LinearLayout
            textView_Sort = view.findViewById<View>(R.id.textView_Sort) as TextView
            textView_UserNick = view.findViewById<View>(R.id.textView_UserNick) as TextView
            textView_Profile_Modify = view.findViewById<View>(R.id.textView_Profile_Modify) as TextView
            ll_follower = view.findViewById<View>(R.id.ll_follower) as LinearLayout
            ll_following = view.findViewById<View>(R.id.ll_following) as LinearLayout
            tv_follower_cnt = view.findViewById<View>(R.id.tv_follower_cnt) as TextView
            tv_following_cnt = view.findViewById<View>(R.id.tv_following_cnt) as TextView
            tv_scrap_cnt = view.findViewById<View>(R.id.tv_scrap_cnt) as TextView
            textView_Introduce = view.findViewById<View>(R.id.textView_Introduce) as TextView
            ll_follower_not = view.findViewById<View>(R.id.ll_follower_not) as LinearLayout
            ll_follower_finish = view.findViewById<View>(R.id.ll_follower_finish) as LinearLayout
            ll_follower_request = view.findViewById<View>(R.id.ll_follower_request) as LinearLayout
            ll_my_newsbook_status = view.findViewById<View>(R.id.ll_my_newsbook_status) as LinearLayout
            linearLayout_Sub_Pay = view.findViewById<View>(R.id.linearLayout_Sub_Pay) as LinearLayout
            linearLayout_Sub_Paying = view.findViewById<View>(R.id.linearLayout_Sub_Paying) as LinearLayout
            linearLayout_Sub_Pay_Cancel = view.findViewById<View>(R.id.linearLayout_Sub_Pay_Cancel) as LinearLayout
            linearLayout_sub_pay_seller = view.findViewById<View>(R.id.linearLayout_sub_pay_seller) as LinearLayout
            tv_sub_pay_seller = view.findViewById<View>(R.id.tv_sub_pay_seller) as TextView
            tv_my_newsbook_status = view.findViewById<View>(R.id.tv_my_newsbook_status) as TextView
            iv_my_newsbook_status = view.findViewById<View>(R.id.iv_my_newsbook_status) as ImageView
            // The profile-edit link is always hidden in this header.
            textView_Profile_Modify!!.setVisibility(View.GONE)
            // First reports the article as closed without saving scroll state, then shows a sort
            // menu; each choice posts a MyNewsBookSort and updates the label. The listener returns
            // true for every item, so every click counts as handled.
            linearLayout_Sort.setOnClickListener { view ->
                // 클릭되면 바텀싯이 사라지도록 업데이트
                updateNewsBackBtn(false, false)
                val popup: PopupMenu = PopupMenu(mContext, view)
                popup.setOnMenuItemClickListener { item ->
                    val id: Int = item.getItemId()
                    Log.d(TAG, "[jdoe] bottom onMenuItemClick : $id")
                    when (id) {
                        R.id.newset -> {
                            val newestSort: News_EventBus.MyNewsBookSort = News_EventBus.MyNewsBookSort()
                            newestSort.setSort("newest")
                            bus.post(newestSort)
                            textView_Sort.setText("최신순")
                            true
                        }
                        R.id.oldest -> {
                            val oldestSort: News_EventBus.MyNewsBookSort = News_EventBus.MyNewsBookSort()
                            oldestSort.setSort("oldest")
                            bus.post(oldestSort)
                            textView_Sort.setText("오래된순")
                            true
                        }
                        R.id.popular -> {
                            val popularSort: News_EventBus.MyNewsBookSort = News_EventBus.MyNewsBookSort()
                            popularSort.setSort("popular")
                            bus.post(popularSort)
                            textView_Sort.setText("인기순")
                            true
                        }
                    }
                    true
                }
                popup.inflate(R.menu.newsbook_myopen)
                popup.show()
            }

            //정렬 선택
            textView_Sort!!.setOnClickListener { view ->
                val itemArray = arrayOf("최신순", "인기순")
                // Dialog index 0 posts "newest" and index 1 posts "popularity", with the label
                // changed to match.
                val builder: AlertDialog.Builder = AlertDialog.Builder(mContext)
                builder.setItems(itemArray, DialogInterface.OnClickListener { dialogInterface, i ->
                    when (i) {
                        0 -> {
                            textView_Sort!!.setText("최신순")
                            val sort = News_EventBus.MyNewsBookSort()
                            sort.sort = "newest"//최신순
                            bus.post(sort)
                        }
                        1 -> {
                            textView_Sort!!.setText("인기순")
                            val sort = News_EventBus.MyNewsBookSort()
                            sort.sort = "popularity"//인기순
                            bus.post(sort)
                        }
                    }
                })
                builder.show()
            }
        }

        /**
         * The same two-choice dialog with the adapter and holder passed in explicitly; the
         * newsbook-status row in bindView uses it.
         */
        private fun showSortDialog(news_adapter: News_adapter ,holder: Mypage_Top_ViewHolder, view: View) {
            val itemArray = arrayOf("최신순", "인기순")
            val builder: AlertDialog.Builder = AlertDialog.Builder(news_adapter.mContext)
            builder.setItems(itemArray, DialogInterface.OnClickListener { dialogInterface, i ->
                when (i) {
                    0 -> {
                        holder.textView_Sort!!.setText("최신순")
                        val sort = News_EventBus.MyNewsBookSort()
                        sort.sort = "newest"//최신순
                        news_adapter.bus.post(sort)
                    }
                    1 -> {
                        holder.textView_Sort!!.setText("인기순")
                        val sort = News_EventBus.MyNewsBookSort()
                        sort.sort = "popularity"//인기순
                        news_adapter.bus.post(sort)
                    }
                }
            })
            builder.show()
        }

        /**
         * Later blocks override visibility set by earlier ones, so the order subscription, then
         * paid, then owner, then logged-out decides what finally shows.
         */
        fun bindView(position: Int) {
            val newsItem = news_data!![position]

            val data = newsItem.myPage_list_data
            val cafeName = data.cafeName


            //구독하기 리스너
            linearLayout_Sub_Pay.setOnClickListener { view ->
                if (TextUtils.isEmpty(SaveInfo.getUser_Id(mContext))) {
                    // Paying needs a login; the dialog offers the way to the login screen.
                    var builder = AlertDialog.Builder(mContext)
                    builder.setTitle("알림")
                    builder.setMessage(mContext.getResources().getString(R.string.loignmessage))
                    builder.setPositiveButton("로그인하러가기",  DialogInterface.OnClickListener { dialogInterface, i ->
                        goLogin()
                    })

                    builder.setNegativeButton("취소",  DialogInterface.OnClickListener { dialogInterface, i ->

                    })
                    builder.show()
                }else{

                    // The cafe owner cannot subscribe to their own cafe and only sees a message.
                    if(SaveInfo.getUser_Id(mContext) == newsItem.myPage_list_data.cafeID){
                        var builder = AlertDialog.Builder(mContext)

                        builder.setMessage(mContext.getString(R.string.self_sub_not_msg))
                        builder.show()
                    }else {
                        val newOrgan = CustomAlertDialogSubscribePay(mContext, cafeName)
                        newOrgan.show()
                    }
                }
            }


            if(SaveInfo.getUser_Nick(mContext)!= "" &&  SaveInfo.getUser_Nick(mContext)  == data.cafeName){
                textView_UserNick!!.text = SaveInfo.getUser_Nick(mContext)
            }else{
                textView_UserNick!!.text = data.cafeName
            }
            tv_follower_cnt!!.text = data.subscribeT
            tv_following_cnt!!.text = data.subscribeF
            // The article count shows in parentheses, for example 12 becomes "(12)".
            tv_scrap_cnt!!.text = "(" + data.cafeNewsCnt + ")"
            textView_Introduce!!.text  = data.introduction

            //구독관련 설정
            if(!TextUtils.isEmpty(data.subScription)){
                // Subscription state: the owner hides every subscribe control, "T" means
                // subscribed, "R" a pending request and anything else not subscribed. An empty
                // state leaves whatever the previous bind set.
                if(SaveInfo.getUser_Id(mContext) == data.cafeID){
                    //본인일때
                    linearLayout_Sub_add.visibility = View.GONE
                    linearLayout_Sub.visibility = View.GONE
                    ll_sub_request.visibility = View.GONE

                    ll_follower_finish.visibility  = View.GONE
                    ll_follower_not.visibility = View.GONE
                    ll_follower_request!!.visibility = View.GONE
                    ll_my_newsbook_status.visibility = View.GONE
                }else if(data.subScription == "T"){
                    //구독중
                    linearLayout_Sub_add.visibility = View.GONE
                    linearLayout_Sub.visibility = View.VISIBLE
                    ll_sub_request.visibility = View.GONE

                    ll_follower_finish.visibility = View.VISIBLE
                    ll_follower_not.visibility = View.GONE
                    ll_follower_request!!.visibility = View.GONE
                    ll_my_newsbook_status.visibility = View.GONE

                }else if(data.subScription == "R"){
                    //승인 요청중
                    linearLayout_Sub_add.visibility = View.GONE
                    linearLayout_Sub.visibility = View.GONE
                    ll_sub_request.visibility = View.VISIBLE
                    ll_follower_finish.visibility = View.GONE
                    ll_follower_not.visibility = View.GONE
                    ll_follower_request!!.visibility = View.VISIBLE
                    ll_my_newsbook_status.visibility = View.GONE
                }else{
                    //미구독중
                    linearLayout_Sub_add.visibility = View.VISIBLE
                    linearLayout_Sub.visibility = View.GONE
                    ll_sub_request.visibility = View.GONE
                    ll_follower_finish.visibility = View.GONE
                    ll_follower_not.visibility = View.VISIBLE
                    ll_follower_request!!.visibility = View.GONE
                    ll_my_newsbook_status.visibility = View.GONE
                }
            }

            //유료 구독서비스 설정

            if(!TextUtils.isEmpty(data.payGubun)){
                // Paid subscription applies only when payGubun is "T". Logged-in users see the pay
                // or paying controls by inAppPayed ("T" is paid), logged-out users see the pay
                // button, and an empty inAppPayed leaves them as they were.
                if(data.payGubun == "T") {
                    if(!TextUtils.isEmpty(SaveInfo.getUser_Id(mContext))){
                        if(!TextUtils.isEmpty(data.inAppPayed)) {
                            if (data.inAppPayed == "T") {
                                this.linearLayout_Sub_Pay.setVisibility(View.GONE)
                                this.linearLayout_Sub_Paying.setVisibility(View.VISIBLE)
                                this.linearLayout_Sub_Pay_Cancel.setVisibility(View.VISIBLE)
                            } else {
                                this.linearLayout_Sub_Pay.setVisibility(View.VISIBLE)
                                this.linearLayout_Sub_Paying.setVisibility(View.GONE)
                                this.linearLayout_Sub_Pay_Cancel.setVisibility(View.GONE)
                            }
                        }

                    }else{
                        this.linearLayout_Sub_Pay.setVisibility(View.VISIBLE)
                        this.linearLayout_Sub_Paying.setVisibility(View.GONE)
                        this.linearLayout_Sub_Pay_Cancel.setVisibility(View.GONE)
                    }
                }else{
                    this.linearLayout_Sub_Pay.setVisibility(View.GONE)
                    this.linearLayout_Sub_Paying.setVisibility(View.GONE)
                    this.linearLayout_Sub_Pay_Cancel.setVisibility(View.GONE)
                }
            }

            // The cafe owner never sees pay controls but gets the seller and newsbook-status
            // controls instead; privateWriter "T" shows the private icon and label, anything else
            // the public one.
            if(SaveInfo.getUser_Id(mContext) == data.cafeID){
                this.linearLayout_Sub_Pay.setVisibility(View.GONE)
                this.linearLayout_Sub_Paying.setVisibility(View.GONE)
                this.linearLayout_Sub_Pay_Cancel.setVisibility(View.GONE)

                //본인이면 뉴스북 상태 설정 할 수 있도록
                this.linearLayout_sub_pay_seller.setVisibility(View.VISIBLE)
                this.ll_my_newsbook_status.visibility = View.VISIBLE

                if(data.privateWriter == "T"){
                    iv_my_newsbook_status.setImageDrawable( ContextCompat.getDrawable(mContext, R.drawable.ic_private_my_newsbook))
                    tv_my_newsbook_status.text = "비공개"
                }else{
                    iv_my_newsbook_status.setImageDrawable( ContextCompat.getDrawable(mContext, R.drawable.ic_public_my_newsbook))
                    tv_my_newsbook_status.text = "공개"
                }


                //판매자 필진 관련 안내문구 설정
                if(data.writerGubun != null){
                    // writerGubun "1" enables the seller button, "2" and "3" disable it and change
                    // the label, and other values leave the previous label and state.
                    when(data.writerGubun){
                        "1" -> {
                            this.linearLayout_sub_pay_seller.isEnabled = true
                            tv_sub_pay_seller.text = "유료필진 등록하기"
                            tv_sub_pay_seller.setTextColor(mContext.getResources().getColor(R.color.News_DarkBlue))
                        }
                        "2" -> {
                            this.linearLayout_sub_pay_seller.isEnabled = false
                            tv_sub_pay_seller.text = "유료필진 심사중"
                            tv_sub_pay_seller.setTextColor(mContext.getResources().getColor(R.color.white))
                        }
                        "3" -> {
                            this.linearLayout_sub_pay_seller.isEnabled = false
                            tv_sub_pay_seller.text = "유료필진 등록완료"
                            tv_sub_pay_seller.setTextColor(mContext.getResources().getColor(R.color.white))
                        }
                    }
                }
            }else{
                this.linearLayout_sub_pay_seller.setVisibility(View.GONE)
            }


            // Logged-out users always see the not-subscribed state, whatever the subscription
            // branch above set.
            if(TextUtils.isEmpty(SaveInfo.getUser_Id(mContext))) {
                linearLayout_Sub_add.visibility = View.VISIBLE
                linearLayout_Sub.visibility = View.GONE
                ll_sub_request.visibility = View.GONE
                ll_follower_not.visibility = View.VISIBLE
                ll_follower_finish.visibility = View.GONE
                ll_follower_request!!.visibility = View.GONE
            }

            this.linearLayout_Sub_Pay_Cancel.setVisibility(View.GONE)

            // The status row opens the same sort dialog as the sort label.
            ll_my_newsbook_status.setOnClickListener { view -> showSortDialog(this@News_adapter ,this,view) }

            //유료구독 구매해지버튼
            this.linearLayout_Sub_Pay_Cancel.setOnClickListener {
                // Cancellation and seller registration go to the hosting screen through listener;
                // a null listener ignores the tap.
                view -> this@News_adapter.listener?.paySubcriptionCancel(data.cafeName,data.cafeID)
            }

            //유료필진 등록하기 버튼
            this.linearLayout_sub_pay_seller.setOnClickListener{
                    view ->this@News_adapter.listener?.paySubcriptionSeller()
            }

            //구독버튼
            var listener  = View.OnClickListener {
                // One handler serves all three follow states. The host's subscribe() gets a
                // callback that, on OK, posts a SubStatus with the cafe name on the bus.
                view ->
                val subscribe_btnListener = object : SubscribeCancel {
                    override fun OK(cafeName: String) {
                        val sub_add: SubStatus = SubStatus()
                        sub_add.cafeName = cafeName
                        bus.post(sub_add)
                    }
                }
                this@News_adapter.listener?.subscribe(newsItem.myPage_list_data.cafeName,true,subscribe_btnListener)
            }

            ll_follower_finish.setOnClickListener(listener)
            ll_follower_request!!.setOnClickListener(listener)
            ll_follower_not.setOnClickListener(listener)


            //다른 사람 프로필 정보 창
            val imagePath = if (SaveInfo.getUser_Img(mContext) == data.imagepath) SaveInfo.getUser_Img(mContext) else data.imagepath
            // Both listener methods return false, so Glide still applies its own failure and
            // success handling and the placeholder shows until the image arrives.
            Glide.with(mContext)
                .load(imagePath)
                .placeholder(R.drawable.my_profile_noimg_s)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        return false
                    }

                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        return false
                    }
                })
                .into(circleImagView_UserPic)


            if(SaveInfo.getUser_Id(mContext) == data.cafeID){//본인카페일때만 설정창
                circleImagView_UserPic.setOnClickListener { view -> this@News_adapter.listener?.settingProfile()  }//카페설정창
                ll_follower.setOnClickListener{ view -> this@News_adapter.listener?.followerInfo("1")  }
                ll_following.setOnClickListener{ view -> this@News_adapter.listener?.followerInfo("2") }
            }else{
                circleImagView_Setting!!.visibility = View.GONE
            }
        }

        // 구독 상태가 "F"이면 구독(T), 아니면 구독 취소(F)를 서버에 요청한다.
        fun Server_NewsCafe_NewsCafe(ObjectItem: MyPage_List_data, position: Int) {
            try {
                val user_Id = SaveInfo.getUser_Id(mContext)
                // Example: subScription "F" sends action "T"; "T", "R" or null send "F".
                val action = if (ObjectItem.subScription == "F") "T" else "F"
                Log.d(TAG, "구독하기 로그4 UserId= " + user_Id)
                Log.d(TAG, "구독하기 로그4 ObjectItem.getCafeID= " + ObjectItem.cafeID)
                Log.d(TAG, "구독하기 로그4 Action= " + action)
                Log.d(TAG, "구독하기 로그4 ObjectItem.getCafeSeq()= " + ObjectItem.cafeSeq)
                PassTong_RestfulAdapter.getInstance()
                    .getNewsCafe_Add_Del(
                        user_Id,
                        ObjectItem.cafeID,
                        action,
                        "" + ObjectItem.cafeSeq,
                        SaveInfo.getUser_Nick(mContext)
                    )!!
                    .enqueue(object : Callback<NewsCafe_Result_data?> {
                        override fun onResponse(call: Call<NewsCafe_Result_data?>, response: Response<NewsCafe_Result_data?>) {
                            if (response.isSuccessful) {
                                // Only this header row is redrawn on success; the callback does
                                // not change myPage_list_data, so the new state has to come from
                                // whoever updates that data.
                                notifyItemChanged(position)
                            }
                        }

                        override fun onFailure(call: Call<NewsCafe_Result_data?>, t: Throwable) {
                            Timber.e(t.message)
                        }
                    })
            } catch (e: Exception) {
                e.message
            }
        }
    }

    /**
     * Builds the edit page URL on the test or live base chosen by Configs, with the user id and
     * article seq, and starts SingleWebviewActivity for a result with
     * MyPageActivity.NEWS_WRITE_ACTION. mContext must be an Activity or the cast throws.
     */
    private fun moveWriteWeb(seq: Int) {
        val targetUri = Uri.parse(if (Configs(mContext).GetIsTestServer()) Urls.MY_NEWS_BOOK_WRITE_DEV_URL else Urls.MY_NEWS_BOOK_WRITE_URL)
            .buildUpon()
            .appendQueryParameter("pagetype","2")
            .appendQueryParameter("userid", SaveInfo.getUser_Id(mContext))
            .appendQueryParameter("os", "Android")
            .appendQueryParameter("Action", "0")
            .appendQueryParameter("seq", "" + seq)
            .build()
        val targetUrl = targetUri.toString()

        val intent = Intent(mContext, SingleWebviewActivity::class.java)
        intent.putExtra("targetUrl", targetUrl)
        intent.putExtra("isNoTitle", true)
        intent.putExtra("type", "newpost")
        (mContext as Activity).startActivityForResult(  intent, MyPageActivity.NEWS_WRITE_ACTION )
    }

    private fun startSchemeIntent(url: String): Boolean {
        val intent: Intent
        try {
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
        } catch (e: URISyntaxException) {
            return false
        }
        // Adding BROWSABLE and clearing component and selector means the intent can only resolve
        // to activities that accept browsable intents, never to a component the page names
        // directly.
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.component = null
        intent.selector = null
        try {
            mContext.startActivity(intent)
            return true
        } catch (e: ActivityNotFoundException) {
            // When the target app is missing but the intent names a package, the store's details
            // page for that package opens instead; without a package the method returns false.
            val packageName: String? = intent.getPackage()
            if (!packageName.isNullOrBlank()) {
                try {
                    mContext.startActivity(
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
        }
        return false
    }

    /**
     * The size is read before clearing so the removal range covers every old row. setdata can make
     * news_data the same list object, in which case clearing the saved list empties the displayed
     * one too.
     */
    fun clear() {
        val items: Int = news_data_saved?.size ?: 0
        news_data_saved?.clear()
        notifyItemRangeRemoved(0, items)
    }

    /**
     * 2 dp in pixels, rounded; for example density 2.75 gives 5.5, rounded to 6.
     */
    internal var space = Math.round(2 * mContext.resources.displayMetrics.density)

    /**
     * Reading this property clears the displayed list and redraws; the value itself is Unit.
     */
    val List: Unit
        get() {
            news_data!!.clear()
            this.notifyDataSetChanged()
        }

    /**
     * Unlike getItemCount, this throws when news_data is null instead of returning 0.
     */
    fun itemCount(): Int {
        return news_data!!.size
    }

    //제일 위에 있는 카드................................
    inner class Newsbook_Top_ViewHolder1(view: View) : RecyclerView.ViewHolder(view) {

        var circleImagView_UserPic: CircleImageView? = null
        var view_Line: View?

        var worm_dots_indicator: SpringDotsIndicator
        var rl_total_top: RelativeLayout
        var ll_newsbook_top: LinearLayout
        var ll_total_dots: LinearLayout
        var progressbar: ProgressBar?
        var pager: CustomViewPager?
        var youTubePlayerView: YouTubePlayerView? = null
        var firstplay = true
        var ll_top_total: LinearLayout?
        var ll_top_total_height = 0
        var slideUp: Animation? = null
        var animSlideDown: Animation? = null
        var animSlideUp: Animation? = null
        var animSlideDownIn: Animation? = null
        var animSlideUpIn: Animation? = null
        var animSlideRTL: Animation? = null
        var animSlideLTR: Animation? = null
        var anim: TranslateAnimation? = null

        /**
         * Created once in init with no data; bindView builds and installs a fresh adapter for
         * every bind instead.
         */
        private val pagerAdapter: CustomAdapter_Newsbook_TOP_Pager_ViewHolder

        init {
            ll_top_total = view.findViewById<View>(R.id.ll_top_total) as LinearLayout
            ll_newsbook_top = view.findViewById<View>(R.id.ll_newsbook_top) as LinearLayout
            ll_total_dots = view.findViewById<View>(R.id.ll_total_dots) as LinearLayout
            view_Line = view.findViewById<View>(R.id.view_Line) as View
            rl_total_top = view.findViewById<View>(R.id.rl_total_top) as RelativeLayout
            progressbar = view.findViewById<View>(R.id.progressbar) as? ProgressBar
            pager = view.findViewById<View>(R.id.viewpager) as CustomViewPager
            worm_dots_indicator = view.findViewById<View>(R.id.worm_dots_indicator) as SpringDotsIndicator
            pagerAdapter = CustomAdapter_Newsbook_TOP_Pager_ViewHolder(null, 0)
        }

        /**
         * Fills the media area of the first top card: a photo pager when the category is not "영상"
         * and murl is empty, otherwise a video pager. Each bind clears the old pager's listeners
         * and views first so pages from the previous article do not linger.
         */
        fun bindView(position: Int) {
            try {
                // MyApplication.isShwowVideaArea is a global switch: once any bind sees a row
                // without isShowTopPicVideo it turns false, and later binds collapse this area
                // until a card listener sets it true again.
                if (!MyApplication.isShwowVideaArea) {
                    // Collapsed this way, the area takes no space when hidden.
                    visibleable_View(rl_total_top, View.GONE)
                    return
                }
                val cate_Data = news_data!![position].newsbookTop

                if (news_data!![position].isShowTopPicVideo) {
                    visibleable_View(rl_total_top, View.VISIBLE)
                } else {
                    visibleable_View(rl_total_top, View.GONE)
                    MyApplication.isShwowVideaArea = false
                }

                if (MyApplication.isShowNewsbookShare) {//뉴스북 공유 버튼을 보게 한다.
                    ll_newsbook_top.visibility = View.VISIBLE
                } else {
                    ll_newsbook_top.visibility = View.GONE
                }

                // Nulling the shared height array makes the new adapter allocate one sized for its
                // own pages.
                imageHeight = null
                // 영상 카테고리가 아니고 영상 URL이 없으면 사진 페이저, 그 외에는 영상 페이저를 쓴다.
                if (cate_Name != "영상" && (cate_Data.murl == null || cate_Data.murl == "")) {
                    if (pager != null) {
                        pager!!.clearOnPageChangeListeners()
                        pager!!.removeAllViews()
                    }

                    // Sizes the card from the first image before the pager creates any page.
                    screen_first_picture(cate_Data)
                    val photoPagerAdapter = CustomAdapter_Newsbook_TOP_Pager_ViewHolder(
                        cate_Data,
                        position
                    )
                    pager!!.adapter = photoPagerAdapter
                    // imageListCnt starts at 1, and the dots appear only when it is above 1.
                    if (photoPagerAdapter.imageListCnt > 1) {
                        worm_dots_indicator.setViewPager(pager)
                        worm_dots_indicator.visibility = View.VISIBLE
                    } else {
                        worm_dots_indicator.visibility = View.GONE
                    }

                    pager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {
                        }

                        override fun onPageSelected(position: Int) {}

                        override fun onPageScrollStateChanged(state: Int) {}
                    })
                } else {
                    val context = mContext

                    val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )

                    // The video area has a fixed height of 230 dp, for example 690 px at density
                    // 3.
                    params.height = Math.round(context.resources.displayMetrics.density * 230)    // 230dp
                    rl_total_top.layoutParams = params

                    // Pauses players from the previous bind before the new video page can start
                    // another one.
                    if (customPlayerUIController != null) {
                        customPlayerUIController!!.pause()
                    }

                    try {
                        if (mediaplayer != null) {
                            mediaplayer!!.pause()
                        }
                    } catch (e: Exception) {
                    }

                    if (pager != null) {
                        pager!!.clearOnPageChangeListeners()
                        pager!!.removeAllViews()
                    }

                    val videoPagerAdapter =
                        CustomAdapter_Newsbook_TOP_Pager_Video_ViewHolder(
                            cate_Data,
                            position
                        )
                    pager!!.adapter = videoPagerAdapter

                    if (videoPagerAdapter.imageListCnt > 0) {
                        worm_dots_indicator.setViewPager(pager)
                        worm_dots_indicator.visibility = View.GONE
                    } else {
                        worm_dots_indicator.visibility = View.INVISIBLE
                    }

                    pager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {
                        }

                        override fun onPageSelected(position: Int) {}

                        override fun onPageScrollStateChanged(state: Int) {}
                    })
                }

                ll_top_total!!.visibility = View.VISIBLE
            } catch (e: Exception) {
                Timber.e(e.message)
            }
        }

        /**
         * Sets the card height from the first image: 230 dp for landscape or square, 230 dp plus
         * two thirds for portrait. Example at density 2: 460 px, or 460 + 306 = 766 px when the
         * height exceeds the width. Missing sizes leave both at 0, which counts as landscape.
         */
        fun screen_first_picture(news_data_local: News_data) {
            val defaultHeight = 230
            val density = mContext.resources.displayMetrics.density
            val pix_default_Height = Math.round(defaultHeight * density)
            var height = 0
            var width = 0
            try {
                if (news_data_local.getNewsTongImageList() != null) {
                    // Uses the first entry of the image list when the list exists; an empty list
                    // throws into the catch and keeps 0 by 0.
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
                pix_Height = pix_default_Height + pix_default_Height * 2 / 3
            }
            val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT)
            params.height = pix_Height
            rl_total_top!!.layoutParams = params
        }

        /**
         * Plays path in the shared VideoView. The progress bar shows until the first prepared or
         * info callback, and the media controller is replaced by a new CustomVideoUIController
         * stored in mc so the scroll listener can hide it.
         */
        fun playfunction(path: String?) {
            if (progressbar != null) progressbar!!.visibility = View.VISIBLE
            mVideoView!!.setVideoPath(path)
            mVideoView!!.setMediaController(null)
            mVideoView!!.requestFocus()
            mc = CustomVideoUIController(mContext)
            mVideoView!!.setMediaController(mc)
            mVideoView!!.setOnPreparedListener { mediaPlayer ->
                if (progressbar != null) progressbar!!.visibility = View.GONE
                Log.e("VideoPlayer", "[devon] mediaPlayer.getVideoHeight()=[" + mediaPlayer.videoHeight + "]")
                Log.e("VideoPlayer", "[devon] mediaPlayer.getVideoWidth()=[" + mediaPlayer.videoWidth + "]")
                Log.e("VideoPlayer", "[devon] mediaPlayer.getDuration()=[" + mediaPlayer.duration + "]")
                // Kept in the adapter so pause() and later binds can stop this player.
                mediaplayer = mediaPlayer
                mVideoView!!.start()
                // Starting this video pauses a YouTube player that may still be running on another
                // page.
                if (customPlayerUIController != null) customPlayerUIController!!.pause()
            }
            mVideoView!!.setOnCompletionListener {
                Log.e("VideoPlayer", "[devon] mVideoView onCompletion()")
            }
            mVideoView!!.setOnInfoListener { mediaPlayer, i, i1 ->
                if (progressbar != null) progressbar!!.visibility = View.GONE
                // Returning false tells VideoView the info event was not consumed, so its default
                // handling still runs.
                false
            }
        }

        /**
         * View.VISIBLE restores the height; any other value collapses the view to zero height with
         * a 1 px top margin and hides the dots.
         */
        fun visibleable_View(view: View, visiable: Int) {
            if (visiable == View.VISIBLE) {
                // The height comes from measuring a fresh copy of the matching top layout, video
                // or photo by category, so a restored card gets the layout's own height.
                if (cate_Name == "영상") {
                    var params: LinearLayout.LayoutParams
                    val template: View = View.inflate(mContext, R.layout.cell_newsbook_top_video_1, null)
                    template.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    params = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT)
                    params.topMargin = 0
                    params.leftMargin = 0
                    params.rightMargin = 0
                    params.bottomMargin = 0
                    params.height = template.measuredHeight
                    view.layoutParams = params
                } else {
                    var params: LinearLayout.LayoutParams
                    val template: View = View.inflate(mContext, R.layout.cell_newsbook_top_photo_1, null)
                    template.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    params = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT)
                    params.topMargin = 0
                    params.leftMargin = 0
                    params.rightMargin = 0
                    params.bottomMargin = 0
                    params.height = template.measuredHeight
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
         * Fetches the full image list for article ntSeq and appends it to the image list of the
         * row this holder is bound to. imagelistFinish is false while the request runs and true
         * afterwards, whether it succeeds, returns nothing or fails.
         */
        fun Start_Get_ImageList(ntSeq: Int) {
            try {
                imagelistFinish = false
                Log.d(TAG, "[devon] Start_Get_ImageList() called, Seq=>" + ntSeq)
                val callBack = PassTong_RestfulAdapter.getInstance().getetNewsTongImageList(java.lang.String.valueOf(ntSeq))
                callBack!!.enqueue(object : Callback<ArrayList<News_data.NewsTongImageList?>?> {
                    override fun onResponse(call: Call<ArrayList<News_data.NewsTongImageList?>?>?, response: Response<ArrayList<News_data.NewsTongImageList?>?>) {
                        val res: List<News_data.NewsTongImageList?>? = response.body()
                        try {
                            var Num_of = 0
                            // Counts the entries of the response; a null body throws here, so
                            // nothing is appended, but the finally block still refreshes.
                            for (i in res!!.indices) {
                                Num_of++
                            }
                            for (i in 0 until Num_of) {
                                // adapterPosition is read when the response arrives, so the images
                                // go to the row the holder shows at that time. A row whose image
                                // list is null throws and stops the append.
                                news_data!![adapterPosition].getNewsTongImageList()!!.add(res[i])
                            }
                        } catch (e: Exception) {
                            Log.e(TAG + "_onRespond", "Exception getMessage : " + e.message)
                        } finally {
                            // The whole list is refreshed because the holder may now show a
                            // different position.
                            notifyDataSetChanged()
                            imagelistFinish = true
                        }
                    }

                    override fun onFailure(call: Call<ArrayList<News_data.NewsTongImageList?>?>?, t: Throwable) {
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

        /**
         * Single-page photo adapter: getCount is always 1. Page heights go into the shared
         * imageHeight array, which is allocated with one slot when null, so only page 0 can be
         * stored.
         */
        inner class CustomAdapter_Newsbook_Pager_ViewHolder(news_data_local: News_data?, position: Int) : PagerAdapter() {
            var news_data_local: News_data?
            var listPosition = 0
            var imageView_News: ImageView? = null
            var imageView_News_text: TextView? = null
            var textView_news_alt: TextView? = null
            var rl_total_top_photo: LinearLayout? = null

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                Log.e(TAG, "[devon] CustomAdapter_Newsbook_Pager_ViewHolder instantiateItem() position => " + position)
                if (imageHeight == null) {
                    imageHeight = IntArray(1)
                }
                val mItemView: View = View.inflate(mContext, R.layout.cell_newsbook_pager_photo, null)
                rl_total_top_photo = mItemView.findViewById<View>(R.id.rl_total_top_photo) as LinearLayout
                imageView_News = mItemView.findViewById<View>(R.id.imageView_News) as ImageView
                imageView_News_text = mItemView.findViewById<View>(R.id.imageView_News_text) as TextView
                textView_news_alt = mItemView.findViewById<View>(R.id.textView_news_alt) as TextView
                val defaultHeight = 230
                val density = mContext.resources.displayMetrics.density
                val pix_default_Height = Math.round(defaultHeight * density)
                textView_news_alt!!.text = ""
                var imageUrl = ""
                var imageHeight = 0
                var imageWidth = 0
                try {
                    // Takes the image list entry for this page when the list exists, otherwise the
                    // article's own image fields. A failure while reading sizes zeroes only the
                    // width; a failure before that empties the URL and both sizes.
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
                // Portrait images get 230 dp plus two thirds and FIT_CENTER so the whole picture
                // shows; others get 230 dp and CENTER_CROP. Example at density 3: 690 px, or 690 +
                // 460 = 1150 px for portrait.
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
                    // With no image URL the title is drawn as text in its place; vodtype "1" or
                    // "2" then clears that text.
                    if (imageUrl == "") imageView_News_text!!.text = New_Utils.News_Content_newsbook(mContext, title, "", true)
                    if (news_data_local!!.getVodtype() == "1") {
                        imageView_News_text!!.text = New_Utils.News_Content_newsbook(mContext, "", "", true)
                    } else if (news_data_local!!.getVodtype() == "2") {
                        imageView_News_text!!.text = New_Utils.News_Content_newsbook(mContext, "", "", true)
                    }
                    // With no URL Glide loads an empty model, which clears any image left from a
                    // recycled page, and the height falls back to the default.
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
                // The "row-page" tag is the format pager_onClickListener splits.
                mItemView.tag = "$listPosition-$position"
                container.addView(mItemView)
                return mItemView
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(`object` as View)
            }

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
                // This notifyDataSetChanged is the PagerAdapter's own, called once the fields are
                // set.
                notifyDataSetChanged()
            }
        }

        /**
         * Photo pager for the first top card. Each page is inflated fresh, tapping a page opens
         * ImageSwapeActivity under the category rules below, and pages write their heights into
         * the shared imageHeight array.
         */
        inner class CustomAdapter_Newsbook_TOP_Pager_ViewHolder(var news_data_local: News_data?, var listPosition: Int) : PagerAdapter() {

            var rl_total_top_photo: LinearLayout? = null
            var imageView_News_text: TextView? = null
            var textView_news_alt: TextView? = null
            var imageView_News: ImageView? = null

            var imageListCnt = 1

            override fun getCount(): Int {

                return imageListCnt
            }

            override fun isViewFromObject(v: View, obj: Any): Boolean {
                return v === obj
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(`object` as View)
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {

                // Allocated with imageListCnt slots when null, so a page position must stay below
                // the size the array was created with.
                if (imageHeight == null) {
                    imageHeight = IntArray(imageListCnt)
                }

                val itemView = View.inflate(mContext, R.layout.cell_newsbook_pager_photo, null)
                rl_total_top_photo = itemView.findViewById(R.id.rl_total_top_photo) as LinearLayout
                rl_total_top_photo!!.setOnClickListener {
                    // On the "뉴스북" screen pages do nothing on tap. Elsewhere, articles of type 0
                    // react only in "AI뉴스" and "포토".
                    if (cate_Name != "뉴스북") {
                        if (news_data_local!!.type == 0 && cate_Name != "AI뉴스" && cate_Name != "포토") {
                            return@setOnClickListener


                        }

                        // Page 0 records the article's title and first image. Other pages send
                        // whatever the last page-0 tap stored, which can belong to an earlier
                        // article if page 0 of this one was never tapped.
                        if (position == 0) {
                            relatedTitle = news_data_local!!.title

                            relatedImage = if (news_data_local!!.newsTongImageList != null && news_data_local!!.newsTongImageList!!.size > 0) news_data_local!!.newsTongImageList!![0].imageUrl else ""
                        }


                        // Without a related image the tap does nothing.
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
                            // num is 1 when seq in decimal starts with the digit 1, otherwise 0;
                            // for example 1523 gives 1 and 2310 gives 0.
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
                // widthPixels holds 230 dp in pixels and is the default page height below.
                val widthPixels = Math.round(230 * mContext.resources.displayMetrics.density)

                var title = news_data_local!!.title
                textView_news_alt!!.text = ""
                news_data!![2].isShowDescription


                var imageUrl = ""
                var imageHeight = 0
                var imageWidth = 0

                // Pages at or past imageListCnt keep an empty URL and zero sizes, so they show the
                // title as text.
                if (position < imageListCnt) {
                    try {
                        if (news_data_local!!.newsTongImageList != null) {
                            imageUrl = news_data_local!!.newsTongImageList!![position].imageUrl
                            title = news_data_local!!.newsTongImageList!![position].title
                            imageHeight = news_data_local!!.newsTongImageList!![position].imageHeight
                            imageWidth = news_data_local!!.newsTongImageList!![position].imageWidth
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

                // Same portrait rule as screen_first_picture: 230 dp plus two thirds with
                // FIT_CENTER, otherwise 230 dp with CENTER_CROP.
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


                    // A URL loads through Glide; without one the article title is drawn as text
                    // where the image would be.
                    if (imageUrl.length > 0)

                        Glide.with(mContext)
                                .setDefaultRequestOptions(options)
                                .load(imageUrl)
                                .into(imageView_News!!)
                    else
                        imageView_News_text!!.text = New_Utils.News_Content_newsbook(mContext, title, "", true)


                } catch (e: Exception) {

                    Timber.d(e)
                    // On any failure the default background shows at low opacity, alpha 40 out of
                    // 255.
                    rl_total_top_photo!!.setBackgroundResource(R.drawable.default_2)
                    rl_total_top_photo!!.background.alpha = 40

                }

                // Tag in the "row-page" form that pager_onClickListener parses.
                itemView.tag = listPosition.toString() + "-" + position
                container.addView(itemView)
                return itemView
            }
        }

        // Header -> Slider or Video.
        inner class CustomAdapter_Newsbook_TOP_Pager_Video_ViewHolder(var news_data_local: News_data?, var listPosition: Int) : PagerAdapter() {
            var rl_total_top_photo: LinearLayout? = null
            var imageView_News_text: TextView? = null
            var textView_news_alt: TextView? = null
            var imageView_News: ImageView? = null
            /**
             * 260 dp in pixels, recomputed on each instantiateItem; it is the base height for the
             * video and for its image pages.
             */
            var minHeight: Int = 0

            /**
             * Page 0 is the video, and image pages would start at 1 and read image index page − 1;
             * with the count at 1 only the video page exists.
             */
            var imageListCnt = 1

            override fun getCount(): Int {

                return imageListCnt
            }

            override fun isViewFromObject(v: View, obj: Any): Boolean {
                return v === obj
            }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                container.removeView(item as View?)
            }

            private inner class WebViewVideoClass : WebViewClient() {

                /**
                 * Every navigation loads inside the same WebView and true is returned, so links in
                 * the player page never leave it.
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
                    // One extra slot because the array is indexed by page, and page 0 is the
                    // video.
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


                minHeight = Math.round(260 * mContext.resources.displayMetrics.density)


                // Page 0 is the player; which one depends on murl.
                if (index == 0) {

                    imageHeight!![index] = minHeight
                    textView_news_alt!!.text = ""

                    // An empty murl tells the user there is no video and collapses the whole media
                    // area.
                    if (news_data_local!!.murl == "") {
                        Toast.makeText(mContext, "재생할 영상이 존재하지 않습니다.", Toast.LENGTH_SHORT).show()
                        youTubePlayerView!!.visibility = View.GONE
                        mVideoView!!.visibility = View.GONE
                        mVideoWebView!!.visibility = View.GONE
                        imageView_News!!.visibility = View.GONE
                        imageView_News_text!!.visibility = View.GONE
                        visibleable_View(rl_total_top, View.GONE)

                    } else if (news_data_local!!.murl.contains("https://www.youtube.com/embed/")) {

                        // YouTube embed: any existing controllers are paused before a new player
                        // is set up.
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
                        // vodtype "2" gets the NewsRhythm control layout and other values the
                        // custom one; onReady repeats the check to create the matching controller.
                        if (news_data_local!!.vodtype != null && news_data_local!!.vodtype == "2") {
                            playerUi = youTubePlayerView!!.inflateCustomPlayerUi(R.layout.newsrhythm_player_ui)
                        } else {
                            playerUi = youTubePlayerView!!.inflateCustomPlayerUi(R.layout.custom_player_ui)
                        }

                        // A controller needs a ready player, so it is created in onReady and
                        // replaces any previous controller in the adapter fields.
                        val abstractYouTubePlayerListener = object : AbstractYouTubePlayerListener() {
                            override fun onReady(youTubePlayer: YouTubePlayer) {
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
                        // controls(0) turns off YouTube's own controls, so only the inflated
                        // custom UI drives playback.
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

                        // The Naver TV embed plays in a JavaScript-enabled WebView, and
                        // WebViewVideoClass keeps its navigations inside it.
                        mVideoWebView!!.settings.javaScriptEnabled = true
                        mVideoWebView!!.loadUrl(news_data_local!!.murl)
                        mVideoWebView!!.webChromeClient = WebChromeClient()
                        mVideoWebView!!.webViewClient = WebViewVideoClass()
                        if (progressbar != null)
                            progressbar!!.visibility = View.GONE


                    } else {
                        // Any other URL is treated as a direct media source for VideoView.
                        if (customPlayerUIController != null) {
                            customPlayerUIController!!.pause()
                        }

                        youTubePlayerView!!.visibility = View.GONE
                        mVideoView!!.visibility = View.VISIBLE
                        mVideoWebView!!.visibility = View.GONE
                        imageView_News!!.visibility = View.GONE
                        imageView_News_text!!.visibility = View.GONE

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


                    // index − 1 maps page 1 to image 0. A failing read keeps the defaults and is
                    // logged through Timber.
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

                    // Portrait pages get 260 dp plus two thirds with FIT_CENTER and others 260 dp
                    // with CENTER_CROP; for example at density 2, 520 px or 520 + 346 = 866 px.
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
                        layoutParams.height = imageHeight!![index]

                        rl_total_top_photo!!.layoutParams = layoutParams


                        if (url_iamge.length > 0) {
                            Glide.with(mContext).setDefaultRequestOptions(requestOptions).load(url_iamge).into(imageView_News!!)
                        } else {
                            imageView_News_text!!.text = New_Utils.News_Content_newsbook(mContext, news_title, "", true)
                        }

                    } catch (e: Exception) {
                        Timber.d(e)
                        rl_total_top_photo!!.setBackgroundResource(R.drawable.default_2)
                        rl_total_top_photo!!.background.alpha = 40
                    }

                }
                // Same "row-page" tag format as the photo pages.
                view.setTag("$listPosition-$position")
                // collection@ is a label on the expression and does not change what addView does.
                collection@ container.addView(view)
                return view
            }


        }//CustomAdapter_Newsbook_TOP_Pager_Video_ViewHolder

        /**
         * MediaController subclass for the VideoView player. The one-argument constructor, the one
         * playfunction uses, also creates the adapter's delayHandler.
         */
        inner class CustomVideoUIController : MediaController {

            var _context: Context

            constructor(context: Context, useFastForward: Boolean) : super(context, useFastForward) {
                _context = context
            }

            constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
                _context = context
            }

            constructor(context: Context) : super(context) {
                _context = context
                delayHandler = Handler()
            }

            constructor(context: Context, mVideoView: View) : super(context) {
                _context = context
            }

            /**
             * Reaches into the MediaController's own child views by index: the first child must be
             * a LinearLayout whose children 1 and 2 are LinearLayouts too, or the casts throw.
             * Child 1 is hidden and the background becomes semi-transparent black.
             */
            override fun setAnchorView(view: View) {
                super.setAnchorView(view)

                val frameLayout: LinearLayout = this.getChildAt(0) as LinearLayout // 바탕
                val frameVideoLayout = frameLayout.getChildAt(1) as LinearLayout // 동영상 레이아웃
                val frameLinearLayout = frameLayout.getChildAt(2) as LinearLayout

                /// 동영상 기본 재생화면 보이기 안하기/////////////////
                frameVideoLayout.visibility = View.GONE

                /// 동영상 전체 알파값 주기/////////
                frameLayout.setBackgroundColor(0x8C000000.toInt())

            }
        }
    } // Newsbook_Top_ViewHolder1

    //..................다수의 뉴스와 영상등 미디어 카드...............
    /* picture 용 ViewHolder */
    inner class Newsbook_Top_ViewHolder2(view: View) : RecyclerView.ViewHolder(view) {
        var ll_video_total: LinearLayout? = null
        var ll_video_inner: LinearLayout? = null
        var circleImagView_UserPic: CircleImageView? = null
        var imageView_Bar: ImageView? = null
        var view_Line: View? = null
        var linearLayout_Cell: LinearLayout? = null
        var imageView_Count_Plus: ImageView? = null
        var textView_news_bottom: TextView? = null
        var textView_news_reply: TextView? = null
        var textView_news_Time: TextView? = null
        var ll_ttcoin: LinearLayout? = null
        var tv_ttcoincnt: TextView? = null
        var tv_followers: TextView? = null
        var ll_followers: LinearLayout? = null
        var tv_cost: TextView? = null
        var iv_info_scrap: ImageView? = null
        var iv_info_share: ImageView? = null
        var iv_info_menu: ImageView? = null
        var anim: TranslateAnimation? = null
        var slideUp: Animation
        var animSlideDown: Animation
        var animSlideUp: Animation
        var animSlideDownIn: Animation
        var animSlideUpIn: Animation
        var animSlideRTL: Animation
        var animSlideLTR: Animation
        var ll_nft_ttcoin: LinearLayout? = null
        var tv_nft_ttcoincnt: TextView? = null
        internal var ll_top_total : LinearLayout
        internal var textView_news_Writer_name: TextView
        internal var textView_news_Title: TextView
        internal var imageView_user_profile: ImageView
        internal var imageView_showOneId: ImageView
        internal var imageView_showpopupmenu: ImageView

        init {

            ll_top_total = view.findViewById<View>(R.id.ll_top_total) as LinearLayout
            view_Line = view.findViewById<View>(R.id.view_Line) as View
            linearLayout_Cell = view.findViewById<View>(R.id.linearLayout_Cell) as LinearLayout
            ll_video_total = view.findViewById<View>(R.id.ll_video_total) as? LinearLayout
            ll_video_inner = view.findViewById<View>(R.id.ll_video_inner) as? LinearLayout


            imageView_Bar = view.findViewById<View>(R.id.imageView_Bar) as ImageView
            imageView_Count_Plus = view.findViewById<View>(R.id.imageView_Count_Plus) as ImageView
            textView_news_Title = view.findViewById<View>(R.id.textView_news_Title) as TextView
            circleImagView_UserPic = view.findViewById<View>(R.id.circleImagView_UserPic) as CircleImageView
            textView_news_bottom = view.findViewById<View>(R.id.textView_news_bottom) as TextView
            textView_news_reply = view.findViewById<View>(R.id.textView_news_reply) as TextView
            textView_news_Time = view.findViewById<View>(R.id.textView_news_Time) as TextView

            ll_ttcoin = view.findViewById<View>(R.id.ll_ttcoin) as LinearLayout
            tv_ttcoincnt = view.findViewById<View>(R.id.tv_ttcoincnt) as TextView
            tv_followers = view.findViewById<View>(R.id.tv_followers) as TextView
            ll_followers = view.findViewById<View>(R.id.ll_followers) as LinearLayout
            tv_cost = view.findViewById<View>(R.id.tv_cost) as TextView
            iv_info_scrap = view.findViewById<View>(R.id.iv_info_scrap) as ImageView
            iv_info_share = view.findViewById<View>(R.id.iv_info_share) as ImageView
            iv_info_menu = view.findViewById<View>(R.id.iv_info_menu) as ImageView

            slideUp = AnimationUtils.loadAnimation(mContext, R.anim.slide_up_scale)
            animSlideDown = AnimationUtils.loadAnimation(mContext, R.anim.slide_down_scale)
            animSlideUp = AnimationUtils.loadAnimation(mContext, R.anim.slide_up_scale)
            animSlideDownIn = AnimationUtils.loadAnimation(mContext, R.anim.slide_down_in)
            animSlideUpIn = AnimationUtils.loadAnimation(mContext, R.anim.slide_up_in)
            animSlideRTL = AnimationUtils.loadAnimation(mContext,R.anim.anim_right_to_left)
            animSlideLTR = AnimationUtils.loadAnimation(mContext,R.anim.anim_left_to_right)

            ll_nft_ttcoin = view.findViewById<View>(R.id.ll_nft_ttcoin) as? LinearLayout
            tv_nft_ttcoincnt = view.findViewById<View>(R.id.tv_nft_ttcoincnt) as? TextView

            textView_news_Writer_name = itemView.findViewById<View>(R.id.textView_news_Writer_name) as TextView
            imageView_user_profile = itemView.findViewById<View>(R.id.imageView_user_profile) as ImageView
            imageView_showOneId = itemView.findViewById<View>(R.id.imageView_showOneId) as ImageView
            imageView_showpopupmenu = itemView.findViewById<View>(R.id.imageView_showpopupmenu) as ImageView
        }     //.......holder2......

        /**
         * Binds the title card of the open article (types 34 and 37) from the row's newsbookTop:
         * title, owner, time, coin and follower counts, and which action icons show. Several
         * blocks set each icon's visibility in turn, and the last one that runs for the current
         * screen wins.
         */
        fun bindView(position: Int) {
            val newsbookTop = news_data!![position].newsbookTop
            val vodtype = newsbookTop.vodtype
            val payCheck = newsbookTop.payCheck

            // payCheck "1" marks paid content; null or any other value hides the cost label.
            if (payCheck != null) {
                if (payCheck == "1") {
                    tv_cost!!.visibility = View.VISIBLE
                } else {
                    tv_cost!!.visibility = View.GONE
                }
            } else {
                tv_cost!!.visibility = View.GONE
            }

            // Video articles (vodtype "1" or "2") hide the action icons, owner picture, time and
            // followers, and move the title to the bottom of its area.
            if (vodtype != null && (vodtype == "1" || vodtype == "2")) {
                iv_info_scrap!!.visibility = View.GONE //스크랩
                iv_info_share!!.visibility = View.GONE //공유
                iv_info_menu!!.visibility = View.GONE //메뉴

                ll_followers!!.visibility = View.GONE
                textView_news_Time!!.visibility = View.GONE
                circleImagView_UserPic!!.visibility = View.GONE
                imageView_Bar!!.visibility = View.GONE

                //--동영상경우 패딩값 0으로 조정-------------------//
                textView_news_Title!!.minHeight = 0
                textView_news_Title!!.gravity = Gravity.BOTTOM
                if (ll_video_inner != null) {
                    ll_video_inner!!.gravity = Gravity.TOP
                }
                if (ll_video_total != null) {
                    ll_video_total!!.setPadding(0, 0, 0, 0)
                }

                textView_news_bottom!!.setPadding(5, 0, 0, 10)


                //--- 상위 포지션 아이템 변경 부분 체크
                changeView(ll_top_total, news_data!![position].isShowTopPicVideo, vodtype)
            }

            //영상 카테고리에서 사진 동영상이 아닌 경우 title에 패딩을 준다.
            if (cate_Name == "영상") {
                // Non-video articles in the "영상" category get extra title padding.
                if (vodtype == "1" || vodtype == "2") {
                } else {
                    textView_news_Title!!.setPadding(20, 50, 0, 0)
                }
            }


            //위아래 라인 처리 부분
            view_Line!!.visibility = if (position == 0) View.VISIBLE else View.GONE

            //제목
            textView_news_Title!!.text = New_Utils.News_Content(
                mContext, newsbookTop.title + "\n", "")


            // Comment counts above 999 show as "999"; for example 1500 shows "999" and 42 shows
            // "42".
            if (newsbookTop.commentCnt > 999) {
                textView_news_reply!!.text = "999"
            } else {
                textView_news_reply!!.text = "" + newsbookTop.commentCnt
            }

            //뉴스 소유자 profile_img
            try {
                // No owner image hides the picture. onLoadFailed returns true, so Glide applies no
                // error drawable and the placeholder stays.
                if (newsbookTop.alliance_img == null || newsbookTop.alliance_img.isEmpty()) {
                    circleImagView_UserPic!!.visibility = View.GONE
                } else {
                    Glide.with(mContext).load(newsbookTop.alliance_img)
                        .placeholder(R.drawable.my_profile_noimg_s).listener(
                            object : RequestListener<Drawable> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any,
                                    target: Target<Drawable>,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    return true
                                }

                                override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any,
                                    target: Target<Drawable>,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    return false
                                }
                            }).into(circleImagView_UserPic!!)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            //뉴스 소유자 클릭시
            if (cate_Name == "뉴스북" || cate_Name == "뉴스북 검색") {
                // Only on the newsbook screens does tapping the owner line open that owner's media
                // home with the alliance name and seq.
                textView_news_bottom!!.setOnClickListener {
                    val intentDeskPort = Intent(mContext, OneMediaHomeActivity::class.java)
                    val d_intent = Intent(intentDeskPort)

                    d_intent.putExtra("Title",
                        newsbookTop.alliance)
                    d_intent.putExtra("deskid",
                        "" + newsbookTop.allianceSeq)

                    mContext.startActivity(d_intent)
                }
            }

            //기사 소유자
            if (newsbookTop.alliance != "" && newsbookTop.alliance != null) {
                // Without an alliance name the user's own nickname is shown as the owner.
                textView_news_bottom!!.text = newsbookTop.alliance
            } else {
                textView_news_bottom!!.text = SaveInfo.getUser_Nick(mContext)
            }


            //작성시간
            val Time_Mil = New_Utils.Change_Millis(
                newsbookTop.pubDateTime)
            textView_news_Time!!.text = New_Utils.getTimeAgo(Time_Mil)

            // The coin string is parsed, rounded to two decimals and formatted, so "3" shows
            // "3.00" and "2.468" shows "2.47". A non-numeric value throws, and onBindViewHolder's
            // catch ends this bind there.
            if (newsbookTop._ttcoincnt != null && newsbookTop._ttcoincnt != "") {
                val df = DecimalFormat("0.00")
                val base = String.format(Locale.US, "%.2f", java.lang.Double.parseDouble(newsbookTop._ttcoincnt)).toDouble()
                Log.e(TAG, "[dev] base=" + df.format(base))
                tv_ttcoincnt!!.text = df.format(base)
            }

            // Followers show only when the string is non-empty and not "0", with " 명" appended
            // after the number.
            if (newsbookTop._followers != null) {
                if (newsbookTop._followers == "" || newsbookTop._followers == "0" ||
                    newsbookTop._followers == null) {
                    ll_followers!!.visibility = View.GONE
                } else {
                    ll_followers!!.visibility = View.VISIBLE
                    tv_followers!!.text = newsbookTop._followers + " 명"
                }
            } else {
                ll_followers!!.visibility = View.GONE
            }


            //클릭이벤트 (기사상세 보기)
            if (vodtype != null && vodtype == "1" || vodtype == "2") {
                // && binds tighter than ||, and == "2" is false for null, so the condition above
                // matches vodtype "1" or "2". Video titles get the handler that does nothing, and
                // others toggle the description.
                textView_news_Title!!.setOnClickListener { onVideoTitleClick(it) }
            } else {
                textView_news_Title!!.setOnClickListener { onTitleClick(this@News_adapter, it) }
            }


            //뉴스기사 공유하기 버튼 클릭 이벤트
            iv_info_share!!.setOnClickListener { onShareClick(this@News_adapter, newsbookTop, it) }

            iv_info_scrap!!.setOnClickListener { onScrapClick(this@News_adapter, newsbookTop, it) }

            //들어오는 메뉴에 따라 즐겨찾기(스크랩) 처리.
            if (cate_Name == "MyPageFragment" || cate_Name == "One_MediaHome_Activity") {

                // On the my-page and one-media screens with alliance equal to author: writerName
                // equal to the user's nickname hides menu and scrap, "MY 뉴스북" shows scrap, and any
                // other name hides the menu.
                if (newsbookTop.alliance == newsbookTop.author) {
                    iv_info_menu!!.visibility = View.VISIBLE
                    val mynews = newsbookTop.writerName
                    if (mynews != null) {
                        if (mynews == SaveInfo.getUser_Nick(mContext) || mynews == "MY 뉴스북") {
                            if (mynews == "MY 뉴스북") {
                                iv_info_scrap!!.visibility = View.VISIBLE
                            } else if (mynews == SaveInfo.getUser_Nick(mContext)) {
                                iv_info_menu!!.visibility = View.GONE
                                iv_info_scrap!!.visibility = View.GONE
                            }

                        } else {
                            iv_info_menu!!.visibility = View.GONE
                        }
                    }

                    iv_info_scrap!!.setOnClickListener { onAllianceAuthorScrapClick(this@News_adapter, newsbookTop, it) }

                } else {
                    // Otherwise the menu starts visible. The pbmedia and myWriting checks below
                    // may change the icons again, and myWriting runs last, so it decides the scrap
                    // icon.
                    iv_info_menu!!.visibility = View.VISIBLE
                    val mynews = newsbookTop.writerName
                    if (mynews != null) {
                        if (mynews == SaveInfo.getUser_Nick(mContext) || mynews == "MY 뉴스북") {
                            if (mynews == SaveInfo.getUser_Nick(mContext)) {
                                iv_info_menu!!.visibility = View.GONE
                                iv_info_scrap!!.visibility = View.GONE
                                if (newsbookTop.author != null &&
                                    newsbookTop.author == SaveInfo.getUser_Nick(mContext)) {
                                    iv_info_menu!!.visibility = View.GONE
                                    iv_info_scrap!!.visibility = View.GONE
                                }
                            }

                        } else {
                            iv_info_menu!!.visibility = View.GONE
                            iv_info_scrap!!.visibility = View.VISIBLE
                        }
                    }

                    // A murl containing "pbmedia" hides scrap and shows the menu, but the
                    // myWriting block below sets scrap visibility again.
                    if (newsbookTop.murl.contains("pbmedia")) {
                        iv_info_scrap!!.visibility = View.GONE
                        iv_info_menu!!.visibility = View.VISIBLE
                    }

                    if (newsbookTop.myWriting == "Y") {
                        iv_info_scrap!!.visibility = View.GONE
                    } else {
                        iv_info_scrap!!.visibility = View.VISIBLE
                        if (mynews != null && mynews == SaveInfo.getUser_Nick(mContext)) {
                            iv_info_scrap!!.visibility = View.GONE
                        }
                        iv_info_scrap!!.setImageResource(R.drawable.icon_scrap)
                        iv_info_scrap!!.setOnClickListener { onOtherAuthorScrapClick(this@News_adapter, newsbookTop, it) }
                    }
                }

            } else {

                // Other screens never show the writer menu. Scrap shows for vodtype "3" unless the
                // author is the user, and scrap and share are hidden for any other non-null
                // vodtype; a null vodtype keeps the author check's result.
                iv_info_menu!!.visibility = View.GONE

                if (newsbookTop.author != null &&
                    newsbookTop.author == SaveInfo.getUser_Nick(mContext)) {
                    iv_info_scrap!!.visibility = View.GONE
                }

                iv_info_scrap!!.setImageResource(R.drawable.icon_scrap)


                if (vodtype != null) {
                    if (vodtype == "3") {

                        if (newsbookTop.author != null) {
                            if (newsbookTop.author == SaveInfo.getUser_Nick(mContext)) {
                                iv_info_scrap!!.visibility = View.GONE
                            } else {
                                iv_info_scrap!!.visibility = View.VISIBLE
                            }
                        }
                        iv_info_share!!.visibility = View.VISIBLE
                    } else {
                        iv_info_scrap!!.visibility = View.GONE
                        iv_info_share!!.visibility = View.GONE
                    }
                }

                //즐겨찾기 클릭시
                iv_info_scrap!!.setOnClickListener { onOtherScreenScrapClick(this@News_adapter, newsbookTop, it) }
            }

            //뉴스작성자 컨트롤러 버튼 클릭 이벤트
            iv_info_menu!!.setOnClickListener { onWriterMenuClick(newsbookTop, this@News_adapter, it) }

            // nft 부분
            if (newsbookTop.isNFTNews) {
                // NFT articles hide all three action icons and show the NFT price instead.
                iv_info_menu?.visibility = View.GONE
                iv_info_scrap?.visibility = View.GONE
                iv_info_share?.visibility = View.GONE

                ll_nft_ttcoin?.visibility = View.VISIBLE
                tv_nft_ttcoincnt?.text = newsbookTop.nftMoney
            }
        }

        /**
         * Binding keyed by the article rather than a position: wires the title toggle, the
         * supporter-code request, the scrap lookups and the scrap-delete menus for newsData.
         */
        fun bindView(newsData: News_data) {
            // An empty click handler makes the row clickable, so taps on its background are
            // consumed here.
            itemView.setOnClickListener { }

            textView_news_Title.setOnClickListener {
                Log.e(TAG, "[jdoe] textView_news_Title.setOnClickListener")
                // Row 2 is the description card of the open article. Flipping its flag and
                // rebinding rows 1 and 2 shows or hides the description, then the new state is
                // published without saving the scroll position.
                if (news_data!![2].isShowDescription) {
                    news_data!![2].isShowDescription = false
                    recyclerView!!.smoothScrollToPosition(0)
                    notifyItemRangeChanged(1, 2)
                } else {
                    news_data!![2].isShowDescription = true
                    recyclerView!!.smoothScrollToPosition(0)
                    notifyItemRangeChanged(1, 2)
                }

                updateNewsBackBtn(false, news_data!![2].isShowDescription)
            }

            // 팔로워
            imageView_showOneId.setOnClickListener {
                // Same supporter-code request as the share button, answered by OneIdCallback.
                OneLogin_RestfulAdapter.getInstance(Urls.real)
                    .call_OneId_Supportercode(
                        SaveInfo.getUser_Id(mContext),
                        Utils.changeCountryCode(SaveInfo.getCountryCode(mContext))
                    )
                    .enqueue(OneIdCallback(newsData, this@News_adapter))
            }

            //팝업메뉴-스크랩::스크랩정보가져옴
            imageView_showpopupmenu.setOnClickListener {
                // Asks for the user's scrap state of this article; PopupMenuScrapCallback handles
                // the answer.
                PassTong_RestfulAdapter.getInstance()
                    .getMyScrap(
                        SaveInfo.getUser_Id(mContext),
                        newsData.seq.toString()
                    )!!
                    .enqueue(PopupMenuScrapCallback(this@News_adapter))
            }

            imageView_user_profile.setOnClickListener {
                PassTong_RestfulAdapter.getInstance()
                    .getMyScrap(
                        SaveInfo.getUser_Id(mContext),
                        newsData.seq.toString()
                    )!!
                    .enqueue(ProfileImageScrapCallback(this@News_adapter))
            }

            // 스크랩 삭제 메뉴
            textView_news_Writer_name.setOnClickListener {
                // Two-item dialog: only index 0 deletes the scrap, and "취소" just closes it.
                val items = arrayOf("스크랩 삭제", "취소")
                val builder = AlertDialog.Builder(mContext)
                builder.setItems(items) { _, i ->
                    if (i == 0) {
                        Delete_scrap(newsData.seq)
                    }
                }
                builder.show()
            }

            // 로그인 사용자만 스크랩 정보 조회
            ll_top_total.setOnClickListener {
                // Only logged-in users can look up scrap info; an empty user id shows a toast
                // instead.
                if (SaveInfo.getUser_Id(mContext) == "") {
                    Toast.makeText(mContext, "로그인 후 이용해주세요.", Toast.LENGTH_SHORT).show()
                } else {
                    PassTong_RestfulAdapter.getInstance()
                        .getMyScrap(
                            SaveInfo.getUser_Id(mContext),
                            newsData.seq.toString()
                        )!!
                        .enqueue(TopAreaScrapCallback(this@News_adapter))
                }
            }

            // 내가 쓴 글(Y) / 스크랩한 글(N) 메뉴
            if (newsData.myWriting == "Y" || newsData.myWriting == "N") {
                // For myWriting "Y" or "N" this replaces the scrap-lookup listener set above: own
                // articles get delete, edit and a visibility switch, scrapped ones get scrap
                // delete.
                imageView_showpopupmenu.setOnClickListener {
                    if (newsData.myWriting == "Y") {
                        if (newsData.viewAll == "Y") {
                            val items = arrayOf("삭제", "수정", "비공개(나만보기)", "취소")
                            val builder = AlertDialog.Builder(mContext)
                            builder.setItems(items) { _, i ->
                                when (i) {
                                    0 -> Delete_Article(newsData.seq)
                                    1 -> moveWriteWeb(newsData.seq)
                                    2 -> View_Article(newsData.seq, "self")
                                }
                            }
                            builder.show()
                        } else {
                            val items = arrayOf("삭제", "수정", "전체공개", "취소")
                            val builder = AlertDialog.Builder(mContext)
                            builder.setItems(items) { _, i ->
                                when (i) {
                                    0 -> Delete_Article(newsData.seq)
                                    1 -> moveWriteWeb(newsData.seq)
                                    2 -> View_Article(newsData.seq, "all")
                                }
                            }
                            builder.show()
                        }
                    } else if (newsData.myWriting == "N") {
                        val items = arrayOf("스크랩 삭제", "취소")
                        val builder = AlertDialog.Builder(mContext)
                        builder.setItems(items) { _, i ->
                            if (i == 0) {
                                Delete_scrap(newsData.seq)
                            }
                        }
                        builder.show()
                    }
                }
            }
        }

        // 기사상세 보기 (영상 vodtype "1"/"2"): video rows have no description page below, so the
        // title tap is only consumed.
        private fun onVideoTitleClick(view: View) {
        }

        // 기사상세 보기: opens or closes the description row (index 2), as the title tap in
        // bindView(News_data) does.
        private fun onTitleClick(news_adapter: News_adapter, view: View) {
            news_adapter.news_data!![2].isShowDescription = !news_adapter.news_data!![2].isShowDescription
            news_adapter.recyclerView!!.smoothScrollToPosition(0)
            news_adapter.notifyItemRangeChanged(1, 2)
            news_adapter.updateNewsBackBtn(false, news_adapter.news_data!![2].isShowDescription)
        }

        // 뉴스기사 공유하기: the share link carries the user's OneID supporter code (OneIdCallback).
        private fun onShareClick(news_adapter: News_adapter, news_data: News_data, view: View) {
            OneLogin_RestfulAdapter.getInstance(Urls.real)
                .call_OneId_Supportercode(
                    SaveInfo.getUser_Id(news_adapter.mContext),
                    Utils.changeCountryCode(SaveInfo.getCountryCode(news_adapter.mContext))
                )
                .enqueue(OneIdCallback(news_data, news_adapter))
        }

        // 스크랩: only a logged-in user's tap sends the scrap request.
        private fun onScrapClick(news_adapter: News_adapter, news_data: News_data, view: View) {
            if (SaveInfo.getUser_Id(news_adapter.mContext) == "") {
                Toast.makeText(news_adapter.mContext, "로그인 후 이용해주세요.", Toast.LENGTH_SHORT).show()
            } else {
                PassTong_RestfulAdapter.getInstance()
                    .getMyScrap(SaveInfo.getUser_Id(news_adapter.mContext), news_data.seq.toString())!!
                    .enqueue(ScrapIconCallback(news_adapter))
            }
        }

        /**
         * The three scrap handlers below all delegate to onScrapClick, so the scrap icon behaves
         * the same on every screen.
         */
        private fun onAllianceAuthorScrapClick(news_adapter: News_adapter, news_data: News_data, view: View) =
            onScrapClick(news_adapter, news_data, view)

        private fun onOtherAuthorScrapClick(news_adapter: News_adapter, news_data: News_data, view: View) =
            onScrapClick(news_adapter, news_data, view)

        private fun onOtherScreenScrapClick(news_adapter: News_adapter, news_data: News_data, view: View) =
            onScrapClick(news_adapter, news_data, view)

        // 뉴스작성자 메뉴: delete, edit, or switch between public and private (by viewAll), as the
        // own-article menu in bindView(News_data).
        private fun onWriterMenuClick(news_data: News_data, news_adapter: News_adapter, view: View) {
            val items = if (news_data.viewAll == "Y") arrayOf("삭제", "수정", "비공개(나만보기)", "취소")
                     else arrayOf("삭제", "수정", "전체공개", "취소")
            AlertDialog.Builder(news_adapter.mContext).setItems(items) { _, i ->
                when (i) {
                    0 -> news_adapter.Delete_Article(news_data.seq)
                    1 -> news_adapter.moveWriteWeb(news_data.seq)
                    // Index 2 switches to the opposite of the current viewAll: "Y" sends "self",
                    // anything else sends "all".
                    2 -> news_adapter.View_Article(news_data.seq, if (news_data.viewAll == "Y") "self" else "all")
                }
            }.show()
        }

        /**
         * When the top picture or video is shown, the title card gets a top margin of −30 dp so it
         * overlaps the media by that much; otherwise the margin is 0. For example at density 3 the
         * margin is −90 px.
         */
        fun changeView(view: View?, visible: Boolean, vodtype: String) {
            val inflater = View.inflate(mContext, R.layout.cell_newsbook_top_video_2, null)
            inflater.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            if (visible) {
                val scale = mContext.resources.displayMetrics.density
                val px = Math.round(30 * scale)
                params.topMargin = -px
            } else {
                params.topMargin = 0
            }
            params.leftMargin = 0
            params.rightMargin = 0
            params.bottomMargin = 0
            view!!.layoutParams = params
        }
    }

    /**
     * Description card of the open article (types 35 and 38): a WebView with the article page, a
     * text description and a progress overlay. bindView reloads the page only when its URL
     * changes.
     */
    inner class Newsbook_Top_ViewHolder3(view: View) : RecyclerView.ViewHolder(view) {
        var ll_top_total : LinearLayout?=null

        var ll_news_Description: LinearLayout? = null
        var textView_news_Description: TextView? = null
        var webView_news_Description: WebView? = null
        var webView_FrameLayout: FrameLayout
        var webView_ProgressBar: ProgressBar

        var slideUp : Animation
        var animSlideDown: Animation
        var animSlideUp: Animation
        var animSlideDownIn: Animation
        var animSlideUpIn: Animation
        var animSlideRTL: Animation
        var animSlideLTR: Animation

        private lateinit var keyboardVisibilityUtils: KeyboardVisibilityUtils

        init {
            ll_top_total = view.findViewById<View>(R.id.ll_top_total) as LinearLayout

            ll_news_Description =
                view.findViewById<View>(R.id.ll_news_Description) as LinearLayout
            textView_news_Description =
                view.findViewById<View>(R.id.textView_news_Description) as TextView
            webView_news_Description =
                view.findViewById<View>(R.id.webView_news_Description) as WebView
            webView_FrameLayout = view.findViewById<View>(R.id.webView_FrameLayout) as FrameLayout
            webView_ProgressBar = view.findViewById<View>(R.id.webView_ProgressBar) as ProgressBar

            slideUp = AnimationUtils.loadAnimation(mContext, R.anim.slide_up_scale)
            animSlideDown = AnimationUtils.loadAnimation(mContext, R.anim.slide_down_scale)
            animSlideUp = AnimationUtils.loadAnimation(mContext, R.anim.slide_up_scale)
            animSlideDownIn = AnimationUtils.loadAnimation(mContext, R.anim.slide_down_in)
            animSlideUpIn = AnimationUtils.loadAnimation(mContext, R.anim.slide_up_in)
            animSlideRTL = AnimationUtils.loadAnimation(mContext, R.anim.anim_right_to_left)
            animSlideLTR = AnimationUtils.loadAnimation(mContext, R.anim.anim_left_to_right)

            // JavaScript, DOM storage, mixed content and third-party cookies are enabled for the
            // description page, and the user agent gets an a_version suffix the page can read.
            val webSettings = webView_news_Description!!.settings
            webSettings.javaScriptEnabled = true
            webSettings.domStorageEnabled = true
            webSettings.databaseEnabled = true
            webSettings.javaScriptCanOpenWindowsAutomatically = true
            webSettings.loadsImagesAutomatically = true
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            cookieManager.setAcceptThirdPartyCookies(webView_news_Description, true)
            webSettings.userAgentString = webSettings.userAgentString + "a_version =" + Urls.a_version

            if (webView_news_Description != null) {
                webView_news_Description!!.webChromeClient = MyWebChromeClient()
            }

            if (webView_news_Description != null) {
                webView_news_Description!!.webViewClient = WebViewClientClass()
            }

            // Returning false leaves the WebView's own touch handling in place; storing y and
            // hiding the controller are side effects.
            webView_news_Description?.setOnTouchListener { _, event ->
                webLastTouchY = event.getY().toInt() // 웹뷰 클릭시 현재 y좌표 저장

                mc?.hide()
                false
            }

            // Keyboard listeners need an Activity window. With any other Context
            // keyboardVisibilityUtils stays uninitialized, and bindView and unbind throw when they
            // use it.
            if (mContext is Activity) {
                val rootView = mContext.window
                //  핸들러 2개를 생성자로 넘김
                keyboardVisibilityUtils = KeyboardVisibilityUtils(rootView,
                    { keyboardHeight: Int ->
                        Log.d(TAG, "keyboard shown: $keyboardHeight, webLastTouchY: $webLastTouchY")
                    },
                    { })
            }
        }

        @SuppressLint("SetJavaScriptEnabled")
        fun bindView(position: Int){
            // Attached on each bind and detached in onViewRecycled through unbind.
            keyboardVisibilityUtils.attachKeyboardListeners()

            // newsbookTop item
            val newsbookTop: News_data = news_data!![position].newsbookTop
            //Describe Text
            var NewsbookDescriptionUrl: String = Urls.NEWSBOOK_DESCRIPTION_URL + newsbookTop.seq + "&AllianceSeq=" + newsbookTop.allianceSeq + "&userid=" + SaveInfo.getUser_Id(mContext) + "&ttCoinAddr=" + SaveInfo.get_wallet_ttcoin_addr(mContext)+ "&a_version=" + Urls.a_version +"&usernick=" + SaveInfo.getUser_Nick(mContext)
            //NFT Url
            if(newsbookTop.isNFTNews){
                NewsbookDescriptionUrl = Urls.NFT_DETAIL_URL + newsbookTop.seq + "&AllianceSeq=" + newsbookTop.allianceSeq + "&userid=" + SaveInfo.getUser_Id(mContext) + "&ttCoinAddr=" + SaveInfo.get_wallet_ttcoin_addr(mContext)+ "&a_version=" + Urls.a_version +"&usernick=" + SaveInfo.getUser_Nick(mContext) + "&uWalletName=" + SaveInfo.get_wallet_name(mContext) + "&uWalletPW=" + SaveInfo.get_wallet_password(mContext)
            }

            // The page loads only when the URL differs from what the WebView already shows, so
            // rebinding the same article keeps its scroll position and state. The visibility of
            // the frame and the text description also change only in that case.
            if( NewsbookDescriptionUrl != webView_news_Description!!.url){//Newsbook Position 의 Webview Url 이 다를 경우에만 Loading 하라.
                //웹뷰 열기.
                if(news_data!![position].isShowDescription)
                {

                    // The WebView stays INVISIBLE under the progress bar until onPageFinished
                    // shows it.
                    webView_FrameLayout.visibility = View.VISIBLE
                    webView_news_Description!!.visibility = View.INVISIBLE
                    webView_ProgressBar.visibility = View.VISIBLE
                    webView_news_Description!!.loadUrl(NewsbookDescriptionUrl)
                }else{

                    webView_FrameLayout.visibility = View.GONE
                    webView_ProgressBar.visibility = View.GONE
                    webView_news_Description!!.visibility = View.GONE
                }

                textView_news_Description!!.setText(New_Utils.News_Content_description(mContext,"", newsbookTop.description))

            }

        }

        //keyboard 리스너를 해제한다.
        fun unbind(){
            keyboardVisibilityUtils.detachKeyboardListeners()
        }

        /**
         * Logs JavaScript alerts and hands them to the default handling.
         */
        inner class MyWebChromeClient : WebChromeClient() {
            override fun onJsAlert(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?
            ): Boolean {
                Log.d(TAG, "MyWebChromeClient onJsAlert url: $url")
                Log.d(TAG, "MyWebChromeClient onJsAlert message: $message")
                Log.d(TAG, "MyWebChromeClient onJsAlert result: $result")
                return super.onJsAlert(view, url, message, result)
            }
        }

        private inner class WebViewClientClass : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                Log.d(TAG, "WebViewClientClass shouldOverrideUrlLoading url: $url")
                if (url == null) return true
                try {
                    when {
                        url.startsWith("newstong://") ->
                            when (Uri.parse(url).host.toString()) {
                                "webnews_login" -> {
                                    // Only login=N, in any letter case, asks the user to log in;
                                    // any other value does nothing.
                                    val loginYN = Uri.parse(url).getQueryParameter("login")?.uppercase(Locale.getDefault()) ?: ""
                                    if (loginYN == "N"){
                                        CustomAlertDialogNewsTong(
                                            this@News_adapter.mContext,
                                            this@News_adapter.mContext.getString(R.string.alter_login_request_msg),
                                            null,
                                            { goLogin() },
                                            this@News_adapter.mContext.getString(R.string.transfer_btn_confirm)
                                        ).show()
                                    }
                                    return true
                                }
                                "webnews_vote" -> {
                                    // A missing vote parameter throws on !! and ends in the catch
                                    // below.
                                    var yn: String =
                                        Uri.parse(url).getQueryParameter("vote")!!.uppercase(
                                                Locale.getDefault()
                                        ) ?: ""
                                    if (yn == "Y") {
                                        AlertDialog.Builder(mContext)
                                            .setTitle("알림")
                                            .setMessage("이미 참여하셨습니다.")
                                            .setNegativeButton("확인") { dialog, _ ->
                                                dialog.dismiss()
                                            }
                                            .show()
                                    }
                                    return true
                                }
                                "inAppPurchase" -> {
                                    // Logged in: a subscribe-pay dialog for the desk, with deskId
                                    // and deskName upper-cased, where a missing parameter throws
                                    // into the catch. Logged out: the login prompt.
                                    if (SaveInfo.getUser_Id(this@News_adapter.mContext) != null && SaveInfo.getUser_Id(this@News_adapter.mContext) != "") {
                                        val deskId = Uri.parse(url)
                                            .getQueryParameter("deskId")!!.uppercase(
                                                Locale.getDefault()
                                            )
                                        val inAppId = Uri.parse(url)
                                            .getQueryParameter("inAppId")!!.uppercase(Locale.getDefault())
                                        val inAppPrice = Uri.parse(url)
                                            .getQueryParameter("inAppPrice")!!.uppercase(
                                                Locale.getDefault()
                                            )
                                        val deskName = Uri.parse(url)
                                            .getQueryParameter("deskName")!!.uppercase(
                                                Locale.getDefault()
                                            )
                                        CustomAlertDialogSubscribePay(
                                            this@News_adapter.mContext,
                                            deskName,
                                            deskId
                                        ).show()
                                    } else {
                                        CustomAlertDialogNewsTong(
                                            this@News_adapter.mContext,
                                            this@News_adapter.mContext.getString(R.string.alter_login_request_msg),
                                            null,
                                            { goLogin() },
                                            this@News_adapter.mContext.getString(R.string.transfer_btn_confirm)
                                        ).show()
                                    }
                                    return true
                                }
                                "ntlink" -> {
                                    // Only ActivityNotFoundException is caught here; other
                                    // failures while building or starting the intent reach the
                                    // outer catch.
                                    val link: String? = Uri.parse(url).getQueryParameter("link")
                                    if (link != "") {
                                        //URL이 올바른지 검사 후(http://나 https://로 시작하지 않으면 오류 발생) 브라우저로 연결
                                        try {
                                            val intent = Intent(
                                                Intent.ACTION_VIEW,
                                                Uri.parse(link)
                                            )
                                            this@News_adapter.mContext.startActivity(intent)
                                        } catch (e: ActivityNotFoundException) {
                                            //URL이 올바르지 않은 경우 예외처리
                                            Toast.makeText(
                                                this@News_adapter.mContext,
                                                "유효하지 않은 URL입니다.",
                                                Toast.LENGTH_SHORT
                                            )
                                                .show()
                                        }
                                    } else {
                                        //빈 URL
                                        Toast.makeText(
                                            this@News_adapter.mContext,
                                            "잘못된Url 입니다",
                                            Toast.LENGTH_SHORT
                                        ).show();
                                    }
                                    return true
                                }
                                "webnews_ad" -> {
                                    // Without an advetise parameter handling ends with true. "Y"
                                    // and "N" send consent true or false to the server, and other
                                    // values do nothing.
                                    val advetise: String = Uri.parse(url).getQueryParameter("advetise") ?: return true
                                    when (advetise) {
                                        "Y" -> {
                                            try {
                                                val apiService: Call<ConsumersData?> =
                                                    PassTong_RestfulAdapter.getInstance()
                                                        .setConsumers(
                                                            SaveInfo.getUser_Id(this@News_adapter.mContext),
                                                            "true"
                                                        )!!

                                                apiService.enqueue(object : Callback<ConsumersData?> {

                                                    override fun onResponse(
                                                        call: Call<ConsumersData?>,
                                                        response: retrofit2.Response<ConsumersData?>
                                                    ) {
                                                        // 통신이 성공적으로 되었을 때 이벤트 처리
                                                        val body = response.body()
                                                        // A response with no body counts as a failure in the
                                                        // Y case.
                                                        if (body == null) {
                                                            Toast.makeText(this@News_adapter.mContext,"변경을 실패하였습니다.",
                                                                Toast.LENGTH_SHORT).show()
                                                            return
                                                        }
                                                        body.let {
                                                            PassTong_RestfulAdapter.getInstance().Log(
                                                                "response : $it"
                                                            )
                                                        }
                                                        // The shared consent flag changes only after the
                                                        // server answers with a body.
                                                        MainFragment.ad_agree = "true"
                                                        Toast.makeText(this@News_adapter.mContext,"맞춤형광고 수신에 동의하셨습니다.",
                                                            Toast.LENGTH_SHORT).show()
                                                    }

                                                    override fun onFailure(call: Call<ConsumersData?>, t: Throwable) {
                                                        // 통신 실패 (인터넷 끊킴, 예외 발생 등 시스템적인 이유)
                                                        PassTong_RestfulAdapter.getInstance().Log(
                                                            "onFailure $t"
                                                        )
                                                        Toast.makeText(this@News_adapter.mContext,"변경을 실패하였습니다.",
                                                            Toast.LENGTH_SHORT).show()
                                                    }
                                                })




                                            } catch (e: Exception) {
                                                Toast.makeText(this@News_adapter.mContext,"변경을 실패하였습니다.",
                                                    Toast.LENGTH_SHORT).show()
                                            }
                                        }
                                        "N" -> {
                                            try {
                                                val apiService: Call<ConsumersData?> =
                                                    PassTong_RestfulAdapter.getInstance()
                                                        .setConsumers(
                                                            SaveInfo.getUser_Id(this@News_adapter.mContext),
                                                            "false"
                                                        )!!

                                                apiService.enqueue(object : Callback<ConsumersData?> {

                                                    override fun onResponse(
                                                        call: Call<ConsumersData?>,
                                                        response: retrofit2.Response<ConsumersData?>
                                                    ) {


                                                        // 통신이 성공적으로 되었을 때 이벤트 처리
                                                        (response.body() ?: return).let {
                                                            PassTong_RestfulAdapter.getInstance().Log(
                                                                "response : $it"
                                                            )
                                                        }
                                                        // For "N" the flag changes without a toast, and the
                                                        // callbacks show no message on success or failure.
                                                        MainFragment.ad_agree = "false"
                                                    }

                                                    override fun onFailure(call: Call<ConsumersData?>, t: Throwable) {
                                                        // 통신 실패 (인터넷 끊킴, 예외 발생 등 시스템적인 이유)
                                                        PassTong_RestfulAdapter.getInstance().Log(
                                                            "onFailure $t"
                                                        )
                                                    }
                                                })
                                            } catch (e: Exception) {
                                                Toast.makeText(this@News_adapter.mContext,"변경을 실패하였습니다.",
                                                    Toast.LENGTH_SHORT).show()
                                            }
                                        }
                                    }
                                    return true
                                }
                                "newsDetail" -> {
                                    // Opens the original article for ntSeq in
                                    // SingleWebviewActivity.
                                    val ntSeq = Uri.parse(url).getQueryParameter("ntSeq")

                                    val intent = Intent(this@News_adapter.mContext, SingleWebviewActivity::class.java)
                                    intent.putExtra("seq", ntSeq)
                                    intent.putExtra("title", "기사원문 보기")
                                    intent.putExtra("type", "newpost")
                                    this@News_adapter.mContext.startActivity(intent)

                                    return true
                                }
                                "nftBuy", "nftSell" -> {
                                    val action = Uri.parse(url).getQueryParameter("action")
                                    // Everything after the first "&link=" is taken raw, so a link
                                    // with its own & parameters stays whole where
                                    // getQueryParameter would cut it at the next &. Example:
                                    // "...&action=start&link=a?b=1&c=2" gives "a?b=1&c=2".
                                    val urlData: String = url!!.substring(url.indexOf("&link=") + 6)
                                    // Only action "start" does anything: it needs a linked wallet
                                    // (a non-empty wallet name) and a non-empty link.
                                    when (action) {
                                        "start" -> {
                                            if (SaveInfo.get_wallet_name(this@News_adapter.mContext) == "") {
                                                Toast.makeText(
                                                    this@News_adapter.mContext,
                                                    "통통지갑 연동후 이용해주세요.",
                                                    Toast.LENGTH_LONG
                                                ).show()
                                            } else {
                                                if (urlData != "") {
                                                    val intent = Intent(
                                                        this@News_adapter.mContext,
                                                        SingleWebviewActivity::class.java
                                                    )
                                                    intent.putExtra(
                                                        "targetUrl",
                                                        Urls.NFT_SALE_BASIC_URL + urlData
                                                    )
                                                    intent.putExtra("type", "newpost")
                                                    // The title follows the host: nftBuy shows the buy
                                                    // label and nftSell the sell label.
                                                    intent.putExtra(
                                                        "title",
                                                        if (Uri.parse(url).host.toString() == "nftBuy") {
                                                            "구매하기"
                                                        } else {
                                                            "판매하기"
                                                        }
                                                    )

                                                    (this@News_adapter.mContext as Activity).startActivityForResult(
                                                        intent,
                                                        0
                                                    )
                                                } else {
                                                    //빈 URL
                                                    Toast.makeText(
                                                        this@News_adapter.mContext,
                                                        "잘못된Url 입니다",
                                                        Toast.LENGTH_SHORT
                                                    ).show();
                                                }
                                            }
                                        }
                                    }
                                    return true
                                }

                                "newsletter" -> {
                                    val subscribeAction = Uri.parse(url).getQueryParameter("subscribeAction")
                                    val seq = Uri.parse(url).getQueryParameter("seq")
                                    val nlSeq = Uri.parse(url).getQueryParameter("nlseq")

                                    // Checked in order: subscribeAction, then seq, then nlseq; the
                                    // first non-empty one decides, and none of them still ends
                                    // with true.
                                    if (StringUtils.isNotEmpty(subscribeAction)) {
                                        if (subscribeAction == "apply") {
                                            val userId = SaveInfo.getUser_Id(this@News_adapter.mContext)

                                            val targeturl = Uri.parse(Urls.SUBSCRIBE_URL).buildUpon()
                                                .appendQueryParameter("userid", userId)
                                                .appendQueryParameter("os", "AOS")
                                                .build().toString()

                                            val intent = Intent(this@News_adapter.mContext, NewsTongSingleWebActivity::class.java)
                                            intent.putExtra("targetUrl", targeturl)
                                            intent.putExtra("title", "뉴스레터 구독")
                                            // Launched through the fragment's result launcher;
                                            // when that launcher is null nothing opens.
                                            MainFragment.newsletterLauncher?.launch(intent)
                                        } else if (subscribeAction == "recommend") {
                                            val smsIntent = Intent(Intent.ACTION_SEND)
                                            smsIntent.putExtra(Intent.EXTRA_TEXT, this@News_adapter.mContext.getString(R.string.recommend_sms_msg))
                                            smsIntent.type = "text/plain"
                                            this@News_adapter.mContext.startActivity(Intent.createChooser(smsIntent, null))
                                        }
                                        return true
                                    } else if (StringUtils.isNotEmpty(seq)) {
                                        val targeturl = Uri.parse(Urls.CONTENT_NEW_URL).buildUpon()
                                            .appendQueryParameter("ntSeq", seq)
                                            .appendQueryParameter("AllianceSeq", "")
                                            .appendQueryParameter("userid", "")
                                            .build().toString()

                                        val intent = Intent(this@News_adapter.mContext, NewsTongSingleWebActivity::class.java)
                                        intent.putExtra("targetUrl", targeturl)
                                        intent.putExtra("title", "관련 뉴스")
                                        this@News_adapter.mContext.startActivity(intent)
                                        return true
                                    } else if (StringUtils.isNotEmpty(nlSeq)) {
                                        val intent = Intent(this@News_adapter.mContext, NewsLetterSubscribeActivity::class.java)
                                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                        intent.putExtra("ntseq", Uri.parse(url).getQueryParameter("ntseq"))
                                        intent.putExtra("nlseq", nlSeq)
                                        intent.putExtra("link", Uri.parse(url).getQueryParameter("link"))
                                        this@News_adapter.mContext.startActivity(intent)
                                        return true
                                    }
                                    return true
                                }

                                "bnewslist" -> {
                                    // Builds a bottom-menu item from the query parameters and
                                    // opens the two-depth screen. An ntseq or allianceseq that is
                                    // not an integer throws into the catch.
                                    val bnewslist = NewsBottomMenu.NewsBottomMenuItem().apply {
                                        ntSeq = Uri.parse(url).getQueryParameter("ntseq")?.toInt() ?: 0
                                        allianceSeq = Uri.parse(url).getQueryParameter("allianceseq")?.toInt() ?: 0
                                        alliance = Uri.parse(url).getQueryParameter("alliance")
                                        ntPubDate = Uri.parse(url).getQueryParameter("ntpubdate")
                                        ntTitle = Uri.parse(url).getQueryParameter("nttitle")
                                        ntImage = Uri.parse(url).getQueryParameter("ntimage")
                                        ntMurl = Uri.parse(url).getQueryParameter("ntmurl")
                                    }
                                    this@News_adapter.openNews2dpthActivity("관련기사", bnewslist)
                                    return true
                                }
                            }
                        else -> {
                            if (url.startsWith("intent://")) {
                                return startSchemeIntent(url)
                            }
                        }
                    }


                } catch (e: Exception) {
                    Log.e("", "[webdev] reply error => ${e.message}")
                    return super.shouldOverrideUrlLoading(view, url)
                }

                return true
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // Certificate errors get the default WebViewClient handling, which cancels the
                // load.
                super.onReceivedSslError(view, handler, error)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                Log.d(TAG, "WebViewClientClass onPageStarted url: $url")
                super.onPageStarted(view, url, favicon)
                // The progress overlay shows on every page start, including redirects and links
                // followed in place.
                webView_FrameLayout.visibility = View.VISIBLE
                webView_news_Description!!.visibility = View.INVISIBLE
                webView_ProgressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                Log.d(TAG, "WebViewClientClass onPageFinished url: $url")
                super.onPageFinished(view, url)
                // Writes cookies set by the page to storage before the page is shown.
                CookieManager.getInstance().flush()
                view?.visibility = View.VISIBLE
                webView_ProgressBar.visibility = View.GONE
            }
        }

        var anim: TranslateAnimation? = null

        /**
         * Disables the WebView while a collapse animation runs and hides the description block
         * when it ends.
         */
        private val collapseListener: Animation.AnimationListener = object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                webView_news_Description!!.isEnabled = false
            }

            override fun onAnimationEnd(animation: Animation) {
                webView_news_Description!!.isEnabled = true
                ll_news_Description!!.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        }

        private val topcollapseListener: Animation.AnimationListener = object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {

            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        }

        /**
         * Last y touched in the description WebView, logged when the keyboard shows.
         */
        var webLastTouchY = 0
    }

    /**
     * Header above the personalized list. Logged-out users see a pitch and a login link; logged-in
     * users see a greeting, with the adapter's progress bar running until the list has more than
     * 12 rows.
     */
    inner class Newsbook_NewsTong_Alert_ViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        lateinit var textView_title: TextView
        lateinit var textView_login: TextView
        init {
            textView_title = view.findViewById<View>(R.id.textView_title) as TextView
            textView_login = view.findViewById<View>(R.id.textView_login) as TextView
            // Assigned to the adapter-wide field, so the last alert holder created owns the bar
            // that setdata hides.
            progress_newstong = view.findViewById<View>(R.id.progress_newstong) as ProgressBar

        }
        fun bindView(position: Int) {
            Log.e(
                TAG, "[alden] Newsbook_NewsTong_Alert_ViewHolder()" + "  " +
                        "SaveInfo.getUser_Id(mContext) =>" + SaveInfo.getUser_Id(mContext))
            if (SaveInfo.getUser_Id(mContext) == "") {
                textView_title.text = "나에게 딱 맞는 뉴스만 쏙쏙 골라드립니다."
                textView_login.visibility = View.VISIBLE
                progress_newstong!!.visibility = View.GONE
            } else {
                textView_title.text = SaveInfo.getUser_Nick(mContext) + "님을 위한 뉴스입니다."
                textView_login.visibility = View.GONE

                // Example: 12 rows keep the spinner, 13 rows hide it.
                if (news_data!!.size > 12) {
                    progress_newstong!!.visibility = View.GONE
                } else {
                    progress_newstong!!.visibility = View.VISIBLE
                }

            }

            // The login link shows a dialog whose callback only logs.
            textView_login.setOnClickListener {
                CustomAlertDialogNewsTong(
                    mContext!!,
                    mContext!!.getString(R.string.alter_login_request_msg),
                    null, { _: String -> Log.d(TAG, "[alden] callClose()") },
                    mContext!!.getString(R.string.transfer_btn_confirm)
                ).show()
            }

        }
    }

    /**
     * Same behavior as the NewsTong alert holder, with one fixed title for both login states.
     */
    inner class Newsbook_AINews_Alert_ViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        lateinit var textView_title: TextView
        lateinit var textView_login: TextView
        init {
            textView_title = view.findViewById<View>(R.id.textView_title) as TextView
            textView_login = view.findViewById<View>(R.id.textView_login) as TextView
            progress_newstong = view.findViewById<View>(R.id.progress_newstong) as ProgressBar

        }
        fun bindView(position: Int) {
            Log.e(
                TAG, "[alden] Newsbook_AINews_Alert_ViewHolder()" + "  " +
                        "SaveInfo.getUser_Id(mContext) =>" + SaveInfo.getUser_Id(mContext)
            )

            if (SaveInfo.getUser_Id(mContext) == "") {
                textView_title.text = "뉴스북 - 나만의 공간"
                textView_login.visibility = View.VISIBLE
                progress_newstong!!.visibility = View.GONE
            } else {
                textView_title.text = "뉴스북 - 나만의 공간"
                textView_login.visibility = View.GONE

                if (news_data!!.size > 12) {
                    progress_newstong!!.visibility = View.GONE
                } else {
                    progress_newstong!!.visibility = View.VISIBLE
                }

            }

            textView_login.setOnClickListener {
                CustomAlertDialogNewsTong(
                    mContext!!,
                    mContext!!.getString(R.string.alter_login_request_msg),
                    null, { _: String -> Log.d(TAG, "[alden] callClose()") },
                    mContext!!.getString(R.string.transfer_btn_confirm)
                ).show()
            }

        }
    }

    /**
     * Banner row (type 41): requests a banner while banner_data is null and opens its outLink on
     * tap.
     */
    inner class Newsbook_NewsTong_Banner_ViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        lateinit var imageView_Photo: ImageView
        var banner_data: Banner_data? = null
        init {
            //fill in the view from the layout resource
            imageView_Photo = view.findViewById<View>(R.id.imageView_Photo) as ImageView

        }
        fun bindView(position: Int) {
            imageView_Photo.setOnClickListener {
                // A tap opens the link only when outLink is non-empty and AHidden is not "T" in
                // any case, then reports the click with action "1" and the last called URL.
                if (banner_data != null && banner_data!!.getOutLink() != "") {
                    if (banner_data!!.getAHidden().uppercase(Locale.getDefault()) != "T") {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(banner_data!!.getOutLink()))
                        mContext!!.startActivity(intent)
                        MyApplication.Newsbook_newstong_share_resume = true
                        MyApplication.getApp()
                        Log.d(
                            TAG, "[alden] Start_Get_Banner()" + " " +
                                    "app.lastCalledUrl => " + MyApplication.lastCalledUrl
                        )
                        Start_Get_Banner(
                            "1",
                            banner_data!!.getCompany_code(),
                            banner_data!!.getUserid(), Integer.toString(
                                banner_data!!.getSeq()
                            ),
                            MyApplication.lastCalledUrl
                        )

                    }
                }
            }
            // A null banner triggers a load with action "0" and empty ids on every bind until
            // banner_data is set.
            if (banner_data == null) {
                Start_Get_Banner("0", "", "", "", "")
            }
        }

        /**
         * Sends the ad request; NewsTongBannerCallback gets the action, the adapter and this
         * holder to handle the answer.
         */
        fun Start_Get_Banner(
            action: String,
            company_code: String?,
            userid: String?,
            seq: String?,
            click_url: String?
        ) {
            try {
                imagelistFinish = false
                Log.d(TAG, "[alden] Start_Get_Banner()" + " " + "called")
                PassTong_RestfulAdapter.getInstance().getnewsTongAd(
                    action,
                    company_code,
                    userid,
                    seq,
                    click_url
                )!!.enqueue(NewsTongBannerCallback(action, this@News_adapter, this))
            } catch (e: java.lang.Exception) {
                Log.e(
                    TAG + "_onFailure", "Start_Get_Banner" + " " + "Exception" + " " +
                            "getMessage : " + e.message
                )
                e.message
            }
        }
    }

    inner class News_Briefing_Top_ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var textView_date: TextView
        lateinit var textView_1: TextView
        lateinit var textView_2: TextView
        lateinit var textView_3: TextView

        init {
            textView_date = view.findViewById<View>(R.id.textView_date) as TextView
            textView_1 = view.findViewById<View>(R.id.textView_1) as TextView
            textView_2 = view.findViewById<View>(R.id.textView_2) as TextView
            textView_3 = view.findViewById<View>(R.id.textView_3) as TextView
        }

        fun bindView(position: Int) {
            val ObjectItem = news_data!![position]
            Log.e(
                TAG,
                "News_Briefing_Top_ViewHolder ObjectItem.getBriefingDay() => ${ObjectItem.getBriefingDay()}"
            )
            Log.e(
                TAG,
                "News_Briefing_Top_ViewHolder ObjectItem.getSubject() => ${ObjectItem.getSubject()}"
            )
            Log.e(
                TAG,
                "News_Briefing_Top_ViewHolder ObjectItem.getSubTitle() => ${ObjectItem.getSubTitle()}"
            )
            // The date line is the briefing day and subject joined by one space; for example "A"
            // and "B" give "A B".
            val text = String.format("%s %s", ObjectItem.getBriefingDay(), ObjectItem.getSubject())
            textView_date.setText(text)
            // A null or empty subtitle falls back to the fixed tagline.
            if (ObjectItem.getSubTitle() != null && ObjectItem.getSubTitle() != "") {
                textView_1.setText(ObjectItem.getSubTitle())
            } else {
                textView_1.setText("하루 네 번, 전문가가 엄선한 중요뉴스")
            }
            textView_3.visibility = View.GONE
        }
    }

    /**
     * Footer of a briefing list: a tap opens the earlier-briefings screen with this row's briefing
     * seq, clearing activities above an existing instance of it.
     */
    inner class News_Briefing_Bottom_ViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        lateinit var linearLayout_main: LinearLayout

        init {
            linearLayout_main = view.findViewById<View>(R.id.linearLayout_main) as LinearLayout
        }

        fun bindView(position: Int) {
            val ObjectItem = news_data!![position]
            linearLayout_main.setOnClickListener {
                val intent =
                    Intent(mContext, BriefingBeforeActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra(
                    "seq",
                    ObjectItem.getBriefingSeq()
                )
                mContext!!.startActivity(intent)
            }
        }
    }

    /** 화면 구성 **/
    val NEWSBOOK_ONEMEDIA = 1
    val NEWSBOOK_HEADLINE = 2
    val NEWSBOOK_BLANK = 3

    /**
     * Single newsbook card (type 46) built from the row's newsbook: image, title, time, press logo
     * or name, cost label and the writer menu.
     */
    inner class Newsbook_ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var cl_total_newsbook: ConstraintLayout? = null
        var textView_title_newsbook: TextView? = null
        var textView_name_newsbook: TextView? = null
        var textView_news_time_newsbook: TextView? = null
        var imageView_info_menu: ImageView? = null
        var imageView_Photo_newsbook: ImageView? = null
        var imageView_press: ImageView? = null
        var tv_cost: TextView? = null

        init {
            cl_total_newsbook = view.findViewById<View>(R.id.cl_total_newsbook) as ConstraintLayout
            textView_title_newsbook = view.findViewById<View>(R.id.textView_title_newsbook) as TextView
            textView_name_newsbook = view.findViewById<View>(R.id.textView_name_newsbook) as TextView
            textView_news_time_newsbook = view.findViewById<View>(R.id.textView_news_time_newsbook) as TextView
            imageView_info_menu = view.findViewById<View>(R.id.imageView_info_menu) as ImageView
            imageView_Photo_newsbook = view.findViewById<View>(R.id.imageView_Photo_newsbook) as ImageView
            imageView_press = view.findViewById<View>(R.id.imageView_press) as ImageView
            tv_cost = view.findViewById<View>(R.id.tv_cost) as TextView
        }

        fun bindView(position: Int) {
            try {
                val news_data = news_data!![position]
                val requestOptions_bitmap = RequestOptions()
                requestOptions_bitmap.placeholder(R.drawable.default_5)
                imageView_Photo_newsbook!!.setVisibility(View.VISIBLE)

                // A missing newsbook posts TopicData with result false; binding then continues,
                // and the first access throws into the catch below.
                if (news_data.getNewsbook() == null) {
                    val `data` = News_EventBus.TopicData()
                    `data`.setResult(false)
                    bus.post(`data`)
                }

                var type = news_data.getNewsbook().getPayCheck()
                if (type != null) {
                    if (type.equals("1")) {
                        tv_cost!!.setVisibility(View.VISIBLE)
                    } else {
                        tv_cost!!.setVisibility(View.GONE)
                    }
                } else {
                    tv_cost!!.setVisibility(View.GONE)
                }

                // The image shows only when the first entry of the image list has a URL.
                if (news_data.getNewsbook().getNewsTongImageList() == null || news_data.getNewsbook().getNewsTongImageList().size <= 0 ||
                        TextUtils.isEmpty(news_data.getNewsbook().getNewsTongImageList().get(0).getImageUrl())) {

                    imageView_Photo_newsbook!!.setVisibility(View.GONE)
                } else {
                    imageView_Photo_newsbook!!.setVisibility(View.VISIBLE)
                    Glide.with(mContext!!).setDefaultRequestOptions(requestOptions_bitmap).asBitmap().load(news_data.getNewsbook().getNewsTongImageList().get(0).getImageUrl()).into(imageView_Photo_newsbook!!)
                }

                textView_title_newsbook!!.setText(news_data.getNewsbook().getTitle())
                // The publish time goes through News_Content_newsbook and toString before it is
                // turned into millis and a relative time.
                textView_news_time_newsbook!!.setText(New_Utils.getTimeAgo(New_Utils.Change_Millis(New_Utils.News_Content_newsbook(mContext!!, news_data.getNewsbook().getPubDateTime(), "", false).toString())))

                type = news_data!!.getNewsbook().getAlliance()

                // With no alliance but an author, the author's name replaces the logo.
                if (TextUtils.isEmpty(news_data.getNewsbook().getAlliance()) && !TextUtils.isEmpty(news_data.getNewsbook().getAuthor())) {
                    imageView_press!!.setVisibility(View.GONE)
                    textView_name_newsbook!!.setVisibility(View.VISIBLE)
                    textView_name_newsbook!!.setText(news_data.getNewsbook().getAuthor())
                } else {
                    imageView_press!!.setVisibility(View.VISIBLE)
                    textView_name_newsbook!!.setVisibility(View.GONE)

                    // Known allianceSeq values pick a press logo drawable. 19 shows the alliance
                    // name as text, and any other value shows the writer name, then the alliance
                    // name when one is present.
                    if (news_data.getNewsbook().getAllianceSeq() == 1) {
                        imageView_press!!.setBackgroundResource(R.drawable.press_logo_14)
                    } else if (news_data.getNewsbook().getAllianceSeq() == 2) {
                        imageView_press!!.setBackgroundResource(R.drawable.press_logo_07)
                    } else if (news_data.getNewsbook().getAllianceSeq() == 3) {
                        imageView_press!!.setBackgroundResource(R.drawable.press_logo_12)
                    } else if (news_data.getNewsbook().getAllianceSeq() == 8) {
                        imageView_press!!.setBackgroundResource(R.drawable.press_logo_01)
                    } else if (news_data.getNewsbook().getAllianceSeq() == 9) {
                        imageView_press!!.setBackgroundResource(R.drawable.press_logo_06)
                    } else if (news_data.getNewsbook().getAllianceSeq() == 10) {
                        imageView_press!!.setBackgroundResource(R.drawable.press_logo_05)
                    } else if (news_data.getNewsbook().getAllianceSeq() == 11) {
                        imageView_press!!.setBackgroundResource(R.drawable.press_logo_02)
                    } else if (news_data.getNewsbook().getAllianceSeq() == 12) {
                        imageView_press!!.setBackgroundResource(R.drawable.press_logo_13)
                    } else if (news_data.getNewsbook().getAllianceSeq() == 15) {
                        imageView_press!!.setBackgroundResource(R.drawable.press_logo_08)
                    } else if (news_data.getNewsbook().getAllianceSeq() == 18) {
                        imageView_press!!.setBackgroundResource(R.drawable.press_logo_11)
                    } else if (news_data.getNewsbook().getAllianceSeq() == 19) {
                        if (type != null) { //제휴사명
                            imageView_press!!.setVisibility(View.GONE)
                            textView_name_newsbook!!.setVisibility(View.VISIBLE)
                            textView_name_newsbook!!.setText(type)
                        }
                    } else if (news_data.getNewsbook().getAllianceSeq() == 20) {
                        imageView_press!!.setBackgroundResource(R.drawable.press_logo_15)
                    } else if (news_data.getNewsbook().getAllianceSeq() == 21) {
                        imageView_press!!.setBackgroundResource(R.drawable.press_logo_03)
                    } else if (news_data.getNewsbook().getAllianceSeq() == 22) {
                        imageView_press!!.setBackgroundResource(R.drawable.press_logo_04)
                    } else if (news_data.getNewsbook().getAllianceSeq() == 23) {
                        imageView_press!!.setBackgroundResource(R.drawable.press_logo_10)
                    } else if (news_data.getNewsbook().getAllianceSeq() == 24) {
                        imageView_press!!.setBackgroundResource(R.drawable.press_logo_09)
                    } else { //제휴사가 아닌경우

                        if (news_data.getNewsbook().getWriterName() != null) { //기자명
                            imageView_press!!.setVisibility(View.GONE)
                            textView_name_newsbook!!.setVisibility(View.VISIBLE)
                            textView_name_newsbook!!.setText(news_data.getNewsbook().getWriterName())
                        }

                        if (type != null) { //제휴사명
                            imageView_press!!.setVisibility(View.GONE)
                            textView_name_newsbook!!.setVisibility(View.VISIBLE)
                            textView_name_newsbook!!.setText(type)
                        }
                    }

                }

                // The menu is hidden for articles whose writer is named and is not "MY 뉴스북".
                if (news_data!!.getNewsbook().getWriterName() != null && news_data!!.getNewsbook().getWriterName() != "MY 뉴스북") {
                    imageView_info_menu!!.setVisibility(View.GONE)
                }

                // Tapping the card opens it as the article through the one-media listener.
                cl_total_newsbook!!.setOnClickListener(newsbook_oneMedia_onClickListener)

                // Menu actions depend on myWriting: "Y" offers delete, edit and a visibility
                // switch chosen by viewAll, and "N" offers scrap delete.
                imageView_info_menu!!.setOnClickListener(View.OnClickListener { view ->
                    if (news_data.getNewsbook().getMyWriting().equals("Y")) { //작성한글이면

                        if (news_data.getNewsbook().getViewAll().equals("Y")) { //전체공개 이면
                            val items = arrayOf<CharSequence>("삭제", "수정", "비공개(나만보기)", "취소")
                            val builder = AlertDialog.Builder(mContext!!)
                            builder.setItems(items) { dialog, item ->
                                when(item) {
                                    0 -> Delete_Article(news_data.getNewsbook().getSeq())
                                    1 -> moveWriteWeb(news_data.getNewsbook().getSeq())
                                    2 -> View_Article(news_data.getNewsbook().getSeq(), "self")
                                }
                            }
                            builder.show()
                        } else { //나만보기면
                            val items = arrayOf<CharSequence>("삭제", "수정", "전체공개", "취소")
                            val builder = AlertDialog.Builder(mContext!!)
                            builder.setItems(items) { dialog, item ->
                                when (item) {
                                    0 -> Delete_Article(news_data.getNewsbook().getSeq())
                                    1 -> moveWriteWeb(news_data.getNewsbook().getSeq())
                                    2 -> View_Article(news_data.getNewsbook().getSeq(), "all")
                                }
                            }
                            builder.show()
                        }

                    } else if (news_data.getNewsbook().getMyWriting().equals("N")) { //작성한글이 아니면
                        val items = arrayOf<CharSequence>("스크랩 삭제", "취소")
                        val builder = AlertDialog.Builder(mContext!!)
                        builder.setItems(items) { dialog, item ->
                            when (item) {
                                0 -> Delete_scrap(news_data.getNewsbook().getSeq())
                            }
                        }
                        builder.show()
                    }
                })

            } catch (e: Exception) {
                Log.e(TAG, "Newsbook_ViewHolder() error => " + e.message)
            }
        }
    }

    // Headline view holder, which binds the headline row's views and exposes them as properties.
    inner class Newsbook_Headline_ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var textView_news_bottom_headline: ImageView? = view.findViewById<View>(R.id.textView_news_bottom_headline) as ImageView
        var textView_news_bottom_name_headline: TextView? = view.findViewById<View>(R.id.textView_news_bottom_name_headline) as TextView
        var tv_info_reply_count_headline: TextView? = view.findViewById<View>(R.id.tv_info_reply_count_headline) as TextView
        var iv_info_reply_headline: ImageView? = view.findViewById<View>(R.id.iv_info_reply_headline) as ImageView
        var textView_news_Time_headline: TextView? = view.findViewById<View>(R.id.textView_news_Time_headline) as TextView
        var ll_bottom_headline: LinearLayout? = view.findViewById<View>(R.id.ll_bottom_headline) as LinearLayout
        var ll_reply_headline: LinearLayout? = view.findViewById<View>(R.id.ll_reply_headline) as LinearLayout
        var ll_total_headline: LinearLayout? = view.findViewById<View>(R.id.ll_total_headline) as LinearLayout
        var ll_content_total_headline: LinearLayout? = view.findViewById<View>(R.id.ll_content_total_headline) as LinearLayout
        var ll_imageView_Photo_headline: LinearLayout? = view.findViewById<View>(R.id.ll_imageView_Photo_headline) as LinearLayout
        var linearLayout_Back_headline: LinearLayout? = view.findViewById<View>(R.id.linearLayout_Back_headline) as LinearLayout
        var imageView_Photo_headline: ImageView? = view.findViewById<View>(R.id.imageView_Photo_headline) as ImageView
        var textView_Title_headline: TextView? = view.findViewById<View>(R.id.textView_Title_headline) as TextView
        var textView_Time_headline: TextView? = view.findViewById<View>(R.id.textView_Time_headline) as TextView
        var tv_count_headline: TextView = view.findViewById<View>(R.id.tv_count_headline) as TextView
        var iv_count_headline: ImageView = view.findViewById<View>(R.id.iv_count_headline) as ImageView
        var iv_recommend_headline: ImageView = view.findViewById<View>(R.id.iv_recommend_headline) as ImageView
        var tv_cost: TextView? = view.findViewById<View>(R.id.tv_cost) as TextView

        /**
         * Headline card (type 50) from newsbookHeadline: rank badge, image or text-only layout,
         * press logo or name, and comment count.
         */
        fun bindView(position: Int) {
            try {
                val news_data = news_data!![position]
                //유무료 체크
                if(news_data.payCheck != null) {
                    if(news_data.payCheck.equals("1")) tv_cost!!.visibility = View.VISIBLE
                    else tv_cost!!.visibility = View.GONE
                }else tv_cost!!.visibility = View.GONE


                val options = RequestOptions()
                options.placeholder(R.drawable.default_5)


                imageView_Photo_headline!!.visibility = View.VISIBLE

                //브리핑 카테고리가 아니고
                if (cate_Name != "브리핑" && cate_Name != "지난 브리핑") {
                    //인기 카테고리면 순번 보여줌
                    if(cate_Name == "인기") {
                        // In the popular category the rank counts the rows removed from the front
                        // of the saved list. Example: with saved and displayed both 20 rows,
                        // position 0 shows 1; with 17 displayed against 20 saved, position 0 shows
                        // 4.
                        val index = news_data_saved!!.size - this@News_adapter.news_data!!.size + position + 1

                        tv_count_headline!!.text = "$index"
                        tv_count_headline!!.setBackgroundColor(ContextCompat.getColor(mContext, R.color.popular_background))
                        tv_count_headline!!.visibility = View.VISIBLE
                    } else {
                        tv_count_headline!!.visibility = View.GONE
                    }
                }else{
                    //브리핑이면 순위 보여줌
                    val index = news_data.newsbookHeadline!!.ranking
                    // Briefing ranks come from the ranking field of the data.
                    tv_count_headline!!.text = "$index"
                    tv_count_headline!!.setBackgroundColor(ContextCompat.getColor(mContext, R.color.briefing_background))
                    tv_count_headline!!.visibility = View.VISIBLE
                }

                //header 체크
                    if(news_data.newsbookHeadline == null) {
                        // A missing headline posts TopicData false; the !! below then throws into
                        // the catch.
                        val evnet = News_EventBus.TopicData()
                        evnet.result = false
                        bus.post(evnet)
                    }


                // Recommended articles show the recommend icon; the reply icons show either way.
                if (news_data.newsbookHeadline!!.recommend == "Y") {
                    iv_info_reply_headline!!.visibility = View.VISIBLE
                    tv_info_reply_count_headline!!.visibility = View.VISIBLE
                    iv_recommend_headline!!.visibility = View.VISIBLE
                } else {
                    iv_info_reply_headline!!.visibility = View.VISIBLE
                    tv_info_reply_count_headline!!.visibility = View.VISIBLE
                    iv_recommend_headline!!.visibility = View.GONE
                }

                textView_Time_headline!!.text = New_Utils.getTimeAgo(
                    New_Utils.Change_Millis(news_data.newsbookHeadline!!.pubDateTime)
                )


                // Image articles use three title lines under the picture; text-only ones use six
                // lines and hide the image area.
                if (news_data.newsbookHeadline!!.newsTongImageList != null && news_data.newsbookHeadline!!.newsTongImageList!!.size > 0 && !TextUtils.isEmpty(
                        news_data.newsbookHeadline!!.newsTongImageList!![0].imageUrl
                    )
                ) {

                    // Load image url in imageView_Photo_headline using Glide
                    Glide.with(mContext)
                        .setDefaultRequestOptions(options)
                        .asBitmap()
                        .load(news_data.newsbookHeadline!!.newsTongImageList!![0].imageUrl)
                        .into(imageView_Photo_headline!!)

                    ll_imageView_Photo_headline!!.visibility = View.VISIBLE


                    //(뉴스톡 제목)
                    textView_Title_headline!!.text = New_Utils.News_Content_newsbook(
                        mContext, news_data.newsbookHeadline!!.title, "", false
                    )
                    textView_Title_headline!!.setLines(3)
                    linearLayout_Back_headline!!.setBackgroundColor(Color.parseColor("#8cffffff"))
                    textView_news_Time_headline!!.text = New_Utils.getTimeAgo(
                        New_Utils.Change_Millis(New_Utils.News_Content_newsbook(
                            mContext,
                            news_data.newsbookHeadline!!.pubDateTime,
                            "",
                            false
                        ).toString())
                    )


                    //alliance가 비어 있고 author가 있으면 작성자 이름을 보여준다.
                    if ((TextUtils.isEmpty(news_data.newsbookHeadline!!.alliance)) && !TextUtils.isEmpty(
                            news_data.newsbookHeadline!!.author
                        )
                    ) {

                        //하단 사명 여기서 처리
                        textView_news_bottom_headline!!.visibility = View.GONE
                        textView_news_bottom_name_headline!!.visibility = View.VISIBLE
                        textView_news_bottom_name_headline!!.text =
                            news_data.newsbookHeadline!!.author

                    } else {


                        textView_news_bottom_headline!!.visibility = View.VISIBLE
                        textView_news_bottom_name_headline!!.visibility = View.GONE

                        val alliance = news_data.newsbookHeadline!!.alliance

                        //하단 사 처리
                        if (news_data.newsbookHeadline!!.allianceSeq == 1) {
                            textView_news_bottom_headline!!.setBackgroundResource(R.drawable.press_logo_14)
                        } else if (news_data.newsbookHeadline!!.allianceSeq == 2) {
                            textView_news_bottom_headline!!.setBackgroundResource(R.drawable.press_logo_07)
                        } else if (news_data.newsbookHeadline!!.allianceSeq == 3) {
                            textView_news_bottom_headline!!.setBackgroundResource(R.drawable.press_logo_12)
                        } else if (news_data.newsbookHeadline!!.allianceSeq == 8) {
                            textView_news_bottom_headline!!.setBackgroundResource(R.drawable.press_logo_01)
                        } else if (news_data.newsbookHeadline!!.allianceSeq == 9) {
                            textView_news_bottom_headline!!.setBackgroundResource(R.drawable.press_logo_06)
                        } else if (news_data.newsbookHeadline!!.allianceSeq == 10) {
                            textView_news_bottom_headline!!.setBackgroundResource(R.drawable.press_logo_05)
                        } else if (news_data.newsbookHeadline!!.allianceSeq == 11) {
                            textView_news_bottom_headline!!.setBackgroundResource(R.drawable.press_logo_02)
                        } else if (news_data.newsbookHeadline!!.allianceSeq == 12) {
                            textView_news_bottom_headline!!.setBackgroundResource(R.drawable.press_logo_13)
                        } else if (news_data.newsbookHeadline!!.allianceSeq == 15) {
                            textView_news_bottom_headline!!.setBackgroundResource(R.drawable.press_logo_08)
                        } else if (news_data.newsbookHeadline!!.allianceSeq == 18) {
                            textView_news_bottom_headline!!.setBackgroundResource(R.drawable.press_logo_11)
                        } else if (news_data.newsbookHeadline!!.allianceSeq == 19) {
                            textView_news_bottom_headline!!.visibility = View.GONE
                            textView_news_bottom_name_headline!!.visibility = View.VISIBLE
                            textView_news_bottom_name_headline!!.text = alliance
                        } else if (news_data.newsbookHeadline!!.allianceSeq == 20) {
                            textView_news_bottom_headline!!.setBackgroundResource(R.drawable.press_logo_15)

                            ll_reply_headline!!.visibility = View.GONE
                        } else if (news_data.newsbookHeadline!!.allianceSeq == 21) {
                            textView_news_bottom_headline!!.setBackgroundResource(R.drawable.press_logo_03)
                        } else if (news_data.newsbookHeadline!!.allianceSeq == 22) {
                            textView_news_bottom_headline!!.setBackgroundResource(R.drawable.press_logo_04)
                        } else if (news_data.newsbookHeadline!!.allianceSeq == 23) {
                            textView_news_bottom_headline!!.setBackgroundResource(R.drawable.press_logo_10)
                        } else if (news_data.newsbookHeadline!!.allianceSeq == 24) {
                            textView_news_bottom_headline!!.setBackgroundResource(R.drawable.press_logo_09)
                        } else {
                            //디폴트
                            textView_news_bottom_headline!!.visibility = View.GONE
                            textView_news_bottom_name_headline!!.visibility = View.VISIBLE
                            textView_news_bottom_name_headline!!.text = alliance
                        }
                    }

                    // The reply count shows only when it is non-zero and is capped at "9999". It
                    // runs after the press block and sets the reply area again, so allianceSeq 20
                    // with 5 comments ends visible.
                    val replycount = news_data.newsbookHeadline!!.commentCnt
                    if (replycount != 0) {
                        ll_reply_headline!!.visibility = View.VISIBLE

                        if (replycount > 9999)
                            tv_info_reply_count_headline!!.text = "9999"
                        else
                            tv_info_reply_count_headline!!.text = "$replycount"
                        iv_info_reply_headline!!.setBackgroundResource(R.drawable.m_reply_f)
                    } else {
                        ll_reply_headline!!.visibility = View.GONE
                    }


                } else {
                    //이미지가 없으면 이미지 영역을 숨김

                    ll_imageView_Photo_headline!!.visibility = View.GONE


                    //(뉴스톡 제목)
                    textView_Title_headline!!.text = New_Utils.News_Content_newsbook(
                        mContext, news_data.newsbookHeadline!!.title, "", true
                    )
                    textView_Title_headline!!.setLines(6)
                    linearLayout_Back_headline!!.setBackgroundColor(Color.parseColor("#8cffffff"))
                    textView_news_Time_headline!!.text = New_Utils.getTimeAgo(
                        New_Utils.Change_Millis(New_Utils.News_Content_newsbook(
                            mContext,
                            news_data.newsbookHeadline!!.pubDateTime,
                            "",
                            false
                        ).toString())
                    )

                    //alliance가 비어 있고 author가 있으면 작성자 이름을 보여준다.
                    if ((TextUtils.isEmpty(news_data.newsbookHeadline!!.alliance)) && !TextUtils.isEmpty(
                            news_data.newsbookHeadline!!.author
                        )
                    ) {

                        //하단 사명 여기서 처리
                        textView_news_bottom_headline!!.visibility = View.GONE
                        textView_news_bottom_name_headline!!.visibility = View.VISIBLE
                        textView_news_bottom_name_headline!!.text =
                            news_data.newsbookHeadline!!.author

                    } else {


                        textView_news_bottom_headline!!.visibility = View.VISIBLE
                        textView_news_bottom_name_headline!!.visibility = View.GONE

                        val alliance = news_data.newsbookHeadline!!.alliance

                        //하단 사 처리
                        if (news_data.newsbookHeadline!!.allianceSeq == 1) {
                            textView_news_bottom_headline!!.setBackgroundResource(R.drawable.press_logo_14)
                        } else if (news_data.newsbookHeadline!!.allianceSeq == 2) {
                            textView_news_bottom_headline!!.setBackgroundResource(R.drawable.press_logo_07)
                        } else if (news_data.newsbookHeadline!!.allianceSeq == 3) {
                            textView_news_bottom_headline!!.setBackgroundResource(R.drawable.press_logo_12)
                        } else if (news_data.newsbookHeadline!!.allianceSeq == 8) {
                            textView_news_bottom_headline!!.setBackgroundResource(R.drawable.press_logo_01)
                        } else if (news_data.newsbookHeadline!!.allianceSeq == 9) {
                            textView_news_bottom_headline!!.setBackgroundResource(R.drawable.press_logo_06)
                        } else if (news_data.newsbookHeadline!!.allianceSeq == 10) {
                            textView_news_bottom_headline!!.setBackgroundResource(R.drawable.press_logo_05)
                        } else if (news_data.newsbookHeadline!!.allianceSeq == 11) {
                            textView_news_bottom_headline!!.setBackgroundResource(R.drawable.press_logo_02)
                        } else if (news_data.newsbookHeadline!!.allianceSeq == 12) {
                            textView_news_bottom_headline!!.setBackgroundResource(R.drawable.press_logo_13)
                        } else if (news_data.newsbookHeadline!!.allianceSeq == 15) {
                            textView_news_bottom_headline!!.setBackgroundResource(R.drawable.press_logo_08)
                        } else if (news_data.newsbookHeadline!!.allianceSeq == 18) {
                            textView_news_bottom_headline!!.setBackgroundResource(R.drawable.press_logo_11)
                        } else if (news_data.newsbookHeadline!!.allianceSeq == 19) {
                            textView_news_bottom_headline!!.visibility = View.GONE
                            textView_news_bottom_name_headline!!.visibility = View.VISIBLE
                            textView_news_bottom_name_headline!!.text = alliance
                        } else if (news_data.newsbookHeadline!!.allianceSeq == 20) {
                            textView_news_bottom_headline!!.setBackgroundResource(R.drawable.press_logo_15)

                            ll_reply_headline!!.visibility = View.GONE
                        } else if (news_data.newsbookHeadline!!.allianceSeq == 21) {
                            textView_news_bottom_headline!!.setBackgroundResource(R.drawable.press_logo_03)
                        } else if (news_data.newsbookHeadline!!.allianceSeq == 22) {
                            textView_news_bottom_headline!!.setBackgroundResource(R.drawable.press_logo_04)
                        } else if (news_data.newsbookHeadline!!.allianceSeq == 23) {
                            textView_news_bottom_headline!!.setBackgroundResource(R.drawable.press_logo_10)
                        } else if (news_data.newsbookHeadline!!.allianceSeq == 24) {
                            textView_news_bottom_headline!!.setBackgroundResource(R.drawable.press_logo_09)
                        } else {
                            //디폴트
                            textView_news_bottom_headline!!.visibility = View.GONE
                            textView_news_bottom_name_headline!!.visibility = View.VISIBLE
                            textView_news_bottom_name_headline!!.text = alliance
                        }
                    }

                    val replycount = news_data.newsbookHeadline!!.commentCnt
                    if (replycount != 0) {
                        ll_reply_headline!!.visibility = View.VISIBLE

                        if (replycount > 9999)
                            tv_info_reply_count_headline!!.text = "9999"
                        else
                            tv_info_reply_count_headline!!.text = "$replycount"
                        iv_info_reply_headline!!.setBackgroundResource(R.drawable.m_reply_f)
                    } else {
                        ll_reply_headline!!.visibility = View.GONE
                    }

                }


                // Tapping anywhere on the card opens it as the article.
                ll_total_headline!!.setOnClickListener(headline_onClickListener)
            }catch (e: Exception){
                Log.e(TAG, "Newsbook_Headline_ViewHolder() error => ${e.message}")
            }
        }
    }

    var onClick: View.OnClickListener? = null

    /**
     * Each row has mirrored left and right halves, and most left view has a right counterpart. Any
     * change to one side's ids should be matched on the other. Being inner, the holder can reach
     * the adapter's onClick.
     *
     * Binds one row of two cards. Every view is found once in init and then set again on each
     * bind. Views are recycled, so any property a branch sets must also be set by the other
     * branches, or the value from an earlier row stays on screen.
     */
    inner class Newsbook_Photo_ViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        private lateinit var textView_news_bottom_left: ImageView
        private lateinit var textView_news_bottom_name_left: TextView
        private lateinit var tv_info_reply_count_left: TextView
        private lateinit var iv_info_reply_left: ImageView
        private lateinit var textView_news_Time_left: TextView
        private lateinit var ll_reply_left: LinearLayout
        private lateinit var textView_news_bottom_right: ImageView
        private lateinit var textView_news_bottom_name_right: TextView
        private lateinit var tv_info_reply_count_right: TextView
        private lateinit var iv_info_reply_right: ImageView
        private lateinit var textView_news_Time_right: TextView
        private lateinit var ll_reply_right: LinearLayout
        private lateinit var ll_total_left: LinearLayout
        private lateinit var ll_imageView_Photo_left: LinearLayout
        private lateinit var linearLayout_Back_left: LinearLayout
        private lateinit var imageView_Photo_left: ImageView
        private lateinit var textView_Title_left: TextView
        private lateinit var textView_Time_left: TextView
        private lateinit var tv_count_left: TextView
        private lateinit var tv_count_right: TextView
        private lateinit var tv_cost_left: TextView
        private lateinit var tv_cost_right: TextView
        private lateinit var iv_recommend_left: ImageView
        private lateinit var iv_recommend_right: ImageView

        private lateinit var tv_nft_sale_left: TextView
        private lateinit var tv_nft_sale_right: TextView

        private lateinit var ll_total_right: LinearLayout
        private lateinit var ll_imageView_Photo_right: LinearLayout
        private lateinit var linearLayout_Back_right: LinearLayout
        private lateinit var imageView_Photo_right: ImageView
        private lateinit var textView_Title_right: TextView
        private lateinit var textView_Time_right: TextView

        private lateinit var ll_nft_ttcoin_left: LinearLayout
        lateinit var tv_nft_ttcoincnt_left: TextView

        lateinit var ll_nft_ttcoin_right: LinearLayout
        lateinit var tv_nft_ttcoincnt_right: TextView

        var ll_bottom_left: LinearLayout?
        var ll_bottom_right: LinearLayout?
        var ll_top_total: LinearLayout?
        var ll_content_total_left: LinearLayout?
        var ll_content_total_right: LinearLayout?
        var iv_count_left : ImageView
        var iv_count_right : ImageView

        /**
         * Binds the two-card row: left from newsbookLeft, right from newsbookRight, each with the
         * same image/text-only split, logo rules and comment count as the headline card.
         */
        fun bindView(position: Int) {
            try {
                val news_data: News_data = news_data!![position]
                val options = RequestOptions()
                options.placeholder(R.drawable.default_5)

                imageView_Photo_left.visibility = View.VISIBLE
                imageView_Photo_right.visibility = View.VISIBLE
                // Briefing ranks: the left card's ranking, and that plus one for the right card.
                if (cate_Name == "브리핑" || cate_Name == "지난 브리핑") {
                    val count_left: String = java.lang.String.valueOf(news_data.newsbookLeft.ranking)
                    val count_right: String =
                        java.lang.String.valueOf(news_data.newsbookLeft.ranking + 1)

                    tv_count_left.text = count_left
                    tv_count_right.text = count_right
                    tv_count_left.setBackgroundColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.briefing_background
                        )
                    )
                    tv_count_right.setBackgroundColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.briefing_background
                        )
                    )
                    tv_count_left.visibility = View.VISIBLE
                    tv_count_right.visibility = View.VISIBLE
                } else if (cate_Name == "인기") {
                    // Popular ranks: two per row, shifted by the rows removed from the saved list
                    // and by 10. Example: equal list sizes at position 5 give 1 and 2, and at
                    // position 7 give 5 and 6; with 18 displayed against 20 saved, position 5
                    // gives 5 and 6.
                    val count_left = (news_data_saved!!.size - this@News_adapter.news_data!!.size) * 2 + (position * 2) + 1 - 10
                    val count_right = count_left + 1
                    tv_count_left.text = """$count_left"""
                    tv_count_right.text = """$count_right"""
                    tv_count_left.setBackgroundColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.popular_background
                        )
                    )
                    tv_count_right.setBackgroundColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.popular_background
                        )
                    )
                    tv_count_left.visibility = View.VISIBLE
                    tv_count_right.visibility = View.VISIBLE
                } else {
                    tv_count_left.visibility = View.GONE
                    tv_count_right.visibility = View.GONE
                }
                if (news_data.newsbookLeft == null) {
                    val data: News_EventBus.TopicData =
                        News_EventBus.TopicData()
                    data.result = false
                    bus.post(data)
                }
                if (news_data.newsbookLeft.payCheck != null) {
                    if (news_data.newsbookLeft.payCheck == "1") {
                        tv_cost_left.visibility = View.VISIBLE
                    } else {
                        tv_cost_left.visibility = View.GONE
                    }
                } else {
                    tv_cost_left.visibility = View.GONE
                }
                // Both branches hide the left reply icons, and only the recommend icon depends on
                // recommend; the comment block below may show the reply icons again.
                if (news_data.newsbookLeft.recommend == "Y") {
                    iv_info_reply_left.visibility = View.GONE
                    tv_info_reply_count_left.visibility = View.GONE
                    iv_recommend_left.visibility = View.VISIBLE
                } else {
                    iv_info_reply_left.visibility = View.GONE
                    tv_info_reply_count_left.visibility = View.GONE
                    iv_recommend_left.visibility = View.GONE
                }
                // nftSelling "1" marks an NFT on sale.
                if (news_data.newsbookLeft.nftSelling.equals("1")) {
                    tv_nft_sale_left.visibility = View.VISIBLE
                } else {
                    tv_nft_sale_left.visibility = View.GONE
                }
                textView_Time_left.text =
                    getTimeAgo(Change_Millis(news_data.newsbookLeft.pubDateTime))
                // Text-only card when there is no first image URL: six title lines and no image
                // area.
                if (news_data.newsbookLeft.newsTongImageList == null || news_data.newsbookLeft.newsTongImageList
                        .size <= 0 || TextUtils.isEmpty(news_data.newsbookLeft.newsTongImageList[0].imageUrl)
                ) {
                    ll_imageView_Photo_left.visibility = View.GONE

                    textView_Title_left.text =
                        News_Content_newsbook(mContext, news_data.newsbookLeft.title, "", true)
                    textView_Title_left.setLines(6)
                    linearLayout_Back_left.setBackgroundColor(Color.parseColor("#8cffffff"))
                    textView_news_Time_left.text = getTimeAgo(Change_Millis(
                        News_Content_newsbook(
                            mContext,
                            news_data.newsbookLeft.pubDateTime, "", false
                        ).toString()
                    )
                    )

                    if (TextUtils.isEmpty(news_data.newsbookLeft.alliance) && !TextUtils.isEmpty(
                            news_data.newsbookLeft
                                .author
                        )
                    ) {
                        textView_news_bottom_left.visibility = View.GONE
                        textView_news_bottom_name_left.visibility = View.VISIBLE
                        textView_news_bottom_name_left.text = news_data.newsbookLeft.author
                    } else {
                        textView_news_bottom_left.visibility = View.VISIBLE
                        textView_news_bottom_name_left.visibility = View.GONE
                        val alliance_left: String? = news_data.newsbookLeft.alliance
                        if (news_data.newsbookLeft.allianceSeq == 1
                        ) {
                            textView_news_bottom_left.setBackgroundResource(R.drawable.press_logo_14)
                        } else if (news_data.newsbookLeft.allianceSeq == 2
                        ) {
                            textView_news_bottom_left.setBackgroundResource(R.drawable.press_logo_07)
                        } else if (news_data.newsbookLeft.allianceSeq == 3
                        ) {
                            textView_news_bottom_left.setBackgroundResource(R.drawable.press_logo_12)
                        } else if (news_data.newsbookLeft.allianceSeq == 8
                        ) {
                            textView_news_bottom_left.setBackgroundResource(R.drawable.press_logo_01)
                        } else if (news_data.newsbookLeft.allianceSeq == 9
                        ) {
                            textView_news_bottom_left.setBackgroundResource(R.drawable.press_logo_06)
                        } else if (news_data.newsbookLeft.allianceSeq == 10
                        ) {
                            textView_news_bottom_left.setBackgroundResource(R.drawable.press_logo_05)
                        } else if (news_data.newsbookLeft.allianceSeq == 11
                        ) {
                            textView_news_bottom_left.setBackgroundResource(R.drawable.press_logo_02)
                        } else if (news_data.newsbookLeft.allianceSeq == 12
                        ) {
                            textView_news_bottom_left.setBackgroundResource(R.drawable.press_logo_13)
                        } else if (news_data.newsbookLeft.allianceSeq == 15
                        ) {
                            textView_news_bottom_left.setBackgroundResource(R.drawable.press_logo_08)
                        } else if (news_data.newsbookLeft.allianceSeq == 18
                        ) {
                            textView_news_bottom_left.setBackgroundResource(R.drawable.press_logo_11)
                        } else if (news_data.newsbookLeft.allianceSeq == 19) {
                            textView_news_bottom_left.visibility = View.GONE
                            textView_news_bottom_name_left.visibility = View.VISIBLE
                            textView_news_bottom_name_left.text = alliance_left
                        } else if (news_data.newsbookLeft.allianceSeq == 20) {
                            textView_news_bottom_left.setBackgroundResource(R.drawable.press_logo_15)
                            ll_reply_left.visibility = View.GONE
                        } else if (news_data.newsbookLeft.allianceSeq == 21
                        ) {
                            textView_news_bottom_left.setBackgroundResource(R.drawable.press_logo_03)
                        } else if (news_data.newsbookLeft.allianceSeq == 22
                        ) {
                            textView_news_bottom_left.setBackgroundResource(R.drawable.press_logo_04)
                        } else if (news_data.newsbookLeft.allianceSeq == 23
                        ) {
                            textView_news_bottom_left.setBackgroundResource(R.drawable.press_logo_10)
                        } else if (news_data.newsbookLeft.allianceSeq == 24
                        ) {
                            textView_news_bottom_left.setBackgroundResource(R.drawable.press_logo_09)
                        } else {
                            textView_news_bottom_left.visibility = View.GONE
                            textView_news_bottom_name_left.visibility = View.VISIBLE
                            textView_news_bottom_name_left.text = alliance_left
                        }
                    }
                    val iCommentCnt: Int = news_data.newsbookLeft.commentCnt
                    // Non-zero counts show the reply area, capped at "9999", and zero hides it.
                    if (iCommentCnt != 0) {
                        ll_reply_left.visibility = View.VISIBLE
                        tv_info_reply_count_left.visibility = View.VISIBLE
                        iv_info_reply_left.visibility = View.VISIBLE
                        if (iCommentCnt > 9999) {
                            tv_info_reply_count_left.text = "9999"
                        } else {
                            tv_info_reply_count_left.text = java.lang.String.valueOf(iCommentCnt)
                        }
                        iv_info_reply_left.setBackgroundResource(R.drawable.m_reply_f)
                    } else {
                        ll_reply_left.visibility = View.GONE
                    }
                } else {
                    // Image card: three title lines and the first image loaded as a bitmap.
                    ll_imageView_Photo_left.visibility = View.VISIBLE
                    textView_Title_left.text =
                        News_Content_newsbook(mContext, news_data.newsbookLeft.title, "", false)
                    textView_Title_left.setLines(3)
                    val str_date: String = News_Content_newsbook(
                        mContext,
                        news_data.newsbookLeft.pubDateTime, "", false
                    ).toString()
                    textView_news_Time_left.text = getTimeAgo(Change_Millis(str_date))
                    Glide.with(mContext).setDefaultRequestOptions(options).asBitmap().load(
                        news_data
                            .newsbookLeft.newsTongImageList[0].imageUrl
                    )
                        .into(imageView_Photo_left)
                    linearLayout_Back_left.setBackgroundColor(Color.parseColor("#8cffffff"))

                    if (TextUtils.isEmpty(news_data.newsbookLeft.alliance) && !TextUtils.isEmpty(
                            news_data.newsbookLeft
                                .author
                        )
                    ) {
                        textView_news_bottom_left.visibility = View.GONE
                        textView_news_bottom_name_left.visibility = View.VISIBLE
                        textView_news_bottom_name_left.text = news_data.newsbookLeft.author
                    } else {
                        textView_news_bottom_left.visibility = View.VISIBLE
                        textView_news_bottom_name_left.visibility = View.GONE
                        val alliance_left: String? = news_data.newsbookLeft.alliance
                        if (news_data.newsbookLeft.allianceSeq == 1) {
                            textView_news_bottom_left.setBackgroundResource(R.drawable.press_logo_14)
                        } else if (news_data.newsbookLeft.allianceSeq == 2) {
                            textView_news_bottom_left.setBackgroundResource(R.drawable.press_logo_07)
                        } else if (news_data.newsbookLeft.allianceSeq == 3
                        ) {
                            textView_news_bottom_left.setBackgroundResource(R.drawable.press_logo_12)
                        } else if (news_data.newsbookLeft.allianceSeq == 8
                        ) {
                            textView_news_bottom_left.setBackgroundResource(R.drawable.press_logo_01)
                        } else if (news_data.newsbookLeft.allianceSeq == 9
                        ) {
                            textView_news_bottom_left.setBackgroundResource(R.drawable.press_logo_06)
                        } else if (news_data.newsbookLeft.allianceSeq == 10
                        ) {
                            textView_news_bottom_left.setBackgroundResource(R.drawable.press_logo_05)
                        } else if (news_data.newsbookLeft.allianceSeq == 11
                        ) {
                            textView_news_bottom_left.setBackgroundResource(R.drawable.press_logo_02)
                        } else if (news_data.newsbookLeft.allianceSeq == 12
                        ) {
                            textView_news_bottom_left.setBackgroundResource(R.drawable.press_logo_13)
                        } else if (news_data.newsbookLeft.allianceSeq == 15
                        ) {
                            textView_news_bottom_left.setBackgroundResource(R.drawable.press_logo_08)
                        } else if (news_data.newsbookLeft.allianceSeq == 18
                        ) {
                            textView_news_bottom_left.setBackgroundResource(R.drawable.press_logo_11)
                        } else if (news_data.newsbookLeft.allianceSeq == 19) {
                            textView_news_bottom_left.visibility = View.GONE
                            textView_news_bottom_name_left.visibility = View.VISIBLE
                            textView_news_bottom_name_left.text = alliance_left
                        } else if (news_data.newsbookLeft.allianceSeq == 20) {
                            textView_news_bottom_left.setBackgroundResource(R.drawable.press_logo_15)
                            ll_reply_left.visibility = View.GONE
                        } else if (news_data.newsbookLeft.allianceSeq == 21
                        ) {
                            textView_news_bottom_left.setBackgroundResource(R.drawable.press_logo_03)
                        } else if (news_data.newsbookLeft.allianceSeq == 22
                        ) {
                            textView_news_bottom_left.setBackgroundResource(R.drawable.press_logo_04)
                        } else if (news_data.newsbookLeft.allianceSeq == 23
                        ) {
                            textView_news_bottom_left.setBackgroundResource(R.drawable.press_logo_10)
                        } else if (news_data.newsbookLeft.allianceSeq == 24
                        ) {
                            textView_news_bottom_left.setBackgroundResource(R.drawable.press_logo_09)
                        } else {
                            textView_news_bottom_left.visibility = View.GONE
                            textView_news_bottom_name_left.visibility = View.VISIBLE
                            textView_news_bottom_name_left.text = alliance_left
                        }
                    }
                    val iCmtCnt: Int = news_data.newsbookLeft.commentCnt
                    if (iCmtCnt != 0) {
                        ll_reply_left.visibility = View.VISIBLE
                        tv_info_reply_count_left.visibility = View.VISIBLE
                        iv_info_reply_left.visibility = View.VISIBLE
                        if (iCmtCnt > 9999) {
                            tv_info_reply_count_left.text = "9999"
                        } else {
                            tv_info_reply_count_left.text = java.lang.String
                                .valueOf(news_data.newsbookLeft.commentCnt)
                        }
                        iv_info_reply_left.setBackgroundResource(R.drawable.m_reply_f)
                    } else {
                        ll_reply_left.visibility = View.GONE
                    }
                }
                if (news_data.newsbookLeft.isNFTNews) {
                    ll_nft_ttcoin_left!!.visibility = View.VISIBLE
                    tv_nft_ttcoincnt_left!!.text = news_data.newsbookLeft.nftMoney
                }
                // Tag "row-0" marks the left card for newsbook_onClickListener; the right card
                // gets "row-1".
                ll_total_left.tag = position.toString() + "-" + 0
                ll_total_left.setOnClickListener(newsbook_onClickListener)

                Log.e(
                    TAG,
                    "[jordan] getIsNewsbookRightBlank => " + news_data.getNewsbookRight().getIsNewsbookRightBlank()
                )
                // A blank right slot is INVISIBLE, not GONE, so the left card keeps its half
                // width.
                if (news_data.getNewsbookRight().getIsNewsbookRightBlank()) {
                    ll_total_right.setVisibility(View.INVISIBLE)
                } else {
                    ll_total_right.setVisibility(View.VISIBLE)
                }

                //만약 추천뉴스인경우
                if (news_data.getNewsbookRight().getRecommend() == "Y") {
                    // Right card: the reply icons always show, and the recommend icon only when
                    // recommend is "Y".
                    iv_info_reply_right.setVisibility(View.VISIBLE)
                    tv_info_reply_count_right.setVisibility(View.VISIBLE)
                    iv_recommend_right.setVisibility(View.VISIBLE)
                } else {
                    iv_info_reply_right.setVisibility(View.VISIBLE)
                    tv_info_reply_count_right.setVisibility(View.VISIBLE)
                    iv_recommend_right.setVisibility(View.GONE)
                }

                if (news_data.getNewsbookRight().getNftSelling() == "1") {
                    tv_nft_sale_right.setVisibility(View.VISIBLE)
                } else {
                    tv_nft_sale_right.setVisibility(View.GONE)
                }
                if (news_data.getNewsbookRight().getPayCheck() != null) {
                    if (news_data.getNewsbookRight().getPayCheck() == "1") {
                        tv_cost_right.setVisibility(View.VISIBLE)
                    } else {
                        tv_cost_right.setVisibility(View.GONE)
                    }
                } else {
                    tv_cost_right.setVisibility(View.GONE)
                }
                textView_Time_right.setText(
                    getTimeAgo(
                        Change_Millis(
                            news_data.getNewsbookRight().getPubDateTime()
                        )
                    )
                )
                // Same image/text-only split as the left card.
                if (news_data.getNewsbookRight().getNewsTongImageList() == null ||
                    news_data.getNewsbookRight().getNewsTongImageList().size <= 0 ||
                    TextUtils.isEmpty(news_data.getNewsbookRight().getNewsTongImageList().get(0).imageUrl)
                ) {
                    ll_imageView_Photo_right.setVisibility(View.GONE)

                    textView_Title_right.setText(
                        New_Utils.News_Content_newsbook(
                            mContext,
                            news_data.getNewsbookRight().getTitle(),
                            "",
                            true
                        )
                    )
                    textView_Title_right.setLines(6)
                    linearLayout_Back_right.setBackgroundColor(Color.parseColor("#8cffffff"))
                    textView_news_Time_right.setText(
                        New_Utils.getTimeAgo(
                            New_Utils.Change_Millis(
                                New_Utils.News_Content_newsbook(
                                    mContext,
                                    news_data
                                        .getNewsbookRight().getPubDateTime(), "", false
                                ).toString()
                            )
                        )
                    )

                    if (TextUtils.isEmpty(news_data.getNewsbookRight().getAlliance()) && !TextUtils.isEmpty(
                            news_data.getNewsbookRight().getAuthor()
                        )
                    ) {
                        textView_news_bottom_right.setVisibility(View.GONE)
                        textView_news_bottom_name_right.setVisibility(View.VISIBLE)
                        textView_news_bottom_name_right.setText(news_data.getNewsbookRight().getAuthor())
                    } else {
                        textView_news_bottom_right.setVisibility(View.VISIBLE)
                        textView_news_bottom_name_right.setVisibility(View.GONE)

                        val alliance_right: String? = news_data.getNewsbookRight().getAlliance()
                        if (news_data.getNewsbookRight().getAllianceSeq() === 1) {
                            textView_news_bottom_right.setBackgroundResource(R.drawable.press_logo_14)
                        } else if (news_data.getNewsbookRight().getAllianceSeq() === 2) {
                            textView_news_bottom_right.setBackgroundResource(R.drawable.press_logo_07)
                        } else if (news_data.getNewsbookRight().getAllianceSeq() === 3) {
                            textView_news_bottom_right.setBackgroundResource(R.drawable.press_logo_12)
                        } else if (news_data.getNewsbookRight().getAllianceSeq() === 8) {
                            textView_news_bottom_right.setBackgroundResource(R.drawable.press_logo_01)
                        } else if (news_data.getNewsbookRight().getAllianceSeq() === 9) {
                            textView_news_bottom_right.setBackgroundResource(R.drawable.press_logo_06)
                        } else if (news_data.getNewsbookRight().getAllianceSeq() === 10) {
                            textView_news_bottom_right.setBackgroundResource(R.drawable.press_logo_05)
                        } else if (news_data.getNewsbookRight().getAllianceSeq() === 11) {
                            textView_news_bottom_right.setBackgroundResource(R.drawable.press_logo_02)
                        } else if (news_data.getNewsbookRight().getAllianceSeq() === 12) {
                            textView_news_bottom_right.setBackgroundResource(R.drawable.press_logo_13)
                        } else if (news_data.getNewsbookRight().getAllianceSeq() === 15) {
                            textView_news_bottom_right.setBackgroundResource(R.drawable.press_logo_08)
                        } else if (news_data.getNewsbookRight().getAllianceSeq() === 18) {
                            textView_news_bottom_right.setBackgroundResource(R.drawable.press_logo_11)
                        } else if (news_data.getNewsbookRight().getAllianceSeq() === 19) {
                            textView_news_bottom_right.setVisibility(View.GONE)
                            textView_news_bottom_name_right.setVisibility(View.VISIBLE)
                            textView_news_bottom_name_right.setText(alliance_right)
                        } else if (news_data.getNewsbookRight().getAllianceSeq() === 20) {
                            textView_news_bottom_right.setBackgroundResource(R.drawable.press_logo_15)
                            ll_reply_right.setVisibility(View.GONE)
                        } else if (news_data.getNewsbookRight().getAllianceSeq() === 21) {
                            textView_news_bottom_right.setBackgroundResource(R.drawable.press_logo_03)
                        } else if (news_data.getNewsbookRight().getAllianceSeq() === 22) {
                            textView_news_bottom_right.setBackgroundResource(R.drawable.press_logo_04)
                        } else if (news_data.getNewsbookRight().getAllianceSeq() === 23) {
                            textView_news_bottom_right.setBackgroundResource(R.drawable.press_logo_10)
                        } else if (news_data.getNewsbookRight().getAllianceSeq() === 24) {
                            textView_news_bottom_right.setBackgroundResource(R.drawable.press_logo_09)
                        } else {
                            textView_news_bottom_right.setVisibility(View.GONE)
                            textView_news_bottom_name_right.setVisibility(View.VISIBLE)
                            textView_news_bottom_name_right.setText(alliance_right)
                        }
                    }
                    val iCommentCnt: Int = news_data.getNewsbookRight().getCommentCnt()
                    if (iCommentCnt != 0) {
                        ll_reply_right.setVisibility(View.VISIBLE)
                        if (iCommentCnt > 9999) {
                            tv_info_reply_count_right.setText("9999")
                        } else {
                            tv_info_reply_count_right.setText(
                                java.lang.String.valueOf(
                                    news_data.getNewsbookRight().getCommentCnt()
                                )
                            )
                        }
                        iv_info_reply_right.setBackgroundResource(R.drawable.m_reply_f)
                    } else {
                        ll_reply_right.setVisibility(View.GONE)
                    }
                } else {
                    ll_imageView_Photo_right.setVisibility(View.VISIBLE)
                    textView_Title_right.setText(
                        News_Content_newsbook(
                            mContext,
                            news_data.getNewsbookRight().getTitle(),
                            "",
                            false
                        )
                    )
                    textView_Title_right.setLines(3)
                    val str_date: String = News_Content_newsbook(
                        mContext,
                        news_data.getNewsbookRight().getPubDateTime(), "", false
                    ).toString()
                    textView_news_Time_right.setText(getTimeAgo(Change_Millis(str_date)))
                    Glide.with(mContext).setDefaultRequestOptions(options).asBitmap()
                        .load(
                            news_data
                                .getNewsbookRight().getNewsTongImageList().get(0)
                                .imageUrl
                        ).into(
                            imageView_Photo_right
                        )
                    linearLayout_Back_right.setBackgroundColor(Color.parseColor("#8cffffff"))

                    if (TextUtils.isEmpty(news_data.getNewsbookRight().getAlliance()) && !TextUtils.isEmpty(
                            news_data.getNewsbookRight().getAuthor()
                        )
                    ) {
                        textView_news_bottom_right.setVisibility(View.GONE)
                        textView_news_bottom_name_right.setVisibility(View.VISIBLE)
                        textView_news_bottom_name_right.setText(news_data.getNewsbookRight().getAuthor())
                    } else {
                        textView_news_bottom_right.setVisibility(View.VISIBLE)
                        textView_news_bottom_name_right.setVisibility(View.GONE)

                        val alliance_right: String? = news_data.getNewsbookRight().getAlliance()
                        if (news_data.getNewsbookRight().getAllianceSeq() === 1) {
                            textView_news_bottom_right.setBackgroundResource(R.drawable.press_logo_14)
                        } else if (news_data.getNewsbookRight().getAllianceSeq() === 2) {
                            textView_news_bottom_right.setBackgroundResource(R.drawable.press_logo_07)
                        } else if (news_data.getNewsbookRight().getAllianceSeq() === 3) {
                            textView_news_bottom_right.setBackgroundResource(R.drawable.press_logo_12)
                        } else if (news_data.getNewsbookRight().getAllianceSeq() === 8) {
                            textView_news_bottom_right.setBackgroundResource(R.drawable.press_logo_01)
                        } else if (news_data.getNewsbookRight().getAllianceSeq() === 9) {
                            textView_news_bottom_right.setBackgroundResource(R.drawable.press_logo_06)
                        } else if (news_data.getNewsbookRight().getAllianceSeq() === 10) {
                            textView_news_bottom_right.setBackgroundResource(R.drawable.press_logo_05)
                        } else if (news_data.getNewsbookRight().getAllianceSeq() === 11) {
                            textView_news_bottom_right.setBackgroundResource(R.drawable.press_logo_02)
                        } else if (news_data.getNewsbookRight().getAllianceSeq() === 12) {
                            textView_news_bottom_right.setBackgroundResource(R.drawable.press_logo_13)
                        } else if (news_data.getNewsbookRight().getAllianceSeq() === 15) {
                            textView_news_bottom_right.setBackgroundResource(R.drawable.press_logo_08)
                        } else if (news_data.getNewsbookRight().getAllianceSeq() === 18) {
                            textView_news_bottom_right.setBackgroundResource(R.drawable.press_logo_11)
                        } else if (news_data.getNewsbookRight().getAllianceSeq() === 19) {
                            textView_news_bottom_right.setVisibility(View.GONE)
                            textView_news_bottom_name_right.setVisibility(View.VISIBLE)
                            textView_news_bottom_name_right.setText(alliance_right)
                        } else if (news_data.getNewsbookRight().getAllianceSeq() === 20) {
                            textView_news_bottom_right.setBackgroundResource(R.drawable.press_logo_15)
                            ll_reply_right.setVisibility(View.GONE)
                        } else if (news_data.getNewsbookRight().getAllianceSeq() === 21) {
                            textView_news_bottom_right.setBackgroundResource(R.drawable.press_logo_03)
                        } else if (news_data.getNewsbookRight().getAllianceSeq() === 22) {
                            textView_news_bottom_right.setBackgroundResource(R.drawable.press_logo_04)
                        } else if (news_data.getNewsbookRight().getAllianceSeq() === 23) {
                            textView_news_bottom_right.setBackgroundResource(R.drawable.press_logo_10)
                        } else if (news_data.getNewsbookRight().getAllianceSeq() === 24) {
                            textView_news_bottom_right.setBackgroundResource(R.drawable.press_logo_09)
                        } else {
                            textView_news_bottom_right.setVisibility(View.GONE)
                            textView_news_bottom_name_right.setVisibility(View.VISIBLE)
                            textView_news_bottom_name_right.setText(alliance_right)
                        }
                    }
                    val iCmtCnt: Int = news_data.getNewsbookRight().getCommentCnt()
                    if (iCmtCnt != 0) {
                        ll_reply_right.setVisibility(View.VISIBLE)
                        if (iCmtCnt > 9999) {
                            tv_info_reply_count_right.setText("9999")
                        } else {
                            tv_info_reply_count_right.setText(
                                java.lang.String.valueOf(
                                    news_data.getNewsbookRight().getCommentCnt()
                                )
                            )
                        }
                        iv_info_reply_right.setBackgroundResource(R.drawable.m_reply_f)
                    } else {
                        ll_reply_right.setVisibility(View.GONE)
                    }
                }

                if (news_data.getNewsbookRight().isNFTNews()) {
                    ll_nft_ttcoin_right.setVisibility(View.VISIBLE)
                    tv_nft_ttcoincnt_right.setText(news_data.getNewsbookRight().getNftMoney())
                }
                // Tag "row-1" sends this tap to newsbookRight.
                ll_total_right.setTag("" + position + "-" + 1)
                ll_total_right.setOnClickListener(newsbook_onClickListener)
            } catch (e: Exception) {
                Log.e(TAG, "[jordan] Newsbook_Photo_ViewHolder() berror => " + e.message)
            }
        }

        /**
         * Every *_left and *_right id must exist in the two-card layout; a missing id makes its
         * cast throw while the type 32 holder is being created.
         */
        init
        {
            textView_news_bottom_left = view.findViewById<View>(R.id.textView_news_bottom_left) as ImageView
            textView_news_bottom_name_left = view.findViewById<View>(R.id.textView_news_bottom_name_left) as TextView
            tv_info_reply_count_left = view.findViewById<View>(R.id.tv_info_reply_count_left) as TextView
            iv_info_reply_left = view.findViewById<View>(R.id.iv_info_reply_left) as ImageView
            textView_news_Time_left = view.findViewById<View>(R.id.textView_news_Time_left) as TextView
            ll_bottom_left = view.findViewById<View>(R.id.ll_bottom_left) as LinearLayout
            ll_reply_left = view.findViewById<View>(R.id.ll_reply_left) as LinearLayout

            textView_news_bottom_right = view.findViewById<View>(R.id.textView_news_bottom_right) as ImageView
            textView_news_bottom_name_right = view.findViewById<View>(R.id.textView_news_bottom_name_right) as TextView
            tv_info_reply_count_right = view.findViewById<View>(R.id.tv_info_reply_count_right) as TextView
            iv_info_reply_right = view.findViewById<View>(R.id.iv_info_reply_right) as ImageView
            textView_news_Time_right = view.findViewById<View>(R.id.textView_news_Time_right) as TextView
            ll_bottom_right = view.findViewById<View>(R.id.ll_bottom_right) as LinearLayout
            ll_reply_right = view.findViewById<View>(R.id.ll_reply_right) as LinearLayout

            ll_top_total = view.findViewById<View>(R.id.ll_top_total) as LinearLayout
            ll_total_left = view.findViewById<View>(R.id.ll_total_left) as LinearLayout
            ll_content_total_left = view.findViewById<View>(R.id.ll_content_total_left) as LinearLayout
            ll_imageView_Photo_left =
                view.findViewById<View>(R.id.ll_imageView_Photo_left) as LinearLayout
            linearLayout_Back_left =
                view.findViewById<View>(R.id.linearLayout_Back_left) as LinearLayout
            imageView_Photo_left = view.findViewById<View>(R.id.imageView_Photo_left) as ImageView
            textView_Title_left = view.findViewById<View>(R.id.textView_Title_left) as TextView
            textView_Time_left = view.findViewById<View>(R.id.textView_Time_left) as TextView

            // NFT
            tv_count_left = view.findViewById<View>(R.id.tv_count_left) as TextView
            tv_count_right = view.findViewById<View>(R.id.tv_count_right) as TextView
            tv_cost_left = view.findViewById<View>(R.id.tv_cost_left) as TextView
            tv_cost_right = view.findViewById<View>(R.id.tv_cost_right) as TextView

            iv_count_left = view.findViewById<View>(R.id.iv_count_left) as ImageView
            iv_count_right = view.findViewById<View>(R.id.iv_count_right) as ImageView
            iv_recommend_left = view.findViewById<View>(R.id.iv_recommend_left) as ImageView
            iv_recommend_right = view.findViewById<View>(R.id.iv_recommend_right) as ImageView

            tv_nft_sale_left = view.findViewById<View>(R.id.tv_nft_sale_left) as TextView
            tv_nft_sale_right = view.findViewById<View>(R.id.tv_nft_sale_right) as TextView


            ll_total_right = view.findViewById<View>(R.id.ll_total_right) as LinearLayout
            ll_content_total_right =
                view.findViewById<View>(R.id.ll_content_total_right) as LinearLayout
            ll_imageView_Photo_right =
                view.findViewById<View>(R.id.ll_imageView_Photo_right) as LinearLayout

            linearLayout_Back_right =
                view.findViewById<View>(R.id.linearLayout_Back_right) as LinearLayout

            imageView_Photo_right = view.findViewById<View>(R.id.imageView_Photo_right) as ImageView
            textView_Title_right = view.findViewById<TextView>(R.id.textView_Title_right)
            textView_Time_right = view.findViewById<TextView>(R.id.textView_Time_right)

            ll_nft_ttcoin_left = view.findViewById<View>(R.id.ll_nft_ttcoin_left) as LinearLayout
            tv_nft_ttcoincnt_left = view.findViewById<View>(R.id.tv_nft_ttcoincnt_left) as TextView

            ll_nft_ttcoin_right = view.findViewById<View>(R.id.ll_nft_ttcoin_right) as LinearLayout
            tv_nft_ttcoincnt_right = view.findViewById<View>(R.id.tv_nft_ttcoincnt_right) as TextView
        }
    }

    /**
     * Popular-news menu row (type 51): PopularNewsMenuObserver fills the nested list from
     * mainViewModel.bottomMenu, and taps open the two-depth screen titled "인기 뉴스".
     */
    inner class PopularNewsViewHolder(val binding: CellNewsbookPopularBinding) : RecyclerView.ViewHolder(binding.root) {
        val title = "인기 뉴스"
        private val popularNewsAdapter = PopularNewsAdapter { openNews2dpthActivity(title, it) }
        init {
            // doOnAttach runs once, at the first attach or at once if already attached; the
            // observer is tied to the lifecycle of the view tree's owner.
            itemView.doOnAttach {
                binding.lifecycleOwner = itemView.findViewTreeLifecycleOwner()
                mainViewModel?.bottomMenu?.observe(
                    binding.lifecycleOwner!!, PopularNewsMenuObserver(this))
            }
            // Clears the binding's owner when the view leaves the window.
            itemView.doOnDetach {
                binding.lifecycleOwner = null
            }
            val layoutManager = LinearLayoutManager(itemView.context)
            binding.recyclerView.layoutManager = layoutManager
            binding.recyclerView.adapter =  popularNewsAdapter
        }
        /**
         * Does nothing: content comes from the observer, not from the row.
         */
        fun bind(position: Int) {
        }
        fun update(list: ArrayList<NewsBottomMenu.NewsBottomMenuItem>) {
            binding.tvTitle.text = title
            popularNewsAdapter.updateItems(list)
        }
    }

    /**
     * Main-news menu row (type 53) that shows mainBottomNewsJ from the bottom menu; the group is
     * made visible only once a non-null list arrives.
     */
    inner class TopNewsViewHolder(val binding: CellNewsbookPopularBinding) : RecyclerView.ViewHolder(binding.root) {
        val title = "주요 뉴스"
        private val commentNewsAdapter = CommentNewsAdapter { openNews2dpthActivity(title, it) }
        init {
            itemView.doOnAttach {
                binding.lifecycleOwner = itemView.findViewTreeLifecycleOwner()
                // The observer uses this holder, so each holder (and each page) registers its own.
                mainViewModel?.bottomMenu?.observe(
                    binding.lifecycleOwner!!) {
                    val list = it.mainBottomNewsJ
                    if (list != null) {
                        binding.group.isVisible = true
                        update(list)
                    }
                }
            }
            itemView.doOnDetach {
                binding.lifecycleOwner = null
            }
            val layoutManager = LinearLayoutManager(itemView.context)
            binding.recyclerView.layoutManager = layoutManager
            binding.recyclerView.adapter =  commentNewsAdapter
        }
        fun bind(position: Int) {
        }
        fun update(list: ArrayList<NewsBottomMenu.NewsBottomMenuItem>) {
            binding.tvTitle.text = title
            commentNewsAdapter.updateItems(list)
        }
    }

    /**
     * Most-commented menu row (type 52); its observer does nothing with the data it receives.
     */
    inner class CommentNewsViewHolder(val binding: CellNewsbookPopularBinding) : RecyclerView.ViewHolder(binding.root) {
        val title = "댓글 많은 뉴스"
        private val commentNewsAdapter = CommentNewsAdapter { openNews2dpthActivity(title, it) }

        init {
            itemView.doOnAttach {
                binding.lifecycleOwner = itemView.findViewTreeLifecycleOwner()
                mainViewModel?.bottomMenu?.observe(
                    binding.lifecycleOwner!!) {
                }
            }
            itemView.doOnDetach {
                binding.lifecycleOwner = null
            }
            val layoutManager = LinearLayoutManager(itemView.context)
            binding.recyclerView.layoutManager = layoutManager
            binding.recyclerView.adapter =  commentNewsAdapter
        }
        fun bind(position: Int) {
        }
        fun update(list: ArrayList<NewsBottomMenu.NewsBottomMenuItem>) {
            binding.tvTitle.text = title
            commentNewsAdapter.updateItems(list)
        }
    }



    /**
     * Photo-news row (type 56): PhotoNewsMenuObserver passes the list to update, which fills six
     * fixed cards.
     */
    inner class PhotoNewsViewHolder(val binding: CellNewsbookPhotoNewsBinding) : RecyclerView.ViewHolder(binding.root) {
        val title = "포토 뉴스"
        private val photoNewsAdapter = PhotoNewsAdapter { openNews2dpthActivity(title, it) }
        init {
            itemView.doOnAttach {
                binding.lifecycleOwner = itemView.findViewTreeLifecycleOwner()
                mainViewModel?.bottomMenu?.observe(
                    binding.lifecycleOwner!!, PhotoNewsMenuObserver(this))
            }
            itemView.doOnDetach {
                binding.lifecycleOwner = null
            }
        }
        fun bind(position: Int) {
        }
        fun update(list: ArrayList<NewsBottomMenu.NewsBottomMenuItem>) {
            binding.tvTitle.text = title
            // Only the first six items have a card in the layout.
            for ((index,v) in list.withIndex()) {
                val card = when(index) {
                    0 -> binding.card0
                    1 -> binding.card1
                    2 -> binding.card2
                    3 -> binding.card3
                    4 -> binding.card4
                    5 -> binding.card5
                    else -> null
                }
                card?.let {
                    // Each card loads its image, sets its title and opens its item on tap. Items
                    // past six are ignored, and cards without an item keep their earlier content.
                    Glide.with(mContext).load(v.ntImage).into(it.ivPhoto)
                    it.ivPhotoTitle.text = v.ntTitle
                    it.cardView.setOnClickListener {
                        openNews2dpthActivity(title, v)
                    }
                }
            }
        }
    }

    /**
     * Latest-news menu row (type 55) fed from mainBottomNewsN.
     */
    inner class LatestNewsViewHolder(val binding: CellNewsbookPopularBinding) : RecyclerView.ViewHolder(binding.root) {
        val title = "최신 뉴스"
        private val commentNewsAdapter = CommentNewsAdapter { openNews2dpthActivity(title, it) }

        init {
            itemView.doOnAttach {
                binding.lifecycleOwner = itemView.findViewTreeLifecycleOwner()
                // The observer uses this holder, so each holder (and each page) registers its own.
                mainViewModel?.bottomMenu?.observe(
                    binding.lifecycleOwner!!) {
                    val list = it.mainBottomNewsN
                    if (list != null) {
                        binding.group.isVisible = true
                        update(list)
                    }
                }
            }
            itemView.doOnDetach {
                binding.lifecycleOwner = null
            }
            val layoutManager = LinearLayoutManager(itemView.context)
            binding.recyclerView.layoutManager = layoutManager
            binding.recyclerView.adapter =  commentNewsAdapter
        }
        fun bind(position: Int) {
        }
        fun update(list: ArrayList<NewsBottomMenu.NewsBottomMenuItem>) {
            binding.tvTitle.text = title
            commentNewsAdapter.updateItems(list)
        }
    }

    /**
     * Survey banner row (type 54): shows the bottom menu's searchTongBanner and opens its
     * researchUrl on tap.
     */
    inner class SurveyViewHolder(val binding: CellNewsbookSurveyBinding) : RecyclerView.ViewHolder(binding.root) {
        private val title = "서치통 바로가기"
        private var link: String? = null
        init {
            itemView.doOnAttach {
                binding.lifecycleOwner = itemView.findViewTreeLifecycleOwner()
                // The observer uses this holder, so each holder (and each page) registers its own.
                mainViewModel?.bottomMenu?.observe(
                    binding.lifecycleOwner!!) {
                    val banner = it.searchTongBanner
                    if (banner != null) {
                        binding.group.isVisible = true
                        bind(banner)
                    }
                }
            }
            itemView.doOnDetach {
                binding.lifecycleOwner = null
            }
            binding.ivSurvey.setOnClickListener{
                // Taps before a banner arrives do nothing because link is null; a URL that no app
                // can open shows a toast.
                link?.let {
                    try {
                        mContext.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(it)
                            )
                        )
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(mContext, "유효하지 않은 URL입니다.", Toast.LENGTH_SHORT).show()
                    }
                }

            }
        }

        fun bind(item: NewsBottomMenu.SearchTongBannerItem) {
            binding.tvTitle.text = title
            binding.tvSurveyTitle.text = item.researchTitle
            Glide.with(mContext).load(item.thumbnailUrl).into(binding.ivSurvey)
            link = item.researchUrl
        }
    }

    /**
     * Shortens a URL off the main thread and then opens a share chooser with it; start it with
     * execute(url).
     */
    inner class ShortTask : AsyncTask<String?, Void?, String?>() {
        var text: String? = null
        var title: String? = null
        var urlresult: String? = null
        var intent: Intent? = null
        /**
         * Runs on the main thread with the shortened or the original URL; the shared text is
         * "[뉴스통]" with the URL on the next line.
         */
        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            Telephony.Sms.getDefaultSmsPackage(mContext)
            Log.d("onPostExecute url", result)
            //URL 공유하기 기능 구현
            val IntentShare = Intent(Intent.ACTION_SEND)
            IntentShare.setType("text/plain")
            IntentShare.putExtra(
                Intent.EXTRA_SUBJECT,
                "공유하기".replace("^^^", "&")
            )
            IntentShare.putExtra(Intent.EXTRA_TEXT, "[뉴스통]" + "\n" + result)
            val shareIntent =
                Intent.createChooser(IntentShare, "공유하기")
            mContext.startActivity(shareIntent)
            MyApplication.Newsbook_newstong_share_resume = true
        }

        /**
         * Utils.shorten runs here in the background; any exception leaves urlresult null and the
         * original URL is shared instead.
         */
        override fun doInBackground(vararg params: String?): String? {
            try {
                Log.d("ShortTask", "doInBackground : " + params[0])
                urlresult = Utils.shorten(params[0])
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return urlresult ?: params[0]
        }
    }

    companion object {
        /**
         * Bundle key for the saved scroll state of the list; updateNewsBackBtn writes under the
         * same string.
         */
        const val RECYCLERVIEW_STATE = "RECYCLERVIEW_STATE"
    }
}

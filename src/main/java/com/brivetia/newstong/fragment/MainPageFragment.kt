/*
 * Shows one news category tab as a pull-to-refresh RecyclerView, loading rows through the shared
 * MainViewModel and reshaping each server list into adapter rows: full-width headline rows first,
 * then two-item left/right rows, then trailing alert or banner rows. Arguments from newInstance
 * choose the tab, and cate_Name sends loading down the AI, briefing or general path, each of which
 * fills news_data and its mirror news_data_saved before passing them to News_adapter. A scroll
 * listener calls add_list near the end of the list until block_data or a capped tab clears
 * addData, and onRefresh resets that state through init_data and reloads. Between onStart and
 * onStop the fragment listens on EventBus to reload on topic events, and it also builds share, SMS
 * and email intents for briefing links, shortening the link on a background task first.
 */
package com.brivetia.newstong.fragment

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.provider.Telephony
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brivetia.newstong.MyApplication
import com.brivetia.newstong.R
import com.brivetia.newstong.activity.HybridWebActivity
import com.brivetia.newstong.adapter.News_adapter
import com.brivetia.newstong.base.BaseFragment
import com.brivetia.newstong.config.Urls
import com.brivetia.newstong.databinding.FragmentMainViewpagerBinding
import com.brivetia.newstong.dto.Briefing_List_data
import com.brivetia.newstong.dto.News_data
import com.brivetia.newstong.event.News_EventBus
import com.brivetia.newstong.util.SaveInfo
import com.brivetia.newstong.util.Utils
import com.brivetia.newstong.viewmodel.MainViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber
import kotlin.math.min
import java.net.URLEncoder

class MainPageFragment : BaseFragment<FragmentMainViewpagerBinding>(R.layout.fragment_main_viewpager),
    SwipeRefreshLayout.OnRefreshListener {

    var TAG = "MainPage_Fragment"
    /**
     * Scratch holder used by every builder loop: each row is a fresh News_data assigned here and
     * then added to the lists, so after a build it points only at the last row built.
     */
    var newsbook: News_data? = null
    /**
     * Holds the most recent alert or banner row appended to the end of a list; it is reassigned
     * each time one is added.
     */
    var newsbook_newstong: News_data? = null
    var live: News_data? = null
    var live_nodata: News_data? = null

    var word: News_data? = null
    var feed: News_data? = null
    var cafelist: News_data? = null
    /**
     * Header and footer rows of the briefing tab, built in fetchBriefingNewsList; the header
     * carries subject, day and subtitle, and the footer carries the briefing sequence number.
     */
    var briefingTop: News_data? = null
    var briefingBottom: News_data? = null

    var position: Int = 0
    /**
     * Title and cate_Name come from the arguments and drive the tab-specific branches through
     * exact string comparison; both start empty, so setUserVisibleHint can tell when the arguments
     * have not been read yet.
     */
    var Title: String? = ""
    var cate_Name: String? = ""
    /**
     * Default EventBus; it is registered in onStart and unregistered in onStop, so TopicEvent only
     * fires while the fragment is started.
     */
    var bus = EventBus.getDefault()
    /**
     * Rows currently given to the adapter; each first-page load rebuilds it as a new list, and
     * paging appends to it.
     */
    var news_data: ArrayList<News_data>? = null
    /**
     * Gets every row that news_data gets, plus the AI tab's page 2 and 3 rows; the AI paging
     * stages and setUserVisibleHint pass this list to the adapter.
     */
    var news_data_saved: ArrayList<News_data>? = null
    /**
     * Rows of AI stages 2 and 3 only, passed to the adapter next to news_data_saved; stage 2
     * creates it and stage 3 appends to it.
     */
    var AI_news_data: ArrayList<News_data>? = null
    var news_data_fake_all: ArrayList<News_data>? = null
    /**
     * Keeps the SpeedyLinearLayoutManager built in init.
     */
    var linearLayoutManager: SpeedyLinearLayoutManager? = null
    var news_adapter: News_adapter? = null

    /**
     * Endless-scroll state: previousTotal is the item count seen when the last load landed, and
     * loading stays true until the count grows past it, which keeps repeated scroll events from
     * requesting the same page twice.
     */
    private var previousTotal = 0
    private var loading = true
    var lastVisibleItem = 0
    var firstVisibleItem = 0
    var visibleItemCount = 0
    var totalItemCount = 0
    private val visibleThreshold = 5

    /**
     * Page is the page parameter of the general tabs, and add_list increments it for every tab;
     * AINewsPage separately steps the AI tab through stages 1, 2 and 3. init_data sets both back
     * to 1.
     */
    var Page = 1
    var AINewsPage = 1

    /**
     * DeskId, Cate_seq and SortType keep these defaults until init overwrites them from the
     * arguments; getString can yield null there, so the fetch calls pass them as value ?: "".
     */
    var DeskId: String? = "0"

    var Cate_seq: String? = "0"

    var SortType: String? = "default"

    /**
     * Sent with every request; initView replaces it with the installed package's versionName, and
     * the AI first page parses its last three characters.
     */
    var a_version = Urls.a_version


    var initialSize = 0
    var updatedSize = 0
    /**
     * Paging gate: while it is true, reaching the end of the list calls add_list. block_data and
     * the capped tabs in add_list clear it, and once it is cleared general-tab loads also append a
     * closing banner row. init_data sets it back to true.
     */
    private var addData = true

    /**
     * Assigned in init; it must be set before any first-page fetch, which hands it to the view
     * model so progressBar can be shown and hidden.
     */
    lateinit var apiCallback: MainViewModel.APICallBack
    /**
     * Scoped to the activity, so every MainPageFragment in the same activity shares one
     * MainViewModel instance.
     */
    val mainViewModel: MainViewModel by activityViewModels()


    /**
     * Runs only with a bound layout. The call order matters: init reads the arguments and creates
     * apiCallback and the adapter, setUpClickListener attaches paging, and setUpNewsList then uses
     * all of them to start the first load.
     */
    override fun initView() {

        binding?.let {
            it.vm = mainViewModel

            AINewsPage = 1

            try {
                val fragmentActivity = activity
                // Uses the version name of the installed package; if the lookup fails, the Urls
                // value stays in place.
                a_version = fragmentActivity?.packageManager?.getPackageInfo(fragmentActivity.packageName, 0)?.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            init()
            setUpClickListener()
            setUpNewsList()
        }
    }

    override fun onStart() {
        super.onStart()

        bus.register(this)
    }

    /**
     * Running sum of vertical scroll deltas from the scroll listener; upward scrolls subtract from
     * it.
     */
    private var mScrollY = 0

    /**
     * Reads the tab arguments and sets up pull-to-refresh, the progress callback, the RecyclerView
     * and the adapter; it fetches nothing itself.
     */
    fun init() {
        MyApplication.isOpenNews = false

        // From API 28, WebView data directories cannot be shared between processes, so a process
        // other than the main package process gives its WebView data a suffix named after the
        // process; this must happen before any WebView is created in that process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && MyApplication.mAppContext.packageName != Application.getProcessName()
        ) WebView.setDataDirectorySuffix(Application.getProcessName())

        arguments?.let { arg ->
            position = arg.getInt("position")
            DeskId = arg.getString("DeskId")
            Cate_seq = arg.getString("Cate_seq")
            SortType = arg.getString("SortType")
            Title = arg.getString("Title")
            cate_Name = arg.getString("cate_Name")

            // The non-null assertion throws if cate_Name is missing from the arguments.
            Log.d("디버그카테고리", cate_Name!!)

            // Under the "뉴스통" title the sort order comes from the category name and overrides the
            // SortType argument; for example, cate_Name "댓글" sends order=comment, and any unlisted
            // category sends "default". Other titles keep the argument as given.
            if (Title == "뉴스통" && cate_Name == "속보") {
                SortType = "spot"
            } else if (Title == "뉴스통" && cate_Name == "댓글") {
                SortType = "comment"
            } else if (Title == "뉴스통" && cate_Name == "포토") {
                SortType = "photo"
            } else if (Title == "뉴스통" && cate_Name == "뉴스리듬") {
                SortType = "newsRhythm"
            } else if (Title == "뉴스통") {
                SortType = "default"
            }
        }

        binding?.swipeLayout?.setOnRefreshListener(this)
        binding?.swipeLayout?.setColorSchemeResources(
            android.R.color.holo_blue_bright,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_red_light
        )

        // Only first-page fetches receive this callback, so progressBar tracks those loads; AI
        // stages 2 and 3 toggle aiProgressBar by hand instead. Failures are only logged.
        apiCallback = object : MainViewModel.APICallBack {
            override fun onStart() {
                binding?.progressBar?.visibility = View.VISIBLE
            }

            override fun onCompletion() {
                binding?.progressBar?.visibility = View.GONE
            }

            override fun `catch`(cause: String?) {
                Timber.d(cause)
            }
        }

        binding?.swipeLayout?.visibility = View.VISIBLE

        // Item prefetch lets the layout manager prepare upcoming rows before they scroll into
        // view.
        val manager = SpeedyLinearLayoutManager(activity)
        manager.isItemPrefetchEnabled = true
        linearLayoutManager = manager

        binding?.recyclerView?.layoutManager = linearLayoutManager
        binding?.recyclerView?.isNestedScrollingEnabled = true
        binding?.recyclerView?.setHasFixedSize(false)


        // final layout manager for the list, without predictive item animations
        binding?.recyclerView?.layoutManager = object : LinearLayoutManager(activity) {
            override fun supportsPredictiveItemAnimations(): Boolean = false
        }

        // No adapter is made while the fragment has no activity; later code uses news_adapter with
        // !!.
        news_adapter = activity?.let { News_adapter(it, mainViewModel) }
        binding?.recyclerView?.adapter = news_adapter
    }

    /**
     * LinearLayoutManager whose smooth scrolls move at a fixed speed tied to screen density; all
     * other layout behavior is inherited.
     */
    inner class SpeedyLinearLayoutManager : LinearLayoutManager {
        private val MILLISECONDS_PER_INCH = 100f


        constructor(context: Context?) : super(context)

        constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout)

        constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

        override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
            val linearSmoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(recyclerView.context) {
                // Time per pixel is 100 ms divided by the screen dpi, so one inch of travel takes
                // 100 ms; at 480 dpi that is about 0.21 ms per pixel, and a 1000-pixel scroll
                // takes about 208 ms.
                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
                }
            }
            // Each call builds a new scroller aimed at the requested adapter position and starts
            // it.
            linearSmoothScroller.targetPosition = position
            startSmoothScroll(linearSmoothScroller)
        }

    }

    /**
     * Despite its name, this attaches the endless-scroll listener that triggers add_list.
     */
    fun setUpClickListener() {
        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                mScrollY += dy

                // Only downward scrolls check whether more data is needed.
                if (dy > 0) {
                    visibleItemCount = recyclerView.childCount
                    // The !! assertions throw if the layout manager is not a LinearLayoutManager.
                    totalItemCount = (recyclerView.layoutManager as? LinearLayoutManager)?.itemCount!!
                    firstVisibleItem = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()!!
                    lastVisibleItem = (recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition()!!

                    // Example: with previousTotal 0 and 16 rows, the first downward scroll sees 16
                    // > 0, clears loading and stores 16. When the last visible position reaches
                    // 15, 16 <= 16 calls add_list. The next call then waits until the count grows
                    // past 16.
                    if (loading) {
                        if (totalItemCount > previousTotal) {
                            loading = false
                            previousTotal = totalItemCount
                        }
                    }

                    // totalItemCount <= lastVisibleItem + 1 means the last adapter position is on
                    // screen; loading is set before add_list so that further scroll events do
                    // nothing until the next load grows the count.
                    if (!loading && totalItemCount <= lastVisibleItem + 1 && addData) {
                        loading = true
                        add_list()
                    }
                }
            }
        })
    }

    /**
     * Picks the first load by category name; onRefresh and add_list repeat the same three-way
     * split.
     */
    private fun setUpNewsList() {
        MyApplication.isOpenNews = false
        if (cate_Name == "AI뉴스") {
            fetchAINewsList()
        } else if (cate_Name == "브리핑") {
            fetchBriefingNewsList()
        } else {
            fetchNewsList()
        }

        // Clears the pending push category once the matching tab has started its load.
        if (MyApplication.pushNsgCateName == cate_Name) {
            MyApplication.pushNsgCateName = ""
        }
    }

    /**
     * Three-stage loader keyed by AINewsPage. Stage 1 builds headlines and pairs, stage 2 appends
     * a second page followed by an alert row, and stage 3 appends a final page and blocks further
     * paging. Each stage registers a new observer on the LiveData the view model returns.
     */
    private fun fetchAINewsList() {
        try {
            // Stores the request URL, built from the same parameters as the fetch, on the
            // application object.
            MyApplication.lastCalledUrl = Utils.encUrl(
                Urls.getDomain() + "/NewsTongSecond/NewsList.aspx?" +
                        "page=" + AINewsPage + "&perPageCount=20&c_id=" + Cate_seq + "&CateName=" +
                        cate_Name + "&order=" + SortType + "&deskid=" + DeskId +
                        "&userid=" + SaveInfo.getUser_Id(activity) +
                        "&isDeskingAdmin=" + if (MyApplication.isStartDesking) "Y" else "N"
            )

            when (AINewsPage) {
                1 -> {
                    mainViewModel.fetchNewsByCategory(
                        AINewsPage.toString(),
                        "20",
                        Cate_seq ?: "",
                        cate_Name ?: "",
                        SortType ?: "",
                        DeskId ?: "",
                        SaveInfo.getUser_Id(activity),
                        if (MyApplication.isStartDesking) "Y" else "N",
                        a_version, apiCallback
                    ).observe(viewLifecycleOwner, { list ->
                        if (list != null) {
                            news_data = ArrayList()
                            news_data_saved = ArrayList()
                            newsbook = News_data()
                            // With more than HEADLINE_NEWS_COUNT (10) items, the first ten become
                            // full-width headline rows and the rest are paired; with ten or fewer,
                            // every item becomes a headline row.
                            if (list.size > HEADLINE_NEWS_COUNT) {
                                for (i in 0 until HEADLINE_NEWS_COUNT) {
                                    newsbook = News_data()
                                    newsbook!!.newsbookHeadline = list[i]
                                    newsbook!!.setIsNewsHeadline(true)
                                    news_data!!.add(newsbook!!)
                                    news_data_saved!!.add(newsbook!!)
                                }
                                if (SaveInfo.getUser_Id(activity) == "") {

                                    //비로그인 뉴스
                                    var i = HEADLINE_NEWS_COUNT
                                    // Guests get pairs only while i is below size minus 4; with 20
                                    // items that gives pairs at 10, 12 and 14, covering items 10
                                    // to 15.
                                    while (i < list.size - 4) {
                                        newsbook = News_data()
                                        newsbook!!.setIsNewsHeadline(false)
                                        newsbook!!.newsbookLeft = list[i]
                                        if (i + 1 < list.size) {
                                            newsbook!!.newsbookRight = list[i + 1]
                                        } else {
                                            newsbook!!.newsbookRight = list[i]
                                            newsbook!!.newsbookRight.setIsNewsbookRightBlank(true)
                                        }
                                        news_data!!.add(newsbook!!)
                                        news_data_saved!!.add(newsbook!!)
                                        i += 2
                                    }
                                } else {
                                    // 로그인 유저 뉴스
                                    var i = HEADLINE_NEWS_COUNT
                                    while (i < list.size) {
                                        newsbook = News_data()
                                        newsbook!!.setIsNewsHeadline(false)
                                        newsbook!!.newsbookLeft = list[i]
                                        // When an item has no partner, the right slot repeats the
                                        // left item and is flagged blank, so the adapter still
                                        // gets a pair; for example, items 10 to 14 give pairs
                                        // 10/11, 12/13 and 14/14-blank.
                                        if (i + 1 < list.size) {
                                            newsbook!!.newsbookRight = list[i + 1]
                                        } else {
                                            newsbook!!.newsbookRight = list[i]
                                            newsbook!!.newsbookRight.setIsNewsbookRightBlank(true)
                                        }
                                        news_data!!.add(newsbook!!)
                                        news_data_saved!!.add(newsbook!!)
                                        i += 2
                                    }
                                }
                            } else {
                                for (i in list.indices) {
                                    newsbook = News_data()
                                    newsbook!!.newsbookHeadline = list[i]
                                    newsbook!!.setIsNewsHeadline(true)
                                    news_data!!.add(newsbook!!)
                                    news_data_saved!!.add(newsbook!!)
                                }
                            }

                            // Guests get an alert row at position 20 when there are at least 30
                            // rows, and at the end otherwise, followed by a closing banner; for
                            // example, 10 headlines plus 3 pairs make 13 rows, so the alert goes
                            // last.
                            if (SaveInfo.getUser_Id(activity) == "") {
                                // 비로그인 뉴스
                                val alert = News_data()
                                alert.setIsNewsbookAlert(true)
                                if (news_data!!.size >= 30) {
                                    news_data!!.add(20, alert)
                                    news_data_saved!!.add(20, alert)
                                } else {
                                    news_data!!.add(alert)
                                    news_data_saved!!.add(alert)
                                }
                                val banner = News_data()
                                banner.setIsNewsbookBanner(true)
                                news_data!!.add(banner)
                                news_data_saved!!.add(banner)
                            } else {
                                //로그인 유저 뉴스
                                val versionSuffix = a_version.substring(a_version.length - 3)
                                if (versionSuffix.toDouble() > 720.0) {
                                    val alert = News_data()
                                    alert.setAINewsAlert(true)
                                    news_data!!.add(alert)
                                    news_data_saved!!.add(alert)
                                } else {
                                    val alert = News_data()
                                    alert.setIsNewsbookAlert(true)
                                    news_data!!.add(alert)
                                    news_data_saved!!.add(alert)
                                }
                            }
                            val binding = this.binding
                            if (binding != null) {
                                val recyclerView = binding.recyclerView
                                if (recyclerView != null) {
                                    news_adapter!!.setdata(
                                        news_data,
                                        recyclerView,
                                        DeskId,
                                        SortType,
                                        Title,
                                        cate_Name,
                                        true
                                    )
                                    news_adapter!!.notifyDataSetChanged()
                                    recyclerView.visibility = View.VISIBLE
                                }
                            }
                            // Only logged-in users move on to stage 2; for guests AINewsPage stays
                            // at 1.
                            if (SaveInfo.getUser_Id(activity) != "") {
                                AINewsPage = 2
                            }
                        }
                    })
                }
                // Stage 2 pairs the whole page starting at index 0 and then appends an alert row.
                // The rows go only to news_data_saved and AI_news_data, not to news_data, and the
                // adapter receives both lists together with the stage number.
                2 -> {
                    binding?.aiProgressBar?.visibility = View.VISIBLE

                    mainViewModel.fetchPagingNewsByCategory(
                        AINewsPage.toString(),
                        "20",
                        Cate_seq ?: "",
                        cate_Name ?: "",
                        SortType ?: "",
                        DeskId ?: "",
                        SaveInfo.getUser_Id(activity),
                        if (MyApplication.isStartDesking) "Y" else "N",
                        a_version
                    ).observe(viewLifecycleOwner, { list ->
                        if (list != null) {
                            AI_news_data = ArrayList()

                            if (list.size > 0) {
                                for (i in list.indices step 2) {
                                    newsbook = News_data()
                                    newsbook!!.newsbookLeft = list[i]
                                    if (i + 1 < list.size) {
                                        newsbook!!.newsbookRight = list[i + 1]
                                    } else {
                                        newsbook!!.newsbookRight = list[i]
                                        newsbook!!.newsbookRight.setIsNewsbookRightBlank(true)
                                    }
                                    news_data_saved!!.add(newsbook!!)
                                    AI_news_data!!.add(newsbook!!)
                                }
                            }
                            newsbook_newstong = News_data()
                            newsbook_newstong!!.setIsNewsbookAlert(true)
                            news_data_saved!!.add(newsbook_newstong!!)
                            AI_news_data!!.add(newsbook_newstong!!)
                            val binding = this.binding
                            if (binding != null) {
                                val recyclerView = binding.recyclerView
                                if (recyclerView != null) {
                                    news_adapter!!.setdata(
                                        news_data_saved,
                                        recyclerView,
                                        DeskId,
                                        SortType,
                                        Title,
                                        cate_Name,
                                        AINewsPage,
                                        AI_news_data,
                                        true
                                    )
                                }
                            }
                            // The next scroll-triggered call runs stage 3.
                            AINewsPage = 3
                            binding?.aiProgressBar?.visibility = View.GONE
                        }
                    })
                }
                // Stage 3 starts pairing at index 2, so the first two items of this page get no
                // row; with 20 items the pairs run from 2/3 to 18/19. A banner row closes the list
                // only when the page had items.
                3 -> {
                    binding?.aiProgressBar?.visibility = View.VISIBLE

                    mainViewModel.fetchPagingNewsByCategory(
                        AINewsPage.toString(),
                        "20",
                        Cate_seq ?: "",
                        cate_Name ?: "",
                        SortType ?: "",
                        DeskId ?: "",
                        SaveInfo.getUser_Id(activity),
                        if (MyApplication.isStartDesking) "Y" else "N",
                        a_version
                    ).observe(viewLifecycleOwner, { list ->
                        if (list != null) {
                            val AI_news_data_add = ArrayList<News_data>()

                            if (list.size > 0) {
                                for (i in 2 until list.size step 2) {
                                    newsbook = News_data()
                                    newsbook!!.newsbookLeft = list[i]
                                    if (i + 1 < list.size) {
                                        newsbook!!.newsbookRight = list[i + 1]
                                    } else {
                                        newsbook!!.newsbookRight = list[i]
                                        newsbook!!.newsbookRight.setIsNewsbookRightBlank(true)
                                    }
                                    news_data_saved!!.add(newsbook!!)
                                    AI_news_data!!.add(newsbook!!)
                                    AI_news_data_add.add(newsbook!!)
                                }
                                newsbook_newstong = News_data()
                                newsbook_newstong!!.setIsNewsbookBanner(true)
                                news_data_saved!!.add(newsbook_newstong!!)
                                AI_news_data!!.add(newsbook_newstong!!)
                                AI_news_data_add.add(newsbook_newstong!!)
                            }
                            // Clears addData whether or not the page had items, so no later scroll
                            // reaches add_list, and AINewsPage stays at 3 until a refresh.
                            block_data()
                            val binding = this.binding
                            if (binding != null) {
                                val recyclerView = binding.recyclerView
                                if (recyclerView != null) {
                                    // This overload also receives the new stage-3 rows on their
                                    // own in AI_news_data_add, next to the full lists.
                                    news_adapter!!.setdata(
                                        news_data_saved,
                                        AI_news_data,
                                        recyclerView,
                                        DeskId,
                                        SortType,
                                        Title,
                                        cate_Name,
                                        AINewsPage,
                                        AI_news_data_add,
                                        true
                                    )
                                }
                            }
                            binding?.aiProgressBar?.visibility = View.GONE
                        }
                    })
                }
            }
        } catch (e: Exception) {
            binding?.progressBar?.visibility = View.GONE
        }
    }

    /**
     * Briefing load: reads the first element of the response as the briefing, turns its news list
     * into ten ranked headline rows and ranked pairs, then adds a header, a footer and a banner
     * row around them. add_list calls this too, and it rebuilds the whole list rather than
     * appending.
     */
    fun fetchBriefingNewsList() {
        try {
            mainViewModel.fetchBriefingNews("", a_version, apiCallback).observe(viewLifecycleOwner, { data ->
                var data_list: Briefing_List_data? = null

                if (data != null) {
                    // Only the first element is read, and the cast assumes it is a
                    // Briefing_List_data.
                    data_list = data[0] as Briefing_List_data?
                    if (data_list != null) {
                        val startIndex: Int
                        val listSize: Int
                        val newslist = data_list.getNewslist()
                        // When the first item's vodtype is "1", items 0 and 1 are skipped and
                        // headlines span indices 2 to 11, ranked i-1, so ranks run 1 to 10.
                        // Otherwise headlines span indices 1 to 10, ranked i, which is also 1 to
                        // 10. A shorter news list cuts the range short through min.
                        if (newslist[0].getVodtype() == "1") {
                            startIndex = 2
                            listSize = 12
                        } else {
                            startIndex = 1
                            listSize = 11
                        }

                        news_data = ArrayList()
                        news_data_saved = ArrayList()
                        newsbook = News_data()

                        for (i in startIndex until min(newslist.size, listSize)) {
                            newsbook = News_data()
                            newsbook!!.newsbookHeadline = newslist[i]
                            if (startIndex == 2) newsbook!!.newsbookHeadline.ranking = i - 1 else newsbook!!.newsbookHeadline.ranking = i
                            newsbook!!.setIsNewsHeadline(true)
                            news_data!!.add(newsbook!!)
                            news_data_saved!!.add(newsbook!!)
                        }

                        // Pairs start at listSize, and only the left item gets a rank, continuing
                        // the headline numbering; for example, with listSize 12 the pair 12/13
                        // gives item 12 rank 11.
                        var i = listSize
                        while (i < newslist.size) {
                            newsbook = News_data()
                            newsbook!!.setIsNewsHeadline(false)
                            newsbook!!.newsbookLeft = newslist[i]
                            if (listSize == 12) newsbook!!.newsbookLeft.ranking = i - 1 else newsbook!!.newsbookLeft.ranking = i
                            if (i + 1 < newslist.size) {
                                newsbook!!.newsbookRight = newslist[i + 1]
                            } else {
                                newsbook!!.newsbookRight = newslist[i]
                                newsbook!!.newsbookRight.setIsNewsbookRightBlank(true)
                            }
                            news_data!!.add(newsbook!!)
                            news_data_saved!!.add(newsbook!!)
                            i += 2
                        }
                        briefingTop = News_data()
                        briefingTop!!.subject = data_list.getSubject()
                        briefingTop!!.briefingDay = data_list.getBriefingDay() + " (" + data_list.getWeekdays() + ")"
                        briefingTop!!.subTitle = data_list.getSubTitle()
                        briefingTop!!.setIsBriefingTop(true)
                        // The header is inserted at index 0 after both loops, so it sits above
                        // every headline.
                        news_data!!.add(0, briefingTop!!)
                        news_data_saved!!.add(0, briefingTop!!)
                        briefingBottom = News_data()
                        briefingBottom!!.setIsBriefingBottom(true)
                        briefingBottom!!.briefingSeq = data_list.getSeq()
                        news_data!!.add(briefingBottom!!)
                        news_data_saved!!.add(briefingBottom!!)
                        newsbook_newstong = News_data()
                        newsbook_newstong!!.setIsNewsbookBanner(true)
                        news_data!!.add(newsbook_newstong!!)
                        news_data_saved!!.add(newsbook_newstong!!)
                    }
                }
                // Runs even when data was null, in which case the adapter gets whatever news_data
                // already held.
                val binding = this.binding
                if (binding != null) {
                    val recyclerView = binding.recyclerView
                    if (recyclerView != null) {

                        news_adapter!!.setdata(news_data, recyclerView, DeskId, SortType, Title, cate_Name, true)
                        news_adapter!!.notifyDataSetChanged()

                    }
                }
            })
        } catch (e: Exception) {
            binding?.progressBar?.visibility = View.GONE
        }
    }

    /**
     * General tab loader: page 1 replaces both lists with headlines and pairs, and later pages
     * append pairs. It also resets AINewsPage to 1.
     */
    private fun fetchNewsList() {
        AINewsPage = 1

        try {
            binding?.textViewNodata?.visibility = View.GONE

            MyApplication.lastCalledUrl = Utils.encUrl(
                Urls.getDomain() + "/NewsTongSecond/NewsList.aspx?" +
                        "page=" + Page + "&perPageCount=20&c_id=" + Cate_seq + "&CateName=" +
                        cate_Name + "&order=" + SortType + "&deskid=" + DeskId +
                        "&userid=" + SaveInfo.getUser_Id(activity) +
                        "&isDeskingAdmin=" + if (MyApplication.isStartDesking) "Y" else "N"
            )

            // Pages after the first need news_data and news_data_saved from an earlier page-1
            // load, since they only append.
            if (Page > 1) {
                mainViewModel.fetchPagingNewsByCategory(
                    Page.toString(),
                    "20",
                    Cate_seq ?: "",
                    cate_Name ?: "",
                    SortType ?: "",
                    DeskId ?: "",
                    SaveInfo.getUser_Id(activity),
                    if (MyApplication.isStartDesking) "Y" else "N",
                    a_version
                )
                    .observe(viewLifecycleOwner, { list ->
                        if (list != null) {
                            // the topic tab stops paging and leaves out the last item
                            val count: Int
                            // Example: 20 items give count 19, so i runs 0 to 18 and the last pair
                            // is 18/19; 21 items give count 20, so item 20 gets no row.
                            if (Title == "토픽") {
                                block_data()
                                count = list.size - 1
                            } else {
                                count = list.size
                            }

                            if (count > 0) {
                                var i = 0
                                while (i < count) {
                                    newsbook = News_data()
                                    newsbook!!.newsbookLeft = list[i]
                                    if (i + 1 < list.size) {
                                        newsbook!!.newsbookRight = list[i + 1]
                                    } else {
                                        newsbook!!.newsbookRight = list[i]
                                        newsbook!!.newsbookRight.setIsNewsbookRightBlank(true)
                                    }
                                    news_data!!.add(newsbook!!)
                                    news_data_saved!!.add(newsbook!!)
                                    i += 2
                                }
                                // Once paging is blocked, a banner row closes the list; for the
                                // topic tab block_data has just run, so its first extra page
                                // always ends with one.
                                if (!addData) {
                                    newsbook_newstong = News_data()
                                    newsbook_newstong!!.setIsNewsbookBanner(true)
                                    news_data!!.add(newsbook_newstong!!)
                                    news_data_saved!!.add(newsbook_newstong!!)
                                }
                                val binding = this.binding
                                if (binding != null) {
                                    val recyclerView = binding.recyclerView
                                    if (recyclerView != null) {

                                        news_adapter!!.setdata(news_data, recyclerView, DeskId, SortType, Title, cate_Name, true)
                                        news_adapter!!.notifyDataSetChanged()
                                    }
                                }
                            }
                        }
                    })
            } else {
                mainViewModel.fetchNewsByCategory(
                    Page.toString(),
                    "20",
                    Cate_seq ?: "",
                    cate_Name ?: "",
                    SortType ?: "",
                    DeskId ?: "",
                    SaveInfo.getUser_Id(activity),
                    if (MyApplication.isStartDesking) "Y" else "N",
                    a_version, apiCallback
                )
                    .observe(viewLifecycleOwner, { list ->
                        if (list != null) {
                            news_data = ArrayList()
                            news_data_saved = ArrayList()
                            newsbook = News_data()

                            if (list.size > 0) {
                                // video tab skips its leading video items
                                var headlineIndex: Int
                                var headlineEnd: Int
                                if (cate_Name == "영상") {
                                    if (list[0].getVodtype() == "1") {
                                        headlineIndex = 2
                                        headlineEnd = 12
                                    } else {
                                        headlineEnd = 11
                                        headlineIndex = 1
                                    }
                                } else {
                                    headlineIndex = 0
                                    headlineEnd = 10
                                }

                                binding?.textViewNodata?.visibility = View.GONE

                                // Headlines need more than ten items; with ten or fewer, every
                                // item from headlineIndex onward becomes a headline row and
                                // nothing is paired.
                                if (list.size > 10) {
                                    while (headlineIndex < headlineEnd) {
                                        newsbook = News_data()
                                        if (list.size != 0) {
                                            // Stops early when the list ends inside the headline
                                            // range; for example, a video list of 11 items with
                                            // vodtype "1" gives headlines 2 to 10 and no pairs,
                                            // because pairing starts at 12.
                                            if (list.size == headlineIndex) {
                                                break
                                            }
                                            newsbook!!.newsbookHeadline = list[headlineIndex]
                                        }
                                        newsbook!!.setIsNewsHeadline(true)
                                        news_data!!.add(newsbook!!)
                                        news_data_saved!!.add(newsbook!!)
                                        headlineIndex++
                                    }
                                    // headlineEnd doubles as the pairing index here, stepping by
                                    // two from the first item after the headlines.
                                    while (headlineEnd < list.size) {
                                        newsbook = News_data()
                                        newsbook!!.setIsNewsHeadline(false)
                                        newsbook!!.newsbookLeft = list[headlineEnd]
                                        if (headlineEnd + 1 < list.size) {
                                            newsbook!!.newsbookRight = list[headlineEnd + 1]
                                        } else {
                                            newsbook!!.newsbookRight = list[headlineEnd]
                                            newsbook!!.newsbookRight.setIsNewsbookRightBlank(true)
                                        }
                                        news_data!!.add(newsbook!!)
                                        news_data_saved!!.add(newsbook!!)
                                        headlineEnd += 2
                                    }
                                } else {
                                    while (headlineIndex < list.size) {
                                        newsbook = News_data()
                                        newsbook!!.newsbookHeadline = list[headlineIndex]
                                        newsbook!!.setIsNewsHeadline(true)
                                        news_data!!.add(newsbook!!)
                                        news_data_saved!!.add(newsbook!!)
                                        headlineIndex++
                                    }
                                }
                            } else {
                                // An empty response shows the no-data text, and the check below
                                // then returns before the adapter is touched.
                                binding?.textViewNodata?.visibility = View.VISIBLE
                            }

                            if (news_data!!.size == 0) {
                                return@observe
                            }
                            // This only applies when a refresh has not yet restored addData, or
                            // when paging was blocked earlier in this fragment's life.
                            if (!addData) {
                                newsbook_newstong = News_data()
                                newsbook_newstong!!.setIsNewsbookBanner(true)
                                news_data!!.add(newsbook_newstong!!)
                                news_data_saved!!.add(newsbook_newstong!!)
                            }
                            val binding = this.binding
                            if (binding != null) {
                                val recyclerView = binding.recyclerView
                                if (recyclerView != null) {

                                    news_adapter!!.setdata(news_data, recyclerView, DeskId, SortType, Title, cate_Name, true)
                                    if (cate_Name == "뉴스북") {
                                        // an oversized list is dropped and loaded again from the first page
                                        if (news_data!!.size > 25) {
                                            news_data!!.clear()
                                            news_data_saved!!.clear()
                                            Page = 1
                                            fetchNewsList()
                                        } else {
                                            news_adapter!!.notifyDataSetChanged()
                                        }
                                    } else {
                                        news_adapter!!.notifyDataSetChanged()
                                    }
                                }
                            }
                        }
                    })
            }
        } catch (e: Exception) {
            binding?.progressBar?.visibility = View.GONE
        }
    }

    /**
     * Pull-to-refresh handler, also called by TopicEvent: resets paging state, drops the cached
     * category list in the view model and reloads from the first page or stage.
     */
    override fun onRefresh() {
        Log.d(TAG, "[rowan] MainPage_Fragment onRefresh() ")

        init_data()
        mainViewModel.removeNewsList(cate_Name)
        if (cate_Name == "AI뉴스") {
            // The AI tab reloads only if an earlier load created both lists; the AI page rows are
            // cleared only for logged-in users, the only ones who reach stages 2 and 3.
            if (news_data != null && news_data_saved != null) {
                news_data!!.clear()
                news_data_saved!!.clear()
                if (SaveInfo.getUser_Id(activity) != "") {
                    if (AI_news_data != null) {
                        AI_news_data!!.clear()
                    }
                }
                fetchAINewsList()
            }
        } else if (cate_Name == "브리핑") {
            fetchBriefingNewsList()
        } else {
            fetchNewsList()
        }

        // The swipe spinner is cleared at once; reload progress shows through apiCallback's
        // progressBar instead.
        binding?.swipeLayout?.isRefreshing = false

        MyApplication.isOpenNews = false
        // A refresh also shows the bottom menu and resets the back state in the shared view model.
        mainViewModel.updateBottomMenu(true)
        mainViewModel.updateBackState(false, null)

    }

    override fun onPause() {
        super.onPause()
        Timber.d("MainPageFragment onPause cate_Name => " + cate_Name)
        // Passes the pause on to the adapter when one exists.
        if (news_adapter != null) news_adapter!!.pause()
    }

    override fun onStop() {
        super.onStop()

        bus.unregister(this)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Called by the scroll listener when the end of the list is visible; it picks the next load
     * for the category.
     */
    fun add_list() {
        Log.e(TAG, "[rowan] add_list() cate_Name=>" + cate_Name)

        // Page goes up for every category, including those whose loaders do not send it.
        Page++
        if (cate_Name != null) {
            when (cate_Name) {
                "AI뉴스" -> {
                    fetchAINewsList()
                }
                "브리핑" -> {
                    fetchBriefingNewsList()
                }
                "영상", "포토", "인기", "뉴스북" -> {
                    // These tabs never fetch a second page: reaching the end clears addData,
                    // appends a closing banner and refreshes every row, so scrolling stops loading
                    // for them.
                    addData = false
                    newsbook_newstong = News_data()
                    newsbook_newstong!!.setIsNewsbookBanner(true)
                    news_data!!.add(newsbook_newstong!!)
                    news_data_saved!!.add(newsbook_newstong!!)
                    val binding = this.binding
                    if (binding != null) {
                        val recyclerView = binding.recyclerView
                        if (recyclerView != null) {

                            news_adapter!!.setdata(news_data, recyclerView, DeskId, SortType, Title, cate_Name, true)
                            news_adapter!!.notifyItemRangeChanged(0, news_data!!.size)
                        }
                    }
                }
                else -> {
                    fetchNewsList()
                }
            }
        } else {
            fetchNewsList()
        }
    }

    /**
     * Restores every paging counter and gate to its first-load state; onRefresh calls it before
     * reloading.
     */
    fun init_data() {
        AINewsPage = 1
        Page = 1
        previousTotal = 0
        initialSize = 0
        updatedSize = 0
        loading = true
        addData = true
    }

    /**
     * Stops further paging by clearing addData; it stays cleared until init_data runs.
     */
    fun block_data() {
        Log.d("handler", "----------------------block_data-------------------")
        addData = false
    }

    /**
     * Any TopicData posted while the fragment is started triggers a full refresh; the event's
     * payload is not read.
     */
    @Subscribe
    fun TopicEvent(data: News_EventBus.TopicData?) {
        onRefresh()
    }

    /**
     * When the tab becomes hidden under "뉴스통" with "포토" or "인기", the adapter is handed
     * news_data_saved and every row is marked changed. It returns early while Title and cate_Name
     * are both still empty.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (Title == "" && cate_Name == "") return

        if (!isVisibleToUser) {
            if (Title == "뉴스통" && (cate_Name == "포토" || cate_Name == "인기")) {
                val binding = this.binding
                val recyclerView = binding?.recyclerView
                val news_data_saved = this.news_data_saved
                if (recyclerView != null && news_data_saved != null) {

                    news_adapter!!.setdata(news_data_saved, recyclerView, DeskId, SortType, Title, cate_Name, true)
                    news_adapter!!.notifyItemRangeChanged(0, news_data_saved.size)
                }
            }
        }
        super.setUserVisibleHint(isVisibleToUser)
    }

    /**
     * Builds a briefing link from BRIEFING_URL, nseq and AllianceSeq with action=b, URL-encodes it
     * as the share target and opens it in HybridWebActivity. The title extra is a string resource
     * id stored as an Int, not as text.
     */
    fun onShareGooglePlus(nseq: String, AllianceSeq: String) {
        val url_me = Urls.BRIEFING_URL + nseq + "&AllianceSeq=" + AllianceSeq + "&action=b"
        val base_url = "https://plus.google.com/share?url=" + URLEncoder.encode(url_me, "UTF-8")
        val intent = Intent(activity, HybridWebActivity::class.java)
        intent.putExtra(
            "title",
            R.string.share_gp
        )
        intent.putExtra("url", base_url)
        startActivity(intent)
    }

    /**
     * Same flow as onShareGooglePlus, with the Facebook sharer endpoint and the share_fb title id.
     */
    fun onShareFacebook(nseq: String, AllianceSeq: String) {
        val url_me = Urls.BRIEFING_URL + nseq + "&AllianceSeq=" + AllianceSeq + "&action=b"

        val base_url = "https://www.facebook.com/sharer/sharer.php?u=" + URLEncoder.encode(url_me, "UTF-8")
        val intent = Intent(activity, HybridWebActivity::class.java)
        intent.putExtra(
            "title",
            R.string.share_fb
        )
        intent.putExtra("url", base_url)
        startActivity(intent)
    }

    /**
     * Same flow as onShareGooglePlus, with the Twitter share endpoint and the share_tw title id.
     */
    fun onShareTwitter(nseq: String, AllianceSeq: String) {
        val url_me = Urls.BRIEFING_URL + nseq + "&AllianceSeq=" + AllianceSeq + "&action=b"
        val base_url = "http://www.twitter.com/share?url=" + URLEncoder.encode(url_me, "UTF-8")
        val intent = Intent(activity, HybridWebActivity::class.java)
        intent.putExtra(
            "title",
            R.string.share_tw
        )
        intent.putExtra("url", base_url)
        startActivity(intent)
    }

    @SuppressLint("StaticFieldLeak")
    inner class ShortTask(var intent: Intent?, var title: String?) : AsyncTask<String, Void, String>() {
        var urlresult: String? = null
        override fun doInBackground(vararg params: String): String? {
            try {
                Log.d("ShortTask", "doInBackground : " + params[0])
                urlresult = Utils.shorten(params[0])
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Falls back to the original URL when shortening throws or returns null, so the
            // message always carries a link.
            return urlresult ?: params[0]
        }

        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            // Skips launching when the fragment has been detached while the shortening ran.
            if (!isAdded) return
            val smsPackageName =
                Telephony.Sms.getDefaultSmsPackage(activity)
            // The text is the title with every "^^^" turned into "&", a newline, then the link.
            intent?.putExtra(
                Intent.EXTRA_TEXT,
                title?.replace("^^^", "&") + "\n" + result
            )
            // SMS sends are pinned to the default SMS app when one is set; otherwise, and for
            // email, the system resolves the target.
            if (intent?.getStringExtra("name") == "smskit" && smsPackageName != null) {
                intent?.setPackage(smsPackageName)
            }
            startActivity(intent!!)
        }
    }

    /**
     * Prepares a plain-text send intent tagged "smskit" and passes the briefing link to ShortTask,
     * which adds the text and starts the intent.
     */
    fun onSendSMS(title: String?, nseq: String, AllianceSeq: String) {
        val url = Urls.BRIEFING_URL + nseq + "&AllianceSeq=" + AllianceSeq + "&action=b"
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra("name", "smskit")
        ShortTask(intent, title).execute(url)
        Log.d("onsendsms url", url)
    }

    /**
     * Prepares an rfc822 send intent tagged "email", so only mail apps match; ShortTask adds the
     * text and starts it.
     */
    fun onSendEmail(title: String?, nseq: String, AllianceSeq: String) {
        val url = Urls.BRIEFING_URL + nseq + "&AllianceSeq=" + AllianceSeq + "&action=b"
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "message/rfc822"
        intent.putExtra("name", "email")
        ShortTask(intent, title).execute(url)
        Log.d("onSendEmail url", url)
    }

    /**
     * Removes the adapter's top news row and, when a saved bundle is given, restores the list's
     * scroll position from its "RECYCLERVIEW_STATE" entry.
     */
    fun backNewsList(savedInstanceState: Bundle?) {
        news_adapter?.removeNewsTop()
        if (savedInstanceState != null) {
            binding?.recyclerView?.layoutManager?.onRestoreInstanceState(savedInstanceState.getParcelable("RECYCLERVIEW_STATE"))
        }
    }

    companion object {
        /**
         * Number of full-width headline rows the AI first page builds before pairing starts.
         */
        const val HEADLINE_NEWS_COUNT = 10
        const val NEWS_RHYTHM_TYPE_NUM = "3"
        /**
         * Packs the tab parameters into the arguments bundle under the keys that init reads back.
         */
        fun newInstance(position: Int, cate_seq: String?, deskId: String?, sortType: String?, title: String?, cate_Name: String?): MainPageFragment {
            val pageFragment = MainPageFragment()
            val bundle = Bundle()
            bundle.putInt("position", position)
            bundle.putString("Cate_seq", cate_seq)
            bundle.putString("DeskId", deskId)
            bundle.putString("SortType", sortType)
            bundle.putString("Title", title)
            bundle.putString("cate_Name", cate_Name)
            pageFragment.arguments = bundle
            return pageFragment
        }
    }
}

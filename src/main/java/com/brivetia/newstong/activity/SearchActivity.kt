/*
 * Runs the news search screen. It reads a query and a category from the launching intent, requests
 * result pages through PassTong_RestfulAdapter, and shows them in a RecyclerView through
 * News_adapter. Each row pairs two results as a left and a right item. Page 1 replaces the list
 * and later pages append to it. Searching from the keyboard, a swipe refresh and scrolling to the
 * bottom all drive the same Server_Search call through the shared Page, loading and
 * searchGeneration fields. EventBus delivers expand events only between onStart and onStop, and
 * these toggle a back button that restores a saved scroll position.
 */
package com.brivetia.newstong.activity

import android.content.Context
import android.graphics.PointF
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.brivetia.newstong.MyApplication
import com.brivetia.newstong.R
import com.brivetia.newstong.adapter.News_adapter
import com.brivetia.newstong.base.BaseActivity
import com.brivetia.newstong.databinding.ActivitySearchBinding
import com.brivetia.newstong.dto.News_data
import com.brivetia.newstong.event.News_EventBus
import com.brivetia.newstong.retrofit_server.PassTong_RestfulAdapter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The scroll listener, the refresh and search handlers and the Retrofit callbacks all read and
 * change the same paging fields below, so a new search must go through init_data before
 * Server_Search.
 */
class SearchActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {

    lateinit var binding: ActivitySearchBinding

    var TAG = javaClass.simpleName
    /**
     * Holds the rows, each a News_data wrapping up to two results; it is replaced when page 1
     * arrives and appended to for later pages.
     */
    var news_data: ArrayList<News_data>? = null
    var news_data_saved: ArrayList<News_data>? = null
    var news_adapter: News_adapter? = null
    var newsbook: News_data? = null

    /**
     * Row count recorded when the last page was seen to arrive; loading is cleared only once the
     * count grows past it.
     */
    private var previousTotal = 0
    private var loading = true
    private val visibleThreshold = 5

    var firstVisibleItem = 0
    var visibleItemCount = 0
    var totalItemCount = 0
    /**
     * One-based page number sent with each request; add_list raises it before a request, and a
     * failed later page lowers it again.
     */
    var Page = 1
    var initialSize = 0
    var updatedSize = 0
    private var addData = true
    /**
     * Each request keeps the value this had when it was sent; init_data bumps it, so replies to an
     * older query are dropped.
     */
    private var searchGeneration = 0
    private var cateName: String = "검색"

    var cateSeq: String? = "0"
    var Search_Data: String? = ""
    var linearLayoutManager: LinearLayoutManager? = null

    var lastVisibleItem = 0

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()
        Click_Event()
    }

    fun init() {

        // Either extra can be absent and come back null; TextUtils.isEmpty treats a null
        // Search_Data as empty, so that case takes the keyboard branch.
        cateSeq = intent.getStringExtra("Cate_seq")
        Search_Data = intent.getStringExtra("Search_Data")

        binding.imageViewOption.visibility = View.GONE

        if (cateSeq == "0") {
            cateName = getString(R.string.newsbook_search)
            binding.tvSearchTitle.text = cateName
        }
        binding.swipeLayout.setOnRefreshListener(this)
        binding.swipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light)

        linearLayoutManager = SpeedyLinearLayoutManager(this)
        linearLayoutManager!!.isItemPrefetchEnabled = true
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.isNestedScrollingEnabled = true
        binding.recyclerView.setHasFixedSize(true)
        // The list keeps the SpeedyLinearLayoutManager set above.
        binding.recyclerView.layoutManager = linearLayoutManager
        news_adapter = News_adapter(this)
        binding.recyclerView.adapter = news_adapter

        if (TextUtils.isEmpty(Search_Data)) {

            // focus 강제 이동 & 키보드 올라오게하기
            binding.editTextSearch.requestFocus()
            showKeyboard()
        } else {
            binding.editTextSearch.setText(Search_Data)
            // The first search skips init_data because Page, loading and previousTotal still hold
            // their starting values.
            Server_Search()
            hideKeyboard(binding.editTextSearch)
        }
    }

    fun Click_Event() {
        binding.imageViewBack.setOnClickListener {
            finish()
        }

        //키보드 검색버튼
        binding.editTextSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                Search_Data = binding.editTextSearch.text.toString()
                if (!TextUtils.isEmpty(Search_Data)) {
                    // init_data must run first, so the request goes out as page 1 under a new
                    // generation, and late replies to the old query are ignored.
                    init_data()
                    Server_Search()
                    hideKeyboard(binding.editTextSearch)
                }
                true
            } else false
        }

        // 삭제
        binding.imageViewDel.setOnClickListener {
            binding.editTextSearch.setText("")
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls can start a load.
                if (dy > 0) //  체크 해서 아래로 스크 롤 되는 경우에
                {
                    visibleItemCount = recyclerView.childCount
                    totalItemCount = (recyclerView.getLayoutManager() as LinearLayoutManager).getItemCount()
                    firstVisibleItem = (recyclerView.getLayoutManager() as LinearLayoutManager).findFirstVisibleItemPosition()
                    lastVisibleItem = (recyclerView.getLayoutManager() as LinearLayoutManager).findLastVisibleItemPosition()
                    // loading stays true until the row count grows past previousTotal or a later
                    // page fails. An empty
                    // page leaves the count unchanged, so no further page is requested until
                    // init_data resets it.
                    if (loading) {
                        if (totalItemCount > previousTotal) {
                            loading = false
                            previousTotal = totalItemCount
                        }
                    }
                    // Requests the next page once the last row is on screen. For example, with 10
                    // rows and last visible index 9, the test 10 <= 9 + 1 passes. Setting loading
                    // first keeps further scroll events from sending the same page again.
                    if (!loading && totalItemCount <= lastVisibleItem + 1 && addData) {
                        loading = true
                        // End has been reached
                        add_list()
                    }
                }
            }
        })
    }

    /**
     * RecyclerView 스크롤 속도를 조절하는 LayoutManager
     */
    private inner class SpeedyLinearLayoutManager : LinearLayoutManager {
        /**
         * Used as milliseconds per inch of scrolling.
         */
        private val MILLISECONDS_PER_INCH = 100f // bigger = slower

        //Constructor
        constructor(context: Context?) : super(context)
        constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout)
        constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

        override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
            val smoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(recyclerView.context) {
                //This controls the direction in which smoothScroll looks
                //for your view
                override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                    // The layout manager supplies the direction, so the scroller knows which way
                    // to move toward an off-screen target.
                    return this@SpeedyLinearLayoutManager.computeScrollVectorForPosition(targetPosition)
                }

                //This returns the milliseconds it takes to
                //scroll one pixel.
                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    // Converts milliseconds per inch into milliseconds per pixel. At 480 dpi, 100
                    // / 480 ≈ 0.21 ms per pixel, so a 1000-pixel scroll takes about 208 ms.
                    return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
                }
            }
            smoothScroller.targetPosition = position
            startSmoothScroll(smoothScroller)
        }
    }

    /**
     * Sends one request for the current Search_Data and Page and returns at once; the rows change
     * later in the callback.
     */
    fun Server_Search() {

        try {
            // The cast throws if the application is not MyApplication, and the catch below absorbs
            // it.
            application as MyApplication
            // Captured now so the callback can tell whether a newer search started while this
            // request was in flight.
            val requestGeneration = searchGeneration

            PassTong_RestfulAdapter.getInstance().getSearchNews(
                Search_Data,
                Page.toString(),
                "20",
                cateSeq, "DATE",
                if (MyApplication.isStartDesking) "Y" else "N"
            )!!.enqueue(object : Callback<ArrayList<News_data?>?> {
                override fun onResponse(call: Call<ArrayList<News_data?>?>, response: Response<ArrayList<News_data?>?>) {
                    // A stale reply is dropped before it can touch the list or Page.
                    if (requestGeneration != searchGeneration) return
                    response.message()
                    Log.d(TAG, "isSuccessful : " + response.isSuccessful())
                    if (response.isSuccessful()) {
                        // Pages after the first are appended; an empty or null body leaves the
                        // list and its row count unchanged.
                        if (Page >= 2) {
                            Log.d(TAG, "[marlo] Server_Search()  Page : $Page-------------------------------------------------------")
                            val body = response.body()
                            if (body != null && body.size > 0) {
                                var i = 0
                                // Pairs results two at a time. Five results give rows (0,1), (2,3)
                                // and (4,4); the last row repeats result 4 on the right and flags
                                // it as blank.
                                while (i < body.size) {
                                    newsbook = News_data()
                                    newsbook!!.setNewsbookLeft(body[i])
                                    if (i + 1 < body.size) {
                                        newsbook!!.setNewsbookRight(body[i + 1])
                                    } else {
                                        newsbook!!.setNewsbookRight(body[i])
                                        newsbook!!.newsbookRight.isNewsbookRightBlank = true
                                    }
                                    news_data!!.add(newsbook!!)
                                    news_data_saved!!.add(newsbook!!)
                                    i += 2
                                }
                                news_adapter!!.setdata(news_data, binding.recyclerView, "0", "dafault", "뉴스통", cateName, false)
                                news_adapter!!.notifyDataSetChanged()
                            }
                        } else {
                            // Page 1 starts both lists afresh, so earlier results disappear even
                            // when this page is empty.
                            val body = response.body()!!
                            news_data = ArrayList<News_data>()
                            news_data_saved = ArrayList<News_data>()
                            newsbook = News_data()


                            var i = 0
                            while (i < body.size) {
                                newsbook = News_data()
                                newsbook!!.setNewsbookLeft(body[i])
                                if (i + 1 < body.size) {
                                    newsbook!!.setNewsbookRight(body[i + 1])
                                } else {
                                    newsbook!!.setNewsbookRight(body[i])
                                    newsbook!!.newsbookRight.isNewsbookRightBlank = true
                                }
                                news_data!!.add(newsbook!!)
                                news_data_saved!!.add(newsbook!!)
                                i += 2
                            }

                            // With no results, a toast is shown and the empty list is still passed
                            // to the adapter, which clears the old rows.
                            if (news_data!!.size == 0) {
                                Toast.makeText(this@SearchActivity, "검색결과가 없습니다.", Toast.LENGTH_SHORT).show()
                                news_adapter!!.setdata(news_data, binding.recyclerView, "0", "dafault", "뉴스통", cateName, false)
                                news_adapter!!.notifyDataSetChanged()
                            } else {
                                news_adapter!!.setdata(news_data, binding.recyclerView, "0", "dafault", "뉴스통", cateName, false)
                                news_adapter!!.notifyDataSetChanged()
                            }
                        }
                    } else if (Page >= 2) {
                        Page--
                        loading = false
                    }
                    hideKeyboard(binding.editTextSearch)
                }

                override fun onFailure(call: Call<ArrayList<News_data?>?>, t: Throwable) {
                    Log.e("$TAG" + "_onFailure", "getMessage : " + t.message)
                    // The failure is logged even when stale, but the paging state is left alone.
                    if (requestGeneration != searchGeneration) return
                    if (Page >= 2) {
                        Page--
                        loading = false
                    }
                    hideKeyboard(binding.editTextSearch)
                }
            })
        } catch (e: Exception) {
            e.message
            hideKeyboard(binding.editTextSearch)
        }
    }

    /**
     * Swipe refresh (setOnRefreshListener)
     */
    override fun onRefresh() {
        Search_Data = binding.editTextSearch.text.toString()
        if (!TextUtils.isEmpty(Search_Data)) {
            init_data()
            Server_Search()
            hideKeyboard(binding.editTextSearch)
        }
        // The spinner is cleared at once, because the search finishes asynchronously and the
        // callbacks do not touch it.
        binding.swipeLayout.isRefreshing = false
        binding.ivBack.visibility = View.GONE
    }

    /**
     * Called by the scroll listener only after it has set loading to true.
     */
    fun add_list() {
        Page++
        Server_Search()
    }

    /**
     * 요청변수 초기화
     */
    fun init_data() {
        Page = 1
        searchGeneration++
        previousTotal = 0
        initialSize = 0
        updatedSize = 0
        loading = true
    }

    /**
     * Once this is called, the scroll listener no longer requests further pages.
     */
    fun block_data() {
        addData = false
    }

    // 키보드 내리기
    fun hideKeyboard(editText: EditText) {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    // 키보드 올리기
    private fun showKeyboard() {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_FORCED asks the IME to show itself even though no view was tapped.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    /**
     * Registration is paired with onStop, so expand events reach this screen only while it is
     * visible.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun event(event: News_EventBus.NewsExpandEvent) {
        if (event.isExpand) {
            binding.ivBack.visibility = View.VISIBLE
        } else {
            binding.ivBack.visibility = View.GONE
        }

        // The listener is replaced on each event, so a click uses the bundle from the latest
        // event.
        binding.ivBack.setOnClickListener {
            news_adapter!!.removeNewsTop()
            if (event.bundle != null) {
                val layoutManager = binding.recyclerView.layoutManager
                // Restores the scroll state saved under "RECYCLERVIEW_STATE" after the top item is
                // removed.
                layoutManager?.onRestoreInstanceState(event.bundle!!.getParcelable("RECYCLERVIEW_STATE"))
            }
        }
    }
}

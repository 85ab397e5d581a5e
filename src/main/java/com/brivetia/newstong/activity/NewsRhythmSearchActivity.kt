/*
 * Runs a paged news search screen. Pressing the keyboard's search key or pulling to refresh resets
 * the paging state and asks the REST service for 20 results for the query. The results go to a
 * list adapter. Scrolling down to the last row calls add_list, which raises Page and runs the same
 * request again, and results for pages above 1 are joined onto what the adapter already shows. The
 * loading and previousTotal fields make sure only one next-page request goes out each time the
 * item count grows. If a later page fails, Page is set back so that scrolling can ask for that
 * page again.
 */
package com.brivetia.newstong.activity

import android.content.Context
import android.graphics.PointF
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.brivetia.newstong.MyApplication
import com.brivetia.newstong.R
import com.brivetia.newstong.adapter.NewsRhythmSearchAdapter
import com.brivetia.newstong.base.BaseActivity
import com.brivetia.newstong.databinding.ActivityNewsRhythmSearchBinding
import com.brivetia.newstong.dto.News_data
import com.brivetia.newstong.retrofit_server.PassTong_RestfulAdapter

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements OnRefreshListener so the swipe layout set up in init calls onRefresh on a pull-down.
 */
class NewsRhythmSearchActivity : BaseActivity(),  SwipeRefreshLayout.OnRefreshListener {
    lateinit var binding : ActivityNewsRhythmSearchBinding
    private var newsRhythmSearchAdapter: NewsRhythmSearchAdapter? = null
    var news_data: ArrayList<News_data>? = null
    var news_data_saved: ArrayList<News_data>? = null
    var newsbook: News_data? = null

    var TAG = javaClass.simpleName

    /**
     * Stays true from the moment a page is requested until the item count grows past
     * previousTotal; while it is true, scrolling asks for no further page.
     */
    private var loading = true
    /**
     * The item count recorded when the last page load was seen to finish.
     */
    private var previousTotal = 0
    private val visibleThreshold = 5
    var firstVisibleItem = 0
    var visibleItemCount = 0
    var totalItemCount = 0
    var lastVisibleItem = 0
    var initialSize = 0
    var updatedSize = 0

    /**
     * One-based page number sent to the server; add_list raises it, init_data sets it back to 1,
     * and a failed later page lowers it again.
     */
    var Page = 1
    /**
     * When false, which block_data sets, reaching the end of the list no longer requests more
     * pages.
     */
    private var addData = true

    private var cateName = "검색"
    var cateSeq = "0"
    var Search_Data = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewsRhythmSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()
        setUpRecyclerView()
        setUpClickListener()
    }

    fun init() {
        binding.swipeLayout.setOnRefreshListener(this)
        binding.swipeLayout.setColorSchemeResources(
            android.R.color.holo_blue_bright,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_red_light
        )

        // With no query yet, the field takes focus and the keyboard opens; with a query, the field
        // is filled and a search starts at once.
        if (TextUtils.isEmpty(Search_Data)) {
            binding.editTextSearch.requestFocus()
            showKeyboard() //키패드 보여 줌
        } else {
            binding.editTextSearch.setText(Search_Data)
            Server_Search()
            hideKeyboard(binding.editTextSearch) //키패드 숨김
        }
    }

    private fun setUpRecyclerView() {
        newsRhythmSearchAdapter = NewsRhythmSearchAdapter { nbook -> }
        val linearLayoutManager: LinearLayoutManager = LinearLayoutManager(this)
        val dividerItemDecoration = DividerItemDecoration(this, linearLayoutManager.orientation)
        ContextCompat.getDrawable(this, R.drawable.news_rhythm_search_devider)?.apply {
            dividerItemDecoration.setDrawable(this)
        }
        binding.recyclerView.apply {
            addItemDecoration(dividerItemDecoration)
            // The list uses SpeedyLinearLayoutManager; linearLayoutManager above only supplies the
            // divider's orientation, which is vertical by default.
            layoutManager = SpeedyLinearLayoutManager(this@NewsRhythmSearchActivity)
            adapter = newsRhythmSearchAdapter
        }
    }


    fun setUpClickListener() {
        // 뒤로 버튼
        binding.imageViewBack.setOnClickListener {
            hideKeyboard(binding.editTextSearch) //키패드 숨김
            finish()
        }

        // Only the search action is consumed. Returning false for other actions lets the default
        // editor handling run, and an empty query is consumed without any request.
        binding.editTextSearch.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Search_Data = binding.editTextSearch.text.toString()
                if (!TextUtils.isEmpty(Search_Data)) {
                    // Resets paging before the request so that Page is 1 and the response replaces
                    // the list instead of being appended to it.
                    init_data()
                    Server_Search()
                    hideKeyboard(binding.editTextSearch) //키패드 숨김
                }
                return@OnEditorActionListener true
            }
            return@OnEditorActionListener false
        })


        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls can trigger loading another page.
                if (dy > 0) {
                    visibleItemCount = recyclerView.childCount
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    totalItemCount = layoutManager.itemCount
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                    lastVisibleItem = layoutManager.findLastVisibleItemPosition()

                    if (loading) {
                        // Example: the first page brings 20 items while previousTotal is 0, so
                        // loading becomes false and previousTotal becomes 20. When the last
                        // visible position reaches 19, 20 <= 20 holds and page 2 is requested.
                        if (totalItemCount > previousTotal) {
                            loading = false
                            previousTotal = totalItemCount
                        }
                    }
                    // lastVisibleItem + 1 is the number of rows up to and including the last one
                    // visible, so this is true once the final row is on screen.
                    if (!loading && totalItemCount <= lastVisibleItem + 1) { //맨 마지막까지 스크롤 했을때
                        if (addData) {
                            loading = true
                            add_list()
                        }
                    }
                }
            }
        })

    }

    // 서버 접속
    fun Server_Search() {
        // The try covers only building and queueing the call; the callbacks below run later,
        // outside it.
        try {
            (PassTong_RestfulAdapter.getInstance().getSearchNews(
                Search_Data, // 검색어
                Page.toString(), // 페이지
                "20", // 가져오는 값 갯수
                cateSeq, // 카테고리
                "DATE", // 정렬순서
                if (MyApplication.isStartDesking) "Y" else "N"
            ) as Call<ArrayList<News_data>>).enqueue(object : Callback<ArrayList<News_data>> {
                override fun onResponse(
                    call: Call<ArrayList<News_data>>,
                    response: Response<ArrayList<News_data>>
                ) {
                    var result = response.message()
                    Log.d(TAG, "isSuccessful : " + response.isSuccessful())
                    // An unsuccessful response or an empty body leaves the shown list and Page as
                    // they are.
                    if (response.isSuccessful()) {
                        val result = response.body()
                        if (result != null) {
                            // Later pages are appended to the current list, and the list is copied
                            // into a new MutableList before it is handed to the adapter.
                            val merged = if (Page > 1) newsRhythmSearchAdapter?.currentList.orEmpty() + result else result
                            newsRhythmSearchAdapter?.submitList(merged.toMutableList())
                        }
                    }
                    hideKeyboard(binding.editTextSearch) //키패드 숨김
                }

                override fun onFailure(call: Call<ArrayList<News_data>>, t: Throwable) {
                    Log.e(TAG + "_onFailure", "getMessage : " + t.message)
                    hideKeyboard(binding.editTextSearch) //키패드 숨김
                    // Lowering Page and clearing loading means the next scroll to the end asks for
                    // the same page again; a failure on page 1 changes neither.
                    if (Page > 1) {
                        Page--
                        loading = false
                    }
                }
            })
        } catch (e: Exception) {
            var result = e.message
            hideKeyboard(binding.editTextSearch) //키패드 숨김
        }
    }

    /**
     * Uses the text now in the field, which may differ from the query searched last.
     */
    override fun onRefresh() {
        Search_Data = binding.editTextSearch.text.toString()
        if (!TextUtils.isEmpty(Search_Data)) {
            init_data()
            Server_Search()
            hideKeyboard(binding.editTextSearch) //키패드 숨김
        }
        // The spinner is cleared straight away, while the request may still be in progress.
        binding.swipeLayout.isRefreshing = false
    }

    fun add_list() {
        Page = Page + 1
        Server_Search() // 다시 서버 접속
    }

    fun init_data() {
        Page = 1
        previousTotal = 0
        initialSize = 0
        updatedSize = 0
        loading = true
    }

    /**
     * Turns off endless scrolling; init_data does not turn it back on.
     */
    fun block_data() {
        addData = false
    }

    /**
     * Hides the keyboard for the window that holds the given field; throws if the input method
     * service is missing.
     */
    fun hideKeyboard(editText: EditText) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE)
            ?: throw NullPointerException("null cannot be cast to non-null type android.view.inputmethod.InputMethodManager")
        (imm as InputMethodManager).hideSoftInputFromWindow(editText.windowToken, 0)
    }


    /**
     * Forces the soft keyboard open with SHOW_FORCED, whether or not a field has focus.
     */
    private fun showKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE)
            ?: throw NullPointerException("null cannot be cast to non-null type android.view.inputmethod.InputMethodManager")
        (imm as InputMethodManager).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }


    /**
     * A vertical or horizontal linear layout whose smoothScrollToPosition uses a fixed scroll
     * speed; other scrolling such as flings is unchanged.
     */
    inner class SpeedyLinearLayoutManager : LinearLayoutManager {
        /**
         * Time in milliseconds to scroll one inch.
         */
        private val MILLISECONDS_PER_INCH = 100f

        constructor(context: Context?) : super(context) {}
        constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(
            context,
            orientation,
            reverseLayout
        ) {
        }

        constructor(
            context: Context?,
            attrs: AttributeSet?,
            defStyleAttr: Int,
            defStyleRes: Int
        ) : super(context, attrs, defStyleAttr, defStyleRes) {
        }

        override fun smoothScrollToPosition(
            recyclerView: RecyclerView,
            state: RecyclerView.State,
            position: Int
        ) {
            val scroller: LinearSmoothScroller =
                object : LinearSmoothScroller(recyclerView.context) {
                    // Uses the enclosing layout manager's vector, so the scroller knows which
                    // direction leads to the target.
                    public override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                        return this@SpeedyLinearLayoutManager.computeScrollVectorForPosition(
                            targetPosition
                        )
                    }

                    // Gives milliseconds per pixel; at 440 dpi this is 100 / 440, about 0.23 ms
                    // for each pixel.
                    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                        return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
                    }
                }
            // The target must be set before startSmoothScroll so the scroller knows where to stop.
            scroller.targetPosition = position
            startSmoothScroll(scroller)
        }
    }
}

/*
 * Shows the user's own page as a paged list, loading each page from the server. On view creation
 * the fragment registers on EventBus, shows the shared progress dialog and builds the RecyclerView
 * with News_adapter; only under the default title does it attach the adapter and request page 1.
 * Server_MyPage_My rebuilds news_data for page 1, putting a header row at index 0 before the
 * newsbook rows, and appends rows for later pages. A scroll listener, Page, loading, previousTotal
 * and addData work together to request the next page. Pull-to-refresh, onResume with the global
 * refresh flag, and sort events call init_data before reloading from page 1.
 */
package com.brivetia.newstong.fragment

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.brivetia.newstong.MyApplication
import com.brivetia.newstong.R
import com.brivetia.newstong.activity.MyPageActivity
import com.brivetia.newstong.activity.NewsCafe_Writers_Activity
import com.brivetia.newstong.activity.Profile_Modify_Activity
import com.brivetia.newstong.activity.SettingNewsCafeActivity
import com.brivetia.newstong.adapter.NewsAdapterListener
import com.brivetia.newstong.adapter.News_adapter
import com.brivetia.newstong.adapter.SubscribeCancel
import com.brivetia.newstong.dto.MyPage_List_data
import com.brivetia.newstong.dto.News_data
import com.brivetia.newstong.event.News_EventBus
import com.brivetia.newstong.retrofit_server.PassTong_RestfulAdapter
import com.brivetia.newstong.util.SaveInfo

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyPageFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener, NewsAdapterListener {
    /**
     * Default EventBus instance; this fragment registers in onCreateView, unregisters in onDestroy
     * and receives MyNewsBookSort events.
     */
    var bus = EventBus.getDefault()
    var textView_nodata: TextView? = null
    var relativeLayout_Loadingbar: RelativeLayout? = null
    var mSwipeRefreshLayout: SwipeRefreshLayout? = null
    var recyclerView: RecyclerView? = null
    var news_adapter: News_adapter? = null
    /**
     * Rows handed to the adapter, including the header row at index 0.
     */
    var news_data: ArrayList<News_data>? = null
    /**
     * Holds the same rows as news_data except the header, so its indexes are one lower.
     */
    var news_data_saved: ArrayList<com.brivetia.newstong.dto.News_data>? = null
    var only_news_data: ArrayList<com.brivetia.newstong.dto.News_data>? = null
    var linearLayoutManager: SpeedyLinearLayoutManager? = null
    var newsbook: News_data? = null
    /**
     * Only when the title equals this default value does init attach the adapter and load data.
     */
    var Title_Name: String? = "글목록"
    var firstVisibleItem = 0
    var lastVisibleItem = 0
    var visibleItemCount = 0
    var totalItemCount = 0
    var initialSize = 0
    var updatedSize = 0
    /**
     * Item count seen when the last page arrived; the next page is not requested until the count
     * grows past it.
     */
    private var previousTotal = 0
    private var loading = true
    private val visibleThreshold = 5
    /**
     * One-based page number sent to the server; raised by add_list, lowered on failure and reset
     * by init_data.
     */
    var Page = 1
    private var sort = "newest"
    /**
     * Set false by block_data once the end of the list is reached, stopping further page requests
     * until init_data.
     */
    private var addData = true
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_main_viewpager, container, false)
        // The check stops a second registration when the view is created again, which EventBus
        // would reject with an exception.
        if (!bus.isRegistered(this)) bus.register(this)
        if (activity != null) {
            // The dialog lives in the companion object and is shared across instances, so any
            // earlier one is dismissed before a new one is shown.
            introprogressDialog?.dismiss()
            introprogressDialog = ProgressDialog.show(requireActivity(), "", "")
            introprogressDialog?.setContentView(R.layout.progress_layout)
            introprogressDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            introprogressDialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            introprogressDialog?.setCancelable(true)
        }
        // init must run before Click_Event, because the scroll listener is added to the
        // RecyclerView that init looks up.
        init(view)
        Click_Event()
        return view
    }

    fun init(view: View) {
        val args = arguments
        if (args != null) {
            Title_Name = args.getString("Title_Name")
        }

        textView_nodata = view.findViewById<View>(R.id.textView_nodata) as TextView
        mSwipeRefreshLayout = view.findViewById<View>(R.id.swipe_layout) as SwipeRefreshLayout
        mSwipeRefreshLayout!!.setOnRefreshListener(this)
        mSwipeRefreshLayout!!.setColorSchemeResources(android.R.color.holo_blue_bright,  //색상
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light)
        recyclerView = view.findViewById<View>(R.id.recyclerView) as RecyclerView
        linearLayoutManager = SpeedyLinearLayoutManager(activity)
        linearLayoutManager!!.isItemPrefetchEnabled = true
        recyclerView?.layoutManager = linearLayoutManager
        recyclerView?.isNestedScrollingEnabled = true
        recyclerView?.setHasFixedSize(false)
        if (Title_Name == "글목록") {
            // Plain vertical layout without predictive item animations
            recyclerView?.layoutManager = object : LinearLayoutManager(activity) {
                override fun supportsPredictiveItemAnimations(): Boolean {
                    return false
                }
            }
            // Stays null if the fragment is not attached to an activity.
            news_adapter = activity?.let { News_adapter(it) }
            news_adapter?.listener = this
            recyclerView?.adapter = news_adapter
            // The first load uses the same key that sort starts with.
            Server_MyPage_My("newest")
        }
    }

    fun Click_Event() {
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolling can trigger paging.
                if (dy > 0) {
                    visibleItemCount = recyclerView.childCount
                    totalItemCount = (recyclerView.layoutManager as LinearLayoutManager?)!!.itemCount
                    firstVisibleItem = (recyclerView.layoutManager as LinearLayoutManager?)!!.findFirstVisibleItemPosition()
                    lastVisibleItem = (recyclerView.layoutManager as LinearLayoutManager?)!!.findLastVisibleItemPosition()
                    // Example: previousTotal 0 and page 1 yields 11 rows, so 11 > 0 clears loading
                    // and stores 11; while the next page is pending, loading stays true until the
                    // count exceeds 11.
                    if (loading) {
                        if (totalItemCount > previousTotal) {
                            loading = false
                            previousTotal = totalItemCount
                        }
                    }
                    // Fires once the last row is visible: with 11 rows, lastVisibleItem 10 gives
                    // 11 <= 11.
                    if (!loading && totalItemCount <= lastVisibleItem + 1) {
                        if (addData) {
                            loading = true
                            add_list()
                        }
                    }
                }
            }
        })
    }

    fun Server_MyPage_My(sort_Key: String) {
        // Both callbacks dismiss the dialog again.
        if (introprogressDialog != null) {
            introprogressDialog!!.show()
        }
        try {
            // Page is sent as a string together with the stored user id and the sort key.
            val call = PassTong_RestfulAdapter.getInstance().getMyPageList(Page.toString(), SaveInfo.getUser_Id(activity), sort_Key) as Call<ArrayList<MyPage_List_data>>
            call.enqueue(object : Callback<ArrayList<MyPage_List_data>> {
                override fun onResponse(call: Call<ArrayList<MyPage_List_data>>, response: Response<ArrayList<MyPage_List_data>>) {
                    Log.d(TAG, "isSuccessful : " + response.isSuccessful)
                    if (response.isSuccessful) {
                        val mpage_list_data = response.body()
                        // A failed response, a null body or an empty body leaves the lists
                        // untouched; only the dialog is dismissed.
                        if (mpage_list_data != null && mpage_list_data.size > 0) {
                            if (response.body() != null) {
                                // Stores the first element's payGubun in a static field on
                                // MyPageActivity.
                                MyPageActivity.PayGubun = response.body()!![0].payGubun!!
                            }
                            // Page 1 rebuilds both lists from scratch, dropping rows from earlier
                            // loads.
                            if (Page == 1) {
                                val newslist = mpage_list_data[0].newslist
                                // Stores the cafe sequence in application-wide state.
                                MyApplication.myCafeSeq = mpage_list_data[0].cafeSeq
                                news_data = java.util.ArrayList()
                                news_data_saved = java.util.ArrayList()
                                newsbook = News_data()
                                if (mpage_list_data[0].newslist != null && mpage_list_data[0].newslist!!.size > 0) {
                                    for (i in 0 until newslist!!.size) {
                                        newsbook = News_data()
                                        newsbook!!.newsbook = newslist[i]
                                        newsbook!!.isNewsbook = true
                                        // Every newsbook row gets the same fixed writer label,
                                        // overwriting the server value.
                                        newsbook!!.newsbook.writerName = "MY 뉴스북"
                                        news_data!!.add(newsbook!!)
                                        news_data_saved!!.add(newsbook!!)
                                    }
                                } else {
                                    // If the first page holds no newsbooks, a single nodata row
                                    // stands in for them.
                                    val newsbook = News_data()
                                    newsbook.nodata = true
                                    news_data!!.add(newsbook)
                                    news_data_saved!!.add(newsbook)
                                }
                                // The header row carries the whole first element; it goes only
                                // into news_data, at index 0.
                                val camera_newsbook = News_data()
                                camera_newsbook.myPage_list_data = mpage_list_data[0]
                                camera_newsbook.is_Onemedia_mypage_top = true
                                news_data!!.add(0, camera_newsbook)
                                try {
                                    // Compares the total reported by the first row after the
                                    // header with the count of rows after it. Example: total 3 and
                                    // size 4 gives 3 <= 3, so every row is already loaded; paging
                                    // stops and a blank row is appended. If this check throws,
                                    // paging stops without a blank row.
                                    if (news_data!![1].newsbook.newsTotalCount <= news_data!!.size - 1) {
                                        block_data()
                                        val Blank_News_data = News_data()
                                        Blank_News_data.isBlank = true
                                        news_data!!.add(Blank_News_data)
                                        news_data_saved!!.add(Blank_News_data)
                                    }
                                } catch (e: Exception) {
                                    block_data()
                                }
                            } else {
                                // Later pages append to the existing lists.
                                val newslist = mpage_list_data[0].newslist
                                if (newslist != null && newslist.size > 0) {
                                    for (i in 0 until newslist.size) {
                                        newsbook = News_data()
                                        newsbook!!.newsbook = newslist[i]
                                        newsbook!!.isNewsbook = true
                                        newsbook!!.newsbook.writerName = "MY 뉴스북"
                                        news_data!!.add(newsbook!!)
                                        news_data_saved!!.add(newsbook!!)
                                    }
                                } else {
                                    // The first empty page appends one blank end row and blocks
                                    // paging; addData keeps a second blank row from being added.
                                    if (addData) {
                                        val Blank_News_data = News_data()
                                        Blank_News_data.isBlank = true
                                        news_data!!.add(Blank_News_data)
                                        news_data_saved!!.add(Blank_News_data)
                                        block_data()
                                    }
                                }
                            }
                            // The adapter gets the full list; the allianceSeq comes from index 1,
                            // the first row after the header.
                            news_adapter!!.setdata(news_data, recyclerView, news_data!![1].allianceSeq.toString(), "default", "뉴스통", TAG, false)
                            news_adapter!!.notifyDataSetChanged()
                            // Clears the global flag so onResume does not reload again.
                            if (MyApplication.is_Sub_Refresh) {
                                MyApplication.is_Sub_Refresh = false
                            }
                        }
                    }
                    // The dialog is dismissed only while the activity exists and is not finishing.
                    if (activity != null && !requireActivity().isFinishing) {
                        if (introprogressDialog != null) {
                            introprogressDialog!!.dismiss()
                        }
                    }
                }

                override fun onFailure(call: Call<ArrayList<MyPage_List_data>>, t: Throwable) {
                    Log.e(TAG + "_onFailure", "getMessage : " + t.message)
                    // Rolls Page back and clears loading, so the next downward scroll requests the
                    // same page again.
                    if (Page > 1) {
                        Page--
                        loading = false
                    }
                    if (activity != null && !requireActivity().isFinishing) {
                        if (introprogressDialog != null) {
                            introprogressDialog!!.dismiss()
                        }
                    }
                }
            })
        } catch (e: Exception) {
            // Errors thrown while building or queuing the call are swallowed, and nothing is
            // loaded.
            e.message
        }
    }

    fun backNewsList(savedInstanceState: Bundle?) {
        // Removes the adapter's top item, then restores the layout manager's scroll state saved
        // under "RECYCLERVIEW_STATE".
        if (news_adapter != null) news_adapter!!.removeNewsTop()
        if (savedInstanceState != null) {
            recyclerView?.layoutManager?.onRestoreInstanceState(savedInstanceState.getParcelable("RECYCLERVIEW_STATE"))
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads from page 1 when another screen has set the global refresh flag; the response
        // handler clears it.
        if (MyApplication.is_Sub_Refresh) {
            init_data()
            Server_MyPage_My(sort)
            if (mSwipeRefreshLayout != null) mSwipeRefreshLayout!!.isRefreshing = false
        }
    }

    override fun onRefresh() {
        Log.e(TAG, "[dev] MyPage_Fragment onRefresh()")
        init_data()
        Server_MyPage_My(sort)
        // The spinner is stopped at once rather than after the response; the loading state shows
        // through the progress dialog.
        if (mSwipeRefreshLayout != null) mSwipeRefreshLayout!!.isRefreshing = false
        // Posts a collapse event with expand set to false, so subscribers fold any expanded news
        // item.
        val mNews_ExpandEvent = News_EventBus.NewsExpandEvent()
        mNews_ExpandEvent.expand = false
        bus.post(mNews_ExpandEvent)
    }

    /**
     * Linear manager whose smooth scrolls take MILLISECONDS_PER_INCH / densityDpi milliseconds per
     * pixel.
     */
    inner class SpeedyLinearLayoutManager : LinearLayoutManager {
        constructor(context: Context?) : super(context) {}
        constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout) {}
        constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {}

        override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
            val linearSmoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(recyclerView.context) {
                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    // Example: at 480 dpi a pixel takes 1 / 480 ≈ 0.0021 ms, so a 2000-pixel
                    // scroll takes about 4 ms.
                    return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
                }
            }
            linearSmoothScroller.targetPosition = position
            startSmoothScroll(linearSmoothScroller)
        }

        /**
         * Read only during scrolls, after construction has finished.
         */
        val MILLISECONDS_PER_INCH = 1f
    }

    fun add_list() {
        // Requests the next page with the current sort key; a failed request lowers Page again.
        Page++
        Server_MyPage_My(sort)
    }

    fun init_data() {
        // Resets all paging state so the next request starts over at page 1 with paging enabled.
        Page = 1
        previousTotal = 0
        initialSize = 0
        updatedSize = 0
        loading = true
        addData = true
    }

    fun block_data() {
        // Turns off further page requests from the scroll listener.
        addData = false
    }

    // The header row is one's own newsbook, whose subscribe buttons are hidden: nothing to do.
    override fun subscribe(cafeName: String?, isSubscribe: Boolean, callback: SubscribeCancel) {
    }

    // 구독자("1") / 구독중("2") 탭
    override fun followerInfo(type: String) {
        // type is parsed with toInt, so a non-numeric value throws NumberFormatException.
        startActivity(Intent(activity, SettingNewsCafeActivity::class.java).putExtra("Type", type.toInt()))
    }

    // 카페설정창
    override fun settingProfile() {
        startActivity(Intent(activity, Profile_Modify_Activity::class.java))
    }

    // 유료필진 등록하기
    override fun paySubcriptionSeller() {
        startActivity(Intent(activity, NewsCafe_Writers_Activity::class.java))
    }

    // 정기 결제 관리페이지 이동
    override fun paySubcriptionCancel(cafeName: String?, cafeID: String?) {
        try {
            // If no app can handle the VIEW intent, startActivity throws and a short toast is
            // shown.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions")))
        } catch (e: Exception) {
            Toast.makeText(activity, "구독 관리 페이지로 이동할 수 없습니다.", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Default thread mode, so this runs on the thread that posts the event.
     */
    @Subscribe
    fun event(mEvent: News_EventBus.MyNewsBookSort) {
        // Reloads from the first page with the sort key carried by the event, kept for later pages.
        init_data()
        // Stored so that later pages requested by add_list keep the same order.
        sort = mEvent.sort
        Server_MyPage_My(sort)
    }

    override fun onDestroy() {
        // The static dialog would outlive the fragment, so it is dismissed and cleared here.
        if (introprogressDialog != null) {
            introprogressDialog!!.dismiss()
            introprogressDialog = null
        }
        super.onDestroy()
        bus.unregister(this)
    }

    companion object {
        const val TAG = "MyPageFragment"
        /**
         * Static, so one dialog is shared by every instance of this fragment.
         */
        var introprogressDialog: ProgressDialog? = null

        /**
         * Puts the title into the arguments that init reads; a null title leaves the list empty.
         */
        fun newInstance(Title_Name: String?): MyPageFragment {
            val myPageFragment = MyPageFragment()
            val bundle = Bundle()
            bundle.putString("Title_Name", Title_Name)
            myPageFragment.arguments = bundle
            return myPageFragment
        }
    }
}

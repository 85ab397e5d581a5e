/*
 * Shows one outlet's dedicated page: a header row with the outlet's subscription controls,
 * followed by a paged, endlessly scrolling list of its news posts, with Play Billing used to buy a
 * paid subscription. onCreate shows a progress dialog, wires the two lists in init, attaches click
 * and scroll listeners, and calls serverMyPageMy. serverMyPageMy fetches one page and either
 * rebuilds news_data (page 1) or appends to it, then hands the list to News_adapter. Page,
 * loading, previousTotal and addData are shared by the scroll listener, add_list, init_data and
 * block_data to decide when the next page is requested. A server response that carries an in-app
 * id stores it in IN_APP_ID and starts the billing connection, which fills itemList for the
 * purchase flow.
 */
package com.brivetia.newstong.activity

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.common.collect.ImmutableList
import com.brivetia.newstong.MyApplication
import com.brivetia.newstong.R
import com.brivetia.newstong.adapter.NewsAdapterListener
import com.brivetia.newstong.adapter.News_adapter
import com.brivetia.newstong.adapter.One_MediaHome_Top_adapter
import com.brivetia.newstong.adapter.SubscribeCancel
import com.brivetia.newstong.base.BaseActivity
import com.brivetia.newstong.config.Urls
import com.brivetia.newstong.databinding.ActivityOneMediaHomeBinding
import com.brivetia.newstong.dialog.BillingInterface
import com.brivetia.newstong.dto.MyPage_List_data
import com.brivetia.newstong.dto.NewsCafe_Result_data
import com.brivetia.newstong.dto.News_data
import com.brivetia.newstong.dto.One_Media_Cate_data
import com.brivetia.newstong.event.News_EventBus
import com.brivetia.newstong.retrofit_server.PassTong_RestfulAdapter
import com.brivetia.newstong.util.SaveInfo

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as its own refresh listener, billing purchase listener, billing dialog callback and adapter
 * listener, so the adapter, the billing client and the dialogs all call back into this one
 * instance.
 */
class OneMediaHomeActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, PurchasesUpdatedListener,
    BillingInterface, NewsAdapterListener {
    lateinit var binding: ActivityOneMediaHomeBinding
    /**
     * Created and shown in onCreate, shown again at the start of each server request and dismissed
     * when that request ends or fails.
     */
    var introprogressDialog: ProgressDialog? = null

    /**
     * firstVisibleItem, lastVisibleItem, visibleItemCount and totalItemCount are refreshed by the
     * scroll listener on every downward scroll.
     */
    var firstVisibleItem = 0
    /**
     * Reset to zero by init_data; nothing else here changes initialSize or updatedSize.
     */
    var initialSize = 0
    var lastVisibleItem = 0
    var linearLayoutManager: SpeedyLinearLayoutManager? = null
    /**
     * First element of the latest page response; the block/unblock option dialog reads and updates
     * it.
     */
    private var myPageListData: MyPage_List_data? = null
    var news_adapter: News_adapter? = null
    /**
     * Rows handed to the adapter. After a page-1 load, index 0 is always the header row holding
     * the outlet's MyPage_List_data, which subscribe, onNewIntent and onPurchasesUpdated read
     * through news_data[0].
     */
    var news_data: ArrayList<News_data>? = null
    /**
     * Mirrors news_data without the header row: it holds the same news, block or no-data rows, in
     * the same order.
     */
    var news_data_saved: ArrayList<News_data>? = null
    var newsbook: News_data? = null
    var one_MediaHome_Top_adapter: One_MediaHome_Top_adapter? = null
    var one_Media_Cate_data: ArrayList<One_Media_Cate_data>? = null
    var only_news_data: ArrayList<News_data>? = null

    var totalItemCount = 0
    var updatedSize = 0
    var visibleItemCount = 0

    private val DIALOG_ACTIVITY = 1
    /**
     * The JVM name is changed because a Kotlin property named Title would otherwise get a getter
     * getTitle() that clashes with Activity.getTitle().
     */
    @get:JvmName("getTitle_2")
    var Title: String? = ""
    var rcode: String? = ""
    var ntseq: String? = ""
    var type: String? = ""
    var deskid: String? = ""
    /**
     * Set once the invite subscription has been sent, so later reloads (refresh, sort change, next
     * page) do not subscribe again.
     */
    private var inviteHandled = false

    /**
     * Reads the launch extras, then sets up the pull-to-refresh, the news list and the top
     * category list. It must run before serverMyPageMy, because that method's response callback
     * writes into news_adapter and binding.textViewTitle.
     */
    fun init() {
        // Cleared on entry; a successful subscribeWriter sets it to true again, and a later page
        // response resets it to false.
        MyApplication.is_Sub_Refresh = false
        Title = intent.getStringExtra("Title")
        rcode = intent.getStringExtra("rcode")
        ntseq = intent.getStringExtra("ntseq")
        type = intent.getStringExtra("type")
        deskid = intent.getStringExtra("deskid")

        // Shows the passed title until the first response replaces it with the outlet name from
        // the server.
        binding.textViewTitle.setText(Title)
        binding.swipeLayout.setOnRefreshListener(this)
        binding.swipeLayout.setColorSchemeResources(
            android.R.color.holo_blue_bright,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_red_light
        )


        linearLayoutManager = SpeedyLinearLayoutManager(this)
        linearLayoutManager!!.setItemPrefetchEnabled(true)
        binding.recyclerView.setLayoutManager(linearLayoutManager)

        binding.recyclerView.setNestedScrollingEnabled(true)
        binding.recyclerView.setHasFixedSize(false)


        // 데이터 전체 교체 시 예측 애니메이션을 쓰지 않는 레이아웃 매니저
        binding.recyclerView.setLayoutManager(object : LinearLayoutManager(this) {
            override fun supportsPredictiveItemAnimations(): Boolean {
                return false
            }
        })
        // Registers this activity as the adapter's listener, so the header row's buttons end up in
        // subscribe, followerInfo, settingProfile and the other NewsAdapterListener overrides
        // below.
        news_adapter = News_adapter(this).apply {
            binding.recyclerView.setAdapter(this)
            listener = this@OneMediaHomeActivity
        }


        // The top list gets its own SpeedyLinearLayoutManager instance, because a layout manager
        // can be attached to only one RecyclerView.
        val manager = SpeedyLinearLayoutManager(this)
        manager.setItemPrefetchEnabled(true)
        binding.recyclerViewTop.setLayoutManager(manager)

        binding.recyclerViewTop.setNestedScrollingEnabled(true)
        binding.recyclerViewTop.setHasFixedSize(false)
        one_MediaHome_Top_adapter = One_MediaHome_Top_adapter(this).apply {
            binding.recyclerViewTop.setAdapter(this)
        }



        // Builds a fixed list of 11 entries whose view types run 0,1,2,2,1,2,1,2,2,1,2. The second
        // half adds the same object instances again, so each of those items appears twice in the
        // list.
        one_Media_Cate_data = ArrayList<One_Media_Cate_data>()
        val one_Media_Cate_data_new = One_Media_Cate_data()
        one_Media_Cate_data_new.viewType = 0
        val one_Media_Cate_data_category = One_Media_Cate_data()
        one_Media_Cate_data_category.viewType = 1
        val one_Media_Cate_data_cate1 = One_Media_Cate_data()
        one_Media_Cate_data_cate1.viewType = 2
        val one_Media_Cate_data_cate2 = One_Media_Cate_data()
        one_Media_Cate_data_cate2.viewType = 2
        val one_Media_Cate_data_category2 = One_Media_Cate_data()
        one_Media_Cate_data_category2.viewType = 1
        val one_Media_Cate_data_cate3 = One_Media_Cate_data()
        one_Media_Cate_data_cate3.viewType = 2
        one_Media_Cate_data!!.add(one_Media_Cate_data_new)
        one_Media_Cate_data!!.add(one_Media_Cate_data_category)
        one_Media_Cate_data!!.add(one_Media_Cate_data_cate1)
        one_Media_Cate_data!!.add(one_Media_Cate_data_cate2)
        one_Media_Cate_data!!.add(one_Media_Cate_data_category2)
        one_Media_Cate_data!!.add(one_Media_Cate_data_cate3)
        one_Media_Cate_data!!.add(one_Media_Cate_data_category)
        one_Media_Cate_data!!.add(one_Media_Cate_data_cate1)
        one_Media_Cate_data!!.add(one_Media_Cate_data_cate2)
        one_Media_Cate_data!!.add(one_Media_Cate_data_category2)
        one_Media_Cate_data!!.add(one_Media_Cate_data_cate3)
        // The adapter receives the list, the RecyclerView it draws into, and the string "0".
        one_MediaHome_Top_adapter!!.setdata(one_Media_Cate_data, binding.recyclerViewTop, "0")


        // Opens the new-post screen at once when the launch intent carried an ntseq.
        newPostPushAlarmClick()
    }

    /**
     * Filled by getItemDetail only when the product query succeeds with a non-empty result;
     * buyItem and setInAppPurchase use the first product in it.
     */
    var itemList: List<ProductDetails>? = ArrayList()

    private var billingClient: BillingClient? = null
    /**
     * The progress dialog is created before init and serverMyPageMy run, because serverMyPageMy
     * calls show on it and its callbacks dismiss it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOneMediaHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // ProgressDialog.show puts the dialog on screen right away. The lines below then replace
        // its content with a custom layout, make its window transparent and remove the dim, and
        // let the back button cancel it.
        introprogressDialog = ProgressDialog.show(
            this, "",
            ""
        )

        if (introprogressDialog != null) {
            introprogressDialog!!.setContentView(R.layout.progress_layout)
            if (introprogressDialog!!.window != null) {
                introprogressDialog!!.window!!.setBackgroundDrawable(
                    ColorDrawable(Color.TRANSPARENT)
                )
            }
            if (introprogressDialog!!.window != null) {
                introprogressDialog!!.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
            introprogressDialog!!.setCancelable(true)
        }


        init()
        setUpClickListener()
        // The first request always uses the "newest" sort and Page 1.
        serverMyPageMy("newest")
    }

    private fun setUpClickListener() {
        binding.imageViewBack.setOnClickListener { view: View? -> finish() }
        // Uses the header row (index 0) to find the user key; it returns without doing anything
        // when the list has not loaded yet or is empty.
        binding.imageViewTongtong.setOnClickListener { view: View? ->
            val top = news_data?.firstOrNull() ?: return@setOnClickListener
            call_tongtong(
                top.myPage_list_data.tongtongUserkey
            )
        }
        // Does nothing until the first response has set myPageListData.
        binding.imageViewOption.setOnClickListener { _ ->
            if (myPageListData != null) {
                // The dialog label depends on the current state: "T" means the outlet is already
                // blocked, so the first option offers to unblock it.
                val isBlocked = myPageListData!!.blockedUser == "T"
                val title = if (isBlocked) "차단해제" else "차단"
                val options = arrayOf<CharSequence>(title, "취소")
                AlertDialog.Builder(this)
                    .setItems(options) { dialogInterface: DialogInterface?, i: Int ->
                        if (i == 0) {
                            val userId = SaveInfo.getUser_Id(this)
                            // Sends "T" to block and "F" to unblock, derived from the label shown
                            // rather than re-read from the data.
                            val result = if (title == "차단") "T" else "F"
                            val userNick = SaveInfo.getUser_Nick(this)
                            val call = PassTong_RestfulAdapter.getInstance()
                                .allianceBlock_Add_Del(
                                    userId, myPageListData!!.cafeID,
                                    result, myPageListData!!.cafeSeq.toString() + "", userNick
                                )
                            // The Retrofit call runs synchronously with execute(), so it is moved
                            // off the main thread; any exception is only printed.
                            Thread {
                                try {
                                    val resBody = call!!.execute()
                                    if (resBody.isSuccessful) {
                                        // Only the cached flag is flipped, on the UI thread, so
                                        // the next dialog shows the opposite label. The list
                                        // itself is not reloaded.
                                        runOnUiThread { myPageListData?.blockedUser = result }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }.start()
                        }
                    }
                    .show()
            }
        }

        // 목록 끝에 가까워지면 다음 페이지를 불러온다
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Endless-scroll check. Example: with loading true and previousTotal 0, a list of 21
            // items first sets loading false and previousTotal 21. When the last visible position
            // reaches 20, 21 <= 20 + 1 triggers add_list. After 20 more rows arrive, the total
            // becomes 41 > 21, which clears loading again.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls (positive dy) are checked.
                if (dy > 0) {
                    visibleItemCount = recyclerView.childCount
                    val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                    totalItemCount = linearLayoutManager.itemCount
                    firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
                    // loading stays true from add_list until the item count grows past
                    // previousTotal, so one page is never requested twice. A failed request clears
                    // it in onFailure.
                    if (loading) {
                        if (totalItemCount > previousTotal) {
                            loading = false
                            previousTotal = totalItemCount
                        }
                    }
                    if (!loading && totalItemCount <= lastVisibleItem + 1) {
                        // block_data turns addData off once every post is loaded, which stops
                        // further page requests until init_data turns it back on.
                        if (addData) {
                            loading = true
                            add_list()
                        }
                    }
                }
            }
        })
    }

    // 원미디어 전용 공간의 정보와 뉴스 목록을 현재 페이지 기준으로 불러온다
    private fun serverMyPageMy(sort: String)
    {
        // Builds the request from Page, the stored user id, the deskid extra and the sort. Any
        // exception thrown while building or enqueueing is logged and dismisses the dialog.
        try {
            if (introprogressDialog != null) introprogressDialog!!.show()
            Log.e(
                TAG,
                "[dev] Server_MyPage_My() url =http://dev.news-portal.example/NewsPortalSecond/CafeInfo.aspx?page="
                        + Page + "&userid=" + SaveInfo.getUser_Id(
                    this
                )
                        + "&deskid=" + intent.getStringExtra("deskid")
            )
            val call_My_Passtong_Data = PassTong_RestfulAdapter.getInstance()
                .getOneMediaInfo(
                    Page.toString() + "",
                    SaveInfo.getUser_Id(this),
                    intent.getStringExtra("deskid"),
                    sort
                )
            call_My_Passtong_Data!!.enqueue(object : Callback<ArrayList<MyPage_List_data?>?> {
                override fun onResponse(
                    call: Call<ArrayList<MyPage_List_data?>?>,
                    response: Response<ArrayList<MyPage_List_data?>?>
                ) {
                    // The returned message is read but not used.
                    response.message()

                    Log.d(TAG, "[dev] isSuccessful : " + response.isSuccessful)
                    if (response.isSuccessful) {
                        val result = response.body()

                        if (result != null) {
                            // The response is an array, but only its first element is used: it
                            // carries both the outlet info and this page's news list.
                            myPageListData = result.getOrNull(0)
                            // Each response with a non-empty in-app id, on any page, sets the
                            // shared IN_APP_ID and creates a new billing client through
                            // initialize.
                            if (result.getOrNull(0)?.inAppId != null && result.getOrNull(0)?.inAppId != "") {
                                IN_APP_ID = result[0]?.inAppId
                                initialize(this@OneMediaHomeActivity)
                            }
                            // An empty array changes nothing: the adapter is not updated, and Page
                            // keeps its increased value.
                            if (result.size > 0) {
                                // 스크롤 리로드 중이면 이 조건 처리
                                if (Page != 1) {
                                    Log.d(
                                        TAG,
                                        "[dev] Server_MyPage_My(one)  Page : $Page-------------------------------------------------------"
                                    )

                                    // 스크롤시 새로 받은 데이터를 News_Data형태로 메모리 저장
                                    val newslistDataList = result.get(0)?.newslist
                                    // For later pages, each post is wrapped as a news-book row,
                                    // given the current title text as writer name, and appended to
                                    // both lists. The completion check in block_data is not run on
                                    // this path.
                                    if (newslistDataList != null && newslistDataList.size > 0) {
                                        for (i in newslistDataList.indices) {
                                            newsbook = News_data()
                                            newsbook!!.setNewsbook(newslistDataList[i])
                                            newsbook!!.setIsNewsbook(true)
                                            newsbook!!.newsbook.writerName = binding.textViewTitle.text.toString()
                                            news_data!!.add(newsbook!!)
                                            news_data_saved!!.add(newsbook!!)
                                        }
                                    }
                                } else  //최초로 들어오는 데이터 상태
                                {

                                    // The list is cleared and then replaced by new instances just
                                    // below, so the adapter ends up with fresh lists.
                                    if (news_data == null) news_data = ArrayList() else {
                                        news_data!!.clear()
                                    }
                                    // The title is set before the rows are built, so every row's
                                    // writerName below becomes the outlet name from this response.
                                    binding.textViewTitle.text = result[0]?.cafeName
                                    val originDataList = result.get(0)?.newslist
                                    news_data = ArrayList()
                                    news_data_saved = ArrayList()
                                    newsbook = News_data()
                                    // 차단된 경우 차단 표시와 상단 정보만 넣는다
                                    if (result.get(0)?.userBlock == "T") {
                                        // A blocked outlet gets only two rows: the header row,
                                        // inserted at index 0, and then the block row. No news
                                        // rows are added in this case.
                                        val blockData = News_data()
                                        blockData.setAllianceBlock(true)
                                        news_data!!.add(blockData)
                                        news_data_saved!!.add(blockData)
                                        val topData = News_data()
                                        topData.setMyPage_list_data(result[0])
                                        topData.setIs_Onemedia_mypage_top(true)
                                        news_data!!.add(0, topData)
                                    } else  // 차단되지 않았을 때 리스트 구성
                                    {
                                        // "T" hides the block option button.
                                        if (result[0]?.selfcheck == "T") {
                                            binding.imageViewOption.visibility = View.GONE
                                        }
                                        // 리스트 없을 때 노 데이터 표시 생성
                                        if (result[0]?.newslist == null || result[0]?.newslist?.size ?: 0 <= 0) {
                                            // A missing or empty news list becomes a single
                                            // no-data row, so the header still has something under
                                            // it.
                                            val noData = News_data()
                                            noData.setNodata(true)
                                            news_data!!.add(noData)
                                            news_data_saved!!.add(noData)
                                        } else {
                                            for (i in originDataList!!.indices) {
                                                newsbook = News_data()
                                                newsbook!!.setNewsbook(originDataList[i])
                                                newsbook!!.setIsNewsbook(true)
                                                newsbook!!.newsbook.writerName =
                                                    binding.textViewTitle.text.toString()
                                                news_data!!.add(newsbook!!)
                                                news_data_saved!!.add(newsbook!!)
                                            }
                                        }
                                        // 0번째 위치에 마이 페이지 탑(구독 ui) 추가
                                        val topData = News_data()
                                        // The header row is inserted last at index 0, which shifts
                                        // every news row down by one. That is why the count check
                                        // below reads index 1 and compares against size - 1.
                                        topData.setMyPage_list_data(result[0])
                                        topData.setIs_Onemedia_mypage_top(true)
                                        news_data!!.add(0, topData)
                                        try {
                                            // Paging stops when the first post's total count is no
                                            // larger than the number of rows loaded. Example: a
                                            // total of 15 with 15 posts gives size 16, and 15 <=
                                            // 15 calls block_data. If the row at index 1 has no
                                            // newsbook, so reading its count throws, paging is
                                            // stopped as well.
                                            if (news_data!![1]!!.newsbook.newsTotalCount <= news_data!!.size - 1) block_data()
                                        } catch (e: Exception) {
                                            block_data()
                                        }
                                    }
                                }

                                // The whole list is handed over again on every page, and
                                // notifyDataSetChanged redraws all rows instead of only the
                                // appended ones.
                                news_adapter!!.setdata(
                                    news_data,
                                    binding.recyclerView,
                                    intent.getStringExtra("deskid"),
                                    "default",
                                    "뉴스통",
                                    "One_MediaHome_Activity",
                                    false
                                )
                                news_adapter!!.notifyDataSetChanged()
                                // An invite launch subscribes to the header row's outlet once,
                                // after the first response that has data.
                                if (type != null && type != "" && type == "invite" && !inviteHandled) {
                                    inviteHandled = true
                                    subscribeWriter(news_data!![0].myPage_list_data, 0)
                                }
                            }
                            // Only reached when the body is non-null, so a failed or empty-body
                            // response leaves the flag unchanged.
                            if (MyApplication.is_Sub_Refresh) {
                                MyApplication.is_Sub_Refresh = false
                            }
                        }
                    }
                    // Dismissed whether or not the response was successful.
                    if (introprogressDialog != null) introprogressDialog!!.dismiss()
                }

                override fun onFailure(call: Call<ArrayList<MyPage_List_data?>?>, t: Throwable) {
                    Log.e(TAG + "_onFailure", "getMessage : " + t.message)
                    // Rolls back the Page++ from add_list and clears loading, so the next scroll
                    // near the end requests the same page again. A failed page 1 changes nothing.
                    if (Page > 1) {
                        Page--
                        loading = false
                    }
                    if (introprogressDialog != null) introprogressDialog!!.dismiss()
                }
            })
        } catch (e: Exception) {
            Log.e(TAG + "_onFailure", "[dev] getMessage : " + e.message)
            if (introprogressDialog != null) introprogressDialog!!.dismiss()
            e.message
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e(
            TAG,
            "[dev] onActivityResult() requestCode=> $requestCode, resultCode=$resultCode"
        )
        // Only a successful return from the login screen started by subscribe reloads, using sort
        // "newest" and the current Page.
        if (resultCode == RESULT_OK) {

            if (requestCode == REQUEST_LOGIN) serverMyPageMy("newest")
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }

    /**
     * Resets the paging state to page 1 and reloads with the current sort. The spinner is hidden
     * at once instead of waiting for the response, and the back overlay from the expand event is
     * hidden.
     */
    override fun onRefresh() {
        init_data()
        serverMyPageMy(sort)
        binding.swipeLayout.isRefreshing = false
        binding.ivBack.visibility = View.GONE
    }

    /**
     * Runs on every resume, so a "showBillingDialog" launch type starts the purchase flow each
     * time the screen comes back. The new-post screen opens only once, because
     * newPostPushAlarmClick clears ntseq.
     */
    override fun onResume() {
        super.onResume()
        if (type != null) {
            if (type == "newpost") {
                newPostPushAlarmClick()
            }
            if (type == "showBillingDialog") {
                showBillingDialog()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Ends the billing connection and dismisses a dialog that is still showing before the window
     * goes away.
     */
    override fun onDestroy() {
        MyApplication.isOpenNews = false


        if (billingClient != null) billingClient!!.endConnection()
        if (introprogressDialog != null && introprogressDialog!!.isShowing) {
            introprogressDialog!!.dismiss()
        }
        super.onDestroy()
    }

    /**
     * Item count recorded when the last page arrived; the scroll listener compares against it to
     * tell that new rows have landed.
     */
    private var previousTotal = 0
    var Page = 1
    private var sort = "newest"
    private var loading = true
    private val visibleThreshold = 5
    private var addData = true
    /**
     * Advances the page and requests it with the current sort. The response appends rows because
     * Page is no longer 1.
     */
    fun add_list() {
        Page++
        serverMyPageMy(sort)
    }

    /**
     * Puts the paging state back to its start: page 1, nothing recorded, loading true and more
     * data allowed. Callers follow it with serverMyPageMy so that the page-1 rebuild path runs.
     */
    fun init_data() {
        Page = 1
        previousTotal = 0
        initialSize = 0
        updatedSize = 0
        loading = true
        addData = true
    }

    /**
     * Called when all posts are loaded; only init_data sets addData back to true.
     */
    fun block_data() {
        addData = false
    }

    /**
     * Opens the messenger app through its deep link with the given user key when its launch intent
     * exists. Otherwise it opens the app's store listing.
     */
    fun call_tongtong(tongtongUserkey: String?) {
        val pm = packageManager
        val intent = pm.getLaunchIntentForPackage("tomato.solution.tongtong")
        if (intent == null) {
            Log.e(TAG, "[dev] google market !!")
            val marketLaunch = Intent(Intent.ACTION_VIEW)
            marketLaunch.data = Uri.parse("market://details?id=tomato.solution.tongtong")
            startActivity(marketLaunch)
        } else {
            val launchUrl = "tongtong://m.evmetix.com?userkey=$tongtongUserkey&from=4"
            val intent_tongtong = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(launchUrl)
            )
            startActivity(intent_tongtong)
        }
    }

    /**
     * Subscribes the current user to the outlet in list_data. A null list_data does nothing, and
     * an existing "T" subscription only shows a toast. On success it marks the data as subscribed,
     * raises the global refresh flag, redraws the row at position and passes the outlet name, or
     * an empty string, to the callback.
     */
    fun subscribeWriter(
        list_data: MyPage_List_data?,
        position: Int,
        callback: SubscribeCancel? = null
    )
    {
        if (list_data != null) {
            try {
                val userId = SaveInfo.getUser_Id(this)
                if (list_data.subScription == "T") {
                    Toast.makeText(applicationContext, "이미 구독하고 있는 필진입니다.", Toast.LENGTH_SHORT).show()
                } else {
                    val call = PassTong_RestfulAdapter.getInstance()
                        .getNewsCafe_Add_Del(
                            userId,
                            list_data.cafeID,
                            "T", "" + list_data.cafeSeq,
                            SaveInfo.getUser_Nick(this)
                        )
                    call!!.enqueue(object : Callback<NewsCafe_Result_data?> {
                        override fun onResponse(
                            call: Call<NewsCafe_Result_data?>,
                            response: Response<NewsCafe_Result_data?>
                        ) {
                            response.message()

                            if (response.isSuccessful) {
                                val result = response.body()
                                // A null body or code "300" counts as failure. Any other code
                                // counts as success, and a non-successful HTTP response is ignored
                                // with no message.
                                if (result == null || result.code == "300") Toast.makeText(
                                    applicationContext,
                                    "구독 신청 간 오류가 발생했습니다. 다시 신청해 주세요.",
                                    Toast.LENGTH_SHORT
                                ).show()
                                else {
                                    list_data.subScription = "T"
                                    MyApplication.is_Sub_Refresh = true
                                    news_adapter?.notifyItemChanged(position)
                                    callback?.OK(list_data.cafeName ?: "")
                                }
                            }
                        }

                        override fun onFailure(call: Call<NewsCafe_Result_data?>, t: Throwable) {
                            Toast.makeText(
                                applicationContext,
                                "구독 신청 간 오류가 발생했습니다. 다시 신청해 주세요.",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    })
                }
            } catch (e: Exception) {
                e.message
            }
        }
    }

    // region ================================ News_adapter top row (NewsAdapterListener) ================================
    // 구독 신청: 로그인하지 않았으면 로그인부터
    override fun subscribe(cafeName: String?, isSubscribe: Boolean, callback: SubscribeCancel) {
        if (TextUtils.isEmpty(SaveInfo.getUser_Id(this))) {
            AlertDialog.Builder(this)
                .setTitle("알림")
                .setMessage(R.string.loignmessage)
                .setPositiveButton("로그인하러가기") { _, _ ->
                    startActivityForResult(Intent(this, OneLoginMainActivity::class.java), REQUEST_LOGIN)
                }
                .setNegativeButton("취소", null)
                .show()
            return
        }
        subscribeWriter(news_data!![0].myPage_list_data, 0, callback)
    }

    // 구독자("1") / 구독중("2") 탭
    override fun followerInfo(type: String) {
        // The type string is parsed with toInt, so a value that is not a number throws
        // NumberFormatException here.
        startActivity(Intent(this, SettingNewsCafeActivity::class.java).putExtra("Type", type.toInt()))
    }

    // 카페설정창
    override fun settingProfile() {
        startActivity(Intent(this, Profile_Modify_Activity::class.java))
    }

    // 유료필진 등록하기
    override fun paySubcriptionSeller() {
        startActivity(Intent(this, NewsCafe_Writers_Activity::class.java))
    }

    // 정기 결제 관리페이지 이동
    override fun paySubcriptionCancel(cafeName: String?, cafeID: String?) {
        // The try catches the error raised when no installed app can handle the view intent, and
        // shows a toast instead.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions")))
        } catch (e: Exception) {
            Toast.makeText(applicationContext, "구독 관리 페이지로 이동할 수 없습니다.", Toast.LENGTH_SHORT).show()
        }
    }

    // endregion
    // region ================================ Event bus remote data apply ================================
    // 원미디어 전용 공간 정렬 순서 적용
    @Subscribe
    fun event(event: News_EventBus.MyNewsBookSort) {
        // Resets paging before the new sort is stored and page 1 is reloaded, so rows sorted the
        // old way are not appended to.
        init_data()
        sort = event.sort
        serverMyPageMy(sort)
    }

    // 뉴스 화면 확장 / 확장 해제
    @Subscribe
    fun event(event: News_EventBus.NewsExpandEvent) {
        // The back overlay's click listener is replaced on each event, so it always restores the
        // scroll state from the latest event's bundle.
        if (event.isExpand) {
            binding.ivBack.visibility = View.VISIBLE
        } else {
            binding.ivBack.visibility = View.GONE
        }
        binding.ivBack.setOnClickListener { view: View? ->
            news_adapter!!.removeNewsTop()
            if (event.bundle != null) {
                val listState = event.bundle!!.getParcelable<Parcelable>("RECYCLERVIEW_STATE")
                binding.recyclerView.layoutManager?.onRestoreInstanceState(listState)
            }
        }
    }

    private fun newPostPushAlarmClick() {
        // Opens the new post in the web view and then clears ntseq, so later calls from onResume
        // do nothing.
        if (ntseq != null && ntseq != "") {
            val intent = Intent(this, SingleWebviewActivity::class.java)
            intent.putExtra("seq", ntseq)
            intent.putExtra("title", "새로 등록된 글")
            intent.putExtra("type", "newpost")
            startActivity(intent)
            ntseq = ""
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Checks the type stored from the first launch intent, not the new intent's extras, and
        // reads the header row loaded earlier.
        if (type == "invite") subscribeWriter(news_data!![0].myPage_list_data, 0)
    }

    // endregion
    // region ================================ Inapp purchase implementation ================================
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        // For each successful purchase, the order is first recorded on the server and then
        // acknowledged with Play Billing.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            if (purchases != null) {
                for (purchase in purchases) {
                    setInAppPurchase(news_data!![0].myPage_list_data, purchase!!)
                    handlePurchase(purchase)
                }
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // Any other response code shows the billing library's debug message.
            Toast.makeText(
                this,
                "구매 절차 중 오류가 발생하였거나 취소 되었습니다.\n통신사 결제는 지원되지 않습니다. 구글플레이 신용카드 결제만 지원됩니다.",
                Toast.LENGTH_SHORT
            ).show()
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            Toast.makeText(this, "이미 구매하신 상품입니다.", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, billingResult.debugMessage, Toast.LENGTH_SHORT).show()
        }
        setWaitScreen(false)
    }

    /**
     * Records a paid subscription on the server for the given outlet. The start is today and the
     * expiry one calendar month later, both formatted as yyyyMMdd. On code "200" the header row is
     * marked as paid.
     */
    fun setInAppPurchase(objectItem: MyPage_List_data?, purchase: Purchase) {
        if (objectItem != null) {
            val productOnerId = objectItem.cafeSeq
            val productInAppID: String? = objectItem.inAppId
            val productInAppPrice: String? = objectItem.inAppPrice


            // 오늘 날짜와 한 달 뒤 만료일
            val cal = Calendar.getInstance()
            cal.time = Date()
            val formatter: DateFormat = SimpleDateFormat("yyyyMMdd")
            val today = formatter.format(cal.time)
            // Calendar.add clamps the day to the target month, so a date on the 31st moves to the
            // last day of a shorter next month.
            cal.add(Calendar.MONTH, 1)
            val expire = formatter.format(cal.time)
            val orderId = purchase.orderId
            val offerToken: String
            // Uses the first offer of the first queried product whenever itemList is not null, and
            // an empty string only when it is null.
            offerToken = if (itemList != null) {
                itemList!![0].subscriptionOfferDetails!![0].offerToken
            } else {
                ""
            }
            try {
                val call = PassTong_RestfulAdapter.getInstance().setInAppPurchase(
                    "insert",
                    "",
                    productOnerId, expire,
                    productInAppID,
                    productInAppPrice, offerToken, orderId, today,
                    SaveInfo.getUser_Id(this),
                    SaveInfo.getUser_Nick(this), Urls.a_version
                )
                call!!.enqueue(object : Callback<NewsCafe_Result_data?> {
                    override fun onResponse(
                        call: Call<NewsCafe_Result_data?>,
                        response: Response<NewsCafe_Result_data?>
                    ) {
                        response.message()


                        Log.d(TAG, "isSuccessful : " + response.isSuccessful)
                        if (response.isSuccessful) {
                            val resultData = response.body()

                            if (resultData != null) {
                                if (resultData.code == "200") {
                                    Toast.makeText(
                                        this@OneMediaHomeActivity, """
     감사합니다!
     ${Title}님에 대한 유료구독이 완료되었습니다.
     """.trimIndent(),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    // Only code "200" marks the subscription as paid in the UI.
                                    // Every other outcome shows the same error toast.
                                    updateUi(objectItem)
                                } else Toast.makeText(
                                    this@OneMediaHomeActivity,
                                    "구매 절차 중 오류가 발생하였거나 취소 되었습니다.",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else Toast.makeText(
                            this@OneMediaHomeActivity,
                            "구매 절차 중 오류가 발생하였거나 취소 되었습니다.",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    override fun onFailure(
                        call: Call<NewsCafe_Result_data?>,
                        t: Throwable
                    ) {
                        Toast.makeText(
                            this@OneMediaHomeActivity,
                            "구매 절차 중 오류가 발생하였거나 취소 되었습니다.", Toast.LENGTH_SHORT
                        ).show()
                    }
                })
            } catch (e: Exception) {
                e.message
            }
        }
    }

    /**
     * Creates a billing client with this activity as the purchase listener and connects it. When
     * setup finishes, product details are queried only on an OK result, while existing purchases
     * are checked on every setup result.
     */
    fun initialize(context: Context) {
        billingClient = BillingClient.newBuilder(this)
            .enablePendingPurchases()
            .setListener(this)
            .build()
        billingClient!!.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    getItemDetail(context, IN_APP_ID)
                }
                // Query purchase
                checkPurchase(context)
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    /**
     * Queries the subscription product for the given id. The force unwrap makes a null id throw
     * before the query is sent.
     */
    private fun getItemDetail(context: Context, inAppId: String?) {
        val productList: MutableList<QueryProductDetailsParams.Product?> = ArrayList()
        productList.add(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(inAppId!!)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        )
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(productList).build()
        // The old itemList is kept when the query fails or returns nothing.
        billingClient!!.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && productDetailsList.isNotEmpty()) this.itemList =
                productDetailsList

            setWaitScreen(false)
        }
    }

    /**
     * Runs only when the client is ready. It looks at subscription purchases whose first product
     * id equals IN_APP_ID and shows a toast for each one's state.
     */
    private fun checkPurchase(context: Context) {
        if (billingClient != null) {
            if (billingClient!!.isReady) {
                billingClient!!.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)
                        .build()
                ) { billingResult, purchaseList ->
                    for (purchase in purchaseList) {
                        if (purchase.products.size > 0) {
                            if (TextUtils.equals(purchase.products[0], IN_APP_ID)) {
                                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                    Toast.makeText(
                                        applicationContext,
                                        "구매를 완료하였습니다.",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    if (!purchase.isAcknowledged) {
                                        Toast.makeText(
                                            applicationContext,
                                            "구매 확정을 하지 않았습니다.",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                } else {
                                    Toast.makeText(
                                        applicationContext,
                                        "구매하지 않았습니다.",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun setWaitScreen(set: Boolean) {
        runOnUiThread {
        }
    }

    /**
     * Runs on the UI thread and is skipped when the activity is finishing. Row 0 is redrawn
     * because the header row holds this MyPage_List_data.
     */
    fun updateUi(objectItem: MyPage_List_data) {
        runOnUiThread {
            if (!isFinishing) {
                objectItem.inAppPayed = "T"
                news_adapter!!.notifyItemChanged(0)
            }
        }
    }

    /**
     * Both overloads buy the first queried product. When itemList is still empty, indexing throws
     * and the exception is only printed, so no purchase screen opens.
     */
    override fun showBillingDialog() {
        setWaitScreen(true)

        try {
            buyItem(itemList!![0])
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showBillingDialog(deskId: String, name: String) {
        setWaitScreen(true)

        try {
            buyItem(itemList!![0])
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uses the first subscription offer's token. A product with no subscription offers opens no
     * purchase flow.
     */
    private fun buyItem(productDetails: ProductDetails) {
        var selectedOfferToken: String? = null
        if (productDetails.subscriptionOfferDetails != null) {
            // .. find a valid offer token for your purchase
            val offerDetail =
                productDetails.subscriptionOfferDetails!![0]
            selectedOfferToken = offerDetail.offerToken
        }
        if (selectedOfferToken != null) {
            // launch the billing flow
            val productDetailsParamsList = ImmutableList.of(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(selectedOfferToken)
                    .build()
            )
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()
            if (billingClient != null) billingClient!!.launchBillingFlow(this, billingFlowParams)
        }
    }

    override fun sendBillingState() {
    }

    /**
     * Acknowledges purchased items that have not been acknowledged yet. Play Billing refunds
     * subscription purchases that stay unacknowledged for too long.
     */
    private fun handlePurchase(purchase: Purchase) {
        Log.d("billing", "purchase.isAcknowledged() : " + purchase.isAcknowledged)

        // If the state is PURCHASED, acknowledge the purchase if it hasn't been acknowledged yet.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
            val acknowledgePurchaseParams = AcknowledgePurchaseParams
                .newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            if (billingClient != null) billingClient!!.acknowledgePurchase(
                acknowledgePurchaseParams
            ) { billingResult ->
                Log.d(
                    "onAcknowledge",
                    "getResponseCode : " + billingResult.responseCode
                )
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    Toast.makeText(this, "구매 확정이 완료되었습니다.", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    // endregion
    inner class SpeedyLinearLayoutManager : LinearLayoutManager {
        /**
         * These constructors only pass their arguments on to LinearLayoutManager.
         */
        constructor(context: Context) : super(context)
        constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(
            context,
            orientation,
            reverseLayout
        )

        constructor(
            context: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int,
            defStyleRes: Int
        ) : super(context, attrs, defStyleAttr, defStyleRes)

        /**
         * Milliseconds per inch of smooth scrolling.
         */
        val MILLISECONDS_PER_INCH = 1f
        /**
         * Smooth scrolls use a scroller whose time per pixel is MILLISECONDS_PER_INCH /
         * densityDpi. At 480 dpi that is about 0.0021 ms per pixel, so a 1000-pixel jump takes
         * only a few milliseconds and looks almost instant.
         */
        override fun smoothScrollToPosition(
            recyclerView: RecyclerView,
            state: RecyclerView.State,
            position: Int
        ) {
            val context = recyclerView.context
            // 스크롤 속도를 MILLISECONDS_PER_INCH 기준으로 맞춘 스크롤러
            val linearSmoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(context) {
                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
                }
            }
            linearSmoothScroller.targetPosition = position
            startSmoothScroll(linearSmoothScroller)
        }
    }

    companion object {
        const val TAG = "One_MediaHome_Activity"
        /**
         * Request code for the login screen started from subscribe; onActivityResult reloads only
         * for this code.
         */
        const val REQUEST_LOGIN = 99

        // region =================================== In app Purchase ============================
        var IN_APP_ID: String? = ""
    }
}

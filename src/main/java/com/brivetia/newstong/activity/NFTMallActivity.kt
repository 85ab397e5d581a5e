/*
 * Shows a paged, searchable list of NFT news items in a swipe-to-refresh RecyclerView, covering
 * either the whole mall or the user's own NFTs. The sort dialogs, the search key, the clear
 * button, the mode toggle and a pull all call onRefresh, which resets the paging state, cancels
 * any pending call and then runs fetchNFTMall. Scrolling to the end calls addList, which moves to
 * the next page and fetches again. Each response is paired into two-column rows and appended to
 * newsDataList, which is handed to the adapter. The fields page, previousTotal and loading
 * together decide when the next page may load.
 */
package com.brivetia.newstong.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jay.widget.StickyHeadersLinearLayoutManager
import com.brivetia.newstong.R
import com.brivetia.newstong.adapter.News_adapter
import com.brivetia.newstong.base.BaseActivity
import com.brivetia.newstong.config.Urls
import com.brivetia.newstong.databinding.ActivityNftmallBinding
import com.brivetia.newstong.dto.NFTMallData
import com.brivetia.newstong.dto.News_data
import com.brivetia.newstong.event.News_EventBus
import com.brivetia.newstong.retrofit_server.PassTong_RestfulAdapter
import com.brivetia.newstong.util.SaveInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NFTMallActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {
    companion object {
        val TAG = "NFTMallActivity"
        /**
         * Page size, sent as a string in every request.
         */
        const val PAGE_COUNT = "20"
        /**
         * Compared against the result code, not the request code, in onActivityResult.
         */
        const val BUY_COMPLETE_CODE = 200
        const val SELL_COMPLETE_CODE = 300
    }

    private lateinit var binding: ActivityNftmallBinding

    /**
     * One-based page number: initData resets it, addList increments it, and a failed later page
     * decrements it.
     */
    private var page = 1
    /**
     * Item count recorded when the last page arrived; loading is cleared once the adapter holds
     * more rows than this.
     */
    private var previousTotal = 0
    /**
     * Starts true so the scroll listener cannot request a page before the first response has added
     * rows.
     */
    private var loading = true
    /**
     * Rows from all pages loaded so far; page 1 replaces it, and later pages append to it.
     */
    private var newsDataList = ArrayList<News_data>()
    private var newsDataListTemp = ArrayList<News_data>()
    private lateinit var newsAdapter: News_adapter
    /**
     * Kept so that initData can cancel a request that is still in flight.
     */
    private var call: Call<ArrayList<NFTMallData?>?>? = null
    private var mode: Mode = Mode.NFT_MALL
    /**
     * Maps the label shown in textViewSort to the sort key sent to the server; a label that is not
     * a key gives a null sort.
     */
    private lateinit var sortMode: MutableMap<String, String>
    /**
     * Only its keys are used, as dialog entries; fetchNFTMall compares the shown label text
     * directly.
     */
    private lateinit var sortSaleMode: MutableMap<String, String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNftmallBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // init must run first, because clickEvent and fetchNFTMall use the adapter and maps it
        // creates.
        init()
        clickEvent()
        fetchNFTMall()
    }

    private fun init() {
        binding.swipeLayout.setOnRefreshListener(this)
        binding.swipeLayout.setColorSchemeResources(
            android.R.color.holo_blue_bright,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_red_light
        )

        sortMode = mutableMapOf(
            "최신순" to "newest",
            "조회 수 높은 순" to "highViews"
        )

        sortSaleMode = mutableMapOf(
            "전체" to "",
            "판매중" to "1"
        )

        // The scroll listener casts this manager to LinearLayoutManager, so it must stay one.
        val manager = StickyHeadersLinearLayoutManager<News_adapter>(this)
        binding.recyclerView.layoutManager = manager
        newsAdapter = News_adapter(this)
        binding.recyclerView.adapter = newsAdapter

        val userId = SaveInfo.getUser_Id(this)
        // With no stored user id the mode toggle is hidden, so MY_NFT cannot be reached from this
        // screen.
        binding.imageViewOption.visibility = if(userId.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun clickEvent() {
        binding.linearLayoutSort.setOnClickListener {
            // The dialog lists labels in map insertion order; the chosen label becomes
            // textViewSort's text, which fetchNFTMall maps back to a key.
            val sequences = sortMode.keys.toTypedArray<CharSequence>()

            val dialog = AlertDialog.Builder(this)
            dialog.setItems(sequences) { _, which ->
                binding.textViewSort.text = sequences[which]
                // A new sort restarts from page 1.
                onRefresh()
            }
            dialog.show()
        }

        binding.linearLayoutSortSale.setOnClickListener {
            val sequences = sortSaleMode.keys.toTypedArray<CharSequence>()

            val dialog = AlertDialog.Builder(this)
            dialog.setItems(sequences) { _, which ->
                binding.textViewSortSale.text = sequences[which]
                onRefresh()
            }
            dialog.show()
        }

        binding.imageViewBack.setOnClickListener {
            finish()
        }

        binding.editTextSearch.apply {
            // Only the search action refreshes; returning false for other actions leaves them to
            // default handling.
            setOnEditorActionListener { _, actionId, _ ->
                var handled = false
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onRefresh()
                    handled = true
                }
                return@setOnEditorActionListener handled
            }
        }

        binding.imageViewDel.setOnClickListener {
            binding.editTextSearch.setText("")
            onRefresh()
        }

        binding.imageViewOption.setOnClickListener {
            // setNFTMode clears the adapter and refetches for the new mode.
            mode = if(mode == Mode.NFT_MALL) Mode.MY_NFT else Mode.NFT_MALL
            setNFTMode(mode)
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls can trigger the next page.
                if (dy > 0) {
                    val totalItemCount = (recyclerView.layoutManager as LinearLayoutManager).itemCount
                    val lastVisibleItem =
                        (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

                    // For example, with previousTotal 0 and a first page of 10 rows, 10 > 0 clears
                    // loading and previousTotal becomes 10.
                    if (loading) {
                        if (totalItemCount > previousTotal) {
                            loading = false
                            previousTotal = totalItemCount
                        }
                    }

                    // With 10 rows, the next page loads once position 9 is visible, since
                    // 10 <= 9 + 1.
                    if (!loading && totalItemCount <= lastVisibleItem + 1) {
                        // Set before addList so that further scroll events cannot request the same
                        // page twice.
                        loading = true
                        addList()
                    }
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            BUY_COMPLETE_CODE -> {
                // A completed purchase switches to the user's own list, which is then refetched.
                setNFTMode(Mode.MY_NFT)
            }
            SELL_COMPLETE_CODE -> {
                // A completed sale only redraws adapter position 2; nothing is refetched.
                newsAdapter.notifyItemChanged(2)
            }
        }
    }

    private fun addList() {
        // The page is advanced before the fetch; onFailure undoes this if the request fails.
        page++
        fetchNFTMall()
    }

    private fun fetchNFTMall() {
        val searchContext = binding.editTextSearch.text.toString()
        val nftMode = mode.toString()
        // Until a sort is picked, the shown text may not be a key, and then sortName is null.
        val sortName = sortMode[binding.textViewSort.text]

        try {
            // The progress view stays up until onResponse, onFailure or the catch hides it.
            binding.rlProgress.visibility = View.VISIBLE
            binding.tvNodata.visibility = View.GONE
            call = PassTong_RestfulAdapter.getInstance().getSearchNFT(
                searchContext,
                nftMode,
                page.toString(),
                PAGE_COUNT,
                SaveInfo.getUser_Id(this),
                sortName,
                Urls.a_version
            )
            call?.enqueue(object : Callback<ArrayList<NFTMallData?>?> {
                override fun onResponse(
                    call: Call<ArrayList<NFTMallData?>?>,
                    response: Response<ArrayList<NFTMallData?>?>
                ) {
                    Log.d(TAG, "message : ${response.message()}")
                    if (response.isSuccessful) {
                        newsDataListTemp = ArrayList()
                        // Only the first element of the body is read; cnts is the count shown in
                        // tvScrapCnt.
                        var cnts = response.body()?.get(0)?.cnts
                        var newslist: List<News_data>? = response.body()?.get(0)?.newslist
                        // The first page replaces the rows from any earlier query instead of
                        // appending to them.
                        if (page.equals(1)) {
                            newsDataList = ArrayList()
                        }

                        if (!newslist.isNullOrEmpty()) {
                            if(mode == Mode.MY_NFT) {
                                //판매중
                                if(binding.textViewSortSale.text.equals("판매중")) {
                                    newslist = newslist.filter { it.nftSelling.equals("1") }
                                    cnts = newslist.size.toString()
                                }
                            }

                            // Pairs items into rows: for 5 items i takes 0, 2 and 4, giving three
                            // rows, and the last row's right side is item 4 flagged as blank.
                            for (i in newslist.indices step 2) {
                                val newsData = News_data()
                                newsData.newsbookLeft = newslist[i]
                                newsData.newsbookLeft.isNFTNews = true

                                if (i + 1 < newslist.size) {
                                    newsData.newsbookRight = newslist[i + 1]
                                    newsData.newsbookRight.isNFTNews = true
                                } else {
                                    newsData.newsbookRight = newslist[i]
                                    newsData.newsbookRight.isNewsbookRightBlank = true
                                }

                                newsDataListTemp.add(newsData)
                            }

                            // Appends this response's rows to the accumulated list.
                            newsDataList.addAll(newsDataListTemp.toList())
                            newsAdapter.setdata(
                                newsDataList,
                                findViewById(R.id.recyclerView),
                                "0",
                                "dafault",
                                "뉴스통",
                                "검색",
                                false
                            )
                            newsAdapter.notifyDataSetChanged()
                        }

                        // On page 1 the list is pushed even when the response was empty, so rows
                        // from the previous query disappear.
                        if (page.equals(1)) {
                            newsAdapter.setdata(
                                newsDataList,
                                findViewById(R.id.recyclerView),
                                "0",
                                "dafault",
                                "뉴스통",
                                "검색",
                                false
                            )
                            newsAdapter.notifyDataSetChanged()
                        }
                        // The empty-state text depends on all accumulated rows, not on this
                        // response alone.
                        if (newsDataList.isEmpty()) binding.tvNodata.visibility = View.VISIBLE
                        else binding.tvNodata.visibility = View.GONE
                        binding.tvScrapCnt.text = "($cnts)"
                    }
                    // The keyboard and progress view are hidden for every response, including
                    // unsuccessful ones.
                    hideKeyboard(findViewById<EditText>(R.id.editTextSearch))
                    binding.rlProgress.visibility = View.GONE
                }

                override fun onFailure(call: Call<ArrayList<NFTMallData?>?>, t: Throwable) {
                    Log.e(TAG + "_onFailure", "getMessage : " + t.message)
                    hideKeyboard(findViewById<EditText>(R.id.editTextSearch))
                    binding.rlProgress.visibility = View.GONE
                    // A failed later page rolls back page and clears loading so the next scroll
                    // retries it; on page 1 the scroll gate is left as it was.
                    if (page > 1) {
                        page--
                        loading = false
                    }
                }
            })
        } catch (e: Exception) {
            // Catches exceptions thrown while building or enqueueing the call.
            Log.d(TAG, e.toString())
            hideKeyboard(findViewById<EditText>(R.id.editTextSearch))
            binding.rlProgress.visibility = View.GONE
        }
    }

    private fun hideKeyboard(view: View) {
        // Clears the search field's focus whichever view's window token is passed in.
        binding.editTextSearch.clearFocus()
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun initData() {
        page = 1
        previousTotal = 0
        loading = true
        // Retrofit reports a cancelled call through onFailure, and since page is already 1 by
        // then, its rollback branch is skipped.
        if (call != null) {
            call!!.cancel()
        }
    }

    private fun backNewsList(bundle: Bundle?) {
        // Drops the expanded top item, then restores the scroll position saved under the bundle
        // key.
        newsAdapter.removeNewsTop()
        if (bundle != null) {
            val layoutManager = findViewById<RecyclerView>(R.id.recyclerView).layoutManager
            layoutManager!!.onRestoreInstanceState(bundle.getParcelable("RECYCLERVIEW_STATE"))
        }
    }

    /**
     * The toggle icon shows the mode the user can switch to, and the sale filter is visible only
     * in MY_NFT mode.
     */
    private fun setNFTMode(mode: Mode) {
        this.mode = mode
        if(mode == Mode.MY_NFT) {
            binding.tvSearchTitle.text = getString(R.string.nft_my_title)
            binding.imageViewOption.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_nft_white))
            binding.linearLayoutSortSale.visibility = View.VISIBLE
        } else {
            binding.tvSearchTitle.text = getString(R.string.nft_mall_title)
            binding.imageViewOption.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_my_nft_white))
            binding.linearLayoutSortSale.visibility = View.GONE
        }
        // The adapter is cleared before refreshing, so rows from the other mode are not shown
        // while loading.
        newsAdapter.clear()
        onRefresh()
    }

    override fun onRefresh() {
        initData()
        hideKeyboard(findViewById<EditText>(R.id.editTextSearch))
        fetchNFTMall()
        // The pull spinner stops at once; rlProgress shows the actual load.
        binding.swipeLayout.isRefreshing = false
        // The back button is hidden because the refreshed list has no expanded item.
        binding.ivBack.visibility = View.GONE
    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart and unregistered in onStop, so expand events arrive only while the
        // screen is visible.
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        binding.editTextSearch.clearFocus()
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Shows the back button while an item is expanded; its click listener captures this event's
     * bundle for restoring the scroll position.
     */
    @Subscribe
    fun event(event: News_EventBus.NewsExpandEvent) {
        binding.ivBack.visibility = if(event.isExpand) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { backNewsList(event.bundle) }
    }

    /**
     * Each constant's toString value is the nftMode parameter sent with the request.
     */
    enum class Mode {
        NFT_MALL {
            override fun toString(): String {
                return "NFTMall"
            }
        },
        MY_NFT {
            override fun toString(): String {
                return "MYNFT"
            }
        },
    }
}

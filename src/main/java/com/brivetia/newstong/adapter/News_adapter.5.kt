package com.brivetia.newstong.adapter

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.jay.widget.StickyHeaders
import com.brivetia.newstong.R
import com.brivetia.newstong.activity.MyPageActivity
import com.brivetia.newstong.activity.SingleWebviewActivity
import com.brivetia.newstong.config.Urls
import com.brivetia.newstong.dto.News_data
import com.brivetia.newstong.dto.WriterReturn_data
import com.brivetia.newstong.event.News_EventBus
import com.brivetia.newstong.retrofit_server.PassTong_RestfulAdapter
import com.brivetia.newstong.util.CircleImageView
import com.brivetia.newstong.util.Configs
import com.brivetia.newstong.util.SaveInfo
import com.brivetia.newstong.viewmodel.MainViewModel

import java.net.URISyntaxException
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class News_adapter @JvmOverloads constructor(
    val mContext: Context,
    private val mainViewModel: MainViewModel? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaders, StickyHeaders.ViewSetup {
    private var news_data_saved: ArrayList<News_data>? = null
    private var recyclerView: RecyclerView? = null
    @JvmField
    val TAG: String
    var bus: EventBus
    var recycler_onscrolllistener: RecyclerView.OnScrollListener
    var onItemTouchListener: RecyclerView.OnItemTouchListener

    /**
     * On success, posting a "newest" sort event makes listeners reload the list. A failed response
     * shows a toast and leaves the list as it is. A network failure is only logged.
     */
    private fun Delete_scrap(seq: Int) {
        val call_scrap =
            PassTong_RestfulAdapter.getInstance()
                .deleteScrap(SaveInfo.getUser_Id(mContext), seq.toString() + "")
        call_scrap.enqueue(object : Callback<WriterReturn_data> {
            override fun onResponse(
                call: Call<WriterReturn_data>,
                response: Response<WriterReturn_data>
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

            override fun onFailure(call: Call<WriterReturn_data>, t: Throwable) {
                Log.e(TAG + "_onFailure", "getMessage : " + t.message)
            }
        })
    }

    /**
     * Same flow as Delete_scrap. The list is reloaded sorted newest first only when the server
     * reports success.
     */
    private fun Delete_Article(seq: Int) {
        try {
            val call_article =
                PassTong_RestfulAdapter.getInstance().deleteArticle(
                    SaveInfo.getUser_Id(mContext),
                    seq.toString() + ""
                )
            call_article.enqueue(object : Callback<WriterReturn_data> {
                override fun onResponse(
                    call: Call<WriterReturn_data>,
                    response: Response<WriterReturn_data>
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

                override fun onFailure(call: Call<WriterReturn_data>, t: Throwable) {
                    Log.e(TAG + "_onFailure", "getMessage : " + t.message)
                }
            })
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * openType "all" makes the article public. Any other value, null included, is reported to the
     * user as making it private.
     */
    private fun View_Article(seq: Int, openType: String?) {
        try {
            val call_article =
                PassTong_RestfulAdapter.getInstance().viewArticle(
                    SaveInfo.getUser_Id(mContext),
                    seq.toString() + "",
                    openType
                )
            call_article.enqueue(object : Callback<WriterReturn_data> {
                override fun onResponse(
                    call: Call<WriterReturn_data>,
                    response: Response<WriterReturn_data>
                ) {
                    response.message()
                    Log.d(TAG, "[jdoe] isSuccessful : " + response.isSuccessful())
                    if (response.isSuccessful()) {
                        // Only the exact string "all" picks the public message. Every other value
                        // shows the private one.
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

                override fun onFailure(call: Call<WriterReturn_data>, t: Throwable) {
                    Log.e(TAG + "_onFailure", "getMessage : " + t.message)
                }
            })
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * willSave stores the layout manager's scroll state so the list position can be restored
     * later. That path needs recyclerView and its layoutManager to be non-null, or the !! calls
     * throw. When not saving, the bundle sent is null.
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
        // The bus and the view model receive the same bundle. With no view model, as the
        // one-argument constructor leaves it, only the bus event carries the state.
        if (mainViewModel != null) mainViewModel.updateBackState(show, newsRecyclerViewSavedInstance)
    }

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

        /**
         * Each cast throws if the inflated layout lacks the id, so this holder only works with the
         * layout that has all of these views.
         */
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
            // The profile edit link is always hidden in this holder.
            textView_Profile_Modify!!.setVisibility(View.GONE)
            linearLayout_Sort.setOnClickListener { view ->
                // 클릭되면 바텀싯이 사라지도록 업데이트
                updateNewsBackBtn(false, false)
                val popup: PopupMenu = PopupMenu(mContext, view)
                // Each known item posts its sort key on the bus and updates the label to match.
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
                    // Returning true marks every click as handled, including ids that match no
                    // branch. The values from the branches above are discarded.
                    true
                }
                popup.inflate(R.menu.newsbook_myopen)
                popup.show()
            }
        }
    }

    /**
     * The query values are encoded by Uri.Builder. The test-server flag picks between the dev and
     * live write URLs.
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

    /**
     * Returns true only if some activity was started. A URI that cannot parse returns false. If no
     * app handles the intent, the store page for the intent's package is opened. Without a package
     * name it returns false.
     */
    private fun startSchemeIntent(url: String): Boolean {
        val intent: Intent
        try {
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
        } catch (e: URISyntaxException) {
            return false
        }
        try {
            mContext.startActivity(intent)
            return true
        } catch (e: ActivityNotFoundException) {
            val packageName: String? = intent.getPackage()
            // A null or blank package leaves no store page to open, so control falls through to
            // return false.
            if (!packageName.isNullOrBlank()) {
                mContext.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$packageName")
                    )
                )
                return true
            }
        }
        return false
    }

    fun clear() {
        val items: Int = news_data_saved?.size ?: 0
        news_data_saved?.clear()
        // The size is read before clearing because it drops to 0 afterwards. A list of 12 items
        // reports removal of positions 0 to 11. A null list reports an empty range of 0.
        notifyItemRangeRemoved(0, items)
    }

    companion object
}

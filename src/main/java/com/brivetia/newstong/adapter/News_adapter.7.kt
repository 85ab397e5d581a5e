package com.brivetia.newstong.adapter

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.jay.widget.StickyHeaders
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.brivetia.newstong.MyApplication
import com.brivetia.newstong.R
import com.brivetia.newstong.activity.OneLoginMainActivity
import com.brivetia.newstong.activity.OneLoginResetProfileActivity
import com.brivetia.newstong.activity.SettingNewsCafeActivity
import com.brivetia.newstong.base.CustomViewPager
import com.brivetia.newstong.dialog.CustomAlertDialogNewsTong
import com.brivetia.newstong.dto.MyPage_List_data
import com.brivetia.newstong.dto.News_data
import com.brivetia.newstong.retrofit_server.PassTong_RestfulAdapter
import com.brivetia.newstong.util.CircleImageView
import com.brivetia.newstong.util.SaveInfo
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class News_adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaders,
    StickyHeaders.ViewSetup {

    var customPlayerUIController: CustomPlayerUIController? = null
    var mediaplayer: MediaPlayer? = null
    internal var news_data: ArrayList<News_data>? = null
    internal val TAG: String

    inner class Mypage_Top_ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private var linearLayout_sub_pay_seller: LinearLayout
        private var ll_follower_finish: LinearLayout
        private var ll_follower_not: LinearLayout
        private var tv_my_newsbook_status: TextView

        init {
            ll_follower_not = view.findViewById(R.id.ll_follower_not) as LinearLayout
            ll_follower_finish =
                view.findViewById(R.id.ll_follower_finish) as LinearLayout
            linearLayout_sub_pay_seller =
                view.findViewById(R.id.linearLayout_sub_pay_seller) as LinearLayout
            tv_my_newsbook_status =
                view.findViewById(R.id.tv_my_newsbook_status) as TextView
        }

        fun bindView(position: Int) {
            // Throws if news_data is null or position is out of range.
            val objectItem = news_data!![position]

            // 로그인하지 않은 경우 로그인 화면으로 안내한다.
            tv_priceday.setOnClickListener { v ->
                if (TextUtils.isEmpty(SaveInfo.getUser_Id(mContext))) {
                    // The positive button casts mContext to Activity, so this adapter must be
                    // given an Activity context.
                    AlertDialog.Builder(mContext)
                        .setTitle("알림")
                        .setMessage(mContext.resources.getString(R.string.loignmessage))
                        .setPositiveButton("로그인하러가기") { _, _ ->
                            (mContext as Activity).startActivity(
                                Intent(
                                    mContext,
                                    OneLoginMainActivity::class.java
                                )
                            )
                        }
                        .setNegativeButton("취소") { _, _ -> }.show()
                }
            }

            // 공개 / 비공개 설정
            ll_private_public_btn.setOnClickListener {
                // The state lives only in this label; any text other than exactly "공개" counts as
                // private, and confirming just flips the label without a server call.
                val on = tv_my_newsbook_status.text == "공개"
                val message: String =
                    if (on) mContext.getString(R.string.newsbook_private_on_msg) else mContext.getString(
                        R.string.newsbook_private_off_msg
                    )

                // Only the confirm action changes the label; cancel leaves it unchanged.
                CustomAlertDialogNewsTong(
                    mContext, message, "",
                    { _ ->
                        tv_my_newsbook_status.text = if (on) "비공개" else "공개"
                    }, mContext.getString(R.string.transfer_btn_confirm),
                    { }, mContext.getString(R.string.transfer_btn_cancel)
                ).show()
            }

            // 구독 관리 (Google Play)
            ll_subscription_manage.setOnClickListener { v ->
                try {
                    // The catch covers devices with nothing able to open the link, such as
                    // ActivityNotFoundException.
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse("https://play.google.com/store/account/subscriptions")
                    mContext.startActivity(intent)
                } catch (e: Exception) {
                    Toast.makeText(
                        mContext,
                        "구독 관리 페이지로 이동할 수 없습니다.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            //유료기능사용
            linearLayout_sub_pay_seller.setOnClickListener { v ->
                if (linearLayout_sub_pay_seller.isEnabled) {
                    // appendQueryParameter encodes the user id, so special characters cannot break
                    // the query string.
                    val urlIntent =
                        Intent(Intent.ACTION_VIEW, Uri.parse("https://www.paperportal.example/mobileDefault.aspx").buildUpon().appendQueryParameter("userid", SaveInfo.getUser_Id(mContext)).build())
                    mContext.startActivity(urlIntent)
                }
            }

            ll_follower_not.setOnClickListener { v ->
                if (TextUtils.isEmpty(SaveInfo.getUser_Id(mContext))) {
                    AlertDialog.Builder(mContext)
                        .setTitle("알림")
                        .setMessage(mContext.resources.getString(R.string.loignmessage))
                        .setPositiveButton("로그인하러가기") { _, _ ->
                            (mContext as Activity).startActivity(
                                Intent(
                                    mContext,
                                    OneLoginMainActivity::class.java
                                )
                            )
                        }
                        .setNegativeButton("취소") { _, _ -> }.show()
                } else {
                    // Reached only with a non-empty user id, so the subscribe request always
                    // carries one.
                    val mypage_List_data: MyPage_List_data = objectItem.myPage_list_data
                    Server_NewsCafe_NewsCafe(mypage_List_data, position)
                }
            }

            //프로파일 재등록
            tv_follower_not_text1
                .setOnClickListener(
                    View.OnClickListener { v ->
                        MyApplication.ResetProfileNewsBook = true
                        // The flag is set before the activity starts, so the reset screen can read
                        // it.
                        val intent =
                            Intent(mContext, OneLoginResetProfileActivity::class.java)
                        mContext.startActivity(intent)
                        // Both follower layouts are hidden right away, before the profile screen
                        // returns.
                        ll_follower_not.visibility = View.GONE
                        ll_follower_finish.visibility = View.GONE
                    })

            ll_setting_newscafe1.setOnClickListener { v ->
                val intent = Intent(mContext, SettingNewsCafeActivity::class.java)
                // Both settings buttons open the same screen and differ only by the "Type" extra,
                // 1 or 2.
                intent.putExtra("Type", 1)
                mContext.startActivity(intent)
            }

            ll_setting_newscafe2.setOnClickListener { v ->
                val intent = Intent(mContext, SettingNewsCafeActivity::class.java)
                intent.putExtra("Type", 2)
                mContext.startActivity(intent)
            }
        }

        // 구독 상태가 "F"이면 구독(T), 아니면 구독 취소(F)를 서버에 요청한다.
        fun Server_NewsCafe_NewsCafe(ObjectItem: MyPage_List_data, position: Int) {
            try {
                val user_Id = SaveInfo.getUser_Id(mContext)
                // Any value other than "F", including null, sends "F".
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
                    )
                    .enqueue(object : Callback<String> {
                        override fun onResponse(call: Call<String>, response: Response<String>) {
                            if (response.isSuccessful) {
                                // Only a successful HTTP status rebinds the row, at the position
                                // captured when it was bound; the response body is not read.
                                notifyItemChanged(position)
                            }
                        }

                        override fun onFailure(call: Call<String>, t: Throwable) {
                            Timber.e(t.message)
                        }
                    })
            } catch (e: Exception) {
                // Errors while building the request are swallowed, so the tap then has no visible
                // effect.
                e.message
            }
        }
    }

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
        var animSlideDown2: Animation? = null
        var animSlideUp2: Animation? = null
        var animSlideRTL: Animation? = null
        var animSlideLTR: Animation? = null
        var anim: TranslateAnimation? = null

        init {
            ll_top_total = view.findViewById<View>(R.id.ll_top_total) as LinearLayout
            ll_newsbook_top = view.findViewById<View>(R.id.ll_newsbook_top) as LinearLayout
            ll_total_dots = view.findViewById<View>(R.id.ll_total_dots) as LinearLayout
            view_Line = view.findViewById<View>(R.id.view_Line) as View
            rl_total_top = view.findViewById<View>(R.id.rl_total_top) as RelativeLayout
            // Unlike the hard casts, this yields null if the view is missing or of another type.
            progressbar = view.findViewById<View>(R.id.progressbar) as? ProgressBar
            pager = view.findViewById<View>(R.id.viewpager) as CustomViewPager
            worm_dots_indicator = view.findViewById<View>(R.id.worm_dots_indicator) as SpringDotsIndicator
        }

        fun bindView(position: Int) {
            try {
                // This is a shared flag, not per item. Once it is false, every later bind hides
                // the top area and returns early.
                if (!MyApplication.isShwowVideaArea) {
                    // 8 is View.GONE and 0 is View.VISIBLE, so the area takes no space when
                    // hidden.
                    visibleable_View(rl_total_top, 8)
                    return
                }
                val cate_Data = news_data!![position].newsbookTop

                if (news_data!![position].isShowTopPicVideo) {
                    visibleable_View(rl_total_top, 0)
                } else {
                    visibleable_View(rl_total_top, 8)
                    // Clearing the shared flag makes later binds take the early return above.
                    MyApplication.isShwowVideaArea = false
                }

                if (MyApplication.isShowNewsbookShare) {//뉴스북 공유 버튼을 보게 한다.
                    // 0 is View.VISIBLE and 8 is View.GONE.
                    ll_newsbook_top.visibility = 0
                } else {
                    ll_newsbook_top.visibility = 8
                }

                imageHeight = null
                // 영상 카테고리가 아니고 영상 URL이 없으면 사진 페이저, 그 외에는 영상 페이저를 쓴다.
                if (cate_Name != "영상" && (cate_Data.murl == null || cate_Data.murl == "")) {
                    // A recycled holder keeps its pager, so old listeners and pages are dropped
                    // before a new adapter is set. Otherwise listeners would pile up on each
                    // rebind.
                    if (pager != null) {
                        pager!!.clearOnPageChangeListeners()
                        pager!!.removeAllViews()
                    }

                    screen_first_picture(cate_Data)
                    val mMyPageAdapterSpriang = CustomAdapter_Newsbook_TOP_Pager_ViewHolder(
                        cate_Data,
                        position
                    )
                    pager!!.adapter = mMyPageAdapterSpriang
                    // The dots appear only when there is more than one image to swipe through.
                    if (mMyPageAdapterSpriang.imageListCnt > 1) {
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

                    // Converts 230dp to pixels, e.g. density 3.0 gives 690 px and density 2.0
                    // gives 460 px.
                    params.height = Math.round(context.resources.displayMetrics.density * 230)    // 230dp
                    rl_total_top.layoutParams = params

                    // Pause any running player before its pages are replaced, so audio does not
                    // keep playing from a view that is being removed.
                    if (customPlayerUIController != null) {
                        customPlayerUIController!!.pause()
                    }

                    // MediaPlayer.pause() throws IllegalStateException when the player is in a
                    // state that cannot pause, so that failure is ignored.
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

                    val mKitchenAdapterSpring =
                        CustomAdapter_Newsbook_TOP_Pager_Video_ViewHolder(
                            cate_Data,
                            position
                        )
                    pager!!.adapter = mKitchenAdapterSpring

                    // The indicator is attached but kept GONE for video. With no items it is
                    // INVISIBLE instead, which still reserves its space.
                    if (mKitchenAdapterSpring.imageListCnt > 0) {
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

                // Reached only if neither branch threw; on an exception the block keeps whatever
                // visibility it had before.
                ll_top_total!!.visibility = View.VISIBLE
            } catch (e: Exception) {
                Timber.e(e.message)
            }
        }
    }
}

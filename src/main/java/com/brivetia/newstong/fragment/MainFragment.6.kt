package com.brivetia.newstong.fragment

import android.app.AlertDialog
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.brivetia.newstong.MyApplication
import com.brivetia.newstong.R
import com.brivetia.newstong.activity.MyPageActivity
import com.brivetia.newstong.activity.OneLoginMainActivity
import com.brivetia.newstong.activity.SettingNewsCafeActivity
import com.brivetia.newstong.base.BaseFragment
import com.brivetia.newstong.base.CustomViewPager
import com.brivetia.newstong.databinding.FragmentMainBinding
import com.brivetia.newstong.dialog.BillingInterface
import com.brivetia.newstong.dto.News_Category
import com.brivetia.newstong.util.CustomTypefaceSpan
import com.brivetia.newstong.util.New_Utils
import com.brivetia.newstong.util.RequestDeskingNewsConfigs
import com.brivetia.newstong.util.SaveInfo
import timber.log.Timber

class MainFragment : BaseFragment<FragmentMainBinding>(), PurchasesUpdatedListener, BillingInterface {


    /**
     * Index of the tab to select in move_category. It persists between calls.
     */
    private var moveidx = 0

    var mainPageFragment: Fragment? = null

    private var cl_fab: ConstraintLayout? = null
    private var cl_fab_translucent: ConstraintLayout? = null
    private var fab_home: FloatingActionButton? = null
    private var fab_plus_friend: FloatingActionButton? = null
    private var fab_search: FloatingActionButton? = null
    private var imageView_Open: ImageView? = null
    private var iv_full_log: ImageView? = null
    private var linearLayoutTop: LinearLayout? = null
    private var list: News_Category? = null
    private var navigation_adapter: Navigation_adapter? = null
    private var news_Category: ArrayList<News_Category>? = null
    private var recyclerView: RecyclerView? = null
    private var textView_notification_count: TextView? = null
    private var viewPagerTab: SmartTabLayout? = null
    /**
     * Sort name saved via SaveInfo. It is one of "default", "popular", "comment", "spot" or
     * "photo".
     */
    private var Now_SortType = "default"
    private val onPageChangeListener: ViewPager.OnPageChangeListener = ViewPager.SimpleOnPageChangeListener()

    private var fab_open: Animation? = null
    private var fab_close: Animation? = null
    private var isFabOpen = false


    companion object {

        private val TAG = MainFragment::class.java.simpleName

        /**
         * Shared by all instances and replaced on every viewPagerSet call.
         */
        var viewPager: CustomViewPager? = null

        private var REQUEST_LOGIN = 0

        private var Now_DeskId: String? = null

    }


    //뷰페이저 + 네비게이션 셋팅 메소드
    fun viewPagerSet(ismove: Boolean) {
        val activity = activity ?: return

        // A new adapter is created on every call, including sort changes, so all pages are
        // rebuilt.
        adapter = PagerAdapter(childFragmentManager)
        viewPager = binding?.appBarLayout?.include?.viewpager
        // Keeps one page on each side of the current one alive.
        viewPager?.offscreenPageLimit = 1
        try {
            viewPager?.adapter = adapter
        } catch (e: Exception) {
        }

        viewPager?.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                Timber.d("ViewPager onPageSelected() position => $position")
                var mDetail = false
                if (binding?.appBarLayout != null && binding?.appBarLayout?.ivBack != null) {
                    if (binding?.appBarLayout?.ivBack?.visibility == View.VISIBLE)
                        mDetail = true
                }



                // This runs before mainPageFragment is reassigned below, so the refresh goes to
                // the page being left. It only happens while the back icon is visible.
                if (mDetail) {
                    val mpf = mainPageFragment as? MainPageFragment
                    mpf?.onRefresh()
                }

                currentTab = position
                mainPageFragment = adapter?.instantiateItem(viewPager!!, position) as Fragment
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {
                Timber.d("onPageScrollStateChanged state: $state")

            }
        })

        viewPagerTab = binding?.appBarLayout?.include?.viewpagertab
        viewPagerTab?.setOnPageChangeListener(onPageChangeListener)
        viewPagerTab?.setViewPager(viewPager)
        viewPagerTab?.setOnTabClickListener { }

        recyclerView?.layoutManager = LinearLayoutManager(activity)
        recyclerView?.isNestedScrollingEnabled = true
        recyclerView?.setHasFixedSize(false)

        navigation_adapter = Navigation_adapter(activity)
        navigation_adapter!!.setdata(news_Category)
        recyclerView?.adapter = navigation_adapter

        navigation_adapter?.notifyDataSetChanged()

        if (ismove) {

            // Moving to a category is only done on desk "0". Now_DeskId lives in the companion, so
            // every instance shares it.
            if (Now_DeskId == "0") {
                if (adapter == null) {
                    val builder = AlertDialog.Builder(activity).setCancelable(false).setTitle("알림").setMessage("네트워크 오류가 발생했습니다. 앱을 다시 구동해 주세요.").setPositiveButton("확인") { dialog, whichButton ->
                        dialog.dismiss()
                        appExit()
                    }
                    builder.show()
                } else {


                        // A category name from a push notification takes precedence over the saved
                        // default genre.
                        if (MyApplication.pushNsgCateName != "") {

                            move_category(MyApplication.pushNsgCateName)


                        }
                        else {
                            val _default = SaveInfo.get_DefaultGenre(activity)
                            Log.e(TAG, "[marlo] move_category() called => $_default")
                            move_category(_default)
                        }
                    }
            }
        }


        iv_full_log?.visibility = View.GONE

        //===================================
        // 하단 새로운 뉴스 북 버튼
        //===================================
        newsbookFloatingActionButton()
    }

    // 알림 아이콘 클릭 시 알림 개수 표시
    private fun onNotificationIconClick(activity: FragmentActivity) {
        Toast.makeText(activity, "알림 아이콘 클릭 \n알림 개수 : " + textView_notification_count?.text, Toast.LENGTH_SHORT).show()
    }

    private fun onUnsupportedServiceClick() {
        Toast.makeText(RequestDeskingNewsConfigs.mContext, "현재 재공되지않는 서비스입니다", Toast.LENGTH_SHORT).show()
    }

    // 정렬 방식 선택 다이얼로그 (현재 정렬 방식은 강조 색상으로 표시)
    private fun onSortTypeClick(activity: FragmentActivity) {
        // Sorting is not offered on desk "0".
        if (Now_DeskId == "0") return
        val ss = arrayOf("메인 뉴스", "인기 순 뉴스", "댓글 순 뉴스", "실시간 뉴스", "포토 뉴스")
        val builders = Array(5) { i ->
            val builder = SpannableStringBuilder(ss[i])
            builder.setSpan(CustomTypefaceSpan("", MyApplication.getApp().getmTypeface()), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The highlighted entry relies on DialogSelect_order returning the same index order
            // that onSortTypeSelected maps back to a sort name.
            if (New_Utils.DialogSelect_order(Now_SortType) == i) {
                builder.setSpan(ForegroundColorSpan(activity.resources.getColor(R.color.News_BottomText)), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            builder
        }
        val builder = AlertDialog.Builder(activity)
        builder.setItems(builders) { _, which -> onSortTypeSelected(activity, which) }
        builder.show()
    }

    // 선택한 정렬 방식을 저장하고 뷰페이저를 다시 구성
    private fun onSortTypeSelected(activity: FragmentActivity, which: Int) {
        // The order must match the labels in onSortTypeClick. Any index above 3 becomes "photo".
        Now_SortType = when (which) {
            0 -> "default"
            1 -> "popular"
            2 -> "comment"
            3 -> "spot"
            else -> "photo"
        }
        SaveInfo.set_sortType(activity, Now_SortType)
        setActionbarTitle()
        // Rebuilding without a move leaves the pager where it is. The tab click below then
        // reselects the tab that was open before the sort change.
        viewPagerSet(false)
        viewPagerTab!!.getTabAt(currentTab).performClick()
    }

    // 상단 메뉴 열기/닫기
    private fun onTopMenuToggleClick() {
        if (linearLayoutTop?.visibility == View.VISIBLE) {
            linearLayoutTop?.visibility = View.GONE
            imageView_Open?.setImageResource(R.drawable.h_sub_down)
        } else {
            linearLayoutTop?.visibility = View.VISIBLE
            imageView_Open?.setImageResource(R.drawable.h_sub_up)
        }
    }

    private fun onFabToggleClick() {
        toggleFab()
    }

    // 로그인 상태이면 마이페이지, 아니면 로그인 화면으로 이동
    private fun onMyPageClick(activity: FragmentActivity) {
        toggleFab()
        // Only a non-empty saved user id opens My Page. Otherwise the login screen is started for
        // the REQUEST_LOGIN result.
        if (!TextUtils.isEmpty(SaveInfo.getUser_Id(activity)) && SaveInfo.getUser_Id(activity) !== "") {
            activity.startActivity(Intent(activity, MyPageActivity::class.java))
        } else {
            Toast.makeText(activity, "로그인 또는 로그아웃후 재로그인 해주세요.", Toast.LENGTH_SHORT).show()
            activity.startActivityForResult(Intent(activity, OneLoginMainActivity::class.java), REQUEST_LOGIN)
        }
    }

    private fun onSettingClick(activity: FragmentActivity) {
        toggleFab()
        activity.startActivity(Intent(activity, SettingNewsCafeActivity::class.java))
    }

    private fun onSearchClick() {
        toggleFab()
        searchAction("0")
    }

    /**
     * Clickability follows the open state, so collapsed buttons ignore taps. The translucent layer
     * is shown only while the buttons are open.
     */
    private fun toggleFab() {
        if (isFabOpen) {
            fab_home?.startAnimation(fab_close)
            fab_plus_friend?.startAnimation(fab_close)
            fab_search?.startAnimation(fab_close)
            fab_home?.isClickable = false
            fab_plus_friend?.isClickable = false
            fab_search?.isClickable = false
            cl_fab?.isClickable = false
            isFabOpen = false
            cl_fab_translucent?.visibility = View.GONE
        } else {
            fab_home?.startAnimation(fab_open)
            fab_plus_friend?.startAnimation(fab_open)
            fab_search?.startAnimation(fab_open)
            fab_home?.isClickable = true
            fab_plus_friend?.isClickable = true
            fab_search?.isClickable = true
            cl_fab?.isClickable = true
            isFabOpen = true
            cl_fab_translucent?.visibility = View.VISIBLE
        }

    }


    var adapter: PagerAdapter? = null
    var currentTab = 0

    fun move_category(findcatename: String?) {


        val activity = activity ?: return

        val arrayList = SaveInfo.get_GenreKeywordList(activity)

        var isSelected = false
        var selectgenrename: String? = ""
        // The first exact match wins. A null name matches nothing and falls back to the default
        // category below.
        for (x in 0 until arrayList.size) {
            if (arrayList[x] == findcatename) {
                isSelected = true
                selectgenrename = findcatename
                break
            }
        }

        // Names absent from the saved genre keyword list fall back to the "브리핑" category.
        if (!isSelected) selectgenrename = "브리핑"

        //===================================
        // 네비게이션 리스트 데이터 로드
        //===================================
        val myApplication = activity.application as MyApplication
        val d = MyApplication.getApp_news_Category()


        // If no desk is named "뉴스통", the first desk (index 0) is searched for the category.
        var bookIndex = 0

        val name = selectgenrename ?: ""
        if (d != null) {
            //데스크 찾기
            for (j in d.indices) {
                if (d[j]!!.deskName == "뉴스통") {
                    bookIndex = j
                    break
                }
            }

            //카테고리 찾기 (찾지 못하면 이전 moveidx 유지)
            if (d[bookIndex] != null && d[bookIndex]!!.categories != null) {
                for (j in d[bookIndex]!!.categories.indices) {
                    if (d[bookIndex]!!.categories[j].cateName == name) {
                        // If no category matches, moveidx keeps its value from the previous call
                        // instead of resetting to 0.
                        moveidx = j
                        break
                    }
                }
            }
        }


        try {
            // ViewPager reports a page selection only when the item changes, so tab 2 is clicked
            // first to make the click on tab 0 register. With fewer than three tabs the exception
            // is caught and no tab is clicked at all.
            if (moveidx == 0) viewPagerTab!!.getTabAt(2).performClick()
            viewPagerTab!!.getTabAt(moveidx).performClick()
        } catch (e: Exception) {
        }

    }


}

package com.brivetia.newstong.fragment

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.brivetia.newstong.BadgeDrawerToggle
import com.brivetia.newstong.R
import com.brivetia.newstong.adapter.BottomMenuAdapter
import com.brivetia.newstong.base.BaseFragment
import com.brivetia.newstong.base.CustomViewPager
import com.brivetia.newstong.databinding.ActionbarCustomBinding
import com.brivetia.newstong.databinding.FragmentMainBinding
import com.brivetia.newstong.dialog.BillingInterface
import com.brivetia.newstong.dto.MenuList
import com.brivetia.newstong.dto.News_Category
import com.brivetia.newstong.util.Configs
import com.brivetia.newstong.util.Network_Receiver
import com.brivetia.newstong.util.TTSManager
import com.brivetia.newstong.viewmodel.MainViewModel

class MainFragment : BaseFragment<FragmentMainBinding>(R.layout.fragment_main),
    PurchasesUpdatedListener, BillingInterface {
    private var currentTab = 0
    private var tabView1: View? = null
    private var isTabselected =  true
    private var moveidx = 0
    private var param1: String? = null
    private var param2: String? = null
    var toolbar: Toolbar? = null
    var bindingToolbar: ActionbarCustomBinding? = null
    var mainPageFragment: Fragment? = null
    var linearLayoutTop: LinearLayout? = null
    var viewPagerTab: SmartTabLayout? = null
    var textView_Login: TextView? = null
    var imageView_Bar: ImageView? = null
    var imageView_start_stop: ImageView? = null
    var imageView_Count_Plus: ImageView? = null
    var imageView_prev: ImageView? = null
    var imageView_next: ImageView? = null
    var tabLabel: TextView? = null
    var profile_image: ImageView? = null
    var imageView_edit: ImageView? = null
    var actionbar_Title: TextView? = null
    var actionbar_SubTitle: TextView? = null
    var actionbar_Title_test: TextView? = null
    var textView_test_server: TextView? = null
    var textView_notification_count: TextView? = null
    var iv_full_log: ImageView? = null
    var iv_back: ImageView? = null
    private var badgeToggle: BadgeDrawerToggle? = null
    var news_Category: ArrayList<News_Category>? = null
    var recyclerView: RecyclerView? = null
    private var bottom: News_Category? = null
    var list: News_Category? = null
    var title: News_Category? = null
    var adapter: PagerAdapter? = null
    var navigation_adapter: Navigation_adapter? = null
    var bottomMenu_adapter: BottomMenuAdapter? = null
    var fab: FloatingActionButton? = null
    var fab_flow_ing: FloatingActionButton? = null
    var linearLayoutPlus: LinearLayout? = null
    private var fab_search: FloatingActionButton? = null
    private var fab_home: FloatingActionButton? = null
    private var fab_plus_friend: FloatingActionButton? = null
    private var fab_main: FloatingActionButton? = null
    private var fab_alarm: FloatingActionButton? = null
    var imageView_Open: ImageView? = null
    var linearLayout_Login: LinearLayout? = null
    var linearLayout_Close: LinearLayout? = null
    var linearLayoutReadNews: LinearLayout? = null
    var linearLayout_SelectKind: LinearLayout? = null
    var constraintLayout_notification: ConstraintLayout? = null
    var cl_fab: ConstraintLayout? = null
    var cl_fab_translucent: ConstraintLayout? = null
    var relativeLayout_Search: RelativeLayout? = null
    var relativeLayout_LiveCast: RelativeLayout? = null
    var relativeLayout_Open: RelativeLayout? = null
    private var fab_open: Animation? = null
    private var fab_close: Animation? = null
    private var isFabOpen = false
    private var isMenuStart = false
    private var m_config: Configs? = null
    var categories: ArrayList<News_Category.Categories>? = null
    var viewpager_Position = 0
    private var refreshTab = 0
    private var backKeyPressedTime: Long = 0
    private var inputManager: InputMethodManager? = null
    /**
     * Scoped to the host activity, so other fragments in that activity see the same YouTube and
     * bottom-menu updates.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    //하단메뉴 관련
    var MenuRecyclerView: RecyclerView? = null
    private var menuDataArrayList = ArrayList<MenuList.Categories>()
    private var Maintitle = "뉴스통"
    var drawer: DrawerLayout? = null

    /**
     * Everything in this companion is shared by all MainFragment instances and outlives a
     * recreated fragment. That includes the category selection, TTS state and login flags, so a
     * new instance starts with whatever the previous one left.
     */
    companion object {
        const val ARG_PARAM1 = "param1"
        const val ARG_PARAM2 = "param2"
        private const val TAG = "MainFragment"
        private var REQUEST_LOGIN = 1
        private var REQUEST_PERMISSION = 102 // 퍼미션 동의
        const val TONGTONG_LOGIN = 7777
        private var isLoginByStocktong = false
        private var onLoginByStocktong = false
        private var TONGTONG_MIN_VERSION = 2.083
        const val STOCKTONG_LOGIN = 6666
        private var STOCKTONG_MIN_VERSION = 62835835
        private var isInstalled = true
        var cateName = ""
        private var scatename = ""
        private var scatenameTemp = ""
        private var tomaindeskid = ""
        private var LoginFlag = 0
        private var isAutoLogin = false
        private var isTongTongLogin = false //앱에서 로그인 시도 했는지 Flag
        private var istomaindesk = false
        /**
         * Unlike the other provider URIs, this one has no "/AUTH_GET" path.
         */
        private val STOCKTONG_URI = Uri.parse("content://semaphore.stockclient.util.TongTongProvider")
        private val CONTENT_URI = Uri.parse("content://tomato.solution.tongtong/AUTH_GET")
        private val CONTENT_URI_WALLET: Uri =  Uri.parse("content://com.tongtong.wallet/AUTH_GET")

        private val CONTENT_URI_NEWSTOMATO = Uri.parse("content://com.tomato.solution.newstong.provider/AUTH_GET")
        /**
         * These authority strings must stay identical to the hosts in the content URIs above.
         * PATH_GET matches the "/AUTH_GET" path those URIs use.
         */
        const val AUTHORITY = "tomato.solution.tongtong"
        const val PATH_GET = "/AUTH_GET"
        const val STOCKTONG_AUTHORITY = "semaphore.stockclient.util.TongTongProvider"
        const val AUTHORITY_WALLET = "com.tongtong.wallet"
        const val AUTHORITY_NEWSTOMATO = "com.tomato.solution.newstong.provider"

        /**
         * "0" is the value before any page has been selected.
         */
        var cateSeq = "0"

        // TTS SETTING
        private var isStartTTS = false
        private var ttsPauseidx = 0
        private var ttsPauseidxAdd = 0
        private var ttsManager: TTSManager? = null
        private var isChangeBottomMenu = false
        private var isShowBalloon = false
        private var pushidx = 0
        private var Now_DeskId = "0"
        private var newsletterLauncher: ActivityResultLauncher<Intent>? = null
        private var viewPager: CustomViewPager? = null
    }
    /**
     * Runs on every page change, including programmatic ones. Any failure here (categories still
     * null, or a position past its end) is printed and swallowed, so cateSeq, cateName and the
     * view model keep their previous values.
     */
    private val onPageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageSelected(position: Int) {
            try {
                viewpager_Position = position
                cateSeq = categories!![position].cate
                cateName = categories!![position].cateName
                newsbookFloatingActionButton()
                // Matched by exact label text. Only the category named "영상" turns on YouTube
                // playback and hides the bottom menu; every other page does the reverse.
                val isyoutube = cateName == "영상"
                mainViewModel.updateYoutubePlay(isyoutube)
                mainViewModel.updateBottomMenu(!isyoutube)
            }catch (e:Exception){e.printStackTrace()}
        }

        override fun onPageScrollStateChanged(state: Int) {}
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    }
    /**
     * Enabled from creation, so it takes every back press from the moment it is registered.
     */
    val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        // Order matters: an open drawer is closed first, then a visible in-page back arrow handles
        // the press, and only then does the double-press exit rule apply.
        override fun handleOnBackPressed() {
            if (drawer != null && drawer!!.isDrawerOpen(GravityCompat.START)) {

                drawer!!.closeDrawer(GravityCompat.START)
            } else
            {
                if (binding?.appBarLayout?.ivBack?.visibility == View.VISIBLE) {
                    binding?.appBarLayout?.ivBack?.performClick()
                    return
                }
                // 3초 안에 한 번 더 누르면 홈으로 나간다
                if (System.currentTimeMillis() > this@MainFragment.backKeyPressedTime + 3000) {
                    backKeyPressedTime = System.currentTimeMillis()
                    activity?.let {
                        Toast.makeText(it,
                            "뒤로가기를 한번 더 누르시면 종료됩니다.",
                            Toast.LENGTH_LONG).show()
                    }
                    return
                } else if (System.currentTimeMillis() <= backKeyPressedTime + 3000) {
                    val intent = Intent(Intent.ACTION_MAIN)
                    intent.addCategory(Intent.CATEGORY_HOME)
                    // Launching the home screen only moves the task to the background. The
                    // activity is not finished here.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }
            }
        }

    }
    /**
     * Network status changes are received but ignored.
     */
    private var onStatusNetworkListener: Network_Receiver.OnStatusNetworkListener? =  Network_Receiver.OnStatusNetworkListener { status -> }
    private var receiver: Network_Receiver? = null

    private var Now_SortType = "default"
    private var TTS_NODATA = 1
    private var TTS_LOADINGFAIL = 2
    private var TTS_START = 3
    var textView_desking: TextView? = null
    private var gson = Gson()
    private var bottomMenuJson: String? = null
    var imageView_Arrow_Left: ImageView? = null
    var imageView_Arrow_Right: ImageView? = null
    private var tv_wallet_balance: TextView? = null
    private var tv_tongmilecost: TextView? = null
    private var tv_tongmoneycost: TextView? = null




}

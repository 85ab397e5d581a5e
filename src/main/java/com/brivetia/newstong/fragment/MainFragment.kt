/*
 * Drives the main news screen: it binds the toolbar, navigation drawer, category pager, floating
 * buttons and a horizontal bottom menu, then fills them from saved settings and server responses.
 * initView runs its steps in a fixed order, because init assigns the view fields that clickEvent,
 * navigationUpdate and bottomMenuSet later dereference. viewPagerSet builds the pager and drawer
 * list from news_Category and Now_DeskId, and two page listeners keep the selected tab, category
 * and view model in step. Much state lives in the companion object (desk id, category seq and
 * name, login flags, TTS index), so it is shared by every instance and outlives a rebuilt view.
 * Login is tried through other apps' content providers or deep links before the app's own login
 * screen, push extras are routed by processPush, and Play Billing subscriptions are reported to
 * the server once the client connects.
 */
package com.brivetia.newstong.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.viewpager.widget.ViewPager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.tasks.Task
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.orhanobut.logger.Logger
import com.brivetia.newstong.BadgeDrawerToggle
import com.brivetia.newstong.BuildConfig
import com.brivetia.newstong.MyApplication
import com.brivetia.newstong.R
import com.brivetia.newstong.activity.FirstPageSettingActivity
import com.brivetia.newstong.activity.LoginActivity
import com.brivetia.newstong.activity.MainActivity
import com.brivetia.newstong.activity.MyPageActivity
import com.brivetia.newstong.activity.NFTMallActivity
import com.brivetia.newstong.activity.NewsLetterSubscribeActivity
import com.brivetia.newstong.activity.NewsTongSingleWebActivity
import com.brivetia.newstong.activity.NewsYoutubeActivity
import com.brivetia.newstong.activity.NoticeActivity
import com.brivetia.newstong.activity.OneLoginMainActivity
import com.brivetia.newstong.activity.OneLoginResetProfileActivity
import com.brivetia.newstong.activity.OneMediaHomeActivity
import com.brivetia.newstong.activity.SearchActivity
import com.brivetia.newstong.activity.ServiceCenterActivity
import com.brivetia.newstong.activity.SettingActivity
import com.brivetia.newstong.activity.SettingFavoriteKeyActivity
import com.brivetia.newstong.activity.SettingMenu_Activity
import com.brivetia.newstong.activity.SettingNewsCafeActivity
import com.brivetia.newstong.activity.SingleWebviewActivity
import com.brivetia.newstong.adapter.BottomMenuAdapter
import com.brivetia.newstong.base.BaseFragment
import com.brivetia.newstong.base.CustomViewPager
import com.brivetia.newstong.config.Urls
import com.brivetia.newstong.databinding.ActionbarCustomBinding
import com.brivetia.newstong.databinding.FragmentMainBinding
import com.brivetia.newstong.dialog.BillingInterface
import com.brivetia.newstong.dialog.CustomAlertDialogNewsInfo
import com.brivetia.newstong.dialog.CustomAlertDialogNewsTong
import com.brivetia.newstong.dto.Category
import com.brivetia.newstong.dto.Category_Information
import com.brivetia.newstong.dto.Empty_data
import com.brivetia.newstong.dto.MenuList
import com.brivetia.newstong.dto.NewsCafe_Result_data
import com.brivetia.newstong.dto.NewsLiveTimeData
import com.brivetia.newstong.dto.News_Category
import com.brivetia.newstong.dto.News_Category.Categories
import com.brivetia.newstong.dto.Notice_data
import com.brivetia.newstong.dto.OneLogin_DTO
import com.brivetia.newstong.dto.OneLogin_Model
import com.brivetia.newstong.dto.WalletAddressModel
import com.brivetia.newstong.dto.WalletSecretKeyModel
import com.brivetia.newstong.fcm.GCMServerUtil
import com.brivetia.newstong.retrofit_server.OneLogin_RestfulAdapter
import com.brivetia.newstong.retrofit_server.PassTong_RestfulAdapter
import com.brivetia.newstong.retrofit_server.Research_RestfulAdapter
import com.brivetia.newstong.retrofit_server.Wallet_RestfulAdapter
import com.brivetia.newstong.util.CircleImageView
import com.brivetia.newstong.util.Configs
import com.brivetia.newstong.util.CustomTypefaceSpan
import com.brivetia.newstong.util.Network_Receiver
import com.brivetia.newstong.util.New_Utils
import com.brivetia.newstong.util.RequestDeskingNewsConfigs
import com.brivetia.newstong.util.SaveInfo
import com.brivetia.newstong.util.TTSManager
import com.brivetia.newstong.util.TongTongLogin
import com.brivetia.newstong.util.Utils
import com.brivetia.newstong.util.WalletUtils
import com.brivetia.newstong.viewmodel.MainViewModel
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Main screen fragment that wires the drawer, floating buttons and login entry points, and
 * receives billing callbacks; every view field is nullable, so each listener is skipped while its
 * view is unset.
 *
 * Hosts the navigation drawer list, taking purchase updates and billing callbacks through the two
 * listener interfaces.
 */
class MainFragment : BaseFragment<FragmentMainBinding>(R.layout.fragment_main),
    PurchasesUpdatedListener, BillingInterface {
    /**
     * Index of the page last selected in the pager. The pager's own listener sets it, it is reset
     * to 0 whenever a desk is switched, and onSortTypeSelected clicks this tab again after
     * rebuilding the pager.
     */
    private var currentTab = 0
    private var tabView1: View? = null
    private var isTabselected = true // 선택된 탭
    /**
     * Tab index that move_category computes and then clicks; it lives between calls and is read by
     * nothing else in this class.
     */
    private var moveidx = 0
    private var param1: String? = null
    private var param2: String? = null
    var toolbar: Toolbar? = null
    var bindingToolbar: ActionbarCustomBinding? = null
    /**
     * The pager page currently on screen, taken from the adapter on each page selection; the back
     * icon and the detail refresh call into it only when it is a MainPageFragment.
     */
    var mainPageFragment: Fragment? = null
    var linearLayoutTop: LinearLayout? = null
    private var viewPagerTab: SmartTabLayout? = null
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
    /**
     * Desk list, each desk carrying its categories. PagerAdapter takes the desk whose deskId
     * equals Now_DeskId, and the "tomaindesk" push path and viewPagerProcessTomaindesk read it
     * with !!, so it must be loaded before those run.
     */
    var news_Category: ArrayList<News_Category>? = null
    var recyclerView: RecyclerView? = null
    /**
     * Marker rows that set_Navigation_List inserts into the drawer list; their viewType values 3,
     * 1 and 2 make Navigation_adapter use the bottom, top and title holders.
     */
    private var bottom: News_Category? = null
    private var list: News_Category? = null
    private var title: News_Category? = null
    private var adapter: PagerAdapter? = null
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
    /**
     * Whether the fab sub-menu is open. toggleFab flips it, and newsbookFloatingActionButton
     * forces it to false whenever it hides fab_main.
     */
    private var isFabOpen = false // fab 열린상태
    private var isMenuStart = false
    private var m_config: Configs? = null
    /**
     * Categories of the current desk, replaced by every new PagerAdapter. The pager, the tab
     * titles and onPageChangeListener all index into it by page position.
     */
    private var categories: ArrayList<News_Category.Categories>? = null
    private var viewpager_Position: Int = 0
    private var refreshTab = 0
    /**
     * Time of the last back press that showed the exit toast, in milliseconds; the back callback
     * compares the next press against it plus 3000.
     */
    private var backKeyPressedTime: Long = 0
    private var inputManager: InputMethodManager? = null
    /**
     * Scoped to the host activity by activityViewModels, so the activity and its other fragments
     * share this instance; observerViewModel reads it and onPageChangeListener writes to it.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    //하단메뉴 관련
    var MenuRecyclerView: RecyclerView? = null
    /**
     * Bottom menu items. They are read from SaveInfo and then reordered and extended in
     * bottomMenuSet, and the menu adapter is built on this list.
     */
    private var menuDataArrayList = ArrayList<MenuList.Categories>()
    /**
     * Title of the desk on screen; the value "뉴스통" marks the main desk, which setActionbarTitle
     * and several push paths treat specially.
     */
    private var Maintitle: String = "뉴스통" // actionbar 제목
    private var drawer: DrawerLayout? = null
    /**
     * Kept so bottomMenuSet can remove the previous listener before it adds a new one; otherwise
     * each rebuild would add another listener holding an older list size.
     */
    private var menuScrollListener: RecyclerView.OnScrollListener? = null
    /**
     * The toggle currently attached to the drawer, kept so serverNotice can remove it before
     * attaching a replacement.
     */
    private var drawerToggle: DrawerLayout.DrawerListener? = null

    companion object {
        const val ARG_PARAM1 = "param1"
        const val ARG_PARAM2 = "param2"
        val TAG: String = MainFragment::class.java.simpleName
        /**
         * Login results are matched against this code in onActivityResult; it is public and
         * mutable, so any caller can change it.
         * Stays 0 unless it is set elsewhere, so a RESULT_OK with request code 0 triggers the
         * reset.
         */
        var REQUEST_LOGIN: Int = 0
        private var REQUEST_PERMISSION = 102 // 퍼미션 동의
        /**
         * Request codes for the two deep-link logins started in tongTongAutoLogin;
         * onActivityResult reads the same result extras for both.
         */
        const val TONGTONG_LOGIN = 7777
        var isLoginByStocktong = false //유저키가 전달되지 않은 경우에도 스톡퉁으로 로그인하였는지를 확인하는 플래그 변수
        private var onLoginByStocktong = false
        /**
         * Compared with the installed versionName by isVersionAtLeast after toString(), so 1.67
         * becomes the parts [1, 67]; an installed "1.7" is read as [1, 7] and counts as older.
         */
        var TONGTONG_MIN_VERSION = 1.67
        const val STOCKTONG_LOGIN = 6666
        /**
         * Compared with the installed versionName after its dots are removed: "2.7.7" becomes 277
         * and passes, while "2.10" becomes 210 and fails.
         */
        var STOCKTONG_MIN_VERSION = 277
        /**
         * Set by the drawer login click from the two version checks; when false, tongTongAutoLogin
         * opens the market page instead of attempting a login.
         */
        private var isInstalled = true
        // 카테고리명
        var cateName = ""
        /**
         * Category name taken from a push; viewPagerProcessPush clears it once it has selected the
         * tab.
         */
        private var scatename: String? = null
        private var scatenameTemp = ""
        /**
         * Desk id from a "tomaindesk" push. viewPagerProcessTomaindesk uses it once to find the
         * title and then clears it.
         */
        private var tomaindeskid: String? = null
        // 로그인 flag
        private var LoginFlag: Int = 0
        /**
         * When set, the next onNewIntent clears it and shows a login-complete dialog whose confirm
         * button runs allInit.
         */
        var isAutoLogin = false
        private var isTongTongLogin = false //앱에서 로그인 시도 했는지 Flag
        /**
         * Raised while a "tomaindesk" push is being handled and cleared again by
         * viewPagerProcessTomaindesk.
         */
        var istomaindesk: Boolean =false
        /**
         * Authorities of other apps' login providers; calls fail when those apps are not
         * installed.
         * Unlike the other provider URIs, this one has no "/AUTH_GET" path.
         */
        private val STOCKTONG_URI = Uri.parse("content://semaphore.stockclient.util.TongTongProvider")
        /**
         * Read by tongTongLoginChecker; CONTENT_URI_NEWSTOMATO below is read by
         * newsTomatoLoginChecker. Both are called with the method name "getUserInfo".
         */
        private val CONTENT_URI = Uri.parse("content://tomato.solution.tongtong/AUTH_GET")
        val CONTENT_URI_WALLET: Uri = Uri.parse("content://tomato.solution.tongtong.provider/wallet")

        private val CONTENT_URI_NEWSTOMATO = Uri.parse("content://com.tomato.solution.newstong.provider/AUTH_GET")
        const val AUTHORITY = "tomato.solution.tongtong"
        const val PATH_GET = "/AUTH_GET"
        const val STOCKTONG_AUTHORITY = "semaphore.stockclient.util.TongTongProvider"
        const val AUTHORITY_WALLET = "com.tongtong.wallet"
        const val AUTHORITY_NEWSTOMATO = "com.tomato.solution.newstong.provider"

        /**
         * Category seq of the selected page, set by onPageChangeListener; the search buttons pass
         * it to SearchActivity as "Cate_seq".
         */
        var cateSeq = "0"

        // TTS SETTING
        var isStartTTS = false
        /**
         * Queue index handed to the TTS manager when the fragment pauses.
         */
        var ttsPauseidx = 0
        private var ttsPauseidxAdd = 0
        private var ttsManager: TTSManager? = null
        /**
         * When true, onResume rebuilds the bottom menu; bottomMenuSet sets it back to false at its
         * end.
         */
        var isChangeBottomMenu = false
        // Set by News_adapter to "true" or "false" when the user answers the ad consent.
        var ad_agree = ""
        private var isShowBalloon = false
        private var pushidx = 0
        /**
         * Id of the desk on screen. "0" is the main desk, which allInit and the live and keyword
         * pushes restore, and viewPagerSet moves to a category only while it is "0".
         */
        var Now_DeskId: String? = "0"
        /**
         * Assigned in initView; a RESULT_OK from the screen it launches opens the newsletter
         * subscription screen.
         */
        var newsletterLauncher: ActivityResultLauncher<Intent>? = null
        /**
         * Held in the companion object, so every instance shares it and it keeps the last bound
         * pager until viewPagerSet assigns it again.
         */
        var viewPager: CustomViewPager? = null

        @JvmStatic
        fun newInstance(param1: String, param2: String): MainFragment {
            val fragment = MainFragment()
            val args = Bundle()
            args.putString("param1", param1)
            args.putString("param2", param2)

            fragment.arguments = args
            return fragment
        }
    }
    /**
     * Registered on the tab strip, which forwards the pager's events. On each selection it records
     * the category seq and name, refreshes the newsbook fab, and tells the view model whether the
     * video category "영상" is shown, hiding the bottom menu while it is. An index outside
     * categories is caught and only printed.
     */
    private val onPageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageSelected(position: Int) {
            try {
                viewpager_Position = position
                cateSeq = categories!![position].cate
                cateName = categories!![position].cateName
                newsbookFloatingActionButton()
                val isyoutube = cateName == "영상"
                mainViewModel.updateYoutubePlay(isyoutube)
                mainViewModel.updateBottomMenu(!isyoutube)
            }catch (e:Exception){e.printStackTrace()}
        }

        override fun onPageScrollStateChanged(state: Int) {}
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    }
    val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        // Handles back in this order: close an open drawer, else act as a tap on the visible back
        // icon, else run the two-press exit. Example: a press at time t shows the toast; another
        // press before t+3000 ms sends the home intent, and one after that shows the toast again
        // and starts a new window.
        override fun handleOnBackPressed() {
            if (drawer != null && drawer!!.isDrawerOpen(GravityCompat.START)) {

                drawer!!.closeDrawer(GravityCompat.START)
            } else
            {
                // While a detail view shows the back icon, back presses act as taps on it, so the
                // exit toast is not reached.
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
                    // Starting the home screen only puts the app in the background; the activity
                    // is not finished here.
                    val intent = Intent(Intent.ACTION_MAIN)
                    intent.addCategory(Intent.CATEGORY_HOME)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }
            }
        }

    }
    /**
     * Network status changes are received and ignored; init still hands this listener to the
     * receiver it creates.
     */
    private var onStatusNetworkListener: Network_Receiver.OnStatusNetworkListener? =  Network_Receiver.OnStatusNetworkListener { status -> }
    private var receiver: Network_Receiver? = null

    /**
     * Sort name saved via SaveInfo. It is one of "default", "popular", "comment", "spot" or
     * "photo".
     * Replaced in init by the stored sort type.
     */
    private var Now_SortType = "default"
    private var TTS_NODATA = 1
    private var TTS_LOADINGFAIL = 2
    private var TTS_START = 3
    var textView_desking: TextView? = null
    /**
     * Used by bottomMenuSet to serialize the saved menu into bottomMenuJson.
     */
    private var gson = Gson()
    /**
     * JSON snapshot of the saved bottom menu, taken at the start of each bottomMenuSet before any
     * reordering.
     */
    private var bottomMenuJson: String? = null
    var imageView_Arrow_Left: ImageView? = null
    var imageView_Arrow_Right: ImageView? = null
    @JvmField var tv_wallet_balance: TextView? = null
    @JvmField var tv_tongmoneycost: TextView? = null
    @JvmField var tv_tongmilecost: TextView? = null
    // Cleared when the wallet addresses arrive.
    var removeKeyList_Q = ArrayList<String>()

    /**
     * Plain accessors follow; each only reads or assigns its field, and none of them refreshes a
     * view.
     */
    fun getDrawer(): DrawerLayout? {
        return drawer
    }

    fun setDrawer(drawer: DrawerLayout?) {
        this.drawer = drawer
    }

    fun getTabView1(): View? {
        return tabView1
    }

    fun setTabView1(tabView1: View?) {
        this.tabView1 = tabView1
    }

    fun isMenuStart(): Boolean {
        return isMenuStart
    }

    fun setMenuStart(menuStart: Boolean) {
        isMenuStart = menuStart
    }

    fun getReceiver(): Network_Receiver? {
        return receiver
    }

    fun setReceiver(receiver: Network_Receiver?) {
        this.receiver = receiver
    }

    fun getNow_SortType(): String {
        return Now_SortType
    }

    fun setNow_SortType(now_SortType: String) {
        Now_SortType = now_SortType
    }

    fun getMaintitle(): String {
        return Maintitle
    }

    fun setMaintitle(maintitle: String) {
        Maintitle = maintitle
    }

    fun getCategories(): ArrayList<News_Category.Categories>? {
        return categories
    }

    fun setCategories(categories: ArrayList<News_Category.Categories>?) {
        this.categories = categories
    }

    fun getViewpager_Position(): Int {
        return viewpager_Position
    }

    fun setViewpager_Position(viewpager_Position: Int) {
        this.viewpager_Position = viewpager_Position
    }

    fun getTTS_NODATA(): Int {
        return TTS_NODATA
    }

    fun setTTS_NODATA(TTS_NODATA: Int) {
        this.TTS_NODATA = TTS_NODATA
    }

    fun getTTS_LOADINGFAIL(): Int {
        return TTS_LOADINGFAIL
    }

    fun setTTS_LOADINGFAIL(TTS_LOADINGFAIL: Int) {
        this.TTS_LOADINGFAIL = TTS_LOADINGFAIL
    }

    fun getTTS_START(): Int {
        return TTS_START
    }

    fun setTTS_START(TTS_START: Int) {
        this.TTS_START = TTS_START
    }

    fun getMoveidx(): Int {
        return moveidx
    }

    fun setMoveidx(moveidx: Int) {
        this.moveidx = moveidx
    }

    fun getViewPagerTab(): SmartTabLayout? {
        return viewPagerTab
    }

    fun setViewPagerTab(viewPagerTab: SmartTabLayout?) {
        this.viewPagerTab = viewPagerTab
    }

    fun getCurrentTab(): Int {
        return currentTab
    }

    fun setCurrentTab(currentTab: Int) {
        this.currentTab = currentTab
    }

    fun getRefreshTab(): Int {
        return refreshTab
    }

    fun setRefreshTab(refreshTab: Int) {
        this.refreshTab = refreshTab
    }

    fun getAdapter(): PagerAdapter? {
        return adapter
    }

    fun setAdapter(adapter: PagerAdapter?) {
        this.adapter = adapter
    }

    fun getList(): News_Category? {
        return list
    }

    fun setList(list: News_Category?) {
        this.list = list
    }

    fun getTitle(): News_Category? {
        return title
    }

    fun setTitle(title: News_Category?) {
        this.title = title
    }

    fun getBottom(): News_Category? {
        return bottom
    }

    fun setBottom(bottom: News_Category?) {
        this.bottom = bottom
    }

    fun getTv_wallet_balance(): TextView? {
        return tv_wallet_balance
    }

    fun setTv_wallet_balance(tv_wallet_balance: TextView?) {
        this.tv_wallet_balance = tv_wallet_balance
    }

    fun getTv_tongmoneycost(): TextView? {
        return tv_tongmoneycost
    }

    fun setTv_tongmoneycost(tv_tongmoneycost: TextView?) {
        this.tv_tongmoneycost = tv_tongmoneycost
    }

    fun getTv_tongmilecost(): TextView? {
        return tv_tongmilecost
    }

    fun setTv_tongmilecost(tv_tongmilecost: TextView?) {
        this.tv_tongmilecost = tv_tongmilecost
    }

    fun getGson(): Gson {
        return gson
    }

    fun setGson(gson: Gson) {
        this.gson = gson
    }

    fun getBottomMenuJson(): String? {
        return bottomMenuJson
    }

    fun setBottomMenuJson(bottomMenuJson: String?) {
        this.bottomMenuJson = bottomMenuJson
    }

    fun getMenuDataArrayList(): ArrayList<MenuList.Categories> {
        return menuDataArrayList
    }

    fun setMenuDataArrayList(menuDataArrayList: ArrayList<MenuList.Categories>) {
        this.menuDataArrayList = menuDataArrayList
    }

    /**
     * The toolbar binding is inflated before the base class creates the view, so it already exists
     * when initView reads it; onDestroyView sets it back to null.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        bindingToolbar = ActionbarCustomBinding.inflate(inflater)
        return (super.onCreateView(inflater, container, savedInstanceState))
    }

    /**
     * Sets up the screen once the base binding exists and does nothing when it is null.
     */
    override fun initView() {
        //Initialize Layout

        if (binding != null) {
            if (arguments != null) {
                param1 = requireArguments().getString("param1")
                param2 = requireArguments().getString("param2")
            }

            // The callback is added with the view's lifecycle owner, so it is active while the
            // view is started and is removed when the view is destroyed. It is created enabled, so
            // it receives every back press while it is registered.
            activity?.let { frag ->
                frag.onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
            }


            // Loaded here and loaded again in bottomMenuSet, which replaces this list with its
            // own.
            menuDataArrayList = SaveInfo.BottomMenu.get_BottomMenuList(context)


            // An empty logout key makes the fragment store "647", clear the saved info, mark the
            // activity result OK and restart MainActivity with CLEAR_TOP and SINGLE_TOP. The rest
            // of initView still runs after this.
            if (SaveInfo.getLogoutKey(context) == "") {
                SaveInfo.setLogoutKey(context, "647")
                SaveInfo.Clear_Info(context)
                if(activity != null){
                    activity!!.setResult(Activity.RESULT_OK)
                }
                // With All_Setting_Init true, the next onResume runs allInit, which reloads the
                // desk and categories.
                MyApplication.isStartDesking = false
                MyApplication.All_Setting_Init = true
                val intent = Intent(activity, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
                startActivity(intent)
            }

            // An empty first-setting value opens the first-page setup screen on top of this one;
            // the setup below continues regardless.
            if (SaveInfo.get_First_set(context) == "") {
                val intent = Intent(context, FirstPageSettingActivity::class.java)
                startActivity(intent)
            }

            // Reset on every view setup; viewPagerSet moves to pushNsgCateName only when it is
            // non-empty, so this clears any earlier push target.
            MyApplication.pushNsgCateName = ""
            MyApplication.is_Sub_Refresh = false
            MyApplication.myCafeSeq = ""

            // init must run first: it assigns the view fields and the toolbar that clickEvent,
            // navigationUpdate and bottomMenuSet use, and bottomMenuSet dereferences
            // MenuRecyclerView with !!.
            init()
            clickEvent()
            navigationUpdate()
            serverNewsCategory()
            observerViewModel()

            // Subscriptions are queried only for a logged-in user; onResume queries again after
            // SaveInfo.logIn has been raised.
            if(!TextUtils.isEmpty(SaveInfo.getUser_Id(activity))){
                sendBillingState()
            }

            bottomMenuSet()

            newsletterLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == AppCompatActivity.RESULT_OK) {
                    val intent =  Intent(context, NewsLetterSubscribeActivity::class.java)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Binds views and app-wide services: it stores the sort type and screen size, registers the
     * network receiver, maps binding views to fields, installs the custom action bar, loads four
     * typefaces into MyApplication, starts TTS, FCM and dynamic links, and chooses the server. It
     * does nothing while detached from an activity.
     */
    fun init() {
        activity?.let {app ->

            Now_SortType = SaveInfo.get_sortType(app)
            MyApplication.getApp().setViewHeight(app.resources.displayMetrics.heightPixels)
            MyApplication.setViewWight(app.resources.displayMetrics.widthPixels)

            // Registered on the activity rather than the fragment, and unregistered from that
            // activity in onDestroyView.
            receiver = Network_Receiver(app)
            receiver!!.setOnStatusNetworkListener(onStatusNetworkListener)
            app.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))

            // The drawer header is header 0 of navView; its login row, close row, name text,
            // profile image and edit icon are found there by id.
            binding?.navView?.getHeaderView(0)?.run {
                linearLayout_Login = findViewById(R.id.linearLayout_Login)
                linearLayout_Close = findViewById(R.id.linearLayout_Close)
                textView_Login = findViewById(R.id.textView_Login)
                profile_image = findViewById<de.hdodenhof.circleimageview.CircleImageView>(R.id.profile_image)
                imageView_edit = findViewById(R.id.imageView_edit)
            }

            // Copies binding views into fields so the listeners and helpers below can reach them
            // without the binding.
            binding?.run {
                toolbar = appBarLayout.toolbar
                linearLayoutPlus = appBarLayout.include.linearLayoutPlus
                linearLayoutReadNews = appBarLayout.include.linearLayoutReadNews
                linearLayoutTop = appBarLayout.include.linearLayoutTop
                imageView_start_stop = appBarLayout.include.imageViewStartStop
                imageView_prev = appBarLayout.include.imageViewPrev
                imageView_next = appBarLayout.include.imageViewNext
                tabLabel = appBarLayout.include.tabLabel
                drawer = drawerLayout
                this@MainFragment.recyclerView = recyclerView
                MenuRecyclerView = appBarLayout.recyclerViewMenu
                iv_full_log = ivFullLog
                iv_back = appBarLayout.ivBack
                imageView_Arrow_Left = appBarLayout.imageViewArrowLeft
                imageView_Arrow_Right = appBarLayout.imageViewArrowRight
                fab_main = appBarLayout.fabMain
                fab_alarm = appBarLayout.fabAlarm
                fab_flow_ing = appBarLayout.fabFlowIng
                fab_home = appBarLayout.fabHome
                fab_plus_friend = appBarLayout.fabPlusFriend
                fab_search = appBarLayout.fabSearch
                cl_fab = appBarLayout.clFab
                cl_fab_translucent = appBarLayout.clFabTranslucent
                textView_test_server = appBarLayout.textViewTestServer
            }

            bindingToolbar?.run {
                actionbar_Title = actionbarTitle
                actionbar_Title_test = actionbarTitleTest
                imageView_Bar = imageViewBar
                imageView_Open = imageViewOpen
                imageView_Count_Plus = imageViewCountPlus
                actionbar_SubTitle = actionbarSubTitle
                relativeLayout_Search = relativeLayoutSearch
                relativeLayout_LiveCast = relativeLayoutLiveCast
                relativeLayout_Open = relativeLayoutOpen
                linearLayout_SelectKind = linearLayoutSelectKind
                constraintLayout_notification = constraintLayoutNotification
                textView_notification_count = textViewNotificationCount
            }

            // Replaces the toolbar's overflow icon before the toolbar becomes the support action
            // bar.
            toolbar?.overflowIcon = ContextCompat.getDrawable(app, R.drawable.h_set)
            fab_open = AnimationUtils.loadAnimation(app, R.anim.fab_open)
            fab_close = AnimationUtils.loadAnimation(app, R.anim.fab_close)

            // The toolbar becomes the support action bar, with the toolbar binding as a centered,
            // full-width custom view and the default title hidden.
            if (app is AppCompatActivity) {
                app.setSupportActionBar(toolbar)
                if (app.supportActionBar != null) {
                    app.supportActionBar!!.run {
                        setDisplayShowCustomEnabled(true)
                        setDisplayShowTitleEnabled(false)
                        setCustomView(bindingToolbar?.root, ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
                    }
                }
            }


            //앱 폰트 전역 처리
            app.application?.let { application ->
                if (application is MyApplication) {
                    application.let {myApplication ->
                        myApplication.setmTypeface(Typeface.createFromAsset(
                            myApplication.assets,
                            "fonts/NanumBarunGothic.ttf"
                        ))
                        myApplication.setmTypefaceBold(Typeface.createFromAsset(
                            myApplication.assets,
                            "fonts/NanumBarunGothicBold.ttf"
                        ))
                        myApplication.setmTypefaceLigt(Typeface.createFromAsset(
                            myApplication.assets,
                            "fonts/NanumBarunGothicLight.ttf"
                        ))
                        myApplication.setmTypefaceUltraLight(Typeface.createFromAsset(
                            myApplication.assets,
                            "fonts/NanumBarunGothicUltraLight.ttf"
                        ))
                    }

                }
            }

            //텍스트투스피치 설정
            ttsManager = TTSManager().apply {
                init(app)
                setSpeechRate(1f)
            }

            // The Firebase setup is wrapped so that any exception is sent to Crashlytics and the
            // rest of init still runs.
            try{
                // The device's token is registered with the push server; a failed task is logged.
                FirebaseMessaging.getInstance().token.addOnCompleteListener { task -> onFcmTokenTask(app, task) }

                FirebaseMessaging.getInstance().isAutoInitEnabled = true

                //동적링크로 받은 데이터를 풀어낸다.
                FirebaseDynamicLinks.getInstance().getDynamicLink(app.intent)
                    .addOnSuccessListener(app) { data ->
                        val deepLink: Uri?
                        if (data != null) {
                            deepLink = data.link
                            deepLink?.getQueryParameter("param1")
                        }
                        // Called with null data too, in which case onDynamicLink starts nothing.
                        onDynamicLink(app, data)
                    }
                    .addOnFailureListener(app) { e -> e.printStackTrace() }
            } catch (e: Exception){
                FirebaseCrashlytics.getInstance().recordException(e)
            }



            // Configs chooses the server: a test setting calls Urls.setServer(false) and shows
            // both test labels, otherwise Urls.setServer(true) runs and both labels are hidden.
            val configs : Configs = Configs(app)

            if(configs.GetIsTestServer()){
                Urls.setServer(false)
                actionbar_Title_test?.visibility = View.VISIBLE
                textView_test_server?.visibility = View.VISIBLE
            }else{
                Urls.setServer(true)
                actionbar_Title_test?.visibility = View.GONE
                textView_test_server?.visibility = View.GONE
            }

            // Title and badge are set last, after the toolbar views have been bound above.
            setActionbarTitle();
            notificationCount();
        }
    }

    /**
     * One page per category of the current desk. Every page is a MainPageFragment built from the
     * position, the category seq and name, and the desk id, sort type and title as they stand when
     * getItem runs, so changing those fields needs a new adapter to take effect.
     */
    inner class PagerAdapter(fm: FragmentManager?) :
        FragmentStatePagerAdapter(
            fm!!
        ) {
         /**
          * Maps each live position to its fragment; getItem, instantiateItem and destroyItem keep
          * it in step with the pager.
          */
         var registeredFragments = SparseArray<Fragment>()
        var news_Category_Object: News_Category? = null
        var fragmentList: ArrayList<Fragment>? = null
        var al: ArrayList<Int>? = null
        var tabList: ArrayList<String>? = null
        var catecoryInfoList: ArrayList<Category_Information> = ArrayList()

        fun arrayPosition(position: Int): Int {
            return al!![position]
        }

        /**
         * Called only for positions that have no fragment yet; instantiateItem below also records
         * fragments the pager restores.
         */
        override fun getItem(position: Int): Fragment {
            val mainPageFragment: MainPageFragment
            mainPageFragment = MainPageFragment.newInstance(
                position, categories!![position].cate, Now_DeskId, Now_SortType, Maintitle,
                categories!![position].cateName
            )
            registeredFragments.put(position, mainPageFragment)
            return mainPageFragment
        }

        /**
         * Tab titles come straight from the category names, so the tab strip's labels match
         * categories by position.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return SpannableStringBuilder(categories!![position].cateName)
        }

        /**
         * Runs when the adapter is built. It clears the categories to an empty list and resets
         * viewpager_Position to 0, then takes the categories of the first entry whose deskId
         * equals Now_DeskId. If news_Category is null or no desk matches, categories stays empty
         * and the pager shows no pages.
         */
        init {
            categories = ArrayList()
            viewpager_Position = 0
            if (news_Category != null) {
                for (i in news_Category!!.indices) {
                    if (news_Category!![i].deskId == Now_DeskId) {
                        news_Category_Object = news_Category!![i]
                        categories = news_Category_Object!!.categories
                        break
                    }
                }
            }
        }

        override fun getCount(): Int {
            return if (categories != null) categories!!.size else 0
        }

        override fun getItemPosition(`object`: Any): Int {
            return super.getItemPosition(`object`)
        }

        /**
         * Returns the fragment the pager already holds for the position when there is one;
         * viewPagerSet relies on this to find the current page without creating a new one.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position) as Fragment
            registeredFragments.put(position, fragment)
            return fragment
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            registeredFragments.remove(position)
            super.destroyItem(container, position, `object`)
        }
    }

    // Bottom menu setup: builds the menu list from the launching intent, inserts
    // the menu entry, wires the adapter and its click handling.
    fun bottomMenuSet() {
        // Runs in onResume as well when isChangeBottomMenu is set; it reloads the saved menu each
        // time, so earlier reordering is discarded.
        bottomMenuJson = gson!!.toJson(SaveInfo.BottomMenu.get_BottomMenuList(context))
         // The launching app passes its package as "from" and a phone value as "phone", both read
         // from the activity's current intent.
         val fromApp = activity?.intent?.getStringExtra("from")
         val phone = activity?.intent?.getStringExtra("phone")
        menuDataArrayList = SaveInfo.BottomMenu.get_BottomMenuList(context)
         // For a known package, the item with that app's menu name is moved to index 0 with a
         // fixed icon. The search falls back to index 0, so the name is checked again before
         // removal: with [A, X, B] and X matching, X is removed and a new X inserted first; with
         // no match nothing is removed and the list grows by one.
         if (fromApp != null) {
             // move the launching app's icon to the front of the menu
             when (fromApp) {
                 "tomato.solution.tongtong" -> {
                     var selectLocation = 0
                     for (k in menuDataArrayList.indices) {
                         if (menuDataArrayList[k].menu_name == "통통") {
                             selectLocation = k
                             break
                         }
                     }
                     if (menuDataArrayList.getOrNull(selectLocation)?.menu_name == "통통") menuDataArrayList.removeAt(selectLocation)
                     val tongtongItem = MenuList.Categories("https://api.menu-icons.example/file/menu/icon/tongtong.png", "통통")
                     menuDataArrayList.add(0, tongtongItem)
                 }
                 "com.evmetix.tomatopass" -> {
                     var selectLocation = 0
                     for (k in menuDataArrayList.indices) {
                         if (menuDataArrayList[k].menu_name == "합격통") {
                             selectLocation = k
                             break
                         }
                     }
                     if (menuDataArrayList.getOrNull(selectLocation)?.menu_name == "합격통") menuDataArrayList.removeAt(selectLocation)
                     val tonatoTicketItem = MenuList.Categories("https://api.menu-icons.example/file/menu/icon/tomatopass.png", "합격통")
                     menuDataArrayList.add(0, tonatoTicketItem)
                 }
                 "com.tongtong.chatong" -> {
                     var selectLocation = 0
                     for (k in menuDataArrayList.indices) {
                         if (menuDataArrayList[k].menu_name == "차통") {
                             selectLocation = k
                             break
                         }
                     }
                     if (menuDataArrayList.getOrNull(selectLocation)?.menu_name == "차통") menuDataArrayList.removeAt(selectLocation)
                     val chatongItem = MenuList.Categories("https://api.menu-icons.example/file/menu/icon/chatong.png", "차통")
                     menuDataArrayList.add(0, chatongItem)
                 }
                 "com.tongtong.mastong" -> {
                     var selectLocation = 0
                     for (k in menuDataArrayList.indices) {
                         if (menuDataArrayList[k].menu_name == "맛통") {
                             selectLocation = k
                             break
                         }
                     }
                     if (menuDataArrayList.getOrNull(selectLocation)?.menu_name == "맛통") menuDataArrayList.removeAt(selectLocation)
                     val masMasItem = MenuList.Categories("https://api.menu-icons.example/file/menu/icon/mastong.png", "맛통")
                     menuDataArrayList.add(0, masMasItem)
                 }
                 "semaphore.stockclient" -> {
                     var selectLocation = 0
                     for (k in menuDataArrayList.indices) {
                         if (menuDataArrayList[k].menu_name == "증권통") {
                             selectLocation = k
                             break
                         }
                     }
                     if (menuDataArrayList.getOrNull(selectLocation)?.menu_name == "증권통") menuDataArrayList.removeAt(selectLocation)
                     val stocktongItem = MenuList.Categories("https://api.menu-icons.example/file/menu/icon/stocktong.png", "증권통")
                     menuDataArrayList.add(0, stocktongItem)
                     // Only this branch sets onLoginByStocktong, which makes the tongTongAutoLogin
                     // call below use STOCKTONG_URI and its deep link instead of CONTENT_URI.
                     onLoginByStocktong = true
                 }
                 "com.evmetix.ttticket" -> {
                     var selectLocation = 0
                     for (k in menuDataArrayList.indices) {
                         if (menuDataArrayList[k].menu_name == "티켓통") {
                             selectLocation = k
                             break
                         }
                     }
                     if (menuDataArrayList.getOrNull(selectLocation)?.menu_name == "티켓통") menuDataArrayList.removeAt(selectLocation)
                     val ticketItem = MenuList.Categories("https://api.menu-icons.example/file/menu/icon/tickettong.png", "티켓통")
                     menuDataArrayList.add(0, ticketItem)
                 }
                 "com.tomatosol.rtomato" -> {
                     var selectLocation = 0
                     for (k in menuDataArrayList.indices) {
                         if (menuDataArrayList[k].menu_name == "집통") {
                             selectLocation = k
                             break
                         }
                     }
                     if (menuDataArrayList.getOrNull(selectLocation)?.menu_name == "집통") menuDataArrayList.removeAt(selectLocation)
                     val jiptongItem = MenuList.Categories("https://api.menu-icons.example/file/menu/icon/jiptong.png", "집통")
                     menuDataArrayList.add(0, jiptongItem)
                 }
                 "com.tongtong.tongtongmall1" -> {
                     var selectLocation = 0
                     for (k in menuDataArrayList.indices) {
                         if (menuDataArrayList[k].menu_name == "통통몰") {
                             selectLocation = k
                             break
                         }
                     }
                     if (menuDataArrayList.getOrNull(selectLocation)?.menu_name == "통통몰") menuDataArrayList.removeAt(selectLocation)
                     val tongtongMallItem = MenuList.Categories("https://api.menu-icons.example/file/menu/icon/tongtongmall.png", "통통몰")
                     menuDataArrayList.add(0, tongtongMallItem)
                 }
                 "com.tomatohub.tongtongmarket" -> {
                     var selectLocation = 0
                     for (k in menuDataArrayList.indices) {
                         if (menuDataArrayList[k].menu_name == "통통마켓") {
                             selectLocation = k
                             break
                         }
                     }
                     if (menuDataArrayList.getOrNull(selectLocation)?.menu_name == "통통마켓") menuDataArrayList.removeAt(selectLocation)
                     val tomatohubMallItem = MenuList.Categories("https://api.menu-icons.example/file/menu/icon/tongtongmarket.png", "통통마켓")
                     menuDataArrayList.add(0, tomatohubMallItem)
                 }
                 "com.evmetix.searchtong" -> {
                     var selectLocation = 0
                     for (k in menuDataArrayList.indices) {
                         if (menuDataArrayList[k].menu_name == "서치통") {
                             selectLocation = k
                             break
                         }
                     }
                     if (menuDataArrayList.getOrNull(selectLocation)?.menu_name == "서치통") menuDataArrayList.removeAt(selectLocation)
                     val searchtongItem = MenuList.Categories("https://api.menu-icons.example/file/menu/icon/searchtong.png", "서치통")
                     menuDataArrayList.add(0, searchtongItem)
                 }
                 "com.evmetix.etomatoapp" -> {
                     var selectLocation = 0
                     for (k in menuDataArrayList.indices) {
                         if (menuDataArrayList[k].menu_name == "투자클럽") {
                             selectLocation = k
                             break
                         }
                     }
                     if (menuDataArrayList.getOrNull(selectLocation)?.menu_name == "투자클럽") menuDataArrayList.removeAt(selectLocation)
                     val tujaclubItem = MenuList.Categories("https://api.menu-icons.example/file/menu/icon/tujaclub.png", "투자클럽")
                     menuDataArrayList.add(0, tujaclubItem)
                 }
                 "com.tomato.solution.newstong" -> {
                     var selectLocation = 0
                     for (k in menuDataArrayList.indices) {
                         if (menuDataArrayList[k].menu_name == "뉴스토마토") {
                             selectLocation = k
                             break
                         }
                     }
                     if (menuDataArrayList.getOrNull(selectLocation)?.menu_name == "뉴스토마토") menuDataArrayList.removeAt(selectLocation)
                     val newstomatoItem = MenuList.Categories("https://api.menu-icons.example/file/menu/icon/newstomato.png", "뉴스토마토")
                     menuDataArrayList.add(0, newstomatoItem)
                 }
             }
             // Auto-login runs only when no user id is saved and a phone was passed; one package
             // uses newsTomatoAutoLogin, and every other value of "from", listed or not, uses
             // tongTongAutoLogin.
             if (TextUtils.isEmpty(SaveInfo.getUser_Id(context))) {
                 if (!TextUtils.isEmpty(phone)) {
                     if (fromApp == "com.tomato.solution.newstong") {
                         newsTomatoAutoLogin()
                     } else {
                         tongTongAutoLogin()
                     }
                 }
             }
         }
        // The "메뉴" entry is added once. With more than nine items it is inserted at index 9, so 12
        // items put it 10th of 13; with 4 items it is appended as the 5th.
        val menuEntry = MenuList.Categories("menu", "메뉴")
        var menuChk = false
        for (k in menuDataArrayList.indices) {
            if (menuDataArrayList[k].menu_name == "메뉴") {
                menuChk = true
                break
            }
        }
        if (!menuChk) {
            if (menuDataArrayList.size > 9) {
                menuDataArrayList.add(9, menuEntry)
            } else {
                menuDataArrayList.add(menuEntry)
            }
        }
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        // MenuRecyclerView is dereferenced with !!, so this method needs init to have bound it
        // first.
        MenuRecyclerView!!.layoutManager = linearLayoutManager
        MenuRecyclerView!!.isNestedScrollingEnabled = true
        MenuRecyclerView!!.setHasFixedSize(false)
        bottomMenu_adapter = BottomMenuAdapter(menuDataArrayList!!, requireContext())
        MenuRecyclerView!!.adapter = bottomMenu_adapter
        // listSize is captured here, so the scroll listener compares against the size at build
        // time; the list is only rebuilt by calling bottomMenuSet again.
        val listSize = menuDataArrayList!!.size
        menuScrollListener?.let { MenuRecyclerView!!.removeOnScrollListener(it) }
        menuScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // show an arrow on each side that still has hidden items
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Fully visible positions decide the arrows. With 8 items and items 2 to 6 fully
                // shown, first is 2 and last is 6, so both arrows show; at the start first is 0
                // and only the right one shows. When no item is fully visible both are -1, which
                // hides the left arrow and shows the right.
                val first = layoutManager.findFirstCompletelyVisibleItemPosition()
                val last = layoutManager.findLastCompletelyVisibleItemPosition()
                imageView_Arrow_Left!!.visibility = if (first > 0) View.VISIBLE else View.GONE
                imageView_Arrow_Right!!.visibility = if (last < listSize - 1) View.VISIBLE else View.GONE
            }
        }
        MenuRecyclerView!!.addOnScrollListener(menuScrollListener!!)
        // Before any scroll, more than five items show the right arrow; in that case the left
        // arrow keeps whatever visibility it already had.
        if (listSize > 5) {
            imageView_Arrow_Right!!.visibility = View.VISIBLE
        } else {
            imageView_Arrow_Left!!.visibility = View.GONE
            imageView_Arrow_Right!!.visibility = View.GONE
        }
        bottomMenu_adapter!!.notifyDataSetChanged()

        //동작 설정
        bottomMenu_adapter!!.setOnItemClickListener(object : BottomMenuAdapter.OnItemClickListener {
            override fun onItemClick(v: View, position: Int, menuData: MenuList.Categories) {
                // Items are matched by name: fixed names open screens, live-time checks or other
                // apps by package and scheme, and any other item launches only when both its
                // package and scheme fields are non-empty.
                when (menuData.menu_name) {
                    "메뉴" -> startActivity(Intent(context, SettingMenu_Activity::class.java))
                    "뉴스인사이다" -> callNewsLiveTime("1")
                    "뉴스리듬 종합" -> callNewsLiveTime("2")
                    "뉴스리듬" -> {
                        val intent = Intent(context, NewsYoutubeActivity::class.java)
                        intent.putExtra("type", "3")
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(intent)
                    }
                    "투자클럽" -> iconClick("com.evmetix.etomatoapp", "investclub")
                    "합격통" -> iconClick("com.evmetix.tomatopass", "passtong")
                    "증권통" -> iconClick("semaphore.stockclient", "stocktong")
                    "차통" -> iconClick("com.tongtong.chatong", "chatong")
                    "서치통" -> iconClick("com.evmetix.searchtong", "searchtong")
                    "집통" -> iconClick("com.tomatosol.rtomato", "jiptong")
                    "맛통" -> iconClick("com.tongtong.mastong", "mastong")
                    "티켓통" -> iconClick("com.evmetix.ttticket", "ttticket")
                    "통통마켓" -> iconClick("com.tomatohub.tongtongmarket", "tongtongmarket")
                    "뉴스토마토" -> iconClick("com.tomato.solution.newstong", "newstomato")
                    "뉴스북" -> move_category("뉴스북")
                    "통통몰" -> iconClick("com.tongtong.tongtongmall1", "tongtongmall")
                    "통통" -> iconClick("tomato.solution.tongtong", "tongtong")
                    else -> if (menuData.android_package_name.isNotEmpty() && menuData.android_scheme_name.isNotEmpty()) iconClick(menuData.android_package_name, menuData.android_scheme_name)
                }
            }
        })
        isChangeBottomMenu = false
    }

    /**
     * Returns before reading the result when the task failed, since a failed Task has no result to
     * read; a success casts the token to String before registering it.
     */
    private fun onFcmTokenTask(activity: FragmentActivity, task: Task<*>) {
        if (!task.isSuccessful) {
            Logger.d("FCM token getInstanceId failed: " + task.exception, *arrayOfNulls<Any>(0))
            return
        }
        val token = task.result as String
        Logger.d("FCM token received", *arrayOfNulls<Any>(0))
        GCMServerUtil.register(activity, token)
    }

    /**
     * Opens the link in whatever app handles ACTION_VIEW for it; with no pending link nothing is
     * started.
     */
    private fun onDynamicLink(activity: FragmentActivity, data: PendingDynamicLinkData?) {
        var deepLink: Uri? = null
        if (data != null) {
            deepLink = data.link
            val browserIntent = Intent(Intent.ACTION_VIEW)
            browserIntent.data = Uri.parse(deepLink.toString())
            activity.startActivity(browserIntent)
        }
    }

    private fun onDynamicLinkFailure(e: Exception) {
        Log.w(TAG, "getDynamicLink:onFailure", e)
    }

    // Registers the FCM token with the push server.
    fun sendFcmId(activity: FragmentActivity, token: String) {
        GCMServerUtil.register(activity, token)
    }

    // Reports a toolbar action (the log is the only report here).
    fun adjust_Event(event: EVENT) {
        Timber.d("adjust_Event: $event")
    }

    /**
     * Reads extras from the activity's current intent and routes on "type"; an "action" extra is
     * handled separately afterwards, so one intent can open two screens. Unknown types have no
     * effect, and nothing runs while detached.
     */
    fun processPush() {
        if (activity == null) {
            return
        }
        // @formatter:off
        // 디버깅을 위해 Push 올때마다 intent data값 log에 찍는다.
        val bundle = requireActivity().intent?.extras
        if (bundle != null) {
            val json = JSONObject()
            // Every extra is logged through getString, so an extra whose value is not a String
            // appears as null in the JSON.
            for (key in bundle.keySet()) {
                json.put(key, bundle.getString(key))
            }
            Logger.json(json.toString())
        }
        // @formatter:on
        val type = requireActivity().intent.getStringExtra("type")
        val deskid = requireActivity().intent.getStringExtra("deskId")
        val ntseq = requireActivity().intent.getStringExtra("ntseq")
        val nlseq = requireActivity().intent.getStringExtra("nlseq")
        val AllianceSeq = requireActivity().intent.getStringExtra("AllianceSeq")
        val ptitle = requireActivity().intent.getStringExtra("title")
        val message = requireActivity().intent.getStringExtra("message")
        val catenum = requireActivity().intent.getStringExtra("catenum")
        val rcode = requireActivity().intent.getStringExtra("rcode")
        val RfromName = requireActivity().intent.getStringExtra("from")
        val action = requireActivity().intent.getStringExtra("action")
        val plineattach = requireActivity().intent.getStringExtra("link")
        val pcatename = requireActivity().intent.getStringExtra("catename")
        // @formatter:off
        if (type != null) {
            when(type) {
                // 속보
                "sokbo" -> {
                    val notiintent = Intent(activity, SingleWebviewActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    notiintent.putExtra("type", "sokbo")
                    notiintent.putExtra("seq", ntseq)
                    notiintent.putExtra("AllianceSeq", AllianceSeq)
                    notiintent.putExtra("title", ptitle)
                    notiintent.putExtra("message", "gcm_msg")
                    requireActivity().startActivity(notiintent)
                }
                //라이브 세션 방송을 위한 catename 받아옴
                "live" ->{
                    // Switches to the main desk and stores the category in pushNsgCateName, which
                    // a later viewPagerSet(true) hands to move_category; nothing is opened here.
                    Now_DeskId = "0"
                    Maintitle = "뉴스통"
                    setActionbarTitle()
                    scatename = requireActivity().intent.getStringExtra("catename")
                    MyApplication.pushNsgCateName = scatename
                    Log.e(TAG, "[bruno] push keyword1, catename = $scatename, catenum="
                            + requireActivity().intent.getStringExtra("catenum"))
                }
                // 키워드
                "keyword" -> {
                    Now_DeskId = "0"
                    Maintitle = "뉴스통"
                    scatename = requireActivity().intent.getStringExtra("catename")
                    MyApplication.pushNsgCateName = scatename
                    Log.e(TAG, "[bruno] push keyword, ntseq = ${requireActivity().intent.getStringExtra("ntseq")}")
                    // The article opens only when ntseq is present; in both cases the pager moves
                    // to the push category after the delay below.
                    if (!ntseq.isNullOrEmpty()) {
                        val intent = Intent(activity, SingleWebviewActivity::class.java)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        intent.putExtra("type", "keyword")
                        intent.putExtra("seq", ntseq)
                        intent.putExtra("AllianceSeq", AllianceSeq)
                        intent.putExtra("title", ptitle)
                        intent.putExtra("isKeywordPush", true)
                        intent.putExtra("message", "gcm_msg")
                        requireActivity().startActivity(intent)
                    }
                    // The tab click is posted on the main looper one second later;
                    // viewPagerProcessPush does nothing while categories is still null.
                    Handler(Looper.getMainLooper()).postDelayed({
                        viewPagerProcessPush(scatename)
                    }, 1000)
                    Log.e(TAG, "[bruno] push keyword1, catename = $scatename, catenum="
                            + requireActivity().intent.getStringExtra("catenum"))
                }
                // 초대
                "invite" -> {
                    // 로그인 상태에 따라 이동할 화면을 정한다.
                    val id = SaveInfo.getUser_Id(requireActivity())
                    // A non-empty saved user id opens the desk home screen, otherwise the login
                    // screen; both receive the desk id, rcode and type.
                    val pintent = if (id != null && id != "") {
                        Intent(Intent(requireActivity(), OneMediaHomeActivity::class.java)).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    } else {
                        Intent(Intent(requireActivity(), OneLoginMainActivity::class.java)).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                    pintent.putExtra("deskid", deskid)
                    pintent.putExtra("rcode", rcode)
                    pintent.putExtra("type", type)
                    requireActivity().startActivity(pintent)
                }
                // 공지
                "notice" -> {
                    val pintent = Intent(activity, NoticeActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    pintent.putExtra("seq", ntseq)
                    requireActivity().startActivity(pintent)
                }
                // from web
                "fromweb" -> {
                    // check newspaper_Branding or not
                    if (rcode != null) {
                        // The news-book info request is sent when rcode is present, but its
                        // response and failure are both ignored and the web view below opens
                        // without waiting for it.
                        try {
                            PassTong_RestfulAdapter.getInstance().getNewsBookInfo(SaveInfo.getUser_Id(requireActivity()), SaveInfo.getUser_Nick(requireActivity()), rcode)?.enqueue(object : Callback<Notice_data?> {
                                override fun onResponse(call: Call<Notice_data?>, response: Response<Notice_data?>) {}
                                override fun onFailure(call: Call<Notice_data?>, t: Throwable) {}
                            })
                        } catch (e: Exception) {
                            e.message
                        }
                    }

                    val notiintent = Intent(activity, SingleWebviewActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    notiintent.putExtra("type", "fromweb")
                    notiintent.putExtra("seq", ntseq)
                    notiintent.putExtra("title", ptitle)
                    notiintent.putExtra("rcode", rcode)
                    requireActivity().startActivity(notiintent)
                }
                //구독하기
                "newsletter" -> {
                    val pintent = Intent(requireActivity(), NewsLetterSubscribeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    pintent.putExtra("ntseq", ntseq)
                    pintent.putExtra("nlseq", nlseq)
                    pintent.putExtra("link", plineattach)
                    requireActivity().startActivity(pintent)
                }
                // 뉴스북
                "newsbook" -> {
                    val pintent = Intent(requireActivity(), OneMediaHomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    pintent.putExtra("deskid", deskid)
                    pintent.putExtra("ntseq", ntseq)
                    pintent.putExtra("type", "newpost")
                    requireActivity().startActivity(pintent)
                }
                // 구독 신청
                "applyNewsbook" -> {
                    val pintent = Intent(requireActivity(), SettingNewsCafeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    pintent.putExtra("moveEdit", "T")
                    requireActivity().startActivity(pintent)
                }
                "subscribeSuccess", "subscribeRecommended" -> {
                    val intent = Intent(requireActivity(), SettingActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.putExtra("type", type)
                    requireActivity().startActivity(intent)
                }
                //링크 공유하기
                "share" -> {
                    val pintent = Intent(Intent(requireActivity(), MyPageActivity::class.java)).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    requireActivity().startActivity(pintent)
                }
                "tomaindesk" -> {
                    val isPersonalAlliance = requireActivity().intent.getStringExtra("isPersonalAlliance")
                    val isSubscription = requireActivity().intent.getStringExtra("isSubscription") ?: ""

                    if (isSubscription == "Y") {
                        var deskTitle = ""
                        for (i in 0 until news_Category!!.size) {
                            if (news_Category!![i].deskId != requireActivity().intent.getStringExtra("deskId")) {
                                continue
                            }
                            deskTitle = news_Category!![i].deskName
                            break
                        }
                        currentTab = 0
                        Now_DeskId = requireActivity().intent.getStringExtra("deskId")
                        Maintitle = deskTitle
                        setActionbarTitle()
                        viewPagerSet(true)
                    } else {
                        currentTab = 0
                        Now_DeskId = requireActivity().intent.getStringExtra("deskId")
                        val deskuserid = requireActivity().intent.getStringExtra("deskuserid")
                        istomaindesk = true
                        tomaindeskid = requireActivity().intent.getStringExtra("deskId")

                        viewPagerProcessTomaindesk()
                    }
                }
            }
        }
        // Independent of type: any "action" extra also opens MyPageActivity with the current desk
        // id.
        if (action != null) {
            val pintent = Intent(requireActivity(), MyPageActivity::class.java)
            pintent.putExtra("deskid", Now_DeskId)
            pintent.putExtra("action", action)
            requireActivity().startActivity(pintent)
        } // @formatter:on
    }

    /**
     * Not a lifecycle override, since fragments receive no new intents; the host activity must
     * call it. The new intent replaces the activity's intent so that processPush reads the new
     * extras.
     */
    fun onNewIntent(intent: Intent?) {
        activity?.let {
            if (isAutoLogin) {
                isAutoLogin = false
                CustomAlertDialogNewsTong(it,  it.getString(R.string.login_ok_tongtong), null, { allInit() },
                    it.getString(R.string.transfer_btn_confirm)).show()
            }
            if (intent != null) {
                it.intent = intent
                processPush()
            }
        }
    }

    /**
     * Picks the drawer toggle from the notices: when the first notice's seq is greater than the
     * saved "last_seq" (0 if unset), a badge toggle is attached, otherwise a plain one. Example:
     * saved 12 and first seq 15 gives the badge. An error, an empty list or a missing activity
     * leaves the current toggle in place.
     */
    private fun serverNotice() {
        try {
            PassTong_RestfulAdapter.getInstance().getNotice()
                ?.enqueue(object : Callback<ArrayList<Notice_data?>?> {
                    override fun onResponse(
                        call: Call<ArrayList<Notice_data?>?>,
                        response: Response<ArrayList<Notice_data?>?>
                    ) {
                        Timber.d("serverNotice isSuccessful : ${response}.isSuccessful")
                         if (response.isSuccessful && ( !response.body().isNullOrEmpty() ) ) {
                             if (activity != null) {
                                 drawerToggle?.let { getDrawer()?.removeDrawerListener(it) }
                                 if (PreferenceManager.getDefaultSharedPreferences(requireActivity()).getInt(
                                         "last_seq",0) < response.body()!![0]!!.seq
                                 ) {
                                     // Each successful response replaces the previous toggle on
                                     // the drawer with a new one.
                                     badgeToggle = BadgeDrawerToggle(requireActivity(), getDrawer(), toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
                                     getDrawer()?.addDrawerListener(badgeToggle!!)
                                     drawerToggle = badgeToggle
                                     badgeToggle!!.syncState()
                                 } else {
                                     val toggle = ActionBarDrawerToggle(
                                         requireActivity(),
                                         getDrawer(),
                                         toolbar,
                                         R.string.navigation_drawer_open,
                                         R.string.navigation_drawer_close
                                     )
                                     getDrawer()?.addDrawerListener(toggle)
                                     drawerToggle = toggle
                                     toggle.syncState()
                                 }
                             }
                        }
                    }
                    override fun onFailure(call: Call<ArrayList<Notice_data?>?>, t: Throwable) {
                        Timber.e("getMessage : ${t.message}")
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.e("getMessage : ${e.message}")
        }
    }

    /**
     * Opens the market page for the package named in the URI; when no app handles the market
     * scheme, a toast is shown instead.
     */
    private fun goToMarket() {
        try {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=tomato.solution.tongtong")
            )
            startActivity(intent)
        } catch (exception: Exception) {
            activity?.let {
                Toast.makeText(it,
                    "마켓이 설치되어 있지 않습니다.",
                    Toast.LENGTH_SHORT
                ).show()
            }
            exception.printStackTrace()
        }
    }

    /**
     * Unregisters the receiver from the activity that init registered it on and shuts the TTS
     * manager down; both steps run only while attached.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        bindingToolbar = null
        activity?.let{
            receiver?.let { receiver ->
                it.unregisterReceiver(receiver)
            }
            ttsManager?.let { manager ->
                manager.shutDown()
                ttsManager = null
            }
        }
    }

    /**
     * Purchases are only logged here; subscriptions are reported to the server through loadAllSub
     * and setInAppPurchase.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        Timber.d("onPurchasesUpdated")
        purchases?.let {
            if (it.size > 0) {
                it.forEach { purchase ->
                    Timber.d("onPurchasesUpdated id: ${purchase.orderId} purchase Time: ${purchase.purchaseTime}")
                }
            }
        }
    }

    /**
     * No dialog is shown here: the desk home screen opens with type "showBillingDialog" plus the
     * title and desk id.
     */
    override fun showBillingDialog(deskId: String?, name: String?) {
        activity?.let { mActivity ->
            val intent = Intent(Intent(mActivity, OneMediaHomeActivity::class.java))
            intent.putExtra("Title", name)
            intent.putExtra("deskid", deskId)
            intent.putExtra("type", "showBillingDialog")
            startActivity(intent)
        }
    }

    /**
     * Connects MyApplication.billingClient and queries subscriptions when setup finishes, whatever
     * the result code; a disconnect does nothing, so another query needs another call.
     */
    override fun sendBillingState() {
        MyApplication.billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                loadAllSub()
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    /**
     * Response code "200" opens the video screen with the given type, any other code shows an info
     * dialog with the server's message and time text, and an HTTP error, a missing body or a
     * network failure shows a retry toast.
     */
    fun callNewsLiveTime(type: String?) {
        PassTong_RestfulAdapter.getInstance().getNews_Live_Time(type)
            ?.enqueue(object : Callback<NewsLiveTimeData?> {
                override fun onResponse(call: Call<NewsLiveTimeData?>, response: Response<NewsLiveTimeData?>) {
                    response.message()
                    if (response.isSuccessful) {
                        if (response.body() != null) {
                            val data = response.body()
                            activity?.let { mActivity ->
                                if (data!!.code == "200") {
                                    val intent = Intent(mActivity, NewsYoutubeActivity::class.java)
                                    intent.putExtra("type", type)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    startActivity(intent)
                                } else {
                                    CustomAlertDialogNewsInfo(mActivity, data.message, data.timeMessage).show()
                                }
                            }
                        } else {
                            activity?.let { mActivity ->
                                Toast.makeText(mActivity, "오류가 발생했습니다. 다시 클릭해주세요.", Toast.LENGTH_SHORT).show()
                            }
                        }
                    } else {
                        activity?.let { mActivity ->
                            Toast.makeText(mActivity, "오류가 발생했습니다. 다시 클릭해주세요.", Toast.LENGTH_SHORT).show()
                        }
                    }
                }

                override fun onFailure(call: Call<NewsLiveTimeData?>, t: Throwable) {
                    activity?.let { mActivity ->
                        Toast.makeText(mActivity, "오류가 발생했습니다. 다시 클릭해주세요.", Toast.LENGTH_SHORT).show()
                    }
                }
            })
    }

    /**
     * The message depends on onLoginByStocktong. Confirm attempts the app-to-app login; cancel
     * saves the refusal time, which checkRejectedData uses to skip this dialog for seven days, and
     * opens the app's own login.
     */
    private fun tongTongLoginDialog() {
        var loginMessage = getString(R.string.login_main_tongtong)
        if (onLoginByStocktong) {
            loginMessage = getString(R.string.login_alter_stocktong)
        }
        activity?.let { mActivity ->
            CustomAlertDialogNewsTong(mActivity, loginMessage, null, {
                tongTongAutoLogin()
            },getString(R.string.transfer_btn_confirm), {
                saveRejectedDate(mActivity)
                val intent = Intent(mActivity, OneLoginMainActivity::class.java)
                // Started from the fragment with REQUEST_LOGIN, so the result comes back to this
                // fragment's onActivityResult.
                startActivityForResult(intent, REQUEST_LOGIN)
            },getString(R.string.transfer_btn_cancel) ).show()

        }
    }

    /**
     * Asks the provider at CONTENT_URI for "getUserInfo"; when the bundle reports isLogin, it
     * copies wallet name and password, phone, nickname, country code, user key and image into
     * SaveInfo, with the user id made from the phone by Utils.changePhoneNumber. No activity, no
     * bundle, isLogin false or an exception before the return gives false.
     */
    private fun tongTongLoginChecker(): Boolean {
        activity?.let { mActivity ->
            val cr = mActivity.contentResolver
            try {
                val bundle = cr.call(CONTENT_URI, "getUserInfo", null, null)
                if (bundle != null && bundle.getBoolean("isLogin")) {
                    SaveInfo.set_wallet_name(mActivity, bundle.getString("walletName"))
                    SaveInfo.set_wallet_password(mActivity, bundle.getString("walletPassword"))
                    SaveInfo.setPhonenum(mActivity, bundle.getString("phoneNumber"))
                    SaveInfo.setUser_NicknameCafe(mActivity, bundle.getString("name"))
                    SaveInfo.setCountryCode(mActivity, bundle.getString("countryCode"))
                    SaveInfo.setUser_Id(mActivity,Utils.changePhoneNumber( bundle.getString("phoneNumber")))
                    SaveInfo.setOneUserKey(mActivity ,bundle.getString("userKey"))
                    SaveInfo.setUser_Img(mActivity, bundle.getString("profileImg"))
                    return true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return false
    }

    /**
     * An empty or absent "oid" means not logged in. The same oid is stored as both user id and
     * phone number. Any exception from the provider call is caught here.
     */
    private fun stockTongLoginChecker(): Boolean {
        activity?.let { mActivity ->
            val cr = mActivity.contentResolver
            try {
                val bundle = cr.call(STOCKTONG_URI, "getUserInfo", null, null)
                if (bundle != null && (bundle.getString("oid", "") != "") ) {
                    SaveInfo.setUser_Id(mActivity, bundle.getString("oid", ""))
                    SaveInfo.setPhonenum(mActivity, bundle.getString("oid", ""))
                    SaveInfo.setCountryCode(mActivity, bundle.getString("nation", ""))
                    return true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return false
    }

    /**
     * Same rules as stockTongLoginChecker, applied to the provider at CONTENT_URI_NEWSTOMATO.
     */
    private fun newsTomatoLoginChecker(): Boolean {
        activity?.let { mActivity ->
            val cr = mActivity.contentResolver
            try {
                val bundle = cr.call(CONTENT_URI_NEWSTOMATO, "getUserInfo", null, null)
                if (bundle != null && (bundle.getString("oid", "") != "")) {
                    SaveInfo.setUser_Id(mActivity, bundle.getString("oid", ""))
                    SaveInfo.setPhonenum(mActivity, bundle.getString("oid", ""))
                    SaveInfo.setCountryCode(mActivity, bundle.getString("nation", ""))
                    return true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return false
    }

    /**
     * getUserKey only enqueues its request, so getCheck_OneId runs before the server's user key
     * has been stored.
     */
    private fun newsTomatoAutoLogin() {
        activity?.let { mActivity ->
            if (newsTomatoLoginChecker()) {
                TongTongLogin.getInstance(mActivity)
                getUserKey(mActivity)
                TongTongLogin.getCheck_OneId()
            }
        }

    }

    /**
     * Picks the login source from earlier flags: isInstalled false opens the market,
     * onLoginByStocktong uses STOCKTONG_URI or its deep link, otherwise CONTENT_URI or the other
     * deep link. Only the STOCKTONG provider path fetches a user key afterwards, since
     * stockTongLoginChecker stores none.
     */
    private fun tongTongAutoLogin() {
        activity?.let { mActivity ->
            if (!isInstalled) {
                goToMarket()
                return
            }
            if (onLoginByStocktong) {
                if (stockTongLoginChecker()) {
                    TongTongLogin.getInstance(mActivity)
                    getUserKey(mActivity)
                    TongTongLogin.getCheck_OneId()
                } else {
                    // No provider login is available, so the StockTong app is asked to log in by
                    // deep link. It is started from the activity, so request code STOCKTONG_LOGIN
                    // comes back to the activity's onActivityResult, not to this fragment's.
                    try {
                        mActivity.startActivityForResult(
                            Intent(
                                "android.intent.action.VIEW",
                                Uri.parse("stocktong://mobilestock.example?req=login&type=newstong")
                            ), STOCKTONG_LOGIN
                        )
                    } catch (e: Exception) {
                        Toast.makeText(
                            mActivity,
                            "증권통 앱을 설치해주세요.",
                            Toast.LENGTH_SHORT
                        ).show()
                        e.printStackTrace()
                    }

                }
                // Cleared on every STOCKTONG path, so the next call uses CONTENT_URI unless
                // something sets the flag again.
                onLoginByStocktong = false
            } else {
                if (tongTongLoginChecker()) {
                    TongTongLogin.getInstance(mActivity)
                    TongTongLogin.getCheck_OneId()
                } else {
                    try {
                        // The result comes back to the activity under request code TONGTONG_LOGIN.
                        mActivity.startActivityForResult(
                            Intent(
                                "android.intent.action.VIEW",
                                Uri.parse("tongtong://m.example?req=login")
                            ), TONGTONG_LOGIN
                        )
                    } catch (e: Exception) {
                        Toast.makeText(
                            mActivity,
                            "통통 앱을 설치해주세요.",
                            Toast.LENGTH_SHORT
                        ).show()
                        e.printStackTrace()
                    }

                }
            }
        }
    }

    /**
     * Attaches click handlers to the views that init bound; a view still null gets no handler, and
     * nothing is attached while detached.
     */
    fun clickEvent(){
        activity?.let { mActivity ->
            iv_back?.setOnClickListener {
                (mainPageFragment as? MainPageFragment)?.backNewsList(mainViewModel.getBackStateBundle())
            }
            linearLayout_Close?.setOnClickListener { close_navigation() }
            // A logged-out tap checks the refusal date and then either shows the app-to-app login
            // dialog or opens the app's own login, closing the drawer in both cases; a logged-in
            // tap opens profile editing.
            linearLayout_Login?.setOnClickListener{
                val activity = mActivity
                if(TextUtils.isEmpty(SaveInfo.getUser_Id(mActivity))) {
                    checkRejectedData(activity)
                    // LoginFlag 1 means no refusal is stored or more than seven days have passed
                    // since it. The version checks then pick the source: a new enough CONTENT_URI
                    // app wins whatever the other app's version, only a new enough STOCKTONG app
                    // gives the stock path, and neither sets isInstalled false so confirming opens
                    // the market.
                    if (LoginFlag == 1) {
                        if ((tongTongVersionChechker(mActivity) && stocktongVersionChecker(mActivity)) || (tongTongVersionChechker(mActivity) && !stocktongVersionChecker(mActivity))) {
                            isInstalled = true
                            onLoginByStocktong = false
                        } else if (!tongTongVersionChechker(mActivity) && stocktongVersionChecker(mActivity)) {
                            isInstalled = true
                            onLoginByStocktong = true
                        } else {
                            isInstalled = false
                        }
                        tongTongLoginDialog()
                    } else {
                        val intent = Intent(activity, OneLoginMainActivity::class.java)
                        // Started from the activity, unlike the cancel path of
                        // tongTongLoginDialog, so this REQUEST_LOGIN result is delivered to the
                        // activity.
                        activity.startActivityForResult(intent, REQUEST_LOGIN)
                    }
                    close_navigation()
                } else {

                    // A logged-in user with a one-user key opens profile editing with that key;
                    // without one only a toast is shown.
                    if (SaveInfo.getOneUserKey(activity) != ""  && !TextUtils.isEmpty(SaveInfo.getOneUserKey(mActivity))) {
                        val intent = Intent(activity, OneLoginResetProfileActivity::class.java)
                        intent.putExtra("onekey", SaveInfo.getOneUserKey(mActivity))
                        activity.startActivity(intent)
                    } else {
                        Toast.makeText(activity, "유저키가 생성전입니다.", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            // linearLayout_Plus is looked up through the activity's view tree. A logged-in user
            // opens favorite keywords; otherwise a login prompt appears whose confirm starts login
            // from the activity.
            mActivity.findViewById<LinearLayout?>(R.id.linearLayout_Plus)?.setOnClickListener {
                val activity = mActivity
                if(TextUtils.isEmpty(SaveInfo.getUser_Id(mActivity))) {

                    CustomAlertDialogNewsTong(mActivity, mActivity.getString(R.string.loignmessage), null, {
                        val intent = Intent(activity, OneLoginMainActivity::class.java)
                        activity.startActivityForResult(intent, REQUEST_LOGIN)
                    }, mActivity.getString(R.string.transfer_btn_confirm), {

                    }, mActivity.getString(R.string.transfer_btn_cancel)).show()
                } else{
                    val intent = Intent(activity, SettingFavoriteKeyActivity::class.java)
                    activity.startActivity(intent)
                }
            }

            // Searches within the category of the selected page by passing cateSeq.
            relativeLayout_Search?.setOnClickListener{
                searchAction(cateSeq)
            }

            constraintLayout_notification?.setOnClickListener{ v->
                if(TextUtils.isEmpty(SaveInfo.getUser_Id(mActivity))) {

                    CustomAlertDialogNewsTong(mActivity, getString(R.string.loignmessage), null, {

                        val intent = Intent(mActivity, OneLoginMainActivity::class.java)
                        startActivityForResult(intent, REQUEST_LOGIN)

                    }, getString(R.string.transfer_btn_confirm), {

                    }, getString(R.string.transfer_btn_cancel)).show()

                } else{

                    if(BuildConfig.IS_STOCKTONG||BuildConfig.IS_NEWSTONG){

                        when (v.id) {

                            // v is always this view, because the listener is set only on it.
                            // SEQ_LIVE and unlisted categories do nothing. The breaking and master
                            // categories' settings screens (UrgentNoticeSettingActivity,
                            // RealEyeActivity) come from another version and are not in this app,
                            // so they do nothing either.
                            R.id.constraintLayout_notification -> when (cateSeq) {
                                Const_CATE.SEQ_BREAKING -> {}

                                BuildConfig.MASTER_CATE_SEQ -> {}

                                Const_CATE.SEQ_LIVE -> {}
                            }

                        }
                    }

                }

            }
            relativeLayout_LiveCast?.setOnClickListener { }
            // Logs a category event and opens favorite keyword settings.
            linearLayout_SelectKind?.setOnClickListener{ v->
                adjust_Event(EVENT.CATEGORY)
                val intent = Intent(mActivity, SettingFavoriteKeyActivity::class.java)
                startActivity(intent)
            }

            // The drawer sits at the START edge (as close_navigation and the back press expect); this
            // toggles it.
            relativeLayout_Open?.setOnClickListener {
                adjust_Event(EVENT.MENU)
                binding?.let{
                   if(it.drawerLayout.isDrawerOpen(GravityCompat.START))
                {
                    it.drawerLayout.closeDrawer(GravityCompat.START)
                }else{
                    it.drawerLayout.openDrawer(GravityCompat.START)
                }
                }
            }
            // fab_main opens and closes the newsbook menu (fab_home, fab_plus_friend, fab_search).
            fab_main?.setOnClickListener { onFabToggleClick() }

            // The select-kind bar is restored before navigating. (The translucent fab overlay of
            // another version is not in this layout.)
            fab_home?.setOnClickListener {
                linearLayout_SelectKind?.visibility = View.VISIBLE
                // The finance web page opens whatever LoginFlag holds (another version's native
                // finance screen is not in this app).
                var intent: Intent
                // The URL is BuildConfig.BASE_URL plus a finance key chosen by the IS_STOCKTONG
                // build flag, and it opens in a single web screen with CLEAR_TOP.
                val menuUrl: String? = if (BuildConfig.IS_STOCKTONG) {
                    BuildConfig.BASE_URL + Const_WEB_KEY.WEBVIEW_URL_FINANCE_MAIN
                } else {
                    BuildConfig.BASE_URL + Const_WEB_KEY.WEBVIEW_URL_FINANCE_MAIN_NEWSTONG
                }

                intent = Intent(mActivity, NewsTongSingleWebActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.putExtra("targetUrl", menuUrl)
                startActivity(intent)
            }
            // Only restores the select-kind bar; no screen is opened.
            fab_plus_friend?.setOnClickListener {
                linearLayout_SelectKind?.visibility = View.VISIBLE
            }
            fab_search?.setOnClickListener {
                linearLayout_SelectKind?.visibility = View.VISIBLE
                searchAction(cateSeq)
            }
        }
    }


    //뷰페이저 + 네비게이션 셋팅 메소드
    fun viewPagerSet(ismove: Boolean) {
        // Rebuilds the pager for Now_DeskId: a new PagerAdapter resets categories and
        // viewpager_Position in its init, then the pager, tab strip and drawer list are bound.
        // With ismove on the main desk "0", it moves to a pending push category if there is one,
        // else to the saved default genre. Every call ends by refreshing the newsbook fab.
        val activity = activity ?: return

        adapter = PagerAdapter(childFragmentManager)
        viewPager = binding?.appBarLayout?.include?.viewpager
        // One page on each side of the current one is kept alive.
        viewPager?.offscreenPageLimit = 1
        try {
            viewPager?.adapter = adapter
        } catch (e: Exception) {
        }

        // This listener on the pager is separate from onPageChangeListener on the tab strip. While
        // the back icon is visible, the page being left is refreshed before mainPageFragment
        // switches to the new page.
        viewPager?.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                Timber.d("ViewPager onPageSelected() position => $position")
                var mDetail = false
                if (binding?.appBarLayout != null && binding?.appBarLayout?.ivBack != null) {
                    if (binding?.appBarLayout?.ivBack?.visibility == View.VISIBLE)
                        mDetail = true
                }



                if (mDetail) {
                    (mainPageFragment as? MainPageFragment)?.onRefresh()
                }

                currentTab = position
                // instantiateItem returns the fragment the adapter already holds for this
                // position, so no new page is created here.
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

        // The drawer list is built from news_Category as it stands; header, title and bottom rows
        // appear only when set_Navigation_List has added its marker rows to that list.
        navigation_adapter = Navigation_adapter(activity)
        navigation_adapter!!.setdata(news_Category)
        recyclerView?.adapter = navigation_adapter

        navigation_adapter?.notifyDataSetChanged()

        if (ismove) {

            // Only the main desk moves automatically; a pending push category name takes priority
            // over the saved default genre.
            if (Now_DeskId == "0") {
                if (adapter == null) {
                    val builder = AlertDialog.Builder(activity).setCancelable(false).setTitle("알림").setMessage("네트워크 오류가 발생했습니다. 앱을 다시 구동해 주세요.").setPositiveButton("확인") { dialog, whichButton ->
                        dialog.dismiss()
                        appExit()
                    }
                    builder.show()
                } else {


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


        // The full logo overlay is hidden once the pager is bound.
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
        // Does nothing on the main desk "0". Lists five sorts in the app typeface, and colors the
        // one whose index New_Utils.DialogSelect_order returns for Now_SortType.
        if (Now_DeskId == "0") return
        val sortNames = arrayOf("메인 뉴스", "인기 순 뉴스", "댓글 순 뉴스", "실시간 뉴스", "포토 뉴스")
        val builders = Array(5) { i ->
            val builder = SpannableStringBuilder(sortNames[i])
            builder.setSpan(CustomTypefaceSpan("", MyApplication.getApp().getmTypeface()), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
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
        // Indexes 0 to 4 map to the names in dialog order, any other to "photo"; the choice is
        // saved, the title refreshed, the pager rebuilt without a move, and the previous tab
        // clicked again. Example: choosing the third item stores "comment".
        Now_SortType = when (which) {
            0 -> "default"
            1 -> "popular"
            2 -> "comment"
            3 -> "spot"
            else -> "photo"
        }
        SaveInfo.set_sortType(activity, Now_SortType)
        setActionbarTitle()
        viewPagerSet(false)
        // currentTab survives the rebuild, since the new adapter resets only viewpager_Position.
        viewPagerTab!!.getTabAt(currentTab).performClick()
    }

    // 상단 메뉴 열기/닫기
    private fun onTopMenuToggleClick() {
        // Swaps the visibility of the top row and the arrow icon that shows its state.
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
     * Opening animates the three sub-buttons in, makes them and their container clickable and
     * shows the translucent layer; closing does the reverse. isFabOpen records which state is on
     * screen.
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

    /**
     * Moves to a category tab by name. A name not in the saved genre list is replaced by "브리핑",
     * and its index is then searched among the categories of the app-wide desk named "뉴스통".
     * Example: a saved genre found at category index 3 makes tab 3 get clicked.
     */
    fun move_category(findcatename: String?) {


        val activity = activity ?: return

        val arrayList = SaveInfo.get_GenreKeywordList(activity)

        var isSelected = false
        var selectgenrename: String? = ""
        for (x in 0 until arrayList.size) {
            if (arrayList[x] == findcatename) {
                isSelected = true
                selectgenrename = findcatename
                break
            }
        }

        // Any name outside the saved list, null included, falls back to "브리핑".
        if (!isSelected) selectgenrename = "브리핑"

        //===================================
        // 네비게이션 리스트 데이터 로드
        //===================================
        val myApplication = activity.application as MyApplication
        // The app-wide desk list from MyApplication is searched here, not the fragment's
        // news_Category.
        val desks = MyApplication.getApp_news_Category()


        var bookIndex = 0

        val name = selectgenrename ?: ""
        if (desks != null) {
            //데스크 찾기
            for (j in desks.indices) {
                // The desk is found by its name rather than by Now_DeskId, so this method always
                // uses the main desk's categories; index 0 is used when no desk has that name.
                if (desks[j]!!.deskName == "뉴스통") {
                    bookIndex = j
                    break
                }
            }

            //카테고리 찾기 (찾지 못하면 이전 moveidx 유지)
            if (desks[bookIndex] != null && desks[bookIndex]!!.categories != null) {
                for (j in desks[bookIndex]!!.categories.indices) {
                    if (desks[bookIndex]!!.categories[j].cateName == name) {
                        moveidx = j
                        break
                    }
                }
            }
        }


        try {
            // For index 0, tab 2 is clicked first so that the click on tab 0 changes the page and
            // the page listeners run, since ViewPager reports no selection when the page stays the
            // same. With fewer than three tabs the first click throws, and the catch skips both
            // clicks.
            if (moveidx == 0) viewPagerTab!!.getTabAt(2).performClick()
            viewPagerTab!!.getTabAt(moveidx).performClick()
        } catch (e: Exception) {
        }

    }

    /**
     * Clicks the tab whose category name matches, or the first tab when none does; null and empty
     * names are treated alike. scatename is cleared once categories exist, whether or not a tab
     * matched.
     */
    fun viewPagerProcessPush(findcatename: String?) {
        var findcatename = findcatename
        if (categories != null) {
            if (findcatename == null || findcatename.isEmpty()) {
                findcatename = ""
            }
            var index = 0
            for (i in 0 until categories!!.size) {
                if (categories!![i].cateName == findcatename) {
                    index = i
                    break
                }
            }
            scatename = ""
            try {
                viewPagerTab?.getTabAt(index)?.performClick()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Only sets the title from the desk matching tomaindeskid and clears the one-shot flags; the
     * pager keeps showing its current desk. When no desk matches, Maintitle keeps its previous
     * value.
     */
    fun viewPagerProcessTomaindesk() {
        for (i in news_Category!!.indices) {
            if (news_Category!![i].deskId == tomaindeskid) {
                Maintitle = news_Category!![i].deskName
                break
            }
        }
        setActionbarTitle()
        istomaindesk = false
        tomaindeskid = ""
    }

    /**
     * The main desk shows the plus row and computes a sort subtitle; other desks hide the plus
     * row. The subtitle stays invisible and the bar hidden in both branches.
     */
    fun setActionbarTitle() {
        if (Maintitle == "뉴스통") {
            actionbar_Title?.text = Maintitle
            actionbar_SubTitle?.text = New_Utils.set_SubTitle(Now_SortType)
            actionbar_SubTitle?.visibility = View.INVISIBLE
            imageView_Bar?.visibility = View.GONE
            linearLayoutPlus?.visibility = View.VISIBLE
        } else {
            actionbar_Title?.text = Maintitle
            actionbar_SubTitle?.visibility = View.INVISIBLE
            imageView_Bar?.visibility = View.GONE
            linearLayoutPlus?.visibility = View.GONE
        }
    }

    /**
     * Shows the badge with the fixed text "99"; no count is fetched here.
     */
    fun notificationCount() {
        textView_notification_count?.visibility = View.VISIBLE
        textView_notification_count?.text = "99"
    }

    ////////////////////// 🟦🟦🟦 서버 🟦🟦🟦
    fun navigationUpdate() {
        // Logged out shows a prompt text; logged in shows the nickname and loads the saved image
        // into profile_image, using the profile drawable for placeholder, error and null.
        // profile_image is GONE in both branches, so the loaded image is not visible until
        // something shows the view; a null profile_image throws inside the try and is ignored.
        val activity = activity ?: return
        if (TextUtils.isEmpty(SaveInfo.getUser_Id(activity))) {
            textView_Login?.text = "로그인 해주세요"
            profile_image?.visibility = View.GONE
            imageView_edit?.visibility = View.GONE
        } else {
            textView_Login?.text = SaveInfo.getUser_Nick(activity)
            profile_image?.visibility = View.GONE
            imageView_edit?.visibility = View.GONE
            try {
                Glide.with(activity).load(SaveInfo.getUser_Img(activity)).placeholder(R.drawable.profile)
                    .error(R.drawable.profile).fallback(R.drawable.profile).into(profile_image!!)
            } catch (e: Exception) {
                e.message
            }
        }
    }

    /**
     * Reorders the first desk's categories by the saved genre names and returns the same list,
     * changed in place. Sizes that differ fall into the rebuild branch, equal sizes into the plain
     * reorder at the end. The eight built-in names in keyword serve as the fallback order, and
     * categories are replaced only for a logged-in user.
     */
    fun changeOrder(originDesklist: ArrayList<News_Category>): ArrayList<News_Category> {
        val activity = activity ?: return originDesklist

        val sDesklist: ArrayList<Categories?> = originDesklist[0].categories

        val changeCategories = arrayListOf<Categories>()
        val keywordList = SaveInfo.get_GenreKeywordList(activity)
        val keyword = arrayOf<String>(
            "뉴스북", "영상", "브리핑", "AI뉴스", "인기", "속보", "포토", "토마토레터"
        )

        // Example: 10 categories and 9 saved names differ in size; matches come in saved order,
        // then category 9 is appended by position. 10 and 10 would take the equal branch instead.
        if (keywordList.size != sDesklist.size) {
            val list = ArrayList<String>()
            for (i in 0..7) { //8개
                list.add(keyword[i])
            }
            for (i in 1 until sDesklist.size) {
                list.add(sDesklist[i]!!.cateName)
            }

            if (keywordList.size != 0) {
                for (i in keywordList.indices) {
                    for (j in sDesklist.indices) {
                        if (keywordList[i] == sDesklist[j]!!.cateName) {
                            Log.d("디버그태그앞", sDesklist[j]!!.cateName)
                            changeCategories.add(sDesklist[j]!!)
                            break
                        }
                    }
                }
                // Example: 6 categories and 9 saved names give a non-positive difference, so the
                // order is rebuilt from the eight built-in names, categories from index 8 onward
                // are appended (none here), and the eight names are saved.
                if (sDesklist.size - keywordList.size > 0) {
                    for (i in 0 until sDesklist.size - keywordList.size) {
                        Log.d("디버그태그뒤", sDesklist[keywordList.size + i]!!.cateName)
                        changeCategories.add(sDesklist[keywordList.size + i]!!)
                    }
                } else {
                    changeCategories.clear()
                    keywordList.clear()
                    for (i in 0..7) { //8개
                        keywordList.add(keyword[i])
                    }

                    for (i in keywordList.indices) {
                        for (j in sDesklist.indices) {
                            if (keywordList[i] == sDesklist[j]!!.cateName) {
                                changeCategories.add(sDesklist[j]!!)
                                break
                            }
                        }
                    }

                    for (i in 0 until sDesklist.size - keywordList.size) {
                        changeCategories.add(sDesklist[keywordList.size + i]!!)
                    }

                    val defaultList = ArrayList<String>()
                    for (i in 0..7) { //8개
                        defaultList.add(keyword[i])
                    }
                    SaveInfo.set_GenreKeywordList(activity, defaultList)
                }
            } else {
                // No tail is appended in this branch, so only categories named among the eight
                // built-ins remain; the saved list still gets the eight names plus every category
                // name from index 1.
                changeCategories.clear()
                keywordList.clear()
                for (i in 0..7) { //8개
                    keywordList.add(keyword[i])
                }
                for (i in keywordList.indices) {
                    for (j in sDesklist.indices) {
                        if (keywordList[i] == sDesklist[j]!!.cateName) {
                            changeCategories.add(sDesklist[j]!!)
                            break
                        }
                    }
                }
                SaveInfo.set_GenreKeywordList(activity, list)
            }

            // A guest keeps the server's order, though the saved genre list above is written
            // either way.
            if (SaveInfo.getUser_Id(activity) != "") originDesklist[0].categories = changeCategories
        } else {
            // Equal sizes reorder by the saved names for a logged-in user; a category whose name
            // is not saved is left out.
            if (SaveInfo.getUser_Id(activity) != "") {
                for (i in keywordList.indices) {
                    for (j in sDesklist.indices) {
                        if (keywordList[i] == sDesklist[j]!!.cateName) {
                            changeCategories.add(sDesklist[j]!!)
                            break
                        }
                    }
                }
                originDesklist[0].categories = changeCategories
            }
        }
        return originDesklist
    }

    /**
     * Sends the user id and app version and hands the response to NewsCategoryCallback together
     * with this fragment. Returns quietly while detached; an exception while building the call
     * only hides the full logo.
     */
    fun serverNewsCategory() {
        try {
            val activity = activity ?: return
            val userid = SaveInfo.getUser_Id(activity)
            val version = Urls.a_version
            // The interface declares nullable types; the callback takes the list as the server sends it.
            (PassTong_RestfulAdapter.getInstance().getNews_Category(userid, version) as Call<ArrayList<News_Category>>)
                .enqueue(NewsCategoryCallback(activity, this))
        } catch (e: Exception) {
            (e.message)
            iv_full_log?.visibility = View.GONE
        }
    }

    /**
     * Both observers are bound to viewLifecycleOwner, so they stop with the view; the back icon
     * and the bottom menu frame follow the view model's flags.
     */
    private fun observerViewModel() {
        mainViewModel.isShowBackBtn.observe(viewLifecycleOwner) {
            binding?.appBarLayout?.ivBack?.isVisible = it
        }
        mainViewModel.isShowBottomMenu.observe(viewLifecycleOwner) {
            binding?.appBarLayout?.frameLayout?.isVisible = it
        }
    }

    ////////////////////// 🟦🟦🟦 네비게이션 set 🟦🟦🟦
    internal fun set_Navigation_List(navigation_list: ArrayList<News_Category>?) { // 네비 리스트 set
        // Adds marker rows in place: a top row (viewType 1) at index 0, a title row (viewType 2)
        // at the count of rows with alliType "0" plus one, and a bottom row (viewType 3) at the
        // end. Example: 5 desks, 3 of them with alliType "0" and the top row not counted, put the
        // title at index 4 and the bottom row at index 7.
        var navigation_list = navigation_list
        if (navigation_list == null) navigation_list = ArrayList()

        list = News_Category()
        list!!.viewType = 1
        navigation_list.add(0, list!!)

        title = News_Category()
        title!!.viewType = 2
        val title_list: MutableList<String?> = ArrayList()
        for (i in navigation_list.indices) {
            if (navigation_list[i].alliType == "0") {
                title_list.add(navigation_list[i].deskName)
            }
        }
        title_list.size
        navigation_list.add(title_list.size + 1, title!!)

        bottom = News_Category()
        bottom!!.viewType = 3
        navigation_list.add(bottom!!)
    }

    ////////////////////// 🟦🟦🟦 Override 🟦🟦🟦
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // REQUEST_LOGIN with RESULT_OK runs allInit only while All_Setting_Init is set. For the
        // two app-login codes, a "success" result stores the user id (made from the national
        // number by Utils.changePhoneNumber), phone, country code and user key, then starts the
        // one-id check; missing data or another result string changes nothing.
        super.onActivityResult(requestCode, resultCode, data)
        val activity = activity ?: return

        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_LOGIN) {
            if (MyApplication.All_Setting_Init) {
                MyApplication.All_Setting_Init = false
                allInit()
            }
        }

        if (requestCode == STOCKTONG_LOGIN || requestCode == TONGTONG_LOGIN) {
            if (data == null) return
            val resultMsg = data.getStringExtra("result")
            if (resultMsg != null) {
                if (resultMsg == "success") {
                    val phoneNo = Utils.changePhoneNumber(data.getStringExtra("nationalNumber"))
                    SaveInfo.setUser_Id(activity, phoneNo)
                    SaveInfo.setPhonenum(activity, data.getStringExtra("nationalNumber"))
                    SaveInfo.setCountryCode(activity, data.getStringExtra("countryCode"))
                    SaveInfo.setOneUserKey(activity, data.getStringExtra("userKey"))

                    //싱글톤 instance 필요한곳에서 가져와서 쓰면 됨
                    TongTongLogin.getInstance(activity)
                    TongTongLogin.getCheck_OneId()
                }
            }
        }
    }

    /**
     * Returns to the main desk and reloads: title and tab are reset, both init flags cleared, the
     * drawer header refreshed, then categories are fetched again.
     */
    fun allInit() { // 모든 세팅 Init
        Now_DeskId = "0"
        Maintitle = "뉴스통"
        setActionbarTitle()
        currentTab = 0

        MyApplication.All_Setting_Init = false
        MyApplication.Genre_Setting_Init = false

        navigationUpdate()
        serverNewsCategory()
    }

    fun open_navigation() {
        drawer?.openDrawer(GravityCompat.START)
    }

    fun close_navigation() {
        drawer?.closeDrawer(GravityCompat.START)
    }


    /**
     * The home item is consumed with no action; menu_setting opens the settings screen while
     * attached.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean { // BackBtn
        val id = item.itemId
        when (id) {
            android.R.id.home -> {
                return true
            }

            R.id.menu_setting -> {
                val activity = activity ?: return true
                activity.startActivity(Intent(activity, SettingActivity::class.java))
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Runs in this order: rebuild the bottom menu when flagged, query subscriptions once after a
     * login, full reload while All_Setting_Init is set, notice check for the drawer toggle, header
     * refresh, and drawer close. Newsbook_newstong_share_resume is cleared on every resume.
     */
    override fun onResume() {
        super.onResume()
        if (isChangeBottomMenu) {
            bottomMenuSet()
        }

        if (SaveInfo.logIn) {
            SaveInfo.logIn = false
            sendBillingState()
        }

        Timber.d("$TAG onResume() ")
        Timber.d("$TAG onResume() MyApplication.All_Setting_Init => ${MyApplication.All_Setting_Init}")
        Timber.d("$TAG onResume() MyApplication.Newsbook_newstong_share_resume => ${MyApplication.Newsbook_newstong_share_resume}")

        MyApplication.Newsbook_newstong_share_resume = false

        if (MyApplication.All_Setting_Init) {
            allInit()
        }
        serverNotice()
        navigationUpdate()

        close_navigation()
    }


    /**
     * Dismisses the desking popups, pauses TTS and clears the keep-screen-on flag.
     */
    override fun onPause() {
        super.onPause()
        Timber.d(TAG + " onPause()");
        if (RequestDeskingNewsConfigs.popupWindowList != null)
            RequestDeskingNewsConfigs.popupWindowList.dismiss()
        if (RequestDeskingNewsConfigs.popupWindow != null)
            RequestDeskingNewsConfigs.popupWindow.dismiss()
        // TTS 일시정지
        if (ttsManager != null) {
            // The pause index is passed in before the queue is reset with an empty string; when
            // TTS was playing, the play icon is restored and isTabselected cleared.
            ttsManager!!.addQueueIndex("", ttsPauseidx)
            ttsManager!!.initQueue("")
            if (isStartTTS) {
                if (requireView().findViewById<ImageView>(R.id.imageView_StartStop) != null) {
                    isTabselected = false
                    val play_control =
                            requireView().findViewById<ImageView>(R.id.imageView_StartStop)
                    play_control.setBackgroundResource(R.drawable.audio_play)
                }
            }
        }

        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) // 화면켜짐 유지 해제
    }

    /**
     * 하드웨어 이용한 app exit
     */
    fun appExit() {
        // The process is killed right after the task moves to the back.
        activity?.moveTaskToBack(true)
        android.os.Process.killProcess(android.os.Process.myPid())
        System.exit(1)
    }

    /**
     * Starts a three-request chain with the progress dialog shown: the secret key, then the wallet
     * address request signed with a JWT, then getResearch_BeforeGive. A failure at any step hides
     * the dialog, and a success hands control to the next step.
     */
    fun getData_coin_address(encodeUserKey: String) {
        setProgressDialog(true)
        Wallet_RestfulAdapter.getInstance().getSecretKey(encodeUserKey)
                .enqueue(object : Callback<WalletSecretKeyModel> {
                    override fun onResponse(
                            call: Call<WalletSecretKeyModel>,
                            response: Response<WalletSecretKeyModel>
                    ) {
                        // 통신 성공 (응답 데이터를 성공적으로 받은 경우)
                        if (response.isSuccessful
                                && response.body()!!.code == "200"
                        ) {
                            val secretKey = response.body()!!.data.skey
                            val wallet_name =
                                    activity?.let { SaveInfo.get_wallet_name(it) } ?: ""

                            // A Uri.Builder with only query parameters builds
                            // "?method=usable_coin_list&wallet_name=w1&symbol=TTCOIN" for a wallet
                            // named w1; substring(1) drops the "?" so the JWT payload is the bare
                            // query.
                            val builderUri = Uri.Builder()
                            builderUri.appendQueryParameter("method", "usable_coin_list")
                                    .appendQueryParameter("wallet_name", wallet_name)
                                    .appendQueryParameter("symbol", "TTCOIN")
                            val dataUri = builderUri.build()
                            val data = dataUri.toString().substring(1)

                            Timber.d("getData_coin_address: encodeUserKey=$encodeUserKey")
                            usable_coin_list(WalletUtils.getJwt(data, secretKey), encodeUserKey)
                        } else {
                            setProgressDialog(false)
                        }
                    }

                    override fun onFailure(call: Call<WalletSecretKeyModel>, t: Throwable) {
                        // 통신 실패 (인터넷 끊킴, 예외 발생 등 시스템적인 이유)
                        Timber.d("getData_coin_address onFailure: " + t.message)
                        setProgressDialog(false)
                    }

                    // Declared inside the callback object, so only its onResponse can call it; the
                    // address response goes to usable_coin_listCallback.
                    fun usable_coin_list(jwtToken: String, encodeUserKey: String) {
                        val resultcall = Wallet_RestfulAdapter.getInstance()
                                .wallet_get_address(encodeUserKey, jwtToken)
                        resultcall.enqueue(usable_coin_listCallback())
                    }
                })
    }

    /**
     * On code "200" it clears removeKeyList_Q, takes the returned address into
     * MyApplication.ttpAddr and sends it on; any other code or an HTTP error or failure hides the
     * progress dialog.
     */
    private inner class usable_coin_listCallback : Callback<WalletAddressModel> {
        override fun onResponse(
                call: Call<WalletAddressModel>, response: Response<WalletAddressModel>
        ) {
            if (response.isSuccessful) {
                val code: String = response.body()?.code!!
                Timber.d("usable_coin_list code : $code")
                if (code == "200") {
                    removeKeyList_Q.clear()
                    response.body()?.let { wallet_address ->
                        // The data object's address replaces ttpAddr. A missing one keeps
                        // whatever address was set before.
                        wallet_address.data?.addr?.let {
                            MyApplication.ttpAddr = it
                        }
                    }
                    getResearch_BeforeGive(MyApplication.ttpAddr)
                } else {
                    setProgressDialog(false)
                }
            } else {
                Timber.d("usable_coin_list :" + response.message())
                setProgressDialog(false)
            }
        }

        override fun onFailure(call: Call<WalletAddressModel>, t: Throwable) {
            // 통신 실패 (인터넷 끊킴, 예외 발생 등 시스템적인 이유)
            Timber.d("main_msg_get_address onFailure: " + t.message)
            setProgressDialog(false)
        }
    }

    // 사용가능한 코인리스트를 받은 후 지갑주소 전송
    internal fun getResearch_BeforeGive(ttcoinAddress: String) {
        // Shows progress again and sends user id, address and wallet name; the response is only
        // logged, and the dialog is hidden on both response and failure.
        setProgressDialog(true)
        activity?.let { activity ->
            val wallet_name: String = SaveInfo.get_wallet_name(activity)
            val user_id: String = SaveInfo.getUser_Id(activity)

            Research_RestfulAdapter.getInstance(Urls.DOMAIN).getResearch_BeforeGive(
                            user_id,
                            ttcoinAddress,
                            wallet_name
                    )
                    .enqueue(object : Callback<WalletAddressModel> {
                        override fun onResponse(
                                call: Call<WalletAddressModel>,
                                response: Response<WalletAddressModel>
                        ) {
                            setProgressDialog(false)
                            if (response.isSuccessful) {
                                Timber.d("getResearch_BeforeGive isSuccessful: " + response.message())
                            } else {
                                Timber.d("getResearch_BeforeGive : " + response.message())
                            }
                        }

                        override fun onFailure(call: Call<WalletAddressModel>, t: Throwable) {
                            // 통신 실패 (인터넷 끊킴, 예외 발생 등 시스템적인 이유)
                            setProgressDialog(false)
                            Timber.d("getResearch_BeforeGive onFailure: " + t.message)
                        }
                    })
        }
    }

    //--------------flag login----------------------------------
    fun saveRejectedDate(context: Context) {
        // Stores the current local time as "yyyy-MM-dd HH:mm:ss" under "rejectedDate" in the
        // default preferences; checkRejectedData reads it back with the same pattern.
        @SuppressLint("SimpleDateFormat") val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val now = Calendar.getInstance()
        val currentDateString = sdf.format(now.time)
        try {
            val prefs = PreferenceManager.getDefaultSharedPreferences(context)
            val editor = prefs.edit()
            editor.putString("rejectedDate", currentDateString)
            editor.apply()
        } catch (e: Exception) {
        }
    }

    /**
     * Sets LoginFlag from Calendar.compareTo: 1 when now is after the refusal plus seven days,
     * else 0 or -1, and 1 when no date is stored. Example: refused on the 1st at 10:00 and checked
     * on the 8th at 11:00 gives 1, at 09:00 gives -1. A parse failure leaves LoginFlag unchanged.
     */
    fun checkRejectedData(context: Context) {
        @SuppressLint("SimpleDateFormat") val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        try {
            //날짜 추출
            val prefs = PreferenceManager.getDefaultSharedPreferences(context)
            val disabledDate = prefs.getString("rejectedDate", "")
            if (disabledDate!!.isNotEmpty()) {
                val rejectDate = sdf.parse(disabledDate)
                val calInstance = Calendar.getInstance()
                calInstance.time = rejectDate
                calInstance.add(Calendar.DATE, 7)
                val today = Calendar.getInstance()
                LoginFlag = today.compareTo(calInstance)
            } else {
                LoginFlag = 1
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Queries active subscriptions; each purchase with at least one product goes to
     * setInAppPurchase, which uses its first product id. An empty list is only logged.
     */
    fun loadAllSub() {
        Log.d("유료구독 로그1", "LoadAllSub()")
        if (MyApplication.billingClient != null) {
            MyApplication.billingClient!!.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)
                    .build()
            ) { billingResult, list ->
                Log.d(
                    "유료구독 로그2",
                    "list:" + list + ", billingResult:" + billingResult.responseCode
                )
                if (list.size > 0) {
                    Log.d(
                        "유료구독 로그3",
                        "list:" + list + ", billingResult:" + billingResult.responseCode
                    )
                    for (purchase in list) {
                        if (purchase.products.size > 0) {
                            setInAppPurchase(purchase)
                            Log.d("유료구독 로그4", purchase.products[0])
                        }
                    }
                } else {
                    Log.d(
                        "유료구독 로그5",
                        "list:" + list + ", billingResult:" + billingResult.responseCode
                    )
                }
            }
        }
    }


    /**
     * Derives an end date and price from the purchase and reports it with action "update". The
     * price is the text after the last dot of the product id, so "sub.news.3900" gives "3900", and
     * an id without a dot gives the whole id.
     */
    fun setInAppPurchase(purchase: Purchase) {
        val inAppId = purchase.products[0]
        val inAppPurToken = purchase.purchaseToken
        val orderId = purchase.orderId
        if (inAppId != null) {
            //구독일
            val calInstance = Calendar.getInstance()
            val desCal = Calendar.getInstance()
            calInstance.time = Date(purchase.purchaseTime)
            desCal.time = Date()
            val format = SimpleDateFormat("yyyyMMdd")
            val purchaseDate = format.format(calInstance.time)

            //한달 추가(텀이 발생되서 오는날짜로부터 계산)
            while (desCal >= calInstance) {
                // Steps a month at a time from the purchase until it passes now, equality
                // included. Bought on the 15th and checked two months later on the 20th, it steps
                // three times and ends on the 15th of the following month.
                calInstance.add(Calendar.MONTH, 1) // 한달 누적
            }
            val endDate = format.format(calInstance.time)
            val inAppPrice = inAppId.substring(inAppId.lastIndexOf(".") + 1)
            Log.d(TAG, "setInAppPurchase() inAppId: $inAppId")
            Log.d(TAG, "setInAppPurchase() inAppPrice: $inAppPrice")
            Log.d(TAG, "setInAppPurchase() purchaseDate: $purchaseDate")
            Log.d(TAG, "setInAppPurchase() endDate: $endDate")
            Log.d(TAG, "setInAppPurchase() orderId: $orderId")
            try {
                activity?.let { activity ->
                    val userId: String = SaveInfo.getUser_Id(activity)
                    PassTong_RestfulAdapter.getInstance()
                            .setInAppPurchase(
                                    "update", "", "",
                                    endDate,
                                    inAppId, inAppPrice,
                                    inAppPurToken, orderId,
                                    purchaseDate,
                                    userId,
                                    SaveInfo.getUser_Nick(activity),
                                    Urls.a_version
                            )
                            ?.enqueue(SetInAppPurchaseCallback(inAppId))
                }
            } catch (e: Exception) {

                e.message
            }
        }
    }

    /**
     * Only logs the outcome for the product id it was created with.
     */
    private class SetInAppPurchaseCallback(private val inAppId: String) : Callback<NewsCafe_Result_data?> {
        override fun onResponse(call: Call<NewsCafe_Result_data?>, response: Response<NewsCafe_Result_data?>) {
            Log.d(TAG, "setInAppPurchase() $inAppId isSuccessful : " + response.isSuccessful)
        }

        override fun onFailure(call: Call<NewsCafe_Result_data?>, t: Throwable) {
            Log.d(TAG, "setInAppPurchase() $inAppId onFailure : " + t.message)
        }
    }

    /**
     * Sends the user id and address and hides the progress dialog on response, failure or
     * exception; nothing is sent while detached.
     */
    fun serverGetUserinfoAddress(ttaddr: String) {
        try {
            activity?.let { activity ->
                PassTong_RestfulAdapter.getInstance()
                        .getUserinfoAddress(SaveInfo.getUser_Id(activity), ttaddr)
                        ?.enqueue(object : Callback<Empty_data?> {
                            override fun onResponse(call: Call<Empty_data?>, response: Response<Empty_data?>) {
                                if (response.isSuccessful) {
                                    Timber.d("Server_GetUserinfoAddress() isSuccessful : " + response.isSuccessful)
                                }
                                setProgressDialog(false)
                            }

                            override fun onFailure(call: Call<Empty_data?>, t: Throwable) {
                                Timber.d("Server_GetUserinfoAddress() onFailure : " + t.message)
                                setProgressDialog(false)
                            }
                        })
            }
        } catch (e: Exception) {
            Timber.d(e)
            setProgressDialog(false)
        }
    }

    /**
     * 뉴스북 fab 처리
     */
    fun newsbookFloatingActionButton() {
        // Shows fab_main only for a logged-in user on the "뉴스북" category, or with "뉴스북" as the
        // default genre before any page selection has set cateName. Otherwise the open menu is
        // animated closed and fab_main hidden. The fab fields are used with !!, so init must have
        // bound them.
        activity?.let { act ->
            if (TextUtils.isEmpty(SaveInfo.getUser_Id(act)) || SaveInfo.getUser_Id(act) === "") { // 로그인 상태가 아니면
                fab_home!!.isClickable = false
                fab_plus_friend!!.isClickable = false
                fab_main!!.hide()
                isFabOpen = false
            } else {
                if (cateName == "뉴스북"
                        || SaveInfo.get_DefaultGenre(act) == "뉴스북" && cateName == ""
                ) { // 디폴트 카테고리가 뉴스북일 경우
                    fab_main!!.show()
                    fab_home!!.isClickable = true
                    fab_plus_friend!!.isClickable = true
                    fab_search!!.isClickable = true
                } else {
                    if (isFabOpen) {
                        fab_home!!.startAnimation(fab_close)
                        fab_plus_friend!!.startAnimation(fab_close)
                        fab_search!!.startAnimation(fab_close)
                    }
                    fab_home!!.isClickable = false
                    fab_plus_friend!!.isClickable = false
                    fab_search!!.isClickable = false
                    fab_main!!.hide()
                    isFabOpen = false
                }
            }
        }
    }

    /**
     * Offers to open the package's Play Store page; when no app can open it a toast is shown, and
     * cancel only dismisses the dialog.
     */
    fun installAppDialog(act: Activity, appPackageName:String) {
        AlertDialog.Builder(act)
            .setTitle("플레이스토어 이동")
            .setCancelable(true)
            .setMessage("\n정상적인 서비스 이용을 위해서는 앱 설치가 필요합니다.\n해당 앱을 설치하겠습니까?\n\n확인을 누르면 플레이스토어로 이동합니다.\n")
            .setPositiveButton(
                android.R.string.ok
            ) { _: DialogInterface?, _: Int ->
                val uri = "https://play.google.com/store/apps/details?id=$appPackageName&hl=ko"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                try {
                    act.startActivity(intent)
                } catch (e: Exception) {
                    Toast.makeText(act, "해당 앱을 플레이스토어에서 찾지 못하였습니다.", Toast.LENGTH_LONG)
                        .show()
                }
            }
            .setNegativeButton(android.R.string.cancel, this::onInstallAppDialogCancel)
            .setCancelable(true).create().show()
    }

    // The cancel button of installAppDialog only closes the dialog.
    private fun onInstallAppDialogCancel(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }

    /**
     * 앱 실행
     *
     * @param packageName 패키지명
     * @param schemeName  호출전용 스키마명
     */
    fun iconClick(packageName: String, schemeName: String) {
        // Tries three ways in order: the app's custom scheme carrying this app's package and the
        // saved user id as query values, in a new cleared task; then the package's launch intent;
        // then the install dialog. getLaunchIntentForPackage returns null for an app that is not
        // installed, the !! throws, and the catch shows the dialog.
        activity?.let { act ->
            var launchIntent: Intent?
            //스키마를 이용하여 수행여부를 결정함
            val scheme =
                schemeName + "://m.host.example" + "?open=fromapp&from=com.brivetia.newstong&phone=" + SaveInfo.getUser_Id(
                    act
                )
            try {
                launchIntent = Intent(Intent.ACTION_VIEW, Uri.parse(scheme))
                launchIntent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
                act.startActivity(launchIntent)
            } catch (e: Exception) { //앱 실행이 안되면 패키지명으로 앱 실행
                launchIntent = act.packageManager.getLaunchIntentForPackage(packageName)
                try {
                    act.startActivity(launchIntent!!)
                } catch (ex: Exception) { //패키지명으로 앱 실행이 안되면 플레이스토어로 이동
                    installAppDialog(act, packageName)
                }
            }
        }
    }

    /**
     * Opens search with the given category seq as "Cate_seq"; the drawer's search row and
     * onSearchClick pass "0".
     */
    private fun searchAction(cateSeq: String) {
        activity?.let { act ->
            val intent = Intent(act, SearchActivity::class.java)
            intent.putExtra("Cate_seq", cateSeq)
            act.startActivity(intent)
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Drawer list adapter: each row's viewType picks its holder (1 top, 2 title, 0 desk row,
     * anything else bottom). It starts from the app-wide desk list, setdata swaps in another, and
     * a null list counts as empty; bind errors are caught and printed.
     */
    inner class Navigation_adapter(val mContext: Context) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val TAG = javaClass.simpleName

        private var News_category: ArrayList<News_Category>? = null

        private val TYPE_HEADER = 0
        private val TYPE_TOP = 1
        private val TYPE_ITEM = 2

        init {
            News_category = MyApplication.getApp_news_Category()
        }

        fun setdata(
            list: ArrayList<News_Category>?
        ) {
            News_category = list
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return when (viewType) {
                1 -> Navigation_Top_ViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.cell_navigation_top,
                        parent,
                        false
                    )
                )

                2 -> Navigation_Title_ViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.cell_navigation_title,
                        parent,
                        false
                    )
                )

                0 -> Navigation_Reporter_ViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.cell_navigation_list,
                        parent,
                        false
                    )
                )

                else -> Navigation_Bottm_ViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.cell_navigation_bottom,
                        parent,
                        false
                    )
                )
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            try {
                when {
                    holder is Navigation_Reporter_ViewHolder -> {
                        holder.bindView(position)
                    }

                    holder is Navigation_Title_ViewHolder -> {
                        holder.bindView(position)
                    }

                    holder is Navigation_Top_ViewHolder -> {
                        holder.bindView(position)
                    }

                    holder is Navigation_Bottm_ViewHolder -> {
                        holder.bindView(position)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun getItemViewType(position: Int): Int {
            return if (News_category != null) {
                if (News_category!!.size > 0) News_category!!.get(position).viewType
                else 0
            } else {
                0
            }
        }

        override fun getItemCount(): Int {
            return if (News_category != null)
                if (News_category!!.size > 0) News_category!!.size
                else 0
            else 0
        }

        inner class Navigation_Reporter_ViewHolder(view: View) : ViewHolder(view) {
            var linearLayout_Cell: LinearLayout?
            var imageView_icon: CircleImageView? //데스크아이콘
            var textView_name: TextView? //데스크이름

            init {
                linearLayout_Cell = view.findViewById(R.id.linearLayout_Cell)
                imageView_icon = view.findViewById(R.id.imageView_icon)
                textView_name = view.findViewById(R.id.textView_name)

                // The clicked position comes from the fragment's recyclerView. alliType "4" opens
                // that desk's home screen; any other value switches Now_DeskId and the title, then
                // after 250 ms refreshes the action bar and rebuilds the pager with a move.
                // currentTab is reset and the drawer closed first in both cases.
                view.setOnClickListener { v: View ->
                    currentTab = 0   //데스크 전환한다고 저장..
                    close_navigation()
                    val targetposition: Int =
                        recyclerView!!.getChildLayoutPosition(v)

                    if(News_category!![targetposition].alliType == "4"){//일보레터
                        activity?.let { activity ->

                            val mIntent = Intent(
                                Intent(
                                    activity,
                                    OneMediaHomeActivity::class.java
                                )
                            )
                            mIntent.putExtra("Title", News_category!![targetposition].deskName)
                            mIntent.putExtra("deskid", News_category!![targetposition].deskId)
                            startActivity(mIntent)
                        }
                    }else{
                        Now_DeskId = News_category!![targetposition].deskId
                        setMaintitle(News_category!![targetposition].deskName)

                        // Handler() binds to the looper of the current thread, which is the main
                        // thread inside a click listener.
                        val handler = Handler()
                        handler.postDelayed({
                            setActionbarTitle()
                            viewPagerSet(true)
                        }, 250) // 0.25초 뒤에
                    }

                }
            }

            fun bindView(position: Int) {
                val category = News_category!![position]
                // Rows with an empty name or the main desk's name are hidden, so the main desk
                // never appears as a drawer entry.
                if (category.deskName == "" || category.deskName == "뉴스통") {
                    linearLayout_Cell!!.visibility = View.GONE
                } else {
                    linearLayout_Cell!!.visibility = View.VISIBLE
                }
                textView_name!!.text = category.deskName
                val options = RequestOptions()
                options.placeholder(R.drawable.profile_noimg)
                options.fitCenter()
                Glide.with(mContext)
                    .setDefaultRequestOptions(options)
                    .asBitmap()
                    .load(category.deskIcon)
                    .into(imageView_icon!!)
            }
        }

        /** Global 섹션 */
        // 아이템 뷰를 저장하는 컨테이너 클래스.
        inner class Navigation_Top_ViewHolder(view: View?) : RecyclerView.ViewHolder(view!!) {
             lateinit var cl_news_letter: ConstraintLayout
             lateinit var cl_my_newsbook: ConstraintLayout
             lateinit var cl_service_center: ConstraintLayout
             lateinit var linearLayout_Left_Tts: LinearLayout
             lateinit var linearLayout_Left_desking: LinearLayout
             var linearLayout_Left_Research: LinearLayout? = null
             var textView_Tts: TextView? = null

             lateinit var cl_nft: ConstraintLayout
            lateinit var linearLayout_Left_Wallet: LinearLayout
            lateinit var linearLayout_Left_Search: LinearLayout
            lateinit var linearLayout_Left_Set: LinearLayout

            fun bindView(pos: Int) {
                val category = News_category!![pos]
            }

            /**
             * Click handlers are set once per holder; bindView adds nothing, since the row shows
             * no per-item data. The search row's id is R.id.linearLayout_Left_Search, held in
             * linearLayout_Left_Research.
             */
            init {
                linearLayout_Left_desking = view!!.findViewById(R.id.linearLayout_Left_desking)
                linearLayout_Left_Research = view.findViewById(R.id.linearLayout_Left_Search)
                cl_my_newsbook = view.findViewById(R.id.cl_my_newsbook)
                cl_news_letter = view.findViewById(R.id.cl_news_letter)
                cl_service_center = view.findViewById(R.id.cl_service_center)
                cl_nft = view.findViewById(R.id.cl_nft)

                activity?.run {
                    //코인 지갑
                    view.findViewById<View>(R.id.linearLayout_Left_Wallet).setOnClickListener {
                        // Checked in order: no saved phone prompts a login, a missing wallet app
                        // offers its store page, a saved user id sends the one-user key to the
                        // coin value API with progress shown (the response only hides it), and
                        // anything else shows a re-login toast.
                        val phonenum = SaveInfo.getPhonenum(this)
                        Log.e(TAG, "[dev] phonenum => [$phonenum]")
                        val launchIntentForPackage = packageManager.getLaunchIntentForPackage("com.tongtong.wallet")
                        if (phonenum == "") {
                            CustomAlertDialogNewsTong(
                                this,
                                getString(R.string.alter_login_request_msg),
                                null,
                                {
                                    startActivityForResult(
                                        Intent(this, OneLoginMainActivity::class.java),
                                        REQUEST_LOGIN
                                    )
                                },
                                getString(R.string.transfer_btn_confirm)
                            ).show()
                        } else if (launchIntentForPackage == null) {
                            // 지갑 앱이 없으면 설치 안내
                            val builder = AlertDialog.Builder(this)
                            builder.setTitle("[통통지갑 설치]")
                            builder.setMessage("통통지갑 앱내 통통지갑 계정을 만든 후 연동해주세요.")
                            builder.setPositiveButton("확인") { _, _ ->
                                val intent = Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=com.tongtong.wallet&hl=ko")
                                )
                                mContext.startActivity(intent)
                            }
                            builder.setNegativeButton("취소") { _, _ -> }
                            builder.show()
                        } else if (SaveInfo.getUser_Id(this) != null && SaveInfo.getUser_Id(this) != "") {
                            this@MainFragment.setProgressDialog(true)
                            OneLogin_RestfulAdapter.getInstance("https://api.service.example:28443")
                                .call_OneID_CoinValue(SaveInfo.getOneUserKey(this))
                                .enqueue(object : Callback<OneLogin_Model> {
                                    override fun onResponse(call: Call<OneLogin_Model>, response: Response<OneLogin_Model>) {
                                        this@MainFragment.setProgressDialog(false)
                                    }

                                    override fun onFailure(call: Call<OneLogin_Model>, t: Throwable) {
                                        this@MainFragment.setProgressDialog(false)
                                    }
                                })
                        } else {
                            Toast.makeText(this, "로그인 또는 로그아웃후 재로그인 해주세요.", Toast.LENGTH_SHORT).show()
                        }
                    }

                    //검색
                    linearLayout_Left_Research!!.setOnClickListener { searchAction(cateSeq) }

                    //설정
                    view.findViewById<View>(R.id.linearLayout_Left_Set).setOnClickListener {
                        startActivity(Intent(mContext, SettingActivity::class.java))
                    }

                    //마이페이지
                    cl_my_newsbook.setOnClickListener {
                        if (SaveInfo.getUser_Id(mContext).isEmpty()) {
                            CustomAlertDialogNewsTong(
                                mContext,
                                getString(R.string.alter_login_request_msg),
                                null,
                                {
                                    startActivityForResult(
                                        Intent(mContext, OneLoginMainActivity::class.java),
                                        REQUEST_LOGIN
                                    )
                                },
                                getString(R.string.transfer_btn_confirm)
                            ).show()
                        } else {
                            val intent = Intent(mContext, MyPageActivity::class.java)
                            intent.putExtra("deskid", Now_DeskId)
                            startActivity(intent)
                        }
                    }

                    //신문구독
                    cl_news_letter.setOnClickListener {
                        startActivity(Intent(mContext, NewsLetterSubscribeActivity::class.java))
                    }

                    //이용안내
                    cl_service_center.setOnClickListener {
                        startActivity(Intent(mContext, ServiceCenterActivity::class.java))
                    }

                    //엔에프티버튼
                    cl_nft.setOnClickListener {
                        startActivity(Intent(mContext, NFTMallActivity::class.java))
                    }

                    //데스킹 모드 전환 후 화면 다시 구성
                    linearLayout_Left_desking.setOnClickListener {
                        // Flips desking mode app-wide and reloads everything through allInit.
                        MyApplication.isStartDesking = !MyApplication.isStartDesking
                        Log.e(TAG, "[dev] onClick isStartDesking =>" + MyApplication.isStartDesking)
                        allInit()
                    }
                }
            }


        }

        /** 홈&검색 */
        inner class Navigation_Title_ViewHolder(view: View) : ViewHolder(view) {
            var linearLayout_Cell: LinearLayout?
            var textView_name: TextView
            var textView_Edit: TextView?
            var tv_search: TextView

            /**
             * Edit asks a logged-out user to log in through LoginActivity and otherwise opens
             * SettingNewsCafeActivity with Type 2; the search text searches all news by passing
             * "0".
             */
            init {
                linearLayout_Cell = view.findViewById(R.id.linearLayout_Cell)
                textView_name = view.findViewById(R.id.textView_name)
                textView_Edit = view.findViewById(R.id.textView_edit)
                tv_search = view.findViewById(R.id.tv_search)

                textView_Edit!!.setOnClickListener { view: View ->
                    activity?.let { activity ->
                        if(TextUtils.isEmpty(SaveInfo.getUser_Id(activity))){
                            val request_msg = getString(R.string.alter_login_request_msg)
                            CustomAlertDialogNewsTong(activity, request_msg, null, { _: String ->
                                startActivity(Intent(activity, LoginActivity::class.java))
                            }, getString(
                                R.string.transfer_btn_confirm)).show()
                        } else{
                            val intent = Intent(activity, SettingNewsCafeActivity::class.java)
                            intent.putExtra("Type", 2)
                            startActivity(intent)
                        }
                    }
                }

                tv_search.setOnClickListener { view: View ->
                    searchAction("0") //뉴스통 검색
                }

            }

            fun bindView(position: Int) {
                val category = News_category!![position]
            }
        }

        // 아이템 뷰를 저장하는 컨테이너 클래스.
        inner class Navigation_Bottm_ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
             var linearLayout_Left_Writer: LinearLayout? = null
            fun bindView(pos: Int) {
                val category = News_category!![pos]
            }

            /**
             * A logged-out user gets a dialog whose confirm starts login from the fragment with
             * REQUEST_LOGIN; otherwise SettingNewsCafeActivity opens with Type 0.
             */
            init {
                linearLayout_Left_Writer = view.findViewById(R.id.linearLayout_Left_Writer)
                linearLayout_Left_Writer!!.setOnClickListener {
                    if (TextUtils.isEmpty(SaveInfo.getUser_Id(mContext))) {
                        val builder = AlertDialog.Builder(mContext)
                        builder.setTitle("알림")
                        builder.setMessage(resources.getString(R.string.loignmessage))
                        builder.setPositiveButton("확인") { dialogInterface: DialogInterface?, i: Int ->
                            startActivityForResult(
                                Intent(mContext, OneLoginMainActivity::class.java),
                                REQUEST_LOGIN
                            )
                        }
                        builder.show()
                    } else {
                        val intent = Intent(mContext, SettingNewsCafeActivity::class.java)
                        intent.putExtra("Type", 0)
                        startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * Returns true only when the package in the loop is installed with a versionName of at least
     * TONGTONG_MIN_VERSION.
     */
    fun tongTongVersionChechker(act: Activity): Boolean {
        var packages = act.packageManager.getInstalledPackages(0)
        var tongtongVersion = ""
        for (pack in packages) {
            if (pack.packageName == "tomato.solution.tongtong") {
                // versionName is compared part by part with TONGTONG_MIN_VERSION, so "1.100" is
                // newer than "1.67", and a name with more than one dot is accepted.
                tongtongVersion = pack.versionName ?: ""
            }
        }

        // If the package is not installed the version stays empty, so the check returns false.
        return tongtongVersion != "" && isVersionAtLeast(tongtongVersion, TONGTONG_MIN_VERSION.toString())
    }

    /**
     * Compares dot-separated parts as integers, padding the shorter list with zeros. Each
     * installed part keeps only its leading digits, so "2.0-beta" reads as [2, 0], and a part with
     * no leading digit counts as 0. Example: "1.67" against "1.67" returns true, "1.66.9" returns
     * false at the second part.
     */
    private fun isVersionAtLeast(version: String, min: String): Boolean {
        val v = version.split(".").map { it.trim().takeWhile { c -> c.isDigit() }.toIntOrNull() ?: 0 }
        val m = min.split(".").map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(v.size, m.size)) {
            val a = v.getOrElse(i) { 0 }
            val b = m.getOrElse(i) { 0 }
            if (a != b) return a > b
        }
        return true
    }

    /**
     * A package that is not installed counts as version 0 and fails the check.
     */
    fun stocktongVersionChecker(act: Activity): Boolean {
        var packages = act.packageManager.getInstalledPackages(0)
        var stocktongVersion = ""
        for (pack in packages) {
            if (pack.packageName == "semaphore.stockclient") {
                //버전 문자열에서 '.'을 제거하고 앞뒤 공백을 잘라 숫자로 비교
                stocktongVersion = pack.versionName.replace(".", "").trim { it <= ' ' }
            }
        }

        return (if (stocktongVersion != "") stocktongVersion.toInt() else 0) >= STOCKTONG_MIN_VERSION


    }


    /**
     * Requests auto login for the saved user id with country "KR" on the Urls.real server; the
     * callback runs later, so callers do not see the key when this returns.
     */
    fun getUserKey(context: Context) {
        OneLogin_RestfulAdapter.getInstance(Urls.real)
            .Auto_Login(
                SaveInfo.getUser_Id(context),
                "KR"
            )
            .enqueue(object : Callback<OneLogin_DTO> {
                override fun onResponse(call: Call<OneLogin_DTO>, response: Response<OneLogin_DTO>) {
                    // A missing body or value does nothing. The value's userKey is stored as the
                    // one-user key (as tongTongLoginChecker stores it); a failure inside the try
                    // leaves the saved key unchanged.
                    response.body()?.value?.let {

                        try {
                            SaveInfo.setOneUserKey(
                                context,
                                it.userKey
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }

                override fun onFailure(call: Call<OneLogin_DTO>, t: Throwable) {
                    t.printStackTrace()
                }
            })

    }

    /**
     * The no-argument form of the BillingInterface method does nothing here.
     */
    override fun showBillingDialog() {
    }
}

package com.brivetia.newstong.fragment

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.brivetia.newstong.BuildConfig
import com.brivetia.newstong.MyApplication
import com.brivetia.newstong.R
import com.brivetia.newstong.activity.FirstPageSettingActivity
import com.brivetia.newstong.activity.MainActivity
import com.brivetia.newstong.activity.NewsLetterSubscribeActivity
import com.brivetia.newstong.base.BaseFragment
import com.brivetia.newstong.config.Urls
import com.brivetia.newstong.databinding.ActionbarCustomBinding
import com.brivetia.newstong.databinding.FragmentMainBinding
import com.brivetia.newstong.dialog.BillingInterface
import com.brivetia.newstong.dto.Category
import com.brivetia.newstong.dto.Category_Information
import com.brivetia.newstong.dto.MenuList
import com.brivetia.newstong.dto.News_Category
import com.brivetia.newstong.util.Configs
import com.brivetia.newstong.util.Network_Receiver
import com.brivetia.newstong.util.SaveInfo
import com.brivetia.newstong.util.TTSManager
import com.brivetia.newstong.util.Utilities
import com.brivetia.newstong.viewmodel.MainViewModel
import de.hdodenhof.circleimageview.CircleImageView

class MainFragment : BaseFragment<FragmentMainBinding>(), PurchasesUpdatedListener, BillingInterface {

    private var moveidx : Int = 0
    private var tv_wallet_balance : TextView? = null
    private var tv_tongmoneycost : TextView? = null
    private var tv_tongmilecost : TextView? = null

    private var viewPagerTab: SmartTabLayout? = null
    private var currentTab:Int = 0
    private var refreshTab:Int = 0
    private val mainViewModel: MainViewModel by viewModels()
    private var adapter: PagerAdapter? = null
    private var list: News_Category? = null
    private var categories: ArrayList<News_Category.Categories>? = null
    private var title: News_Category? = null
    private var bottom: News_Category? = null
    private var iv_full_log: ImageView? = null
    private var tabView1: View? = null
    private var tabLabel: TextView? = null
    private var drawer: DrawerLayout? = null
    private var isMenuStart: Boolean = false
    private val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // While the menu drawer is open, back only closes the drawer from the right edge.
            // Otherwise it steps back in the fragment container. An IllegalStateException from
            // that step is printed instead of crashing.
            if (isMenuStart) {
                drawer!!.closeDrawer(Gravity.RIGHT)
                return
            }else{
                try {
                    Utilities.fragmentback(requireActivity(), R.id.Replace_View_Id)
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            }
        }
    }
    private var toolbar: Toolbar? = null
    private var linearLayoutPlus: LinearLayout? = null
    private var linearLayoutReadNews: LinearLayout? = null
    private var linearLayoutTop: LinearLayout? = null
    private var imageView_start_stop: ImageView? = null
    private var imageView_prev: ImageView? = null
    private var imageView_next: ImageView? = null
    private var imageView_Bar: ImageView? = null
    private var imageView_Open: ImageView? = null
    private var imageView_Count_Plus: ImageView? = null
    private var actionbar_Title: TextView? = null
    private var actionbar_SubTitle : TextView? = null
    private var actionbar_Title_test: TextView? = null
    private var textView_test_server: TextView? = null
    private var fab_open: Animation? = null
    private var fab_close: Animation? = null
    private var fab_main: FloatingActionButton? = null
    private var fab_alarm: FloatingActionButton? = null
    private var fab_flow_ing: FloatingActionButton? = null
    private var fab_search: FloatingActionButton? = null
    private var fab_home: FloatingActionButton? = null
    private var fab_plus_friend: FloatingActionButton? = null
    private var cl_fab: ConstraintLayout? = null
    private var cl_fab_translucent: ConstraintLayout? = null

    private var iv_back: ImageView? = null

    private var relativeLayout_Search: RelativeLayout? = null
    private var relativeLayout_LiveCast: RelativeLayout? = null
    private var profile_image: ImageView? = null
    private var imageView_edit: ImageView? = null
    private var relativeLayout_Open: RelativeLayout? = null
    private var linearLayout_SelectKind: LinearLayout? = null
    private var constraintLayout_notification: ConstraintLayout? = null
    private var textView_notification_count: TextView? = null
    private var viewpager_Position: Int = 0
    private var linearLayout_Close: LinearLayout? = null
    private var linearLayout_Login: LinearLayout? = null
    private var TTS_NODATA: Int = 1
    private var TTS_LOADINGFAIL: Int = 2
    private var TTS_START: Int = 3
    private var Maintitle: String = "뉴스통"
    private var imageView_Arrow_Left: ImageView? = null
    private var imageView_Arrow_Right: ImageView? = null
    private var textView_Login: TextView? = null
    /**
     * Replaced in init by the stored sort type.
     */
    private var Now_SortType: String = "default"
    private var param1: String? = null
    private var param2: String? = null

    private var MenuRecyclerView: RecyclerView? = null
    private var recyclerView: RecyclerView? = null
    private var receiver: Network_Receiver? = null
    private var bindingToolbar: ActionbarCustomBinding? = null
    private var onStatusNetworkListener: Network_Receiver.OnStatusNetworkListener? = null
    private var gson: Gson = Gson()
    private var bottomMenuJson : String? = null
    private var menuDataArrayList: ArrayList<MenuList.Categories> = ArrayList()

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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        bindingToolbar = ActionbarCustomBinding.inflate(inflater)
        // The toolbar binding is inflated without a parent. Its layout params come from
        // setCustomView in init.
        return (super.onCreateView(inflater, container, savedInstanceState))
    }

    override fun initView() {
        //Initialize Layout

        if (binding != null) {
            // The arguments are optional. param1 and param2 stay null without them.
            if (arguments != null) {
                param1 = requireArguments().getString("param1")
                param2 = requireArguments().getString("param2")
            }

            // The callback is added without a lifecycle owner, so it stays on the activity's
            // dispatcher until it is removed. It is created enabled, so it receives every back
            // press while it is registered.
            activity?.let { frag ->
                frag.onBackPressedDispatcher.addCallback(onBackPressedCallback)
            }


            menuDataArrayList = SaveInfo.BottomMenu.get_BottomMenuList(context)


            // Runs when no logout key is stored. The key is written before Clear_Info, and then
            // MainActivity is restarted with CLEAR_TOP | SINGLE_TOP.
            if (SaveInfo.getLogoutKey(context) == "") {
                SaveInfo.setLogoutKey(context, "647")
                SaveInfo.Clear_Info(context)
                if(activity != null){
                    // -1 is Activity.RESULT_OK.
                    activity!!.setResult(-1)
                }
                MyApplication.isStartDesking = false
                MyApplication.All_Setting_Init = true
                val intent = Intent(activity as Context?, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
                startActivity(intent)
            }

            // There is no return after the block above, so both the restart and the first-setting
            // screen can be launched in the same pass.
            if (SaveInfo.get_First_set(context) == "") {
                val intent = Intent(context, FirstPageSettingActivity::class.java)
                startActivity(intent)
            }

            // Resets app-wide state left by earlier screens before the views are rebuilt.
            MyApplication.pushNsgCateName = ""
            MyApplication.is_Sub_Refresh = false
            MyApplication.myCafeSeq = ""

            // init() must run first, because it fills the view fields that clickEvent and the
            // later steps read.
            init()
            clickEvent()
            navigationUpdate()
            serverNewsCategory()
            observerViewModel()

            // Billing state is sent only for a signed-in user, meaning a non-empty user id.
            if(!TextUtils.isEmpty(SaveInfo.getUser_Id(activity))){
                sendBillingState()
            }

            bottomMenuSet()

            // registerForActivityResult must be called before the fragment reaches STARTED, or it
            // throws. The subscribe screen opens only when the launched activity returns
            // RESULT_OK.
            newsletterLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == AppCompatActivity.RESULT_OK) {
                    val intent =  Intent(context, NewsLetterSubscribeActivity::class.java)
                    startActivity(intent)
                }
            }
        }
    }

    fun init() {
        activity?.let {app ->

            Now_SortType = SaveInfo.get_sortType(app)
            // Screen height and width, in pixels, are stored app-wide on every init.
            MyApplication.getApp().setViewHeight(app.resources.displayMetrics.heightPixels)
            MyApplication.setViewWight(app.resources.displayMetrics.widthPixels)

            // Each call creates and registers a new receiver on the activity and replaces the
            // reference held here.
            receiver = Network_Receiver(app)
            receiver!!.setOnStatusNetworkListener(onStatusNetworkListener)
            app.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))

            // getHeaderView(0) is null when the drawer has no header. The safe call then leaves
            // the header fields null.
            binding?.navView?.getHeaderView(0)?.run {
                linearLayout_Login = findViewById(R.id.linearLayout_Login)
                linearLayout_Close = findViewById(R.id.linearLayout_Close)
                textView_Login = findViewById(R.id.textView_Login)
                profile_image = findViewById<CircleImageView>(R.id.profile_image)
                imageView_edit = findViewById(R.id.imageView_edit)
            }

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
                // The qualifier is needed because the binding's recyclerView property shadows this
                // field inside run.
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

            toolbar?.overflowIcon = ContextCompat.getDrawable(app, R.drawable.h_set)
            fab_open = AnimationUtils.loadAnimation(app, R.anim.fab_open)
            fab_close = AnimationUtils.loadAnimation(app, R.anim.fab_close)

            // The support action bar is set only when the host is an AppCompatActivity. The
            // built-in title is hidden so that only the custom view, stretched to full width,
            // shows.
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
                    (application as? MyApplication)?.let {myApplication ->
                        myApplication.setmTypeface(Typeface.createFromAsset(
                            myApplication.assets,
                            "fonts/NanumBarunGothic.ttf"
                        ))
                        // createFromAsset throws if a font file is missing from assets, and
                        // nothing here catches it.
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
                // 1f is the normal speech rate.
                setSpeechRate(1f)
            }

            try{
                // sendFcmId is called only in debug builds. task.result throws when the token task
                // failed, and that case is swallowed here.
                FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->

                    if (BuildConfig.DEBUG){
                        try{
                            sendFcmId(app , task.result)
                        }catch (e: java.lang.Exception){

                        }
                    }
                }

                FirebaseMessaging.getInstance().isAutoInitEnabled = true

                //동적링크로 받은 데이터를 풀어낸다.
                FirebaseDynamicLinks.getInstance().getDynamicLink(app.intent)
                    .addOnSuccessListener(app) { data ->
                        val deepLink: Uri?
                        if (data != null) {
                            deepLink = data.link
                            deepLink?.getQueryParameter("param1")
                        }
                    }
                    .addOnFailureListener(app) { e -> e.printStackTrace() }
            } catch (e: Exception){
                // A failure in Firebase setup is recorded to Crashlytics, and the rest of init
                // still runs.
                FirebaseCrashlytics.getInstance().recordException(e)
            }



            val configs : Configs = Configs(app)

            // The test-server flag picks the endpoint set. The test labels are visible only while
            // it is on.
            if(configs.GetIsTestServer()){
                Urls.setServer(false)
                actionbar_Title_test?.visibility = View.VISIBLE
                textView_test_server?.visibility = View.VISIBLE
            }else{
                Urls.setServer(true)
                actionbar_Title_test?.visibility = View.GONE
                textView_test_server?.visibility = View.GONE
            }

            // The title and the notification count are set after the server choice above.
            setActionbarTitle();
            notificationCount();
        }
    }

    /**
     * The !! on fm throws immediately if no FragmentManager is passed.
     */
    inner class PagerAdapter(
        fm: FragmentManager?,
        fl: List<Category>,
        tabList: List<String>?,
        categoryinfoList: List<Category_Information>
    ) : FragmentStatePagerAdapter(fm!!) {
        var fragmentList: ArrayList<Fragment>? = null
        var al: ArrayList<Int>? = null
        var tabList: ArrayList<String>? = null
        var catecoryInfoList: ArrayList<Category_Information> = ArrayList()

        /**
         * Maps a tab position back to its index in the list passed to the constructor. It throws
         * for a position outside the tab range.
         */
        fun arrayPosition(position: Int): Int {
            return al!![position]
        }

        init {
            // Only categories marked for display get a tab; al maps tab position to category index
            fragmentList = ArrayList()
            al = ArrayList()
            this.tabList = ArrayList()
            for (i in fl.indices) {
                val category = fl[i]
                if (IsDisplayYn(category.is_DisplayYn.toString())) {
                    fragmentList!!.add(NewsFragment(category.category_seq))
                    // Category_Array is indexed by the full category index, not the tab position,
                    // so it needs at least fl.size slots. Hidden categories get "0" in their slot.
                    MyApplication.Category_Array[i] = category.category_seq.toString()
                    // Worked example: if fl holds four categories shown as yes, no, yes, yes, then
                    // al becomes [0, 2, 3] and there are three tabs. arrayPosition(1) returns 2,
                    // and Category_Array[1] is set to "0".
                    al!!.add(i)
                    this.tabList!!.add(category.category_name)
                    // The !! throws if a displayed category has no category_Information, which
                    // aborts building the adapter.
                    catecoryInfoList.add(category.category_Information!!)
                } else {
                    MyApplication.Category_Array[i] = "0"
                }
            }
        }

        /**
         * The count is the number of displayed categories only. It is zero when none are marked
         * for display.
         */
        override fun getCount(): Int {
            return fragmentList!!.size
        }

        override fun getItem(position: Int): Fragment {
            return fragmentList!![position]
        }

        /**
         * Returning POSITION_NONE for every page makes the pager drop and recreate all pages on
         * each notifyDataSetChanged.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }

        override fun getPageTitle(position: Int): CharSequence {
            return tabList!![position]
        }
    }

    companion object {
        /**
         * These live in the companion object, so every MainFragment instance shares them. Each
         * call to init or initView replaces the value left by the previous instance.
         */
        private var ttsManager: TTSManager? = null

        private var newsletterLauncher: ActivityResultLauncher<Intent>? = null
    }
}

package com.brivetia.newstong.fragment

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager
import com.android.billingclient.api.PurchasesUpdatedListener
import com.bumptech.glide.Glide
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.brivetia.newstong.MyApplication
import com.brivetia.newstong.R
import com.brivetia.newstong.activity.SettingActivity
import com.brivetia.newstong.base.BaseFragment
import com.brivetia.newstong.config.Urls
import com.brivetia.newstong.databinding.FragmentMainBinding
import com.brivetia.newstong.dialog.BillingInterface
import com.brivetia.newstong.dto.News_Category
import com.brivetia.newstong.dto.News_Category.Categories
import com.brivetia.newstong.retrofit_server.PassTong_RestfulAdapter
import com.brivetia.newstong.util.Network_Receiver
import com.brivetia.newstong.util.New_Utils
import com.brivetia.newstong.util.SaveInfo
import com.brivetia.newstong.util.TongTongLogin
import com.brivetia.newstong.util.Utils
import timber.log.Timber

class MainFragment : BaseFragment<FragmentMainBinding>(), PurchasesUpdatedListener, BillingInterface {

    private var Now_SortType: String = "default"
    private var Maintitle: String = "뉴스통"


    private var currentTab = 0

    private var news_Category: ArrayList<News_Category>? = null
    private var list: News_Category? = null
    private var title: News_Category? = null
    private var bottom: News_Category? = null

    private var actionbar_Title: TextView? = null
    private var actionbar_SubTitle: TextView? = null
    private var imageView_Bar: ImageView? = null
    private var linearLayoutPlus: LinearLayout? = null
    private var textView_Login: TextView? = null
    private var profile_image: ImageView? = null
    private var imageView_edit: ImageView? = null
    private var textView_notification_count: TextView? = null



    private var viewPagerTab: SmartTabLayout? = null


    private var categories: ArrayList<News_Category.Categories>? = null


    private var drawer: DrawerLayout? = null

    private var iv_full_log: ImageView? = null

    val onPageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    // 네트워크 상태 메시지를 확인 버튼이 있는 다이얼로그로 표시
    var onStatusNetworkListener: Network_Receiver.OnStatusNetworkListener =
        Network_Receiver.OnStatusNetworkListener { msg ->
            val context = activity
            // The dialog is skipped when the fragment is not attached to an activity.
            if (context != null) {
                val builder = AlertDialog.Builder(context)
                builder.setMessage(msg)
                builder.setPositiveButton("확인", DialogInterface.OnClickListener { di: DialogInterface, i: Int ->
                    onStatusNetworkListenerDialogClick(di, i)
                })
                builder.create().show()
            }
        }

    fun viewPagerProcessPush(findcatename: String?) {
        var findcatename = findcatename
        if (categories != null) {
            if (findcatename == null || findcatename.isEmpty()) {
                findcatename = ""
            }
            // With no match, or an empty name, the first tab is selected.
            var index = 0
            for (i in 0 until categories!!.size) {
                if (categories!![i].cateName == findcatename) {
                    index = i
                    break
                }
            }
            // The pushed name is cleared so the same push is not handled again.
            scatename = ""
            try {
                viewPagerTab?.getTabAt(index)?.performClick()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * news_Category must be loaded first, or this throws. If no desk matches, the title stays as
     * it was.
     */
    fun viewPagerProcessTomaindesk() {
        for (i in news_Category!!.indices) {
            if (news_Category!![i].deskId == tomaindeskid) {
                Maintitle = news_Category!![i].deskName
                break
            }
        }
        setActionbarTitle()
        // Both flags are cleared so the desk switch runs once.
        istomaindesk = false
        tomaindeskid = ""
    }

    fun setActionbarTitle() {
        // Only the default title shows linearLayoutPlus. The subtitle text is set but stays
        // invisible in both cases.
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

    fun notificationCount() {
        textView_notification_count?.visibility = View.VISIBLE
        textView_notification_count?.text = "99"
    }

    ////////////////////// 🟦🟦🟦 서버 🟦🟦🟦
    fun navigationUpdate() {
        val activity = activity ?: return
        // An empty user id counts as logged out.
        if (TextUtils.isEmpty(SaveInfo.getUser_Id(activity))) {
            textView_Login?.text = "로그인 해주세요"
            profile_image?.visibility = View.GONE
            imageView_edit?.visibility = View.GONE
        } else {
            textView_Login?.text = SaveInfo.getUser_Nick(activity)
            profile_image?.visibility = View.GONE
            imageView_edit?.visibility = View.GONE
            try {
                // placeholder, error and fallback all show the profile drawable, so a failed load
                // or a null URL still shows an image. A null profile_image throws here and is
                // caught.
                Glide.with(activity).load(SaveInfo.getUser_Img(activity)).placeholder(R.drawable.profile)
                    .error(R.drawable.profile).fallback(R.drawable.profile).into(profile_image!!)
            } catch (e: Exception) {
                e.message
            }
        }
    }

    /**
     * Reorders the categories of originDesklist[0] to follow the genre list saved in SaveInfo.
     * Index 0 is read, so the list must not be empty, and a null category entry throws. Names are
     * matched exactly, and a saved name the server no longer sends is skipped.
     */
    fun changeOrder(originDesklist: ArrayList<News_Category>): ArrayList<News_Category> {
        val activity = activity ?: return originDesklist

        val sDesklist: ArrayList<Categories?> = originDesklist[0].categories

        val changeCategories = arrayListOf<Categories>()
        val keywordList = SaveInfo.get_GenreKeywordList(activity)
        val keyword = arrayOf<String>(
            "뉴스북", "영상", "브리핑", "AI뉴스", "인기", "속보", "포토", "토마토레터"
        )

        // The sizes differ when the server has added or removed categories since the order was
        // saved.
        if (keywordList.size != sDesklist.size) {
            val list = ArrayList<String>()
            // Eight fixed names first, then the server names from index 1 on. This list is stored
            // only when nothing was saved before.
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
                // The saved list is shorter, so saved names come first in their saved order and
                // the server entries past that length are appended. For example, with 10 server
                // categories and 8 saved names, the 8 matches come first, then entries 8 and 9.
                if (sDesklist.size - keywordList.size > 0) {
                    for (i in 0 until sDesklist.size - keywordList.size) {
                        Log.d("디버그태그뒤", sDesklist[keywordList.size + i]!!.cateName)
                        changeCategories.add(sDesklist[keywordList.size + i]!!)
                    }
                } else {
                    // The saved list is longer than the server list, so the order falls back to
                    // the eight defaults and those eight are saved in place of it.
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

                    // Empty when the server sends eight or fewer categories.
                    for (i in 0 until sDesklist.size - keywordList.size) {
                        changeCategories.add(sDesklist[keywordList.size + i]!!)
                    }

                    val list2 = ArrayList<String>()
                    for (i in 0..7) { //8개
                        list2.add(keyword[i])
                    }
                    SaveInfo.set_GenreKeywordList(activity, list2)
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
                SaveInfo.set_GenreKeywordList(activity, list)
            }

            // The new order is applied only for a logged-in user. The saved list is updated either
            // way.
            if (SaveInfo.getUser_Id(activity) != "") originDesklist[0].categories = changeCategories
        } else {
            // Same size, so the saved order is applied as it is. A server category whose name is
            // in no saved entry is dropped.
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

    fun serverNewsCategory() {
        try {
            val activity = activity ?: return
            val userid = SaveInfo.getUser_Id(activity)
            val version = Urls.a_version
            PassTong_RestfulAdapter.getInstance().getNews_Category(userid, version)
                .enqueue(NewsCategoryCallback(activity, this))
        } catch (e: Exception) {
            (e.message)
            // If the request cannot be sent, iv_full_log is hidden so it is not left showing.
            iv_full_log?.visibility = View.GONE
        }
    }

    private fun observerViewModel() {
        mainViewModel.isShowBackBtn().observe(viewLifecycleOwner) {
            binding?.appBarLayout?.ivBack?.isVisible = it
        }
        mainViewModel.isShowBottomMenu().observe(viewLifecycleOwner) {
            binding?.appBarLayout?.frameLayout?.isVisible = it
        }
    }

    ////////////////////// 🟦🟦🟦 네비게이션 set 🟦🟦🟦
    internal fun set_Navigation_List(navigation_list: ArrayList<News_Category>?) { // 네비 리스트 set
        var navigation_list = navigation_list
        if (navigation_list == null) navigation_list = ArrayList()

        // viewType 1 is the header row and always sits at index 0.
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
        // The title row goes after the header and the alliType "0" desks, which assumes those
        // desks lead the list. For example, with 3 such desks, the header is at 0, the desks at 1
        // to 3 and the title at 4.
        navigation_list.add(title_list.size + 1, title!!)

        bottom = News_Category()
        bottom!!.viewType = 3
        // The bottom row is always last.
        navigation_list.add(bottom!!)
    }

    ////////////////////// 🟦🟦🟦 Override 🟦🟦🟦
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val activity = activity ?: return

        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_LOGIN) {
            if (MyApplication.All_Setting_Init) {
                MyApplication.All_Setting_Init = false
                allInit()
            }
        }

        // Both request codes take the same path, and only a "success" result changes the stored
        // login.
        if (requestCode == 6666 || requestCode == 7777) {
            if (data == null) return
            val resultMsg = data.getStringExtra("result")
            if (resultMsg != null) {
                if (resultMsg == "success") {
                    // The converted number becomes the user id, while the raw national number is
                    // stored as the phone number.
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

    fun allInit() { // 모든 세팅 Init
        // This resets the desk, title and tab before the categories are reloaded.
        Now_DeskId = "0"
        Maintitle = "뉴스통"
        setActionbarTitle()
        currentTab = 0

        // Both flags are cleared first so the next onResume does not run the reset again.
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


    override fun onOptionsItemSelected(item: MenuItem): Boolean { // BackBtn
        val id = item.itemId
        when (id) {
            // Home is consumed with no action.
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

    override fun onResume() {
        super.onResume()
        if (isChangeBottomMenu) {
            bottomMenuSet()
        }

        // The login flag is consumed once, so the billing state is sent once per login.
        if (SaveInfo.logIn) {
            SaveInfo.logIn = false
            sendBillingState()
        }

        Timber.d("$TAG onResume() ")
        Timber.d("$TAG onResume() MyApplication.All_Setting_Init => ${MyApplication.All_Setting_Init}")
        Timber.d("$TAG onResume() MyApplication.Newsbook_newstong_share_resume => ${MyApplication.Newsbook_newstong_share_resume}")

        // This is reset on every resume, whatever its value was.
        MyApplication.Newsbook_newstong_share_resume = false

        if (MyApplication.All_Setting_Init) {
            allInit()
        }
        serverNotice()
        navigationUpdate()

        // The drawer is always closed when the screen returns.
        close_navigation()
    }

    /**
     * These are shared by every instance and keep their values across fragment recreation.
     */
    companion object {
        private val TAG: String = MainFragment::class.java.simpleName
        /**
         * Stays 0 unless it is set elsewhere, so a RESULT_OK with request code 0 triggers the
         * reset.
         */
        var REQUEST_LOGIN: Int = 0
        var Now_DeskId: String? = null
        var scatename: String? = null
        var tomaindeskid: String? = null
        var istomaindesk: Boolean =false


        var isChangeBottomMenu = false
    }
}

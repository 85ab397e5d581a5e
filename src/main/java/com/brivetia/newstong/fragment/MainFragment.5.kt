package com.brivetia.newstong.fragment

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.brivetia.newstong.BuildConfig
import com.brivetia.newstong.MyApplication
import com.brivetia.newstong.R
import com.brivetia.newstong.activity.NewsYoutubeActivity
import com.brivetia.newstong.activity.OneLoginMainActivity
import com.brivetia.newstong.activity.OneLoginResetProfileActivity
import com.brivetia.newstong.activity.OneMediaHomeActivity
import com.brivetia.newstong.activity.RealEyeActivity
import com.brivetia.newstong.activity.SettingFavoriteKeyActivity
import com.brivetia.newstong.activity.SettingNewsKindActivity
import com.brivetia.newstong.activity.SettingUrgentNoticeActivity
import com.brivetia.newstong.activity.UrgentNoticeSettingActivity
import com.brivetia.newstong.activity.WebViewActivity
import com.brivetia.newstong.activity.financeMainActivity
import com.brivetia.newstong.base.BaseFragment
import com.brivetia.newstong.databinding.FragmentMainBinding
import com.brivetia.newstong.dialog.BillingInterface
import com.brivetia.newstong.dialog.CustomAlertDialogNewsInfo
import com.brivetia.newstong.dialog.CustomAlertDialogNewsTong
import com.brivetia.newstong.dto.NewsLiveTimeData
import com.brivetia.newstong.retrofit_server.PassTong_RestfulAdapter
import com.brivetia.newstong.util.SaveInfo
import com.brivetia.newstong.util.TongTongLogin
import com.brivetia.newstong.util.Utils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Main screen fragment that wires the drawer, floating buttons and login entry points, and
 * receives billing callbacks; every view field is nullable, so each listener is skipped while its
 * view is unset.
 */
class MainFragment : BaseFragment<FragmentMainBinding>(), BillingInterface, PurchasesUpdatedListener {
    private var constraintLayout_notification: ConstraintLayout? = null
    private var fab_home: FloatingActionButton? = null
    private var fab_main: FloatingActionButton? = null
    private var fab_plus_friend: FloatingActionButton? = null
    private var fab_search: FloatingActionButton? = null
    private var iv_back: ImageView? = null
    private var linearLayout_Close: LinearLayout? = null
    private var linearLayout_Login: LinearLayout? = null
    private var linearLayout_SelectKind: LinearLayout? = null
    private var mainPageFragment: Fragment? = null
    private var relativeLayout_LiveCast: RelativeLayout? = null
    private var relativeLayout_Open: RelativeLayout? = null
    private var relativeLayout_Search: RelativeLayout? = null

    /**
     * Billing is not shown here; the request is handed to OneMediaHomeActivity with type
     * "showBillingDialog", and nothing happens while the fragment is detached.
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
     * loadAllSub runs after every setup result, whatever its response code; a disconnect is
     * ignored, so nothing reconnects until this is called again.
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
     * NewsYoutubeActivity opens only when the body's code is "200"; any other code shows the
     * server's message and timeMessage instead. A non-2xx reply, an empty body and a network
     * failure all show the same retry toast.
     */
    fun callNewsLiveTime(type: String?) {
        PassTong_RestfulAdapter.getInstance().getNews_Live_Time(type)
            .enqueue(object : Callback<NewsLiveTimeData> {
                override fun onResponse(call: Call<NewsLiveTimeData>, response: Response<NewsLiveTimeData>) {
                    response.message()
                    if (response.isSuccessful) {
                        if (response.body() != null) {
                            val data = response.body()
                            // The reply can arrive after the fragment is detached, so every UI
                            // step is guarded by activity.
                            activity?.let { mActivity ->
                                if (data!!.code == "200") {
                                    val intent = Intent(mActivity, NewsYoutubeActivity::class.java)
                                    intent.putExtra("type", type)
                                    // If NewsYoutubeActivity is already in the task, the
                                    // activities above it are finished instead of stacking a
                                    // second instance.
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

                override fun onFailure(call: Call<NewsLiveTimeData>, t: Throwable) {
                    activity?.let { mActivity ->
                        Toast.makeText(mActivity, "오류가 발생했습니다. 다시 클릭해주세요.", Toast.LENGTH_SHORT).show()
                    }
                }
            })
    }

    /**
     * onLoginByStocktong must be set before this is called, because it picks the message. Confirm
     * tries the companion-app login; cancel records the rejection and opens this app's own login
     * screen.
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
                startActivityForResult(intent, REQUEST_LOGIN)
            },getString(R.string.transfer_btn_cancel) ).show()

        }
    }

    /**
     * A user counts as logged in only when the provider returns a bundle with isLogin true, and
     * the profile is then copied into SaveInfo. ContentResolver.call throws
     * IllegalArgumentException for an unknown authority, which is caught here, so a missing app
     * gives false.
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
                    // The user id is derived from the phone number, not read from the bundle.
                    SaveInfo.setUser_Id(mActivity,Utils.changePhoneNumber( bundle.getString("phoneNumber")))
                    SaveInfo.setOneUserKey(mActivity ,bundle.getString("userKey"))
                    SaveInfo.setUser_Img(mActivity, bundle.getString("profileImg"))
                    return true
                }
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }

        }
        return false
    }

    /**
     * An empty or absent "oid" means not logged in. The same oid is stored as both user id and
     * phone number. Only IllegalStateException is caught here.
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
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }

        }
        return false
    }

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
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }

        }
        return false
    }

    /**
     * Runs only when the provider reports a user; getInstance comes before getUserKey and
     * getCheck_OneId.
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
     * With neither companion app installed, this goes to the store and stops.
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
                    // Unlike the TongTong branch, the user key is fetched here, because this
                    // provider supplies no userKey.
                    getUserKey(mActivity)
                    TongTongLogin.getCheck_OneId()
                } else {
                    // No provider login is available, so the StockTong app is asked to log in by
                    // deep link. It is started from the activity, so request code 6666 comes back
                    // to the activity's onActivityResult, not to this fragment's.
                    try {
                        mActivity.startActivityForResult(
                            Intent(
                                "android.intent.action.VIEW",
                                Uri.parse("stocktong://mobilestock.example?req=login&type=newstong")
                            ), 6666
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
                // Reset after every StockTong attempt, so the next call defaults to TongTong
                // unless the login click sets it again.
                onLoginByStocktong = false
            } else {
                if (tongTongLoginChecker()) {
                    TongTongLogin.getInstance(mActivity)
                    // The userKey was already stored by tongTongLoginChecker, so getUserKey is not
                    // called here.
                    TongTongLogin.getCheck_OneId()
                } else {
                    try {
                        // The result comes back to the activity under request code 7777.
                        mActivity.startActivityForResult(
                            Intent(
                                "android.intent.action.VIEW",
                                Uri.parse("tongtong://m.example?req=login")
                            ), 7777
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
     * Listeners capture this activity instance; nothing is wired while the fragment is detached.
     */
    fun clickEvent(){
        activity?.let { mActivity ->
            iv_back?.setOnClickListener {
                (mainPageFragment as? MainPageFragment)?.backNewsList(getMainViewModel().getBackStateBundle())
            }
            linearLayout_Close?.setOnClickListener { close_navigation() }
            linearLayout_Login?.setOnClickListener{
                val activity = mActivity
                // An empty user id means logged out; otherwise the click opens profile editing.
                if(TextUtils.isEmpty(SaveInfo.getUser_Id(mActivity))) {
                    checkRejectedData(activity)
                    // LoginFlag 1 offers companion-app login; any other value goes straight to
                    // this app's login screen.
                    if (LoginFlag == 1) {
                        // This reduces to "TongTong installed": TongTong wins when both apps are
                        // installed, StockTong is used only without TongTong, and with neither
                        // installed, confirming the dialog leads to the store.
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
                        activity.startActivityForResult(intent, REQUEST_LOGIN)
                    }
                    close_navigation()
                } else {

                    // A non-empty one-user key is required; a logged-in user without one only gets
                    // a toast.
                    if (SaveInfo.getOneUserKey(activity) != ""  && !TextUtils.isEmpty(SaveInfo.getOneUserKey(mActivity))) {
                        val intent = Intent(activity, OneLoginResetProfileActivity::class.java)
                        intent.putExtra("onekey", SaveInfo.getOneUserKey(mActivity))
                        activity.startActivity(intent)
                    } else {
                        Toast.makeText(activity, "유저키가 생성전입니다.", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            // Looked up in the activity's view hierarchy, not the binding; if the view is not
            // found, no listener is set.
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

            relativeLayout_Search?.setOnClickListener{
                // cateSeq lives in the companion, so every instance shares it, and it is null
                // until assigned.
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

                    // Other build flavors ignore this tap even when logged in.
                    if(BuildConfig.IS_STOCKTONG||BuildConfig.IS_NEWSTONG){

                        when (v.id) {

                            // v is always this view, because the listener is set only on it.
                            // SEQ_LIVE and unlisted categories do nothing.
                            R.id.constraintLayout_notification -> when (cateSeq) {
                                Const_CATE.SEQ_BREAKING -> {

                                    val intent = Intent(mActivity, UrgentNoticeSettingActivity::class.java)
                                    startActivity(intent)

                                }

                                BuildConfig.MASTER_CATE_SEQ -> {

                                    val intent = Intent(mActivity, RealEyeActivity::class.java)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    startActivity(intent)

                                }

                                Const_CATE.SEQ_LIVE -> {}
                            }

                        }
                    }

                }

            }
            relativeLayout_LiveCast?.setOnClickListener { }
            linearLayout_SelectKind?.setOnClickListener{ v->
                adjust_Event(EVENT.CATEGORY)
                val intent = Intent(mActivity, SettingNewsKindActivity::class.java)
                startActivity(intent)
            }

            // The drawer sits at the END edge; this toggles it.
            relativeLayout_Open?.setOnClickListener {
                adjust_Event(EVENT.MENU)
                binding?.let{
                   if(it.drawerlayout.isDrawerOpen(GravityCompat.END))
                {
                    it.drawerlayout.closeDrawer(GravityCompat.END)
                }else{
                    it.drawerlayout.openDrawer(GravityCompat.END)
                }
                }
            }
            // Only the master and breaking categories react; StockTong builds use a different
            // urgent-notice screen.
            fab_main?.setOnClickListener {
                if(cateSeq == BuildConfig.MASTER_CATE_SEQ) {

                    val intent = Intent(activity, RealEyeActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)
                } else if(cateSeq == Const_CATE.SEQ_BREAKING) {

                    var intent: Intent? = null

                    intent = if(BuildConfig.IS_STOCKTONG) {

                        Intent(activity, SettingUrgentNoticeActivity::class.java)
                    } else {

                        Intent(activity, UrgentNoticeSettingActivity::class.java)
                    }

                    startActivity(intent)
                }
            }

            // The select-kind bar is restored and the translucent overlay hidden before
            // navigating.
            fab_home?.setOnClickListener {
                linearLayout_SelectKind?.visibility = View.VISIBLE
                binding?.appBarLayout?.fabTranslucent?.visibility = View.GONE
                binding?.appBarLayout?.tvFabTranslucentTitle?.visibility = View.GONE
                if (LoginFlag == 1) {
                    val intent = Intent(mActivity, financeMainActivity::class.java)
                    startActivity(intent)
                } else {
                    var intent: Intent
                    // The web path depends on the build: StockTong builds use the generic finance
                    // page, all others the NewsTong one.
                    val menuUrl: String? = if (BuildConfig.IS_STOCKTONG) {
                        BuildConfig.BASE_URL + Const_WEB_KEY.WEBVIEW_URL_FINANCE_MAIN
                    } else {
                        BuildConfig.BASE_URL + Const_WEB_KEY.WEBVIEW_URL_FINANCE_MAIN_NEWSTONG
                    }

                    intent = Intent(mActivity, WebViewActivity::class.java)
                    // Assigning flags replaces any existing ones, leaving only CLEAR_TOP.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    intent.putExtra("url", menuUrl)
                    startActivity(intent)
                }
            }
            fab_plus_friend?.setOnClickListener {
                linearLayout_SelectKind?.visibility = View.VISIBLE
                binding?.appBarLayout?.fabTranslucent?.visibility = View.GONE
                binding?.appBarLayout?.tvFabTranslucentTitle?.visibility = View.GONE
            }
            fab_search?.setOnClickListener {
                linearLayout_SelectKind?.visibility = View.VISIBLE
                binding?.appBarLayout?.fabTranslucent?.visibility = View.GONE
                binding?.appBarLayout?.tvFabTranslucentTitle?.visibility = View.GONE
                searchAction(cateSeq)
            }
            // Tapping the overlay collapses the fab before hiding it.
            binding?.appBarLayout?.clFabTranslucent?.setOnClickListener { v->
                binding?.appBarLayout?.fabTranslucent?.setFab(false)
                binding?.appBarLayout?.fabTranslucent?.visibility = View.GONE
                binding?.appBarLayout?.tvFabTranslucentTitle?.visibility = View.GONE
                binding?.appBarLayout?.fabTranslucent?.visibility = View.GONE
            }
        }
    }

    /**
     * These are static, so they are shared by every MainFragment and outlive a recreated fragment
     * within the process.
     */
    companion object {
        private var LoginFlag: Int = 0
        private var onLoginByStocktong = false
        /**
         * Login results are matched against this code in onActivityResult; it is public and
         * mutable, so any caller can change it.
         */
        var REQUEST_LOGIN = 0
        private var isInstalled = false
        /**
         * Authorities of other apps' login providers; calls fail when those apps are not
         * installed.
         */
        val STOCKTONG_URI: Uri = Uri.parse("content://com.example.stockapp.data.provider.login")
        private var cateSeq: String? = null
        private val CONTENT_URI: Uri = Uri.parse("content://com.example.tongtong")
        private val CONTENT_URI_NEWSTOMATO: Uri =
            Uri.parse("content://" + "com.example.newsapp" + ".data.provider.login")
    }

}

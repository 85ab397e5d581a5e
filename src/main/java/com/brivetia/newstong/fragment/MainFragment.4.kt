package com.brivetia.newstong.fragment

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.drawerlayout.widget.DrawerLayout
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.orhanobut.logger.Logger
import com.brivetia.newstong.BadgeDrawerToggle
import com.brivetia.newstong.MyApplication
import com.brivetia.newstong.R
import com.brivetia.newstong.activity.MyPageActivity
import com.brivetia.newstong.activity.NewsLetterSubscribeActivity
import com.brivetia.newstong.activity.NoticeActivity
import com.brivetia.newstong.activity.OneLoginMainActivity
import com.brivetia.newstong.activity.OneMediaHomeActivity
import com.brivetia.newstong.activity.SettingActivity
import com.brivetia.newstong.activity.SettingNewsCafeActivity
import com.brivetia.newstong.activity.SingleWebviewActivity
import com.brivetia.newstong.base.BaseFragment
import com.brivetia.newstong.databinding.ActionbarCustomBinding
import com.brivetia.newstong.databinding.FragmentMainBinding
import com.brivetia.newstong.dialog.BillingInterface
import com.brivetia.newstong.dialog.CustomAlertDialogNewsTong
import com.brivetia.newstong.dto.NewsBookBranding
import com.brivetia.newstong.dto.News_Category
import com.brivetia.newstong.dto.Notice_data
import com.brivetia.newstong.retrofit_server.PassTong_RestfulAdapter
import com.brivetia.newstong.util.Network_Receiver
import com.brivetia.newstong.util.SaveInfo
import com.brivetia.newstong.util.TTSManager
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class MainFragment : BaseFragment<FragmentMainBinding>(), BillingInterface,
    PurchasesUpdatedListener {

    private var badgeToggle: BadgeDrawerToggle? = null

    private var Maintitle: String = "뉴스통" // actionbar 제목
    private var currentTab = 0
    private var news_Category: ArrayList<News_Category>? = null

    private lateinit var list: News_Category
    private var drawer: DrawerLayout? = null
    private var bindingToolbar: ActionbarCustomBinding? = null
    private var receiver: Network_Receiver? = null

    /**
     * These fields belong to the class, not to one fragment, so they outlive view and fragment
     * recreation. Desk id, category name and the TTS manager carry over between instances.
     */
    companion object {
        private var Now_DeskId: String? = null
        private var scatename: String? = null

        private var istomaindesk = false
        private var tomaindeskid: String? = null

        private lateinit var TAG: String

        private var isAutoLogin = false

        private var ttsManager: TTSManager? = null
    }

    /**
     * All push data comes from the host activity's intent. The method returns at once when the
     * fragment is not attached.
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
            for (key in bundle.keySet()) {
                // Only string extras survive here. For other types getString returns null, and
                // JSONObject.put with null drops the key, so those extras are missing from the
                // log.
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
            // A type not listed here opens nothing, but the action block below still runs.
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
                    // A live push resets to desk "0" with the default title and stores the
                    // category name in MyApplication.pushNsgCateName. Unlike keyword, it does not
                    // switch the pager.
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
                    // The article opens only when ntseq is present; the category switch below runs
                    // either way.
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
                    // This runs one second later on the main thread, after any webview launch
                    // above. It reads the shared scatename at that moment, so a push handled in
                    // between can replace the value it uses.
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
                    // A stored, non-empty user id counts as logged in and goes to the home screen.
                    // A null or empty id goes to the login screen, with the same extras.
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
                        try {
                            // The branding response is ignored in both callbacks, and the webview
                            // below opens without waiting for it. Errors thrown while building the
                            // call are swallowed.
                            PassTong_RestfulAdapter.getInstance().getNewsBookInfo(SaveInfo.getUser_Id(requireActivity()), SaveInfo.getUser_Nick(requireActivity()), rcode).enqueue(object : Callback<NewsBookBranding> {
                                override fun onResponse(call: Call<NewsBookBranding>, response: Response<NewsBookBranding>) {}
                                override fun onFailure(call: Call<NewsBookBranding>, t: Throwable) {}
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
                        // news_Category must already be loaded, or !! throws. If no category
                        // matches the deskId, the title stays empty.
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
                        // Without a subscription the desk is not looked up. The id is stored in
                        // istomaindesk and tomaindeskid for viewPagerProcessTomaindesk.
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
        // This runs for every push that has an action, whatever its type, and after any screen the
        // type already opened. Now_DeskId is the value set above in this call, or left over from
        // an earlier push.
        if (action != null) {
            val pintent = Intent(requireActivity(), MyPageActivity::class.java)
            pintent.putExtra("deskid", Now_DeskId)
            pintent.putExtra("action", action)
            requireActivity().startActivity(pintent)
        } // @formatter:on
    }

    /**
     * The new intent replaces the activity's intent because processPush reads all extras from
     * requireActivity().intent. Without that, a second push would replay the first one's data. The
     * auto-login flag is cleared before the dialog so the dialog shows once.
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

    private fun serverNotice() {
        try {
            PassTong_RestfulAdapter.getInstance().notice
                .enqueue(object : Callback<ArrayList<Notice_data>> {
                    override fun onResponse(
                        call: Call<ArrayList<Notice_data>>,
                        response: Response<ArrayList<Notice_data>>
                    ) {
                        Timber.d("serverNotice isSuccessful : ${response}.isSuccessful")
                         // Only the first notice is compared with the stored last_seq, which
                         // defaults to 0. With last_seq 12 and a first seq of 15, the badge toggle
                         // is used; with 15 or lower, the plain toggle is used.
                         if (response.isSuccessful && ( !response.body().isNullOrEmpty() ) ) {
                             // The response can arrive after the fragment has detached, so
                             // requireActivity would throw without this check.
                             if (activity != null) {
                                 if (PreferenceManager.getDefaultSharedPreferences(requireActivity()).getInt(
                                         "last_seq",0) < response.body()!![0].seq
                                 ) {
                                     // Each successful response adds another listener to the
                                     // drawer; earlier toggles are never removed here.
                                     badgeToggle = BadgeDrawerToggle(requireActivity(), getDrawer(), getToolbar(), R.string.navigation_drawer_open, R.string.navigation_drawer_close)
                                     getDrawer()?.addDrawerListener(badgeToggle!!)
                                     badgeToggle!!.syncState()
                                 } else {
                                     val toggle = ActionBarDrawerToggle(
                                         requireActivity(),
                                         getDrawer(),
                                         getToolbar(),
                                         R.string.navigation_drawer_open,
                                         R.string.navigation_drawer_close
                                     )
                                     getDrawer()?.addDrawerListener(toggle)
                                     toggle.syncState()
                                 }
                             }
                        }
                    }
                    override fun onFailure(call: Call<ArrayList<Notice_data>>, t: Throwable) {
                        Timber.e("getMessage : ${t.message}")
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.e("getMessage : ${e.message}")
        }
    }

    /**
     * With no app to handle the market: scheme, startActivity throws, and the user gets a toast.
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
     * The shared TTS manager is shut down and cleared so a later instance creates a fresh one. A
     * shut-down instance would otherwise stay in the companion object.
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
     * Purchases are only logged. A null or empty list does nothing, and billingResult is not
     * checked.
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
}

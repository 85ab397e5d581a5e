/*
 * Runs the settings screen: it reads the stored login state and push flags, binds click and toggle
 * listeners, and fetches push, consumer-push and newsbook-privacy state from the server,
 * repainting the toggles through setPush when replies arrive. Four string fields holding "true" or
 * "false" mirror the push toggles. Toggle listeners update them and send them through Server_Push
 * or Server_Consumer_Push, and confirmed replies store them in SaveInfo. userId and gcmid are
 * filled by LoginCheck, which has to run before any server call that sends them, and they are
 * refreshed after a successful login result. The remaining rows open other screens, external apps
 * or dialogs for account actions.
 */
package com.brivetia.newstong.activity

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast

import com.evmetix.alarmtong.AESException.InternalException
import com.evmetix.alarmtong.AESTemplate.AES256
import com.brivetia.newstong.MyApplication
import com.brivetia.newstong.R
import com.brivetia.newstong.base.BaseActivity
import com.brivetia.newstong.config.Urls
import com.brivetia.newstong.databinding.ActivitySettingBinding
import com.brivetia.newstong.dialog.CustomAlertDialogNewsTong
import com.brivetia.newstong.dto.ConsumersData
import com.brivetia.newstong.dto.NewsCafe_Result_data
import com.brivetia.newstong.dto.Notice_data
import com.brivetia.newstong.dto.OneLogin_ValueModel
import com.brivetia.newstong.dto.Private_Newsbook_Result_data
import com.brivetia.newstong.dto.PushInfoData
import com.brivetia.newstong.retrofit_server.OneLogin_RestfulAdapter
import com.brivetia.newstong.retrofit_server.PassTong_RestfulAdapter
import com.brivetia.newstong.util.SaveInfo
import com.brivetia.newstong.util.TongTongLogin
import com.brivetia.newstong.util.Utils
import com.zcw.togglebutton.ToggleButton

import java.util.ArrayList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Settings screen. Most state lives in the mutable fields below, which both UI listeners and
 * network callbacks read and write.
 */
class SettingActivity : BaseActivity()
{
    /**
     * Inflated in onCreate. Any listener or callback that touches it before then would throw
     * because the property is still uninitialised.
     */
    lateinit var binding: ActivitySettingBinding

    /**
     * Seq of the first element of the latest notice reply. It is compared with the "last_seq"
     * value in default shared preferences to decide whether the new-notice badge shows.
     */
    var noticeSeq = 0
    /**
     * Last notice list received. It stays null until Server_Notice gets a successful reply.
     */
    var notice_data: ArrayList<Notice_data>? = null

    var phone_nub: String? = null
    /**
     * Authority of the content provider that TongTongLoginChecker queries with the "getUserInfo"
     * call method.
     */
    private val AUTHORITY = "tomato.solution.tongtong"
    private val CONTENT_URI = Uri.parse("content://" + AUTHORITY)

    var TAG = "SettingActivity"
    /**
     * Request code for starting OneLoginMainActivity. onActivityResult refreshes login and push
     * state only for this code.
     */
    var REQUEST_LOGIN = 1

    /**
     * Push flags are kept as the strings "true"/"false" and are compared with equals, so any other
     * value counts as off. The initial values here are replaced by init and later by server
     * replies.
     */
    var keyword_push = "false"
    var newsbook_push = "false"
    var consumers_push = "true"
    var newsletter_push = "true"

    /**
     * Filled by LoginCheck from SaveInfo. An empty userId is treated everywhere in this screen as
     * logged out.
     */
    var userId = ""
    /**
     * Registration id sent with the push fetch and push update calls.
     */
    var gcmid = ""
    var ostype = "AOS"

    var userkey = ""
    /**
     * Status message of the last successful setPush reply. Server_Push treats an empty message as
     * "change not applied" and flips the local flag back.
     */
    var serverPushMessage = ""

    override fun onCreate(savedInstanceState : Bundle?)
    {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Order matters: init loads the flags, Click_Event binds listeners, and LoginCheck fills
        // userId and gcmid, which the server calls below send.
        init()
        Click_Event()
        LoginCheck()

        // Reads the stored id directly. The consumer fetch and the privacy fetch run only for a
        // logged-in user.
        val user_id = SaveInfo.getUser_Id(this)
        if (user_id.isNotEmpty()){
            Server_getConsumers_data()
            settingPrivateStatus()
        }
        // Runs even when logged out because it is keyed by gcmid. onResume calls it again, so on
        // first display the push state is fetched twice.
        Server_getPush_data()

        /**
         * PUSH 수신동의 유도 Alert
         */
        val intent = intent
        // A "subscribeRecommended" type extra opens the newsletter recommendation dialog. A
        // missing extra or any other value does nothing.
        if (intent != null){
            val type = intent.getStringExtra("type")
            if (type != null) {
                when (type){
                    "subscribeRecommended" -> showAlterRecommended()
                }
            }
        }
    }

    fun init()
    {
        // Logged in: the three flags come from SaveInfo booleans and consumers_push keeps its
        // field value. Logged out: keyword and newsbook default to off, newsletter and consumers
        // to on.
        if (!TextUtils.isEmpty(SaveInfo.getUser_Id(this)) && SaveInfo.getUser_Id(this) != "")
        {
            /**
             *  키워드,뉴스북,뉴스레터 셋팅
             *
             */
            keyword_push = if (SaveInfo.getisKeyword_push(this)) "true" else "false"
            newsbook_push = if (SaveInfo.getisNewsbook_push(this)) "true" else "false"
            newsletter_push = if (SaveInfo.getisNewsletter_push(this)) "true" else "false"
        }
        else
        {
            keyword_push = "false"
            newsbook_push = "false"
            newsletter_push = "true"
            consumers_push = "true"
        }
    }

    override fun onResume()
    {
        super.onResume()

        // Refreshes the notice badge and push toggles every time the screen comes to the front,
        // for example after returning from NoticeActivity.
        Server_Notice();
        Server_getPush_data();
    }

    fun Server_Notice()
    {
        // Fetches the notice list and shows the new-notice badge when the first notice's seq is
        // larger than the stored "last_seq". For example, stored 12 and first seq 15 show the
        // badge, while stored 15 hides it.
        try
        {
            (PassTong_RestfulAdapter.getInstance().getNotice() as Call<ArrayList<Notice_data>>)
                .enqueue(object : Callback<ArrayList<Notice_data>> {
                    override fun onResponse(call : Call<ArrayList<Notice_data>>, response : Response<ArrayList<Notice_data>>)
                    {
                        val mes = response.message()
                        Log.d(TAG, "isSuccessful : " + response.isSuccessful)
                        if (response.isSuccessful)
                        {
                            notice_data = response.body()
                            // A null or empty list returns early and leaves the badge as it was.
                            // An unsuccessful response or a failure changes nothing either.
                            if (notice_data.isNullOrEmpty())
                            {
                                return
                            }

                            /**
                             * 공지사항 읽은 유무
                             */
                            val setSeq =  PreferenceManager.getDefaultSharedPreferences(this@SettingActivity).getInt("last_seq", 0)
                            noticeSeq = notice_data!![0].seq

                            if (setSeq < noticeSeq) {
                                binding.linearLayoutNew.visibility = View.VISIBLE
                            }else{
                                binding.linearLayoutNew.visibility = View.GONE
                            }
                        }
                    }

                    override fun onFailure(call : Call<ArrayList<Notice_data>>, t : Throwable)
                    {
                        Log.e(TAG+"_onFailure", "getMessage : " + t.message)
                    }
                })
        }
        catch (e : Exception)
        {
            e.printStackTrace()
            Log.i("error123", e.message!!)
        }
    }

    fun TongTongLoginDialog()
    {
        // Confirm button: if the provider reports a login, TongTongLoginChecker has already copied
        // the account into SaveInfo and TongTongLogin continues from there. Otherwise the external
        // app is opened by its scheme link, and the store page is opened as a fallback.
        CustomAlertDialogNewsTong(this, getString(R.string.login_main_tongtong) ,null, {
            if (TongTongLoginChecker())
            {
                TongTongLogin.getInstance(this)
                TongTongLogin.getCheck_OneId()
            }
            else
            {
                try
                {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("tongtong://m.portal.example?req=login"))
                    // Started with request code 7777. onActivityResult only handles REQUEST_LOGIN,
                    // so this result triggers no refresh here.
                    startActivityForResult(intent, 7777)
                }
                catch (ex : Exception)
                {
                    ex.printStackTrace()
                    try
                    {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=tomato.solution.tongtong"))
                        startActivity(intent)
                    }
                    catch (e : Exception)
                    {
                        Toast.makeText(this, "마켓이 설치되어 있지 않습니다.", Toast.LENGTH_SHORT).show()
                        e.printStackTrace()
                    }
                }
            }
        }, getString(R.string.transfer_btn_confirm),{
            // Second button: opens the in-app login screen, whose OK result refreshes this screen
            // through onActivityResult.
            val onekey_intent = Intent(this, OneLoginMainActivity::class.java)
            startActivityForResult(onekey_intent, REQUEST_LOGIN)
        }, getString(R.string.transfer_btn_cancel)).show()
    }

    /**
     * Returns true only when the provider answers with a non-null bundle whose "isLogin" is true.
     * In that case it first stores the wallet, phone, nickname, country code, user id, user key
     * and profile image in SaveInfo. Any exception, such as no provider answering the authority,
     * yields false.
     */
    fun TongTongLoginChecker() : Boolean
    {
        val contentResolver = this.contentResolver
        try
        {
            val bundle : Bundle? = contentResolver.call(CONTENT_URI, "getUserInfo", null, null)
            if (bundle != null && bundle.getBoolean("isLogin"))
            {
                SaveInfo.set_wallet_name(this, bundle.getString("walletName"))
                SaveInfo.set_wallet_password(this, bundle.getString("walletPassword"))
                SaveInfo.setPhonenum(this, bundle.getString("phoneNumber"))
                SaveInfo.setUser_Nick(this, bundle.getString("name"))
                // Country code and national number are converted by Utils helpers before storing.
                SaveInfo.setCountryCode(this,Utils.changeCountryCode(bundle.getString("countryCode")))
                SaveInfo.setUser_Id(this, Utils.changePhoneNumber(bundle.getString("nationalNumber")))
                SaveInfo.setOneUserKey(this, bundle.getString("userKey"))
                SaveInfo.setUser_Img(this, bundle.getString("profileImg"))
                return true
            }
        }
        catch (e : Exception)
        {
            e.printStackTrace()
        }
        return false
    }

    fun Click_Event()
    {
        binding.imageViewBack.setOnClickListener {
            finish()
        }

        /**
         * 로그인/로그아웃 클릭 이벤트
         */
        binding.linearLayoutLogin.setOnClickListener {
            // Uses the userId field as of the last LoginCheck, not a fresh SaveInfo read.
            if (TextUtils.isEmpty(userId))
            {
                // 로그인 처리
                TongTongLoginDialog()
            }
            else
            {
                // 로그아웃 처리
                LogoutAlert()
            }
        }

        /**
         * 설정
         */
        binding.linearLayoutSettingMenu.setOnClickListener{
            val nextIntent = Intent(this, SettingMenu_Activity::class.java)
            startActivity(nextIntent)
        }

        /**
         * 프로필 클릭 이벤트
         */
        binding.linearLayoutProfile.setOnClickListener {

            // The profile screen needs the stored one user key. Without it only a toast is shown.
            if(SaveInfo.getOneUserKey(this) != "" && !TextUtils.isEmpty(SaveInfo.getOneUserKey(this)))
            {
                val intent = Intent(this, OneLoginResetProfileActivity::class.java)
                intent.putExtra("onekey", SaveInfo.getOneUserKey(this))
                startActivity(intent)
            }
            else
            {
                Toast.makeText(this, "유저키가 생성전입니다.", Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * 비밀번호 변경 클릭 이벤트
         */
        binding.linearLayoutPassWord.setOnClickListener {
            // Password change requires a stored user id. Otherwise a dialog whose confirm opens
            // the login screen is shown.
            if (TextUtils.isEmpty(SaveInfo.getUser_Id(this)))
            {
                CustomAlertDialogNewsTong(this, getString(R.string.loignmessage), null, {
                    val onekey_intent = Intent(this, OneLoginMainActivity::class.java)
                    startActivityForResult(onekey_intent, REQUEST_LOGIN)
                }, getString(R.string.transfer_btn_confirm)).show()
            }
            else
            {
                val intent = Intent(this, OneLoginChangePWActivity::class.java)
                intent.putExtra("realnub", SaveInfo.getUser_Id(this))
                startActivity(intent)
            }
        }

        /**
         * 아이디 동기화 클릭 이벤트
         */
        binding.linearLayoutOneId.setOnClickListener {
            // Opens the id sync screen regardless of login state and passes the stored user id,
            // which may be empty.
            Toast.makeText(this, "아이디동기화", Toast.LENGTH_SHORT).show();
            val intent = Intent(this, OneLoginFirstSetPWActivity::class.java)
            intent.putExtra("realnub", SaveInfo.getUser_Id(this))
            startActivity(intent)
        }

        /**
         * 회원 탈퇴 클릭 이벤트
         */
        binding.linearLayoutOutOneId.setOnClickListener {
            withdrawMembership()
        }
        // Each touch listener returns false, so the touch still reaches the toggle. It only adds a
        // login prompt when userId is empty.
        binding.toggleButtonConsumers.setOnTouchListener { _, _ ->
            if (TextUtils.isEmpty(userId)) {
                CustomAlertDialogNewsTong(this, getString(R.string.loignmessage), null, {
                    val onekey_intent = Intent(this, OneLoginMainActivity::class.java)
                    startActivityForResult(onekey_intent, REQUEST_LOGIN)
                }, getString(R.string.transfer_btn_confirm)).show()
            }
            false
        }
        // Sets consumers_push to match the new toggle state and sends it. This flag is not written
        // to SaveInfo here.
        binding.toggleButtonConsumers.setOnToggleChanged { on: Boolean ->
            if (on){
                if (consumers_push.equals("false")) {
                    consumers_push = "true"
                }
            }
            else {
                if (consumers_push.equals("true")) {
                    consumers_push = "false"
                }
            }
            Server_Consumer_Push()
        }
        binding.toggleButtonKeyword.setOnTouchListener{ _, _ ->
            if (TextUtils.isEmpty(userId)) {
                CustomAlertDialogNewsTong(this, getString(R.string.loignmessage), null, {
                    val onekey_intent = Intent(this, OneLoginMainActivity::class.java)
                    startActivityForResult(onekey_intent, REQUEST_LOGIN)
                }, getString(R.string.transfer_btn_confirm)).show()
            }
            false
        }
        // Keyword toggle: set the flag to match, then Server_Push sends all three push flags. The
        // "keyword" category decides which toggle the reply confirms or reverts.
        binding.toggleButtonKeyword.setOnToggleChanged { on : Boolean ->
            if (on){
                if (keyword_push.equals("false")) {
                    keyword_push = "true"
                }
            }
            else
            {
                if (keyword_push.equals("true")) {
                    keyword_push = "false"
                }
            }
            Server_Push("keyword")
        }
        binding.toggleButtonNewsBook.setOnTouchListener{ _, _ ->
            if (TextUtils.isEmpty(userId)) {
                CustomAlertDialogNewsTong(this, getString(R.string.loignmessage), null, {
                    val onekey_intent = Intent(this, OneLoginMainActivity::class.java)
                    startActivityForResult(onekey_intent, REQUEST_LOGIN)
                }, getString(R.string.transfer_btn_confirm)).show()
            }
            false
        }
        binding.toggleButtonNewsBook.setOnToggleChanged { on: Boolean ->
            if (on){
                if (newsbook_push.equals("false")) {
                    newsbook_push = "true"
                }
            }
            else
            {
                if (newsbook_push.equals("true")) {
                    newsbook_push = "false"
                }
            }
            Server_Push("newsbook")
        }
        // Unlike the other push toggles, the newsletter toggle has no login prompt, and LoginCheck
        // never changes its clickability.
        binding.toggleButtonNewsLetter.setOnToggleChanged { on : Boolean ->
            if (on){
                if (newsletter_push.equals("false")) {
                    newsletter_push = "true"
                }
            }
            else
            {
                if (newsletter_push.equals("true")) {
                    newsletter_push = "false"
                }
            }
            Server_Push("newsletter")
        }
        // Same login prompt as the push toggles. Returning false lets the toggle still receive the
        // touch.
        binding.tbSettingPrivate.setOnTouchListener { _, motionEvent ->
            if (TextUtils.isEmpty(userId)){
                CustomAlertDialogNewsTong(this, getString(R.string.loignmessage), null, {
                    val onekey_intent = Intent(this, OneLoginMainActivity::class.java)
                    startActivityForResult(onekey_intent, REQUEST_LOGIN)
                }, getString(R.string.transfer_btn_confirm)).show()
            }
            false
        }
        // Every change asks for confirmation. Confirm sends "T" or "F" for the new state. Cancel,
        // an unsuccessful reply, a failure or an exception calls returnStatus to put the toggle
        // back to its previous state.
        binding.tbSettingPrivate.setOnToggleChanged { on ->
            val alert = AlertDialog.Builder(this)
            alert.setPositiveButton("확인"){
                dialog, _ ->
                try {
                    TAG = ""

                    val user_id = SaveInfo.getUser_Id(this)
                    val action = if (on) "T" else "F"

                    Log.d(TAG,"뉴스북 비공개 UserId= $user_id")
                    Log.d(TAG,"뉴스북 비공개 Action= $action")

                    PassTong_RestfulAdapter.getInstance()!!.setNewsCafePrivate(user_id, action)!!
                        .enqueue(object : Callback<NewsCafe_Result_data?> {
                            override fun onResponse(call: Call<NewsCafe_Result_data?>, response: Response<NewsCafe_Result_data?>
                            ) {
                                Log.d(TAG,"isSuccessful : " + response.isSuccessful)
                                if (response.isSuccessful) {
                                    // The new state is stored only after the server accepts it.
                                    SaveInfo.setSettingPrivate(this@SettingActivity, on)
                                } else {
                                    Toast.makeText(this@SettingActivity,"뉴스북 비공개 변경 실패",Toast.LENGTH_SHORT).show()
                                    returnStatus(binding.tbSettingPrivate, on)
                                }
                                dialog.dismiss()
                            }

                            override fun onFailure(call: Call<NewsCafe_Result_data?>, t: Throwable) {
                                Log.e(TAG + "_onFailure", "getMessage : " + t.message)
                                dialog.dismiss()
                                Toast.makeText(this@SettingActivity,"뉴스북 비공개 변경 실패",Toast.LENGTH_SHORT).show()
                                returnStatus(binding.tbSettingPrivate, on)
                            }
                        })
                }
                catch (e: Exception) {
                    val err = e.message
                    dialog.dismiss()
                    Toast.makeText(this@SettingActivity,"뉴스북 비공개 변경 실패",Toast.LENGTH_SHORT).show()
                    returnStatus(binding.tbSettingPrivate, on)
                }
            }
            alert.setNegativeButton("취소"){
                dialog, _ ->
                dialog.dismiss()
                returnStatus(binding.tbSettingPrivate, on)
            }
            // The dialog message follows the requested state, on or off.
            val message = getString(if (on) R.string.newsbook_private_on_msg else R.string.newsbook_private_off_msg)
            alert.setMessage(message)
            alert.show()
        }
        /**
         * 통통 월렛 클릭 이벤트
         */
        binding.linearLayoutWallet.setOnClickListener {
            // When the stored wallet name equals the placeholder resource string, only a message
            // dialog with an empty confirm action is shown. Otherwise the external wallet link is
            // opened.
            if(SaveInfo.get_wallet_name(this)==getString(R.string.tongotng_wallet_need))
            {
                CustomAlertDialogNewsTong(this, getString(R.string.loignmessage), null, {}, getString(R.string.transfer_btn_confirm)).show()
            }
            else
            {
                var url = "tongtong://m.portal.example?from=5"
                var intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * 뉴스카페 관리 클릭 이벤트
         */
        binding.linearLayoutNewsCafe.setOnClickListener {
            // News cafe management requires login. The early return skips opening the screen after
            // the prompt is shown.
            if (TextUtils.isEmpty(userId))
            {
                CustomAlertDialogNewsTong(this, getString(R.string.loignmessage), null, {
                    val onekey_intent = Intent(this, OneLoginMainActivity::class.java)
                    startActivityForResult(onekey_intent, REQUEST_LOGIN)
                }, getString(R.string.transfer_btn_confirm)).show()
                return@setOnClickListener
            }
            val nextIntent = Intent(this, SettingNewsCafeActivity::class.java)
            startActivity(nextIntent)
        }

        // Favorite keyword settings, with the same login gate as the news cafe row.
        binding.linearLayoutGenreKeyword.setOnClickListener {
            if (TextUtils.isEmpty(userId))
            {
                CustomAlertDialogNewsTong(this, getString(R.string.loignmessage), null, {
                    val onekey_intent = Intent(this, OneLoginMainActivity::class.java)
                    startActivityForResult(onekey_intent, REQUEST_LOGIN)
                }, getString(R.string.transfer_btn_confirm)).show()
                return@setOnClickListener
            }
            val nextIntent = Intent(this, SettingFavoriteKeyActivity::class.java)
            startActivity(nextIntent)
        }

        /**
         * 정기 결제 관리 클릭 이벤트
         */
        binding.linearLayoutManageSubscribe.setOnClickListener {
            if (TextUtils.isEmpty(userId))
            {
                CustomAlertDialogNewsTong(this, getString(R.string.loignmessage), null, {
                    val onekey_intent = Intent(this, OneLoginMainActivity::class.java)
                    startActivityForResult(onekey_intent, REQUEST_LOGIN)
                }, getString(R.string.transfer_btn_confirm)).show()
                return@setOnClickListener
            }
            else{
                // Opens the store's subscription management page with a VIEW intent. A toast is
                // shown if nothing can open it.
                try {
                    // 정기 결제 관리페이지 이동
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse("https://play.google.com/store/account/subscriptions")
                    startActivity(intent)
                } catch (e: Exception) {
                    Toast.makeText(applicationContext, "구독 관리 페이지로 이동할 수 없습니다.", Toast.LENGTH_SHORT).show()
                }
            }
        }

        /**
         * 서비스 클릭 이벤트
         */
        binding.linearLayoutService.setOnClickListener {
            val nextIntent = Intent(this, ServiceActivity::class.java)
            startActivity(nextIntent)
        }

        /**
         * 공지사항 클릭 이벤트
         */
        binding.linearLayoutNotice.setOnClickListener {


            val nextIntent = Intent(this, NoticeActivity::class.java)
            startActivity(nextIntent)

        }


    }

    /**
     * Loads the newsbook privacy state. An action of exactly "T" means on and any other value
     * means off. The toggle is set and the value is stored in SaveInfo. Failures are only logged.
     */
    private fun settingPrivateStatus(){

        // Called only from onCreate for a logged-in user. onActivityResult does not call it after
        // a new login.
        try {
            val user_id = SaveInfo.getUser_Id(this)
            PassTong_RestfulAdapter.getInstance()!!.getNewsCafePrivate(user_id)!!
                .enqueue(object : Callback<Private_Newsbook_Result_data?> {
                    override fun onResponse(
                        call: Call<Private_Newsbook_Result_data?>,
                        response: Response<Private_Newsbook_Result_data?>
                    ) {
                        Log.d(TAG, "isSuccessful : " + response.isSuccessful)
                        if (response.isSuccessful) {
                            val result = response.body()
                            val action = result!!.action == "T"
                            if (action) {
                                binding.tbSettingPrivate.setToggleOn()
                            } else {
                                binding.tbSettingPrivate.setToggleOff()
                            }
                            SaveInfo.setSettingPrivate(this@SettingActivity,action)
                        }
                    }

                    override fun onFailure(call: Call<Private_Newsbook_Result_data?>, t: Throwable) {
                        Log.e(TAG + "_onFailure Push", "getMessage : " + t.message)
                    }
                })
        } catch (e: Exception) {
            val err = e.message
        }
    }

    /**
     * Fetches push settings keyed by gcmid, with the progress dialog shown until a reply or error.
     * The first element supplies the keyword, newsbook and newsletter flags. Each flag is stored
     * as a boolean that is true only for exactly "true", and setPush then repaints all four
     * toggles.
     */
    fun Server_getPush_data()
    {
        try
        {
            setProgressDialog(true)
            (PassTong_RestfulAdapter.getInstance()
                .getPush(gcmid) as Call<ArrayList<PushInfoData>>)
                .enqueue(object : Callback<ArrayList<PushInfoData>> {
                    override fun onResponse(call : Call<ArrayList<PushInfoData>>, response : Response<ArrayList<PushInfoData>>)
                    {
                        val mes = response.message()
                        Log.d(TAG, "isSuccessful : " + response.isSuccessful)
                        setProgressDialog(false)
                        if (response.isSuccessful)
                        {
                            Log.d(TAG, "isSuccessful Push: " + mes)

                            val result = response.body()
                            // A null or empty list leaves the flags and toggles unchanged.
                            // Consumer push is not part of this reply.
                            if (result != null && result.size > 0)
                            {
                                keyword_push = result[0].pkeyword
                                newsbook_push = result[0].pbook
                                newsletter_push = result[0].pletter
                                if (keyword_push.equals("true"))
                                {
                                    SaveInfo.setisKeyword_push(this@SettingActivity, true)
                                }
                                else
                                {
                                    SaveInfo.setisKeyword_push(this@SettingActivity, false)
                                }
                                if (newsbook_push.equals("true"))
                                {
                                    SaveInfo.setisNewsbook_push(this@SettingActivity, true)
                                }
                                else
                                {
                                    SaveInfo.setisNewsbook_push(this@SettingActivity, false)
                                }
                                if (newsletter_push.equals("true"))
                                {
                                    SaveInfo.setisNewsletter_push(this@SettingActivity, true)
                                }
                                else
                                {
                                    SaveInfo.setisNewsletter_push(this@SettingActivity, false)
                                }
                                setPush()
                            }
                        }
                    }

                    override fun onFailure(call : Call<ArrayList<PushInfoData>>, t : Throwable)
                    {
                        setProgressDialog(false)
                        Log.e(TAG + "_onFailure Push", "getMessage : " + t.message)
                    }
                })
        }
        catch (e : Exception)
        {
            // The progress dialog is closed on every exit path: reply, failure and a thrown
            // exception.
            setProgressDialog(false)
            val err = e.message
        }
    }

    fun Server_getConsumers_data()
    {
        try
        {
            // Returns early when userId is empty, so this must run after LoginCheck has filled it.
            if (TextUtils.isEmpty(userId))
            {
                return
            }
            PassTong_RestfulAdapter.getInstance()
                .getConsumers(userId)!!
                .enqueue(object : Callback<ConsumersData?> {
                    override fun onResponse(call : Call<ConsumersData?>, response : Response<ConsumersData?>)
                    {
                        val mes = response.message()
                        Log.d(TAG, "isSuccessful : " + response.isSuccessful)
                        if (response.isSuccessful)
                        {
                            Log.d(TAG, "isSuccessful Push: " + mes)

                            val result = response.body()
                            if (result != null)
                            {
                                // Only consumers_push comes from this reply, but setPush repaints
                                // all four toggles from the current fields.
                                consumers_push = result.action
                                setPush()
                            }
                        }
                    }

                    override fun onFailure(call : Call<ConsumersData?>, t : Throwable)
                    {
                        Log.e(TAG + "_onFailure Push", "getMessage : " + t.message)
                    }
                })
        }
        catch (e : Exception)
        {
            val err = e.message
        }
    }

    /**
     * Sends userId, gcmid, ostype, a fixed "false", the app version and the three current push
     * flags. pushCategory only picks which flag and toggle the reply confirms or reverts. Any
     * category other than the three handled leaves everything unchanged.
     */
    fun Server_Push(pushCategory: String)
    {
        try
        {
            setProgressDialog(true)
            val apiService = PassTong_RestfulAdapter.getInstance()
            val putPushData = apiService!!.setPush(userId, gcmid, ostype, "false", Urls.a_version, keyword_push, newsletter_push, newsbook_push)
            putPushData!!.enqueue(object : Callback<Notice_data?>
            {
                override fun onResponse(call : Call<Notice_data?>, response : Response<Notice_data?>)
                {
                    setProgressDialog(false)
                    // A null body is treated as failure even when the status is successful: a
                    // toast is shown and serverPushMessage is cleared, while the local flag keeps
                    // its new value.
                    if (response.body() != null)
                    {
                        val mes = response.message()
                        if (response.isSuccessful)
                        {
                            serverPushMessage = mes
                            Log.d("setPush success","푸시 알람 변경 성공 키워드 :" + keyword_push + " 뉴스북 :" + newsbook_push + " 뉴스레터 :" + newsletter_push)
                            // Non-empty message: store the flag and set the toggle to match. Empty
                            // message: invert the flag and toggle. For example, a keyword change
                            // to "true" answered with an empty message ends with keyword_push
                            // "false" and the toggle off.
                            if (pushCategory.equals("keyword"))
                            {
                                if (!serverPushMessage.equals(""))
                                {
                                    if (keyword_push.equals("true"))
                                    {
                                        SaveInfo.setisKeyword_push(this@SettingActivity, true)
                                        binding.toggleButtonKeyword.setToggleOn()
                                    }
                                    else
                                    {
                                        SaveInfo.setisKeyword_push(this@SettingActivity, false)
                                        binding.toggleButtonKeyword.setToggleOff()
                                    }
                                }
                                else
                                {
                                    if (keyword_push.equals("false"))
                                    {
                                        keyword_push = "true"
                                        binding.toggleButtonKeyword.setToggleOn()
                                    }
                                    else
                                    {
                                        keyword_push = "false"
                                        binding.toggleButtonKeyword.setToggleOff()
                                    }
                                }
                            }
                            else if (pushCategory.equals("newsbook"))
                            {
                                if (!serverPushMessage.equals(""))
                                {
                                    if (newsbook_push.equals("true"))
                                    {
                                        SaveInfo.setisNewsbook_push(this@SettingActivity, true)
                                        binding.toggleButtonNewsBook.setToggleOn()
                                    }
                                    else
                                    {
                                        SaveInfo.setisNewsbook_push(this@SettingActivity, false)
                                        binding.toggleButtonNewsBook.setToggleOff()
                                    }
                                }
                                else
                                {
                                    if (newsbook_push.equals("false"))
                                    {
                                        newsbook_push = "true"
                                        binding.toggleButtonNewsBook.setToggleOn()
                                    }
                                    else
                                    {
                                        newsbook_push = "false"
                                        binding.toggleButtonNewsBook.setToggleOff()
                                    }
                                }
                            }
                            else if (pushCategory.equals("newsletter"))
                            {
                                if (!serverPushMessage.equals(""))
                                {
                                    if (newsletter_push.equals("true"))
                                    {
                                        SaveInfo.setisNewsletter_push(this@SettingActivity, true)
                                        binding.toggleButtonNewsLetter.setToggleOn()
                                        // After the newsletter is confirmed on, the user is
                                        // offered the email unsubscribe page.
                                        showAlterUnsubscribeEmail()
                                    }
                                    else
                                    {
                                        SaveInfo.setisNewsletter_push(this@SettingActivity, false)
                                        binding.toggleButtonNewsLetter.setToggleOff()
                                    }
                                }
                                else
                                {
                                    if (newsletter_push.equals("false"))
                                    {
                                        newsletter_push = "true"
                                        binding.toggleButtonNewsLetter.setToggleOn()
                                    }
                                    else
                                    {
                                        newsletter_push = "false"
                                        binding.toggleButtonNewsLetter.setToggleOff()
                                    }
                                }
                            }
                        }
                    }
                    else
                    {
                        serverPushMessage = ""
                        Toast.makeText(this@SettingActivity, "푸시 알람 변경 실패", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFailure(call : Call<Notice_data?>, t : Throwable)
                {
                    setProgressDialog(false)
                    serverPushMessage = ""
                    Toast.makeText(this@SettingActivity, "푸시 알람 변경 실패", Toast.LENGTH_SHORT).show()
                }
            })
        }
        catch (e : Exception)
        {
            setProgressDialog(false)
            serverPushMessage = ""
        }
    }

    /**
     * Sends userId and consumers_push. A successful reply with a body does nothing further. A null
     * body or a failure shows a toast but does not revert consumers_push or the toggle. Exceptions
     * are swallowed.
     */
    fun Server_Consumer_Push()
    {
        try
        {
            val apiService = PassTong_RestfulAdapter.getInstance()
            val putPushData = apiService!!.setConsumers(userId, consumers_push)
            putPushData!!.enqueue(object : Callback<ConsumersData?>
            {
                override fun onResponse(call : Call<ConsumersData?>, response : Response<ConsumersData?>)
                {
                    if (response.body() != null)
                    {
                        if (response.isSuccessful)
                        {
                            // 성공
                        }
                    }
                    else
                    {
                        Toast.makeText(this@SettingActivity, "푸시 알람 변경 실패", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFailure(call : Call<ConsumersData?>, t : Throwable)
                {
                    Toast.makeText(this@SettingActivity, "푸시 알람 변경 실패", Toast.LENGTH_SHORT).show()
                }
            })
        }
        catch (e : Exception)
        {
        }
    }

    /**
     * 로그인 정보
     */
    fun LoginCheck()
    {
        userId = SaveInfo.getUser_Id(this)
        gcmid = SaveInfo.getReg_ID(this)

        if (TextUtils.isEmpty(userId))
        {
            binding.textViewLogin.text = "로그인"
            binding.textViewLoginSub.text = "뉴스통 로그인 계정관리"

            binding.tbSettingPrivate.setClickable(false)
            binding.toggleButtonKeyword.setClickable(false)
            binding.toggleButtonNewsBook.setClickable(false)
            binding.toggleButtonConsumers.setClickable(false)
        }
        else
        {
            binding.textViewLogin.text = "로그아웃"
            // The subtitle shows the stored user id followed by the logged-in notice.
            binding.textViewLoginSub.text = SaveInfo.getUser_Id(this) + " 로 로그인 되어 있습니다."

            binding.tbSettingPrivate.setClickable(true)
            binding.toggleButtonKeyword.setClickable(true)
            binding.toggleButtonNewsBook.setClickable(true)
            binding.toggleButtonConsumers.setClickable(true)

            binding.linearLayoutLoginTitle.visibility = View.GONE
            binding.viewLoginTitle.visibility = View.VISIBLE
            binding.linearLayoutProfile.visibility = View.VISIBLE
            binding.viewProfile.visibility = View.VISIBLE
            binding.linearLayoutOutOneId.visibility = View.VISIBLE
            binding.viewOneIdOut.visibility = View.VISIBLE
        }


    }

    /**
     * Turns all four toggles off first, then turns on each one whose flag is exactly "true". This
     * way the toggles always match the fields, whatever state they were in before.
     */
    fun setPush()
    {
        binding.toggleButtonKeyword.setToggleOff()
        binding.toggleButtonNewsBook.setToggleOff()
        binding.toggleButtonConsumers.setToggleOff()
        binding.toggleButtonNewsLetter.setToggleOff()

        if (keyword_push.equals("true"))
        {
            binding.toggleButtonKeyword.setToggleOn()
        }
        if (newsbook_push.equals("true"))
        {
            binding.toggleButtonNewsBook.setToggleOn()
        }
        if (consumers_push.equals("true"))
        {
            binding.toggleButtonConsumers.setToggleOn()
        }
        if (newsletter_push.equals("true"))
        {
            binding.toggleButtonNewsLetter.setToggleOn()
        }
    }

    override fun onActivityResult(requestCode : Int, resultCode : Int, data : Intent?)
    {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the login screen is handled. It refreshes the fields, then
        // push and consumer settings. The privacy toggle is not reloaded here.
        if (resultCode == RESULT_OK && requestCode == REQUEST_LOGIN)
        {
            LoginCheck()
            Server_getPush_data()
            Server_getConsumers_data()
        }
    }

    /**
     * 로그아웃 팝업
     */
    private fun LogoutAlert()
    {
        // Yes: clear stored info, cancel push through SaveInfo, set the app-wide reset flags and
        // return to MainActivity. CLEAR_TOP with SINGLE_TOP finishes activities above an existing
        // MainActivity and reuses it. No does nothing.
        CustomAlertDialogNewsTong(this, getString(R.string.logout_alter_msg) ,null, {
            SaveInfo.Clear_Info(this@SettingActivity)
            SaveInfo.Server_Push_cancel(this@SettingActivity)
            setResult(RESULT_OK)
            MyApplication.All_Setting_Init = true
            MyApplication.isStartDesking = false
            val intent = Intent(this@SettingActivity, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
        }, getString(R.string.alter_yes), {}, getString(R.string.alter_no)).show()
    }

    private fun withdrawMembership(){
        val intent = Intent(this,WithdrawalFromNewsTongActivity::class.java)
        startActivity(intent)
    }

    private fun showAlterUnsubscribeEmail(){
        // Continue opens the unsubscribe page in the in-app web screen with an "os=AOS" query
        // parameter appended to Urls.UNSUBSCRIBE_URL.
        CustomAlertDialogNewsTong(this, getString(R.string.news_letter_email_unsubscribe_msg_title) ,getString(R.string.news_letter_email_unsubscribe_msg_detail), {

            var url = Uri.parse(Urls.UNSUBSCRIBE_URL).buildUpon().appendQueryParameter("os","AOS").build().toString()
            var nextIntent = Intent(this, NewsTongSingleWebActivity::class.java)
            nextIntent.putExtra("targetUrl",url)
            nextIntent.putExtra("title","뉴스레터 구독")
            startActivity(nextIntent)
        }, getString(R.string.continue_msg), {}, getString(R.string.cancelButton)).show()
    }

    private fun showAlterRecommended(){
        CustomAlertDialogNewsTong(this, getString(R.string.recommend_newsletter_msg_title) ,getString(R.string.recommend_newsletter_msg_detail), {
            // Only acts when the newsletter is off. The flag is set first so Server_Push sends
            // "true", and the toggle follows once the reply confirms it.
            if (newsletter_push.equals("false"))
            {
                newsletter_push = "true"
                Server_Push("newsletter")
            }
        }, getString(R.string.transfer_btn_confirm), {}, getString(R.string.cancelButton)).show()
    }

    private fun DeleteOneID()
    {
        // Seconds since the epoch as a decimal string. The same value is encoded and sent in the
        // clear so both can be checked together.
        val Timestamp = (System.currentTimeMillis() / 1000).toString()
        try
        {
            // Encodes the stored one user key with the timestamp through AES256.AES_Encode. Only
            // InternalException is caught below, so any other exception propagates.
            val code = AES256.AES_Encode(SaveInfo.getOneUserKey(this), Timestamp)
            val apiService = OneLogin_RestfulAdapter.getInstance("https://api.account.example:28443")
            val request = apiService!!.call_OneID_Delete("newstong", code, Timestamp)
            request.enqueue(object : Callback<OneLogin_ValueModel?>
            {
                override fun onResponse(call : Call<OneLogin_ValueModel?>, response : Response<OneLogin_ValueModel?>)
                {
                    if (response.body() != null)
                    {
                        val result = response.body()
                        // Only a value of exactly "true" clears stored info and returns to
                        // MainActivity, like logout but without the push cancel. Any other value,
                        // or a null body, does nothing.
                        if (result!!.value.equals("true"))
                        {
                            SaveInfo.Clear_Info(this@SettingActivity)
                            setResult(RESULT_OK)
                            MyApplication.All_Setting_Init = true
                            MyApplication.isStartDesking = false
                            val intent = Intent(this@SettingActivity, MainActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                            startActivity(intent)
                        }
                    }
                }

                override fun onFailure(call : Call<OneLogin_ValueModel?>, t : Throwable)
                {
                    // Shows the throwable's message as a toast, which can be null.
                    Toast.makeText(this@SettingActivity, t.message, Toast.LENGTH_SHORT).show()
                }
            })
        }
        catch (e : InternalException)
        {
            e.printStackTrace()
        }
    }

    /**
     * Puts a toggle back to the opposite of on, the state it had before the change the user asked
     * for. tb must be non-null.
     */
    fun returnStatus(tb: ToggleButton?, on: Boolean) {
        if (on)
        {
            tb!!.setToggleOff()
        }
        else
        {
            tb!!.setToggleOn()
        }
    }
}

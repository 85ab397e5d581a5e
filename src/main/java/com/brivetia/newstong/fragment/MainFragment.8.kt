package com.brivetia.newstong.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Log
import android.view.WindowManager
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.Toast
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.brivetia.newstong.MyApplication
import com.brivetia.newstong.R
import com.brivetia.newstong.activity.SearchActivity
import com.brivetia.newstong.base.BaseFragment
import com.brivetia.newstong.config.Urls
import com.brivetia.newstong.databinding.FragmentMainBinding
import com.brivetia.newstong.dialog.BillingInterface
import com.brivetia.newstong.dto.Empty_data
import com.brivetia.newstong.dto.WalletAddressModel
import com.brivetia.newstong.dto.WalletSecretKeyModel
import com.brivetia.newstong.retrofit_server.PassTong_RestfulAdapter
import com.brivetia.newstong.retrofit_server.Research_RestfulAdapter
import com.brivetia.newstong.retrofit_server.Wallet_RestfulAdapter
import com.brivetia.newstong.util.RequestDeskingNewsConfigs
import com.brivetia.newstong.util.SaveInfo
import com.brivetia.newstong.util.TTSManager
import com.brivetia.newstong.util.WalletUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class MainFragment : BaseFragment<FragmentMainBinding>(), BillingInterface, PurchasesUpdatedListener {

    private var isTabselected = true // 선택된 탭

    private var isFabOpen = false // fab 열린상태

    private var fab_home: FloatingActionButton? = null
    private var fab_plus_friend: FloatingActionButton? = null
    private var fab_search: FloatingActionButton? = null
    private var fab_main: FloatingActionButton? = null

    private var fab_close: Animation? = null

    /**
     * These fields are shared by every MainFragment instance and survive recreation of the
     * fragment.
     */
    companion object {
        // 카테고리명
        private var cateName: String? = null

        private lateinit var TAG: String

        // 로그인 flag
        private var LoginFlag: Int = 0

        // ttsPlay
        private var ttsManager: TTSManager? = null
        private var ttsPauseidx = 0
        private var isStartTTS = false
    }


    override fun onPause() {
        super.onPause()
        Timber.d(TAG + " onPause()");
        if (RequestDeskingNewsConfigs.popupWindowList != null)
            RequestDeskingNewsConfigs.popupWindowList.dismiss()
        if (RequestDeskingNewsConfigs.popupWindow != null)
            RequestDeskingNewsConfigs.popupWindow.dismiss()
        // TTS 일시정지
        if (ttsManager != null) {
            // Records the paused position before the queue is reset, so playback can resume from
            // the same index.
            ttsManager!!.addQueueIndex("", ttsPauseidx)
            ttsManager!!.initQueue("")
            if (isStartTTS) {
                // The play icon is only reset if TTS had started and the button exists in this
                // layout.
                if (requireView().findViewById<ImageView>(R.id.imageView_Start_Stop) != null) {
                    isTabselected = false
                    val play_control =
                            requireView().findViewById<ImageView>(R.id.imageView_Start_Stop)
                    play_control.setBackgroundResource(R.drawable.audio_play)
                }
            }
        }

        // Lets the screen time out again while the fragment is not in front.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) // 화면켜짐 유지 해제
    }

    /**
     * 하드웨어 이용한 app exit
     */
    fun appExit() {
        // The task is moved to the back before the process is killed, so the last screen is not
        // redrawn while the process ends.
        activity?.moveTaskToBack(true)
        android.os.Process.killProcess(android.os.Process.myPid())
        System.exit(1)
    }

    fun getData_coin_address(encodeUserKey: String) {
        // The dialog stays up across this call and usable_coin_list. Every failure path hides it,
        // and getResearch_BeforeGive hides it once the last request finishes.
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

                            val builderUri = Uri.Builder()
                            builderUri.appendQueryParameter("method", "usable_coin_list")
                                    .appendQueryParameter("wallet_name", wallet_name)
                                    .appendQueryParameter("symbol", "TTCOIN")
                            val dataUri = builderUri.build()
                            // A URI with only query parameters renders as "?method=...", so the
                            // first character is dropped to sign the bare query string.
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

                    fun usable_coin_list(jwtToken: String, encodeUserKey: String) {
                        val resultcall = Wallet_RestfulAdapter.getInstance()
                                .wallet_get_address(encodeUserKey, jwtToken)
                        resultcall.enqueue(usable_coin_listCallback())
                    }
                })
    }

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
                        if (wallet_address.data.isNotEmpty()) {
                            // Each entry overwrites ttpAddr, so the last address in the list wins.
                            // An empty list keeps whatever address was set before.
                            wallet_address.data.forEach loop@{
                                MyApplication.ttpAddr = it.address!!
                            }
                        }
                    }
                    // Runs even when no address came back, sending the previous or default
                    // ttpAddr.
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
        // Shown again because this can also be called outside the address chain. If the activity
        // is gone, no request is sent and the dialog stays shown.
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
        // This pattern must match the one used for parsing in checkRejectedData.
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
                // Negative while less than 7 days have passed since the rejection, zero at exactly
                // 7 days, positive after. A parse failure is swallowed and leaves LoginFlag
                // unchanged.
                LoginFlag = today.compareTo(calInstance)
            } else {
                // No stored rejection counts the same as an expired one.
                LoginFlag = 1
            }
        } catch (e: Exception) {
        }
    }

    fun loadAllSub() {
        Log.d("유료구독 로그1", "LoadAllSub()")
        // Nothing is queried until the billing client has been created.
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
                        // Only purchases with at least one product are sent. Each is reported
                        // under its first product id.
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
                calInstance.add(Calendar.MONTH, 1) // 한달 누적
            }
            val endDate = format.format(calInstance.time)
            // The text after the last dot is sent as the price, so "a.b.1000" gives "1000". With
            // no dot, lastIndexOf returns -1 and the whole id is used.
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
                            .enqueue(SetInAppPurchaseCallback(inAppId))
                }
            } catch (e: Exception) {

                e.message
            }
        }
    }

    /**
     * A nested class, not an inner one, so a late reply holds no reference to the fragment. It can
     * use TAG because TAG sits in the companion object.
     */
    private class SetInAppPurchaseCallback(private val inAppId: String) : Callback<Empty_data> {
        override fun onResponse(call: Call<Empty_data>, response: Response<Empty_data>) {
            Log.d(TAG, "setInAppPurchase() $inAppId isSuccessful : " + response.isSuccessful)
        }

        override fun onFailure(call: Call<Empty_data>, t: Throwable) {
            Log.d(TAG, "setInAppPurchase() $inAppId onFailure : " + t.message)
        }
    }

    fun serverGetUserinfoAddress(ttaddr: String) {
        try {
            activity?.let { activity ->
                PassTong_RestfulAdapter.getInstance()
                        .getUserinfoAddress(SaveInfo.getUser_Id(activity), ttaddr)
                        .enqueue(object : Callback<Empty_data?> {
                            override fun onResponse(call: Call<Empty_data?>, response: Response<Empty_data?>) {
                                if (response.isSuccessful) {
                                    Timber.d("Server_GetUserinfoAddress() isSuccessful : " + response.isSuccessful)
                                }
                                // The dialog is hidden on any reply, whether it succeeded or not.
                                setProgressDialog(false)
                            }

                            override fun onFailure(call: Call<Empty_data?>, t: Throwable) {
                                Timber.d("Server_GetUserinfoAddress() onFailure : " + t.message)
                                setProgressDialog(false)
                            }
                        })
            }
        } catch (e: Exception) {
            // Catches errors thrown while building or sending the request. Replies arrive through
            // the callback.
            Timber.d(e)
            setProgressDialog(false)
        }
    }

    /**
     * 뉴스북 fab 처리
     */
    fun newsbookFloatingActionButton() {
        activity?.let { act ->
            if (TextUtils.isEmpty(SaveInfo.getUser_Id(act)) || SaveInfo.getUser_Id(act) === "") { // 로그인 상태가 아니면
                fab_home!!.isClickable = false
                fab_plus_friend!!.isClickable = false
                fab_main!!.hide()
                isFabOpen = false
            } else {
                // && binds tighter than ||, so the default genre only applies when cateName is an
                // empty string. A null cateName matches neither test.
                if (cateName == "뉴스북"
                        || SaveInfo.get_DefaultGenre(act) == "뉴스북" && cateName == ""
                ) { // 디폴트 카테고리가 뉴스북일 경우
                    fab_main!!.show()
                    fab_home!!.isClickable = true
                    fab_plus_friend!!.isClickable = true
                    fab_search!!.isClickable = true
                } else {
                    // The close animation only plays if the menu was open. The buttons are
                    // disabled and the fab hidden either way.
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

    fun installAppDialog(act: Activity, appPackageName:String) {
        AlertDialog.Builder(act)
            .setTitle("플레이스토어 이동")
            .setCancelable(true)
            .setMessage("\n정상적인 서비스 이용을 위해서는 앱 설치가 필요합니다.\n해당 앱을 설치하겠습니까?\n\n확인을 누르면 플레이스토어로 이동합니다.\n")
            .setPositiveButton(
                android.R.string.ok
            ) { _: DialogInterface?, _: Int ->
                val uri = "https://play.google.com/store/apps/details?id=$appPackageName&hl=ko"
                // The store link is opened as a plain ACTION_VIEW, so a browser can handle it if
                // the store app is missing.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                try {
                    act.startActivity(intent)
                } catch (e: Exception) {
                    // Reached only when nothing on the device can open the link.
                    Toast.makeText(act, "해당 앱을 플레이스토어에서 찾지 못하였습니다.", Toast.LENGTH_LONG)
                        .show()
                }
            }
            .setNegativeButton(android.R.string.cancel, this::installAppDialog_lambda_64)
            .setCancelable(true).create().show()
    }

    /**
     * 앱 실행
     *
     * @param packageName 패키지명
     * @param schemeName  호출전용 스키마명
     */
    fun iconClick(packageName: String, schemeName: String) {
        activity?.let { act ->
            var launchIntent: Intent?
            //스키마를 이용하여 수행여부를 결정함
            val scheme =
                schemeName + "://m.host.example" + "?open=fromapp&from=com.brivetia.newstong&phone=" + SaveInfo.getUser_Id(
                    act
                )
            try {
                // The scheme link comes first. It throws if no app handles it, which moves on to
                // launching by package name.
                launchIntent = Intent(Intent.ACTION_VIEW, Uri.parse(scheme))
                // NEW_TASK with CLEAR_TASK starts the target app in a fresh task of its own, not
                // on top of this one.
                launchIntent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
                act.startActivity(launchIntent)
            } catch (e: Exception) { //앱 실행이 안되면 패키지명으로 앱 실행
                // This is null when the package is not installed. The !! below then throws into
                // the catch, which offers the Play Store.
                launchIntent = act.packageManager.getLaunchIntentForPackage(packageName)
                try {
                    act.startActivity(launchIntent!!)
                } catch (ex: Exception) { //패키지명으로 앱 실행이 안되면 플레이스토어로 이동
                    installAppDialog(act, packageName)
                }
            }
        }
    }

    private fun searchAction(cateSeq: String) {
        activity?.let { act ->
            val intent = Intent(act, SearchActivity::class.java)
            // The category sequence goes to SearchActivity under the key "Cate_seq".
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

}

/*
 * Runs the verification-code step of either registration or password reset. onCreate reads the
 * caller's extras, splits a passed phone number into a country code and a local number, and starts
 * a three-minute countdown. The register button sends the typed code through checkIDData or
 * resetRegisterpw, depending on the app-wide MyApplication.OneID_RestPW flag. On a "true" value it
 * forwards the collected extras to OneLoginFirstSetPWActivity. When the countdown ends, a resend
 * button appears that restarts the timer and requests a new code through retireRegisterNub or
 * restRequestPW, chosen by the same flag.
 */
package com.brivetia.newstong.activity

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import com.evmetix.alarmtong.AESException.InternalException
import com.evmetix.alarmtong.AESTemplate.AES256
import com.kaopiz.kprogresshud.KProgressHUD
import com.brivetia.newstong.MyApplication
import com.brivetia.newstong.base.BaseActivity
import com.brivetia.newstong.databinding.ActivityOneidRegisterBinding
import com.brivetia.newstong.dto.OneLogin_ValueModel
import com.brivetia.newstong.retrofit_server.OneLogin_RestfulAdapter
import com.brivetia.newstong.util.SaveInfo
import com.brivetia.newstong.util.Utils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.text.SimpleDateFormat
import java.util.TimeZone

class OneLoginRegisterActivity(): BaseActivity(){

    private lateinit var mContext: Context
    private var progress: KProgressHUD? = null

    lateinit var binding: ActivityOneidRegisterBinding
    private var res: Resources? = null
    private val TAG = OneLoginRegisterActivity::class.java.simpleName
    private lateinit var inputManager: InputMethodManager

    /**
     * OriNumb keeps the number exactly as passed in "realnub". phone_nub holds its local form. The
     * two are sent by different requests, so they are not interchangeable.
     */
    private var OriNumb: String? = null
    private var phone_nub: String? = null
    private var nickname: String? = null
    private var country_code: String? = null
    private var userimg: String? = null
    private var userkey: String? = null
    private var code: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOneidRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mContext = this
        inputManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        nickname = intent.getStringExtra("nickname")
        userimg = intent.getStringExtra("userimg")
        OriNumb = intent.getStringExtra("realnub")
        Log.e(TAG, "[alex] getMyPhoneNumber => $OriNumb")

        // With no number passed, the same field that the register button later reads the code from
        // is enabled and the keyboard is forced open after a 500 ms post.
        if(TextUtils.isEmpty(OriNumb)){
            binding.inputRegisternub.isEnabled = true
            binding.inputRegisternub.requestFocus()
            binding.inputRegisternub.postDelayed({
                inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
            }, 500)
        }else{
            if(OriNumb!=null){
                // An international number is split into country code and a local number with a leading 0
                if (OriNumb!!.substring(0,1).equals("+") == true) {
                    // The country code is always taken as the first three characters. Example:
                    // "+821012345678" gives country_code "+82", phone_nub "01012345678" and, if no
                    // nickname was passed, nickname "5678" (from index 9 on).
                    country_code = OriNumb!!.substring(0,3)
                    phone_nub = "0" + OriNumb!!.substring(3)
                    if(TextUtils.isEmpty(nickname)){
                        nickname = OriNumb!!.substring(9)
                    }
                }else{
                    // Numbers without "+" are treated as +82 and kept as is. For "01012345678"
                    // (length 11) the default nickname is "5678" (from index 7 on). A number of 8
                    // characters or fewer sets nickname to "user" even when a nickname extra was
                    // given.
                    country_code = "+82"
                    phone_nub = OriNumb!!
                    if(OriNumb!!.length > 8){
                        if(TextUtils.isEmpty(nickname)){
                            nickname = OriNumb!!.substring(7)
                        }
                    }else{
                        nickname = "user"
                    }
                }
            }
        }
        // "code" from the intent is only a starting value; the register button overwrites it with
        // the typed text.
        userkey = intent.getStringExtra("onekey")
        code = intent.getStringExtra("code")
        // The three-minute input window starts as soon as the screen opens, not when a request is
        // sent.
        countDownTimer()

        progress = KProgressHUD.create(this)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(false)
            .setLabel("Please wait")

        setUpClickListener()
    }

    var test = "https://testapi.service.example:28443"
    var real = "https://api.service.example:28443"
    /**
     * Kept in a field so onDestroy can cancel the running timer.
     */
    private var countDownTimer: CountDownTimer? = null

    private fun setUpClickListener(){
        binding.btnRegister.setOnClickListener {
            // The typed text replaces the extra, and this value is what checkIDData sends and what
            // resetRegisterpw receives.
            code = binding.inputRegisternub.text.toString()

            if(!TextUtils.isEmpty(code)){
                if(!MyApplication.OneID_RestPW){
                    checkIDData()
                }else{
                    resetRegisterpw(code!!)
                }
            }else{
                Toast.makeText( mContext, "인증번호를 확인해 주세요", Toast.LENGTH_SHORT ).show()
            }
        }

        binding.imageViewBack.setOnClickListener {
            finish()
        }

        // Within this class the resend button is made visible only in onFinish, so by the time it
        // is pressed the previous timer has ended and replacing the field reference drops nothing
        // that is still running.
        binding.btnReturnPw.setOnClickListener {
            countDownTimer()
            binding.timeLimitTitle.visibility = View.VISIBLE
            binding.btnReturnPw.visibility = View.GONE
            if(!MyApplication.OneID_RestPW){
                retireRegisterNub()
            }else{
                restRequestPW()
            }
        }
    }

    private fun countDownTimer(){
        runOnUiThread {
            // 60000 * 3 = 180000 ms, ticking once a second.
            countDownTimer = object : CountDownTimer(60000 * 3, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // The remaining milliseconds are formatted as a clock time in UTC so they read
                    // as a duration. For example, 179000 shows "02:59". A local zone with a
                    // non-whole-hour offset would shift the minutes.
                    val date = SimpleDateFormat("mm:ss")
                    date.timeZone = TimeZone.getTimeZone("UTC")
                    binding.timeLimitTimer.text = date.format(millisUntilFinished)
                }

                override fun onFinish() {
                    binding.timeLimitTitle.visibility = View.GONE
                    binding.timeLimitTimer.text = "입력시간초과"
                    runOnUiThread {
                        binding.btnReturnPw.visibility = View.VISIBLE
                    }
                }
            }

            (countDownTimer as CountDownTimer).start()
        }
    }

    private fun checkIDData() {
        setProgressDialog(true)

        // Unix time in seconds as a string. The same value is passed to AES_Encode and sent as its
        // own parameter, so both must come from this one reading.
        val timestamp = (System.currentTimeMillis() / 1000).toString()

        try {
            // An InternalException from building the body or call is caught below. That path hides
            // the progress HUD but sends nothing.
            val body = AES256.AES_Encode(userkey, timestamp)
            val call: Call<OneLogin_ValueModel> = OneLogin_RestfulAdapter.getInstance(real).call_OneID_checkID("newstong", body, code, timestamp)
            call.enqueue(object : Callback<OneLogin_ValueModel> {
                override fun onResponse(call: Call<OneLogin_ValueModel>, response: retrofit2.Response<OneLogin_ValueModel>) {
                    setProgressDialog(false)
                    val repo = response.body()
                    // A null body, as Retrofit gives for non-2xx responses, only hides the
                    // progress HUD and shows nothing to the user.
                    if (repo != null) {
                        if(repo.value == "true"){
                            Toast.makeText( applicationContext, "인증번호 확인완료.", Toast.LENGTH_LONG ).show()
                            // The activity's own intent property is reassigned. The next screen
                            // receives phone_nub (the local form) under "realnub", not OriNumb.
                            intent = Intent(mContext, OneLoginFirstSetPWActivity::class.java)
                            intent.putExtra("code", code)
                            intent.putExtra("onekey", userkey)
                            intent.putExtra("realnub", phone_nub)
                            intent.putExtra("nickname", nickname)
                            intent.putExtra("userimg", userimg)
                            startActivity(intent)
                        }else{
                            // Any value other than "true" reveals the mismatch layout; nothing
                            // here hides it again.
                            binding.noEqualLayout.visibility = View.VISIBLE
                        }
                    }
                }

                override fun onFailure(call: Call<OneLogin_ValueModel>, t: Throwable) {
                    val msg = t.message
                    setProgressDialog(false)
                }
            })
        } catch (e: InternalException) {
            e.printStackTrace()
            setProgressDialog(false)
        }
    }

    private fun resetRegisterpw(code: String){
        setProgressDialog(true)

        val timestamp = (System.currentTimeMillis() / 1000).toString()

        try {
            // Unlike checkIDData, this encodes the raw OriNumb. The country code comes from
            // SaveInfo through Utils.changeCountryCode, not from the country_code parsed in
            // onCreate.
            val body = AES256.AES_Encode( OriNumb, timestamp)
            val call: Call<OneLogin_ValueModel> = OneLogin_RestfulAdapter.getInstance(real).call_OneID_ResetRegisterpw("newstong", body, code, Utils.changeCountryCode(SaveInfo.getCountryCode(mContext)) , timestamp)
            call.enqueue(object : Callback<OneLogin_ValueModel> {
                override fun onResponse( call: Call<OneLogin_ValueModel>, response: Response<OneLogin_ValueModel>  ) {
                    setProgressDialog(false)
                    val repo = response.body()
                    if (repo != null) {
                        if(repo.value == "true"){
                            // The extras match those in checkIDData; "code" here is the parameter,
                            // which the click handler filled from the input field.
                            intent = Intent(mContext, OneLoginFirstSetPWActivity::class.java)
                            intent.putExtra("code", code)
                            intent.putExtra("onekey", userkey)
                            intent.putExtra("realnub", phone_nub)
                            intent.putExtra("nickname", nickname)
                            intent.putExtra("userimg", userimg)
                            startActivity(intent)
                        }else{
                            binding.noEqualLayout.visibility = View.VISIBLE
                        }
                    }
                }
                override fun onFailure(call: Call<OneLogin_ValueModel>, t: Throwable) {
                    setProgressDialog(false)
                }
            })
        } catch (e: InternalException) {
            e.printStackTrace()
        }
    }

    private fun retireRegisterNub() {
        setProgressDialog(true)

        val timestamp = (System.currentTimeMillis() / 1000).toString()
        try {
            val body = AES256.AES_Encode(userkey, timestamp)
            // Asks for a new code for userkey. The response content is ignored, and only the
            // progress HUD is hidden.
            val call: Call<OneLogin_ValueModel> = OneLogin_RestfulAdapter.getInstance(real).call_OneID_ReCallNumb("newstong", body, timestamp)
            call.enqueue(object : Callback<OneLogin_ValueModel> {
                override fun onResponse(call: Call<OneLogin_ValueModel>, response: retrofit2.Response<OneLogin_ValueModel>) {
                    setProgressDialog(false)
                }

                override fun onFailure(call: Call<OneLogin_ValueModel>, t: Throwable) {
                    setProgressDialog(false)
                    val msg = t.message
                }
            })
        } catch (e: InternalException) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        // Cancelling stops onTick and onFinish from writing to the views after the activity is
        // destroyed.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    private fun restRequestPW(){
        setProgressDialog(true)

        val timestamp = (System.currentTimeMillis() / 1000).toString()

        try {
            // The reset request encodes the local phone_nub, while resetRegisterpw encodes
            // OriNumb.
            val body = AES256.AES_Encode( phone_nub, timestamp)
            val call: Call<OneLogin_ValueModel> = OneLogin_RestfulAdapter.getInstance(real).call_OneID_ResetRequestpw("newstong", body, Utils.changeCountryCode(SaveInfo.getCountryCode(mContext)) , timestamp)
            call.enqueue(object : Callback<OneLogin_ValueModel> {
                override fun onResponse( call: Call<OneLogin_ValueModel>, response: Response<OneLogin_ValueModel>  ) {
                    setProgressDialog(false)
                    val repo = response.body()
                    if (repo != null) {
                        // This checks the result field rather than value. On failure it shows
                        // response.message(), the HTTP status message, not text from the body.
                        if(repo.result != "true"){
                            Toast.makeText(mContext, response.message(), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                override fun onFailure(call: Call<OneLogin_ValueModel>, t: Throwable) {
                    val msg = t.message
                    setProgressDialog(false)
                }
            })
        } catch (e: InternalException) {
            e.printStackTrace()
        }
    }
}

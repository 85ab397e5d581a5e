/*
 * A screen that starts a password reset for a phone-number login. onCreate reads the caller's
 * extras and either prefills the phone field from the passed number or opens the keyboard so the
 * user can type one. Tapping the join button encodes the trimmed field text with the current time
 * and enqueues the reset request, showing a non-cancellable progress dialog meanwhile. A "true"
 * result sets a global flag on MyApplication and opens OneLoginRegisterActivity with the number,
 * nickname, key and image forwarded.
 */
package com.brivetia.newstong.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.evmetix.alarmtong.AESException.InternalException
import com.evmetix.alarmtong.AESTemplate.AES256
import com.kaopiz.kprogresshud.KProgressHUD
import com.brivetia.newstong.MyApplication
import com.brivetia.newstong.base.BaseActivity
import com.brivetia.newstong.databinding.ActivityOneidResetpwBinding
import com.brivetia.newstong.dto.OneLogin_ValueModel
import com.brivetia.newstong.retrofit_server.OneLogin_RestfulAdapter
import com.brivetia.newstong.util.SaveInfo
import com.brivetia.newstong.util.Utils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OneLoginResetPwActivity : BaseActivity() {
    private val TAG = javaClass.simpleName
    private var inputManager: InputMethodManager? = null
    lateinit var binding: ActivityOneidResetpwBinding

    private var country_code: String? = null
    private var phone_nub: String? = null
    private lateinit var mContext: Context
    private var progress: KProgressHUD? = null
    private var OriNumb: String? = null
    private var nickname: String? = null
    private var userkey: String? = null
    private var userimg: String? = null
    var test = "https://testapi.sample-service.example:28443"
    var real = "https://api.sample-service.example:28443"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOneidResetpwBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        mContext = this
        inputManager = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        nickname = intent.getStringExtra("nickname")
        userimg = intent.getStringExtra("userimg")
        OriNumb = intent.getStringExtra("realnub")
        Log.e(TAG, "[" + "dev" + "] " + "getMyPhoneNumber => " + OriNumb)
        // With no number passed in, the field is enabled and focused; the keyboard is forced open
        // 500 ms later, after the view has taken focus.
        if (TextUtils.isEmpty(OriNumb)) {
            binding.inputPhone.isEnabled = true
            binding.inputPhone.requestFocus()
            binding.inputPhone.postDelayed(Runnable {
                inputManager!!.toggleSoftInput(
                    InputMethodManager.SHOW_FORCED,
                    InputMethodManager.HIDE_IMPLICIT_ONLY
                )
            }, 500)
        } else {
            if (OriNumb != null) {
                val sub = OriNumb!!.substring(0, 1)
                // A leading "+" is read as a three-character prefix, so "+821012345678" gives
                // country code "+82", phone "01012345678" and, with no nickname, nickname "5678"
                // from index 9.
                if (sub == "+") { //국제번호
                    country_code = OriNumb!!.substring(0, 3)
                    phone_nub = "0" + OriNumb!!.substring(3)
                    if (TextUtils.isEmpty(nickname)) {
                        nickname = OriNumb!!.substring(9)
                    }
                } else { //국제번호 아닌 경우 강제로 한국 번호로 지정
                    // Without "+", the number is taken as domestic, so "01012345678" keeps "+82"
                    // and yields nickname "5678" from index 7, which is again the last four digits
                    // of an 11-digit number.
                    country_code = "+82"
                    phone_nub = OriNumb
                    if (TextUtils.isEmpty(nickname)) {
                        nickname = OriNumb!!.substring(7)
                    }
                }
            }
            userkey = intent.getStringExtra("onekey")
            binding.textCountryCode.text = country_code
            binding.inputPhone.setText(phone_nub)
        }
        progress = KProgressHUD.create(mContext)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(false)
            .setLabel("Please wait")
        setUpClickListener()
    }

    private fun setUpClickListener() {
        binding.btnJoin.setOnClickListener {
            restRequestPW()
        }
        binding.imageViewBack.setOnClickListener { finish() }
    }

    private fun restRequestPW() {
        setProgressDialog(true)
        // Seconds since the epoch, passed both to the encoder and in the request, so the server
        // gets the same value that went into nEnc.
        val unixtimeStamp = (System.currentTimeMillis() / 1000).toString()
        // The number is read from the field when the button is tapped, so any edits count. The
        // country code sent comes from SaveInfo rather than the displayed country_code.
        val OriginNumb: String = binding.inputPhone.getText().toString()
        val realNub: String = OriginNumb.trim { it <= ' ' }
        try {
            val nEnc = AES256.AES_Encode(realNub, unixtimeStamp)
            val retrofitAdapter =
                OneLogin_RestfulAdapter.getInstance(real)
            retrofitAdapter
                .call_OneID_ResetRequestpw(
                    "newstong",
                    nEnc,
                    Utils.changeCountryCode(SaveInfo.getCountryCode(mContext)),
                    unixtimeStamp
                )
                .enqueue(object : Callback<OneLogin_ValueModel> {
                    override fun onResponse(
                        call: Call<OneLogin_ValueModel>,
                        response: Response<OneLogin_ValueModel>
                    ) {
                        setProgressDialog(false)
                        // A null body or any result other than the string "true" falls to the
                        // failure branch.
                        val OneID_status_m_value = response.body()?.result
                        if (response.body()?.result == "true") {
                            // The flag is set before the next screen starts, so that screen can
                            // see the request came from a reset.
                            MyApplication.OneID_RestPW = true
                            intent = Intent(mContext, OneLoginRegisterActivity::class.java)
                            // realNub is the trimmed field text, not the original extra. This
                            // activity is not finished, so Back returns here.
                            intent.putExtra("realnub", realNub)
                            intent.putExtra("nickname", nickname)
                            intent.putExtra("onekey", userkey)
                            intent.putExtra("userimg", userimg)
                            startActivity(intent)
                        } else { //비밀번호 재설정 실패 또는 에러
                            Toast.makeText(mContext, "비밀번호 재설정에 실패하였습니다.", Toast.LENGTH_SHORT).show()
                            setProgressDialog(false)
                        }
                    }

                    override fun onFailure(call: Call<OneLogin_ValueModel>, t: Throwable) {
                        // On network failure, only the dialog is hidden and a toast is shown; the
                        // Throwable is not logged.
                        t.message
                        setProgressDialog(false)
                        Toast.makeText(mContext, "네트워크 오류입니다. 잠시후시도해 주십시요.", Toast.LENGTH_SHORT).show()
                    }
                })
        } catch (e: InternalException) {
            // If encoding throws, no request is enqueued and only the stack trace is printed.
            e.printStackTrace()
        }
    }
}

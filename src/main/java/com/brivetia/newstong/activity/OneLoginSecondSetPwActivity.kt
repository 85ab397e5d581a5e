/*
 * Collects a password and its confirmation, then either passes it on to the agreement screen or
 * runs a two-server password reset. onCreate reads the intent extras, splits the raw phone number
 * into a country code, a local number and a fallback nickname, and builds the progress HUD.
 * setUpClickListener checks the input when Next is tapped. If MyApplication.OneID_pwrechange or
 * OneID_RestPW is set, resetPw sends the encrypted number and password first. Only when that reply
 * is "true" does getReset_NewsTongPW sync the second server, clear both flags and open the profile
 * screen.
 */
package com.brivetia.newstong.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import com.evmetix.alarmtong.AESException.InternalException
import com.evmetix.alarmtong.AESTemplate.AES256
import com.kaopiz.kprogresshud.KProgressHUD
import com.brivetia.newstong.MyApplication
import com.brivetia.newstong.base.BaseActivity
import com.brivetia.newstong.databinding.ActivityOneidSecondpwBinding
import com.brivetia.newstong.dto.OneLogin_NewsModel
import com.brivetia.newstong.dto.OneLogin_ValueModel
import com.brivetia.newstong.retrofit_server.OneLogin_RestfulAdapter
import com.brivetia.newstong.retrofit_server.PassTong_RestfulAdapter
import com.brivetia.newstong.util.SaveInfo
import com.brivetia.newstong.util.Utils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OneLoginSecondSetPwActivity : BaseActivity() {

    lateinit var binding: ActivityOneidSecondpwBinding

    private val TAG = javaClass.simpleName
    private var mContext: Context? = null

    private var editTexts: Array<EditText>? = null
    private var inputManager: InputMethodManager? = null
    private var pw: String? = null
    private var userkey: String? = null
    private var progress: KProgressHUD? = null
    private var code: String? = null
    private var country_code: String? = null
    private var phone_nub: String? = null
    private var nickname: String? = null
    private var userimg: String? = null
    /**
     * Raw phone number from the "realnub" extra. Unlike phone_nub, it is sent unchanged to both
     * reset calls.
     */
    private var OriNumb: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOneidSecondpwBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mContext = this@OneLoginSecondSetPwActivity
        // Focus goes to the confirmation field because the first field is prefilled from the "pw"
        // extra below.
        binding.inputPassword2.requestFocus()
        inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Forces the soft keyboard open so the user can type the confirmation straight away.
        inputManager!!.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        editTexts = arrayOf<EditText>(binding.inputPassword1, binding.inputPassword2)

        pw = intent.getStringExtra("pw")
        userkey = intent.getStringExtra("onekey")
        code = intent.getStringExtra("code")
        binding.inputPassword1.setText(pw)
        nickname = intent.getStringExtra("nickname")
        userimg = intent.getStringExtra("userimg")
        OriNumb = intent.getStringExtra("realnub")
        Log.e(TAG, "[alex] getMyPhoneNumber => " + OriNumb)

        // A leading "+" is read as a three-character country code. For example, "+821012345678"
        // gives country_code "+82", phone_nub "01012345678" and, if no nickname was passed, "5678"
        // taken from index 9. Any other number defaults to "+82" and is kept as it is, so
        // "01012345678" also yields the nickname "5678", taken from index 7. Both branches expect
        // the number to be long enough for those indices.
        OriNumb?.let {
            val result = it.substring(0, 1)
            if (result == "+") {
                country_code = it.substring(0, 3)
                phone_nub = "0" + it.substring(3)
                if (TextUtils.isEmpty(nickname)) nickname = it.substring(9)

            } else {
                country_code = "+82"
                phone_nub = it
                if (TextUtils.isEmpty(nickname)) nickname = it.substring(7)

            }
        }

        // Built once here and shown or hidden by setProgressDialog around the first reset request.
        // It is not cancellable, so the user waits for the response.
        progress = KProgressHUD.create(mContext)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(false)
            .setLabel("Please wait")

        setUpClickListener()
    }

    private fun setUpClickListener() {
        binding.btnNext.setOnClickListener {
            //pw입력 및 검증 후

            val password = binding.inputPassword1.text.toString().trim { it <= ' ' }
            // trim { it <= ' ' } strips spaces and control characters for these checks only. The
            // values sent on later are read from the fields again.
            val passwordConfirm = binding.inputPassword2.text.toString().trim { it <= ' ' }

            if (password.isNotEmpty() && passwordConfirm.isNotEmpty()) {
                // A mismatch hides the tvPwcheck hint and shows noEqualLayout in its place.
                if (password != passwordConfirm) {//pw기입확인 일치여부 검증

                    binding.tvPwcheck.visibility = View.GONE
                    binding.noEqualLayout.visibility = View.VISIBLE
                    Toast.makeText(mContext, "비밀번호가 일치하지 않습니다.", Toast.LENGTH_SHORT).show()
                } else {
                    //일치하면 타당성 검사
                    if (Utils.passwordValidate(password) && Utils.passwordValidate(passwordConfirm)) {

                        // Either flag sends the user down the reset flow. When both are false, the
                        // password travels on in the intent to OneLoginAgreementActivity, together
                        // with the normalized phone_nub.
                        if (MyApplication.OneID_pwrechange || MyApplication.OneID_RestPW) {//비번변경 및 초기화
                            resetPw()
                        } else {
                            // Assigning to intent replaces this activity's own intent property; it
                            // does not create a local variable.
                            intent = Intent(mContext, OneLoginAgreementActivity::class.java)
                            intent.putExtra("pw", binding.inputPassword1.text.toString())
                            intent.putExtra("onekey", userkey)
                            intent.putExtra("realnub", phone_nub)
                            intent.putExtra("nickname", nickname)
                            startActivity(intent)
                        }
                    } else Toast.makeText(
                        mContext, "6~15자 이내, 영문,숫자, 특수 기호를 포함해 주세요.", Toast.LENGTH_SHORT
                    ).show()

                }
            } else {
                Toast.makeText(mContext, "입력하지 않은 항목이 있습니다.", Toast.LENGTH_SHORT).show()
            }
        }

        binding.imageViewBack.setOnClickListener {
            finish()
        }

    }

    private fun resetPw() {

        setProgressDialog(true)
        // Unix time in seconds. The same string is given to AES_Encode for both values and is also
        // sent as the last request argument.
        val timeStamp = (System.currentTimeMillis() / 1000).toString()
        val pw2 = binding.inputPassword2.text.toString()

        try {
            val enc_nub = AES256.AES_Encode(OriNumb, timeStamp)
            val enc_pw2 = AES256.AES_Encode(pw2, timeStamp)
            val call = OneLogin_RestfulAdapter.getInstance("https://api.login.example:28443").call_OneID_Resetpw(
                "newstong", enc_nub, enc_pw2, Utils.changeCountryCode(SaveInfo.getCountryCode(mContext)), code, timeStamp
            )
            // Both callbacks hide the HUD before anything else. Success needs a body whose value
            // is the string "true"; any other value shows the response message.
            call.enqueue(object : Callback<OneLogin_ValueModel> {
                override fun onResponse(call: Call<OneLogin_ValueModel>, response: Response<OneLogin_ValueModel>) {
                    setProgressDialog(false)
                    if (response.body() != null) {
                        val result = response.body()
                        if (result!!.value == "true") {
                            // The second step runs only after the first server has accepted the
                            // change. It receives the plain pw2, not the encrypted value.
                            getReset_NewsTongPW(pw2)
                        } else {
                            Toast.makeText(mContext, response.message(), Toast.LENGTH_SHORT).show()
                        }

                    } else {
                        Toast.makeText(mContext, "네트워크 오류입니다. 잠시후시도해 주십시요.", Toast.LENGTH_SHORT).show()
                    }
                }


                override fun onFailure(call: Call<OneLogin_ValueModel>, t: Throwable) {

                    setProgressDialog(false)
                    Toast.makeText(mContext, "네트워크 오류입니다. 잠시후시도해 주십시요.", Toast.LENGTH_SHORT).show()
                }
            })
        } catch (e: InternalException) {
            e.printStackTrace()
        }
    }


    private fun getReset_NewsTongPW(pw2: String) {
        // Sends OriNumb and the password without AES_Encode to the PassTong adapter. No progress
        // HUD is shown for this call.
        val call = PassTong_RestfulAdapter.getInstance().getReset_NewsTongPW(OriNumb, pw2) as Call<OneLogin_NewsModel>
        call.enqueue(object : Callback<OneLogin_NewsModel> {
            override fun onResponse(
                call: Call<OneLogin_NewsModel>,
                response: Response<OneLogin_NewsModel>
            ) {
                if (response.body() != null) {
                    try {

                        val result = response.body()
                        // Only result "200" clears both mode flags. A failed sync leaves them set,
                        // so a later Next tap repeats the whole reset.
                        if (result!!.result == "200") {
                            MyApplication.OneID_pwrechange = false
                            MyApplication.OneID_RestPW = false
                            Toast.makeText(mContext, "비밀번호가 변경되었습니다.", Toast.LENGTH_SHORT).show()
                            //내 정보 액티비티로 이동
                            intent = Intent(mContext, OneLogintMyProfile_Activity::class.java)
                            // The profile screen receives the normalized phone_nub, not OriNumb.
                            intent.putExtra("realnub", phone_nub)
                            intent.putExtra("nickname", nickname)
                            intent.putExtra("onekey", userkey)
                            intent.putExtra("userimg", userimg)
                            startActivity(intent)
                        } else {
                            Toast.makeText(mContext, "동기화 실패", Toast.LENGTH_SHORT).show()
                        }
                    } catch (e: Exception) {
                    }

                } else {
                    Toast.makeText(mContext, "네트워크 애러입니다.", Toast.LENGTH_SHORT).show(
                    )
                }
            }

            override fun onFailure(call: Call<OneLogin_NewsModel>, t: Throwable) {
                Toast.makeText(mContext, t.message, Toast.LENGTH_SHORT).show()
            }
        })
    }

}

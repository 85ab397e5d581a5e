/*
 * Collects a phone number and country for joining, asks the server whether the number is already
 * registered, and routes the user to registration or to the existing member's profile. A number
 * passed in through intent extras is turned into a local form in onCreate, which also derives a
 * fallback nickname from it. Pressing join saves the chosen country code and runs the check
 * request. The check may then chain into an encrypted second request whose response handling is
 * selected by agree_flag, which the first response sets. Country picks come back through
 * onActivityResult and are saved with SaveInfo.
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
import com.brivetia.newstong.R
import com.brivetia.newstong.account.CountryCodeActivity
import com.brivetia.newstong.base.BaseActivity
import com.brivetia.newstong.databinding.ActivityOneidJoinBinding
import com.brivetia.newstong.dialog.CustomAlertDialogNewsTong
import com.brivetia.newstong.dto.OneLogin_Model
import com.brivetia.newstong.retrofit_server.OneLogin_RestfulAdapter
import com.brivetia.newstong.util.SaveInfo
import com.brivetia.newstong.util.Utils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OneLoginJoinActivity : BaseActivity() {

    private val TAG = javaClass.simpleName

    private var mContext: Context? = null
    private var inputManager: InputMethodManager? = null
    private var progress: KProgressHUD? = null
    lateinit var binding: ActivityOneidJoinBinding
    private var userkey: String? = null
    private var code: String? = null
    private var phone_nub: String? = null
    private var country_Nub: String? = null
    private var country_CC: String? = null

    /**
     * Raw number from the "realnub" extra, before it is normalized into phone_nub.
     */
    private var OriNumb: String? = null
    private var realnub: String? = null
    private var nickname: String? = null
    private var userimg: String? = null
    /**
     * Set true only when the check response is neither "true" nor code "1021". joinLoginFirstData
     * reads it to choose between the registration branch and the already-registered branch, and
     * clears it again on the registration branch.
     */
    private var agree_flag: Boolean = false

    var test = "https://testapi.service.example:28443"
    /**
     * Base URL that both server calls pass to the adapter.
     */
    var real = "https://api.service.example:28443"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOneidJoinBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mContext = this
        inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        nickname = intent.getStringExtra("nickname")
        OriNumb = intent.getStringExtra("realnub")
        Log.e(TAG, "[dev] getMyPhoneNumber => $OriNumb")

        // An empty prefilled number leaves the field editable and focused for manual entry.
        // Otherwise the number is normalized below.
        if (TextUtils.isEmpty(OriNumb)) {
            binding.inputPhone.isEnabled = true
            binding.inputPhone.requestFocus()
        } else {
            if (OriNumb != null) {
                // Safe to slice because the number was checked as non-empty above.
                val addPlus = OriNumb!!.substring(0, 1)
                if (addPlus == "+") {
                    // Assumes a two-digit country code after the plus. For example,
                    // "+821012345678" drops "+82" and becomes "01012345678".
                    val subPlus = OriNumb!!.substring(3)
                    phone_nub = "0$subPlus"
                    if (TextUtils.isEmpty(nickname)) {
                        // Takes the tail from index 9. For "+821012345678" this yields "5678".
                        nickname = OriNumb!!.substring(9)
                    }
                } else {
                    phone_nub = OriNumb
                    if (phone_nub!!.length > 8) {
                        if (TextUtils.isEmpty(nickname)) {
                            // For "01012345678" the tail from index 7 is "5678". Numbers of eight
                            // characters or fewer get "user" instead, replacing even a nickname
                            // passed in the extras.
                            nickname = phone_nub!!.substring(7)
                        }
                    } else {
                        nickname = "user"
                    }
                }
            }
            binding.textCountryCode.text = intent.getStringExtra("country_Nub")
            binding.inputPhone.setText(phone_nub)
        }

        // Not cancellable, so the user cannot dismiss the spinner while a request is pending.
        progress = KProgressHUD.create(this)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(false)
            .setLabel("Please wait")

        setUpClickListener()
    }

    private fun setUpClickListener() {
        binding.btnJoin.setOnClickListener {
            // When no country has been picked in this session, the code falls back to "KR" before
            // saving it.
            if (this.country_CC == null) {
                country_CC = "KR"
            }
            SaveInfo.setCountryCode(mContext, this.country_CC)

            // Trims the whitespace and control characters (all characters at or below a space)
            // that could surround a typed or pasted number.
            phone_nub = binding.inputPhone.text.toString().trim { it <= ' ' }

            if (phone_nub.isNullOrEmpty()) {
                Toast.makeText(this, "핸드폰 번호를 입력하세요.", Toast.LENGTH_SHORT).show()
            } else {
                tongCheckData()
            }
        }

        // 국가 코드 선택 화면 호출
        binding.countryCode.setOnClickListener {
            val intent = Intent(mContext, CountryCodeActivity::class.java)
            startActivityForResult(intent, 0)
        }

        binding.imageViewBack.setOnClickListener {
            finish()
        }
    }

    /**
     * The first step of joining. It sends the service name, the saved country code converted by
     * Utils, and the phone number to the check endpoint.
     */
    private fun tongCheckData() {
        setProgressDialog(true)

        val request = OneLogin_RestfulAdapter.getInstance(real)
            .call_OneID_checkTong(
                "newstong", Utils.changeCountryCode(SaveInfo.getCountryCode(mContext)), phone_nub
            )
        request.enqueue(object : Callback<OneLogin_Model> {
            override fun onResponse(call: Call<OneLogin_Model>, response: Response<OneLogin_Model>) {
                if (response.body() == null) {
                    setProgressDialog(false)
                    Toast.makeText(mContext, "전화번호 형식을 확인해 주십시요", Toast.LENGTH_SHORT).show()
                    return
                }
                // A null or empty result is treated as a network error.
                if (response.body()?.result.isNullOrEmpty().not()) {
                    setProgressDialog(false)

                    // A result of "true" means the number is already known. The profile image,
                    // name and key are kept for the popup, and agree_flag stays false, so the
                    // follow-up request takes the already-registered branch.
                    if (response.body()?.result == "true") {
                        userimg = response.body()!!.value!!.profileimg
                        nickname = response.body()!!.value!!.name
                        userkey = response.body()!!.value!!.userkey
                        joinLoginFirstData()
                    } else if (response.body()?.code == "1021") {
                        Toast.makeText(mContext, "잘못된 핸드폰 번호입니다.", Toast.LENGTH_SHORT).show()
                        return
                    } else {
                        agree_flag = true
                        joinLoginFirstData()
                    }
                } else {
                    setProgressDialog(false)
                    Toast.makeText(mContext, "네트워크 에러", Toast.LENGTH_SHORT).show()
                    return
                }
            }

            // A transport failure only hides the spinner and shows no message.
            override fun onFailure(call: Call<OneLogin_Model>, t: Throwable) {
                setProgressDialog(false)
            }
        })
    }

    /**
     * The second step. The phone number is encoded with AES256 using the current Unix time in
     * seconds as the second argument, and the same time string is sent alongside it with
     * agree_flag as text.
     */
    private fun joinLoginFirstData() {
        setProgressDialog(true)
        val strTime = (System.currentTimeMillis() / 1000).toString()
        val agreeflag = agree_flag.toString()

        try {
            val encrypt_one_key = AES256.AES_Encode(this.phone_nub, strTime)
               val request = OneLogin_RestfulAdapter.getInstance(real).call_OneID_CallNumb(
                    "newstong", encrypt_one_key, Utils.changeCountryCode(
                        SaveInfo.getCountryCode(mContext)
                    ), strTime, agreeflag
                )
            request.enqueue(object : Callback<OneLogin_Model> {
                override fun onResponse(call: Call<OneLogin_Model>, response: Response<OneLogin_Model>) {
                    setProgressDialog(false)
                    if (response.body() != null) {
                        // On the already-registered branch, only code "1034" leads anywhere. It
                        // opens the popup. Any other code ends silently.
                        if (agree_flag == false) {
                            if (response.body()?.code == "1034") {
                                popup(userimg,nickname)
                            }
                        } else {
                            // The flag is cleared before the response is read, so a later tap
                            // starts again from the check step.
                            agree_flag = false
                            if (response.body()?.value != null) {
                                userkey = response.body()!!.value!!.userKey
                                code = response.body()!!.value!!.registerID
                                // Assigning intent replaces the Activity's own intent. The
                                // register screen receives the registration ID as "code" and the
                                // returned userKey as "onekey".
                                intent = Intent(mContext, OneLoginRegisterActivity::class.java)
                                intent.putExtra("code", code)
                                intent.putExtra("onekey", userkey)
                                intent.putExtra("realnub", phone_nub)
                                intent.putExtra("nickname", nickname)
                                startActivity(intent)
                            } else {
                                Toast.makeText(mContext, "잘못된 핸드폰 번호입니다.", Toast.LENGTH_SHORT).show()
                                return
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<OneLogin_Model>, t: Throwable) {
                    t.message
                    setProgressDialog(false)
                }
            })
        } catch (e: InternalException) {
            // If encoding fails, only the stack trace is printed and no request is sent.
            e.printStackTrace()
        }

    }

    /**
     * Tells the user the number is already registered. Its confirm callback opens the profile
     * screen with the stored key, number, nickname and image.
     */
    private fun popup(userimg: String?,nickname: String?){
        CustomAlertDialogNewsTong(this, "[회원가입]", "이미 등록된 회원이십니다. 로그인해주세요",{ confirmNegativeString: String ->
            intent = Intent(mContext, OneLogintMyProfile_Activity::class.java)
            intent.putExtra("code", code)
            intent.putExtra("onekey", userkey)
            intent.putExtra("realnub", phone_nub)
            intent.putExtra("nickname", nickname)
            intent.putExtra("userimg", userimg)
            startActivity(intent)
        }, getString(R.string.transfer_btn_confirm)).show()
    }

    /**
     * Handles the country picker started with request code 0, which answers with result code 1.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 국가 코드 선택 화면은 결과 코드 1로 응답
        if (requestCode == 0) {
            if (resultCode == 1) {
                country_Nub = data!!.getStringExtra("code")
                country_CC = data.getStringExtra("countryCode")
                // Skips updates when the picker returned nothing or the literal text "null".
                // Otherwise the dial code is shown, the country code is kept as the view tag, and
                // the country code is saved.
                if (!TextUtils.isEmpty(country_Nub) && country_Nub != "null") {
                    binding.textCountryCode.text = country_Nub
                    binding.textCountryCode.tag = country_CC
                    SaveInfo.setCountryCode(mContext, country_CC)
                }
            }
        }
    }
}

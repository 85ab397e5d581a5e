/*
 * Changes the signed-in user's password through three requests chained in Retrofit callbacks, each
 * started only when the previous one reports success. The Next button checks the three password
 * fields and calls changePwData, which AES-encodes the current password, the new password and the
 * stored user key with a seconds timestamp. A "true" result leads to reset_NewsTongPW, whose "200"
 * leads to saveKey, whose "true" returns to MainActivity. A separate toggle switches the first
 * password field between hidden and visible text and swaps the eye icon to match.
 */
package com.brivetia.newstong.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import com.evmetix.alarmtong.AESException.InternalException
import com.evmetix.alarmtong.AESTemplate.AES256
import com.brivetia.newstong.MyApplication
import com.brivetia.newstong.R
import com.brivetia.newstong.base.BaseActivity
import com.brivetia.newstong.databinding.ActivityOneidChangePasswordBinding
import com.brivetia.newstong.dto.OneLogin_Model
import com.brivetia.newstong.dto.OneLogin_NewsModel
import com.brivetia.newstong.retrofit_server.OneLogin_RestfulAdapter
import com.brivetia.newstong.retrofit_server.PassTong_RestfulAdapter
import com.brivetia.newstong.util.SaveInfo
import com.brivetia.newstong.util.Utils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList

class OneLoginChangePWActivity : BaseActivity() {
    private val TAG = javaClass.simpleName
    private lateinit var mContext: Context
    private lateinit var inputManager: InputMethodManager
    /**
     * Refilled on every Next tap: pw from inputPassword1, pw1 from inputPassword2 and pw2 from
     * inputPassword3. Only pw and pw2 are sent to the servers, while pw1 serves the match and
     * format checks.
     */
    private var pw1: String? = null
    private var pw: String? = null
    private var pw2: String? = null
    private var userkey: String? = null
    private var country_code: String? = null
    private var phone_nub: String? = null
    private var code: String? = null
    private var nickname: String? = null
    lateinit var binding: ActivityOneidChangePasswordBinding  // 뷰 바인딩 변수

    var test = "https://testapi.sample-server.example:28443" // 테스트서버
    var real = "https://api.sample-server.example:28443" // 리얼서버

    /**
     * Set in onCreate to hold inputPassword1 alone, so the visibility toggle and changeImage act
     * on that field only.
     */
    private var editTexts: Array<EditText>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityOneidChangePasswordBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        mContext = this
        inputManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager

        nickname = intent.getStringExtra("nickname")
        phone_nub = SaveInfo.getUser_Id(mContext)
        userkey = SaveInfo.getOneUserKey(mContext)
        binding.editPhoneNub.setText(phone_nub)
        editTexts = arrayOf(binding.inputPassword1)

        setUpClickListener()
    }

    private fun setUpClickListener() {
        binding.btnNext.setOnClickListener {
            pw = binding.inputPassword1.text?.toString()
            pw1 = binding.inputPassword2.text?.toString()
            pw2 = binding.inputPassword3.text?.toString()
            // All three fields must be non-empty first; if any is empty, neither the match check
            // nor the format check runs and a missing-input toast is shown.
            if (!pw.isNullOrEmpty() && !pw1.isNullOrEmpty() && !pw2.isNullOrEmpty()) {
                // The two new entries must match exactly, so "abc12!" and "abc12" stop here with a
                // mismatch toast before any validation or request.
                if (pw1 != pw2) {
                    Toast.makeText(mContext, "비밀번호가 일치하지 않습니다.", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }

                // Both new entries must pass Utils.passwordValidate; a failure shows the length
                // and character-rule toast and sends nothing.
                if (!Utils.passwordValidate(pw1) || !Utils.passwordValidate(pw2)) {
                    Toast.makeText(mContext, "6~15자 이내, 영문,숫자, 특수 기호를 포함해 주세요.", Toast.LENGTH_SHORT)
                        .show()
                    return@setOnClickListener
                }
                changePwData()
            } else {
                Toast.makeText(mContext, "입력하지 않은 항목이 있습니다.", Toast.LENGTH_SHORT).show()
            }
        }

        binding.imageViewBack.setOnClickListener { finish() }

        // 비밀번호 표시/숨김 전환
        binding.visiblePwLayout.setOnClickListener {
            // changeImage runs before the type flips and reads the old state, so a hidden field
            // gets btn_hide_off and then becomes visible, while a visible one gets btn_hide_on and
            // becomes hidden.
            changeImage()
            if (editTexts != null) {
                for (i in editTexts!!.indices) {
                    if (editTexts!![i].inputType == InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                        editTexts!![i].inputType =
                            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    } else {
                        editTexts!![i].inputType =
                            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    }
                    editTexts!![i].setSelection(editTexts!![i].text.length)
                }
            }
        }
    }


    /**
     * Chooses the eye icon from the first field's current input type; from the click listener it
     * is already on the UI thread, so runOnUiThread runs it at once, before the toggle.
     */
    fun changeImage() {
        runOnUiThread {
            if (editTexts != null) {
                if (editTexts!![0].inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    binding.visiblePw.setImageResource(R.drawable.btn_hide_off)
                } else {
                    binding.visiblePw.setImageResource(R.drawable.btn_hide_on)
                }
            }

        }
    }


    private fun changePwData() {
        setProgressDialog(true)

        // Whole seconds since the epoch as text, e.g. 1700000000123 ms gives "1700000000"; the
        // same string is the second argument of every AES_Encode call and is also sent with the
        // request.
        val timeStamp = (System.currentTimeMillis() / 1000).toString()
        try {
            val secPW1 = AES256.AES_Encode(pw, timeStamp)
            val secPW2 = AES256.AES_Encode(pw2, timeStamp)
            val UserKey = AES256.AES_Encode(userkey, timeStamp)
            // Only pw and pw2 travel in this call, encoded, along with the encoded user key; the
            // request always goes to the real base URL.
            val call: Call<OneLogin_Model> = OneLogin_RestfulAdapter.getInstance(real)
                .call_OneID_Changepw("newstong", UserKey, secPW1, secPW2, timeStamp)

            call.enqueue(object : Callback<OneLogin_Model> {
                override fun onResponse(
                    call: Call<OneLogin_Model>, response: Response<OneLogin_Model>
                ) {
                    setProgressDialog(false)
                    // A null body closes the dialog with no message; Retrofit leaves the body null
                    // for non-2xx responses.
                    if (response.body() != null) {
                        if (response.body()!!.result == "true") {
                            reset_NewsTongPW()
                        } else {
                            if (response.body()!!.code == "1015") {
                                Toast.makeText(
                                    mContext, "현재 비밀번호가 맞지않습니다", Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                Toast.makeText(mContext, "변경실패", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }

                }

                // A transport failure closes the progress dialog and shows a network error message.
                override fun onFailure(call: Call<OneLogin_Model>, t: Throwable) {
                    val s = t.message
                    setProgressDialog(false)
                    Toast.makeText(mContext, "네트워크 애러입니다.", Toast.LENGTH_SHORT).show()
                }
            })

        } catch (e: InternalException) {
            // If encoding throws, only the stack trace is printed and no request is queued.
            e.printStackTrace()
        }
    }

    /**
     * Second step: sends phone_nub and pw2 as plain values to the PassTong adapter and shows no
     * progress dialog of its own.
     */
    private fun reset_NewsTongPW() {
        val call: Call<OneLogin_NewsModel> =
            PassTong_RestfulAdapter.getInstance().getReset_NewsTongPW(
                phone_nub, pw2
            ) as Call<OneLogin_NewsModel>

        call.enqueue(object : Callback<OneLogin_NewsModel> {
            override fun onResponse(
                call: Call<OneLogin_NewsModel>, response: Response<OneLogin_NewsModel>
            ) {
                if (response.body() != null) {
                    try {
                        // Success here is the string "200", unlike "true" in the other two steps;
                        // an exception thrown while reading the body is caught and shown as an
                        // unexpected-failure toast.
                        if (response.body()!!.result == "200") {
                            saveKey()
                        } else {
                            Toast.makeText(mContext, "동기화 실패", Toast.LENGTH_SHORT).show()
                        }
                    } catch (ex: Exception) {
                        Toast.makeText(mContext, "예상치못한 실패", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(mContext, "네트워크 애러입니다.", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<OneLogin_NewsModel>, t: Throwable) {
                Toast.makeText(mContext, t.message, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Third step: reads user id, user key and nickname from SaveInfo at call time, not from this
     * activity's fields, and sends them with pw2.
     */
    private fun saveKey() {
        setProgressDialog(true)

        val call: Call<ArrayList<OneLogin_NewsModel>> =
            PassTong_RestfulAdapter.getInstance().getOneID_SaveKey(
                SaveInfo.getUser_Id(mContext), SaveInfo.getOneUserKey(mContext), SaveInfo.getUser_Nick(mContext),
                pw2
            ) as Call<ArrayList<OneLogin_NewsModel>>

        call.enqueue(object : Callback<ArrayList<OneLogin_NewsModel>?> {
            override fun onResponse(
                call: Call<ArrayList<OneLogin_NewsModel>?>, response: Response<ArrayList<OneLogin_NewsModel>?>
            ) {
                setProgressDialog(false)
                if (response.body() != null) {
                    // Only the first element of the returned list decides the outcome.
                    val result = response.body()!![0]
                    var res: String? = result.result
                    if (res == "true") {
                        Toast.makeText(mContext, "비밀번호 변경완료", Toast.LENGTH_SHORT).show()
                        MyApplication.isOpenNews = false
                        val intent = Intent(mContext, MainActivity::class.java)
                        // With CLEAR_TOP and SINGLE_TOP, an existing MainActivity in the task is
                        // brought forward, the activities above it, this one included, are
                        // finished, and it receives the intent through onNewIntent instead of
                        // being recreated.
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        startActivity(intent)

                    } else {
                        Toast.makeText(mContext, "유저키 저장실패", Toast.LENGTH_SHORT).show()
                    }
                }
            }

            override fun onFailure(call: Call<ArrayList<OneLogin_NewsModel>?>, t: Throwable) {
                // A transport failure only closes the dialog; no message is shown.
                setProgressDialog(false)
                val err = t.message
            }
        })
    }


}

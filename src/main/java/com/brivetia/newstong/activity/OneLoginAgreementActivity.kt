/*
 * Collects consent to three required terms and then registers the caller's phone number through a
 * chain of network calls. onCreate reads the password, key, raw number, nickname and image from
 * the launching intent and derives the local number and a default nickname. The Next button calls
 * checkMember only when all three boxes are checked, and its reply picks either oneTimeJoinData or
 * joinData. On success both paths end in getSaveKey, which stores the user fields and opens
 * OneLoginFinishActivity. One progress HUD is shown before each request and hidden in each
 * callback.
 */
package com.brivetia.newstong.activity

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import com.evmetix.alarmtong.AESException.InternalException
import com.evmetix.alarmtong.AESTemplate.AES256
import com.kaopiz.kprogresshud.KProgressHUD
import com.brivetia.newstong.LocaleHelper
import com.brivetia.newstong.MyApplication
import com.brivetia.newstong.base.BaseActivity
import com.brivetia.newstong.databinding.ActivityOneidAgreementBinding
import com.brivetia.newstong.dto.OneLogin_Model
import com.brivetia.newstong.dto.OneLogin_NewsModel
import com.brivetia.newstong.retrofit_server.OneLogin_RestfulAdapter
import com.brivetia.newstong.retrofit_server.PassTong_RestfulAdapter
import com.brivetia.newstong.util.SaveInfo
import com.brivetia.newstong.util.Utils
import java.util.ArrayList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OneLoginAgreementActivity : BaseActivity() {
    lateinit var binding: ActivityOneidAgreementBinding
    //test
    var real  = "https://api.service.example:28443"
    var test  = "https://testapi.service.example:28443"
    private var originalNumber: String? = null
    private var countryCode: String? = null
    /**
     * Local-format number used as the user id in every request and in the saved user data; it
     * stays null when the intent has no realnub extra.
     */
    private var phoneNub: String? = null
    private lateinit var progress: KProgressHUD
    private lateinit var res: Resources
    private lateinit var mContext: Context
    private var nickname: String? = null
    private var pw: String? = null
    private var userkey: String? = null
    private var from = 0

    private var userimg: String? = null

    /**
     * Wraps the context with LocaleHelper before the activity uses it, so resources resolve under
     * the locale that helper chooses.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOneidAgreementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The HUD cannot be cancelled, so the user cannot dismiss it while a request is running.
        progress = KProgressHUD.create(this)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(false)
            .setLabel("Please wait")
        res = resources
        mContext = this
        val intent = intent
        this.pw = intent.getStringExtra("pw")
        this.userkey = intent.getStringExtra("onekey")
        this.originalNumber = intent.getStringExtra("realnub")
        this.nickname = intent.getStringExtra("nickname")
        this.userimg = intent.getStringExtra("userimg")
        // A non-empty number is expected. For example, "+821012345678" gives countryCode "+82",
        // phoneNub "01012345678" and the nickname "5678" from index 9. "01012345678" takes the
        // else branch and also gives the nickname "5678", from index 7.
        if (originalNumber != null) {
            val str = originalNumber!!.substring(0, 1)
            if (str == "+") {
                this.countryCode = originalNumber!!.substring(0, 3)
                this.phoneNub = "0" + originalNumber!!.substring(3)
                // The nickname is derived only when the intent gave none or an empty one.
                if (TextUtils.isEmpty(nickname)) this.nickname = originalNumber!!.substring(9)
            } else {
                this.countryCode = "+82" //대한민국 국가코드, 고정값
                this.phoneNub = originalNumber
                if (TextUtils.isEmpty(nickname)) this.nickname = originalNumber!!.substring(7)
            }
        }


        setUpClickListener()
    }

    private fun setUpClickListener()
    {
        val checkAll = binding.checkAll
        val check1 = binding.check1
        val check2 = binding.check2
        val check3 = binding.check3
        // Keeps the master box and the three required boxes consistent. Checking the master checks
        // all three. Unchecking it clears them only when all three were checked, which means the
        // user unchecked the master directly.
        checkAll.setOnCheckedChangeListener { buttonView, isChecked->
            if (isChecked) {
                check1.isChecked = true
                check2.isChecked = true
                check3.isChecked = true
            } else {
                // When a child box is unchecked, its listener sets the master to false and
                // re-enters this listener. Not all three are checked at that point, so the
                // children are left as they are.
                if (check1.isChecked && check2.isChecked && check3.isChecked) {
                    checkAll.isChecked = false
                    check1.isChecked = false
                    check2.isChecked = false
                    check3.isChecked = false
                } else {
                    // Setting an already checked box to true is not a state change and fires no
                    // listener, so the remaining boxes keep their state.
                    if (check1.isChecked) check1.isChecked = true
                    else if (check2.isChecked) check2.isChecked = true
                    else if (check3.isChecked) check3.isChecked = true
                }
            }
        }
        // Each child listener clears the master when that child is unchecked and sets it when all
        // three are checked. Setting the master re-enters its listener, which sets the children to
        // true with no further change events.
        check1.setOnCheckedChangeListener{ buttonView, isChecked ->
            if (!isChecked) checkAll.isChecked = false
            if (check1.isChecked && check2.isChecked && check3.isChecked) checkAll.isChecked = true
        }

        check2.setOnCheckedChangeListener{ buttonView, isChecked ->

            if (!isChecked) checkAll.isChecked = false
            if (check1.isChecked && check2.isChecked && check3.isChecked) checkAll.isChecked = true
        }
        check3.setOnCheckedChangeListener{ buttonView, isChecked ->

            if (!isChecked) checkAll.isChecked = false
            if (check1.isChecked && check2.isChecked && check3.isChecked) checkAll.isChecked = true
        }

        // Each details link opens its terms page in TermsWebActivity, titled to match its
        // checkbox.
        binding.details1.setOnClickListener(View.OnClickListener {
            startTermsWebActivity(
                "http://terms.service.example/policy/term-oneid/",
                "샘플 One-ID 이용약관(필수)"
            )
        })
        binding.details2.setOnClickListener(View.OnClickListener {
            startTermsWebActivity(
                "http://terms.service.example/policy/privacy-oneid/",
                "샘플One-ID 개인정보 처리방침(필수)"
            )
        })
        binding.details3.setOnClickListener(View.OnClickListener {
            startTermsWebActivity(
                "http://www.newsapp.example/content/agreement2.aspx",
                "뉴스통 서비스 약관(필수)"
            )
        })
        // The whole request chain starts only from here and only when all three required boxes are
        // checked; otherwise a toast asks the user to agree to all of them.
        binding.next.setOnClickListener(View.OnClickListener {
            if (check1.isChecked && check2.isChecked && check3.isChecked) {
                checkMember()
            } else {
                Toast.makeText(mContext, "약관에 모두 동의를 해주세요.", Toast.LENGTH_SHORT).show()
            }
        })

        binding.imageViewBack.setOnClickListener(View.OnClickListener { finish() })
    }


    /**
     * TermsWebActivity reads the address and heading from the "url" and "title" extras.
     */
    private fun startTermsWebActivity(url: String, webTitle: String) {
        val intent = Intent(this, TermsWebActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", webTitle)
        startActivity(intent)
    }


    /**
     * The toolbar home button closes the screen, and the item still goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Asks whether phoneNub already belongs to a member. The first element's member flag of "Y"
     * leads to oneTimeJoinData; any other value leads to joinData. A null body or a failed call
     * only hides the HUD, and the screen stays as it is. The reply list must hold at least one
     * element.
     */
    private fun checkMember()
    {
        progress.show()
        (PassTong_RestfulAdapter.getInstance().getOneID_check(phoneNub) as Call<ArrayList<OneLogin_NewsModel>>).enqueue(object :
            Callback<ArrayList<OneLogin_NewsModel>> {
            override fun onResponse(
                call: Call<ArrayList<OneLogin_NewsModel>>,
                response: Response<ArrayList<OneLogin_NewsModel>>
            ) {
                setProgressDialog(false)
                response.body()?.let {
                    val dto = it
                    if (dto[0].newstong_member == "Y") {
                        oneTimeJoinData()
                    } else {
                        joinData()
                    }
                }
            }

            override fun onFailure(call: Call<ArrayList<OneLogin_NewsModel>>, t: Throwable) {
                setProgressDialog(false)
            }
        })
    }

    /**
     * Registers an existing member. The phone number and password are each passed to
     * AES256.AES_Encode with the current time, and that time string is also sent with the request.
     * The country code here comes from SaveInfo through Utils.changeCountryCode, not from the
     * value parsed in onCreate.
     */
    private fun oneTimeJoinData() {
        progress.show()
        // Epoch seconds as text. For example, 1234567890123 ms becomes "1234567890".
        val time = (System.currentTimeMillis() / 1000).toString()
        try {
            val eName = AES256.AES_Encode(phoneNub, time)
            val ePw = AES256.AES_Encode(pw, time)
            val countryCode = Utils.changeCountryCode(SaveInfo.getCountryCode(mContext))
            OneLogin_RestfulAdapter
                .getInstance(real)
                .call_OneID_onetimeJoin("newstong", eName, ePw, countryCode, nickname, time)
                .enqueue(object : Callback<OneLogin_Model> {
                    override fun onResponse(
                        call: Call<OneLogin_Model>,
                        response: Response<OneLogin_Model>
                    ) {
                        setProgressDialog(false)
                        val model: OneLogin_Model = response.body() ?: return

                        // Only a result of "true" continues, and it passes the userKey from the
                        // response to getSaveKey. Code "1034" shows the already-registered toast,
                        // and any other code shows the generic network toast.
                        if (model.result == "true") {
                            val value = model.value
                            val userkey = value!!.userKey
                            getSaveKey(phoneNub, userkey, nickname, pw)
                        } else {
                            if (model.code == "1034") {
                                Toast.makeText(
                                    mContext,
                                    "이미등록된 핸드폰입니다.",
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                Toast.makeText(
                                    mContext,
                                    "네트워크 애러",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }

                    override fun onFailure(call: Call<OneLogin_Model>, t: Throwable) {
                        setProgressDialog(false)
                    }

                })
        } catch (e: InternalException) {
            // If encoding throws, the exception is only printed and no request is sent.
            e.printStackTrace()
        }
    }

    /**
     * Registers a new member. It encodes the userkey from the intent, not the phone number,
     * together with the password, and sends no country code. On success it passes that same intent
     * key to getSaveKey; on failure it shows the server's message.
     */
    private fun joinData() {
        progress.show()
        val time = (System.currentTimeMillis() / 1000).toString()
        try {
            val eName = AES256.AES_Encode(userkey, time)
            val ePw: String = AES256.AES_Encode(pw, time)
            OneLogin_RestfulAdapter
                .getInstance(real)
                .call_OneID_Join("newstong", eName, ePw, nickname, time)
                .enqueue(object : Callback<OneLogin_Model> {
                    override fun onResponse(
                        call: Call<OneLogin_Model>,
                        response: Response<OneLogin_Model>
                    ) {
                        setProgressDialog(false)
                        val model: OneLogin_Model? = response.body()
                        if (model != null) {
                            if (model.result == "true") {
                                getSaveKey(phoneNub, userkey, nickname, pw)
                            } else {
                                Toast.makeText(mContext, model.message, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }

                    override fun onFailure(call: Call<OneLogin_Model>, t: Throwable) {
                        setProgressDialog(false)
                    }

                })
        } catch (e: InternalException) {
            // As in oneTimeJoinData, an encoding failure is only printed and no request goes out.
            e.printStackTrace()
        }
    }

    /**
     * Sends the id, key, nickname and password to the PassTong service. Success requires the first
     * element's result to equal "true", and any other reply shows nothing. On success the user
     * fields are saved locally from the phoneNub, nickname and userimg fields, with the key taken
     * from the userKey parameter.
     */
    private fun getSaveKey(userid: String?, userKey: String?, nickname: String?, pw: String?)
    {
        progress.show()
        (PassTong_RestfulAdapter.getInstance()
            .getOneID_SaveKey(userid, userKey, nickname, pw) as Call<ArrayList<OneLogin_NewsModel>>).enqueue(object : Callback<ArrayList<OneLogin_NewsModel>> {
                override fun onResponse(
                    call: Call<ArrayList<OneLogin_NewsModel>>,
                    response: Response<ArrayList<OneLogin_NewsModel>>
                ) {
                    setProgressDialog(false)
                    response.body()?.let {
                        val dto = it
                        if(dto[0].result.equals("true")){
                            MyApplication.isOpenNews = false;
                            SaveInfo.setUser_Id(mContext, phoneNub)
                            SaveInfo.setUser_Nick(mContext, nickname)
                            // The same phoneNub value is stored both as the user id and as the
                            // phone number.
                            SaveInfo.setPhonenum(mContext, phoneNub)
                            SaveInfo.setUser_NicknameCafe(mContext, nickname)
                            SaveInfo.setUser_Img(mContext, userimg)
                            SaveInfo.setOneUserKey(mContext, userKey)

                            // The finish screen receives the same key, number, image and nickname
                            // that were just saved.
                            val resIntent =
                                Intent(mContext, OneLoginFinishActivity::class.java)
                            resIntent.putExtra("onekey", userKey)
                            resIntent.putExtra("realnub", phoneNub)
                            resIntent.putExtra("userimg", userimg)
                            resIntent.putExtra("nickname", nickname)
                            startActivity(resIntent)
                            // Closing this screen keeps back navigation from returning to the
                            // agreement form.
                            finish()

                        }
                    }
                }

                override fun onFailure(call: Call<ArrayList<OneLogin_NewsModel>>, t: Throwable) {
                    setProgressDialog(false)
                }

            })
    }

    override fun onDestroy() {
        // Dismissing the HUD here means a request still pending when the screen is destroyed does
        // not leave its window attached.
        progress.dismiss()
        super.onDestroy()
    }

}

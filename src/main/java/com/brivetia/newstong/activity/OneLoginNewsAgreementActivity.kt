/*
 * Shows a single required-terms screen that comes after a phone-based sign-in and gets its number,
 * key, nickname and password from the launching Intent. onCreate parses the number into a local
 * form and a country code, then wires the checkboxes and buttons. Pressing next with the terms
 * checked sends the values through PassTong_RestfulAdapter. On a "true" result, the values are
 * stored in SaveInfo and OneLoginFinishActivity is opened. The progress HUD is shown before the
 * request and hidden in both callbacks.
 */
package com.brivetia.newstong.activity

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.widget.Toast

import com.kaopiz.kprogresshud.KProgressHUD
import com.brivetia.newstong.LocaleHelper
import com.brivetia.newstong.MyApplication
import com.brivetia.newstong.base.BaseActivity
import com.brivetia.newstong.databinding.ActivityOneidNewstongagreementBinding
import com.brivetia.newstong.dto.OneLogin_NewsModel
import com.brivetia.newstong.retrofit_server.PassTong_RestfulAdapter
import com.brivetia.newstong.util.SaveInfo

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OneLoginNewsAgreementActivity : BaseActivity() {
    var test = "https://testapi.sample-news.example:28443"
    var real = "https://api.sample-news.example:28443"

    lateinit var binding: ActivityOneidNewstongagreementBinding
    private lateinit var res: Resources
    private lateinit var mContext: Context
    private var progress: KProgressHUD? = null

    private var from = 0

    private var phone_nub: String? = null
    private var country_code: String? = null
    private var nickname: String? = null
    private var userkey: String? = null

    private var pw: String? = null
    private var OriNumb: String? = null

    /**
     * Wraps the base context through LocaleHelper before the activity starts, so resources resolve
     * in the chosen locale.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOneidNewstongagreementBinding.inflate(layoutInflater)
        setContentView(binding.root)

        res = resources
        mContext = this

        // Any of these extras may be absent, which leaves the matching field null.
        pw = intent.getStringExtra("pw")

        userkey = intent.getStringExtra("onekey")

        OriNumb = intent.getStringExtra("realnub")

        nickname = intent.getStringExtra("nickname")

        // Numbers with a "+" prefix are split into country code and a local number with a leading 0
        if (OriNumb != null) {
            // For example, "+821012345678" gives country code "+82", local number "01012345678"
            // and nickname substring(9), which is "5678". This assumes a country code of exactly
            // two digits after the plus.
            if (OriNumb!!.substring(0, 1) == "+") {
                country_code = OriNumb!!.substring(0, 3)

                phone_nub = "0" + OriNumb!!.substring(3)

                if (TextUtils.isEmpty(nickname)) {
                    nickname = OriNumb!!.substring(9)
                }

            } else {
                // Without a plus, the number is used as is and the country code is set to +82. For
                // example, "01012345678" gives nickname substring(7), which is "5678".
                country_code = "+82"
                phone_nub = OriNumb
                if (TextUtils.isEmpty(nickname)) {
                    nickname = OriNumb!!.substring(7)
                }
            }
        }

        // The HUD cannot be cancelled, so the user waits until one of the request callbacks hides
        // it.
        progress = KProgressHUD.create(this)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(false)
            .setLabel("Please wait")

        setUpClickListener()
    }


    private fun setUpClickListener() {

        binding.details1.setOnClickListener {
            startTermsWebActivity(
                "http://www.sample-news.example/content/agreement2.aspx",
                "뉴스통 서비스 약관(필수)"
            )
        }

        // The request is sent only when the required box is checked; otherwise a toast is shown
        // and nothing is sent.
        binding.next.setOnClickListener {

            if (binding.check1.isChecked) {
                getSaveKey(
                    phone_nub, userkey, nickname, pw
                )
            } else {
                Toast.makeText(mContext, "약관에 모두 동의를 해주세요.", Toast.LENGTH_SHORT).show()
            }

        }

        binding.imageViewBack.setOnClickListener {
            finish()
        }

        // Unchecking the master box clears the required box only if that box was checked. Both
        // boxes then end up unchecked.
        binding.checkAll.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.check1.isChecked = true
            } else {
                if (binding.check1.isChecked) {
                    binding.checkAll.isChecked = false
                    binding.check1.isChecked = false
                }
            }
        }


        // This keeps the master box in step with the single required box. Setting a box to its
        // current state raises no callback, so the two listeners do not call each other forever.
        binding.check1.setOnCheckedChangeListener { _, isChecked ->
            binding.checkAll.isChecked = isChecked
        }

    }


    private fun startTermsWebActivity(url: String, title: String) {
        val intent = Intent(this, TermsWebActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", title)
        startActivity(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }

        return super.onOptionsItemSelected(item)
    }


    /**
     * The first argument receives the local-form number as the user id.
     */
    private fun getSaveKey(
        userid: String?,
        userkey: String?,
        nickname: String?,
        pw: String?
    ) {
        setProgressDialog(true)

        PassTong_RestfulAdapter.getInstance().getOneID_SaveKey(userid, userkey, nickname, pw)!!
            .enqueue(object : Callback<ArrayList<OneLogin_NewsModel?>?> {
                override fun onResponse(
                    call: Call<ArrayList<OneLogin_NewsModel?>?>,
                    response: Response<ArrayList<OneLogin_NewsModel?>?>
                ) {
                    // The HUD is hidden before the body is checked. A null body is then ignored
                    // without any message.
                    setProgressDialog(false)

                    if (response.body() != null) {
                        val res = response.body()!!
                        // Only the first element's result is read, and it must be the exact string
                        // "true".
                        if (res[0]!!.result == "true") {

                            MyApplication.isOpenNews = false
                            // The local-form number is saved as both the user id and the phone
                            // number. The nickname is saved under two keys.
                            SaveInfo.setUser_Id(mContext, phone_nub)

                            SaveInfo.setUser_Nick(mContext, nickname)

                            SaveInfo.setPhonenum(mContext, phone_nub)

                            SaveInfo.setUser_NicknameCafe(mContext, nickname)

                            SaveInfo.setOneUserKey(mContext, userkey)

                            // finish() takes this screen off the stack, so going back from the
                            // finish screen skips the agreement.
                            val intent = Intent(mContext, OneLoginFinishActivity::class.java)
                            intent.putExtra("realnub", phone_nub)
                            startActivity(intent)
                            finish()

                        } else {
                            Toast.makeText(mContext, "유저키 저장실패", Toast.LENGTH_SHORT).show()
                        }

                    }

                }

                // A network failure only hides the HUD. The user stays on this screen and can
                // press next again.
                override fun onFailure(call: Call<ArrayList<OneLogin_NewsModel?>?>, t: Throwable) {
                    setProgressDialog(false)
                }
            })
    }


}

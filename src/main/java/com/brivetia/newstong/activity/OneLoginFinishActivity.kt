/*
 * Finishes a one-ID sign-in: onCreate reads the key, full number, nickname and image from the
 * intent and splits the number into a country code and a local number. When no nickname came, it
 * uses the tail of the number instead. Next, or the popup shown when MyApplication.NoNewsTongM is
 * set, stores these values through SaveInfo and opens MainActivity with the local number, while
 * two other buttons open store pages.
 */
package com.brivetia.newstong.activity

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.kaopiz.kprogresshud.KProgressHUD
import com.brivetia.newstong.LocaleHelper
import com.brivetia.newstong.MyApplication
import com.brivetia.newstong.base.BaseActivity
import com.brivetia.newstong.databinding.ActivityOneidFinishBinding
import com.brivetia.newstong.dialog.CustomAlertDialogNewsTong
import com.brivetia.newstong.util.SaveInfo

class OneLoginFinishActivity : BaseActivity() {
    private lateinit var progress: KProgressHUD
    private lateinit var mContext : Context
    private lateinit var res: Resources

    private var nickname: String? = null
    private var userimg: String? = null
    private var country_code: String? = null
    private var phone_nub: String? = null
    private var OriNumb: String? = null
    private var userkey: String? = null

    lateinit var binding: ActivityOneidFinishBinding  // 뷰 바인딩 변수

    /**
     * The context passes through LocaleHelper.onAttach before being attached, so this activity
     * works with the context that call returns.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityOneidFinishBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        progress = KProgressHUD.create(this)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(false)
            .setLabel("Please wait")

        res = resources

        mContext = this
        userkey = intent.getStringExtra("onekey")
        OriNumb = intent.getStringExtra("realnub")
       nickname = intent.getStringExtra("nickname")
        userimg = intent.getStringExtra("userimg")

        // A leading + is taken as a two-digit country code: "+821012345678" gives country_code
        // "+82", phone_nub "01012345678" and, with no nickname, "5678" from index 9.
        if (OriNumb != null) {
            val frontArea = OriNumb!!.substring(0, 1)
            if (frontArea == "+") {
                country_code = OriNumb!!.substring(0, 3)
                phone_nub = "0" + OriNumb!!.substring(3)
                if (TextUtils.isEmpty(nickname)) {
                    nickname = OriNumb!!.substring(9)
                }
            }else{
                // Any other number is kept as the local number with "+82"; "01012345678" read from
                // index 7 also gives the nickname "5678".
                country_code = "+82"
                phone_nub = OriNumb
                // 닉네임이 없으면 전화번호 뒷부분으로 대신함
                if (TextUtils.isEmpty(nickname)) {
                    nickname = OriNumb!!.substring(7)
                }
            }
        }

        if (MyApplication.NoNewsTongM) {
            showPopup()
        }
        setUpClickListener()
    }

    private fun setUpClickListener() {
        // Each download button only opens a store listing in a viewer activity; nothing is saved.
        binding.btnDown1.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.tongtong.mastong")
                )
            )
        }
        binding.btnDown2.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=tomato.solution.tongtong&hl=ko")
                )
            )
        }
        binding.next.setOnClickListener {

            // phone_nub is saved as both user id and phone number, and nickname twice;
            // MainActivity gets phone_nub as "realnub" and this screen finishes.
            SaveInfo.setUser_Id(mContext, phone_nub)
            SaveInfo.setUser_Nick(mContext, nickname)
            SaveInfo.setPhonenum(mContext, phone_nub)
            SaveInfo.setUser_NicknameCafe(mContext, nickname)
            SaveInfo.setUser_Img(mContext, userimg)

            val intent = Intent(mContext, MainActivity::class.java)
            intent.putExtra("realnub", phone_nub)
            startActivity(intent)
            finish()
        }
    }

    // 팝업펑션
    private fun showPopup() {
        // The popup's button repeats the Next path except that userimg is not saved.
        val alertDig = CustomAlertDialogNewsTong(
            this,
            "로그인 성공",
            null,
            {
                SaveInfo.setUser_Id(mContext, phone_nub)
                SaveInfo.setUser_Nick(mContext, nickname)
                SaveInfo.setPhonenum(mContext, phone_nub)
                SaveInfo.setUser_NicknameCafe(mContext, nickname)
                val intent = Intent(mContext, MainActivity::class.java)
                intent.putExtra("realnub", phone_nub)
                startActivity(intent)
                finish()
            },
            "뉴스통 홈으로"
        )
        alertDig.show()
    }

}

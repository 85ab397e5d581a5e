/*
 * Drives a phone-number login that tries several account services in turn. onCreate fills the
 * phone field from the device number and the country code from the device ISO code, falling back
 * to KR. The login button then starts a chain of asynchronous lookups: check_OneID, then loadKey,
 * then tongCheckData, then checkMember, each reached only when the previous one reports no
 * account. Any hit opens the profile screen through startProfile, carrying the deskid, rcode and
 * type extras from the launching intent; a full miss ends in either a One-ID conversion dialog or
 * a join prompt. Every step re-reads the phone field and shares the country, nickname and user key
 * fields.
 */
package com.brivetia.newstong.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.kaopiz.kprogresshud.KProgressHUD
import com.brivetia.newstong.MyApplication
import com.brivetia.newstong.R
import com.brivetia.newstong.account.CountryCodeActivity
import com.brivetia.newstong.base.BaseActivity
import com.brivetia.newstong.config.Urls
import com.brivetia.newstong.databinding.ActivityOneidLoginBinding
import com.brivetia.newstong.dialog.CustomAlertDialogNewsTong
import com.brivetia.newstong.dto.OneLogin_Model
import com.brivetia.newstong.dto.OneLogin_NewsModel
import com.brivetia.newstong.dto.Research_MainModel
import com.brivetia.newstong.locale.CountryCodeHeadNumber
import com.brivetia.newstong.retrofit_server.OneLogin_RestfulAdapter
import com.brivetia.newstong.retrofit_server.PassTong_RestfulAdapter
import com.brivetia.newstong.retrofit_server.Research_RestfulAdapter
import com.brivetia.newstong.util.SaveInfo
import com.brivetia.newstong.util.Utils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Each network step calls setProgressDialog(true) before its request and setProgressDialog(false)
 * first in both of its callbacks.
 */
class OneLoginMainActivity : BaseActivity() {
    lateinit var binding: ActivityOneidLoginBinding
    private val TAG = javaClass.simpleName
    private var mContext: Context? = null
    /**
     * Raw device number from Utils.getMyPhoneNumber; when it is null or empty the phone field
     * stays editable and takes focus for manual entry.
     */
    private var OriNumb: String? = null
    private var phone_nub: String? = null
    /**
     * Set from the last digits of the device number in onCreate, or from the One-ID profile name
     * in tongCheckData, and passed as the nickname extra to the join, profile and password
     * screens.
     */
    private var nickname :String? = null

    private var country_CC : String? = null
    private var country_Nub : String? = null

    /**
     * One-ID user key, assigned only from a successful tongCheckData response and also persisted
     * through SaveInfo.
     */
    private var userkey : String? = null
    private var progress: KProgressHUD? = null
    private var inputManager: InputMethodManager? = null

    /**
     * Passed unchanged, together with rcode and type, to every profile launch; each is null when
     * the launching intent lacks that extra, since getStringExtra returns null then.
     */
    private var deskid : String? = null
    private var rcode : String? = null
    private var type : String? = ""

    var test = "https://testapi.service.example:28443"
    /**
     * Base address given to OneLogin_RestfulAdapter in tongCheckData.
     */
    var real = "https://api.service.example:28443"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOneidLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        deskid = intent.getStringExtra("deskid")
        rcode = intent.getStringExtra("rcode")
        type = intent.getStringExtra("type")

        mContext = this
        inputManager= getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        progress = KProgressHUD.create(mContext)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(false)
            .setLabel("Please wait")

        OriNumb = Utils.getMyPhoneNumber(mContext)
        Log.e(TAG, "[dev] getMyPhoneNumber => $OriNumb")
        if (TextUtils.isEmpty(OriNumb)){
            binding.inputPhone.isEnabled = true
            binding.inputPhone.requestFocus()
        } else {
            // An international number loses the plus sign and the two-digit country prefix and
            // gains a leading 0, so "+821012345678" becomes "01012345678"; the nickname is
            // everything from index 9, here "5678".
            if (OriNumb!!.substring(0, 1) == "+"){
                phone_nub = "0"+ OriNumb!!.substring(3)
                nickname = OriNumb!!.substring(9)
                binding.inputPhone.setText(phone_nub)
            } else{
                // A local number is kept as is, and the nickname starts at index 7, so
                // "01012345678" also yields "5678".
                phone_nub = OriNumb!!.substring(0)
                nickname = OriNumb!!.substring(7)
                binding.inputPhone.setText(phone_nub)
            }

        }

        // The dialing prefix shown is looked up from the ISO code, while the text view's tag keeps
        // the ISO code itself; both branches also persist the ISO code through SaveInfo.
        country_CC = Utils.getCountryIso(mContext)
        if (!TextUtils.isEmpty(country_CC)) {
            country_Nub  = CountryCodeHeadNumber().getCountryCode(country_CC)
            binding.textCountryCode.text = country_Nub
            binding.textCountryCode.tag = country_CC
            SaveInfo.setCountryCode(mContext, country_CC)
        } else {
            // No country reported by the device: default to KR.
            country_CC  = "KR"
            country_Nub = CountryCodeHeadNumber().getCountryCode(country_CC)
            binding.textCountryCode.text = country_Nub
            binding.textCountryCode.tag = country_CC
            SaveInfo.setCountryCode(mContext, country_CC)
        }

        setUpClickListener()
    }

    /* Click Event */
    private fun setUpClickListener(){
        //로그인버튼
        binding.btnLogin.setOnClickListener(View.OnClickListener {
            // The trim predicate strips leading and trailing characters up to and including the
            // space character, so control characters are removed as well as spaces.
            phone_nub = binding.inputPhone.text.toString().trim { it <= ' ' }

            if (TextUtils.isEmpty(country_CC)) {
                Toast.makeText(mContext, "국가코드를 선택해주세요.", Toast.LENGTH_SHORT).show()
                return@OnClickListener
            } else  if (phone_nub.isNullOrEmpty()) {
                Toast.makeText(applicationContext, "아이디를 입력해주세요.", Toast.LENGTH_SHORT).show()
                return@OnClickListener
            }
            // Starts the lookup chain; the answer arrives asynchronously and decides which screen
            // opens.
            check_OneID()
        })

        //회원가입버튼
        binding.btnJoin.setOnClickListener(View.OnClickListener {
            phone_nub = binding.inputPhone.text.toString().trim { it <= ' ' }

            // Assigning to intent calls the activity's setIntent, so later reads of intent in this
            // activity see this join Intent; deskid, rcode and type were already copied out in
            // onCreate.
            intent = Intent(mContext, OneLoginJoinActivity::class.java)
            intent.putExtra("nickname", nickname)
            intent.putExtra("realnub", phone_nub)
            intent.putExtra("country_Nub", country_Nub)

            startActivity(intent)
        })

        //뒤로가기버튼
        binding.imageViewBack.setOnClickListener {
            finish()
        }

        binding.countryCode.setOnClickListener {
            val intent = Intent(mContext, CountryCodeActivity::class.java)
            // Request code 0 is the one onActivityResult matches.
            startActivityForResult(intent, 0)
        }
    }

    //뉴스통 회원 여부 확인
    private fun checkMember() {
        setProgressDialog(true)
        phone_nub = binding.inputPhone.text.toString().trim { it <= ' ' }
        (PassTong_RestfulAdapter.getInstance().getOneID_check(phone_nub) as Call<ArrayList<OneLogin_NewsModel>>).enqueue(object : Callback<ArrayList<OneLogin_NewsModel>> {
            override fun onResponse(call: Call<ArrayList<OneLogin_NewsModel>>, response: Response<ArrayList<OneLogin_NewsModel>>) {
                setProgressDialog(false)
                // A null body, such as on a non-2xx response, does nothing beyond the progress
                // call above.
                if (response.body() != null) {
                    response.body()!![0].newstong_member

                    // "Y" means the number already has an account in this app but no One-ID, so
                    // the user is offered conversion; any other value leads to the join prompt.
                    if (response.body()!![0].newstong_member == "Y") {
                        NoOneYesNewspopup()
                    } else {
                        popup()
                    }
                }
            }

            override fun onFailure(call: Call<ArrayList<OneLogin_NewsModel>>, t: Throwable) {
                setProgressDialog(false)
            }
        })
    }

    //One-ID 서버에서 회원 확인
    private fun tongCheckData() {
        setProgressDialog(true)

        phone_nub = binding.inputPhone.text.toString().trim { it <= ' ' }

        // Third lookup, against the One-ID service, sending the service name, the ISO country code
        // and the number.
        OneLogin_RestfulAdapter.getInstance(real).call_OneID_checkTong("newstong", country_CC, phone_nub)
                .enqueue(object : Callback<OneLogin_Model>{
                    override fun onResponse(call: Call<OneLogin_Model>, response: Response<OneLogin_Model>) {
                        setProgressDialog(false)

                        if (response.body() != null) {
                            // On "true" the One-ID user key is saved and kept in userkey, and the
                            // profile name replaces the nickname before the profile screen opens.
                            if (response.body()!!.result == "true"){
                                userkey = response.body()!!.value!!.userkey
                                SaveInfo.setOneUserKey(mContext, userkey)
                                nickname = response.body()!!.value!!.name

                                val profileimg = response.body()!!.value!!.profileimg

                                intent = Intent(mContext, OneLogintMyProfile_Activity::class.java)
                                intent.putExtra("nickname", nickname)
                                intent.putExtra("realnub", phone_nub)
                                intent.putExtra("onekey", userkey)
                                intent.putExtra("userimg", profileimg)

                                intent.putExtra("deskid", deskid)
                                intent.putExtra("rcode", rcode)
                                intent.putExtra("type", type)

                                startProfile(intent)

                            } else {
                                // Last lookup, which decides between the conversion dialog and the
                                // join prompt.
                                checkMember()
                            }
                        } else {
                            // A null body here shows a network-delay toast instead of continuing
                            // the chain.
                            Toast.makeText(mContext, "네트워크 지연중입니다.잠시후 시도해주시기바랍니다.", Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onFailure(call: Call<OneLogin_Model>, t: Throwable) {
                        setProgressDialog(false)
                        Toast.makeText(mContext, "네트워크가 지연중입니다.잠시후 시도해주시기바랍니다.", Toast.LENGTH_LONG).show()
                    }

                })
    }

    //뉴스통 키 조회
    private fun loadKey() {
        setProgressDialog(true)

        phone_nub = binding.inputPhone.text.toString().trim { it <= ' ' }
        (PassTong_RestfulAdapter.getInstance().getOneID_LodeKey(phone_nub) as Call<ArrayList<OneLogin_NewsModel>>)
                .enqueue(object : Callback<ArrayList<OneLogin_NewsModel>> {
                    override fun onResponse(call: Call<ArrayList<OneLogin_NewsModel>>, response: Response<ArrayList<OneLogin_NewsModel>>) {
                        setProgressDialog(false)

                        // Second lookup: a first element with a non-null result counts as a hit
                        // and its userkey is forwarded; a null body, an empty list or a null
                        // result falls through to tongCheckData.
                        if (response.body()?.firstOrNull()?.result != null) {
                            intent = Intent(mContext, OneLogintMyProfile_Activity::class.java)
                            intent.putExtra("realnub", phone_nub)
                            intent.putExtra("nickname", nickname)
                            intent.putExtra("onekey", response.body()!![0].userkey)
                            intent.putExtra("deskid", deskid)
                            intent.putExtra("rcode", rcode)
                            intent.putExtra("type", type)
                            startProfile(intent)


                        } else {
                            tongCheckData()
                        }
                    }

                    override fun onFailure(call: Call<ArrayList<OneLogin_NewsModel>>, t: Throwable) {
                        setProgressDialog(false)
                        Toast.makeText(mContext, "네트워크가 지연중입니다.잠시후 시도해주시기바랍니다.", Toast.LENGTH_LONG).show()
                    }
                })
    }

    /**
     * First lookup, triggered by the login button. A result of "1" marks the user as a One-ID
     * member and opens the profile, "0" moves on to loadKey, and any other value ends the chain
     * with no further action.
     */
    private fun check_OneID() {
        setProgressDialog(true)

        phone_nub = binding.inputPhone.text.toString().trim { it <= ' ' }

        // Queries the research service at Urls.RESEACH_URL with the trimmed number.
        Research_RestfulAdapter.getInstance(Urls.RESEACH_URL).getCheck_OneID(phone_nub)
            .enqueue(object : Callback<Research_MainModel>{
                override fun onResponse(call: Call<Research_MainModel>, response: Response<Research_MainModel>) {
                    setProgressDialog(false)

                    if (response.body() != null) {
                        response.body()!!.code

                        val res = response.body()!!.result
                        val name = response.body()!!.name
                        val profileimgthumb = response.body()!!.profileimgthumb

                        if(res == "1"){
                            SaveInfo.set_OneIdMember(mContext, "Y")

                            intent = Intent(mContext, OneLogintMyProfile_Activity::class.java)
                            intent.putExtra("realnub", phone_nub)
                            intent.putExtra("nickname", name)
                            intent.putExtra("onekey", response.body()!!.userkey)
                            intent.putExtra("userimg", profileimgthumb)

                            intent.putExtra("deskid", deskid)
                            intent.putExtra("rcode", rcode)
                            intent.putExtra("type", type)

                            startProfile(intent)

                        } else if (res == "0"){
                            loadKey()
                        }
                    } else {
                        setProgressDialog(false)
                        Toast.makeText(mContext, "네트워크애러 발생, 잠시후 시도하세요.", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFailure(call: Call<Research_MainModel>, t: Throwable) {
                    setProgressDialog(false)
                    Toast.makeText(mContext, "네트워크애러 발생, 잠시후 시도하세요.", Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * 가입된 회원정보가 없을 때 회원가입 안내 팝업
     */
    private fun popup() {
        // Runs when the user confirms the dialog; the string argument the dialog passes in is not
        // used.
        val okButtonClickListener = { s: String ->
            phone_nub = binding.inputPhone.text.toString().trim { it <= ' ' }

            intent = Intent(mContext, OneLoginJoinActivity::class.java)
            intent.putExtra("realnub", phone_nub)
            intent.putExtra("nickname", nickname)
            intent.putExtra("country_Nub", country_Nub)
            startActivity(intent)
        }

        val okButtonText = getString(R.string.transfer_btn_confirm)
        CustomAlertDialogNewsTong(this@OneLoginMainActivity, "가입된 회원정보가 없습니다.\n회원가입으로 이동됩니다.", null, okButtonClickListener, okButtonText).show()
    }

    //One-ID 계정전환 안내 팝업
    private fun NoOneYesNewspopup() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setTitle("[토마토 One-ID로 계정전환이 필요합니다.]")
        builder.setMessage("뉴스통은 토마토 One-ID회원 계정을 사용합니다. 토마토 One-ID로 전환해주세요.")
        // The only button set on the dialog; it opens the first-password screen with the current
        // number, nickname and userkey.
        builder.setPositiveButton("ONE ID로 전환") { dialog, which ->
            phone_nub = binding.inputPhone.text.toString().trim { it <= ' ' }

            // Sets the application-wide NoNewsTongM flag before the password screen starts, so it
            // is already true when that screen is created.
            MyApplication.NoNewsTongM = true

            intent = Intent(mContext, OneLoginFirstSetPWActivity::class.java)
            intent.putExtra("nickname", nickname)
            intent.putExtra("realnub", phone_nub)
            intent.putExtra("onekey", userkey)
            startActivity(intent)
        }
        // Showing a dialog while the activity is finishing can fail because its window is going
        // away, so the dialog is shown only while the activity is still running.
        if (!isFinishing) {
            builder.show()
        }
    }

    // 결과를 기다리는 화면이 연 로그인이면 그 결과는 비밀번호 화면이 돌려준다
    private fun startProfile(intent: Intent) {
        // callingActivity is non-null only when this activity was started with
        // startActivityForResult.
        if (callingActivity != null) {
            // FORWARD_RESULT hands the pending result target to the started activity, and
            // finishing here removes this screen so the original caller receives the result from
            // that flow.
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
            startActivity(intent)
            finish()
        } else {
            startActivity(intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 0 with result code 1 is handled, and data is read without a null check in
        // that case.
        if (requestCode == 0 && resultCode == 1) {
            country_Nub = data!!.getStringExtra("code")
            country_CC = data.getStringExtra("countryCode")
            // Rejects both an empty code and the literal text "null"; in that case KR is saved and
            // the displayed prefix stays as it was.
            if (!TextUtils.isEmpty(country_Nub) && country_Nub != "null") {
                binding.textCountryCode.text = country_Nub
                binding.textCountryCode.tag = country_CC
                SaveInfo.setCountryCode(mContext, country_CC)
            } else {
                SaveInfo.setCountryCode(mContext, "KR")
            }
        }
    }
}

package com.brivetia.newstong.fragment

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.gson.JsonObject
import com.brivetia.newstong.MyApplication
import com.brivetia.newstong.R
import com.brivetia.newstong.activity.MyPageActivity
import com.brivetia.newstong.activity.NFTMallActivity
import com.brivetia.newstong.activity.NewsLetterSubscribeActivity
import com.brivetia.newstong.activity.OneLoginMainActivity
import com.brivetia.newstong.activity.ServiceCenterActivity
import com.brivetia.newstong.activity.SettingActivity
import com.brivetia.newstong.activity.SettingNewsCafeActivity
import com.brivetia.newstong.base.BaseFragment
import com.brivetia.newstong.databinding.FragmentMainBinding
import com.brivetia.newstong.dialog.BillingInterface
import com.brivetia.newstong.dialog.CustomAlertDialogNewsTong
import com.brivetia.newstong.dto.News_Category
import com.brivetia.newstong.retrofit_server.OneLogin_RestfulAdapter
import com.brivetia.newstong.util.SaveInfo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MainFragment : BaseFragment<FragmentMainBinding>(),
    PurchasesUpdatedListener,
    BillingInterface {
    var categories: ArrayList<News_Category.Categories>? = null
    var news_Category: ArrayList<News_Category>? = null

    private var list: News_Category? = null


    inner class Navigation_adapter(private var News_category: ArrayList<News_Category>?, private val mContext: Context) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val TAG = Navigation_adapter::class.java.simpleName

        // 아이템 뷰를 저장하는 컨테이너 클래스.
        inner class Navigation_Top_ViewHolder(view: View?) : RecyclerView.ViewHolder(view!!) {
             lateinit var cl_news_letter: ConstraintLayout
             lateinit var cl_my_newsbook: ConstraintLayout
             lateinit var cl_service_center: ConstraintLayout
             lateinit var linearLayout_Left_Tts: LinearLayout
             lateinit var linearLayout_Left_desking: LinearLayout
             var linearLayout_Left_Research: LinearLayout? = null
             var textView_Tts: TextView? = null

             lateinit var cl_nft: ConstraintLayout

            fun bindView(pos: Int) {
                val category = News_category!![pos]
            }

            init {
                linearLayout_Left_desking = view!!.findViewById(R.id.linearLayout_Left_desking)
                linearLayout_Left_Research = view.findViewById(R.id.linearLayout_Left_Research)
                cl_my_newsbook = view.findViewById(R.id.cl_my_newsbook)
                cl_news_letter = view.findViewById(R.id.cl_news_letter)
                cl_service_center = view.findViewById(R.id.cl_service_center)
                cl_nft = view.findViewById(R.id.cl_nft)

                // If the fragment is not attached when the holder is built, no listeners are set
                // on this row. Inside run, the activity is the innermost receiver, so getString,
                // packageManager and startActivityForResult below go to the activity, and login
                // results arrive in the activity's onActivityResult, not this fragment's.
                activity?.run {
                    //코인 지갑
                    view.findViewById<View>(R.id.cl_wallet).setOnClickListener {
                        val phonenum = SaveInfo.getPhonenum(this)
                        Log.e(TAG, "[dev] phonenum => [$phonenum]")
                        val launchIntentForPackage = packageManager.getLaunchIntentForPackage("com.tongtong.wallet")
                        // The checks run in order: login by phone number first, then whether the
                        // wallet app is installed, then whether a user id is stored. Only when all
                        // three pass is the coin value requested.
                        if (phonenum == "") {
                            CustomAlertDialogNewsTong(
                                this,
                                getString(R.string.alter_login_request_msg),
                                null,
                                {
                                    startActivityForResult(
                                        Intent(this, OneLoginMainActivity::class.java),
                                        REQUEST_LOGIN
                                    )
                                },
                                getString(R.string.transfer_btn_confirm)
                            ).show()
                        } else if (launchIntentForPackage == null) {
                            // 지갑 앱이 없으면 설치 안내
                            val builder = AlertDialog.Builder(this)
                            builder.setTitle("[통통지갑 설치]")
                            builder.setMessage("통통지갑 앱내 통통지갑 계정을 만든 후 연동해주세요.")
                            builder.setPositiveButton("확인") { _, _ ->
                                val intent = Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=com.tongtong.wallet&hl=ko")
                                )
                                mContext.startActivity(intent)
                            }
                            builder.setNegativeButton("취소") { _, _ -> }
                            builder.show()
                        } else if (SaveInfo.getUser_Id(this) != null && SaveInfo.getUser_Id(this) != "") {
                            // The progress dialog is shown before the request, and both callbacks
                            // hide it, so it is dismissed whether the call succeeds or fails.
                            this@MainFragment.setProgressDialog(true)
                            OneLogin_RestfulAdapter.getInstance("https://api.service.example:28443")
                                .call_OneID_CoinValue(SaveInfo.getOneUserKey(this))
                                .enqueue(object : Callback<JsonObject> {
                                    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                                        this@MainFragment.setProgressDialog(false)
                                    }

                                    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                                        this@MainFragment.setProgressDialog(false)
                                    }
                                })
                        } else {
                            Toast.makeText(this, "로그인 또는 로그아웃후 재로그인 해주세요.", Toast.LENGTH_SHORT).show()
                        }
                    }

                    //검색
                    linearLayout_Left_Research!!.setOnClickListener { searchAction(cateSeq) }

                    //설정
                    view.findViewById<View>(R.id.cl_setting).setOnClickListener {
                        startActivity(Intent(mContext, SettingActivity::class.java))
                    }

                    //마이페이지
                    cl_my_newsbook.setOnClickListener {
                        // An empty user id is taken as not logged in. Confirming the dialog opens
                        // the login screen with REQUEST_LOGIN.
                        if (SaveInfo.getUser_Id(mContext).isEmpty()) {
                            CustomAlertDialogNewsTong(
                                mContext,
                                getString(R.string.alter_login_request_msg),
                                null,
                                {
                                    startActivityForResult(
                                        Intent(mContext, OneLoginMainActivity::class.java),
                                        REQUEST_LOGIN
                                    )
                                },
                                getString(R.string.transfer_btn_confirm)
                            ).show()
                        } else {
                            val intent = Intent(mContext, MyPageActivity::class.java)
                            // The current desk id is passed so the page opens on the same desk.
                            intent.putExtra("deskid", now_DeskId)
                            startActivity(intent)
                        }
                    }

                    //신문구독
                    cl_news_letter.setOnClickListener {
                        startActivity(Intent(mContext, NewsLetterSubscribeActivity::class.java))
                    }

                    //이용안내
                    cl_service_center.setOnClickListener {
                        startActivity(Intent(mContext, ServiceCenterActivity::class.java))
                    }

                    //엔에프티버튼
                    cl_nft.setOnClickListener {
                        startActivity(Intent(mContext, NFTMallActivity::class.java))
                    }

                    //데스킹 모드 전환 후 화면 다시 구성
                    linearLayout_Left_desking.setOnClickListener {
                        // The desking flag lives in MyApplication, so it is shared across the app
                        // and flips on every tap. allInit rebuilds the screen for the new mode.
                        MyApplication.isStartDesking = !MyApplication.isStartDesking
                        Log.e(TAG, "[dev] onClick isStartDesking =>" + MyApplication.isStartDesking)
                        allInit()
                    }
                }
            }


        }

        // 아이템 뷰를 저장하는 컨테이너 클래스.
        inner class Navigation_Bottm_ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
             var linearLayout_Left_Writer: LinearLayout? = null
            fun bindView(pos: Int) {
                val category = News_category!![pos]
            }

            init {
                linearLayout_Left_Writer = view.findViewById(R.id.linearLayout_Left_Writer)
                // Tapping without a stored user id asks the user to log in. Here
                // startActivityForResult resolves to MainFragment, so the result comes back to
                // this fragment.
                linearLayout_Left_Writer!!.setOnClickListener {
                    if (TextUtils.isEmpty(SaveInfo.getUser_Id(mContext))) {
                        val builder = AlertDialog.Builder(mContext)
                        builder.setTitle("알림")
                        builder.setMessage(resources.getString(R.string.loignmessage))
                        builder.setPositiveButton("확인") { dialogInterface: DialogInterface?, i: Int ->
                            startActivityForResult(
                                Intent(mContext, OneLoginMainActivity::class.java),
                                REQUEST_LOGIN
                            )
                        }
                        builder.show()
                    } else {
                        val intent = Intent(mContext, SettingNewsCafeActivity::class.java)
                        // Type 0 selects the mode SettingNewsCafeActivity opens in.
                        intent.putExtra("Type", 0)
                        startActivity(intent)
                    }
                }
            }
        }
    }

    inner class PagerAdapter(fm: FragmentManager?) :
        FragmentStatePagerAdapter(
            fm!!
        ) {
         var registeredFragments = SparseArray<Fragment>()
        var news_Category_Object: News_Category? = null
        /**
         * The position always falls below getCount, so it indexes into categories. Each page gets
         * the desk, sort type and title values current at the moment it is created.
         */
        override fun getItem(position: Int): Fragment {
            val mainPageFragment: MainPageFragment
            mainPageFragment = MainPageFragment.newInstance(
                position, categories!![position].cate, now_DeskId, now_SortType, maintitle,
                categories!![position].cateName
            )
            registeredFragments.put(position, mainPageFragment)
            return mainPageFragment
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return SpannableStringBuilder(categories!![position].cateName)
        }

        /**
         * Runs when the adapter is built. It clears the categories to an empty list and resets
         * viewpager_Position to 0, then takes the categories of the first entry whose deskId
         * equals now_DeskId. If news_Category is null or no desk matches, categories stays empty
         * and the pager shows no pages.
         */
        init {
            categories = ArrayList()
            viewpager_Position = 0
            if (news_Category != null) {
                for (i in news_Category!!.indices) {
                    if (news_Category!![i].deskId == now_DeskId) {
                        news_Category_Object = news_Category!![i]
                        categories = news_Category_Object!!.categories
                        break
                    }
                }
            }
        }

        override fun getCount(): Int {
            // A null category list counts as zero pages rather than failing.
            return if (categories != null) categories!!.size else 0
        }

        override fun getItemPosition(`object`: Any): Int {
            return super.getItemPosition(`object`)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position) as Fragment
            // Pages restored from saved state can come back through instantiateItem without
            // getItem being called, so the map is refreshed here as well as in getItem.
            registeredFragments.put(position, fragment)
            return fragment
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // The entry is dropped before the page is torn down, so registeredFragments only holds
            // pages that are currently attached.
            registeredFragments.remove(position)
            super.destroyItem(container, position, `object`)
        }
    }

    companion object {

        private val TAG = MainFragment::class.java.simpleName
        private var cateName: String? = null
    }
}

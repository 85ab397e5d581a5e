package com.brivetia.newstong.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.PurchasesUpdatedListener
import com.brivetia.newstong.R
import com.brivetia.newstong.base.BaseFragment
import com.brivetia.newstong.base.CustomViewPager
import com.brivetia.newstong.config.Urls
import com.brivetia.newstong.databinding.FragmentMainBinding
import com.brivetia.newstong.dialog.BillingInterface
import com.brivetia.newstong.dto.Login_Data
import com.brivetia.newstong.dto.News_Category
import com.brivetia.newstong.retrofit_server.OneLogin_RestfulAdapter
import com.brivetia.newstong.util.SaveInfo
import com.brivetia.newstong.util.TTSManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MainFragment() : BaseFragment<FragmentMainBinding>(), PurchasesUpdatedListener, BillingInterface {


    private var param1: String? = null
    private var param2: String? = null
    private var list: News_Category? = null

    /**
     * These fields are process-wide and shared by every MainFragment instance. They outlive a
     * single fragment, so their values carry across recreation.
     */
    companion object {
        val CONTENT_URI: Uri = Uri.parse("content://tomato.solution.tongtong.provider")
        val CONTENT_URI_NEWSTOMATO: Uri = Uri.parse("content://tomato.solution.tongtong.provider/newstomato")
        val CONTENT_URI_WALLET: Uri = Uri.parse("content://tomato.solution.tongtong.provider/wallet")

        var istomaindesk = true
        var scatename: String? = null
        var scatenameTemp: String? = null

        var Now_DeskId: String? = null
        var tomaindeskid: String? = null

        var cateName: String = ""
        var cateSeq: String = ""

        var pushidx = 0

        @JvmStatic
        fun newInstance(param1: String, param2: String): MainFragment {
            // The values are stored under the keys "param1" and "param2" in the fragment's
            // arguments Bundle.
            val fragment = MainFragment()
            val args = Bundle()
            args.putString("param1", param1)
            args.putString("param2", param2)

            fragment.arguments = args
            return fragment
        }

        var LoginFlag = 0

        var viewPager: CustomViewPager? = null
        val TAG: String = MainFragment::class.java.simpleName
        var ttsPauseidx = 0

        var ttsPauseidxAdd = 0
        var isStartTTS = false

        var ttsManager: TTSManager? = null

        var isChangeBottomMenu = false

        var isTongTongLogin = false
        var REQUEST_LOGIN = 1003

        var isShowBalloon = true

        var REQUEST_PERMISSION = 2000

        var TONGTONG_MIN_VERSION = 1.67
        var STOCKTONG_MIN_VERSION = 277
        var isInstalled = false
        val STOCKTONG_URI: Uri = Uri.parse("content://semaphore.stockclient.provider")

        var isAutoLogin = false

        var onLoginByStocktong = false
        var isLoginByStocktong = false //유저키가 전달되지 않은 경우에도 스톡퉁으로 로그인하였는지를 확인하는 플래그 변수
        var newsletterLauncher: ActivityResultLauncher<Intent>? = null

    }

    inner class Navigation_adapter(val mContext: Context) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val TAG = javaClass.simpleName

        private var News_category: ArrayList<News_Category>? = null
        fun setdata(
            list: ArrayList<News_Category>
        ) {
            // This keeps the caller's list and does not notify the adapter. The caller must
            // trigger a refresh after setting data.
            News_category = list
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return when (viewType) {
                1 -> Navigation_Top_ViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.cell_navigation_top,
                        parent,
                        false
                    )
                )

                2 -> Navigation_Title_ViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.cell_navigation_title,
                        parent,
                        false
                    )
                )

                0 -> Navigation_Reporter_ViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.cell_navigation_list,
                        parent,
                        false
                    )
                )

                else -> Navigation_Bottm_ViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.cell_navigation_bottom,
                        parent,
                        false
                    )
                )
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // A bind error is printed and swallowed, so that cell keeps whatever the recycled view
            // last showed instead of crashing the list.
            try {
                when {
                    holder is Navigation_Reporter_ViewHolder -> {
                        holder.bindView(position)
                    }

                    holder is Navigation_Title_ViewHolder -> {
                        holder.bindView(position)
                    }

                    holder is Navigation_Top_ViewHolder -> {
                        holder.bindView(position)
                    }

                    holder is Navigation_Bottm_ViewHolder -> {
                        holder.bindView(position)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * The category's viewType picks the cell layout in onCreateViewHolder: 1 is top, 2 is
         * title, 0 is list, and any other value is bottom. A null or empty list gives 0, but
         * getItemCount is then 0, so no position is requested.
         */
        override fun getItemViewType(position: Int): Int {
            return if (News_category != null) {
                if (News_category!!.size > 0) News_category!!.get(position).viewType
                else 0
            } else {
                0
            }
        }

        override fun getItemCount(): Int {
            return if (News_category != null)
                if (News_category!!.size > 0) News_category!!.size
                else 0
            else 0
        }
    }

    fun tongTongVersionChechker(act: Activity): Boolean {
        var packages = act.packageManager.getInstalledPackages(0)
        var tongtongVersion = 0.0
        for (pack in packages) {
            if (pack.packageName == "tomato.solution.tongtong") {
                // versionName is parsed as a single decimal, e.g. "1.67" gives 1.67. A name with
                // more than one dot or with letters throws NumberFormatException out of this
                // method.
                tongtongVersion = pack.versionName.toDouble()
            }
        }

        // If the package is not installed the version stays 0.0, so the check returns false.
        return tongtongVersion >= TONGTONG_MIN_VERSION
    }

    fun stocktongVersionChecker(act: Activity): Boolean {
        var packages = act.packageManager.getInstalledPackages(0)
        var stocktongVersion = ""
        for (pack in packages) {
            if (pack.packageName == "semaphore.stockclient") {
                //버전 문자열에서 '.'을 제거하고 앞뒤 공백을 잘라 숫자로 비교
                stocktongVersion = pack.versionName.replace(".", "").trim { it <= ' ' }
            }
        }

        // Dots are stripped, so version "2.7.7" becomes 277 and meets STOCKTONG_MIN_VERSION. If
        // the package is not installed the string stays empty, the value is 0, and the check
        // returns false.
        return (if (stocktongVersion != "") stocktongVersion.toInt() else 0) >= STOCKTONG_MIN_VERSION


    }


    fun getUserKey(context: Context) {
        OneLogin_RestfulAdapter.getInstance(Urls.real)
            .Auto_Login(
                SaveInfo.getUser_Id(context),
                "KR"
            )
            .enqueue(object : Callback<Login_Data> {
                override fun onResponse(call: Call<Login_Data>, response: Response<Login_Data>) {
                    // A missing body or list does nothing. Only the first entry's User_Key is
                    // stored, and an empty list throws inside the try, so the saved key is left
                    // unchanged.
                    response.body()?.list?.let {

                        try {
                            SaveInfo.setUser_Key(
                                context,
                                it[0].User_Key
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }

                // Network failure is only logged, and any previously saved user key stays in
                // place.
                override fun onFailure(call: Call<Login_Data>, t: Throwable) {
                    t.printStackTrace()
                }
            })

    }

    override fun showBillingDialog() {
    }
}

/*
 * Shows the user's own news book in a one-page tab pager, under a custom action bar with back and
 * invite buttons and a write button below it. The write button offers two kinds of post. Each
 * opens a web page whose address is built from the server setting and the user id. When that page
 * returns RESULT_OK, a "newest" sort event goes out on EventBus. The invite button fetches a
 * supporter code through Retrofit, builds an invite link, shortens it on a background AsyncTask
 * and hands it to a share chooser. While the screen is started, NewsExpandEvent shows or hides
 * iv_back, whose click sends the first pager fragment back to its list.
 */
package com.brivetia.newstong.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.provider.Telephony
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.brivetia.newstong.MyApplication
import com.brivetia.newstong.R
import com.brivetia.newstong.base.BaseActivity
import com.brivetia.newstong.config.Urls
import com.brivetia.newstong.dto.OneLogin_DTO
import com.brivetia.newstong.event.News_EventBus
import com.brivetia.newstong.fragment.MainFragment
import com.brivetia.newstong.fragment.MyPageFragment
import com.brivetia.newstong.retrofit_server.OneLogin_RestfulAdapter
import com.brivetia.newstong.util.Configs
import com.brivetia.newstong.util.SaveInfo
import com.brivetia.newstong.util.Utils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyPageActivity : BaseActivity() {
    lateinit var viewPager: ViewPager

    var imageView_Back: ImageView? = null
    var imageView_Option: ImageView? = null
    var imageView_Write: ImageView? = null
    var iv_back: ImageView? = null
    var linearLayout_top: LinearLayout? = null
    private var mContext: Context? = null
    /**
     * Assigned in viewPagerSet during onCreate. The EventBus handler that reads it can only run
     * after registration in onStart, which comes later.
     */
    lateinit var adapter: PagerAdapter

    var TAG = "MyPage_Activity"
    /**
     * Holds one entry, so the pager has exactly one page; getCount, getItem and the tab titles all
     * index this array.
     */
    var Title = arrayOf("글목록")

    /**
     * init must run first, because clickEvent dereferences the views it looks up with !! and would
     * throw on null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mypage)
        init()
        clickEvent()
        viewPagerSet()
    }

    fun init() {
        MyApplication.is_Sub_Refresh = false

        // The toolbar has to become the support action bar before the supportActionBar!! calls
        // below, or they throw.
        setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar)
        linearLayout_top = findViewById<View>(R.id.linearLayout_top) as LinearLayout
        linearLayout_top?.visibility = View.GONE

        //커스텀 뷰 설정
        val view = layoutInflater.inflate(R.layout.actionbar_title_custom, null)
        // The back and option buttons live in the inflated custom view rather than the activity
        // layout, so they are found through that view.
        imageView_Back = view.findViewById(R.id.imageView_back) as ImageView
        imageView_Option = view.findViewById(R.id.imageView_Option) as ImageView
        imageView_Option!!.setImageResource(R.drawable.icon_invite)
        imageView_Option!!.visibility = View.VISIBLE
        (view.findViewById(R.id.textView_Title) as TextView).text = "MY 뉴스북"
        supportActionBar!!.setDisplayShowCustomEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)

        supportActionBar!!.setHomeButtonEnabled(false)
        supportActionBar!!.setDisplayShowHomeEnabled(false)

        supportActionBar!!.setCustomView(
            view,
            androidx.appcompat.app.ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        )

        imageView_Write = findViewById<View>(R.id.imageView_Write) as ImageView

        viewPager = findViewById<View>(R.id.viewpager) as ViewPager
        iv_back = findViewById<View>(R.id.iv_back) as ImageView
    }

    fun clickEvent() {
        imageView_Back!!.setOnClickListener {
            // When the launch intent carries an "action" extra, back reopens MainActivity with
            // CLEAR_TOP and no transition animation; otherwise it only finishes.
            if (intent.getStringExtra("action") != null) {
                finish()
                val intent = Intent(applicationContext, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                overridePendingTransition(0, 0)
            } else {
                finish()
            }
        }

        imageView_Option!!.setOnClickListener { shareView() }

        imageView_Write!!.setOnClickListener {
            val items = arrayOf("일반 글쓰기", "인용 글쓰기")
            val alert = AlertDialog.Builder(this)
            alert.setItems(items) { dialog, which ->
                val context = this@MyPageActivity
                val configs = Configs(context)

                // The test-server setting in Configs chooses the dev or the live write page.
                val writeBaseUrl =
                    if (configs.GetIsTestServer()) Urls.MY_NEWS_BOOK_WRITE_DEV_URL else Urls.MY_NEWS_BOOK_WRITE_URL
                // Choice 0 adds pagetype=2; choice 1 leaves pagetype out. For user id "abc",
                // choice 0 gives base?pagetype=2&userid=abc&os=Android, with the builder encoding
                // each value.
                val url = if (which == 0) { // 일반 글쓰기
                    Uri.parse(writeBaseUrl)
                        .buildUpon()
                        .appendQueryParameter("pagetype", "2")
                        .appendQueryParameter("userid", SaveInfo.getUser_Id(context))
                        .appendQueryParameter("os", "Android")
                        .build()
                        .toString()
                } else { // 인용 글쓰기
                    Uri.parse(writeBaseUrl)
                        .buildUpon()
                        .appendQueryParameter("userid", SaveInfo.getUser_Id(context))
                        .appendQueryParameter("os", "Android")
                        .build()
                        .toString()
                }
                val i = Intent(context, SingleWebviewActivity::class.java)
                i.putExtra("targetUrl", url)
                i.putExtra("isNoTitle", true)
                i.putExtra("type", "newpost")
                // The request code lets onActivityResult react only to this web page's result.
                startActivityForResult(i, NEWS_WRITE_ACTION)
            }.show()
        }
    }

    fun viewPagerSet() {
        adapter = PagerAdapter(supportFragmentManager)
        val pager = findViewById<ViewPager>(R.id.viewpager)
        pager.adapter = adapter
        val viewPagerTab = findViewById<SmartTabLayout>(R.id.viewpagertab)
        viewPagerTab.setViewPager(pager)
    }

    /**
     * Throws at construction if the passed manager is null, because of fm!!.
     */
    inner class PagerAdapter(fm: FragmentManager?) : FragmentStatePagerAdapter(fm!!) {
        override fun getCount(): Int {
            return Title.size
        }

        // 각 페이지 위치 해당 fragment 연결
        override fun getItem(position: Int): Fragment {
            // Creates a fresh fragment per position, passing the tab title as its argument.
            return MyPageFragment.newInstance(Title[position])
        }

        // 페이지 화면에 노출될 탭 제목
        override fun getPageTitle(position: Int): CharSequence? {
            return SpannableStringBuilder(Title[position])
        }

        override fun getItemPosition(`object`: Any): Int {
            return super.getItemPosition(`object`)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            return super.instantiateItem(container, position)
        }
    }

    fun shareView() {
        // The supporter-code request always uses Urls.real, whatever the test-server setting.
        val oneLoginAdapter = OneLogin_RestfulAdapter.getInstance(Urls.real)
        val context: Context = this
        val call = oneLoginAdapter.call_OneId_Supportercode(
            SaveInfo.getUser_Id(context),
            Utils.changeCountryCode(SaveInfo.getCountryCode(context))
        )
        call.enqueue(object : Callback<OneLogin_DTO?> {
            override fun onResponse(call: Call<OneLogin_DTO?>, response: Response<OneLogin_DTO?>) {
                // Continues only when result is the string "true" and value is present; any other
                // reply ends silently, with no message.
                if (response.body()?.result == "true" && response.body()?.value != null) {
                    //코드
                    val value = response.body()!!.value
                    val supporter_code = value!!.supporter_code
                    //입장url
                    val urlto = Urls.INVITE_TARGET + MyApplication.myCafeSeq + "&rcode=" + supporter_code + "&nickname=" + Uri.encode(SaveInfo.getUser_Nick(
                        this@MyPageActivity
                    ))
                    // Shortening goes through ShortTask so that the network call runs off the main
                    // thread; the share sheet opens in onPostExecute.
                    ShortTask().execute(urlto)
                }
            }

            override fun onFailure(call: Call<OneLogin_DTO?>, t: Throwable) {
                // Network or conversion failures show the throwable's message as a short toast.
                Toast.makeText(this@MyPageActivity, t.message, Toast.LENGTH_SHORT).show()
            }
        })
    }

    inner class ShortTask : AsyncTask<String, Void?, String>() {
        var title: String? = null
        var text: String? = null
        var intent: Intent? = null
        var urlresult: String? = null


        override fun onPostExecute(res: String?) {
            super.onPostExecute(res)
            Telephony.Sms.getDefaultSmsPackage(this@MyPageActivity)
            res?.let {
                Log.d("onPostExecute url", it)
            }
            // Plain-text share whose body is the invite sentence, a newline and the link returned
            // by doInBackground.
            val intent = Intent(Intent.ACTION_SEND)

            intent.type = "text/plain"
            intent.putExtra(
                Intent.EXTRA_SUBJECT,
                "초대하기"
                    .replace("^^^", "&")
            )
            intent.putExtra(
                Intent.EXTRA_TEXT, "[뉴스통] 1인미디어 뉴스북에 초대합니다" + "\n"
                        + res
            )

            // Wrapping the intent in a chooser makes the app picker appear every time, even if the
            // user set a default.
            val callAlwaysIntent = Intent.createChooser(intent, "초대하기")
            startActivity(callAlwaysIntent)
        }

        /**
         * Returns the shortened link or, if shorten throws or yields null, the original long URL,
         * so the share text always carries a link.
         */
        override fun doInBackground(vararg params: String): String {
            try {
                Log.d("ShortTask", "doInBackground : " + params[0])
                urlresult = Utils.shorten(params[0])
                Log.d("여긴와??", urlresult.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return urlresult ?: params[0]
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only a RESULT_OK from the write page triggers the sort event; cancelled writes
            // change nothing.
            NEWS_WRITE_ACTION -> if (resultCode == RESULT_OK) {
                val sortEvent =
                    News_EventBus.MyNewsBookSort()
                sortEvent.sort = "newest"
                EventBus.getDefault().post(sortEvent)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with unregister in onStop, so events reach this activity only
        // while it is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onBackPressed() {
        // Back presses run the same logic as the action-bar back button; super is not called, so
        // that listener decides everything.
        if (imageView_Back != null) imageView_Back!!.performClick()
    }

    @Subscribe
    fun event(event: News_EventBus.NewsExpandEvent) {
        if (iv_back != null) iv_back!!.visibility =
            if (event.isExpand) View.VISIBLE else View.GONE
        if (iv_back != null) iv_back!!.setOnClickListener {
            val frag: MyPageFragment? =
                MainFragment.viewPager?.let { adapter.instantiateItem(it, 0) } as? MyPageFragment
            if (frag != null) {
                frag.backNewsList(event.bundle)
            }
        }
    }

    companion object {
        /**
         * Request code for the write web page, checked in onActivityResult.
         */
        const val NEWS_WRITE_ACTION = 100
        @JvmField
        var PayGubun = ""
    }
}

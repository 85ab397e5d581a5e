/*
 * Shows the past-briefing screen: a custom action bar with a back button and a hidden share
 * button, above a one-tab ViewPager whose page is a Briefing_Before_Fragment built from the
 * launching intent's "seq" extra. onCreate inflates the binding, then init builds the bar,
 * clickEvent wires its buttons, and viewPagerSet attaches the pager and tab strip. Sharing goes
 * through ShortTask, which shortens an invite URL off the main thread and then opens a share
 * chooser with it.
 */
package com.brivetia.newstong.activity

import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.provider.Telephony
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.brivetia.newstong.MyApplication
import com.brivetia.newstong.R
import com.brivetia.newstong.base.BaseActivity
import com.brivetia.newstong.config.Urls
import com.brivetia.newstong.databinding.ActivityBeforeBriefingBinding
import com.brivetia.newstong.fragment.Briefing_Before_Fragment
import com.brivetia.newstong.util.Utils

class BriefingBeforeActivity : BaseActivity() {


    lateinit var binding: ActivityBeforeBriefingBinding


    var TAG = "Briefing_Activity"
    /**
     * Each entry becomes one tab and one page, so with this single entry the pager holds exactly
     * one fragment.
     */
    var Title: Array<String> = arrayOf("글목록")

    var imageView_Back: ImageView? = null
    var imageView_Option: ImageView? = null
    var linearLayout_top: LinearLayout? = null


    /**
     * The order matters: init and viewPagerSet use findViewById, so setContentView must run first,
     * and clickEvent dereferences the image views that init assigns, so it must come after init.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBeforeBriefingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        clickEvent()

        viewPagerSet()
    }

    fun init(){
        MyApplication.is_Sub_Refresh = false

        // The toolbar must be installed before supportActionBar is read below, or that property is
        // null and the !! throws.
        setSupportActionBar(findViewById(R.id.toolbar))
        linearLayout_top = findViewById(R.id.linearLayout_top)
        linearLayout_top!!.visibility = View.GONE

        val actionBarLayoutUI = layoutInflater.inflate(R.layout.actionbar_title_custom, null)
        imageView_Back = actionBarLayoutUI.findViewById(R.id.imageView_back)
        imageView_Option = actionBarLayoutUI.findViewById(R.id.imageView_Option)
        imageView_Option!!.setImageResource(R.drawable.icon_scrap)
        // While the option icon is hidden, the share listener set in clickEvent cannot be reached
        // by a tap.
        imageView_Option!!.visibility = View.GONE

        actionBarLayoutUI.findViewById<TextView>(R.id.textView_Title).text = "지난 브리핑"

        this.supportActionBar!!.apply {
            setDisplayShowCustomEnabled(true)
            setDisplayShowTitleEnabled(false)
            setHomeButtonEnabled(false)
            setDisplayShowHomeEnabled(false)
            setCustomView(actionBarLayoutUI, ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
    }

    fun clickEvent(){
        imageView_Back!!.setOnClickListener {
            finish()
        }
        imageView_Option!!.setOnClickListener {
            shareView()
        }
    }


    fun viewPagerSet() {
        val viewPager = findViewById<ViewPager>(R.id.viewpager)
        val adapter = PagerAdapter(supportFragmentManager)
        viewPager.adapter = adapter
        viewPager.setPadding(0, 0, 0,
            this.resources.getDimensionPixelOffset(R.dimen.dialog_cell_170))
        val viewPagerTab = findViewById<SmartTabLayout>(R.id.viewpagertab)
        // The tab strip reads its titles from the adapter's getPageTitle, so the adapter must
        // already be set on the pager here.
        viewPagerTab.setViewPager(viewPager)
    }

    fun shareView() {
        // String concatenation never yields null, so ShortTask always receives a non-null URL.
        val targetUrl: String = Urls.INVITE_TARGET + MyApplication.myCafeSeq
        ShortTask().execute(targetUrl)
        Log.d("Invite_View3 url",  targetUrl)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The !! throws if no manager is passed; the activity supplies supportFragmentManager.
     */
    private inner class PagerAdapter(fragmentManager: FragmentManager?) :
        FragmentStatePagerAdapter(fragmentManager!!) {

        override fun getCount(): Int {
            return Title.size
        }

        override fun getItem(position: Int): Fragment {
            // If the activity was started without a "seq" extra, getStringExtra returns null and
            // that null is passed to the fragment.
            return Briefing_Before_Fragment.newInstance(Title[position], intent.getStringExtra("seq"))
        }

        override fun getPageTitle(position: Int): CharSequence {
            return SpannableStringBuilder(Title[position])
        }

        override fun getItemPosition(`object`: Any): Int {
            return super.getItemPosition(`object`)
        }
    }



    /**
     * doInBackground runs on a worker thread, and its return value is delivered to onPostExecute
     * on the main thread, where the chooser can be started.
     */
    inner class ShortTask : AsyncTask<String?, Void?, String?>() {
        var intent: Intent? = null
        var text: String? = null
        var title: String? = null
        var urlresult: String? = null
        protected override fun onPostExecute(url: String?) {
            super.onPostExecute(url)

            Telephony.Sms.getDefaultSmsPackage(this@BriefingBeforeActivity)
            // url is non-null here because doInBackground falls back to its input, which shareView
            // always supplies.
            Log.d("onPostExecute url", url!!)

            // Builds a plain-text share whose body is the fixed invitation line followed by the
            // URL.
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                "초대하기".replace("^^^", "&")
            )
            // 전달할 컨텐츠 설정
            shareIntent.putExtra(
                Intent.EXTRA_TEXT,
                "[뉴스통] 1인미디어 뉴스북에 초대합니다\n" + url
            )
            val chooser = Intent.createChooser(shareIntent, "초대하기")
            startActivity(chooser)
        }

        override fun doInBackground(vararg params: String?): String? {

            try {
                Log.d("ShortTask", "doInBackground : " + params[0])
                // An exception from shorten is printed and leaves urlresult null.
                urlresult = Utils.shorten(params[0])
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Falls back to the unshortened URL when shortening failed or returned null, so the
            // share text still carries a working link.
            return urlresult ?: params[0]
        }
    }
}

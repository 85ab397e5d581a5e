/*
 * Shows a past-briefing screen: a custom action bar with a back button and a hidden share icon,
 * above a one-tab pager hosting a Briefing_Fragment built from the "Seq" intent extra. onCreate
 * must call init, then clickEvent, then viewPagerSet, because clickEvent uses the image views init
 * assigns and the adapter reads the Seq that init stores. Sharing builds an invite URL from
 * MyApplication.myCafeSeq and shortens it on a background task. It then opens a chooser for an
 * ACTION_SEND text message, and uses the long URL when shortening fails.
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
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.brivetia.newstong.MyApplication
import com.brivetia.newstong.R
import com.brivetia.newstong.config.Urls
import com.brivetia.newstong.databinding.ActivityBriefingBinding
import com.brivetia.newstong.fragment.Briefing_Fragment
import com.brivetia.newstong.util.Utils

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class BriefingActivity : Hilt_BriefingActivity() {

    private var binding: ActivityBriefingBinding? = null

    var imageView_Back: ImageView? = null
    var imageView_Option: ImageView? = null
    var TAG = "Briefing_Activity"
    var linearLayout_top: LinearLayout? = null

    /**
     * The array's size sets the page count, and each entry becomes that page's tab label, so one
     * entry gives exactly one page.
     */
    var Title =
        arrayOf("글목록")

    /**
     * Starts as "" but init replaces it with the extra, which is null when the intent lacks "Seq".
     * It is passed to the fragment unchanged.
     */
    var Seq: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBriefingBinding.inflate(layoutInflater)
        setContentView(binding!!.root)


        init()
        clickEvent()
        viewPagerSet()
    }

    fun init() {
        // Resets the shared flag each time this screen is created.
        MyApplication.is_Sub_Refresh = false

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)


        linearLayout_top = findViewById(R.id.linearLayout_top)
        linearLayout_top!!.visibility = View.GONE

        val topbarLayoutInflater = layoutInflater
        val actionBarView =
            topbarLayoutInflater.inflate(R.layout.actionbar_title_custom, null)
        // Views are looked up inside the inflated custom bar, not in the activity layout, so they
        // are only usable once this inflate has run.
        imageView_Back = actionBarView.findViewById<View>(R.id.imageView_back) as ImageView


        imageView_Option = actionBarView.findViewById(R.id.imageView_Option)
        imageView_Option!!.setImageResource(R.drawable.icon_scrap)
        // The share listener set in clickEvent stays attached, but a gone view receives no taps.
        imageView_Option!!.visibility = View.GONE
        val txtTitle = actionBarView.findViewById<TextView>(R.id.textView_Title)
        txtTitle.text = "지난 브리핑"

        // Remove default title text
        supportActionBar!!.setDisplayShowCustomEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeButtonEnabled(false)
        supportActionBar!!.setDisplayShowHomeEnabled(false)
        supportActionBar!!.setCustomView(
            actionBarView, ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.WRAP_CONTENT, Gravity.CENTER
            )
        )

        val intent = intent
        Seq = intent?.getStringExtra("Seq")
        Log.e(TAG, "[jdoe] Seq = $Seq")

    }

    fun clickEvent() {
        imageView_Back!!.setOnClickListener { finish() }

        imageView_Option!!.setOnClickListener {
            shareView()
        }
    }

    fun viewPagerSet() {
        val pagerAdapter = PagerAdapter(supportFragmentManager)
        val pager = findViewById<ViewPager>(R.id.viewpager)
        pager.adapter = pagerAdapter
        // Reserves bottom padding equal to the dialog_cell_170 dimension inside the pager.
        pager.setPadding(
            0, 0, 0, resources.getDimensionPixelOffset(
                R.dimen.dialog_cell_170
            )
        );

        val viewpagertab = findViewById<SmartTabLayout>(R.id.viewpagertab)
        // The tab strip takes its labels from the adapter's getPageTitle, so this must follow
        // setting the adapter.
        viewpagertab.setViewPager(pager)
    }

    private inner class PagerAdapter(fm: FragmentManager?) :
        FragmentStatePagerAdapter(fm!!) {
        //page의 전체 개수를 결정합니다.
        override fun getCount(): Int {
            return Title.size
        }

        //swipe시 생성되는 page의 fragment를 설정합니다.
        override fun getItem(position: Int): Fragment {
            // The position is ignored, and every call builds a new fragment for the same Seq. The
            // state adapter may call this again after it destroys a page.
            val fragment: Fragment = Briefing_Fragment.newInstance(
                Seq
            )

            return fragment
        }

        //CharSequence 는 String 형태를 갖추는 interface 입니다.
        override fun getPageTitle(position: Int): CharSequence {
            return SpannableStringBuilder(Title[position])
        }

        override fun getItemPosition(`object`: Any): Int {
            return super.getItemPosition(`object`)
        }
    }

    fun shareView() {
        // The cafe seq is appended directly to the constant prefix, with no separator or encoding.
        val inviteUrl = Urls.INVITE_TARGET + MyApplication.myCafeSeq
        // An AsyncTask can execute only once, so each share creates a new task.
        ShortTask().execute(inviteUrl)
    }

    inner class ShortTask : AsyncTask<String, Void, String>() {
        var urlresult: String? = null
        var intent: Intent? = null
        var title: String? = null
        var text: String? = null

        override fun doInBackground(vararg params: String): String? {
            try {
                Log.d("ShortTask", "doInBackground : " + params[0]);
                // If shortening throws, urlresult stays null and the long link is shared in its
                // place.
                urlresult = Utils.shorten(params[0])
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // If shortening throws or returns null, the input comes back unchanged. For example, a
            // failed shorten of "X" returns "X".
            return urlresult ?: params[0]
        }

        //doInBackground 의 return 값이 이 메소드의 파라메터.
        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)

            Telephony.Sms.getDefaultSmsPackage(this@BriefingActivity)
            // The result is never null here, because doInBackground always falls back to its
            // input.
            Log.d("onPostExecute url", result!!)
            val intent = Intent(Intent.ACTION_SEND)
            intent.setType("text/plain")
            intent.putExtra(
                Intent.EXTRA_SUBJECT,
                "초대하기".replace("^^^", "&")
            )
            intent.putExtra(
                Intent.EXTRA_TEXT,
                "[뉴스통] 1인미디어 뉴스봇에 초대합니다\n" + result
            )
            // The chooser asks the user which app to use each time instead of relying on a saved
            // default.
            val chooser = Intent.createChooser(intent, "초대하기")
            startActivity(chooser)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

}

/*
 * Shows a three-tab pager of NewsCafe_Fragment pages under a custom action bar that has back and
 * edit controls. A server list request decides whether a badge icon next to edit is shown.
 * onCreate builds the action bar, wires the clicks, builds the pager on the tab given by the
 * "Type" extra, then starts that request. newsCafeFragment holds the fragment of the page on
 * screen and is refreshed on page changes and later resumes. Coming back from the edit screen with
 * RESULT_OK repeats the whole setup.
 */
package com.brivetia.newstong.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.Log
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.brivetia.newstong.R
import com.brivetia.newstong.base.BaseActivity
import com.brivetia.newstong.databinding.ActionbarTitleCustomBinding
import com.brivetia.newstong.databinding.ActivityMypageBinding
import com.brivetia.newstong.dto.MediaList_data
import com.brivetia.newstong.fragment.NewsCafe_Fragment
import com.brivetia.newstong.retrofit_server.PassTong_RestfulAdapter
import com.brivetia.newstong.util.SaveInfo
import java.util.ArrayList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SettingNewsCafeActivity : BaseActivity() {

    private lateinit var binding : ActivityMypageBinding

    /**
     * Null until the first onResume or page selection fills it.
     */
    var newsCafeFragment: NewsCafe_Fragment? = null
    /**
     * The array size sets the page count, and each entry is passed to the fragment made for its
     * position.
     */
    var Title = arrayOf("알 수도 있는", "구독자", "구독중")
    var adapter: PagerAdapter? = null
    /**
     * Starts from the "Type" extra, defaulting to 0, and changes only on tab clicks, not on
     * swipes. Because viewPagerSet reads it, a rebuild reopens the last clicked tab.
     */
    var type = 0
    var viewPager: ViewPager? = null

    private val TAG = SettingNewsCafeActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMypageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        type = intent.getIntExtra("Type", 0)

        // init runs first so the custom action bar view is attached before clickEvent looks up its
        // views by id.
        init()
        clickEvent()
        viewPagerSet()
        checkAllianceData()

        // Only the value "T" opens the edit screen at once by simulating a tap, but any non-null
        // value also changes what the back button does.
        val edit = intent.getStringExtra("moveEdit")
        if (edit != null) {
            when (edit) {
                "T" -> {
                    val edit : TextView = findViewById(R.id.textView_edit)
                    edit.performClick()
                }
            }
        }
    }


    fun init(){
        binding.imageViewWrite.visibility = View.GONE

        setSupportActionBar(binding.toolbar)
        // This local binding is the custom action bar layout; the field binding above serves only
        // imageViewWrite and the toolbar.
        val binding = ActionbarTitleCustomBinding.inflate(layoutInflater)

        binding.imageViewOption.visibility = View.GONE
        binding.textViewTitle.text = "뉴스북 구독"
        binding.textViewEdit.setVisibility(View.VISIBLE)

        // setSupportActionBar just ran, so supportActionBar is non-null here.
        supportActionBar!!.setDisplayShowCustomEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeButtonEnabled(false)
        supportActionBar!!.setDisplayShowHomeEnabled(false)

        // The custom view spans the full bar width and is centered.
        val params = ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        supportActionBar!!.setCustomView(binding.root, params)

    }

    fun clickEvent(){
        val back: ImageView = findViewById(R.id.imageView_back)
        back.setOnClickListener {

            // When the screen was opened with moveEdit, back also brings up MainActivity with
            // CLEAR_TOP and no transition animation; otherwise it only finishes.
            val edit = intent.getStringExtra("moveEdit")
            if (edit != null) {
                finish()
                val intent = Intent(applicationContext, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                overridePendingTransition(0, 0)
            }

            else
                finish()

        }

        val edit: TextView = findViewById(R.id.textView_edit)
        edit.setOnClickListener {

            // The outcome returns through onActivityResult under REQUEST_ALLIANCE.
            startActivityForResult(Intent(this, SettingNewsCafeEditActivity::class.java), REQUEST_ALLIANCE)

        }


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A new adapter is built and the listeners are set again on the views found anew, with the
        // pager moved back to type.
        if (resultCode == Activity.RESULT_OK)
        {
            init()
            clickEvent()
            viewPagerSet()
            checkAllianceData()
        }

        // The badge is checked for the edit request whatever the result code, so with RESULT_OK
        // the request is sent a second time.
        if(requestCode==REQUEST_ALLIANCE)
            checkAllianceData()
    }

    override fun onResume() {
        super.onResume()
        // On the first resume this takes the current page's fragment; instantiateItem returns the
        // one already held by the FragmentManager when it exists. Later resumes only refresh it.
        if (newsCafeFragment == null) {
            if (viewPager != null) {
                newsCafeFragment = adapter!!.instantiateItem(viewPager as ViewGroup, viewPager!!.currentItem) as NewsCafe_Fragment
            }
        } else {
            newsCafeFragment!!.onRefresh()
        }
    }


    fun viewPagerSet(){
        adapter = PagerAdapter(supportFragmentManager)
        viewPager = findViewById<View>(R.id.viewpager) as ViewPager
        // Keeps one page on each side of the current one alive.
        viewPager!!.setOffscreenPageLimit(1)

        viewPager!!.adapter = adapter

        val mSmartTabLayout = findViewById<View>(R.id.viewpagertab) as SmartTabLayout
        mSmartTabLayout.setViewPager(viewPager)
        mSmartTabLayout.setOnTabClickListener { position ->
            type = position
        }
        viewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // instantiateItem hands back the fragment already made for this position, so the
                // page now shown is the one refreshed.
                newsCafeFragment = adapter!!.instantiateItem(viewPager!!, position) as NewsCafe_Fragment
                if(newsCafeFragment!=null){
                    newsCafeFragment!!.onRefresh()
                }
            }


            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        // ViewPager clamps the index to the page range, so a Type of 5 opens page 2.
        viewPager!!.setCurrentItem(type, true)


    }
    inner class PagerAdapter(fm: FragmentManager?) : FragmentStatePagerAdapter(fm!!) {

        /**
         * Maps each position to its fragment while that fragment is attached; filled in
         * instantiateItem and emptied in destroyItem.
         */
        var registeredFragments = SparseArray<Fragment>()

        override fun getCount(): Int {
            return Title.size
        }

        override fun getItem(position: Int): Fragment {
            // Called only when the FragmentManager has no saved fragment for this position.
            return NewsCafe_Fragment.newInstance(Title.get(position))
        }

        override fun getPageTitle(position: Int): CharSequence {
            return SpannableStringBuilder(Title.get(position))
        }

        /**
         * Keeps the default answer, so existing pages are never treated as moved or removed.
         */
        override fun getItemPosition(`object`: Any): Int {
            return super.getItemPosition(`object`)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position) as Fragment
            registeredFragments.put(position, fragment)

            return fragment
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            registeredFragments.remove(position)
            super.destroyItem(container, position, `object`)
        }
    }

    private fun checkAllianceData(){

        try {

            val user_Id = SaveInfo.getUser_Id(this)
            val request = PassTong_RestfulAdapter.getInstance().getNewsCafe(user_Id, "4", "1", "apply") as Call<ArrayList<MediaList_data>>

            request.enqueue(object : Callback<ArrayList<MediaList_data>> {

                override fun onResponse(call: Call<ArrayList<MediaList_data>>, response: Response<ArrayList<MediaList_data>>) {
                    Log.d(TAG, "isSuccessful : " + response.isSuccessful)
                    // A non-empty list shows iv_edit_new and an empty one hides it; an
                    // unsuccessful response or a null body leaves it as it was.
                    if (response.isSuccessful && response.body() != null) {
                        val array: ArrayList<MediaList_data> = response.body()!!

                        if (array.size > 0)
                            findViewById<ImageView>(R.id.iv_edit_new).visibility = View.VISIBLE
                        else
                            findViewById<ImageView>(R.id.iv_edit_new).visibility = View.GONE

                    }

                }

                override fun onFailure(call: Call<ArrayList<MediaList_data>>, t: Throwable) {
                    // Failure is only logged, and the badge keeps its state.
                    Log.e("${TAG}_onFailure", "getMessage : " + t.message)
                }
            })

        }
        catch (e : Exception) {
            // An exception while building or queuing the request is caught and dropped.
            e.message
        }
    }

    companion object {
        @JvmField
        var REQUEST_LOGIN = 99
        var REQUEST_ALLIANCE = 100
    }
}

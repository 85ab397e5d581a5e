/*
 * Shows a two-page tabbed settings screen under a custom action-bar title, where each page is a
 * Setting_Favorite_Key_Fragemnt created with one Title entry. onCreate runs init, Click_Event and
 * ViewPager_Set in that order, because init finds the back button and ViewPager_Set builds the
 * adapter the page listener uses. When the user lands on the first page while
 * MyApplication.Genre_Setting_Init is set, the flag is cleared and the adapter refreshes; because
 * getItemPosition reports every page as gone, the fragments are rebuilt.
 */
package com.brivetia.newstong.activity

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.brivetia.newstong.MyApplication
import com.brivetia.newstong.R
import com.brivetia.newstong.base.BaseActivity
import com.brivetia.newstong.fragment.Setting_Favorite_Key_Fragemnt

class SettingFavoriteKeyActivity : BaseActivity() {
    // getTitle() is taken by Activity, so the getter gets another JVM name
    @get:JvmName("getTitle_2")
    var Title: Array<String> = arrayOf("메뉴관리", "관심 키워드")
    var imageView_Back: ImageView? = null
    var imageView_Option: ImageView? = null
    var imageView_Write: ImageView? = null
    var onPageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageSelected(position: Int) {
            // Clearing the flag first makes the refresh happen once each time the flag is raised,
            // not on every visit to page 0.
            if (position == 0 && MyApplication.Genre_Setting_Init) {
                MyApplication.Genre_Setting_Init = false
                // Relies on ViewPager_Set having created the adapter; with POSITION_NONE this
                // destroys and recreates all attached pages.
                adapter!!.notifyDataSetChanged()
            }
        }
    }
    var adapter: PagerAdapter? = null
    /**
     * Replaced with an empty map whenever a PagerAdapter is built, then filled by getItem and
     * keyed by page position.
     */
    var setting_Favorite_Key_Fragemnt: HashMap<Int, Setting_Favorite_Key_Fragemnt>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mypage)
        init()
        Click_Event()
        ViewPager_Set()
    }

    fun init() {
        val toolbar = findViewById<View>(R.id.toolbar) as? Toolbar
        imageView_Write = findViewById<View>(R.id.imageView_Write) as? ImageView
        if (imageView_Write != null) {
            imageView_Write!!.visibility = View.GONE
        }
        setSupportActionBar(toolbar)
        val actionBarLayout = layoutInflater.inflate(R.layout.actionbar_title_custom, null)
        imageView_Back = actionBarLayout.findViewById<View>(R.id.imageView_back) as? ImageView
        imageView_Option = actionBarLayout.findViewById<View>(R.id.imageView_Option) as? ImageView
        if (imageView_Option != null) {
            imageView_Option!!.visibility = View.GONE
        }
        val textView_Title = actionBarLayout.findViewById<View>(R.id.textView_Title) as? TextView
        if (textView_Title != null) {
            textView_Title.text = "메뉴 & 관심키워드 설정"
        }
        val actionBar = getSupportActionBar()
        if (actionBar != null) {
            actionBar.setDisplayShowCustomEnabled(true)
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setHomeButtonEnabled(false)
            actionBar.setDisplayShowHomeEnabled(false)
            actionBar.setCustomView(
                actionBarLayout,
                ActionBar.LayoutParams(
                    ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
            )
        }
    }

    fun Click_Event() {
        // The !! throws if init did not find imageView_back in the custom bar, so this must run
        // after init.
        imageView_Back!!.setOnClickListener(View.OnClickListener { finish() })
    }

    fun ViewPager_Set() {
        adapter = PagerAdapter(supportFragmentManager)
        val pager = findViewById<View>(R.id.viewpager) as ViewPager
        pager.adapter = adapter
        val viewPagerTab = findViewById<View>(R.id.viewpagertab) as SmartTabLayout
        // SmartTabLayout forwards page events from the pager it is attached to on the next line to
        // this listener.
        viewPagerTab.setOnPageChangeListener(onPageChangeListener)
        viewPagerTab.setViewPager(pager)
    }

    inner class PagerAdapter(manager: FragmentManager?) :
        FragmentStatePagerAdapter(manager!!) {
        var registeredFragments = SparseArray<Fragment>()
        override fun getCount(): Int {
            // There are two pages, one per Title entry, so adding a title adds a page.
            return Title.size
        }

        override fun getItem(position: Int): Fragment {
            val setting_Favorite_Key_Fragemnt = Setting_Favorite_Key_Fragemnt.newInstance(
                Title[position]
            )
            // A later fragment for the same position overwrites the earlier entry, so the map
            // holds the newest fragment per page.
            this@SettingFavoriteKeyActivity.setting_Favorite_Key_Fragemnt!![Integer.valueOf(
                position
            )] = setting_Favorite_Key_Fragemnt
            return setting_Favorite_Key_Fragemnt
        }

        override fun getPageTitle(position: Int): CharSequence {
            return SpannableStringBuilder(Title[position])
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The base class may return a fragment it already holds instead of calling getItem, so
            // this SparseArray, unlike the map, is updated on every instantiation.
            val fragment = super.instantiateItem(container, position) as Fragment
            registeredFragments.put(position, fragment)
            return fragment
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Only registeredFragments forgets the page; the activity's map keeps its entry.
            registeredFragments.remove(position)
            super.destroyItem(container, position, `object`)
        }

        override fun getItemPosition(`object`: Any): Int {
            // Makes notifyDataSetChanged treat every page as removed, so each one is rebuilt
            // through getItem.
            return POSITION_NONE
        }

        init {
            // Runs when the adapter is constructed, so the map exists before the pager's first
            // getItem call.
            this@SettingFavoriteKeyActivity.setting_Favorite_Key_Fragemnt =
                HashMap<Int, Setting_Favorite_Key_Fragemnt>()
        }
    }
}

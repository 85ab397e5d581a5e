/*
 * Builds a screen with a custom action bar and a two-page ViewPager whose tabs and pages come from
 * the title array, each page being a NewsCafe_Fragment. onCreate runs init, Click_Event and
 * ViewPager_Set in that order, because Click_Event uses the back button that init finds. A
 * RESULT_OK from a started activity runs the same three steps again. The type field carries the
 * last tapped tab across that rebuild, and each page selection refreshes the shown fragment.
 */
package com.brivetia.newstong.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.brivetia.newstong.R
import com.brivetia.newstong.base.BaseActivity
import com.brivetia.newstong.fragment.NewsCafe_Fragment

class SettingNewsCafeEditActivity : BaseActivity() {

    var imageView_Write: ImageView? = null
    var imageView_Back: ImageView? = null
    var imageView_Option: ImageView? = null
    var iv_edit_new: ImageView? = null
    var textView_Edit: TextView? = null
    /**
     * Index of the last tapped tab. Only the tab click listener sets it; swiping does not change
     * it.
     */
    var type: Int = 0
    var newsCafeFragment: NewsCafe_Fragment? = null
    var adapter: PagerAdapter? = null

    // Renamed getter avoids clashing with Activity.getTitle()
    @get:JvmName("getTitle_2")
    var title = arrayOf("구독 승인", "차단중")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mypage)

        init()
        Click_Event()
        ViewPager_Set()
    }

    /**
     * Hides the write button, then inflates a custom action-bar view and shows it in place of the
     * default title and home button. Of the four buttons in that view, only back stays visible.
     */
    fun init() {
        imageView_Write = findViewById<View>(R.id.imageView_Write) as ImageView
        imageView_Write!!.visibility = View.GONE

        setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar)

        val mCustomView = layoutInflater
            .inflate(R.layout.actionbar_title_custom, null)

        imageView_Back = mCustomView.findViewById<View>(R.id.imageView_back) as ImageView
        imageView_Option = mCustomView.findViewById<View>(R.id.imageView_Option) as ImageView
        iv_edit_new = mCustomView.findViewById<View>(R.id.iv_edit_new) as ImageView
        textView_Edit = mCustomView.findViewById<View>(R.id.textView_edit) as TextView
        imageView_Option!!.visibility = View.GONE
        iv_edit_new!!.visibility = View.GONE
        textView_Edit!!.visibility = View.GONE

        (mCustomView.findViewById<View>(R.id.textView_Title) as TextView).text =
            getString(R.string.subscriber_management)

        supportActionBar!!.setDisplayShowCustomEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeButtonEnabled(false)
        supportActionBar!!.setDisplayShowHomeEnabled(false)
        supportActionBar!!.setCustomView(
            mCustomView,
            ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
        )
    }

    fun Click_Event() {
        imageView_Back!!.setOnClickListener { finish() }
    }

    /**
     * Any other result code leaves the screen as it is. On RESULT_OK, a new bar view is inflated
     * and a new adapter replaces the old one.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            init()
            Click_Event()
            ViewPager_Set()
        }
    }

    fun ViewPager_Set() {
        adapter = PagerAdapter(
            supportFragmentManager
        )

        val viewPager = findViewById<View>(R.id.viewpager) as ViewPager
        viewPager.adapter = adapter
        // Removes the listener from an earlier run, so after a rebuild onRefresh is not triggered
        // twice per selection.
        viewPager.clearOnPageChangeListeners()
        val viewPagerTab = findViewById<View>(R.id.viewpagertab) as SmartTabLayout
        viewPagerTab.setViewPager(viewPager)

        viewPagerTab.setOnTabClickListener { position -> type = position }
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // instantiateItem returns the fragment already held for this position if there is
                // one, so the page on screen is refreshed rather than a new copy.
                newsCafeFragment = adapter!!.instantiateItem(viewPager, position) as NewsCafe_Fragment
                if (newsCafeFragment != null) newsCafeFragment!!.onRefresh()
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })
        // On the first run type is 0, so the first page is shown. After a rebuild, the last tapped
        // tab is shown again.
        viewPager.setCurrentItem(type, true)
    }

    companion object {
        var REQUEST_LOGIN = 99
    }

    /**
     * The page count and tab labels both come from title, so its two entries give two pages.
     * Position 0 uses the first entry and position 1 uses the second.
     */
    inner class PagerAdapter(fm: FragmentManager?) : FragmentStatePagerAdapter(fm!!) {
        override fun getItem(position: Int): Fragment = NewsCafe_Fragment.newInstance(title[position])
        override fun getItemPosition(item: Any): Int = super.getItemPosition(item)
        override fun getCount(): Int = title.size
        override fun getPageTitle(position: Int): CharSequence? = SpannableStringBuilder(title[position])
    }
}

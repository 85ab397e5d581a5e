/*
 * Hosts a two-tab settings screen: a custom action bar with only a back arrow, and a ViewPager
 * whose tabs come from Title and whose pages are each a Setting_Favorite_Key_Fragemnt built with
 * its tab title. onCreate must run init before Click_Event, because the back listener is attached
 * to the view that init finds. When the first tab is selected while the shared
 * MyApplication.Genre_Setting_Init flag is set, the adapter is told its data changed. Because
 * getItemPosition reports every page as gone, the pages that are alive at that moment are then
 * rebuilt.
 */
package com.brivetia.newstong.activity;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.brivetia.newstong.MyApplication;
import com.brivetia.newstong.R;
import com.brivetia.newstong.base.Base_AppCompatActivity;
import com.brivetia.newstong.fragment.Setting_Favorite_Key_Fragemnt;

import java.util.HashMap;

public class Setting_Favorite_Key_Activity extends Base_AppCompatActivity {

    /**
     * init
     */
    String[] Title = {"메뉴관리", "관심 키워드"};

    ImageView imageView_Back = null;
    ImageView imageView_Option = null;
    ImageView imageView_Write = null;
    /**
     * Last fragment built by getItem for each position. It is created in the adapter constructor,
     * and an entry is overwritten whenever the page at that position is built again.
     */
    HashMap<Integer, Setting_Favorite_Key_Fragemnt> setting_Favorite_Key_Fragemnt = null;

    /**
     * adapter & onPageChange
     */
    PagerAdapter adapter = null;
    /**
     * Registered with the tab strip, which forwards the pager's page events here; only
     * onPageSelected does any work.
     */
    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    // The flag is cleared before the refresh, so one setting of the flag causes
                    // one rebuild. Since getItemPosition returns POSITION_NONE,
                    // notifyDataSetChanged makes the pager discard every live page and create it
                    // again through getItem.
                    if (MyApplication.Genre_Setting_Init == true) {
                        MyApplication.Genre_Setting_Init = false;
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 1:
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mypage);

        // init
        init();
        // Event
        Click_Event();
        // ViewPager
        ViewPager_Set();
    }

    //---------------------------------------
    // group : init
    //---------------------------------------
    /**
     * init
     * actionBar
     */
    void init() {
        // Clears the shared refresh flag each time this screen is created.
        MyApplication.is_Refresh = false;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        imageView_Write = (ImageView) findViewById(R.id.imageView_Write);
        imageView_Write.setVisibility(View.GONE);
        // Installing the toolbar first means getSupportActionBar below returns a bar backed by
        // this toolbar.
        setSupportActionBar(toolbar);
        //custom title
        View mCustomView = getLayoutInflater().inflate(R.layout.actionbar_title_custom, null);
        imageView_Back = mCustomView.findViewById(R.id.imageView_Back);
        imageView_Option = mCustomView.findViewById(R.id.imageView_Option);
        imageView_Option.setVisibility(View.GONE);
        ((TextView) mCustomView.findViewById(R.id.textView_Title)).setText("메뉴 & 관심키워드 설정");
        final ActionBar ab = getSupportActionBar();
        // Turns off the default title and home affordance so that the custom view replaces them.
        ab.setDisplayShowCustomEnabled(true);
        ab.setDisplayShowTitleEnabled(false);
        ab.setHomeButtonEnabled(false);
        ab.setDisplayShowHomeEnabled(false);
        getSupportActionBar().setCustomView(mCustomView, new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    //---------------------------------------
    // group : Event
    //---------------------------------------
    /**
     * Event
     */
    void Click_Event() {
        // back
        imageView_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //---------------------------------------
    // group : ViewPager
    //---------------------------------------
    /**
     * ViewPager
     */
    void ViewPager_Set() {

        // A new adapter also resets setting_Favorite_Key_Fragemnt in its constructor. The adapter
        // is kept in a field so the page listener can call notifyDataSetChanged on it.
        adapter = new PagerAdapter(getSupportFragmentManager());
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);
        SmartTabLayout tabLayout = (SmartTabLayout) findViewById(R.id.viewpagertab);
        // SmartTabLayout forwards the pager's page events to this listener once setViewPager links
        // the two.
        tabLayout.setOnPageChangeListener(onPageChangeListener);
        tabLayout.setViewPager(viewPager);
    }

    //---------------------------------------
    // group : 뷰페이저
    //---------------------------------------
    /**
     * FragmentStatePagerAdapter
     */
    private class PagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Fragments currently attached, keyed by position. Entries are added in instantiateItem
         * and removed in destroyItem, so this also holds restored fragments that never passed
         * through getItem.
         */
        SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();

        PagerAdapter(FragmentManager fm) {
            super(fm);
            setting_Favorite_Key_Fragemnt = new HashMap<Integer, Setting_Favorite_Key_Fragemnt>();
        }

        @Override
        public int getCount() {
            return Title.length;
        }

        @Override
        public Fragment getItem(int position) {
            Setting_Favorite_Key_Fragemnt fragment = Setting_Favorite_Key_Fragemnt.newInstance(Title[position]);
            setting_Favorite_Key_Fragemnt.put(position, fragment);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(Title[position]);
            return spannableStringBuilder;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            // The base class returns a restored or cached fragment when one exists, and calls
            // getItem otherwise.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            registeredFragments.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(final ViewGroup container, final int position, final Object object) {
            registeredFragments.remove(position);
            super.destroyItem(container, position, object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Marks every page as removed on notifyDataSetChanged, which is what makes the refresh
            // in onPageSelected rebuild the pages.
            return POSITION_NONE;
        }

    }

}

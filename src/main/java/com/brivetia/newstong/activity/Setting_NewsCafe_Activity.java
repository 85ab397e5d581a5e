/*
 * Shows a three-tab screen: a custom action bar with a back arrow, and a ViewPager with one
 * NewsCafe_Fragment page per Title entry. The Type intent extra chooses the first visible tab, and
 * tapping a tab stores its index in type. Any RESULT_OK returned to this activity repeats the
 * whole setup of init, Click_Event and ViewPager_Set. That installs a new adapter and reopens the
 * pager on the tab held in type.
 */
package com.brivetia.newstong.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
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
import com.brivetia.newstong.fragment.NewsCafe_Fragment;

public class Setting_NewsCafe_Activity extends Base_AppCompatActivity {

    /**
     * init
     */
    private String TAG = "Setting_NewsCafe_Activity";
    String[] Title = {"알 수도 있는", "팔로워", "팔로잉"};
    /**
     * Public request code. onActivityResult here branches on resultCode alone and never compares
     * requestCode against this value.
     */
    public static int REQUEST_LOGIN = 99;
    /**
     * Index of the tab to open. It starts from the Type extra, defaults to 0 (the first tab) and
     * is then updated by tab taps; for example, an extra of 2 opens the third tab.
     */
    int type ;

    ImageView imageView_Back = null;
    ImageView imageView_Option = null;
    ImageView imageView_Write = null;

    /**
     * adapter
     */
    PagerAdapter adapter ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mypage);

        // Read before ViewPager_Set, which jumps to this page.
        type = getIntent().getIntExtra("Type", 0) ;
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
        MyApplication.is_Refresh = false;
        imageView_Write = (ImageView) findViewById(R.id.imageView_Write);
        imageView_Write.setVisibility(View.GONE);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        //custom title
        View mCustomView = getLayoutInflater().inflate(R.layout.actionbar_title_custom, null);
        imageView_Back = mCustomView.findViewById(R.id.imageView_Back);
        imageView_Option = mCustomView.findViewById(R.id.imageView_Option);
        imageView_Option.setVisibility(View.GONE);
        ((TextView) mCustomView.findViewById(R.id.textView_Title)).setText("뉴스북 구독");

        final ActionBar ab = getSupportActionBar();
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
    // group : OnActivityResult
    //---------------------------------------
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any child activity that finishes with RESULT_OK
        // triggers a full rebuild; other codes leave the screen as it is.
        switch (resultCode) {
            case Activity.RESULT_OK:
                // Re-running init installs a fresh custom action bar view, so Click_Event must
                // follow to attach the back listener to the new arrow.
                init();
                Click_Event();
                ViewPager_Set();
                break;
        }
    }

    //---------------------------------------
    // group : ViewPager
    //---------------------------------------
    /**
     * ViewPager
     */
    void ViewPager_Set() {

        adapter = new PagerAdapter(getSupportFragmentManager());
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        // Keeps one page on each side of the current one alive; with three tabs, showing the
        // middle tab keeps all three alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(adapter);

        SmartTabLayout tabLayout = (SmartTabLayout) findViewById(R.id.viewpagertab);
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
            @Override
            public void onTabClicked(int position) {
                // Only tab taps update type, and a swipe to another page leaves it unchanged. A
                // later rebuild therefore opens the last tapped tab.
                type = position ;
            }
        });
        // Called after setAdapter so the pages exist; ViewPager clamps an index past the last page
        // to the last page.
        viewPager.setCurrentItem(type);
    }

    //---------------------------------------
    // group : 뷰페이저
    //---------------------------------------
    /**
     * FragmentStatePagerAdapter
     */
    private class PagerAdapter extends FragmentStatePagerAdapter {

        PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return Title.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Builds a new fragment on each call, labelled with its tab title.
            return NewsCafe_Fragment.newInstance(Title[position]);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(Title[position]);
            return spannableStringBuilder;
        }

        @Override
        public int getItemPosition(Object object) {
            // Returns the default POSITION_UNCHANGED, so notifyDataSetChanged would keep existing
            // pages. Fresh pages here come from the new adapter that ViewPager_Set installs.
            return super.getItemPosition(object);
        }

    }

}

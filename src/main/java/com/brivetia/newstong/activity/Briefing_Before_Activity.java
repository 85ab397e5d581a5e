/*
 * Hosts a one-tab pager whose fragment lists past briefings, under a custom action bar with back,
 * share and write controls. onCreate runs init, Click_Event and ViewPager_Set in that order,
 * because the later steps use views that init looks up. The fragment is built from the tab title
 * and the "seq" extra, which is read each time the adapter creates a page. The write button opens
 * the editor for a result or a writers screen. A "registered" reply raises the global
 * is_Sub_Refresh flag. Sharing shortens an invite link in the background and opens a chooser.
 */
package com.brivetia.newstong.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Telephony;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.onegravity.rteditor.demo.RTEditorActivity;
import com.brivetia.newstong.MyApplication;
import com.brivetia.newstong.R;
import com.brivetia.newstong.base.Base_AppCompatActivity;
import com.brivetia.newstong.config.Urls;
import com.brivetia.newstong.fragment.Briefing_Before_Fragment;
import com.brivetia.newstong.util.SaveInfo;
import com.brivetia.newstong.util.Util;

public class Briefing_Before_Activity extends Base_AppCompatActivity {
    /**
     * Log tag; the only Log calls in this class use literal tags instead.
     */
    String TAG = "Briefing_Activity";
    /**
     * One title, so getCount returns 1 and the pager has one page.
     */
    String[] Title = {"글목록"};

    /**
     * Back and option icons come from the inflated action bar view; the write icon comes from the
     * activity layout.
     */
    ImageView imageView_Back = null, imageView_Option = null, imageView_Write ;
    LinearLayout linearLayout_top = null;

    /**
     * Request code that onActivityResult checks to recognise the editor's reply.
     */
    static int REQUEST_RTEDITOR = 99;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_before_briefing);
        init();
        Click_Event();
        ViewPager_Set();
    }

    /**
     * Clears both global refresh flags so a stale value does not carry into this screen;
     * onActivityResult may set is_Sub_Refresh again.
     */
    void init(){
        MyApplication.is_Sub_Refresh = false;
        MyApplication.is_Refresh = false;
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        linearLayout_top = findViewById(R.id.linearLayout_top);
        linearLayout_top.setVisibility(View.GONE);
        // Inflated without a parent, so setCustomView's MATCH_PARENT by WRAP_CONTENT params decide
        // its size.
        View actionbar_main_custom = getLayoutInflater().inflate(R.layout.actionbar_title_custom, null);
        imageView_Back = actionbar_main_custom.findViewById(R.id.imageView_Back);
        imageView_Option = actionbar_main_custom.findViewById(R.id.imageView_Option);
        imageView_Option.setImageResource(R.drawable.icon_scrap);
        imageView_Option.setVisibility(View.GONE);
        TextView textView_Title = actionbar_main_custom.findViewById(R.id.textView_Title);
        textView_Title.setText("지난 브리핑");

        // Hiding the title and home display leaves only the custom view visible in the bar.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setHomeButtonEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
        getSupportActionBar().setCustomView(actionbar_main_custom,
                new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                        ActionBar.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER));

        imageView_Write = findViewById(R.id.imageView_Write);
        imageView_Write.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // With write permission, the editor opens for a result carrying user id and cafe
                // nickname; without it, NewsCafe_Writers_Activity opens with no result expected.
                if (SaveInfo.getWrite_allowable(Briefing_Before_Activity.this)==true) {
                    Intent intent = new Intent(Briefing_Before_Activity.this, RTEditorActivity.class);
                    intent.putExtra("userid",SaveInfo.getUser_Id(Briefing_Before_Activity.this));
                    intent.putExtra("nickname",SaveInfo.getUser_NicknameCafe(Briefing_Before_Activity.this));

                    startActivityForResult(intent, REQUEST_RTEDITOR);
                }
                else{
                    Intent intent = new Intent(Briefing_Before_Activity.this, NewsCafe_Writers_Activity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Back finishes the activity; the option icon, hidden in init, starts the invite share when
     * clicked.
     */
    void Click_Event(){
        imageView_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Briefing_Before_Activity.this.finish();
            }
        });

        imageView_Option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Share_View();
            }
        });
    }

    /**
     * Sets the adapter, pads the pager's bottom by the dialog_cell_170 dimension, and links the
     * SmartTabLayout, which takes its tab labels from getPageTitle.
     */
    void ViewPager_Set(){
        PagerAdapter adapter = new PagerAdapter( getSupportFragmentManager());

        final ViewPager pager = findViewById(R.id.viewpager);
        pager.setAdapter(adapter);
        pager.setPadding(0, 0, 0, getResources().getDimensionPixelOffset(R.dimen.dialog_cell_170));

        SmartTabLayout viewPagerTab = findViewById(R.id.viewpagertab);
        viewPagerTab.setViewPager(pager);
    }

    /**
     * State adapter: off-screen fragments can be destroyed and later rebuilt through getItem from
     * saved state.
     */
    private class PagerAdapter extends FragmentStatePagerAdapter {

        PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return  Title.length;
        }

        /**
         * Each call reads the "seq" extra afresh from the launching intent and passes it with the
         * tab title, so a missing extra passes null.
         */
        @Override
        public Fragment getItem(int position) {
            return Briefing_Before_Fragment.newInstance(Title[position],getIntent().getStringExtra("seq"));
        }

        @Override
        public CharSequence getPageTitle(int position) {
            SpannableStringBuilder sb = new SpannableStringBuilder(Title[position]);

            return sb;
        }

        @Override
        public int getItemPosition(Object object) {

            return super.getItemPosition(object);
        }
    }



    /**
     * Appends the cafe sequence to Urls.INVITE_TARGET, so a sequence of 7 ends the link in "7",
     * and shortens it off the main thread; the log runs before shortening completes.
     */
    void Share_View() {

        final String target_url= Urls.INVITE_TARGET +  MyApplication.myCafeSeq;



        new ShortTask().execute(target_url);
        Log.d("Invite_View3 url", target_url);

    }
    /**
     * doInBackground runs Util.shorten on a worker thread; onPostExecute runs on the main thread
     * and starts the share chooser.
     */
    class ShortTask extends AsyncTask<String, Void, String> {
        Intent intent;
        String title, text, urlresult;
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            Telephony.Sms.getDefaultSmsPackage(Briefing_Before_Activity.this);

            Log.d("onPostExecute url",result);
            // The message body is a fixed invitation line followed, on a new line, by the
            // shortened link.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "초대하기".replace("^^^","&"));
            intent.putExtra(Intent.EXTRA_TEXT, "[뉴스통] 1인미디어 뉴스북에 초대합니다\n" + result);

            // Wrapping the send intent in a chooser asks the user for a target app every time.
            Intent chooseIntent = Intent.createChooser(intent, "초대하기");

            startActivity(chooseIntent);

        }

        /**
         * A failed shorten prints its stack trace and leaves urlresult null, since every share
         * creates a new task; onPostExecute then gets that null.
         */
        @Override
        protected String doInBackground(String... params) {
            try {
                Log.d("ShortTask", "doInBackground : " + params[0]);
                urlresult = Util.shorten(params[0]);
                Log.d("여긴와??", urlresult);
            } catch (Exception e) {
                e.printStackTrace();
            }


            return urlresult;
        }
    }
    /**
     * Only the editor's request code with RESULT_OK is handled; "registered" in "param_result"
     * sets is_Sub_Refresh, and other values leave it untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == REQUEST_RTEDITOR && resultCode == RESULT_OK){
            Bundle result = data.getExtras();
            String resultValue = result.getString("param_result");
            if(resultValue.equals("registered")){
                MyApplication.is_Sub_Refresh = true;
            }
        }
    }
}

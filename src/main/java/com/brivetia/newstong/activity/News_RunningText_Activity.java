/*
 * Shows a swipeable series of news articles, one News_acount_Fragment for each entry of the list
 * held by MyApplication, and opens at the position passed in the Intent. init reads the Intent
 * extras and builds a custom action bar whose title, subtitle and option buttons depend on Type.
 * Click_Event wires the share, edit and delete actions, and ViewPager_Set attaches the adapter and
 * the page listener. The listener keeps currentPosition and the page counter in step with the
 * visible page. Edit and delete act on currentPosition, while sharing uses the seq extra. When the
 * title is "뉴스통" and the category is "AI뉴스", page 0 is skipped and the counter leaves it out.
 */
package com.brivetia.newstong.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Telephony;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.onegravity.rteditor.demo.RTEditorActivity;
import com.brivetia.newstong.MyApplication;
import com.brivetia.newstong.R;
import com.brivetia.newstong.base.Base_AppCompatActivity;
import com.brivetia.newstong.config.Urls;
import com.brivetia.newstong.dto.News_data;
import com.brivetia.newstong.dto.WriterReturn_data;
import com.brivetia.newstong.fragment.News_acount_Fragment;
import com.brivetia.newstong.retrofit_server.RestfulAdapter;
import com.brivetia.newstong.util.SaveInfo;
import com.brivetia.newstong.util.Util;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class News_RunningText_Activity extends Base_AppCompatActivity {
    /**
     * Shared article list taken from MyApplication in init. getCount, getItem and the counter all
     * read it, so it must be non-null before the pager is set up.
     */
    ArrayList<News_data> news_data=null;
    ViewPager viewPager;
    TextView actionbar_Title, actionbar_SubTitle, actionbar_Count;
    ImageView imageView_Bar;
    ImageView imageView_Option = null;
    ImageView imageView_Option2 = null;
    /**
     * Filled from Intent extras in init. getStringExtra gives null for a missing key, so the "0"
     * default of DeskId only lasts until then.
     */
    String DeskId = "0", searchKey, Title, SubTitle, seq;
    int itemposition = 0;
    String cate_Name = "";
    /**
     * Defaults to 1 when the Intent carries no Type.
     */
    int Type =1;
    //Type  1.카테고리 , 2.사용자검색 , 3.게시판

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_runningtext);

        // init must run first: Click_Event uses the option views it finds, and ViewPager_Set
        // relies on news_data and itemposition, which init reads.
        init();
        Click_Event();
        ViewPager_Set();
    }

    void init() {
        // Both shared refresh flags are cleared on entry. The edit and delete paths set
        // is_Sub_Refresh back to true before finishing.
        MyApplication.is_Refresh = false;
        MyApplication.is_Sub_Refresh = false;

        news_data = MyApplication.getApp().getApp_news_data();
        Type = getIntent().getIntExtra("Type", 1);
        DeskId = getIntent().getStringExtra("DeskId");
        itemposition = getIntent().getIntExtra("itemPosition", 0);
        searchKey = getIntent().getStringExtra("searchKey");
        Title = getIntent().getStringExtra("Title");
        SubTitle = getIntent().getStringExtra("SubTitle");
        cate_Name = getIntent().getStringExtra("cate_Name");
        seq = getIntent().getStringExtra("seq");



        // 상단 메뉴바
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        View actionbar = getLayoutInflater().inflate(R.layout.actionbar_news_custom, null);
        actionbar_Title = actionbar.findViewById(R.id.actionbar_Title);
        actionbar_SubTitle = actionbar.findViewById(R.id.actionbar_SubTitle);
        actionbar_Count = actionbar.findViewById(R.id.actionbar_Count);
        imageView_Bar = actionbar.findViewById(R.id.imageView_Bar); //뉴스바
        imageView_Option = actionbar.findViewById(R.id.imageView_Option); // 옵션
        imageView_Option2 = actionbar.findViewById(R.id.imageView_Option2);

        // Type 1 hides the title and shows the category name with the subtitle, and Type 2 titles
        // the bar with the search key. Every Type except 3 shows the single share button, while
        // Type 3 shows the option menu button instead.
        if (Type == 1) {
            actionbar_Title.setText(Title);
            actionbar_Title.setVisibility(View.GONE);
            actionbar_SubTitle.setVisibility(View.VISIBLE);
            actionbar_SubTitle.setText(cate_Name + " " + SubTitle);
            imageView_Bar.setVisibility(View.GONE);
            imageView_Option.setVisibility(View.GONE);
            imageView_Option2.setVisibility(View.VISIBLE);
        } else if (Type == 2) {
            actionbar_Title.setText(searchKey + "의 검색결과");
            actionbar_SubTitle.setVisibility(View.GONE);
            imageView_Bar.setVisibility(View.GONE);
            imageView_Option.setVisibility(View.GONE);
            imageView_Option2.setVisibility(View.VISIBLE);
        } else {
            actionbar_Title.setText(Title);
            actionbar_SubTitle.setVisibility(View.GONE);
            imageView_Bar.setVisibility(View.GONE);
            if(Type ==3){
                imageView_Option.setVisibility(View.VISIBLE);
                imageView_Option2.setVisibility(View.GONE);
            }else{
                imageView_Option.setVisibility(View.GONE);
                imageView_Option2.setVisibility(View.VISIBLE);
            }
        }
        // In AI-news mode index 0 is skipped, so the counter uses itemposition as it is over size
        // minus 1. With 11 entries at position 3 it reads " (3 / 10)". Otherwise 10 entries at
        // position 3 read " (4 / 10)".
        if(Title != null && Title.equals("뉴스통") && cate_Name != null && cate_Name.equals("AI뉴스")){
            actionbar_Count.setText(" (" + itemposition + " / " +( news_data.size()-1 )+ ")");
        }else{
            actionbar_Count.setText(" (" + (itemposition + 1) + " / " + news_data.size() + ")");
        }

        ActionBar mActionBar = getSupportActionBar();
        mActionBar.setDisplayShowCustomEnabled(true);
        mActionBar.setDisplayShowTitleEnabled(false);

        mActionBar.setDisplayHomeAsUpEnabled(true);
        mActionBar.setHomeAsUpIndicator(R.drawable.h_back);

        mActionBar.setHomeButtonEnabled(true);
        mActionBar.setDisplayShowHomeEnabled(false);

        // The inflated bar view replaces the default title and spans the full action bar width.
        getSupportActionBar().setCustomView(actionbar, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    void Click_Event() {
        // The option menu button, visible only for Type 3, offers share, edit and delete for the
        // article.
        imageView_Option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CharSequence[] items = {"공유하기", "글수정", "삭제"};
                AlertDialog.Builder builder = new AlertDialog.Builder(News_RunningText_Activity.this);
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        if(item ==0){
                            // Sharing uses the seq extra from the Intent, not the page being
                            // viewed. ShortTask shortens the link off the main thread and then
                            // opens the share chooser.
                            String v_url = Urls.SHARE_TARGET + "?ntSeq=" + seq;

                            new ShortTask().execute(new String[]{v_url});
                            Log.d("Invite_View1 url", v_url);
                        }else if(item ==1){
                            // Editing opens the rich text editor for the article at
                            // currentPosition, passing the stored user id and nickname. It then
                            // sets the shared refresh flag and closes this screen.
                            Intent intent = new Intent(News_RunningText_Activity.this, RTEditorActivity.class);
                            intent.putExtra("userid", SaveInfo.getUser_Id(News_RunningText_Activity.this));
                            intent.putExtra("nickname", SaveInfo.getUser_Nick(News_RunningText_Activity.this));
                            intent.putExtra("seq", Integer.toString(news_data.get(currentPosition).getSeq()));
                            startActivity(intent);
                            MyApplication.is_Sub_Refresh = true;
                            finish();
                        }else if(item ==2){
                            // Deletion waits for confirmation. Only the positive button calls
                            // Server_deleteArticle; the negative one just closes the dialog.
                            android.app.AlertDialog.Builder alert_confirm = new android.app.AlertDialog.Builder(News_RunningText_Activity.this);
                            alert_confirm.setTitle("알림");
                            alert_confirm.setMessage(getResources().getString(R.string.write_delete));

                            alert_confirm.setPositiveButton("확인", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Server_deleteArticle(currentPosition);
                                }
                            });
                            alert_confirm.setNegativeButton("취소", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                            alert_confirm.show();
                        }

                    }
                });
                builder.show();
            }
        });

        // The share button, shown for every Type but 3, builds the same link as the menu's share
        // entry.
        imageView_Option2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String v_url = Urls.SHARE_TARGET + "?ntSeq=" + seq;

                new ShortTask().execute(new String[]{v_url});
                Log.d("Invite_View2 url", v_url);
            }
        });
    }

    void ViewPager_Set() {
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager());
        viewPager = findViewById(R.id.viewpager);
        // Keeps one page on each side of the visible one built.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(adapter);

        // The listener is added before the jump to itemposition, so when that jump changes the
        // page it also updates the counter and currentPosition.
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.setCurrentItem(itemposition);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The up arrow closes the screen. The case runs on into default, and the superclass is
            // still called.
            case android.R.id.home: {
                finish();
            }
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds one fragment per news entry on demand. As a state adapter it may destroy the
     * fragments of far pages and rebuild them from saved state.
     */
    private class PagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Maps a page index to its live fragment. instantiateItem fills it and destroyItem clears
         * it, so it only holds fragments the pager currently keeps.
         */
        SparseArray<Fragment> registeredFragments = new SparseArray();

        PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return news_data.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets the entry's title, alliance, category and article seq, plus the
            // screen's DeskId and searchKey. The final flag is true only for page 0 in AI-news
            // mode.
            if(position ==0 && Title != null && Title.equals("뉴스통") && cate_Name != null && cate_Name.equals("AI뉴스")){
               return News_acount_Fragment.newInstance(news_data.get(position).getTitle(), String.valueOf(news_data.get(position).getAllianceSeq()), String.valueOf(news_data.get(position).getCategorySeq()), DeskId, String.valueOf(news_data.get(position).getSeq()), searchKey, true);
            }else{
               return News_acount_Fragment.newInstance(news_data.get(position).getTitle(), String.valueOf(news_data.get(position).getAllianceSeq()), String.valueOf(news_data.get(position).getCategorySeq()), DeskId, String.valueOf(news_data.get(position).getSeq()), searchKey, false);
            }

        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The page title is the entry's alliance name.
            return new SpannableStringBuilder(news_data.get(position).getAlliance());
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            registeredFragments.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            registeredFragments.remove(position);
            super.destroyItem(container, position, object);
        }

    }


    /**
     * Index of the visible page, which the edit and delete actions read. Only onPageSelected
     * writes it, so it stays 0 until a page is selected.
     */
    int currentPosition = 0;

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // In AI-news mode, landing on page 0 scrolls on to page 1 and returns early, leaving
            // currentPosition unchanged. The selection of page 1 that follows runs this method
            // again and sets it.
            if(Title != null && Title.equals("뉴스통") && cate_Name != null && cate_Name.equals("AI뉴스")){
                if( position ==0){
                        viewPager.setCurrentItem(1, true);
                        return;
                    }else{
                        // With 11 entries, page 4 shows " (4 / 10)" here, against " (5 / 11)" in
                        // the other branch.
                        actionbar_Count.setText(" (" + position + " / " +( news_data.size()-1 )+ ")");
                    }
            }else{
                actionbar_Count.setText(" (" + (position + 1) + " / " + news_data.size() + ")");
            }

            currentPosition = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

    };

    /**
     * Deletes the entry at index page_option on the server, using the stored user id. Only a
     * successful response sets the refresh flag and closes the screen; an unsuccessful response or
     * a failed call leaves the screen open.
     */
    void Server_deleteArticle(int page_option) {
        try {
            Log.e("ContentValues", "[tester] Server_deleteArticle() userid=" + SaveInfo.getUser_Id(this));
            Log.e("ContentValues", "[tester] Server_deleteArticle() seq=" + getIntent().getStringExtra("seq"));
            RestfulAdapter.getInstance().deleteArticle(SaveInfo.getUser_Id(this), Integer.toString(news_data.get(page_option).getSeq())).enqueue(new Callback<WriterReturn_data>() {
                @Override
                public void onResponse(Call<WriterReturn_data> call, Response<WriterReturn_data> response) {
                    response.message();
                    Log.d("ContentValues", "[tester] isSuccessful : " + response.isSuccessful());
                    if (response.isSuccessful()) {
                        MyApplication.is_Sub_Refresh = true;
                        finish();
                    }

                }

                @Override
                public void onFailure(Call<WriterReturn_data> call, Throwable t) {
                    Log.e("ContentValues_onFailure", "getMessage : " + t.getMessage());
                }
            });

        } catch (Exception ex) {
            // Catches only exceptions raised while building or queuing the request, such as an
            // index outside news_data. Errors in the call itself go to onFailure.
            ex.getMessage();
        }
    }

    /**
     * Shortens a link on a background thread, then offers the result on the main thread through
     * the system share chooser.
     */
    class ShortTask extends AsyncTask<String, Void, String> {
        Intent intent;

        String text;
        String urlresult;
        String title;

        @Override
        protected String doInBackground(String... urls) {
            // URL 길이 줄이기
            try {
                Log.d("ShortTask", "doInBackground : " + urls[0]);
                // If shorten throws, the long link is passed to onPostExecute.
                urlresult = Util.shorten(urls[0]);
                Log.d("여긴와??",  urlresult);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A null result from shorten also falls back to the original link.
            return urlresult != null ? urlresult : urls[0];
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);


            String defaultSmsPackageName = Telephony.Sms.getDefaultSmsPackage(News_RunningText_Activity.this);
            Log.d("onPostExecute url", result);

            // 애플리케이션으로 보내기
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            // A plain text ACTION_SEND carries the link under a "[뉴스통]" heading line. The chooser
            // lets the user pick the app that receives it.
            sendIntent.setType("text/plain");
            title = "공유하기";
            title = title.replace("^^^", "&");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, title);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "[뉴스통]\n" + result);
            Intent createIntent = Intent.createChooser(sendIntent, "공유하기");
            startActivity(createIntent);

        }
    }
}

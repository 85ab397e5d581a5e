/*
 * Shows a paged news list for the desk named by the "deskid" intent extra, above a fixed list of
 * category rows. Server_MyPage_My fetches one page through RestfulAdapter. Page 1 rebuilds the
 * list with a header row that holds the server's page data, and later pages append their news two
 * items per row. A scroll listener asks for the next page when the last row comes into view; the
 * loading, previousTotal and addData flags guard it, and init_data resets them before any reload.
 * Reloads come from swipe refresh, from returning after a pause, from a successful login result
 * and from a sort event on the default EventBus, and a shared static progress dialog covers each
 * request.
 */
package com.brivetia.newstong.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jay.widget.StickyHeadersLinearLayoutManager;
import com.brivetia.newstong.MyApplication;
import com.brivetia.newstong.R;
import com.brivetia.newstong.activity_dialog.Dialog_onemedia;
import com.brivetia.newstong.adapter.News_adapter;
import com.brivetia.newstong.adapter.One_MediaHome_Top_adapter;
import com.brivetia.newstong.adapter.One_MediaHome_adapter;
import com.brivetia.newstong.base.Base_AppCompatActivity;
import com.brivetia.newstong.dto.MyPage_List_data;
import com.brivetia.newstong.dto.News_data;
import com.brivetia.newstong.dto.One_Media_Cate_data;
import com.brivetia.newstong.dto.TongtongInfo_data;
import com.brivetia.newstong.event.News_EventBus;
import com.brivetia.newstong.retrofit_server.RestfulAdapter;
import com.brivetia.newstong.util.SaveInfo;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class One_MediaHome_Activity extends Base_AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    EventBus bus = EventBus.getDefault();

    public static int REQUEST_LOGIN = 99;
    /**
     * Static so the network callbacks can reach it through the class name; onDestroy sets it back
     * to null, and the callbacks check for null before they dismiss it.
     */
    public static ProgressDialog introprogressDialog;

    String TAG = One_MediaHome_Activity.class.getSimpleName();

    private int DIALOG_ACTIVITY = 1;

    RelativeLayout relativeLayout_View = null;
    RelativeLayout relativeLayout_Top = null;

    LinearLayout linearLayout_Title = null;

    TextView textView_Title = null;

    ImageView imageView_Back = null;
    ImageView imageView_Tongtong = null;
    ImageView imageView_Option = null;

    View view_Bottom = null;

    SwipeRefreshLayout mSwipeRefreshLayout = null;

    RecyclerView recyclerView_Top = null;
    RecyclerView recyclerView = null;
    SpeedyLinearLayoutManager linearLayoutManager = null;
    News_adapter news_adapter = null;
    One_MediaHome_adapter one_MediaHome_adapter = null;
    One_MediaHome_Top_adapter one_MediaHome_Top_adapter = null;

    /**
     * The rows handed to the adapter. After a page-1 load, index 0 is the header row and each
     * later entry pairs two news items, which is why the paging checks subtract one row and read
     * the total from index 1.
     */
    ArrayList<News_data> news_data = null;
    /**
     * Gets the same paired rows as news_data but never the header row, so its indexes sit one
     * lower than news_data's.
     */
    public ArrayList<News_data> news_data_saved = null;
    ArrayList<News_data> only_news_data = null;
    ArrayList<One_Media_Cate_data> one_Media_Cate_data = null;

    News_data newsbook = null;

    String Title = "";

    /**
     * Changed only by the sort event; refresh, resume and scroll paging all request pages with
     * this value.
     */
    String Sort = "newest";

    int firstVisibleItem, visibleItemCount, totalItemCount, lastVisibleItem;
    private int previousTotal = 0;// The total number of items in the dataset
    private boolean loading = true;// True while waiting for the last page to load
    /**
     * The scroll listener below never reads this threshold; it loads more only when the very last
     * row is visible.
     */
    private int visibleThreshold = 5;
    /**
     * 1 makes the response handler rebuild the list, and any higher value makes it append;
     * add_list raises it and init_data resets it.
     */
    int Page = 1;

    int initialSize, updatedSize;
    /**
     * Set false by block_data once the rows cover the server's total, which stops further scroll
     * loads until init_data.
     */
    private boolean addData = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_media_home);

        bus.register(this);

        // ProgressDialog.show displays the dialog at once; its view is then replaced by the custom
        // layout, with a transparent window and no dim behind it.
        introprogressDialog = ProgressDialog.show(this, "",
                "");
        introprogressDialog.setContentView(R.layout.progress_layout);
        introprogressDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        introprogressDialog.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Cancelable, so back dismisses the spinner without stopping the request that is in
        // flight.
        introprogressDialog.setCancelable(true);

        // Views must be looked up before listeners are attached to them, and the first request
        // goes last, after the adapter exists to receive its rows.
        init();

        Click_Event();

        Server_MyPage_My("newest");

    }

    void init() {

        // is_Sub_Refresh is cleared here so the onResume that follows onCreate does not fire a
        // second load on top of the one started in onCreate.
        MyApplication.is_Sub_Refresh = false;
        MyApplication.is_Refresh = false;

        // Shown as the title until a page-1 response replaces it with the cafe name from the
        // server.
        Title = getIntent().getStringExtra("Title");

        relativeLayout_View = (RelativeLayout) findViewById(R.id.relativeLayout_View);
        relativeLayout_Top = (RelativeLayout) findViewById(R.id.relativeLayout_Top);

        linearLayout_Title = (LinearLayout) findViewById(R.id.linearLayout_Title);

        textView_Title = (TextView) findViewById(R.id.textView_Title);

        imageView_Back = (ImageView) findViewById(R.id.imageView_Back);
        imageView_Tongtong = (ImageView) findViewById(R.id.imageView_Tongtong);
        imageView_Option = (ImageView) findViewById(R.id.imageView_Option);

        view_Bottom = findViewById(R.id.view_Bottom);

        recyclerView_Top = (RecyclerView) findViewById(R.id.recyclerView_Top);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        textView_Title.setText(Title);

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        linearLayoutManager = new SpeedyLinearLayoutManager(this);
        linearLayoutManager.setItemPrefetchEnabled(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setHasFixedSize(false);

        // The layout manager set last is the one used. The scroll listener casts whatever manager
        // is attached to LinearLayoutManager, so any replacement must be one.
        StickyHeadersLinearLayoutManager manager = new StickyHeadersLinearLayoutManager<>(this);
        recyclerView.setLayoutManager(manager);

        news_adapter = new News_adapter(this);
        recyclerView.setAdapter(news_adapter);

        SpeedyLinearLayoutManager linearLayoutManager_Top = new SpeedyLinearLayoutManager(this);
        linearLayoutManager_Top.setItemPrefetchEnabled(true);
        recyclerView_Top.setLayoutManager(linearLayoutManager_Top);
        // Nested scrolling is off for the top list and on for the news list, so only the news list
        // takes part in nested scroll gestures.
        recyclerView_Top.setNestedScrollingEnabled(false);
        recyclerView_Top.setHasFixedSize(false);

        one_MediaHome_Top_adapter = new One_MediaHome_Top_adapter(this);
        recyclerView_Top.setAdapter(one_MediaHome_Top_adapter);

        // Eleven entries with view types 0,1,2,2,1,2,1,2,2,1,2. The last five reuse the same five
        // objects, so changing one of those objects shows up at both of its positions.
        one_Media_Cate_data = new ArrayList<One_Media_Cate_data>();

        One_Media_Cate_data top = new One_Media_Cate_data();
        top.setViewType(0);

        One_Media_Cate_data cate_alert = new One_Media_Cate_data();
        cate_alert.setViewType(1);

        One_Media_Cate_data cate_AW = new One_Media_Cate_data();
        cate_AW.setViewType(2);

        One_Media_Cate_data cate_Stock = new One_Media_Cate_data();
        cate_Stock.setViewType(2);

        One_Media_Cate_data cate_Yesterday = new One_Media_Cate_data();
        cate_Yesterday.setViewType(1);

        One_Media_Cate_data cate_Kidari = new One_Media_Cate_data();
        cate_Kidari.setViewType(2);


        one_Media_Cate_data.add(top);
        one_Media_Cate_data.add(cate_alert);
        one_Media_Cate_data.add(cate_AW);
        one_Media_Cate_data.add(cate_Stock);
        one_Media_Cate_data.add(cate_Yesterday);
        one_Media_Cate_data.add(cate_Kidari);

        one_Media_Cate_data.add(cate_alert);
        one_Media_Cate_data.add(cate_AW);
        one_Media_Cate_data.add(cate_Stock);
        one_Media_Cate_data.add(cate_Yesterday);
        one_Media_Cate_data.add(cate_Kidari);

        one_MediaHome_Top_adapter.setdata(one_Media_Cate_data, recyclerView_Top,"0");

    }

    void Click_Event(){

        imageView_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();

            }
        });

        imageView_Tongtong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // news_data is filled only after a successful page-1 response, and its index 0 is
                // then the header row carrying the server data with the user key.
                if (news_data != null && news_data.size() > 0) {
                    call_tongtong(news_data.get(0).getMyPage_list_data().getTongtong_userkey());
                }
            }
        });

        imageView_Option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivityForResult(new Intent(One_MediaHome_Activity.this, Dialog_onemedia.class), DIALOG_ACTIVITY);

            }
        });

        // Infinite scroll: each page appended to news_data grows the item count, which unlocks the
        // next load once the last row is visible.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolls are checked, so scrolling up never triggers a load.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = recyclerView.getChildCount();
                    totalItemCount = ((LinearLayoutManager) recyclerView
                            .getLayoutManager()).getItemCount();
                    firstVisibleItem = ((LinearLayoutManager) recyclerView
                            .getLayoutManager()).findFirstVisibleItemPosition();
                    lastVisibleItem = ((LinearLayoutManager) recyclerView
                            .getLayoutManager()).findLastVisibleItemPosition();

                    // loading stays true from the moment a page is requested until the item count
                    // grows past the count seen before. For example, with previousTotal 0, a first
                    // page of 11 rows sets previousTotal to 11 and clears loading.
                    if (loading) {
                        if (totalItemCount > previousTotal) {
                            loading = false;
                            previousTotal = totalItemCount;

                        }
                    }
                    // Fires when the last adapter position is on screen: with 11 items, seeing
                    // position 10 gives 11 <= 11, which requests page 2.
                    if (!loading && totalItemCount <= (lastVisibleItem + 1)) {

                        if (addData) {

                            // Set before add_list so that further scroll events do not start a
                            // second request for the same page.
                            loading = true;

                            add_list();
                        }
                    }
                }

            }
        });

    }

    void Server_getTongtong_UserKey_data() {

        try {

            // Asks the server for the key and source that go into the deep link, sending the saved
            // user id and the deskid extra.
            RestfulAdapter.getInstance().getTongtongUserkey(SaveInfo.getUser_Id(One_MediaHome_Activity.this),getIntent().getStringExtra("deskid"))
                    .enqueue(new Callback<ArrayList<TongtongInfo_data>>() {
                        @Override
                        public void onResponse(Call<ArrayList<TongtongInfo_data>> call, Response<ArrayList<TongtongInfo_data>> response) {

                            String Data = response.message();
                            Log.d(TAG, "isSuccessful : " + response.isSuccessful());

                            if (response.isSuccessful()) {

                                Log.d(TAG, "isSuccessful Push: " + Data);

                                ArrayList<TongtongInfo_data> tongtongInfo_data = response.body();

                                if (tongtongInfo_data != null && tongtongInfo_data.size() > 0) {

                                    String userkey = tongtongInfo_data.get(0).getUserkey();
                                    String from = tongtongInfo_data.get(0).getFrom();

                                    // With no launch intent for the target package, the store
                                    // listing is opened instead of the deep link.
                                    if (getPackageManager().getLaunchIntentForPackage("tomato.solution.tongtong") == null) {
                                        Log.e(TAG, "[dev] google market !!");
                                        Intent marketLaunch = new Intent(Intent.ACTION_VIEW);
                                        marketLaunch.setData(Uri.parse("market://details?id=tomato.solution.tongtong"));
                                        startActivity(marketLaunch);
                                    } else {

                                        // Both userkey and from come from the first entry of the
                                        // server's reply.
                                        String deepLink = "tongtong://m.deeplink.example?userkey=" + userkey + "&from=" + from;
                                        Intent tongtongIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
                                        startActivity(tongtongIntent);

                                    }

                                }

                            }

                        }

                        @Override
                        public void onFailure(Call<ArrayList<TongtongInfo_data>> call, Throwable e) {

                            Log.e(TAG + "_onFailure Push", "getMessage : " + e.getMessage());

                        }
                    });

        } catch (Exception e) {
            e.getMessage();
        }

    }

    void Server_MyPage_My(String sort) {

        try {

            // Shown again for every request, because each callback dismisses it.
            One_MediaHome_Activity.introprogressDialog.show();

            // The page number goes as a string along with the user id, the deskid extra and the
            // sort key; the reply is a list whose first entry carries the news for that page.
            RestfulAdapter.getInstance().getOneMediaInfo(String.valueOf(Page), SaveInfo.getUser_Id(One_MediaHome_Activity.this),getIntent().getStringExtra("deskid"),sort
            ).enqueue(new Callback<ArrayList<MyPage_List_data>>() {
                @Override
                public void onResponse(Call<ArrayList<MyPage_List_data>> call, Response<ArrayList<MyPage_List_data>> response) {

                    String Data = response.message();
                    Log.d(TAG, "[dev] isSuccessful : " + response.isSuccessful());

                    if (response.isSuccessful()) {

                        ArrayList<MyPage_List_data> myPage_List_data = response.body();

                        if (myPage_List_data != null && myPage_List_data.size() > 0) {

                            // When Page is above 1, this response appends to the existing rows;
                            // page 1 builds the list again from scratch.
                            if (Page != 1) {

                                Log.d(TAG, "[dev] Server_MyPage_My(one)  Page : " + Page + "-------------------------------------------------------");

                                ArrayList<News_data> data = myPage_List_data.get(0).getNewslist();
                                if (data == null) {
                                    data = new ArrayList<News_data>();
                                }

                                // The news count so far is two per row excluding the header row,
                                // plus the items in this page.
                                Log.d(TAG, "[dev] Server_MyPage_My(one) current/total => " + ((((news_data.size() - 1) * 2) + data.size())) + " / " + news_data.get(1).getNewsbookLeft().getNewsTotalCount());

                                // Checked before the new rows are appended. Example: 21 rows (20
                                // news rows) gives 40, plus 20 new items gives 60; a total of 60
                                // or less blocks any further paging.
                                if (news_data.get(1).getNewsbookLeft().getNewsTotalCount() <= ((((news_data.size() - 1) * 2) + data.size()))) {
                                    block_data();
                                }

                                if (data != null && data.size() > 0) {

                                    // Pairs items into rows, two per row: 5 items give rows (0,1),
                                    // (2,3) and (4,4).
                                    for (int i = 0; i < data.size(); i += 2) {

                                        newsbook = new News_data();
                                        newsbook.setNewsbookLeft(data.get(i));

                                        if ((i + 1) < data.size()) {
                                            newsbook.setNewsbookRight(data.get(i+1));
                                        } else {
                                            // With an odd count the last row repeats its left item
                                            // on the right and flags the right side as blank, so
                                            // the adapter can leave that half empty.
                                            newsbook.setNewsbookRight(data.get(i));
                                            newsbook.getNewsbookRight().setIsNewsbookRightBlank(true);
                                        }

                                        news_data.add(newsbook);
                                        news_data_saved.add(newsbook);

                                    }

                                }

                            } else {

                                if (news_data == null) {
                                    news_data = new ArrayList<News_data>();
                                } else {
                                    news_data.clear();
                                }

                                // Replaces the intent title with the cafe name from the first
                                // entry.
                                textView_Title.setText(myPage_List_data.get(0).getCafeName());

                                myPage_List_data.get(0).getTongtong_userkey().equals("");

                                ArrayList<News_data> data = myPage_List_data.get(0).getNewslist();

                                news_data = new ArrayList<News_data>();
                                news_data_saved = new ArrayList<News_data>();

                                newsbook = new News_data();

                                if (myPage_List_data.get(0).getNewslist() != null && myPage_List_data.get(0).getNewslist().size() > 0) {

                                    for (int i = 0; i < data.size(); i += 2) {

                                        newsbook = new News_data();
                                        newsbook.setNewsbookLeft(data.get(i));

                                        if ((i + 1) < data.size()) {
                                            newsbook.setNewsbookRight(data.get(i+1));
                                        } else {
                                            newsbook.setNewsbookRight(data.get(i));
                                            newsbook.getNewsbookRight().setIsNewsbookRightBlank(true);
                                        }
                                        news_data.add(newsbook);
                                        news_data_saved.add(newsbook);

                                    }

                                } else {

                                    // With no news in the reply, one placeholder row flagged as
                                    // no-data keeps a row under the header.
                                    News_data nodata = new News_data();
                                    nodata.setNodata(true);
                                    news_data.add(nodata);
                                    news_data_saved.add(nodata);
                                }

                                // The header is added at index 0 after the rows are built, which
                                // shifts every news row up by one; news_data_saved gets no header.
                                News_data top = new News_data();
                                top.setMyPage_list_data(myPage_List_data.get(0));
                                top.setIs_Onemedia_mypage_top(true);
                                news_data.add(0, top);

                                try {

                                    Log.d(TAG, "[dev] Server_MyPage_My(one) current/total => " + ((news_data.size() - 1) * 2) + " / " + news_data.get(1).getNewsbookLeft().getNewsTotalCount());

                                    // Example: 5 news items make 3 rows, so size 4 gives (4-1)*2 =
                                    // 6, which is at least a total of 5, so paging stops after
                                    // page 1.
                                    if (news_data.get(1).getNewsbookLeft().getNewsTotalCount() <= ((news_data.size() - 1) * 2)) {
                                        block_data();
                                    }

                                } catch (Exception e) {
                                    // If reading the total throws, paging is blocked as well, so
                                    // the list cannot keep requesting pages whose count cannot be
                                    // read.
                                    block_data();
                                }

                            }

                            // The whole list is handed over after every response, appended pages
                            // included, and notifyDataSetChanged redraws every row.
                            news_adapter.setdata(news_data, recyclerView, getIntent().getStringExtra("deskid"), "default", "뉴스통", "MY 페이지");
                            news_adapter.notifyDataSetChanged();

                        }

                        // Cleared only after a successful response, so the next pause sets it
                        // again.
                        if (MyApplication.is_Sub_Refresh) {
                            MyApplication.is_Sub_Refresh = false;
                        }

                    }

                    // Dismissed whether or not the response succeeded or held any data.
                    if (One_MediaHome_Activity.introprogressDialog != null) {
                        One_MediaHome_Activity.introprogressDialog.dismiss();
                    }

                }

                @Override
                public void onFailure(Call<ArrayList<MyPage_List_data>> call, Throwable e) {

                    Log.e(TAG + "_onFailure", "getMessage : " + e.getMessage());

                    if (One_MediaHome_Activity.introprogressDialog != null) {
                        One_MediaHome_Activity.introprogressDialog.dismiss();
                    }
                }
            });

        } catch (Exception e) {

            // Catches errors thrown while building or enqueuing the call, which never reach
            // onFailure.
            Log.e(TAG + "_onFailure", "[dev] getMessage : " + e.getMessage());

            if (One_MediaHome_Activity.introprogressDialog != null) {
                One_MediaHome_Activity.introprogressDialog.dismiss();
            }

            e.getMessage();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful login result triggers a reload; results for other request codes, such
        // as DIALOG_ACTIVITY from the options button, are not acted on here.
        if (resultCode == RESULT_OK) {

            if (requestCode == REQUEST_LOGIN) {

                // Requests "newest" instead of the current Sort, and does not reset the paging
                // state first.
                Server_MyPage_My("newest");

            }

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {

        // Paging state must be reset before the request so the response takes the page-1 path and
        // rebuilds the list.
        init_data();

        Server_MyPage_My(Sort);

        // The swipe spinner is hidden at once, without waiting for the response; the progress
        // dialog covers the wait instead.
        mSwipeRefreshLayout.setRefreshing(false);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // onPause sets this flag, so any return to the screen reloads page 1 with the current
        // sort.
        if (MyApplication.is_Sub_Refresh) {

            init_data();

            Server_MyPage_My(Sort);

        }

    }

    @Override
    protected void onPause() {
        super.onPause();

        MyApplication.is_Sub_Refresh = true;

    }

    @Override
    protected void onDestroy() {

        // Clears application-wide flags when this screen closes.
        MyApplication.textView_news_Title_flag = false;
        MyApplication.iv_info_reply_flag = false;
        MyApplication.rl_total_top_flag = false;

        MyApplication.testA = false;

        bus.unregister(this);

        // Nulled after dismissal so callbacks that arrive late skip it.
        if (introprogressDialog != null) {
            introprogressDialog.dismiss();
            introprogressDialog = null;
        }

        super.onDestroy();
    }

    void add_list() {

        // Page is raised before the request, so the response takes the append path.
        Page++;

        Server_MyPage_My(Sort);

    }

    void init_data() {

        Page = 1;

        // A zero previousTotal lets the first page's item count clear loading again, which
        // re-enables scroll paging.
        previousTotal = 0;

        initialSize = 0;
        updatedSize = 0;

        loading = true;
        addData = true;

    }

    void block_data(){
        // Only init_data turns paging back on.
        addData = false;
    }

    void call_tongtong( String userkey){

        // With no launch intent for the target package, the store listing opens instead.
        if (getPackageManager().getLaunchIntentForPackage("tomato.solution.tongtong") == null) {
            Log.e(TAG, "[dev] google market !!");
            Intent marketLaunch = new Intent(Intent.ACTION_VIEW);
            marketLaunch.setData(Uri.parse("market://details?id=tomato.solution.tongtong"));
            startActivity(marketLaunch);
        } else {

            // Unlike the server path, the from value here is fixed at 4.
            String deepLink = "tongtong://m.deeplink.example?userkey=" + userkey + "&from=" + 4;
            Intent tongtongIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
            startActivity(tongtongIntent);
        }
    }

    /**
     * Delivered through the default EventBus registered in onCreate. The request reloads page 1
     * with the chosen sort.
     */
    @Subscribe
    public void event(News_EventBus.MyNewsBookSort data){

        // Paging is reset before Sort changes, so the reload and any later scroll pages all use
        // the new sort.
        init_data();
        Sort = data.getSort();
        Server_MyPage_My(Sort);
    }

    /**
     * A LinearLayoutManager whose smooth scrolls move far faster than the default, because it
     * takes 1 millisecond per inch of screen.
     */
    public class SpeedyLinearLayoutManager extends LinearLayoutManager {

        /**
         * Read as milliseconds per inch; calculateSpeedPerPixel divides it by the screen density.
         */
        private static final float MILLISECONDS_PER_INCH = 1f;

        public SpeedyLinearLayoutManager(Context context) {
            super(context);
        }

        public SpeedyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public SpeedyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                @Override
                public PointF computeScrollVectorForPosition(int targetPosition) {
                    // Delegates to the manager, so the scroll direction follows its orientation
                    // and reverse-layout setting.
                    return SpeedyLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
                }

                //This returns the milliseconds it takes to
                //scroll one pixel.
                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // At 480 dpi this gives 1/480, about 0.002 ms per pixel, so a 1000-pixel
                    // scroll takes about 2 ms, which is close to a jump.
                    return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
                }
            };
            // The target position must be set before starting; the scroller stops once that
            // position is laid out.
            linearSmoothScroller.setTargetPosition(position);
            startSmoothScroll(linearSmoothScroller);
        }

    }

}

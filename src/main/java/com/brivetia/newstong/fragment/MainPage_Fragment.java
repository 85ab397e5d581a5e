/*
 * Shows one tab of a paged news screen. The tab's title and category come from the fragment
 * arguments, and they pick a loader. Each loader sends a Retrofit request and rebuilds or extends
 * `news_data`, the row list given to `News_adapter`. Page 1 replaces the list, and later pages,
 * started by the scroll listener through `add_list`, append to it until `block_data` clears
 * `addData`. All loaders share the paging fields `Page`, `loading`, `previousTotal` and `addData`,
 * and `init_data` must reset them before any reload. The nested web view client turns
 * custom-scheme links into in-app screens, share intents and coin dialogs, and `ShortTask`
 * shortens share links before the share intent starts.
 */
package com.brivetia.newstong.fragment;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jay.widget.StickyHeadersLinearLayoutManager;
import com.kakao.kakaolink.v2.KakaoLinkResponse;
import com.kakao.kakaolink.v2.KakaoLinkService;
import com.kakao.network.ErrorResult;
import com.kakao.network.callback.ResponseCallback;
import com.kakao.util.helper.log.Logger;
import com.brivetia.newstong.MyApplication;
import com.brivetia.newstong.R;
import com.brivetia.newstong.activity.Briefing_Activity;
import com.brivetia.newstong.activity.HybridWebActivity;
import com.brivetia.newstong.activity.ImgViewerActivity;
import com.brivetia.newstong.activity.MainActivity;
import com.brivetia.newstong.activity.One_MediaHome_Activity;
import com.brivetia.newstong.activity.Single_Webview_Activity;
import com.brivetia.newstong.adapter.News_adapter;
import com.brivetia.newstong.adapter.ResearchMain_adpter;
import com.brivetia.newstong.config.Urls;
import com.brivetia.newstong.dialog.CustomAlertDialogSendCoin;
import com.brivetia.newstong.dto.Briefing_List_data;
import com.brivetia.newstong.dto.LiveSchedule_List_data;
import com.brivetia.newstong.dto.NewsCafe_Result_data;
import com.brivetia.newstong.dto.News_Category;
import com.brivetia.newstong.dto.News_data;
import com.brivetia.newstong.dto.Research_MainModel;
import com.brivetia.newstong.event.News_EventBus;
import com.brivetia.newstong.retrofit_server.Research_RestfulAdapter;
import com.brivetia.newstong.retrofit_server.RestfulAdapter;
import com.brivetia.newstong.util.New_Utils;
import com.brivetia.newstong.util.SaveInfo;
import com.brivetia.newstong.util.Util;
import com.brivetia.newstong.webview.MyWebView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainPage_Fragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener{
    /**
     * Log tag shared by most log calls in this class and its inner classes.
     */
    String TAG = "MainPage_Fragment";
    View view;

    EventBus bus = EventBus.getDefault();
    /**
     * Both swipe layouts call `onRefresh` on this fragment. `init` shows this list layout and
     * hides the web view one.
     */
    SwipeRefreshLayout mSwipeRefreshLayout = null;
    SwipeRefreshLayout mWebviewSwipeRefreshLayout = null;
    RecyclerView recyclerView = null;
    SpeedyLinearLayoutManager linearLayoutManager = null;
    News_adapter news_adapter = null;
    ResearchMain_adpter researchMain_adpter = null;
    /**
     * The rows currently handed to the adapter. Page 1 loaders replace this list and later pages
     * append to it. The total-count checks read their total from a fixed index in it (0, 1 or 2),
     * so which header rows sit in front decides which index holds a real article.
     */
    public ArrayList<News_data> news_data = null;
    /**
     * A parallel list that receives the same rows as `news_data` in the paired loaders.
     * `setUserVisibleHint` feeds it back to the adapter when a 영상, 포토 or 인기 tab is hidden.
     */
    public ArrayList<News_data> news_data_saved = null;
    /**
     * Rows gathered by the page 2 and page 3 steps of `Server_News_Main_NewsTong`. Page 2 creates
     * the list and page 3 appends to it.
     */
    ArrayList<News_data> add_news_data = null;
    /**
     * The whole body returned by page 1 of `Server_News_Main_Fake`. Later pages slice it locally
     * in blocks of 20 and do not contact the server.
     */
    public ArrayList<News_data> news_data_fake_all = null;
    /**
     * Header row built from the first realtime-word category. `Server_News_Main` and
     * `Server_News_Main_Fake` insert it at index 0 for the AI뉴스, 속보 and 댓글 tabs when it is not
     * null.
     */
    News_data word = null;
    /**
     * Live-schedule header row built by `Server_Live_Schedule`. `Server_News_Main` puts it at
     * index 0 of the 뻗치기 list.
     */
    News_data live = null;
    /**
     * Placeholder row flagged with `setNodata`. It is added when the 뻗치기 list comes back empty, so
     * that tab shows a row instead of an empty list.
     */
    News_data live_nodata = null;
    News_data feed = null;
    /**
     * Header and footer rows for the 브리핑 tab. The footer carries the briefing seq and is only
     * added once paging is blocked.
     */
    News_data breifingTop = null;
    News_data breifingBottom = null;
    /**
     * Scratch row reused by every pairing loop. Each pass creates a new object, so rows already
     * added are not changed later.
     */
    News_data newsbook = null;
    /**
     * Scratch holder for marker rows (newsbook banner, AdMob banner, alert) that carry no article.
     */
    News_data newsbook_newstong = null;
    News_data cafelist = null;
    TextView textView_nodata = null;

    /**
     * Web view from the layout. The `reload` link action reloads it.
     */
    MyWebView mWebview = null;

    /**
     * Pager position from the arguments. In `onCreateView` a 뉴스통 tab at position 0 loads nothing
     * unless its category is AI뉴스.
     */
    int position = 0;

    /**
     * Defaults kept only when the fragment has no arguments. `init` overwrites all three, and for
     * the 뉴스통 title it replaces `SortType` according to the category.
     */
    String DeskId = "0";
    String Cate_seq = "0";
    String SortType = "default";

    /**
     * `Title` and `cate_Name` choose the loader in every dispatch chain, so both must be set by
     * `init` before any loader runs.
     */
    public String Title = "";
    public String cate_Name = "";
    RelativeLayout relativeLayout_Loadingbar;

    /**
     * Recomputed on each downward scroll and used only by the paging test in `Click_Event`.
     */
    int visibleItemCount, firstVisibleItem, totalItemCount, lastVisibleItem;
    /**
     * `mScrollY` sums every vertical delta, up and down. `previousTotal` is the item count seen
     * when the last page was counted as finished.
     */
    private int mScrollY, previousTotal = 0;
    int initialSize, updatedSize;
    /**
     * True while a page request is treated as pending. The scroll listener clears it once the
     * adapter's item count grows past `previousTotal`, and sets it again just before `add_list`.
     */
    private boolean loading = true;
    private int visibleThreshold = 5;
    /**
     * One-based page number sent to the server. `add_list` increments it before dispatching, and
     * `init_data` puts it back to 1.
     */
    int Page = 1;
    /**
     * Once `block_data` sets this to false, the scroll listener stops calling `add_list`, and
     * several loaders append their closing banner rows.
     */
    private boolean addData = true;
    /**
     * kakao link 담기 위해 필요함.
     */
    private Map<String, String> serverCallbackArgs = getServerCallbackArgs();
    private ResponseCallback<KakaoLinkResponse> callback;

    /**
     * Packs the six values into the argument bundle under the same keys that `init` reads back.
     * The bundle lets the values survive fragment re-creation by the framework.
     */
    public static MainPage_Fragment newInstance(int position, String Cate_seq , String deskId, String sortType, String title, String cate_Name) {
        MainPage_Fragment f = new MainPage_Fragment();

        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("Cate_seq", Cate_seq);
        args.putString("DeskId", deskId);
        args.putString("SortType", sortType);
        args.putString("Title", title);
        args.putString("cate_Name", cate_Name);
        f.setArguments(args);

        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {
        // The layout must contain every id that `init` looks up; `init` dereferences the two swipe
        // layouts and the recycler view right away.
        view = inflater.inflate(R.layout.fragment_main_viewpager, container, false);

        // `init` must run first: `Click_Event` attaches to the recycler view that `init` finds,
        // and the loaders use the views and arguments it sets up.
        init(view);
        Click_Event();
        // greenrobot EventBus throws if the same subscriber registers twice, and this view can be
        // created again for the same fragment instance, hence the check.
        if (!bus.isRegistered(this)) bus.register(this);

        //permit_ViewPager 가 true 일때만 서버를 던진다.
        if(MyApplication.permit_ViewPager == true) {
            // Clears the same four shared static flags that `init` clears, before a load starts.
            MyApplication.textView_news_Title_flag = false;
            MyApplication.iv_info_reply_flag = false;
            MyApplication.rl_total_top_flag = false;
            MyApplication.testA = false;

            // Skips loading only for a 뉴스통 tab at position 0 whose category is not AI뉴스. Example:
            // title 뉴스통, category 시사, position 0 loads nothing here; the same tab at position 2
            // reaches `Server_News_Main_Fake`.
            if (!Title.equals("뉴스통") || cate_Name.equals("AI뉴스") || position != 0) {
                // The same dispatch appears in `onRefresh` and `fragmentBecameVisible`. AI뉴스, 속보
                // and 댓글 first fetch the realtime word, whose callback then starts the list load.
                if (Title.equals("뉴스통") && (cate_Name.equals("AI뉴스") || cate_Name.equals("속보") || cate_Name.equals("댓글"))) {
                    Server_RealTime_Word();
                } else if (Title.equals("뉴스통") && cate_Name.equals("뻗치기")) {
                    Server_Live_Schedule();
                } else if (Title.equals("뉴스통") && cate_Name.equals("브리핑")) {
                    Server_News_Main_Briefing();
                } else if (Title.equals("뉴스통") && !SortType.equals("spot") && (cate_Name.equals("시사") || cate_Name.equals("경제") || cate_Name.equals("엔터"))) {
                    Server_News_Main_Fake();
                } else if (Title.equals("뉴스통") && cate_Name.equals("뉴스북")) {
                    Server_News_Main_Newsbook_More();
                } else if (Title.equals("뉴스통") && cate_Name.equals("리서치")) {
                    getResearchData();
                } else if (Title.equals("뉴스통") && cate_Name.equals("NCSI")) {
                    Server_News_Main();
                } else {
                    Server_News_Main_Newsbook_More();
                }
            }
            // Clears the pending push category if it names this tab.
            if(MyApplication.pushNsgCateName.equals(cate_Name)) MyApplication.pushNsgCateName = "";
            // Resets the shared flag so later fragments skip this load. `fragmentBecameVisible`
            // and the `tomaindesk` link action set it back to true.
            MyApplication.permit_ViewPager = false;
        }

        return view;
    }

    void init(View v){
        // These static flags live on the application class and are shared by every fragment
        // instance.
        MyApplication.textView_news_Title_flag = false;
        MyApplication.iv_info_reply_flag = false;
        MyApplication.rl_total_top_flag = false;
        MyApplication.testA = false;

        mWebview = (MyWebView)v.findViewById(R.id.webView1);

        // Without arguments the field defaults stay in place, so a fragment built without
        // `newInstance` keeps an empty title and category.
        if (getArguments() != null) {
            position = getArguments().getInt("position");
            DeskId = getArguments().getString("DeskId");
            Cate_seq = getArguments().getString("Cate_seq");
            SortType = getArguments().getString("SortType");
            Title = getArguments().getString("Title");
            cate_Name = getArguments().getString("cate_Name");

            // Category decides the sort order sent to the server for 뉴스통 tabs, and overrides the
            // passed `sortType`. Example: category 댓글 gives "comment"; any unlisted 뉴스통 category,
            // such as 시사, gives "default".
            if (Title.equals("뉴스통") && cate_Name.equals("속보")) {
                SortType = "spot";
            } else if (Title.equals("뉴스통") && cate_Name.equals("댓글")) {
                SortType = "comment";
            } else if (Title.equals("뉴스통") && cate_Name.equals("포토")) {
                SortType = "photo";
            } else if(Title.equals("뉴스통") && cate_Name.equals("리서치")) {
                SortType = "research";
            } else if(Title.equals("뉴스통") && cate_Name.equals("NCSI")) {
                SortType = "ncsi";
            } else if (Title.equals("뉴스통")) {
                SortType = "default";
            }
        }

        relativeLayout_Loadingbar = (RelativeLayout)v.findViewById( R.id.relativeLayout_Loadingbar );

        textView_nodata = (TextView)v.findViewById( R.id.textView_nodata );

        mSwipeRefreshLayout = (SwipeRefreshLayout) v.findViewById( R.id.swipe_layout );
        // Pulling down on either swipe layout calls `onRefresh` on this fragment.
        mSwipeRefreshLayout.setOnRefreshListener( this );
        mSwipeRefreshLayout.setColorSchemeResources( android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light );

        mWebviewSwipeRefreshLayout = (SwipeRefreshLayout) v.findViewById( R.id.swipe_webview_layout );
        mWebviewSwipeRefreshLayout.setOnRefreshListener( this );
        mWebviewSwipeRefreshLayout.setColorSchemeResources( android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light );

        recyclerView = (RecyclerView)v.findViewById( R.id.recyclerView );

        // The speedy manager only changes smooth-scroll speed, through its
        // `smoothScrollToPosition` override.
        linearLayoutManager = new SpeedyLinearLayoutManager(getActivity());
        linearLayoutManager.setItemPrefetchEnabled(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setHasFixedSize(false);

        // This manager is the one left on the recycler view. The scroll listener casts
        // `getLayoutManager()` to `LinearLayoutManager`, so any replacement must keep that type.
        StickyHeadersLinearLayoutManager layoutManager = new StickyHeadersLinearLayoutManager<>(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // Starts with no rows; each loader fills it through `setdata` followed by
        // `notifyDataSetChanged`.
        news_adapter = new News_adapter(getActivity());
        recyclerView.setAdapter( news_adapter );

        Log.e(TAG,"[brunoxxxx] cate_Name=>" + cate_Name);
        // The list layout starts visible and the web view layout starts gone.
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        mWebviewSwipeRefreshLayout.setVisibility(View.GONE);
    }

    void Click_Event(){
        // Endless paging. Example: after page 1 shows 21 rows, the first downward scroll sees 21 >
        // `previousTotal` 0, so it clears `loading` and stores 21. When the last visible position
        // reaches 20, 21 <= 21 sets `loading` and calls `add_list`. `loading` only clears again
        // after appended rows raise the count above 21.
        recyclerView.addOnScrollListener( new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Accumulated before the direction test, so upward scrolls (negative dy) lower it
                // too.
                mScrollY = mScrollY + dy;

                // Only downward scrolls take part in paging; upward scrolls never trigger a load.
                if (dy > 0) { //down

                    visibleItemCount = recyclerView.getChildCount();
                    totalItemCount = ((LinearLayoutManager) recyclerView.getLayoutManager()).getItemCount();
                    firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    lastVisibleItem = ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition();

                    if (loading) {
                        if (totalItemCount > previousTotal) {
                            loading = false;
                            previousTotal = totalItemCount;
                        }
                    }

                    // 마지막 항목까지 스크롤되면 다음 페이지를 불러온다.
                    if (!loading && (totalItemCount <= (lastVisibleItem + 1)) && addData) {
                        loading = true;
                        add_list();
                    }
                }
            }
        } );
    }


    /**
     * AI뉴스 loader, a chain of up to three requests. Page 1 rebuilds the list. For a logged-in user
     * it sets `Page` to 2 and calls itself, and page 2 sets `Page` to 3 and calls itself again, so
     * the chain relies on the page 1 and page 2 lists already existing. Each page pairs
     * consecutive articles into two-column rows.
     */
    void Server_News_Main_NewsTong(){
        try {
                // The loading bar is only shown for the first request of the chain, so pages 2 and
                // 3 load without it.
                if (Page == 1) {
                    relativeLayout_Loadingbar.setVisibility(View.VISIBLE);
                }

            MyApplication globalVariable = (MyApplication) getActivity().getApplication();

            // The request itself is built by `getMainNew_List` from the same values. This string
            // is kept on the application as the last called URL and written to the log.
            String url = (Urls.getDomain() + "/NewsTongSecond/NewsList.aspx" + "?page=" + Page + "&perPageCount=" + 20 + "&c_id=" + Cate_seq  + "&CateName=" + cate_Name + "&order=" + SortType + "&deskid=" + DeskId + "&userid=" + SaveInfo.getUser_Id(getActivity()) + "&isDeskingAdmin=" + (globalVariable.isStartDesking?"Y":"N"));
            globalVariable.lastCalledUrl = Util.encUrl(url);
            Log.e(TAG, "[bruno] Server_News_Main_Newsbook_More() url => " + Util.encUrl(url));

            // Page size is fixed at 20. The same parameter order is used by every list loader in
            // this class.
            RestfulAdapter.getInstance().getMainNew_List(String.valueOf(Page), "20", Cate_seq, cate_Name, SortType, DeskId,
                    SaveInfo.getUser_Id( getActivity() ),
                    (globalVariable.isStartDesking?"Y":"N"), Urls.a_version)
                    .enqueue( new Callback<ArrayList<News_data>>() {
                        @Override
                        public void onResponse(Call<ArrayList<News_data>> call, Response<ArrayList<News_data>> response) {

                            String a_ok = response.message();
                            Log.d(TAG, "[bruno] isSuccessful : " + response.isSuccessful());

                            Log.d(TAG,"[bruno] Server_News_Main_NewsTong  Page : " + Page);
                            if (response.isSuccessful()) {
                                // Third step: pairs the articles, then blocks paging, so this
                                // chain never asks for page 4 by scrolling. Appends the newsbook
                                // banner to every list and puts an AdMob row at index 1 of the
                                // batch-only list `news_datas`, which goes to the nine-argument
                                // `setdata` overload.
                                if (Page == 3) {
                                     ArrayList<News_data> news_data_tt = response.body();
                                        ArrayList<News_data> news_datas = new ArrayList<News_data>();
                                        if (news_data_tt != null && news_data_tt.size() > 0) {
                                            // Pairing rule used throughout this class: items i and
                                            // i+1 form one row. An odd last item fills both sides,
                                            // and the right side is flagged blank. Example: 5
                                            // items give rows (0,1), (2,3) and (4,4 blank).
                                            for (int i = 0; i < news_data_tt.size(); i = i + 2) {
                                                newsbook = new News_data();
                                                newsbook.setNewsbookLeft(news_data_tt.get(i));
                                                if ((i + 1) < news_data_tt.size()) {
                                                    newsbook.setNewsbookRight(news_data_tt.get(i + 1));
                                                } else {
                                                    newsbook.setNewsbookRight(news_data_tt.get(i));
                                                    newsbook.getNewsbookRight().setIsNewsbookRightBlank(true);
                                                }
                                                news_data_saved.add(newsbook);
                                                add_news_data.add(newsbook);
                                                news_datas.add(newsbook);
                                            }
                                        }
                                        block_data();

                                        newsbook_newstong = new News_data();
                                        newsbook_newstong.setIsNewsbookBanner(true);
                                        news_data_saved.add(newsbook_newstong);
                                        add_news_data.add(newsbook_newstong);
                                        news_datas.add(newsbook_newstong);

                                        newsbook_newstong = new News_data();
                                        newsbook_newstong.setAdMobBanner(true);
                                        news_datas.add(1, newsbook_newstong);

                                    news_adapter.setdata(news_data_saved, add_news_data, recyclerView, DeskId, SortType, Title, cate_Name, Page, news_datas);
                                } else if (Page == 2) {
                                    ArrayList<News_data> news_data_tt = response.body();

                                    add_news_data = new ArrayList<News_data>();
                                    if (news_data_tt != null && news_data_tt.size() > 0) {
                                        for (int i = 0; i < news_data_tt.size(); i = i + 2) {
                                            newsbook = new News_data();
                                            newsbook.setNewsbookLeft(news_data_tt.get(i));
                                            if ((i + 1) < news_data_tt.size()) {
                                                newsbook.setNewsbookRight(news_data_tt.get(i + 1));
                                            } else {
                                                newsbook.setNewsbookRight(news_data_tt.get(i));
                                                newsbook.getNewsbookRight().setIsNewsbookRightBlank(true);
                                            }
                                            news_data_saved.add(newsbook);
                                            add_news_data.add(newsbook);
                                        }
                                    }

                                    newsbook_newstong = new News_data();
                                    newsbook_newstong.setIsNewsbookAlert(true);
                                    news_data_saved.add(newsbook_newstong);
                                    add_news_data.add(newsbook_newstong);

                                    news_adapter.setdata(news_data_saved, recyclerView, DeskId, SortType, Title, cate_Name, Page, add_news_data);

                                    // Set before the recursive call, because the new request reads
                                    // `Page` when it builds its parameters.
                                    Page = 3;
                                    Server_News_Main_NewsTong();
                                } else {
                                    Log.d(TAG,"[bruno] Server_News_Main_NewsTong  Page : " + Page + "-------------------------------------------------------");

                                    ArrayList<News_data> news_data_tt = response.body();

                                    // Page 1 replaces both lists, so no rows from an earlier load
                                    // survive.
                                    news_data =  new ArrayList<News_data>();
                                    news_data_saved =  new ArrayList<News_data>();

                                    newsbook = new News_data();
                                    for (int i = 0; i < news_data_tt.size(); i = i + 2) {
                                        newsbook = new News_data();
                                        newsbook.setNewsbookLeft(news_data_tt.get(i));
                                        if ((i + 1) < news_data_tt.size()) {
                                            newsbook.setNewsbookRight(news_data_tt.get(i + 1));
                                        } else {
                                            newsbook.setNewsbookRight(news_data_tt.get(i));
                                            newsbook.getNewsbookRight().setIsNewsbookRightBlank(true);
                                        }
                                        news_data.add(newsbook);
                                        news_data_saved.add(newsbook);
                                    }

                                    // An empty user id is how this class treats a logged-out user.
                                    // Such users get the alert, banner and AdMob rows and no page
                                    // 2 request.
                                    if (SaveInfo.getUser_Id(getActivity()).equals("")) {
                                        News_data alert = new News_data();
                                        alert.setIsNewsbookAlert(true);
                                        // Example: 30 pair rows put the alert at index 11, and the
                                        // AdMob row inserted at index 1 afterwards moves it to 12.
                                        // With 29 rows the alert goes to the end instead.
                                        if (news_data.size() >= 30) {
                                            news_data.add(11, alert);
                                            news_data_saved.add(11, alert);
                                        } else {
                                            news_data.add(alert);
                                            news_data_saved.add(alert);
                                        }

                                        News_data banner = new News_data();
                                        banner.setIsNewsbookBanner(true);
                                        news_data.add(banner);
                                        news_data_saved.add(banner);

                                        News_data admob = new News_data();
                                        admob.setAdMobBanner(true);
                                        // Inserted last, at index 1, so it lands after the first
                                        // row and moves every later row down by one.
                                        news_data.add(1, admob);
                                        news_data_saved.add(1, admob);

                                    } else {
                                        // Parses the last three characters of `Urls.a_version` as
                                        // a number. Example: a version ending in 731 gives 731.0,
                                        // which is above 720, so the AI-news alert row is used
                                        // instead of the newsbook alert.
                                        if (Double.valueOf(Double.parseDouble(Urls.a_version.substring(Urls.a_version.length() - 3))) > 720.0) {
                                            News_data alert = new News_data();
                                            alert.setAINewsAlert(true);
                                            news_data.add(alert);
                                            news_data_saved.add(alert);
                                        } else {
                                            News_data alert = new News_data();
                                            alert.setIsNewsbookAlert(true);
                                            news_data.add(alert);
                                            news_data_saved.add(alert);
                                        }

                                        newsbook_newstong = new News_data();
                                        newsbook_newstong.setAdMobBanner(true);
                                        news_data.add(1, newsbook_newstong);
                                        news_data_saved.add(1, newsbook_newstong);
                                    }

                                    news_adapter.setdata( news_data, recyclerView, DeskId, SortType, Title,cate_Name );
                                    news_adapter.notifyDataSetChanged();

                                    // Only logged-in users continue the chain; `Page` is updated
                                    // before the call for the same reason as on page 2.
                                    if (!SaveInfo.getUser_Id(getActivity()).equals("")) {
                                        Page = 2;
                                        Server_News_Main_NewsTong();
                                    }
                                }
                            } else {
                                // Non-success responses only show the server's status message.
                                Toast.makeText( getActivity(), response.message(), Toast.LENGTH_SHORT ).show();
                            }

                            // Runs after every response, successful or not. The scroll listener
                            // therefore asks for nothing more on this tab until `init_data` sets
                            // `addData` back to true.
                            block_data();

                            if (relativeLayout_Loadingbar != null) {
                                relativeLayout_Loadingbar.setVisibility(View.GONE);
                            }

                        }

                        @Override
                        public void onFailure(Call<ArrayList<News_data>> call, Throwable t) {
                            Log.e(TAG + "_onFailure", "getMessage : " + t.getMessage());
                            if (relativeLayout_Loadingbar != null) {
                                relativeLayout_Loadingbar.setVisibility(View.GONE);
                            }
                        }

                    });

        } catch( Exception e ) {
            // Any exception thrown before the request is queued, such as from a view or activity
            // lookup, only hides the loading bar.
            String berror = e.getMessage();
            if (relativeLayout_Loadingbar != null) {
                relativeLayout_Loadingbar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Newsbook loader with a three-row top section. Page 1 wraps the first article in three rows
     * numbered 11 to 13 and pairs the rest from index 1. Later pages pair and append. Paging stops
     * once the server's total count is covered by (rows − 3) × 2 plus any new items.
     */
    void Server_News_Main_Newsbook(){
        try {
                relativeLayout_Loadingbar.setVisibility(View.VISIBLE);

            MyApplication globalVariable = (MyApplication) getActivity().getApplication();

            String url = (Urls.getDomain() + "/NewsTongSecond/NewsList.aspx" + "?page=" + Page + "&perPageCount=" + 20 + "&c_id=" + Cate_seq + "&CateName=" + cate_Name  + "&order=" + SortType + "&deskid=" + DeskId + "&userid=" + SaveInfo.getUser_Id(getActivity()) + "&isDeskingAdmin=" + (globalVariable.isStartDesking?"Y":"N"));
            globalVariable.lastCalledUrl = Util.encUrl(url);
            Log.e(TAG, "[bruno] Server_News_Main_Newsbook_More() url => " + Util.encUrl(url));

            RestfulAdapter.getInstance().getMainNew_List(String.valueOf(Page), "20", Cate_seq, cate_Name, SortType, DeskId,
                    SaveInfo.getUser_Id( getActivity() ),
                    (globalVariable.isStartDesking?"Y":"N"), Urls.a_version)
                    .enqueue( new Callback<ArrayList<News_data>>() {
                        @Override
                        public void onResponse(Call<ArrayList<News_data>> call, Response<ArrayList<News_data>> response) {

                            String a_ok = response.message();
                            Log.d(TAG,"[bruno] isSuccessful : " + response.isSuccessful());
                            if (response.isSuccessful()) {

                                // Later pages read the total from the first new item; an empty
                                // page blocks paging at once.
                                if (Page >= 2) {
                                    Log.d(TAG,"[bruno] Server_News_Main_Newsbook  Page : " + Page + "-------------------------------------------------------"  + response.body().size());

                                    ArrayList<News_data> news_data_tt = response.body();
                                    if( news_data_tt.size() == 0 ){
                                        block_data();
                                    }else {

                                        try{
                                            // Example: 13 rows (3 top rows plus 10 pairs) and 20
                                            // new items give (13 − 3) × 2 + 20 = 40. A total of 40
                                            // or less blocks further paging.
                                            Log.d(TAG, "[bruno] Server_News_Main_Newsbook() current/total => " + ((news_data.size() - 3) * 2 + news_data_tt.size()) + " / " + news_data_tt.get(0).getNewsTotalCount());

                                            if (news_data_tt.get(0).getNewsTotalCount() <= ((news_data.size() - 3) * 2 + news_data_tt.size())) {
                                                block_data();
                                            }

                                            if (news_data_tt != null && news_data_tt.size() > 0) {
                                                for (int i = 0; i < news_data_tt.size(); i = i + 2) {
                                                    newsbook = new News_data();
                                                    newsbook.setNewsbookLeft(news_data_tt.get(i));
                                                    if ((i + 1) < news_data_tt.size()) {
                                                        newsbook.setNewsbookRight(news_data_tt.get(i + 1));
                                                    } else {
                                                        newsbook.setNewsbookRight(news_data_tt.get(i));
                                                        newsbook.getNewsbookRight().setIsNewsbookRightBlank(true);
                                                    }
                                                        news_data.add(newsbook);
                                                    news_data_saved.add(newsbook);
                                                }
                                            }
                                        }catch (Exception e){
                                            String berror = e.getMessage();
                                            Log.e(TAG,"[bruno] berror => " + berror);
                                            block_data();
                                        }
                                    }

                                    Log.d(TAG,"[bruno] Server_News_Main_Newsbook  addData : " + addData);
                                    // Once blocked, adds the newsbook banner at the end and an
                                    // AdMob row at index 2, just after the first two top rows.
                                    if( !addData ){
                                        newsbook_newstong = new News_data();
                                        newsbook_newstong.setIsNewsbookBanner(true);
                                        news_data.add(newsbook_newstong);
                                        news_data_saved.add(newsbook_newstong);

                                        newsbook_newstong = new News_data();
                                        newsbook_newstong.setAdMobBanner(true);
                                        news_data.add(2, newsbook_newstong);
                                        news_data_saved.add(2, newsbook_newstong);
                                    }

                                    news_adapter.setdata( news_data, recyclerView, DeskId, SortType, Title,cate_Name );
                                    news_adapter.notifyDataSetChanged();

                                }else{
                                    Log.d(TAG,"[bruno] Server_News_Main_Newsbook  Page : " + Page + "-------------------------------------------------------");

                                    ArrayList<News_data> news_data_tt = response.body();

                                    news_data =  new ArrayList<News_data>();
                                    news_data_saved =  new ArrayList<News_data>();

                                    newsbook = new News_data();
                                        // Fills three rows from the same first article, each with
                                        // a different top number (11, 12, 13). The two application
                                        // flags set inside the loop end up true after the first
                                        // pass.
                                        for( int i=0 ; i<3 ; i++) {
                                            newsbook = new News_data();
                                            if( news_data_tt != null && news_data_tt.size() != 0 ) newsbook.setNewsbookTop(news_data_tt.get(0));
                                            newsbook.setisNewsbookTOP( i + 11 );
                                            newsbook.setIsShowTopPicVideo(true);
                                            newsbook.setIsShowDescription( false );
                                            newsbook.setIsShowReply( false );
                                            news_data.add(newsbook);
                                            news_data_saved.add(newsbook);
                                            globalVariable.isShowNewsbookShare = true;
                                            globalVariable.isShwowVideaArea = true;
                                        }

                                        // Starts at index 1 because item 0 is already shown in the
                                        // top rows.
                                        for( int i=1 ; i<news_data_tt.size() ; i=i+2) {
                                        newsbook = new News_data();
                                        newsbook.setNewsbookLeft(news_data_tt.get(i));
                                        if ((i + 1) < news_data_tt.size()) {
                                            newsbook.setNewsbookRight(news_data_tt.get(i + 1));
                                        } else {
                                            newsbook.setNewsbookRight(news_data_tt.get(i));
                                            newsbook.getNewsbookRight().setIsNewsbookRightBlank(true);
                                        }
                                        news_data.add(newsbook);
                                        news_data_saved.add(newsbook);
                                    }

                                    Log.d(TAG,"[bruno] Server_News_Main_Newsbook() current/total => " + (news_data.size() - 3) * 2 + " / " + news_data.get(1).getNewsbookTop().getNewsTotalCount());
                                    // Row 1 is a top row, so its wrapped first article supplies
                                    // the total. Example: 21 items give 3 + 10 rows and (13 − 3) ×
                                    // 2 = 20.
                                    if( news_data.get(1).getNewsbookTop().getNewsTotalCount() <= ((news_data.size() - 3) * 2 ) ) block_data();

                                    if( !addData ){
                                        newsbook_newstong = new News_data();
                                        newsbook_newstong.setIsNewsbookBanner(true);
                                        news_data.add(newsbook_newstong);
                                        news_data_saved.add(newsbook_newstong);

                                        newsbook_newstong = new News_data();
                                        newsbook_newstong.setAdMobBanner(true);
                                        news_data.add(2, newsbook_newstong);
                                        news_data_saved.add(2, newsbook_newstong);
                                    }

                                    news_adapter.setdata( news_data, recyclerView, DeskId, SortType, Title,cate_Name );
                                    news_adapter.notifyDataSetChanged();

                                }

                            }

                            if (relativeLayout_Loadingbar != null) {
                                relativeLayout_Loadingbar.setVisibility(View.GONE);
                            }

                        }

                        @Override
                        public void onFailure(Call<ArrayList<News_data>> call, Throwable t) {
                            Log.e(TAG + "_onFailure", "getMessage : " + t.getMessage());
                            if (relativeLayout_Loadingbar != null) {
                                relativeLayout_Loadingbar.setVisibility(View.GONE);
                            }
                        }

                    });

        } catch( Exception e ) {
            String berror = e.getMessage();
            if (relativeLayout_Loadingbar != null) {
                relativeLayout_Loadingbar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Default loader for most tabs, including 뉴스북 and anything the dispatch chains do not name.
     * Page 1 pairs the articles, adds an AdMob row at index 1 except on the 포토, 영상 and 인기 tabs,
     * and checks the server total. Later pages check the total and then append pairs.
     */
    void Server_News_Main_Newsbook_More() {
        try{

            relativeLayout_Loadingbar.setVisibility(View.VISIBLE);

            MyApplication globalVariable = (MyApplication) getActivity().getApplication();

            String url = (Urls.getDomain() + "/NewsTongSecond/NewsList.aspx" + "?page=" + Page + "&perPageCount=" + 20 + "&c_id=" + Cate_seq + "&CateName=" + cate_Name  + "&order=" + SortType + "&deskid=" + DeskId + "&userid=" + SaveInfo.getUser_Id(getActivity()) + "&isDeskingAdmin=" + (globalVariable.isStartDesking?"Y":"N"));
            globalVariable.lastCalledUrl = Util.encUrl(url);
            Log.e(TAG, "[bruno] Server_News_Main_Newsbook_More() url => " + Util.encUrl(url));

            RestfulAdapter.getInstance().getMainNew_List(String.valueOf(Page), "20", Cate_seq, cate_Name, SortType, DeskId,
                    SaveInfo.getUser_Id( getActivity() ),
                    (globalVariable.isStartDesking?"Y":"N"), Urls.a_version)
                    .enqueue( new Callback<ArrayList<News_data>>() {
                        @Override
                        public void onResponse(Call<ArrayList<News_data>> call, Response<ArrayList<News_data>> response) {
                            String a_ok = response.message();
                            Log.d(TAG,"[bruno] isSuccessful : " + response.isSuccessful());
                            if (response.isSuccessful()) {

                                if (Page >= 2) {
                                    Log.d(TAG, "[bruno] Server_News_Main_Newsbook_More  Page : " + Page + "-------------------------------------------------------");

                                    ArrayList<News_data> news_data_tt = response.body();

                                    // Number of leading non-article rows to discount. It is 0 on
                                    // 포토, 영상 and 인기, which get no AdMob row, and 1 elsewhere.
                                    int ServerQueryViewSize = 0;
                                    if( cate_Name.equals("포토") || cate_Name.equals("영상")|| cate_Name.equals("인기") ) {
                                        ServerQueryViewSize = 0;
                                    }else{
                                        ServerQueryViewSize = 1;
                                    }
                                    // Example: 11 rows (10 pairs plus the ad row) on a news tab
                                    // and 20 new items give (11 − 1) × 2 + 20 = 40 against the
                                    // total in row 2's left item.
                                    Log.d(TAG, "[bruno] Server_News_Main_Newsbook_More() current/total => " + ((news_data.size() - ServerQueryViewSize) * 2 + news_data_tt.size()) + " / " + news_data.get(2).getNewsbookLeft().getNewsTotalCount());
                                    if (news_data.get(2).getNewsbookLeft().getNewsTotalCount() <= ((news_data.size() - ServerQueryViewSize) * 2 + news_data_tt.size())) block_data();

                                    // An empty later page adds no rows and skips `setdata`, so the
                                    // list on screen stays as it was.
                                    if (news_data_tt != null && news_data_tt.size() > 0) {
                                        for (int i = 0; i < news_data_tt.size(); i = i + 2) {
                                            newsbook = new News_data();
                                            newsbook.setNewsbookLeft(news_data_tt.get(i));
                                            if ((i + 1) < news_data_tt.size()) {
                                                newsbook.setNewsbookRight(news_data_tt.get(i + 1));
                                            } else {
                                                newsbook.setNewsbookRight(news_data_tt.get(i));
                                                newsbook.getNewsbookRight().setIsNewsbookRightBlank(true);
                                            }
                                            news_data.add(newsbook);
                                            news_data_saved.add(newsbook);
                                        }

                                        // The closing banner is added only on the page that
                                        // blocked paging.
                                        if( !addData ){
                                            newsbook_newstong = new News_data();
                                            newsbook_newstong.setIsNewsbookBanner(true);
                                            news_data.add(newsbook_newstong);
                                            news_data_saved.add(newsbook_newstong);
                                        }

                                        news_adapter.setdata(news_data, recyclerView, DeskId, SortType, Title, cate_Name);
                                        news_adapter.notifyDataSetChanged();
                                    }

                                } else {
                                    Log.d(TAG,"[bruno] Server_News_Main_Newsbook_More  Page : " + Page + "-------------------------------------------------------");

                                    ArrayList<News_data> news_data_tt = response.body();

                                    news_data =  new ArrayList<News_data>();
                                    news_data_saved =  new ArrayList<News_data>();

                                    newsbook = new News_data();
                                    for( int i=0 ; i<news_data_tt.size() ; i=i+2) {
                                        newsbook = new News_data();
                                        newsbook.setNewsbookLeft(news_data_tt.get(i));
                                        if ((i + 1) < news_data_tt.size()) {
                                            newsbook.setNewsbookRight(news_data_tt.get(i + 1));
                                        } else {
                                            newsbook.setNewsbookRight(news_data_tt.get(i));
                                            newsbook.getNewsbookRight().setIsNewsbookRightBlank(true);
                                        }
                                        news_data.add(newsbook);
                                        news_data_saved.add(newsbook);
                                    }

                                    // Nothing to show: returns before the ad rows, the total check
                                    // and `setdata`, so the adapter keeps its earlier rows.
                                    if( news_data.size() == 0 ){
                                        return;
                                    }

                                    int position_add = 0;

                                    // `position_add` records whether the ad row went in, so the
                                    // total check below can discount it.
                                    if( !cate_Name.equals("포토") && !cate_Name.equals("영상") && !cate_Name.equals("인기")  ) {
                                        position_add = 1;
                                        newsbook_newstong = new News_data();
                                        newsbook_newstong.setAdMobBanner(true);
                                        news_data.add(1, newsbook_newstong);
                                        news_data_saved.add(1, newsbook_newstong);
                                    }

                                    if( cate_Name.equals("뉴스북")){
                                        // Example: 20 items give 10 pairs plus the ad, 11 rows,
                                        // and (11 - 1) * 2 = 20. 뉴스북 reads the total from row 0;
                                        // other tabs read it from row 2, or from row 0 when there
                                        // are fewer than three rows.
                                        if (news_data.get(0).getNewsbookLeft().getNewsTotalCount() <= (news_data.size() - position_add) * 2) {
                                            block_data();
                                        }
                                    }else {
                                        if (news_data.get(news_data.size() > 2 ? 2 : 0).getNewsbookLeft().getNewsTotalCount() <= (news_data.size() - position_add) * 2) {
                                            block_data();
                                        }
                                    }

                                    // Once the first page already covers the total, adds the
                                    // closing banner at the end and an AdMob row at index 1.
                                    if( !addData ){
                                        newsbook_newstong = new News_data();
                                        newsbook_newstong.setIsNewsbookBanner(true);
                                        news_data.add(newsbook_newstong);
                                        news_data_saved.add(newsbook_newstong);

                                        newsbook_newstong = new News_data();
                                        newsbook_newstong.setAdMobBanner(true);
                                        news_data.add(1, newsbook_newstong);
                                        news_data_saved.add(1, newsbook_newstong);
                                    }

                                    news_adapter.setdata( news_data, recyclerView, DeskId, SortType, Title,cate_Name );
                                    news_adapter.notifyDataSetChanged();
                                    Log.e(TAG, "[bruno] notifyDataSetChanged() cate_Name=>" + cate_Name);
                                }

                            }

                            if (relativeLayout_Loadingbar != null) {
                                relativeLayout_Loadingbar.setVisibility(View.GONE);
                            }

                        }

                        @Override
                        public void onFailure(Call<ArrayList<News_data>> call, Throwable t) {
                            Log.e(TAG + "_onFailure", "getMessage : " + t.getMessage());
                            if (relativeLayout_Loadingbar != null) {
                                relativeLayout_Loadingbar.setVisibility(View.GONE);
                            }
                        }

                    });
        }catch( Exception e ) {
            String berror = e.getMessage();
            if (relativeLayout_Loadingbar != null) {
                relativeLayout_Loadingbar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Research tab loader. It uses its own adapter built for the research base URL, with the user
     * id and the saved scate value as parameters. Paging never applies to it, because `add_list`
     * does nothing for 리서치.
     */
    void getResearchData() {

        String userAccount = SaveInfo.getUser_Id(getActivity());

        String keyword = SaveInfo.getScate(getActivity());

        Research_RestfulAdapter.getInstance(Urls.RESEACH_URL).getResearch_MainList(userAccount, keyword)
                .enqueue(new Callback<ArrayList<Research_MainModel>>() {
            @Override
            public void onResponse(Call<ArrayList<Research_MainModel>> call, Response<ArrayList<Research_MainModel>> response) {
                // Hidden on success and on failure alike.
                if (relativeLayout_Loadingbar != null) {
                    relativeLayout_Loadingbar.setVisibility(View.GONE);
                }

                ArrayList<Research_MainModel> listContents = response.body();

                // Replaces the recycler view's adapter. After this, `news_adapter` is no longer
                // attached to the list.
                ResearchMain_adpter main_adpter = new ResearchMain_adpter(getActivity(), listContents, recyclerView);
                recyclerView.setAdapter(main_adpter);
            }

            @Override
            public void onFailure(Call<ArrayList<Research_MainModel>> call, Throwable t) {
                if (relativeLayout_Loadingbar != null) {
                    relativeLayout_Loadingbar.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Loader for unpaired lists: NCSI, the 뻗치기 live tab (through `Server_Live_Schedule`) and
     * `Server_Cafe_List`. Page 1 takes the body as the list and adds a tab header; later pages
     * append raw items. The 피드 category with a feed flag other than "true" skips the request and
     * shows only the feed header.
     */
    void Server_News_Main(){
        if( Title.equals("뉴스통") && cate_Name.equals("피드") && !getIsMyFeed().equals("true") ) {
            changeFeedListEmpty();
            return;
        }

        try {
            relativeLayout_Loadingbar.setVisibility(View.VISIBLE);

            MyApplication globalVariable = (MyApplication) getActivity().getApplication();

            String url = (Urls.getDomain() + "/NewsTongSecond/NewsList.aspx" + "?page=" + Page + "&perPageCount=" + 20 + "&c_id=" + Cate_seq + "&CateName=" + cate_Name  + "&order=" + SortType + "&deskid=" + DeskId + "&userid=" + SaveInfo.getUser_Id(getActivity()) + "&isDeskingAdmin=" + (globalVariable.isStartDesking?"Y":"N"));
            globalVariable.lastCalledUrl = Util.encUrl(url);
            Log.e(TAG, "[bruno] Server_News_Main_Newsbook_More() url => " + Util.encUrl(url));

            RestfulAdapter.getInstance().getMainNew_List(String.valueOf(Page), "20", Cate_seq, cate_Name, SortType, DeskId,
                    SaveInfo.getUser_Id( getActivity() ),
                    (globalVariable.isStartDesking?"Y":"N"), Urls.a_version)
                    .enqueue( new Callback<ArrayList<News_data>>() {
                        @Override
                        public void onResponse(Call<ArrayList<News_data>> call, Response<ArrayList<News_data>> response) {

                            String a_ok = response.message();
                            Log.d(TAG, "[bruno] isSuccessful : " + response.isSuccessful());

                            if (response.isSuccessful()) {

                                // Row 1 supplies the total because row 0 may be a header. Example:
                                // 21 rows and 20 new items give 41, so a total of 41 or less
                                // blocks paging.
                                if (Page >= 2) {
                                    ArrayList<News_data> news_data_tt = response.body();
                                    if( news_data.get(1).getNewsTotalCount() <= news_data.size() + news_data_tt.size() ) block_data();
                                    if( news_data_tt !=null && news_data_tt.size() > 0 ) {
                                        // Big images are picked within the new page only, so up to
                                        // four items per page can get view type 1.
                                        BigImage_Set(news_data_tt);

                                        for (int i = 0; i < news_data_tt.size(); i++) {
                                            news_data.add(news_data_tt.get(i));
                                        }
                                    }

                                } else {
                                    // The response body becomes the list itself, so the headers
                                    // below are inserted into the server's own list.
                                    news_data = response.body();
                                    BigImage_Set( news_data );

                                    if( Title.equals("뉴스통") && (cate_Name.equals("AI뉴스") || cate_Name.equals("속보") || cate_Name.equals("댓글")) ){
                                        //realtime Word
                                        if( word !=null ) news_data.add(0, word);
                                    }else if( Title.equals("뉴스통") && cate_Name.equals("뻗치기") ){
                                        // An empty 뻗치기 list gets the placeholder row before the
                                        // live header goes to index 0.
                                        if( news_data.size() == 0 ){
                                            live_nodata = new News_data();
                                            live_nodata.setNodata(true);
                                            news_data.add( live_nodata );
                                        }

                                        if( live !=null ) news_data.add(0, live);
                                    }else if( Title.equals("뉴스통") && cate_Name.equals("피드") ){
                                        feed = new News_data();
                                        feed.setIsFeedTop(true);
                                        news_data.add(0, feed);
                                    }

                                    try{
                                        // Compares against twice the list size. Example: 21 rows
                                        // give 42, so a total of 42 or less blocks paging. A list
                                        // shorter than two rows throws here, and the empty catch
                                        // leaves paging enabled.
                                        if (Title.equals("뉴스통") && news_data.get(1).getNewsTotalCount() <= news_data.size() + news_data.size()) block_data();
                                    }catch( Exception e ){}
                                }

                                // Must run after the list is final, since it toggles the list and
                                // the empty-text view by list size.
                                Data_Check();

                                news_adapter.setdata( news_data, recyclerView, DeskId, SortType, Title,cate_Name );
                                news_adapter.notifyDataSetChanged();
                                Log.e(TAG, "[bruno] notifyDataSetChanged() cate_Name=>" + cate_Name);
                            }

                            if (relativeLayout_Loadingbar != null) {
                                relativeLayout_Loadingbar.setVisibility(View.GONE);
                            }

                        }

                        @Override
                        public void onFailure(Call<ArrayList<News_data>> call, Throwable t) {
                            Log.e(TAG + "_onFailure", "getMessage : " + t.getMessage());
                            if (relativeLayout_Loadingbar != null) {
                                relativeLayout_Loadingbar.setVisibility(View.GONE);
                            }
                        }

                    });

        } catch( Exception e ) {
            String berror = e.getMessage();
            if (relativeLayout_Loadingbar != null) {
                relativeLayout_Loadingbar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Loader for the 시사, 경제 and 엔터 tabs. Page 1 fetches everything once and shows the first 20
     * items. Later pages take their next block of 20 from `news_data_fake_all` without another
     * request.
     */
    void Server_News_Main_Fake(){
        try {
            if( Page >= 2 ){
                // 첫 페이지에서 받은 전체 목록을 20개씩 잘라서 보여준다.
                ArrayList<News_data> news_data_tt = new ArrayList<News_data>();
                news_data_tt.clear();

                Log.e(TAG, "[bruno] Server_News_Main_Fake("+ Page +") 11 => " + news_data_fake_all.size());
                Log.e(TAG, "[bruno] Server_News_Main_Fake("+ Page +") 22 => " + (news_data_fake_all.size() - (Page-1) * 20));
                // Slice size is the remainder when fewer than `Page` × 20 items exist, and 20
                // otherwise. Example: 47 items and page 3 give 47 − 40 = 7 items, indices 40 to
                // 46; page 2 gives 20 items, indices 20 to 39; page 4 gives −13, so the loop does
                // not run.
                for( int i=0 ; i<(( news_data_fake_all.size() < (Page * 20) )?(news_data_fake_all.size() - (Page-1) * 20):20) ; i++){
                    news_data_tt.add(  news_data_fake_all.get( (Page-1) * 20 + i));
                    Log.e(TAG, "[bruno] Server_News_Main_Fake("+ Page +") index => " + ((Page-1) * 20 + i));
                }

                Log.d(TAG, "[bruno] Server_News_Main() current/total => " + (news_data.size() + news_data_tt.size()) + " / " + news_data.get(1).getNewsTotalCount());
                // Same total rule as `Server_News_Main`: the total in row 1 against the rows shown
                // plus the new slice.
                if( news_data.get(1).getNewsTotalCount() <= news_data.size() + news_data_tt.size() ) block_data();

                if( news_data_tt !=null && news_data_tt.size() > 0 ) {
                    BigImage_Set(news_data_tt);

                    for (int i = 0; i < news_data_tt.size(); i++) {
                        news_data.add(news_data_tt.get(i));
                    }
                }

                Data_Check();

                news_adapter.setdata( news_data, recyclerView, DeskId, SortType, Title,cate_Name );
                news_adapter.notifyDataSetChanged();
                Log.e(TAG, "[bruno] notifyDataSetChanged() cate_Name=>" + cate_Name);

                // Local pages finish synchronously, so the loading bar is hidden here and the
                // method returns before any request code.
                if (relativeLayout_Loadingbar != null) {
                    relativeLayout_Loadingbar.setVisibility(View.GONE);
                }
                return;
            }

            relativeLayout_Loadingbar.setVisibility(View.VISIBLE);

            MyApplication globalVariable = (MyApplication) getActivity().getApplication();

            String url = (Urls.getDomain() + "/NewsTongSecond/NewsList.aspx" + "?page=" + Page + "&perPageCount=" + 20 + "&c_id=" + Cate_seq + "&CateName=" + cate_Name  + "&order=" + SortType + "&deskid=" + DeskId + "&userid=" + SaveInfo.getUser_Id(getActivity()) + "&isDeskingAdmin=" + (globalVariable.isStartDesking?"Y":"N"));
            globalVariable.lastCalledUrl = Util.encUrl(url);
            Log.e(TAG, "[bruno] Server_News_Main_Newsbook_More() url => " + Util.encUrl(url));
            RestfulAdapter.getInstance().getMainNew_List(String.valueOf(Page), "20", Cate_seq, cate_Name, SortType, DeskId,
                    SaveInfo.getUser_Id( getActivity() ),
                    (globalVariable.isStartDesking?"Y":"N"), Urls.a_version)
                    .enqueue( new Callback<ArrayList<News_data>>() {
                        @Override
                        public void onResponse(Call<ArrayList<News_data>> call, Response<ArrayList<News_data>> response) {

                            String a_ok = response.message();
                            Log.d(TAG, "[bruno] isSuccessful : " + response.isSuccessful());

                                if (response.isSuccessful()) {

                                    // Kept whole so later pages can slice it. `news_data` gets
                                    // only the first block.
                                    news_data_fake_all = response.body();

                                    news_data = new ArrayList<News_data>();

                                    news_data.clear();

                                    // The dispatch chains send only 시사, 경제 and 엔터 here, so this
                                    // header branch only applies if another caller uses this
                                    // loader.
                                    if( Title.equals("뉴스통") && (cate_Name.equals("AI뉴스") || cate_Name.equals("속보") || cate_Name.equals("댓글")) ){
                                        //realtime Word
                                        if( word !=null ) news_data.add(0, word);
                                    }

                                    // Takes min(size, 20) items. Example: 13 items show all 13; 47
                                    // show indices 0 to 19.
                                    for( int i=0 ; i<( (news_data_fake_all.size()<20)?news_data_fake_all.size():20) ; i++){
                                        news_data.add( news_data_fake_all.get(i) );
                                    }

                                    BigImage_Set( news_data );

                                    Data_Check();

                                    news_adapter.setdata(news_data, recyclerView, DeskId, SortType, Title, cate_Name);
                                    news_adapter.notifyDataSetChanged();
                                    Log.e(TAG, "[bruno] notifyDataSetChanged() cate_Name=>" + cate_Name);
                                }

                            if (relativeLayout_Loadingbar != null) {
                                relativeLayout_Loadingbar.setVisibility(View.GONE);
                            }

                        }

                        @Override
                        public void onFailure(Call<ArrayList<News_data>> call, Throwable t) {
                            Log.e(TAG + "_onFailure", "getMessage : " + t.getMessage());
                            if (relativeLayout_Loadingbar != null) {
                                relativeLayout_Loadingbar.setVisibility(View.GONE);
                            }
                        }

                    });

        } catch( Exception e ) {
            String berror = e.getMessage();
            if (relativeLayout_Loadingbar != null) {
                relativeLayout_Loadingbar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 브리핑 loader. It requests the briefing list with an empty seq and uses the news list of the
     * first briefing returned. Page 1 pairs the articles under a header row holding the subject
     * and date. When the total is reached, it adds a footer carrying the briefing seq, a banner
     * and an AdMob row.
     */
    void Server_News_Main_Briefing(){
        Log.d(TAG, "[bruno] Server_News_Main_Briefing() ");

        try {
            relativeLayout_Loadingbar.setVisibility(View.VISIBLE);

            MyApplication globalVariable = (MyApplication) getActivity().getApplication();

            String briefingseq = "";

            RestfulAdapter.getInstance().NewstongBriefing(briefingseq)
                    .enqueue( new Callback<ArrayList<Briefing_List_data>>() {
                        @Override
                        public void onResponse(Call<ArrayList<Briefing_List_data>> call, Response<ArrayList<Briefing_List_data>> response) {

                            String a_ok = response.message();
                            Log.d(TAG,"[bruno] Server_News_Main_Briefing() isSuccessful : " + response.isSuccessful());


                            if (response.isSuccessful()) {

                                if (Page >= 2) {
                                    // Later pages also read the first briefing's list, with the
                                    // same request as page 1.
                                    ArrayList<News_data> news_data_tt = response.body().get(0).getNewslist();
                                    Log.d(TAG, "[bruno] Server_News_Main_Briefing() current/total => " + ((news_data.size() - 1) * 2 + news_data_tt.size()) + " / " + news_data.get(1).getNewsbookLeft().getNewsTotalCount());

                                    // The header at row 0 is discounted, so row 1's left article
                                    // supplies the total. Example: 9 rows and 6 new items give (9
                                    // − 1) × 2 + 6 = 22.
                                    if( news_data.get(1).getNewsbookLeft().getNewsTotalCount() <= ((news_data.size() - 1) * 2 ) + news_data_tt.size() ) block_data();
                                    if( news_data_tt !=null && news_data_tt.size() > 0 ) {

                                        for( int i=0 ; i<news_data_tt.size() ; i=i+2) {
                                            newsbook = new News_data();
                                            newsbook.setNewsbookLeft(news_data_tt.get(i));
                                            if ((i + 1) < news_data_tt.size()) {
                                                newsbook.setNewsbookRight(news_data_tt.get(i + 1));
                                            } else {
                                                newsbook.setNewsbookRight(news_data_tt.get(i));
                                                newsbook.getNewsbookRight().setIsNewsbookRightBlank(true);
                                            }
                                            news_data.add(newsbook);
                                            news_data_saved.add(newsbook);
                                        }
                                    }

                                    // Closing rows are added only when this page blocked paging:
                                    // the footer with the seq, the banner at the end and an AdMob
                                    // row at index 2.
                                    if( !addData ){
                                        breifingBottom = new News_data();
                                        breifingBottom.setIsBriefingBottom(true);
                                        breifingBottom.setBriefingSeq( response.body().get(0).getSeq() );
                                        news_data.add(breifingBottom);
                                        news_data_saved.add(breifingBottom);

                                        newsbook_newstong = new News_data();
                                        newsbook_newstong.setIsNewsbookBanner(true);
                                        news_data.add(newsbook_newstong);
                                        news_data_saved.add(newsbook_newstong);

                                        newsbook_newstong = new News_data();
                                        newsbook_newstong.setAdMobBanner(true);
                                        news_data.add(2, newsbook_newstong);
                                        news_data_saved.add(2, newsbook_newstong);
                                    }

                                    news_adapter.setdata( news_data, recyclerView, DeskId, SortType, Title, cate_Name );
                                    news_adapter.notifyDataSetChanged();


                                } else {
                                    ArrayList<News_data> news_data_tt = response.body().get(0).getNewslist();

                                    news_data =  new ArrayList<News_data>();
                                    news_data_saved =  new ArrayList<News_data>();

                                    newsbook = new News_data();
                                    for( int i=0 ; i<news_data_tt.size() ; i=i+2) {
                                        newsbook = new News_data();
                                        newsbook.setNewsbookLeft(news_data_tt.get(i));
                                        if ((i + 1) < news_data_tt.size()) {
                                            newsbook.setNewsbookRight(news_data_tt.get(i + 1));
                                        } else {
                                            newsbook.setNewsbookRight(news_data_tt.get(i));
                                            newsbook.getNewsbookRight().setIsNewsbookRightBlank(true);
                                        }
                                        news_data.add(newsbook);
                                        news_data_saved.add(newsbook);
                                    }

                                    breifingTop = new News_data();
                                    breifingTop.setSubject(  response.body().get(0).getSubject()  );
                                    // The display day is the briefing day and the weekday joined
                                    // by one space.
                                    breifingTop.setBriefingDay(  response.body().get(0).getBriefingDay() + " " + response.body().get(0).getWeekdays()  );
                                    breifingTop.setIsBriefingTop(true);
                                            // The header goes in after pairing, so every pair row
                                            // moves down one and row 1 holds the first pair.
                                            news_data.add(0, breifingTop);
                                    news_data_saved.add(0, breifingTop);


                                    Log.d(TAG,"[bruno] Server_News_Main_Briefing() current/total => " + (news_data.size() - 1) * 2 + " / " + news_data.get(1).getNewsbookLeft().getNewsTotalCount());

                                    // Example: 16 articles give 8 pairs plus the header, 9 rows,
                                    // and (9 − 1) × 2 = 16. A total of 16 or less blocks paging at
                                    // once and adds the closing rows.
                                    if( news_data.get(1).getNewsbookLeft().getNewsTotalCount() <= ((news_data.size() - 1) * 2 ) ) {
                                        block_data();

                                        breifingBottom = new News_data();
                                        breifingBottom.setIsBriefingBottom(true);
                                        breifingBottom.setBriefingSeq( response.body().get(0).getSeq() );
                                        news_data.add(breifingBottom);
                                        news_data_saved.add(breifingBottom);

                                        newsbook_newstong = new News_data();
                                        newsbook_newstong.setIsNewsbookBanner(true);
                                        news_data.add(newsbook_newstong);
                                        news_data_saved.add(newsbook_newstong);

                                        newsbook_newstong = new News_data();
                                        newsbook_newstong.setAdMobBanner(true);
                                        news_data.add(2, newsbook_newstong);
                                        news_data_saved.add(2, newsbook_newstong);
                                    }

                                }

                                // Runs for both branches, so a later page that already called
                                // `setdata` sets the same list again.
                                news_adapter.setdata( news_data, recyclerView, DeskId, SortType, Title, cate_Name );
                                news_adapter.notifyDataSetChanged();
                            }

                            if (relativeLayout_Loadingbar != null) {
                                relativeLayout_Loadingbar.setVisibility(View.GONE);
                            }

                        }

                        @Override
                        public void onFailure(Call<ArrayList<Briefing_List_data>> call, Throwable t) {
                            Log.e(TAG + "_onFailure", "getMessage : " + t.getMessage());
                            if (relativeLayout_Loadingbar != null) {
                                relativeLayout_Loadingbar.setVisibility(View.GONE);
                            }
                        }

                    });

        } catch( Exception e ) {
            String berror = e.getMessage();
            if (relativeLayout_Loadingbar != null) {
                relativeLayout_Loadingbar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * First step for the AI뉴스, 속보 and 댓글 tabs. It builds the word header from the first category
     * returned, stamps it with the current time, then starts the list load. An unsuccessful or
     * empty response, or a failure, starts no list load.
     */
    void Server_RealTime_Word(){
        try{
            RestfulAdapter.getInstance().getRealTime_Word().enqueue( new Callback<ArrayList<News_Category>>() {
                @Override
                public void onResponse(Call<ArrayList<News_Category>> call, Response<ArrayList<News_Category>> response) {

                    String a_ok = response.message();
                    Log.d(TAG,"isSuccessful : " + response.isSuccessful());

                    if (response.isSuccessful()) {
                        ArrayList<News_Category> list_datas = response.body();

                        if( list_datas != null && list_datas.size() > 0 ){
                            word = new News_data();
                            word.setRealTime_Word_data( list_datas.get(0) );
                            word.setDateTime(New_Utils.Now_Time());

                            // AI뉴스 continues with the three-page chain; 속보 and 댓글 use the default
                            // newsbook loader.
                            if ( Title.equals("뉴스통") && cate_Name.equals("AI뉴스") ) {
                                Server_News_Main_NewsTong();
                            }else{
                                Server_News_Main_Newsbook_More();
                            }
                        }
                    }

                }

                @Override
                public void onFailure(Call<ArrayList<News_Category>> call, Throwable t) {
                    Log.e(TAG + "_onFailure", "getMessage : " + t.getMessage());
                }
            });
        } catch( Exception e ) {
            String berror = e.getMessage();
        }
    }

    /**
     * First step for the 뻗치기 tab. It asks for today's schedule by device date in yyyy-MM-dd form
     * and the user id, then builds the live header row and calls `Server_News_Main`, which places
     * that row at index 0.
     */
    void Server_Live_Schedule(){
        try{

            String yyyymmdd = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
            String user_seq = SaveInfo.getUser_Id(getActivity());
            RestfulAdapter.getInstance().getLiveSchedule(user_seq, yyyymmdd ).enqueue( new Callback<ArrayList<LiveSchedule_List_data>>() {
                @Override
                public void onResponse(Call<ArrayList<LiveSchedule_List_data>> call, Response<ArrayList<LiveSchedule_List_data>> response) {

                    String a_ok = response.message();
                    Log.d(TAG,"[brunobut] isSuccessful : " + response.isSuccessful());
                    Log.d(TAG,"[brunobut] getLiveSchedule() : " + (response.body() != null ? String.valueOf(response.body().size()) : "null"));

                    if (response.isSuccessful()) {
                        ArrayList<LiveSchedule_List_data> LiveSchedule_List_datas = response.body();

                        // An empty schedule gets one item carrying the no-schedule title, so the
                        // header always has at least one entry.
                        if( LiveSchedule_List_datas.size() == 0 ){
                            live = new News_data();

                            LiveSchedule_List_data LiveSchedule_List_data = new LiveSchedule_List_data();
                            LiveSchedule_List_data.setTitle("오늘 방송 스케쥴이 없습니다.");
                            LiveSchedule_List_datas.add(LiveSchedule_List_data);

                            live.setRealTime_LiveSchedule_data(LiveSchedule_List_datas);
                            live.setDateTime(New_Utils.Now_Time());
                        }else{
                            live = new News_data();
                            live.setRealTime_LiveSchedule_data(LiveSchedule_List_datas);
                            live.setDateTime(New_Utils.Now_Time());
                        }


                        // Only a successful response goes on to load the list; a failure is only
                        // logged.
                        Server_News_Main();
                    }

                }

                @Override
                public void onFailure(Call<ArrayList<LiveSchedule_List_data>> call, Throwable t) {
                    Log.e(TAG,"[brunobut] f getMessage : " + t.getMessage());
                }
            });

        } catch( Exception e ) {
            String berror = e.getMessage();
            Log.e(TAG,"[brunobut] e getMessage : " + berror);
        }

    }

    /**
     * Uses the same realtime-word request as `Server_RealTime_Word`, wraps the first category as a
     * cafe-list row, then loads through `Server_News_Main` when that list is non-empty.
     */
    void Server_Cafe_List(){
        Log.d(TAG, "[bruno] Server_Cafe_List() call ");
        try{
            RestfulAdapter.getInstance().getRealTime_Word().enqueue( new Callback<ArrayList<News_Category>>() {
                @Override
                public void onResponse(Call<ArrayList<News_Category>> call, Response<ArrayList<News_Category>> response) {

                    String a_ok = response.message();
                    Log.d(TAG, "[bruno] Server_Cafe_List isSuccessful : " + response.isSuccessful());

                    if (response.isSuccessful()) {
                        ArrayList<News_Category> list_datas = response.body();

                        if( list_datas != null && list_datas.size() > 0 ){
                            cafelist = new News_data();
                            cafelist.set_CafeList_data( list_datas.get(0) );

                            Server_News_Main();
                        }
                    }

                }

                @Override
                public void onFailure(Call<ArrayList<News_Category>> call, Throwable t) {
                    Log.e(TAG + "_onFailure", "getMessage : " + t.getMessage());
                }
            });
        } catch( Exception e ) {
            String berror = e.getMessage();
        }
    }


    @Override
    public void onRefresh() {
        Log.d(TAG, "[bruno] MainPage_Fragment onRefresh() ");
        // Paging state must be reset before dispatching, because every loader branches on `Page`.
        init_data();
        // AI뉴스 reuses the word header from an earlier load when a list already exists, and fetches
        // it first otherwise. Unlike the other dispatch chains, this one sends 댓글 to the final
        // else branch.
        if (Title.equals("뉴스통") && cate_Name.equals("AI뉴스")) {
            if (news_data != null) {
                Server_News_Main_NewsTong();
            } else {
                Server_RealTime_Word();
            }
        } else if (Title.equals("뉴스통") && cate_Name.equals("속보")) {
            Server_RealTime_Word();
        } else if (Title.equals("뉴스통") && cate_Name.equals("뻗치기")) {
            Server_Live_Schedule();
        } else if (Title.equals("뉴스통") && cate_Name.equals("브리핑")) {
            Server_News_Main_Briefing();
        } else if (Title.equals("뉴스통") && !SortType.equals("spot") && (cate_Name.equals("시사") || cate_Name.equals("경제") || cate_Name.equals("엔터"))) {
            Server_News_Main_Fake();
        } else if (Title.equals("뉴스통") && cate_Name.equals("뉴스북")) {
            Server_News_Main_Newsbook_More();
        } else if (Title.equals("뉴스통") && cate_Name.equals("리서치")) {
                getResearchData();
        } else if (Title.equals("뉴스통") && cate_Name.equals("NCSI")) {
            Server_News_Main();
        } else {
            Server_News_Main_Newsbook_More();
        }

        // Both swipe indicators stop right away, before any response arrives. Progress is shown
        // only by the loading bar.
        mSwipeRefreshLayout.setRefreshing( false );
        mWebviewSwipeRefreshLayout.setRefreshing( false );
        MyApplication.textView_news_Title_flag = false;
        MyApplication.iv_info_reply_flag = false;
        MyApplication.rl_total_top_flag = false;
    }


    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG,"[bruno] MainPage_Fragment onPause() cate_Name=>" + cate_Name);
        // Lets the adapter pause its own work whenever the fragment pauses.
        news_adapter.pause();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Shows the empty-text view instead of the list when `news_data` is null or empty. The 뻗치기 tab
     * is skipped because its list always holds at least the live header.
     */
    void Data_Check(){
        if( Title.equals("뉴스통") && cate_Name.equals("뻗치기") ) return;

        if( news_data != null && news_data.size() > 0 ){
            recyclerView.setVisibility( View.VISIBLE );
            textView_nodata.setVisibility( View.GONE );
        }else{
            recyclerView.setVisibility( View.GONE );
            textView_nodata.setVisibility( View.VISIBLE );
        }
    }

    void BigImage_Set(ArrayList<News_data> news_data_tt){
        // Applies only to the AI뉴스, 시사, 경제 and 엔터 tabs of the 뉴스통 title.
        if( !Title.equals("뉴스통") || !(cate_Name.equals("AI뉴스") || cate_Name.equals("시사") || cate_Name.equals("경제") || cate_Name.equals("엔터")) ) return;

        // 사진 기사 중 groupCnt 가 큰 최대 4개만 큰 이미지(viewType 1)로 표시한다.
        ArrayList<News_data> news_data_check = new ArrayList<News_data>();
        // Example: kept items with group counts 5, 2, 8 and 3, then a fifth photo with 4. At j =
        // 0, 5 < 4 fails; at j = 1, 2 < 4 demotes that item to type 0 and replaces it, leaving 5,
        // 8, 3, 4. The first smaller count found is replaced, not the smallest.
        for( int i=0 ; i<news_data_tt.size() ; i++){
            // The photo flag is compared as the string "true".
            if( news_data_tt.get(i).getIsphotoNew().equals("true") ){
                if( news_data_check.size() >= 4 ){
                    for( int j=0 ; j<news_data_check.size() ; j++){
                        if( news_data_check.get(j).getGroupCnt() < news_data_tt.get(i).getGroupCnt() ){
                            news_data_check.get(j).setViewType(0);
                            news_data_check.remove(j);
                            news_data_check.add( news_data_tt.get(i) );
                            news_data_tt.get(i).setViewType(1);
                            break;
                        }
                    }
                }else{
                    news_data_check.add( news_data_tt.get(i) );
                    news_data_tt.get(i).setViewType(1);
                }
            }
        }
    }

    /**
     * Runs only from the scroll listener. `Page` is raised first so the chosen loader asks for, or
     * slices, the next page. Any tab not named here, such as AI뉴스, 속보 or 브리핑, pages through
     * `Server_News_Main_Newsbook_More`.
     */
    void add_list() {
            Log.e(TAG, "[bruno] add_list() cate_Name=>" + cate_Name);
            Page++;
            if (Title.equals("뉴스통") && !SortType.equals("spot") && (cate_Name.equals("시사") || cate_Name.equals("경제") || cate_Name.equals("엔터"))) {
                Server_News_Main_Fake();
            } else if (Title.equals("뉴스통") && cate_Name.equals("뉴스북")) {
                Server_News_Main_Newsbook_More();
            } else if (Title.equals("뉴스통") && cate_Name.equals("리서치")) {
                // 추가할 데이터가 없습니다.
            } else if (Title.equals("뉴스통") && (cate_Name.equals("NCSI") || cate_Name.equals("뻗치기"))) {
                Server_News_Main();
            } else {
                Server_News_Main_Newsbook_More();
            }
    }

    /**
     * Returns paging to its initial state. It must run before a reload, or the scroll listener and
     * loaders keep the old page number and blocked state.
     */
    void init_data(){
        Page = 1;
        previousTotal = 0;
        initialSize = 0;
        updatedSize = 0;
        loading = true;
        addData = true;
    }

    /**
     * Only clears `addData`. The rows already shown stay, and loaders use the flag to decide on
     * their closing rows.
     */
    void block_data(){
        Log.d("handler", "----------------------block_data-------------------");
        addData = false;
    }

    /**
     * Delivered on the posting thread, since no thread mode is given; the adapter decides how to
     * handle the back press.
     */
    @Subscribe
    public void event(News_EventBus.MainBackpressEvent event) {
        news_adapter.BackpressCheck();
    }

    /**
     * A topic event reloads this tab through the same path as a pull-to-refresh.
     */
    @Subscribe
    public void TopicEvent(News_EventBus.TopicData event){
        onRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removes pending message 0 from each adapter handler and drops the handler, so the
        // adapter's repeating updates stop with the fragment.
        if( news_adapter.handler != null ) {
            news_adapter.handler.removeMessages(0);
            news_adapter.handler = null;
            Log.d("handler", "----------------------Stop_mainrealtime-------------------");
        }
        if( news_adapter.economy_handler != null ) {
            news_adapter.economy_handler.removeMessages(0);
            news_adapter.economy_handler = null;
            Log.d("handler", "----------------------Stop_economy-------------------");
        }
        // Matches the registration in `onCreateView`.
        bus.unregister(this);
    }

    public class MyWebViewClient extends WebViewClient {

        // 웹 페이지의 링크 클릭을 앱 내 동작으로 처리한다.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true keeps the web view from loading the link itself; links are handled by
            // scheme as shown below.
            Log.e("ss","[bruno2] MyWebViewClient shouldOverrideUrlLoading => " + url);

            if (url != null) {
                // Links with this scheme and the matching host open another app by package name;
                // the `from` parameter is added when missing. Other hosts with this scheme fall
                // through to the default handling at the end.
                if (url.startsWith("tongtong://")) {
                    Uri uri = Uri.parse(url);

                    String action = uri.getHost().toString();
                    if (action.compareTo("m.newsapp.example") == 0) {
                        String from = uri.getQueryParameter("from");

                        Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage("tomato.solution.tongtong");

                        if(intent == null){ //앱이 없을경우 구글플레이에 연결
                            Log.e(TAG, "[bruno] google market !!");

                            intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("market://details?id=tomato.solution.tongtong"));
                            startActivity(intent);
                        }else{
                            if( from == null ){
                                // Appended with "&", which assumes the link already has a query
                                // string.
                                url += "&from=4";
                            }
                            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                        }
                        return true;
                    }
                } else if(url.startsWith("newstong://")){
                    // Reads every query parameter any action may need. `ntseq` and `AllianceSeq`
                    // become empty when absent so the share URLs never contain "null".
                    Uri uri = Uri.parse(url);

                    String action = uri.getHost().toString();
                    String deskid = uri.getQueryParameter("deskid");
                    String ntSeq = uri.getQueryParameter("ntSeq");
                    String ntseq = uri.getQueryParameter("ntseq");
                    if (ntseq == null) ntseq = "";
                    String AllianceSeq = uri.getQueryParameter("AllianceSeq");
                    if (AllianceSeq == null) AllianceSeq = "";
                    String names = uri.getQueryParameter("names");
                    String title = uri.getQueryParameter("title");
                    String catename = uri.getQueryParameter("catename");
                    String nttitle = uri.getQueryParameter("nttitle");
                    String name = uri.getQueryParameter("name");
                    String deskuserid = uri.getQueryParameter("deskuserid");
                    String isPersonalMedia = uri.getQueryParameter("isPersonalAlliance");
                    String isSubscription = uri.getQueryParameter("isSubscription");

                    String userid = SaveInfo.getUser_Id(getActivity());

                    // Each recognised host maps to one in-app action. An unknown host falls back
                    // to the default handling; recognised ones return true.
                    if (action.compareTo("fb") == 0) {   //페이스북
                        onShareFacebook(ntseq, AllianceSeq);
                    } else if (action.compareTo("tw") == 0) {    //트위터
                        onShareTwitter(ntseq, AllianceSeq);
                    } else if (action.compareTo("gp") == 0) {    //구글플러스
                        onShareGooglePlus(ntseq, AllianceSeq);
                    } else if (action.compareTo("comment") == 0) {
                        onComment();
                    } else if (action.compareTo("login") == 0) {
                        return true;
                    } else if (action.compareTo("briefing") == 0) { //브리핑하기

                        Intent fbIntent = new Intent(new Intent( getActivity(), Briefing_Activity.class));
                        startActivity(fbIntent);

                    } else if (action.compareTo("sendcoin") == 0) {

                        Uri uri1 = Uri.parse(url);
                        String ttcoinaddress7 = uri1.getQueryParameter("ttcoinaddress7");
                        String ttcoinaddress3 = uri1.getQueryParameter("ttcoinaddress3");
                        // `&&` binds tighter than `||`, so either non-empty address is enough. The
                        // user must also be logged in and have a wallet name saved before the send
                        // dialog opens.
                        if (ttcoinaddress7 != null && !ttcoinaddress7.equals("") || ttcoinaddress3 != null && !ttcoinaddress3.equals("")) {

                            if (SaveInfo.getUser_Id(getActivity()).equals("")) {
                                Toast.makeText(getActivity(), "로그인후 이용해 주세요.", Toast.LENGTH_LONG).show();
                            } else {
                                if (SaveInfo.get_wallet_name(getActivity()).equals("")) {
                                    Toast.makeText(getActivity(), "통통지갑 연동후 이용해주세요.", Toast.LENGTH_LONG).show();
                                } else {
                                    CustomAlertDialogSendCoin dlg = new CustomAlertDialogSendCoin(getActivity(), ttcoinaddress7, ttcoinaddress3, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Log.e(TAG, "[bruno] CustomAlertDialogSendCoin onClick()");
                                        }
                                    });
                                    dlg.show();
                                }
                            }
                        } else {
                            Toast.makeText(getActivity(), "보낼 주소가 존재하지 않습니다.", Toast.LENGTH_SHORT).show();
                        }

                    } else if (action.compareTo("reload") == 0) {
                        mWebview.reload();
                    } else if (action.compareTo("tomaindesk") == 0) {
                        // Marks the next pager fragment as allowed to load in `onCreateView`.
                        MyApplication.permit_ViewPager = true;

                        if (isPersonalMedia == null) isPersonalMedia = "";
                        if (isSubscription == null) isSubscription = "";

                        // Personal media opens its own home screen. A desk with `isSubscription`
                        // "N" is first subscribed through `register_tomaindesk`. Any other desk
                        // reopens the main activity over the back stack.
                        if (isPersonalMedia.toUpperCase().equals("Y")) {
                            Intent fbIntent = new Intent(new Intent(getActivity(), One_MediaHome_Activity.class));
                            fbIntent.putExtra("Title", title);
                            fbIntent.putExtra("deskid", deskid);
                            startActivity(fbIntent);
                        } else {
                            if (isSubscription.toUpperCase().equals("N")) {
                                register_tomaindesk(deskid, deskuserid, isPersonalMedia.toUpperCase(), isSubscription.toUpperCase());
                            } else {
                                try {
                                    Intent intent = new Intent( getActivity(), MainActivity.class);
                                    intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
                                    intent.putExtra("deskId", deskid);
                                    intent.putExtra("deskuserid", deskuserid);
                                    intent.putExtra("isPersonalAlliance", isPersonalMedia.toUpperCase() );
                                    intent.putExtra("isSubscription", isSubscription.toUpperCase());
                                    intent.putExtra("type", "tomaindesk");
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                    } else if (action.compareTo("realtime") == 0) {
                        Intent intent = new Intent( getActivity(), Single_Webview_Activity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("deskId", deskid);
                        intent.putExtra("seq", ntSeq);
                        intent.putExtra("AllianceSeq", AllianceSeq);
                        intent.putExtra("catename", catename);
                        intent.putExtra("userid", userid);
                        intent.putExtra("title_realtime", nttitle);
                        intent.putExtra("isRealTime", true);
                        startActivity(intent);
                    } else if (action.compareTo("view") == 0) {
                        // When `getActivityManager` reports exactly 3, the desk id is left out of
                        // the article screen's extras; otherwise the two intents match.
                        if( getActivityManager() == 3 ) {
                            Intent intent = new Intent( getActivity(), Single_Webview_Activity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("seq", ntSeq);
                            intent.putExtra("AllianceSeq", AllianceSeq);
                            intent.putExtra("names", names);
                            intent.putExtra("title", title);
                            intent.putExtra("userid", userid);
                            startActivity(intent);
                        }else{
                            Intent intent = new Intent( getActivity(), Single_Webview_Activity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("seq", ntSeq);
                            intent.putExtra("AllianceSeq", AllianceSeq);
                            intent.putExtra("names", names);
                            intent.putExtra("deskId", deskid);
                            intent.putExtra("title", title);
                            intent.putExtra("userid", userid);
                            startActivity(intent);
                        }
                    } else if (action.compareTo("img") == 0) {   //image
                        // An "@" in the image name is turned back into "&" before the URL is
                        // encoded.
                        if( name.contains("@")) name = name.replace("@","&");

                        String imgurl = Util.encUrl(name);
                        String imgurlJson = Urls.CARDNEWS_URL + "?ntseq="+ntSeq;
                        Intent intent = new Intent( getActivity(), ImgViewerActivity.class);
                        intent.putExtra("imgurl", imgurl);
                        intent.putExtra("imgurlJson", imgurlJson);
                        startActivity(intent);

                    } else if (action.compareTo("kakao") == 0) {
                        // Shares the briefing link built from the article and alliance seqs, with
                        // the fixed callback map. Failures are logged and success does nothing.
                        KakaoLinkService.getInstance().sendScrap(getActivity(), Urls.BRIEFING_URL+ntSeq+"&AllianceSeq="+AllianceSeq+"&action=b", serverCallbackArgs , new ResponseCallback<KakaoLinkResponse>() {
                            @Override
                            public void onFailure(ErrorResult errorResult) {
                                Logger.e(errorResult.toString());
                                Log.e(TAG, "[bruno] KakaoLinkService fail => " + errorResult.toString());
                            }

                            @Override
                            public void onSuccess(KakaoLinkResponse result) {
                            }
                        });
                    } else if (action.compareTo("sms") == 0) {
                        String smsTitle = Uri.parse(url).getQueryParameter("title");
                        onSendSMS(smsTitle, ntseq, AllianceSeq);
                    }else if (action.compareTo("mail") == 0) {
                        String mailTitle = Uri.parse(url).getQueryParameter("title");
                        onSendEmail(mailTitle, ntseq, AllianceSeq);
                    } else {
                        return super.shouldOverrideUrlLoading(view, url);
                    }

                    return true;
                } else {
                    // Any other scheme is handed to the system, which opens an app able to view
                    // that link.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    view.getContext().startActivity(intent);
                    return true;
                }
            }
            // Reached only for a null URL or an unmatched host under the first scheme.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Hides the loading bar once a page finishes loading in the web view.
            if (relativeLayout_Loadingbar != null) {
                relativeLayout_Loadingbar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Called when the pager shows this tab. It shows the loading bar, resets paging and reloads
     * with the same dispatch as `onCreateView`, but without the position test. Before `init` has
     * read the arguments, it only sets the shared flag so that `onCreateView` performs the load.
     */
    public void fragmentBecameVisible(){
        Log.d(TAG, "[bruno] fragmentBecameVisible() Title=["+Title+"], cate_Name=["+cate_Name+"]");

        if (relativeLayout_Loadingbar != null) {
            relativeLayout_Loadingbar.setVisibility( View.VISIBLE );
        }

        init_data();

        if( !Title.equals("") && !cate_Name.equals("") ) {
            if (Title.equals("뉴스통") && (cate_Name.equals("AI뉴스") || cate_Name.equals("속보") || cate_Name.equals("댓글"))) {
                Server_RealTime_Word();
            } else if (Title.equals("뉴스통") && cate_Name.equals("뻗치기")) {
                Server_Live_Schedule();
            } else if (Title.equals("뉴스통") && cate_Name.equals("브리핑")) {
                Server_News_Main_Briefing();
            } else if (Title.equals("뉴스통") && !SortType.equals("spot") && (cate_Name.equals("시사") || cate_Name.equals("경제") || cate_Name.equals("엔터"))) {
                Server_News_Main_Fake();
            } else if (Title.equals("뉴스통") && cate_Name.equals("뉴스북")) {
                Server_News_Main_Newsbook_More();
            } else if (Title.equals("뉴스통") && cate_Name.equals("리서치")) {
                getResearchData();
            } else if (Title.equals("뉴스통") && cate_Name.equals("NCSI")) {
                Server_News_Main();
            } else {
                Server_News_Main_Newsbook_More();
            }
        }else{
            MyApplication.permit_ViewPager = true;
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Title and category both start empty, so before `init` runs this returns without doing
        // anything.
        if( Title.equals("") && cate_Name.equals("") ) return;

        // When a 영상, 포토 or 인기 tab is hidden, the adapter gets the saved list back.
        if( !isVisibleToUser && Title.equals("뉴스통") && (cate_Name.equals("영상") || cate_Name.equals("포토") || cate_Name.equals("인기")) ){
            news_adapter.setdata(news_data_saved, recyclerView, DeskId, SortType, Title,cate_Name );
            news_adapter.notifyDataSetChanged();
        }

        super.setUserVisibleHint(isVisibleToUser);
    }

    public void onComment() {
    }

    /**
     * The three share methods build the same briefing link and open it inside a share page in
     * `HybridWebActivity`. The title extra is the string resource id as an int.
     */
    public void onShareGooglePlus(String ntseq, String AllianceSeq) {

        String urlToShare = Urls.BRIEFING_URL + ntseq + "&AllianceSeq=" + AllianceSeq + "&action=b";

        String googlePlus = "https://plus.google.com/share?url="+urlToShare;

        Intent intent = new Intent(getActivity(), HybridWebActivity.class);
        intent.putExtra("title", R.string.share_gp);
        intent.putExtra("url", googlePlus);
        startActivity(intent);
    }

    public void onShareFacebook(String ntseq, String AllianceSeq) {

        String urlToShare = Urls.BRIEFING_URL + ntseq + "&AllianceSeq=" + AllianceSeq + "&action=b";

        String facebook = "https://www.facebook.com/sharer/sharer.php?u="+urlToShare;

        Intent intent = new Intent(getActivity(), HybridWebActivity.class);
        intent.putExtra("title", R.string.share_fb);
        intent.putExtra("url", facebook);
        startActivity(intent);
    }

    public void onShareTwitter(String ntseq, String AllianceSeq) {

        String urlToShare = Urls.BRIEFING_URL + ntseq + "&AllianceSeq=" + AllianceSeq + "&action=b";

        String twitter = "http://www.twitter.com/share?url="+urlToShare;

        Intent intent = new Intent(getActivity(), HybridWebActivity.class);
        intent.putExtra("title", R.string.share_tw);
        intent.putExtra("url", twitter);
        startActivity(intent);
    }

    /**
     * Below API 21 this counts the activities in the top running task; from API 21 it counts the
     * app's tasks. The same number therefore means different things depending on the device
     * version.
     */
    public int getActivityManager() {
        int numActivities = 0;
        int sdkver = Build.VERSION.SDK_INT;

        if (sdkver < 21) {
            ActivityManager myManger = (ActivityManager) getActivity().getSystemService( Context.ACTIVITY_SERVICE);

            List<ActivityManager.RunningTaskInfo> runningTaskInfo = myManger.getRunningTasks(1);

            ActivityManager.RunningTaskInfo taskinfo = runningTaskInfo.get(0);

            numActivities = taskinfo.numActivities;

            Log.e("getActivityManager", "numActivities(1-1) : " + numActivities);
        } else {
            ActivityManager myManger = (ActivityManager) getActivity().getSystemService( Context.ACTIVITY_SERVICE );
            numActivities =   myManger.getAppTasks().size();

            Log.e("getActivityManager", "numActivities(1-2) : " + numActivities);
        }

        return numActivities;
    }

    /**
     * Builds the briefing link and a share intent, then lets `ShortTask` shorten the link before
     * starting it. The "name" extra tells `onPostExecute` whether to aim the intent at the default
     * SMS app.
     */
    public void onSendSMS(String title, String ntseq, String AllianceSeq) {

        String urlToShare = Urls.BRIEFING_URL + ntseq + "&AllianceSeq=" + AllianceSeq + "&action=b";

        Intent sendIntent = null;

        // Above API 18 a plain-text send with the "smskit" marker is used; at 18 and below, a
        // send-to intent typed for the SMS directory.
        if (Build.VERSION.SDK_INT > 18)
        {
            sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra("name", "smskit");
        }
        else if(Build.VERSION.SDK_INT <= 18)
        {
            sendIntent = new Intent(Intent.ACTION_SENDTO);
            sendIntent.setType("vnd.android-dir/mms-sms");
            sendIntent.putExtra("name", "sms");
        }

        ShortTask shortTask = new ShortTask(sendIntent, title);
        shortTask.execute(urlToShare);

        Log.d("onsendsms url", urlToShare);
    }

    public void onSendEmail(String title, String ntseq, String AllianceSeq) {
        String urlToShare = Urls.BRIEFING_URL + ntseq + "&AllianceSeq=" + AllianceSeq + "&action=b";

        // An RFC 822 type asks the chooser for mail apps; the "email" marker keeps `onPostExecute`
        // from setting a package.
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra("name", "email");
        ShortTask shortTask = new ShortTask(emailIntent, title);
        shortTask.execute(urlToShare);

        Log.d("onSendEmail url", urlToShare);
    }

    // 공유 URL 을 단축한 뒤 공유 Intent 를 실행한다.
    class ShortTask extends AsyncTask<String, Void, String> {

        /**
         * `urlresult` holds the shortened link; the intent and title are completed and started
         * once the background step returns.
         */
        String urlresult;
        Intent intent;
        String title;

        ShortTask(Intent intent, String title) {
            super();
            this.intent = intent;
            this.title = title;
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                Log.d("ShortTask", "doInBackground : " + params[0]);
                // A failed or null shortening falls back to the original link in the return below.
                urlresult = Util.shorten(params[0]);
                Log.d("여긴와??", urlresult);
            } catch(Exception e) {
                e.printStackTrace();
            }
            return urlresult != null ? urlresult : params[0];
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            String defaultSmsApp = Telephony.Sms.getDefaultSmsPackage(getActivity());

            Log.d("onPostExecute url", s);

            // Example: title "A^^^B" gives the text "A&B", a newline, then the link.
            this.intent.putExtra(Intent.EXTRA_TEXT, title.replace("^^^","&") + "\n" + s);

            // Only the SMS share is pinned to the default SMS package, and only when one is known.
            if(this.intent.getStringExtra("name").equals("smskit") && defaultSmsApp != null)
            {
                this.intent.setPackage(defaultSmsApp);
            }

            startActivity(this.intent);
        }
    }

    /**
     * Subscribes the user to the desk with the "T" mode and the saved nickname. On success it
     * reopens the main activity with the same extras as the direct `tomaindesk` path; a failure is
     * only logged.
     */
    void register_tomaindesk(final String deskid, final String deskuserid, final String isPersonalMedia , final String isSubscription) {
        try {
            RestfulAdapter.getInstance().getNewsCafe_Add_Del(SaveInfo.getUser_Id(getActivity()), deskuserid, "T", "" + deskid, SaveInfo.getUser_Nick(getContext())).enqueue(new Callback<ArrayList<NewsCafe_Result_data>>() {
                @Override
                public void onResponse(Call<ArrayList<NewsCafe_Result_data>> call, Response<ArrayList<NewsCafe_Result_data>> response) {
                    String a_ok = response.message();
                    Log.d(TAG, "[bruno] register_tomaindesk() isSuccessful : " + response.isSuccessful());
                    if (response.isSuccessful()) {
                            try {
                                Intent intent = new Intent( getActivity(), MainActivity.class);
                                intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
                                intent.putExtra("deskId", deskid);
                                intent.putExtra("deskuserid", deskuserid);
                                intent.putExtra("isPersonalAlliance", isPersonalMedia );
                                intent.putExtra("isSubscription", isSubscription);
                                intent.putExtra("type", "tomaindesk");
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<NewsCafe_Result_data>> call, Throwable t) {
                    Log.e(TAG, "[bruno] register_tomaindesk() isSuccessful : " + t.getMessage());
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "[bruno] register_tomaindesk() isSuccessful : " + e.getMessage());
        }
    }

    /**
     * Only smooth scrolling is changed. Each call builds a scroller that takes its direction from
     * this manager and its speed from the constant below.
     */
    private class SpeedyLinearLayoutManager extends LinearLayoutManager {

        private static final float MILLISECONDS_PER_INCH = 100f; //default is 25f (bigger = slower)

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
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                           int position) {

            LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

                //This controls the direction in which smoothScroll looks
                //for your view
                @Override
                public PointF computeScrollVectorForPosition(int targetPosition) {
                    return SpeedyLinearLayoutManager.this
                            .computeScrollVectorForPosition(targetPosition);
                }

                //This returns the milliseconds it takes to
                //scroll one pixel.
                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // Milliseconds per pixel equal 100 ÷ screen dpi. Example: at 480 dpi that is
                    // about 0.21 ms, so 1000 px take about 208 ms.
                    return MILLISECONDS_PER_INCH/displayMetrics.densityDpi;
                }
            };

            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }
    }

    /**
     * Builds the callback-argument map once, when the field is initialised at construction; the
     * same map goes with every link share.
     */
    private Map<String, String> getServerCallbackArgs() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", "user@newsapp.example");
        params.put("title", "");

        return params;
    }

    /**
     * Reads the feed flag of the first category whose desk id is "0" and returns it lowercased. It
     * returns "" when no such category exists.
     */
    String getIsMyFeed(){
        String isMyFeed = "";
        MyApplication globalVariable = (MyApplication) getActivity().getApplication();
        ArrayList<News_Category> news_categores = globalVariable.getApp_news_Category();
        for( int i=0 ; i<news_categores.size() ; i++ ){
            if( news_categores.get(i).getDeskId().equals("0") ){
                isMyFeed = news_categores.get(i).getIsMyFeed();
                break;
            }
        }
        Log.e(TAG, "[bruno] isMyFeed = " + isMyFeed);
        return isMyFeed.toLowerCase();
    }

    /**
     * Shows the 피드 tab with only its header row. Paging is blocked only when the flag is exactly
     * "false"; any other value, including "", leaves it enabled. `Data_Check` then sees one row
     * and keeps the list visible.
     */
    void changeFeedListEmpty(){
        Log.e(TAG, "[bruno] Server_News_Main() getIsMyFeed() : " + Title + ", " + cate_Name + " => " + getIsMyFeed());

        if (relativeLayout_Loadingbar != null) {
            relativeLayout_Loadingbar.setVisibility(View.GONE);
        }
        news_data = new ArrayList<News_data>();
        feed = new News_data();
        feed.setIsFeedTop(true);

        if(getIsMyFeed().equals("false")) {
            news_data.clear();
            block_data();
        }
        news_data.add(0, feed);
        Data_Check();

        news_adapter.setdata( news_data, recyclerView, DeskId, SortType, Title,cate_Name );
        news_adapter.notifyDataSetChanged();
    }

}

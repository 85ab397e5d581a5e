/*
 * Shows the user's "My page" list: it loads it from the server page by page and displays it in a
 * RecyclerView as a header row followed by rows that each hold two items. onCreateView shows a
 * progress dialog, init reads the title argument and sets up the list, and for the "글목록" title it
 * requests page 1. Click_Event's scroll listener calls add_list when the last row comes into view;
 * add_list advances Page and requests again with the remembered sort. The response callback either
 * rebuilds news_data (page 1) or appends to it (later pages). Pull-to-refresh, onResume with
 * MyApplication.is_Sub_Refresh set, and sort events first reset the shared paging state (Page,
 * loading, previousTotal, addData) through init_data, then reload page 1.
 */
package com.brivetia.newstong.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jay.widget.StickyHeadersLinearLayoutManager;
import com.brivetia.newstong.MyApplication;
import com.brivetia.newstong.R;
import com.brivetia.newstong.adapter.MyPage_Bookmark_adapter;
import com.brivetia.newstong.adapter.MyPage_List_adapter;
import com.brivetia.newstong.adapter.MyPage_Management_adapter;
import com.brivetia.newstong.adapter.News_adapter;
import com.brivetia.newstong.config.Urls;
import com.brivetia.newstong.dto.MyPage_List_data;
import com.brivetia.newstong.dto.News_data;
import com.brivetia.newstong.event.News_EventBus;
import com.brivetia.newstong.retrofit_server.RestfulAdapter;
import com.brivetia.newstong.util.SaveInfo;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered as its own pull-to-refresh listener in init, so a swipe goes to onRefresh, which
 * resets paging and reloads page 1.
 */
public class MyPage_Fragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    String TAG = "MyPage_Fragment";

    /**
     * Static, so each onCreateView replaces the dialog that the previous view created; the request
     * callbacks dismiss whichever one is current.
     */
    public static ProgressDialog introprogressDialog;                       // 진행 다이얼로그
    EventBus bus = EventBus.getDefault();

    TextView textView_nodata = null;
    SwipeRefreshLayout mSwipeRefreshLayout = null;                          // 스와이프 레이아웃
    RecyclerView recyclerView = null;
    RelativeLayout relativeLayout_Loadingbar;

    News_adapter news_adapter = null;
    MyPage_List_adapter myPage_List_adapter = null;
    MyPage_Management_adapter myPage_Management_adapter = null;
    MyPage_Bookmark_adapter myPage_Bookmark_adapter = null;
    /**
     * After a page-1 load, index 0 is the header row and every later entry is a two-item row;
     * news_data_saved gets the same item rows but never the header.
     */
    ArrayList<News_data> news_data = null;
    public ArrayList<News_data> news_data_saved = null;
    ArrayList<News_data> only_news_data = null;

    SpeedyLinearLayoutManager linearLayoutManager = null;
    News_data newsbook = null;

    String Title_Name = "글목록";

    /**
     * Together with loading, this stops the scroll listener from firing add_list again before the
     * rows of the previous request have arrived.
     */
    private int previousTotal = 0;
    private boolean loading = true;
    private int visibleThreshold = 5;
    int firstVisibleItem, visibleItemCount, totalItemCount;
    int lastVisibleItem;
    /**
     * Page number sent to the server; 1 means the lists are rebuilt from scratch, and any higher
     * value means rows are appended.
     */
    int Page = 1;
    /**
     * Kept so that add_list asks for later pages in the same order as the first page.
     */
    String currentSort = "newest";
    int initialSize;
    int updatedSize;

    /**
     * Set to false by block_data once the loaded items reach the server's total count, which ends
     * infinite scrolling until init_data resets it.
     */
    private boolean addData = true;

    /**
     * The title is stored in the arguments so it survives re-creation; init reads it back, and
     * only the "글목록" title loads data.
     */
    public static MyPage_Fragment newInstance(String str) {

        MyPage_Fragment fragment = new MyPage_Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("Title_Name", str);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every new view registers with EventBus (at most once) and creates a fresh progress
        // dialog before the list is set up.
        View view = inflater.inflate(R.layout.fragment_main_viewpager, container, false);
        // Paired with unregister in onDestroy. EventBus rejects a second register of the same
        // subscriber, so registration is skipped when the view is recreated.
        if (!bus.isRegistered(this))
            bus.register(this);

        // 인트로 프로그래스 다이얼로그 초기화
        introprogressDialog = ProgressDialog.show(getActivity(), "", "");
        // ProgressDialog.show has already displayed the dialog with an empty title and message;
        // its content is replaced with a custom layout, its window made transparent without
        // dimming, and back press may dismiss it.
        introprogressDialog.setContentView(R.layout.progress_layout);
        introprogressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        introprogressDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        introprogressDialog.setCancelable(true);

        // init must run before Click_Event, because Click_Event attaches its scroll listener to
        // the recyclerView that init looks up.
        init(view);
        Click_Event();

        return view;
    }

    void init(View view) {

        // With no arguments the default "글목록" title stays, so the list still loads.
        Bundle bundle = getArguments();
        if (bundle != null) {
            Title_Name = bundle.getString("Title_Name");
        }

        textView_nodata = view.findViewById(R.id.textView_nodata);

        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_layout);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

        // For the "글목록" title this manager is replaced just below by a sticky-header manager, so
        // the fast smooth scroller applies only to other titles.
        linearLayoutManager = new SpeedyLinearLayoutManager(getActivity());
        linearLayoutManager.setItemPrefetchEnabled(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);

        // Only this branch installs an adapter and issues the first request; other titles end with
        // an empty list.
        if (Title_Name.equals("글목록")) {
            StickyHeadersLinearLayoutManager layoutManager = new StickyHeadersLinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            news_adapter = new News_adapter(getActivity());
            recyclerView.setAdapter(news_adapter);
            Server_MyPage_My("newest");
        }
    }



    void Click_Event(){
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Upward and horizontal scrolls never trigger loading.
                if (dy > 0) //check for scroll down
                {

                    // The manager is read again on each call, because init may have swapped in a
                    // different one.
                    visibleItemCount = recyclerView.getChildCount();
                    totalItemCount = ((LinearLayoutManager) recyclerView.getLayoutManager()).getItemCount();
                    firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).
                            findFirstVisibleItemPosition();
                    lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).
                            findLastVisibleItemPosition();
                    // loading stays true after a request until the item count grows past the count
                    // seen last time, i.e. until the new rows arrive. Example: previousTotal 0 and
                    // page 1 yields 11 rows (header plus 10 pairs), so loading becomes false and
                    // previousTotal becomes 11.
                    if (loading) {
                        if (totalItemCount > previousTotal) {
                            loading = false;
                            previousTotal = totalItemCount;
                        }
                    }

                    // Fires when the last row is visible: with 11 rows and lastVisibleItem 10, 11
                    // <= 11 holds. loading is set back to true before add_list, so further scrolls
                    // do nothing until the next rows arrive.
                    if (!loading && (totalItemCount <= (lastVisibleItem + 1))) {
                        if (addData) {
                            loading = true;
                            add_list();
                        }

                    }
                }
            }
        });
    }


    /**
     * 서버 통신 => 조회
     */
    public void Server_MyPage_My(String sort) {
        // Recorded before the request so that add_list and later pages use the same sort as this
        // call.
        currentSort = sort;
        introprogressDialog.show();
        try {
            // The page number, the saved user id and the sort are sent as strings; the call runs
            // asynchronously and both callbacks dismiss the dialog.
            Call<ArrayList<MyPage_List_data>> call = RestfulAdapter.getInstance().getMyPageList(String.valueOf(Page), SaveInfo.getUser_Id(getActivity()), sort);
            call.enqueue(new Callback<ArrayList<MyPage_List_data>>() {
                @Override
                public void onResponse(Call<ArrayList<MyPage_List_data>> call, Response<ArrayList<MyPage_List_data>> response) {
                    response.message();
                    Log.d(TAG, "isSuccessful : " + response.isSuccessful());
                    if (response.isSuccessful()) {

                        ArrayList<MyPage_List_data> listItems = response.body();
                        // A null or empty body leaves the list unchanged and only dismisses the
                        // dialog below.
                        if (listItems != null && listItems.size() > 0) {

                            //다른 페이지라면 이전데이터를 추가만 해주면 끝
                            if (Page != 1) {
                                Log.d(TAG, "[alder] Server_MyPage_My(me) "+" Page : " + Page + "-------------------------------------------------------");
                                // Only the first element of the response is used; its news list
                                // holds the items of this page.
                                ArrayList<News_data> listItems_page = listItems.get(0).getNewslist();
                                // The loaded count is (rows minus header) × 2 plus the incoming
                                // items, and the total is read from the left item of row 1.
                                // Example: 11 rows give 20, plus 20 new gives 40; with a total of
                                // 35, 35 <= 40 calls block_data, so this is the last page fetched.
                                Log.d(TAG, "[alder] Server_MyPage_My(me) current/total => " +( ( news_data.size()-1) * 2 + (listItems_page != null ? listItems_page.size() : 0))+ " / "+ news_data.get(1).getNewsbookLeft().getNewsTotalCount());

                                // 전체 개수에 도달하면 추가 로드 중단
                                if( ( news_data.get(1).getNewsbookLeft().getNewsTotalCount()) <= ( ( news_data.size()-1) * 2 + (listItems_page != null ? listItems_page.size() : 0)) ){
                                    block_data();
                                }

                                // Items are paired in steps of two. With 9 items the indices 0, 2,
                                // 4, 6 and 8 make 5 rows, and the last row reuses item 8 as its
                                // right side, flagged blank.
                                if (listItems_page != null && listItems_page.size() > 0) {
                                    for (int MyPage_index = 0; MyPage_index < listItems_page.size(); MyPage_index += 2) {
                                        newsbook = new News_data();

                                        newsbook.setNewsbookLeft(listItems_page.get(MyPage_index));

                                        // 인덱스가 리스트 범위 안에 있는지 확인 (예: size가 9인 리스트라면 0~8 까지만 있음)
                                        if ( ( MyPage_index + 1 ) < listItems_page.size()) {
                                            newsbook.setNewsbookRight(listItems_page.get(MyPage_index + 1));
                                        } else {
                                            // 오른쪽 데이터는 빈칸으로 처리 (마지막에 왼쪽 데이터 한개만 있을경우)
                                            newsbook.setNewsbookRight(listItems_page.get(MyPage_index));
                                            newsbook.getNewsbookRight().setIsNewsbookRightBlank(true);
                                        }

                                        // Rows are appended after the existing ones, so the header
                                        // at index 0 stays in place.
                                        news_data.add(newsbook);
                                        news_data_saved.add(newsbook);
                                    }
                                }

                            }
                            //1페이지로 조회시 초기화 후 처리
                            else {
                                // Page 1 stores the cafe sequence in MyApplication and replaces
                                // both lists with new instances rather than clearing them, so the
                                // adapter receives a new list object in setdata below.
                                ArrayList<News_data> listItems_page = listItems.get(0).getNewslist();
                                MyApplication.myCafeSeq = listItems.get(0).getCafeSeq();
                                news_data = new ArrayList<>();
                                news_data_saved = new ArrayList<>();

                                newsbook = new News_data();

                                if(listItems.get(0).getNewslist() != null && listItems.get(0).getNewslist().size() > 0) {
                                    for (int MyPage_index = 0; MyPage_index < listItems_page.size(); MyPage_index += 2) {
                                        newsbook = new News_data();

                                        newsbook.setNewsbookLeft(listItems_page.get(MyPage_index));
                                        if ((MyPage_index + 1) < listItems_page.size()) {
                                            newsbook.setNewsbookRight(listItems_page.get(MyPage_index + 1));
                                        } else {
                                            newsbook.setNewsbookRight(listItems_page.get(MyPage_index));
                                            newsbook.getNewsbookRight().setIsNewsbookRightBlank(true);
                                        }

                                        news_data.add(newsbook);
                                        news_data_saved.add(newsbook);
                                    }
                                }
                                else{
                                    // With no items, a single no-data row stands in for the item
                                    // rows, so row 1 still exists when setdata reads it below.
                                    News_data news = new News_data();
                                    news.setNodata(true);
                                    news_data.add(news);
                                    news_data_saved.add(news);
                                }

                                // The header row carries the whole MyPage_List_data and is
                                // inserted only into news_data, at index 0, after the item rows
                                // have been built.
                                News_data news = new News_data();
                                news.setMyPage_list_data(listItems.get(0));
                                news.setIs_Onemedia_mypage_top(true);
                                news_data.add(0, news);

                                try {
                                    // Same limit check as for later pages, but with no incoming
                                    // items. Example: 10 rows after the header give 20; a total of
                                    // 20 or less stops paging. If reading the total throws for any
                                    // reason, paging is stopped as well.
                                    Log.d(TAG, "[alder] Server_MyPage_My(me) current/total => " +(( news_data.size()-1) * 2 )+ " / "+ news_data.get(1).getNewsbookLeft().getNewsTotalCount());
                                    if( ( news_data.get(1).getNewsbookLeft().getNewsTotalCount()) <= ( ( news_data.size()-1) * 2 ) ){
                                        block_data();
                                    }
                                }catch (Exception e){
                                    block_data();
                                }
                            }

                            // The full list, header included, goes to the adapter along with the
                            // alliance sequence of row 1 and fixed labels; notifyDataSetChanged
                            // redraws every row.
                            news_adapter.setdata(news_data, recyclerView, Integer.toString(news_data.get(1).getAllianceSeq()), "default" ,"뉴스통", "MY 페이지");       // 어댑터에 데이터 전달
                            news_adapter.notifyDataSetChanged();            //어댑터 새로고침

                            // The flag is cleared only after a non-empty successful load, so
                            // onResume keeps reloading until one succeeds.
                            if (MyApplication.is_Sub_Refresh)
                                MyApplication.is_Sub_Refresh = false;
                        }
                    }

                    // Dismissed after every response, whether it succeeded, failed or had an empty
                    // body.
                    if (introprogressDialog != null)
                        introprogressDialog.dismiss();

                }

                @Override
                public void onFailure(Call<ArrayList<MyPage_List_data>> call, Throwable t) {
                    Log.e(TAG + "_onFailure", "getMessage : " + t.getMessage());

                    // Undoes the Page++ from add_list and re-enables the scroll trigger, so the
                    // same page is requested again on the next downward scroll; a failed page 1
                    // leaves the state as it was.
                    if (Page != 1) {
                        Page--;
                        loading = false;
                    }

                    if (introprogressDialog != null)
                        introprogressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
    }


    /** 서버 통신 => 작성 */
       void Server_MyPage_Management() {
        try {
            MyApplication myApplication = (MyApplication) getActivity().getApplication();
            Call<ArrayList<News_data>> call = RestfulAdapter.getInstance().getMainNew_List(String.valueOf(Page),
                    "20","1", "", "default", "0", SaveInfo.getUser_Id(getActivity()), MyApplication.isStartDesking ? "Y":"N", Urls.a_version);
            call.enqueue(new Callback<ArrayList<News_data>>() {
                @Override
                public void onResponse(Call<ArrayList<News_data>> call, Response<ArrayList<News_data>> response) {
                    response.message();
                    Log.d(TAG, "isSuccessful : " + response.isSuccessful());
                    if (response.isSuccessful()) {

                        if(Page != 1) {
                            initialSize = news_data.size();
                            for(News_data news_data_ : response.body()) {
                                news_data.add(news_data_);
                            }
                            updatedSize = news_data.size();
                        }else{
                            news_data = response.body();
                        }

                        Data_Check();

                        News_data news = new News_data();
                        news_data.add(0, news);
                        myPage_Management_adapter.setdata(news_data, recyclerView, "0");
                        myPage_Management_adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<News_data>> call, Throwable t) {
                    Log.e(TAG + "_onFailure", "getMessage : " + t.getMessage());
                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /** 서버 통신 => 북마크 */
    void Server_MyPage_Bookmark() {
        try {
            MyApplication myApplication = (MyApplication) getActivity().getApplication();
            Call<ArrayList<News_data>> call = RestfulAdapter.getInstance().getMainNew_List(String.valueOf(Page),
                    "20","1", "", "default", "0", SaveInfo.getUser_Id(getActivity()), MyApplication.isStartDesking ? "Y":"N",Urls.a_version);
            call.enqueue(new Callback<ArrayList<News_data>>() {
                @Override
                public void onResponse(Call<ArrayList<News_data>> call, Response<ArrayList<News_data>> response) {
                    response.message();
                    Log.d(TAG, "isSuccessful : " + response.isSuccessful());
                    if (response.isSuccessful()) {

                        if(Page != 1) {
                            initialSize = news_data.size();
                            for(News_data news_data_ : response.body()) {
                                news_data.add(news_data_);
                            }
                            updatedSize = news_data.size();
                        }else{
                            news_data = response.body();
                        }

                        myPage_Bookmark_adapter.setdata(news_data, recyclerView, "0");
                        myPage_Bookmark_adapter.notifyDataSetChanged();

                    }

                }

                @Override
                public void onFailure(Call<ArrayList<News_data>> call, Throwable t) {
                    Log.e(TAG + "_onFailure", "getMessage : " + t.getMessage());
                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * 데이터 처리여부 판단
     */
    void Data_Check() {
        // Shows the list when news_data has items; for null or empty it hides the list and shows
        // the no-data text.
        if (news_data != null && news_data.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            textView_nodata.setVisibility(View.GONE);
        }else{
            textView_nodata.setText(getResources().getString(R.string.write_nodata));
            recyclerView.setVisibility(View.GONE);
            textView_nodata.setVisibility(View.VISIBLE);
        }

    }


    // =============================== Scroll View Load Data =============================== //
    @Override
    public void onResume() {
        super.onResume();

        // MyApplication.is_Sub_Refresh is set outside this fragment; it stays set until a
        // successful non-empty page-1 load clears it in the callback.
        if(MyApplication.is_Sub_Refresh){
            init_data();

            Server_MyPage_My("newest");
            // The swipe spinner is hidden right away; the progress dialog shown by
            // Server_MyPage_My signals loading instead.
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        Log.e(TAG,"[alder] MyPage_Fragment onRefresh()");
        // Paging state is reset before the request so that the callback takes the page-1 branch
        // and rebuilds the lists.
        init_data();

        Server_MyPage_My("newest");
        mSwipeRefreshLayout.setRefreshing(false);
    }

    // --------------------------------------------------------------------------------------- *
    void add_list() {
        // Page is advanced before the request and is rolled back if the request fails.
        Page++;
        // Uses the sort of the last request rather than a fixed one, so pages stay in the order
        // the user chose.
        Server_MyPage_My(currentSort);
    }

    void init_data(){
        // Resetting previousTotal to 0 with loading true makes the scroll listener wait until the
        // rebuilt list has rows before it can call add_list again.
        Page = 1;

        previousTotal = 0;
        initialSize = 0;
        updatedSize = 0;
        loading = true;
        addData = true;
    }

    void block_data(){
        // Only the scroll listener reads this flag; init_data is the only place that sets it back
        // to true.
        addData = false;
    }

    /**
     * 정렬 변경 이벤트 수신 시 목록 재조회
     */
    @Subscribe
    public void event(News_EventBus.MyNewsBookSort event) {
        // Paging is reset so the list is rebuilt from page 1 in the new order.
        init_data();
        // Uses the sort from the event; Server_MyPage_My stores it in currentSort for later pages.
        Server_MyPage_My(event.getSort());
    }

    /**
     * A LinearLayoutManager whose smoothScrollToPosition uses a much faster scroller; every other
     * behaviour comes from the base class.
     */
    public class SpeedyLinearLayoutManager extends LinearLayoutManager {

        /**
         * Milliseconds to scroll one inch. Divided by densityDpi it gives the time per pixel: at
         * 440 dpi about 0.0023 ms, roughly 2.3 ms per 1000 pixels.
         */
        private static final float MILLISECONDS_PER_INCH = 1f; // bigger = slower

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

            LinearSmoothScroller linearSmoothScroller =
                    new LinearSmoothScroller(recyclerView.getContext()) {

                        @Override
                        public PointF computeScrollVectorForPosition(int targetPosition) {
                            // The direction toward the target comes from this layout manager, so
                            // the scroller follows its orientation and reverse layout.
                            return SpeedyLinearLayoutManager.this
                                    .computeScrollVectorForPosition(targetPosition);
                        }

                        @Override
                        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                            return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
                        }
                    };

            // A new scroller is built for each call, aimed at the requested position and started
            // on this layout manager.
            linearSmoothScroller.setTargetPosition(position);
            startSmoothScroll(linearSmoothScroller);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters in onDestroy, not onDestroyView; the isRegistered check in onCreateView
        // covers views recreated while the fragment lives on.
        bus.unregister(this);
    }

}

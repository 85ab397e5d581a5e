/*
 * Shows one briefing as a scrollable news list with pull-to-refresh and scroll-driven paging. The
 * briefing key comes in through the fragment arguments. init wires the views and the scroll
 * listener, then starts the first request. Server_News_Main_Briefing turns each response into the
 * adapter rows held in news_data: page 1 rebuilds the list from scratch, and later pages insert
 * rows of up to two items ahead of the closing footer and banner rows. The scroll listener,
 * onRefresh and onResume share the paging fields, and init_data resets them before a fresh load.
 */
package com.brivetia.newstong.fragment;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jay.widget.StickyHeadersLinearLayoutManager;
import com.brivetia.newstong.MyApplication;
import com.brivetia.newstong.R;
import com.brivetia.newstong.adapter.News_adapter;
import com.brivetia.newstong.config.Urls;
import com.brivetia.newstong.dto.Briefing_List_data;
import com.brivetia.newstong.dto.Briefing_More_data;
import com.brivetia.newstong.dto.News_data;
import com.brivetia.newstong.retrofit_server.PassTong_RestfulAdapter;
import com.brivetia.newstong.viewmodel.MainViewModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Briefing_Fragment extends Fragment implements  SwipeRefreshLayout.OnRefreshListener {
    String TAG = "Briefing_Fragment";
    RelativeLayout relativeLayout_Loadingbar;

    TextView textView_nodata = null;

    SwipeRefreshLayout mSwipeRefreshLayout = null;

    RecyclerView recyclerView = null;

    /**
     * Read only by Data_Check; nothing in this class assigns it.
     */
    ArrayList<Briefing_More_data> briefing_more_data = null;

    SpeedyLinearLayoutManager linearLayoutManager = null;

    /**
     * Briefing key sent with every request; init replaces it with the "Seq" argument when
     * arguments are present.
     */
    String Seq= "";
    String Sort_Key = "all";

    News_adapter news_adapter = null;

    private MainViewModel mainViewModel;           // for fragment-parent communication

    /**
     * Rows handed to the adapter, in order: the briefing header, up to ten headline rows, paired
     * rows, the footer, then the banner. Page 1 replaces the list and later pages grow it in
     * place.
     */
    public ArrayList<News_data> news_data = null;

    /**
     * Holds the same row objects as news_data, in the same order, built by the same steps.
     */
    public ArrayList<News_data> news_data_saved = null;


    /**
     * These hold the most recently built header, footer, row and banner objects; each one is
     * recreated on every page-1 response.
     */
    News_data briefingTop = null;
    News_data briefingBottom = null;
    News_data newsbook = null;
    News_data newsbook_newstong = null;

    //페이징 관련
    int visibleItemCount;
    /**
     * Item count, visible child count and first visible position, captured on each downward
     * scroll.
     */
    int totalItemCount;
    int firstVisibleItem;
    /**
     * Item count recorded when the last load was seen to finish. A new page is allowed only after
     * the count grows past it.
     */
    private int previousTotal = 0;
    /**
     * True while a page request is assumed in flight; it starts true so the first growth in item
     * count clears it.
     */
    private boolean loading = true;
    /**
     * How many items before the end a downward scroll may reach before the next page is requested.
     */
    private int visibleThreshold = 5;
    /**
     * 1 selects the full rebuild in the response handler; any higher value appends. add_list
     * increments it and init_data resets it.
     */
    int Page = 1;

    /**
     * Cleared by block_data once the server's total seems reached, which stops further paging
     * until init_data.
     */
    private boolean addData = true;

    int initialSize;
    int updatedSize;

    /**
     * The key is kept in the arguments bundle rather than a field, so init can read it back after
     * the fragment is recreated.
     */
    public static Briefing_Fragment newInstance(String str) {
        Briefing_Fragment fragment = new Briefing_Fragment();
        Bundle args = new Bundle();
        args.putString("Seq", str);
        fragment.setArguments(args);
        return fragment;
    }

    @Override

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to the activity, so the adapter built in init shares this model with the activity
        // and its other fragments.
        mainViewModel = new ViewModelProvider(getActivity()).get(MainViewModel.class);
    }


    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_main_viewpager, container, false);

        relativeLayout_Loadingbar = v.findViewById(R.id.progressBar);
        // Hidden at start; each request shows it and every exit path of the request hides it
        // again.
        relativeLayout_Loadingbar.setVisibility(View.GONE);

        init(v);
        Click_Event();

        return v;
    }

    void init(View v) {
        if (getArguments() != null) {
            // getString may return null if the bundle lacks the key, which would replace the ""
            // default.
            Seq = getArguments().getString("Seq");

        }

        textView_nodata = v.findViewById(R.id.textView_nodata);

        mSwipeRefreshLayout = (SwipeRefreshLayout)v.findViewById(R.id.swipe_layout);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Configure the refreshing colors
        mSwipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);


        recyclerView = v.findViewById(R.id.recyclerView);
        linearLayoutManager = new SpeedyLinearLayoutManager(getActivity());

        linearLayoutManager.setItemPrefetchEnabled(true);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);

        //상단고정 관련 테스트
        StickyHeadersLinearLayoutManager stickyLayoutManager = new StickyHeadersLinearLayoutManager<News_adapter>(getActivity()) {
            @Override
            public boolean requestChildRectangleOnScreen(
                                                         RecyclerView parent, View child, Rect rect, boolean immediate,
                                                         boolean focusedChildVisible) {
                return false;
            }
        };

        recyclerView.setLayoutManager(stickyLayoutManager);

        news_adapter = new News_adapter(getActivity(), mainViewModel);
        recyclerView.setAdapter(news_adapter);


        // The first page loads as soon as the view is built; Page is still 1, so the response
        // rebuilds the whole list.
        Server_News_Main_Briefing();
    }

    @Override
    public void onRefresh() {
        // Resets paging so the response takes the page-1 branch, then refetches.
        Log.e(TAG, "[robin] MyPage_Fragment onRefresh()");

        init_data();

        Server_News_Main_Briefing();

        // The swipe spinner stops as soon as the request is queued; the loading bar covers the
        // wait for the response.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    void init_data() {
        Page = 1;

        previousTotal = 0;
        initialSize = 0;
        updatedSize = 0;
        loading = true;
        addData = true;
    }

    /**
     * Only advances the page counter before refetching; the request itself still sends just Seq
     * and the version.
     */
    void add_list() {
        Page +=1;
        Server_News_Main_Briefing();
    }

    void block_data() {
        addData = false;
    }

    void Click_Event() {

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);



                // Only downward scrolls can trigger paging.
                if (dy > 0) {
                    visibleItemCount = recyclerView.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

                    // A growth in item count means the previous page has arrived, so loading is
                    // released and the new count becomes the baseline.
                    if (loading) {
                        if (totalItemCount > previousTotal) {
                            loading = false;
                            previousTotal = totalItemCount;
                        }
                    }
                    // Example: with 30 items, 8 visible and the first visible at 18, 30-8=22 is at
                    // most 18+5=23, so the next page is requested. loading is set first so that
                    // further scroll events do not queue duplicates.
                    if (!loading && (totalItemCount - visibleItemCount)
                            <= (firstVisibleItem + visibleThreshold) && addData) {
                        // End has been reached
                        loading = true;
                        add_list();
                    }
                }
            }
        });

    }



    void Server_News_Main_Briefing() {

        Log.d(TAG, "[robin] Server_News_Main_Briefing() ");

        try {
            relativeLayout_Loadingbar.setVisibility(View.VISIBLE);

            // getActivity() is null once the fragment is detached; the resulting exception lands
            // in the catch below, which only hides the loading bar.
            final MyApplication application = (MyApplication) getActivity().getApplication();

            Call<ArrayList<Briefing_List_data>> call = PassTong_RestfulAdapter.getInstance().NewstongBriefing(this.Seq, Urls.a_version);

            call.enqueue(new Callback<ArrayList<Briefing_List_data>>() {
                @Override
                public void onResponse(Call<ArrayList<Briefing_List_data>> call, Response<ArrayList<Briefing_List_data>> response) {

                    String msg = response.message();
                    Log.d(TAG, "[robin] Server_News_Main_Briefing() isSuccessful : " + response.isSuccessful());


                    // An unsuccessful response leaves the list untouched and only hides the
                    // loading bar.
                    if(response.isSuccessful()) {

                        if(Page < 2) {
                            // Assumes a non-empty body; only its first element is used.
                            ArrayList<News_data> news_data_list = response.body().get(0).getNewslist();

                            news_data = new ArrayList<>();
                            news_data_saved = new ArrayList<>();


                            newsbook = new News_data();
                            // Up to the first ten items of the first page become headline rows.
                            // These rows get rankings 1 to 10.
                            for(int i = 0 ; i < 10 && i < news_data_list.size() ; i++) {
                                newsbook = new News_data();
                                newsbook.setNewsbookHeadline(news_data_list.get(i));
                                newsbook.getNewsbookHeadline().setRanking(i+1);
                                newsbook.setIsNewsHeadline(true);
                                news_data.add(newsbook);
                                news_data_saved.add(newsbook);
                            }

                            // Items from index 10 on are paired two per row. The left item is
                            // ranked by its position, so row items get rankings 11, 13, 15 and so
                            // on.
                            for(int i = 10 ; i < news_data_list.size() ; i += 2) {
                                newsbook = new News_data();
                                newsbook.setIsNewsHeadline(false);
                                newsbook.setNewsbookLeft(news_data_list.get(i));
                                newsbook.getNewsbookLeft().setRanking(i+1);

                                if (i + 1 < news_data_list.size()) {
                                    newsbook.setNewsbookRight(news_data_list.get(i + 1));
                                } else {
                                    // With an odd count, the last row reuses its left item as the
                                    // right one. That same object is flagged blank, and the flag
                                    // applies to the left slot's object too.
                                    newsbook.setNewsbookRight(news_data_list.get(i));
                                    newsbook.getNewsbookRight().setIsNewsbookRightBlank(true);     //현재 뉴스북의 오른쪽 뉴스가 없다라는 걸 알려준다.
                                }

                                news_data.add(newsbook);
                                news_data_saved.add(newsbook);
                            }

                            briefingTop = new News_data();
                            briefingTop.setSubject(response.body().get(0).getSubject());
                            briefingTop.setBriefingDay(response.body().get(0).getBriefingDay() + " (" + response.body().get(0).getWeekdays() + ")");
                            briefingTop.setSubTitle(response.body().get(0).getSubTitle());
                            briefingTop.setIsBriefingTop(true);
                            // The header goes in at index 0, and the footer and banner go at the
                            // end. Later pages rely on those two being the last rows.
                            news_data.add(0, briefingTop);
                            news_data_saved.add(0, briefingTop);

                            briefingBottom = new News_data();
                            briefingBottom.setIsBriefingBottom(true);
                            briefingBottom.setBriefingSeq(response.body().get(0).getSeq());
                            news_data.add(briefingBottom);
                            news_data_saved.add(briefingBottom);

                            newsbook_newstong = new News_data();
                            newsbook_newstong.setIsNewsbookBanner(true);
                            news_data.add(newsbook_newstong);
                            news_data_saved.add(newsbook_newstong);
                        } else {

                            ArrayList<News_data> news_data_list = response.body().get(0).getNewslist();

                            // Estimates the items held so far by counting every row but the header
                            // as two, then adding the incoming items.
                            Log.d(TAG, "[robin] Server_News_Main_Briefing() current/total => " +
                                    ((news_data.size()-1)*2+news_data_list.size()) + " / " +
                                    news_data.get(1).getNewsbookHeadline().getNewsTotalCount());

                            // news_data.get(1) must be the first headline row, so page 1 must have
                            // returned at least one item. Example: 18 rows and 20 new items give
                            // (18-1)*2+20=54; a total count of 54 or less stops further paging.
                            if(news_data.get(1).getNewsbookHeadline().getNewsTotalCount()               <=
                                            ((news_data.size()-1)*2+news_data_list.size())
                            ) {
                                block_data();
                            }

                            if(news_data_list != null && news_data_list.size() > 0) {
                                for (int i = 0; i < news_data_list.size(); i += 2) {
                                    newsbook = new News_data();
                                    newsbook.setNewsbookLeft(news_data_list.get(i));

                                    if (i + 1 < news_data_list.size()) {
                                        newsbook.setNewsbookRight(news_data_list.get(i + 1));
                                    } else {
                                        newsbook.setNewsbookRight(news_data_list.get(i));
                                        newsbook.getNewsbookRight().setIsNewsbookRightBlank(true);
                                    }

                                    // Inserting at size()-2 keeps the footer and banner as the
                                    // last two rows. Rows added on these pages carry no ranking.
                                    news_data.add(news_data.size() - 2, newsbook);
                                    news_data_saved.add(news_data_saved.size() - 2, newsbook);
                                }
                            }



                            news_adapter.setdata(news_data, recyclerView, "0", "default", "뉴스통", "지난 브리핑", true);
                            news_adapter.notifyDataSetChanged();
                        }

                        // The adapter always receives the whole current list and redraws it
                        // completely.
                        news_adapter.setdata(news_data, recyclerView, "0", "default", "뉴스통", "지난 브리핑", true);
                        news_adapter.notifyDataSetChanged();

                    }

                    if(relativeLayout_Loadingbar != null) {
                        relativeLayout_Loadingbar.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onFailure(Call<ArrayList<Briefing_List_data>> call, Throwable t) {
                    // A failed call leaves loading true, so scroll paging stays paused until the
                    // item count grows or init_data runs.
                    Log.e(TAG + "_onFailure", "getMessage : " + t.getMessage());

                    if(relativeLayout_Loadingbar != null)
                        relativeLayout_Loadingbar.setVisibility(View.GONE);
                }

            });
        }  catch (Exception e) {
            String err = e.getMessage();
            if(relativeLayout_Loadingbar != null)
                relativeLayout_Loadingbar.setVisibility(View.GONE);
        }
    }

    /**
     * Switches between the list and the no-data text depending on whether briefing_more_data has
     * entries.
     */
    void Data_Check() {
    if(briefing_more_data != null && briefing_more_data.size() > 0) {
        recyclerView.setVisibility(View.VISIBLE);
        textView_nodata.setVisibility(View.GONE);
    } else {
        textView_nodata.setText(getResources().getString(R.string.write_nodata));
        recyclerView.setVisibility(View.GONE);
        textView_nodata.setVisibility(View.VISIBLE);

    }
}


    /**
     * Linear layout manager whose smoothScrollToPosition uses a much faster scroll speed.
     */
    public class SpeedyLinearLayoutManager extends LinearLayoutManager {

        private static final float MILLISECONDS_PER_INCH = 1f;

        public SpeedyLinearLayoutManager(Context context) {
            super(context);
        }

        public SpeedyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public SpeedyLinearLayoutManager(Context context, @Nullable AttributeSet attrs,
                                         int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                           int position) {
            LinearSmoothScroller linearSmoothScroller =
                    new LinearSmoothScroller(recyclerView.getContext()) {
                        @Nullable
                        @Override
                        public PointF computeScrollVectorForPosition(int targetPosition) {
                            // Scroll direction comes from the enclosing layout manager, so the
                            // scroller works with its orientation and reverse setting.
                            return SpeedyLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
                        }

                        //This returns the milliseconds it takes to
                        //scroll one pixel.
                        @Override
                        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                            // At 1 ms per inch, a 480 dpi screen gives 1/480, about 0.002 ms per
                            // pixel, so a 1000 px jump takes about 2 ms.
                            return MILLISECONDS_PER_INCH/displayMetrics.densityDpi;
                        }
                    };

            linearSmoothScroller.setTargetPosition(position);
            startSmoothScroll(linearSmoothScroller);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag lives on the application and is not cleared here, so every resume reloads from
        // page 1 while it stays set.
        if(MyApplication.is_Sub_Refresh) {
            init_data();

            Server_News_Main_Briefing();
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}

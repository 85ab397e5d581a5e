/*
 * Runs a keyword news search and shows the results two per row in a paged, pull-to-refresh list. A
 * query comes from the launching intent, the keyboard's search action or a pull-to-refresh, and
 * each path ends in Server_Search, which asks the server asynchronously for page Page of 20 items.
 * The reply either rebuilds news_data or extends it. Scrolling to the last row calls add_list for
 * the next page until a reply shows that the server's total count has been reached, and then
 * block_data stops further paging. init_data resets the paging state before each new query and
 * bumps searchSeq, so replies that belong to an older query are dropped.
 */
package com.brivetia.newstong.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jay.widget.StickyHeadersLinearLayoutManager;
import com.brivetia.newstong.MyApplication;
import com.brivetia.newstong.R;
import com.brivetia.newstong.adapter.News_adapter;
import com.brivetia.newstong.adapter.Search_adapter;
import com.brivetia.newstong.base.Base_AppCompatActivity;
import com.brivetia.newstong.dto.News_data;
import com.brivetia.newstong.retrofit_server.RestfulAdapter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Search_Activity extends Base_AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    String TAG = "Search_Activity";
    ImageView imageView_Back, imageView_Option = null,imageView_Del;
    EditText editText_Search = null;

    TextView textView_nodata = null;
    SwipeRefreshLayout mSwipeRefreshLayout = null;
    RecyclerView recyclerView = null;
    Search_adapter search_adapter = null;
    News_adapter news_adapter = null;
    ArrayList<News_data> news_data = null;
    public ArrayList<News_data> news_data_saved = null;
    News_data newsbook = null;

    LinearLayoutManager linearLayoutManager = null;
    /**
     * Item count seen when the last page finished loading; the scroll listener compares against it
     * to tell when new rows have arrived.
     */
    private int previousTotal = 0;
    /**
     * True while a page request is outstanding; it blocks add_list until the item count grows past
     * previousTotal.
     */
    private boolean loading = true;
    int firstVisibleItem, visibleItemCount, totalItemCount, lastVisibleItem;
    private int visibleThreshold = 5;
    int Page = 1, initialSize, updatedSize;
    int searchSeq = 0;
    /**
     * Cleared by block_data once every result is loaded; only init_data sets it again.
     */
    private boolean addData = true;

    String Cate_seq = "0";
    String Search_Data= "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        init();

        Click_Event();
    }

    void init() {

        MyApplication.is_Refresh = false;

        Intent mIntent = getIntent();
        // getStringExtra returns null when the extra is absent, and Cate_seq is then passed to the
        // request as is.
        Cate_seq = mIntent.getStringExtra("Cate_seq");
        Search_Data = mIntent.getStringExtra("Search_Data");

        imageView_Back = (ImageView) findViewById(R.id.imageView_Back);
        imageView_Del = (ImageView) findViewById(R.id.imageView_Del);
        imageView_Option = (ImageView) findViewById(R.id.imageView_Option);
        editText_Search = (EditText) findViewById(R.id.editText_Search);
        textView_nodata = (TextView) findViewById(R.id.textView_nodata);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        imageView_Option.setVisibility(View.GONE);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        linearLayoutManager = new SpeedyLinearLayoutManager(this);
        linearLayoutManager.setItemPrefetchEnabled(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);

        // This manager replaces the one set above, so it is the one attached to the list and the
        // one the scroll listener casts to LinearLayoutManager.
        StickyHeadersLinearLayoutManager mStickyHeadersLinearLayoutManager = new StickyHeadersLinearLayoutManager<>(this);
        recyclerView.setLayoutManager(mStickyHeadersLinearLayoutManager);

        news_adapter = new News_adapter(this);
        recyclerView.setAdapter(news_adapter);

        // A search taken from the intent skips init_data and relies on the field defaults: Page 1,
        // searchSeq 0, loading true, addData true.
        if (!TextUtils.isEmpty(Search_Data)){
            editText_Search.setText(Search_Data);
            Server_Search();
            hide_edittext(editText_Search);
        }
    }

    void Click_Event() {

        imageView_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        editText_Search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        // An empty query does nothing, but the action is still reported as
                        // handled.
                        Search_Data = editText_Search.getText().toString();
                        if (!TextUtils.isEmpty(Search_Data)){
                            init_data();
                            Server_Search();
                            hide_edittext(editText_Search);
                        }
                        break;
                    default:
                        // Other editor actions return false so the default handling still runs.
                        return false;
                }
                return true;
            }
        });

        imageView_Del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the text is cleared; rows already shown stay until the next search.
                editText_Search.setText("");
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolls can trigger loading the next page.
                if (dy > 0)//check for scroll down
                {
                    visibleItemCount = recyclerView.getChildCount();
                    totalItemCount = ((LinearLayoutManager) recyclerView.getLayoutManager()).getItemCount();
                    firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();

                    if (loading) {
                        // The first scroll after the item count grows ends the loading state.
                        // Because init_data sets previousTotal to 0, the first page's rows count
                        // as growth.
                        if (totalItemCount > previousTotal) {
                            loading = false;
                            previousTotal = totalItemCount;
                        }
                    }

                    // The next page is requested only when the last row is visible. For example,
                    // with 30 rows and the last visible index 29, 30 <= 30 holds and add_list
                    // runs.
                    if (!loading && (totalItemCount <= (lastVisibleItem + 1)) && addData) {
                        loading = true;
                        add_list();
                    }
                }
            }
        });

    }


    void Server_Search() {

        try {

            MyApplication mApplication = (MyApplication) getApplication();
            // The query sequence and page are captured at send time, so the callback can tell
            // whether it still belongs to the current search and which branch to take.
            final int requestSeq = searchSeq;
            final int requestPage = Page;

            RestfulAdapter.getInstance().getSearchNews(Search_Data,String.valueOf(Page), "20", Cate_seq, "DATE",MyApplication.isStartDesking ? "Y" : "N").enqueue(new Callback<ArrayList<News_data>>() {
                @Override
                public void onResponse(Call<ArrayList<News_data>> call, Response<ArrayList<News_data>> response) {

                    // A reply to a search that init_data has since replaced is dropped here,
                    // before it can touch the list.
                    if (requestSeq != searchSeq) return;

                    response.message();

                    Log.d(TAG, "isSuccessful : " + response.isSuccessful());

                    if (response.isSuccessful()) {

                        // Pages 2 and up are appended to the existing rows. Page 1 builds fresh
                        // lists instead.
                        if (requestPage >= 2) {

                            Log.d(TAG, "[jdoe] Server_Search()  Page : " + Page +"-------------------------------------------------------");

                            ArrayList<News_data> tempdata = response.body();

                            Log.d(TAG, "[jdoe] Server_Search() current/total => " + ((2 * (news_data.size() - 0)) + tempdata.size()) + " / " + news_data.get(1).getNewsbookLeft().getNewsTotalCount());

                            // The total count is read from the left item of row 1. It is compared
                            // with the rows already held counted as two items each, plus the new
                            // items. Example: 10 rows (20 items) plus 20 new items gives 40, so a
                            // total of 40 blocks further paging.
                            if (news_data.get(1).getNewsbookLeft().getNewsTotalCount() <= (2 * (news_data.size() - 0)) + tempdata.size()) {
                                block_data();
                            }

                            String isRecommendCate = "0";
                            String current_page = "dafault";
                            String activity_name = "뉴스통";
                            String current_search = "검색";

                            if (tempdata != null && tempdata.size() > 0) {

                                // 두 건씩 묶어 이전 데이터 뒤에 붙임
                                for(int i =0; i < tempdata.size();i = i+2) {

                                    newsbook = new News_data();
                                    newsbook.setNewsbookLeft(tempdata.get(i));

                                    // When the page has an odd count, the last item fills both
                                    // slots and is flagged as a blank right side. Five results
                                    // give rows (0,1), (2,3) and (4,4).
                                    if(i + 1 < tempdata.size()) {
                                        newsbook.setNewsbookRight(tempdata.get(i + 1));
                                    } else {
                                        newsbook.setNewsbookRight(tempdata.get(i));
                                        newsbook.getNewsbookRight().setIsNewsbookRightBlank(true);
                                    }

                                    news_data.add(newsbook);
                                    news_data_saved.add(newsbook);
                                }
                                news_adapter.setdata(news_data, recyclerView, isRecommendCate , current_page , activity_name,current_search);
                                news_adapter.notifyDataSetChanged();

                            }

                        } else {

                            ArrayList<News_data> tempdata = response.body();
                            // New lists are created, so rows from any earlier search are dropped.
                            // news_data_saved is a public parallel list that holds the same row
                            // objects.
                            news_data = new ArrayList<>();
                            news_data_saved = new ArrayList<>();
                            newsbook = new News_data();

                            for (int i = 0; i < tempdata.size(); i = i + 2) {
                                newsbook = new News_data();
                                newsbook.setNewsbookLeft(tempdata.get(i));

                                if (i + 1 < tempdata.size()) {
                                    newsbook.setNewsbookRight(tempdata.get(i + 1));
                                } else {
                                    newsbook.setNewsbookRight(tempdata.get(i));
                                    newsbook.getNewsbookRight().setIsNewsbookRightBlank(true);
                                }


                                news_data.add(newsbook);
                                news_data_saved.add(newsbook);
                            }


                            // With no results, a toast is shown and the adapter is given the
                            // empty list, so rows from an earlier search are cleared.
                            if (news_data.size() == 0) {
                                Toast.makeText(Search_Activity.this, "검색결과가 없습니다.", Toast.LENGTH_SHORT).show();
                                news_adapter.setdata(news_data, recyclerView, "0", "dafault", "뉴스통", "검색");
                                news_adapter.notifyDataSetChanged();
                            }
                            else {
                                String isRecommendCate = "0";
                                String current_page = "dafault";
                                String activity_name = "뉴스통";
                                String current_search = "검색";

                                Log.d(TAG, "[jdoe] Server_Search() current/total => " + (2 * (news_data.size() - 0)) + " / " + news_data.get(0).getNewsbookLeft().getNewsTotalCount());

                                // Every row is counted as two items, so an odd last row makes this
                                // test pass. Example: 5 results give 3 rows, and 6 >= 5 blocks
                                // paging. A total of 100 with 20 items loaded (10 rows) keeps
                                // paging on.
                                if (news_data.get(0).getNewsbookLeft().getNewsTotalCount() <= (2 * (news_data.size() - 0))) {
                                    block_data();
                                }

                                news_adapter.setdata(news_data, recyclerView, isRecommendCate, current_page, activity_name,current_search);
                                news_adapter.notifyDataSetChanged();

                            }
                        }
                    }

                    // The keyboard is hidden after every current reply, whether or not it
                    // succeeded.
                    hide_edittext(editText_Search);

                }

                @Override
                public void onFailure(Call<ArrayList<News_data>> call, Throwable t) {

                    Log.e(TAG + "_onFailure", "getMessage : " + t.getMessage());
                    // The rollback applies only to a failed page 2+ request of the current search.
                    // Clearing loading lets the next scroll to the bottom retry: a failed page 3
                    // sets Page back to 2, and the next add_list asks for 3 again.
                    if (requestSeq == searchSeq && requestPage >= 2) {
                        Page = requestPage - 1;
                        loading = false;
                    }
                    hide_edittext(editText_Search);

                }
            });
        } catch (Exception e) {
            // Any exception while building or enqueuing the request is swallowed, and the keyboard
            // is still hidden.
            e.getMessage();
            hide_edittext(editText_Search);
        }
    }


    @Override
    public void onRefresh() {
        Search_Data = editText_Search.getText().toString();
        if (!TextUtils.isEmpty(Search_Data)){
            init_data();
            Server_Search();
            hide_edittext(editText_Search);
        }
        // The spinner stops at once, without waiting for the reply.
        mSwipeRefreshLayout.setRefreshing(false);
    }


    void Data_Check() {

        // A null or empty news_data shows the no-data text in place of the list.
        if (news_data != null && news_data.size() > 0) {

            recyclerView.setVisibility(View.VISIBLE);
            textView_nodata.setVisibility(View.GONE);

        } else {

            recyclerView.setVisibility(View.GONE);
            textView_nodata.setVisibility(View.VISIBLE);

        }
    }


    void add_list() {
        // Page is advanced before the request and is rolled back if the request fails.
        Page++;
        Server_Search();
    }

    /**
     * Paging state goes back to page 1 for a new query. Incrementing searchSeq makes every
     * callback still in flight ignore its reply.
     */
    void init_data() {
        Page = 1;
        previousTotal = 0;
        initialSize = 0;
        updatedSize = 0;
        loading = true;
        addData = true;
        searchSeq++;
    }

    void block_data() {
        addData = false;
    }

    /**
     * LinearLayoutManager whose smooth scrolls move at a fixed time per inch.
     */
    private class SpeedyLinearLayoutManager extends LinearLayoutManager {

        private static final float MILLISECONDS_PER_INCH = 100f; //bigger = slower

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
            LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

                //This controls the direction in which smoothScroll looks for your view
                @Override
                public PointF computeScrollVectorForPosition(int targetPosition) {
                    return SpeedyLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
                }

                //This returns the milliseconds it takes to scroll one pixel.
                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // Milliseconds per pixel: at 480 dpi, 100 / 480 is about 0.21 ms for each
                    // pixel scrolled.
                    return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
                }
            };

            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }
    }

    void hide_edittext(EditText editText) {

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hiding uses the field's window token, so it works only while the view is attached.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

    }
}

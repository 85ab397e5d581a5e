/*
 * Shows one news category as an endlessly scrolling list, requesting 20 articles per page from the
 * server and packing each pair into one adapter row. The scroll listener and the response callback
 * share Page and loading: a downward scroll near the end sets loading and asks for the next page,
 * and the callback either appends the new rows or, on failure past page 1, moves Page back and
 * clears loading so a later scroll retries. Page 1 replaces the list and later pages are appended.
 */
package com.brivetia.newstong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivetia.newstong.MyApplication;
import com.brivetia.newstong.R;
import com.brivetia.newstong.adapter.News_adapter;
import com.brivetia.newstong.base.Base_AppCompatActivity;
import com.brivetia.newstong.config.Urls;
import com.brivetia.newstong.dto.News_data;
import com.brivetia.newstong.retrofit_server.RestfulAdapter;
import com.brivetia.newstong.util.SaveInfo;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static android.content.ContentValues.TAG;

public class News_RealTime_Activity extends Base_AppCompatActivity {
    RelativeLayout relativeLayout_Loadingbar;
    ImageView imageView_Back = null;
    TextView textView_Title = null;

    RecyclerView recyclerView = null;
    News_adapter news_adapter = null;
    public ArrayList<News_data> news_data = null;
    LinearLayoutManager linearLayoutManager = null;

    String DeskId = "0";
    String Cate_seq = "0";
    String SortType = "default";

    public String Title = "";
    public String cate_Name = "";

    /**
     * Item count seen when the last page arrived; a larger count means that page has landed and
     * another may be requested.
     */
    private int previousTotal = 0;
    private boolean loading = true;
    /**
     * How many rows may remain below the first visible one before the next page is requested.
     */
    private int visibleThreshold = 5;

    int Page = 1;

    int updatedSize;
    int initialSize;
    int visibleItemCount;
    int totalItemCount;
    int firstVisibleItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_realtime);

        init();
        Click_Event();
        // Loads page 1 right away; Page starts at 1, so the response replaces the list.
        Server_News_Main();
    }

    void init() {
        Intent intent = getIntent();
        if (intent != null) {
            Title = intent.getStringExtra("Title");
        }

        relativeLayout_Loadingbar = findViewById(R.id.relativeLayout_Loadingbar);
        imageView_Back = findViewById(R.id.imageView_Back);
        textView_Title = findViewById(R.id.textView_Title);

        textView_Title.setText(Title);

        recyclerView = findViewById(R.id.recyclerView);
        linearLayoutManager = new LinearLayoutManager(this);

        linearLayoutManager.setItemPrefetchEnabled(true);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setHasFixedSize(false);
        news_adapter = new News_adapter(News_RealTime_Activity.this);
        recyclerView.setAdapter(news_adapter);
    }

    void Click_Event() {
        imageView_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolls can trigger paging; upward and horizontal moves are
                // ignored.
                if (dy > 0) {
                    visibleItemCount = recyclerView.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

                    if (loading) {
                        // Loading ends when the adapter holds more rows than before, e.g.
                        // previousTotal 10 and totalItemCount 20 after page 2 arrives.
                        if (totalItemCount > previousTotal) {
                            loading = false;
                            previousTotal = totalItemCount;
                        }
                    }

                    // Example: 20 rows, 6 on screen and first visible row 10 gives 20 - 6 = 14 <=
                    // 10 + 5 = 15, so the next page is requested; setting loading first stops
                    // repeat requests while it is pending.
                    if (!loading && (totalItemCount - visibleItemCount) <= firstVisibleItem + visibleThreshold) {

                        loading = true;
                        add_list();

                    }
                }
            }

        });
    }

    void Server_News_Main() {
        try {
            relativeLayout_Loadingbar.setVisibility(View.VISIBLE);

            MyApplication myApplication = (MyApplication) getApplication();
            int ii_Page = Page;
            int ii_SizeCnt = 20;
            String is_Show_Type = "1";
            String is_IsSearch = "";
            String is_order_type = "default";
            // The category, page size, display type and order are fixed here; only Page, the user
            // ID, the desking flag and the API version vary.
            String is_Cate_Seq = "103";
            String is_user_id = SaveInfo.getUser_Id(News_RealTime_Activity.this);
            String is_DeskingOpen = MyApplication.isStartDesking ? "Y" : "N";
            String is_ApiVersion = Urls.a_version;

            RestfulAdapter.getInstance().getMainNew_ListCall(
                    String.valueOf(ii_Page),
                    String.valueOf(ii_SizeCnt),
                    is_Show_Type,
                    is_IsSearch,
                    is_order_type,
                    is_Cate_Seq,
                    is_user_id,
                    is_DeskingOpen,
                    is_ApiVersion
            ).enqueue(new Callback<ArrayList<News_data>>() {
                @Override
                public void onResponse(Call<ArrayList<News_data>> call, Response<ArrayList<News_data>> response) {
                    response.message();
                    Log.d(TAG, "isSuccessful : " + response.isSuccessful());
                    if (response.isSuccessful()) {
                        // News_adapter's rows hold two articles each (NewsbookLeft/NewsbookRight),
                        // as SearchActivity pairs them; an odd last one is its own blank right.
                        ArrayList<News_data> rows = new ArrayList<>();
                        for (int i = 0; i < response.body().size(); i += 2) {
                            News_data row = new News_data();
                            row.setNewsbookLeft(response.body().get(i));
                            // Trace with 5 articles: i = 0 pairs 0 and 1, i = 2 pairs 2 and 3, and
                            // i = 4 takes index min(5, 4) = 4 for both sides, so i + 1 == 5 marks
                            // the right side blank.
                            row.setNewsbookRight(response.body().get(Math.min(i + 1, response.body().size() - 1)));
                            if (i + 1 == response.body().size()) row.getNewsbookRight().setIsNewsbookRightBlank(true);
                            rows.add(row);
                        }
                        if (Page != 1) {    //다른 페이지 일때.
                            // initialSize and updatedSize record the row count before and after
                            // appending.
                            initialSize = news_data.size();
                            for (News_data news_data_info : rows) {
                                news_data.add(news_data_info);
                            }

                            updatedSize = news_data.size();
                        } else {
                            news_data = rows;
                        }

                        // The whole list is handed over and redrawn on each page, not just the new
                        // rows.
                        news_adapter.setdata(news_data, recyclerView, DeskId, SortType, Title, "", false);
                        news_adapter.notifyDataSetChanged();
                    } else if (Page > 1) {
                        Page--;
                        loading = false;
                    }

                    // The loading bar is hidden on every path: success, failed reply, network
                    // failure and exception.
                    relativeLayout_Loadingbar.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Call<ArrayList<News_data>> call, Throwable t) {
                    Log.e(TAG + "_onFailure", "getMessage : " + t.getMessage());
                    if (Page > 1) {
                        Page--;
                        loading = false;
                    }
                    relativeLayout_Loadingbar.setVisibility(View.GONE);
                }
            });

        } catch (Exception e) {
            e.getMessage();
            relativeLayout_Loadingbar.setVisibility(View.GONE);
        }
    }

    /**
     * Called only by the scroll listener after it has set loading.
     */
    void add_list() {
        Page++;
        Server_News_Main();
    }

    /**
     * Resets paging to its starting state, so a following Server_News_Main call replaces the list
     * instead of appending, and the scroll listener waits for the list to grow again.
     */
    void init_data() {
        Page = 1;
        previousTotal = 0;
        initialSize = 0;
        updatedSize = 0;
        loading = true;
    }
}

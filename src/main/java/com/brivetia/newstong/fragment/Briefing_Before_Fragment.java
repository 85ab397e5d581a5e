/*
 * Shows briefing items in a RecyclerView, grouped by publication date, with pull-to-refresh.
 * onCreateView opens a transparent progress dialog, then init reads the arguments and wires the
 * list. Only when the title is the default does init attach the adapter and fetch data; otherwise
 * it just closes the dialog. Server_MyPage_Before_Briefing rebuilds the display list, putting a
 * date header before each run of items that share a date. onRefresh, onResume (while
 * MyApplication.is_Sub_Refresh is set) and the scroll listener reset or advance the paging fields,
 * then fetch again.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivetia.newstong.MyApplication;
import com.brivetia.newstong.R;
import com.brivetia.newstong.adapter.Briefing_Before_adapter;
import com.brivetia.newstong.dto.Briefing_More_data;
import com.brivetia.newstong.retrofit_server.PassTong_RestfulAdapter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Briefing_Before_Fragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    String TAG = "Briefing_Before_Fragment";

    RelativeLayout relativeLayout_Loadingbar;
    /**
     * Static, so all instances share one dialog. Each onCreateView replaces it with a new one.
     */
    public static ProgressDialog introprogressDialog;

    TextView textView_nodata = null;

    SwipeRefreshLayout mSwipeRefreshLayout = null;
    RecyclerView recyclerView = null;
    Briefing_Before_adapter briefing_before_adapter = null;

    ArrayList<Briefing_More_data> briefing_more_data = null;
    SpeedyLinearLayoutManager linearLayoutManager = null;

    Briefing_More_data breifingDate = null;

    /**
     * init compares Title_Name with this same default. Only a match attaches the adapter and
     * fetches data.
     */
    String Title_Name = "글목록";
    String breifingSeq = "";
    String Sort_Key = "all";

    /**
     * previousTotal is the item count seen when the last load was accepted. The scroll listener
     * compares it with the current count to tell when new rows have arrived.
     */
    private int previousTotal = 0;
    /**
     * True while a load is pending, which stops the scroll listener from calling add_list again.
     */
    private boolean loading = true;
    /**
     * Loading starts once the last visible row is within this many rows of the end of the list.
     */
    private int visibleThreshold = 5;
    int firstVisibleItem, visibleItemCount, totalItemCount, initialSize, updatedSize;
    /**
     * Starts at 1. add_list raises it and init_data resets it, but the fetch below does not pass
     * it to the server.
     */
    int Page = 1;
    /**
     * Gates add_list; block_data clears it and init_data sets it again.
     */
    private boolean addData = true;

    /**
     * Stores the title and sequence under the keys "Title_Name" and "seq", which init reads back.
     */
    public static Briefing_Before_Fragment newInstance(String text, String seq) {

        Briefing_Before_Fragment f = new Briefing_Before_Fragment();
        Bundle b = new Bundle();
        b.putString("Title_Name", text);
        b.putString("seq", seq);

        f.setArguments(b);

        return f;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_main_viewpager, container, false);

        // ProgressDialog.show shows the dialog at once. The lines below swap in a custom layout
        // and remove the dark backdrop and the dimming behind it.
        introprogressDialog = ProgressDialog.show(getActivity(), "", "");

        introprogressDialog.setContentView(R.layout.progress_layout);

        introprogressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        introprogressDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // Cancelable, so the user can dismiss the spinner while a request is still running.
        introprogressDialog.setCancelable(true);

        init(view);

        Click_Event();

        return view;
    }

    void init(View view) {

        // newInstance always supplies both keys. A bundle without "Title_Name" would leave
        // Title_Name null for the equals check below.
        Bundle b = getArguments();
        if (b != null) {
            Title_Name = b.getString("Title_Name");
            breifingSeq = b.getString("seq");
        }

        textView_nodata = (TextView) view.findViewById(R.id.textView_nodata);

        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_layout);
        // This fragment is its own refresh listener; onRefresh below handles the pull gesture.
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // Configure the refreshing colors
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // Kept as a field because the scroll listener reads item counts and positions from it. Its
        // smoothScrollToPosition uses the faster scroller defined at the end of this class.
        linearLayoutManager = new SpeedyLinearLayoutManager(getActivity());
        linearLayoutManager.setItemPrefetchEnabled(true);

        recyclerView.setLayoutManager(linearLayoutManager);
        // With nested scrolling off, the RecyclerView scrolls on its own instead of handing scroll
        // to a parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);

        if (Title_Name.equals("글목록")) {

            briefing_before_adapter = new Briefing_Before_adapter(getActivity());
            recyclerView.setAdapter(briefing_before_adapter);

            Server_MyPage_Before_Briefing();
        } else {
            // For any other title no adapter is attached and nothing is fetched, so the dialog is
            // closed here.
            introprogressDialog.dismiss();
        }


    }


    void Click_Event() {


        // Runs the endless-scroll check, but only on downward scrolls (dy > 0).
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // 1이상이면 스크롤이 밑으로 내려 갔다는 것
                if (dy > 0) {

                    // Child count is the number of rows currently laid out, which is about the
                    // number visible on screen.
                    visibleItemCount = recyclerView.getChildCount();

                    totalItemCount = linearLayoutManager.getItemCount();
                    firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

                    // While a load is pending, a count above previousTotal means new rows arrived.
                    // The load is then marked done and the new count is recorded.
                    if (loading) {
                        if (totalItemCount > previousTotal) {

                            loading = false;
                            previousTotal = totalItemCount;


                        }
                    }

                    // For example, with 20 items, 6 visible and the first visible at 10: 20 - 6 =
                    // 14, which is no more than 10 + 5 = 15, so the end is treated as reached.
                    if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {

                        // End has been reached
                        if (addData) {
                            // Setting loading first stops later scroll events from firing add_list
                            // again before this load is accepted.
                            loading = true;
                            add_list();
                        }


                    }

                }
            }
        });


    }

    void Server_MyPage_Before_Briefing() {
        // Shown again here because a refresh or resume can call this after the first dialog was
        // dismissed.
        introprogressDialog.show();
        try {

            // NewstongBriefingMore takes no page argument, so each call rebuilds the whole list
            // from the full response.
            PassTong_RestfulAdapter.getInstance().NewstongBriefingMore().enqueue(new Callback<ArrayList<Briefing_More_data>>() {
                @Override
                public void onResponse(Call<ArrayList<Briefing_More_data>> call, Response<ArrayList<Briefing_More_data>> response) {

                    response.message();
                    Log.d(TAG, "isSuccessful : " + response.isSuccessful());

                    if (response.isSuccessful()) {
                        ArrayList<Briefing_More_data> result = response.body();

                        if (result != null && result.size() > 0) {

                            // The existing list is cleared and refilled instead of replaced, so
                            // the adapter keeps the same list object.
                            if (briefing_more_data == null) {
                                briefing_more_data = new ArrayList<Briefing_More_data>();
                            } else {
                                briefing_more_data.clear();
                            }

                            // For example, dates A, A, B become header A, item, item, header B,
                            // item: five rows from three items. Headers follow date changes, not
                            // distinct dates, so A, B, A gives three headers.
                            String pubDate = "";

                            // A date header item is inserted whenever the publication date changes
                            for (int i = 0; i < result.size(); i++) {

                                // A header item holds only the publication date and weekday copied
                                // from the first item of its run.
                                if (!pubDate.equals(result.get(i).getPubDateTime())) {

                                    breifingDate = new Briefing_More_data();
                                    breifingDate.setPubDateTime(result.get(i).getPubDateTime());
                                    breifingDate.setWeekdays(result.get(i).getWeekdays());
                                    briefing_more_data.add(breifingDate);

                                    pubDate = result.get(i).getPubDateTime();
                                }

                                briefing_more_data.add(result.get(i));

                            }

                            // The adapter gets the merged list of headers and items. Data_Check
                            // then switches between the list and the empty message.
                            briefing_before_adapter.setdata(briefing_more_data, recyclerView);
                            briefing_before_adapter.notifyDataSetChanged();
                            Data_Check();

                            // Clearing the flag stops onResume from fetching again until another
                            // screen sets it.
                            if (MyApplication.is_Sub_Refresh) {
                                MyApplication.is_Sub_Refresh = false;
                            }
                        } else {
                            // An empty or null body hides the list. Unlike Data_Check, this branch
                            // leaves the empty-message text as it is.
                            recyclerView.setVisibility(View.GONE);
                            textView_nodata.setVisibility(View.VISIBLE);
                        }
                    }

                    // The guard skips dismissing once the activity is gone or finishing. An
                    // unsuccessful response leaves the list unchanged but still closes the dialog.
                    if (getActivity() != null && !getActivity().isFinishing() && introprogressDialog != null) {
                        introprogressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<Briefing_More_data>> call, Throwable t) {
                    Log.e(TAG + "_onFailure", "getMessage : " + t.getMessage());

                    if (getActivity() != null && !getActivity().isFinishing() && introprogressDialog != null) {
                        introprogressDialog.dismiss();
                    }
                }
            });

        } catch (Exception e) {
            e.getMessage();
        }

    }

    /**
     * Shows the list when it has rows. Otherwise it sets the no-data text and shows that in place
     * of the list.
     */
    void Data_Check() {

        if (briefing_more_data != null && briefing_more_data.size() > 0) {

            recyclerView.setVisibility(View.VISIBLE);
            textView_nodata.setVisibility(View.GONE);

        } else {

            textView_nodata.setText(getResources().getString(R.string.write_nodata));

            recyclerView.setVisibility(View.GONE);
            textView_nodata.setVisibility(View.VISIBLE);

        }

    }


    @Override
    public void onResume() {

        super.onResume();

        //Refresh your stuff here
        if (MyApplication.is_Sub_Refresh && briefing_before_adapter != null) {

            // A refetch happens only if another screen set is_Sub_Refresh and this instance
            // attached an adapter, which means its title was the default.
            init_data();
            Server_MyPage_Before_Briefing();
            // The swipe spinner stops at once, before the response arrives; the progress dialog
            // shows progress in its place.
            mSwipeRefreshLayout.setRefreshing(false);

        }

    }


    @Override
    public void onRefresh() {

        Log.e(TAG, "[rowan] MyPage_Fragment onRefresh()");

        // Paging is reset before the fetch, so the scroll listener starts counting again from
        // zero.
        init_data();
        Server_MyPage_Before_Briefing();
        mSwipeRefreshLayout.setRefreshing(false);

    }

    void add_list() {

        // The page count goes up, but the request does not use it, so the same full list is
        // fetched and rebuilt.
        Page = Page + 1;

        Server_MyPage_Before_Briefing();

    }

    void init_data() {

        // Also clears initialSize and updatedSize, and reopens both the loading and addData gates.
        Page = 1;
        previousTotal = 0;
        initialSize = 0;
        updatedSize = 0;

        loading = true;
        addData = true;
    }

    void block_data() {

        // Blocks further add_list calls from scrolling until init_data runs again.
        addData = false;

    }

    public class SpeedyLinearLayoutManager extends LinearLayoutManager {

        /**
         * Speed per pixel is this value divided by densityDpi: at 480 dpi that is about 0.002 ms,
         * so a 1000-pixel scroll takes about 2 ms. LinearSmoothScroller's default is 25.
         */
        private static final float MILLISECONDS_PER_INCH = 1f;

        public SpeedyLinearLayoutManager(Context context) {
            super(context);
        }

        public SpeedyLinearLayoutManager(
                Context context,
                int orientation,
                boolean reverseLayout
        ) {
            super(context, orientation, reverseLayout);
        }

        public SpeedyLinearLayoutManager(
                Context context,
                AttributeSet attrs,
                int defStyleAttr,
                int defStyleRes
        ) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        public void smoothScrollToPosition(
                RecyclerView recyclerView, RecyclerView.State state, final int position
        ) {
            // The anonymous scroller overrides only two things: the direction toward the target
            // and the speed.
            LinearSmoothScroller smoothScroller = new LinearSmoothScroller(
                    recyclerView.getContext()
            ) {
                @Override
                public PointF computeScrollVectorForPosition(int targetPosition)
                {
                    // The direction is taken from this layout manager, so the scroller knows which
                    // way to move for its orientation.
                    return SpeedyLinearLayoutManager.this
                            .computeScrollVectorForPosition(targetPosition);
                }

                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
                }
            };
            // The target must be set before startSmoothScroll, which begins the animation.
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }
    }

}

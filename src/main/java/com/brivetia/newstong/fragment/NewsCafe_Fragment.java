/*
 * Shows one tab of the news cafe list and chooses its list type from the title passed to
 * newInstance. The title sets which adapter fills the RecyclerView and the menucate code, and init
 * sends the first request. Server_NewsCafe_NewsCafe fetches the list asynchronously with the
 * shared fields menucate, type and sort_key, then passes the result to the active adapter. The
 * adapters call back through the onClick methods, which change type or sort_key and fetch again.
 * Swipe-refresh, onClickSub and a successful login also fetch again, after checking write
 * permission for menus 2, 4 and 5.
 */
package com.brivetia.newstong.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivetia.newstong.R;
import com.brivetia.newstong.activity.OneLoginMainActivity;
import com.brivetia.newstong.activity.SettingNewsCafeActivity;
import com.brivetia.newstong.adapter.NewsCafe_All_adapter;
import com.brivetia.newstong.adapter.NewsCafe_Subscriber_adapter;
import com.brivetia.newstong.dto.MediaList_data;
import com.brivetia.newstong.retrofit_server.PassTong_RestfulAdapter;
import com.brivetia.newstong.util.SaveInfo;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own swipe-refresh listener and as the click listener for both adapters, so every
 * reload goes through the request fields held here.
 */
public class NewsCafe_Fragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener
        , NewsCafe_All_adapter.Send_ClickEvent, NewsCafe_Subscriber_adapter.Send_ClickEvent {

    public final String TAG = "NewsCafe_Fragment";

    SwipeRefreshLayout mSwipeRefreshLayout = null;
    RelativeLayout relativeLayout_Loadingbar;

    RecyclerView recyclerView = null;
    NewsCafe_All_adapter newsCafe_All_adapter = null;
    NewsCafe_Subscriber_adapter newsCafe_Subscriber_adapter = null;
    ArrayList<MediaList_data> mediaList_data = null;
    /**
     * Default used when no arguments exist; it matches the first branch in init, so the fallback
     * is the all-media adapter with menucate "1".
     */
    String Title_Name = "알 수도 있는";

    /**
     * Page and Scrol_data are written only by init_Scoll_data (on refresh) and block_Scoll_data
     * (on request failure).
     */
    String Page = "1";
    boolean Scrol_data = true;
    TextView textView_Complete;


    LinearLayout include_nodata = null;
    TextView textView_nodata = null;

    /**
     * menucate, type and sort_key are sent together on every request; init and the click callbacks
     * change them before a fetch.
     */
    String menucate = "1";
    String type = "1";
    String sort_key = "count ";   //즐겨찾기 순


    /**
     * The title goes into the fragment arguments, where init reads it, rather than into a field.
     */
    public static NewsCafe_Fragment newInstance(String Title_Name) {
        NewsCafe_Fragment frag = new NewsCafe_Fragment();
        Bundle args = new Bundle();
        args.putString("Title_Name", Title_Name);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // init must run before Click_Event because Click_Event attaches a listener to
        // textView_Complete, which init looks up.
        View rootView = inflater.inflate(R.layout.fragment_main_viewpager, container, false);

        init(rootView);
        Click_Event();
        return rootView;
    }



    void init(View rootView){

        Bundle args = getArguments();
        if (args != null) {
            Title_Name  = args.getString("Title_Name");
        }

        relativeLayout_Loadingbar = (RelativeLayout) rootView.findViewById(R.id.relativeLayout_Loadingbar);
        include_nodata = (LinearLayout)rootView.findViewById(R.id.include_nodata);
        textView_Complete = (TextView)rootView.findViewById(R.id.textView_Complete);
        textView_nodata = (TextView)rootView.findViewById(R.id.textView_nodata);

        mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_layout);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light );


        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        // Custom manager whose smooth scrolls run much faster than the default; see
        // SpeedyLinearLayoutManager.
        SpeedyLinearLayoutManager mLayoutManager = new SpeedyLinearLayoutManager(getActivity());
        mLayoutManager.setItemPrefetchEnabled(true);
        recyclerView.setLayoutManager(mLayoutManager);

        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setHasFixedSize(false);

        // If the title matches none of the five branches, no adapter is set and no request is
        // sent.
        if( Title_Name.equals("알 수도 있는")){
            newsCafe_All_adapter = new NewsCafe_All_adapter(getActivity());
            newsCafe_All_adapter.send_ClickEvent(NewsCafe_Fragment.this);
            recyclerView.setAdapter(newsCafe_All_adapter);
            menucate = "1";
            Server_NewsCafe_NewsCafe();
        }else if( Title_Name.equals("구독자")){
            newsCafe_Subscriber_adapter = new NewsCafe_Subscriber_adapter(getActivity());
            newsCafe_Subscriber_adapter.send_ClickEvent(NewsCafe_Fragment.this);
            recyclerView.setAdapter(newsCafe_Subscriber_adapter);
            menucate = "2";

            // Menus 2, 4 and 5 need write permission; without it the list is hidden and no request
            // is made.
            if( SaveInfo.getWrite_allowable(getActivity()) == false ){
                NO_Writer_Allow();
            }else {
                Server_NewsCafe_NewsCafe();
            }
        }else if( Title_Name.equals("구독중")){

            newsCafe_Subscriber_adapter = new NewsCafe_Subscriber_adapter(getActivity());
            newsCafe_Subscriber_adapter.send_ClickEvent(NewsCafe_Fragment.this);
            recyclerView.setAdapter(newsCafe_Subscriber_adapter);
            menucate = "3";
            Server_NewsCafe_NewsCafe();
        }else if( Title_Name.equals("구독 승인")){

            newsCafe_Subscriber_adapter = new NewsCafe_Subscriber_adapter(getActivity());
            newsCafe_Subscriber_adapter.send_ClickEvent(NewsCafe_Fragment.this);
            recyclerView.setAdapter(newsCafe_Subscriber_adapter);
            menucate = "4";
            // This menu sorts by "apply" instead of the default, and the blocked menu below uses
            // "block".
            sort_key = "apply";

            if( SaveInfo.getWrite_allowable(getActivity()) == false ){
                NO_Writer_Allow();
            }else {
                Server_NewsCafe_NewsCafe();
            }
        }else if( Title_Name.equals("차단중")){

            newsCafe_Subscriber_adapter = new NewsCafe_Subscriber_adapter(getActivity());
            newsCafe_Subscriber_adapter.send_ClickEvent(NewsCafe_Fragment.this);
            recyclerView.setAdapter(newsCafe_Subscriber_adapter);
            menucate = "5";
            sort_key = "block";

            if( SaveInfo.getWrite_allowable(getActivity()) == false ){
                NO_Writer_Allow();
            }else {
                Server_NewsCafe_NewsCafe();
            }

        }

    }


    void Click_Event(){

        textView_Complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog appears only when no user id is stored; for a logged-in user the
                // click does nothing.
                if (TextUtils.isEmpty(SaveInfo.getUser_Id(getActivity()))){

                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("알림");
                    builder.setMessage(getResources().getString(R.string.loignmessage));

                    builder.setPositiveButton("로그인하러가기", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The result comes back to onActivityResult under REQUEST_LOGIN.
                            startActivityForResult(new Intent(getActivity(), OneLoginMainActivity.class), SettingNewsCafeActivity.REQUEST_LOGIN);
                        }
                    });
                    builder.setNegativeButton("취소", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.show();

                }

            }
        });

    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "[dev] onActivityResult() requestCode=> "+requestCode+", resultCode="+resultCode);

        // Only a RESULT_OK from the login request reloads; a cancelled login leaves the list as it
        // is.
        if (resultCode == Activity.RESULT_OK){
            if (requestCode == SettingNewsCafeActivity.REQUEST_LOGIN){
                onRefresh();
            }
        }
    }

    /**
     * Each call sends a new request and returns at once; the list and views change only when the
     * callback runs.
     */
    void Server_NewsCafe_NewsCafe(){

        try{
            String Usr_id = SaveInfo.getUser_Id(getActivity());

            Call<ArrayList<MediaList_data>> call =
                    PassTong_RestfulAdapter.getInstance().getNewsCafe(Usr_id, menucate, type, sort_key);

            call.enqueue(new Callback<ArrayList<MediaList_data>>() {
                @Override
                public void onResponse(Call<ArrayList<MediaList_data>> call, Response<ArrayList<MediaList_data>> response) {
                    // An unsuccessful response falls through this check and leaves the previous
                    // list and views unchanged.
                    response.message();
                    Log.d(TAG, "isSuccessful : "+response.isSuccessful());

                    if (response.isSuccessful() == true){
                        mediaList_data = response.body();

                        // Data_Check runs before the placeholder row is added, so an empty server
                        // list still counts as empty. For example, [] shows the no-data text, and
                        // only then becomes a one-item list holding just the placeholder.
                        Data_Check();
                        if (mediaList_data == null) mediaList_data = new ArrayList<>();

                        // A blank row with view type 1 is inserted at index 0, so the adapter
                        // always gets one more item than the server returned.
                        MediaList_data data = new MediaList_data();    //빈 공간 주기 위해서
                        data.setViewType(1);
                        mediaList_data.add(0 , data);

                        // menucate "1" uses the all-media adapter. Every other menu uses the
                        // subscriber adapter, whose last argument is "true" only for menu 5 with
                        // the matching title.
                        if( menucate.equals("1") ){
                            newsCafe_All_adapter.setdata(mediaList_data, recyclerView, "0");
                            newsCafe_All_adapter.notifyDataSetChanged();
                        }else if( menucate.equals("4") && Title_Name.equals("구독 승인") ){
                            newsCafe_Subscriber_adapter.setdata(mediaList_data, recyclerView, menucate, "false");
                            newsCafe_Subscriber_adapter.notifyDataSetChanged();
                        }else if( menucate.equals("5") && Title_Name.equals("차단중") ){
                            newsCafe_Subscriber_adapter.setdata(mediaList_data, recyclerView, menucate, "true");
                            newsCafe_Subscriber_adapter.notifyDataSetChanged();
                        }else {
                            newsCafe_Subscriber_adapter.setdata(mediaList_data, recyclerView, menucate, "false");
                            newsCafe_Subscriber_adapter.notifyDataSetChanged();
                        }
                    }

                }

                @Override
                public void onFailure(Call<ArrayList<MediaList_data>> call, Throwable t) {

                    // A network failure only resets the paging flags, with Scrol_data set to
                    // false. The list and views stay as they were.
                    block_Scoll_data();

                }
            });


        }catch (Exception e){
            // Any exception thrown while building or queueing the request is swallowed, so no
            // request is made and nothing is shown.
            e.getMessage();
        }


    }



    /**
     * Category callback. Codes "1" to "3" set type, and "4", "5", "6" and "0" set sort_key. An
     * unknown code changes neither, but the list is still fetched again.
     */
    @Override
    public void onClick(String category) {

        switch (category){
            case "1":
                type = category;
                break;
            case "2":
                type = category;
                break;
            case "3":
                type = category;
                break;
            case "4":                   //즐겨찾기 순
                sort_key = "count";
                break;
            case "5":                   //이름 순
                sort_key = "name";
                break;
            case "6":
                sort_key = "block";
                break;
            case "0":                   //최근 가입
                sort_key = "apply";
                break;
        }

        Server_NewsCafe_NewsCafe();

    }



    /**
     * Numeric sort callback. 0, 1 and 2 map to apply, count and name; any other number fetches
     * again with sort_key unchanged.
     */
    @Override
    public void onClick(int num) {

        switch (num){
            case 0:                   //최근 가입
                sort_key = "apply";
                break;
            case 1:                   //즐겨찾기 순
                sort_key = "count";
                break;
            case 2:                   //이름 순
                sort_key = "name";
                break;
        }

        Server_NewsCafe_NewsCafe();
    }




    /**
     * Sends the adapter's request through onRefresh, so the write-permission check for menus 2, 4
     * and 5 still applies.
     */
    @Override
    public void onClickSub() {

        onRefresh();
    }



    public class SpeedyLinearLayoutManager extends LinearLayoutManager {

        /**
         * Sets the scroll speed: each pixel takes 1/densityDpi ms. At 480 dpi that is about 0.0021
         * ms per pixel, so 1000 px scroll in roughly 2 ms.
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

            // The scroller asks this layout manager for the direction toward the target and uses
            // the faster speed below.
            LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                @Override
                public PointF computeScrollVectorForPosition(int targetPosition) {
                    return SpeedyLinearLayoutManager.this
                            .computeScrollVectorForPosition(targetPosition);
                }

                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
                }
            };

            linearSmoothScroller.setTargetPosition(position);
            startSmoothScroll(linearSmoothScroller);

        }
    }


    /**
     * Resets the paging flags, then fetches again or shows the permission panel, using the same
     * gate as init.
     */
    @Override
    public void onRefresh() {


        init_Scoll_data();
        if ((menucate.equals("2") || menucate.equals("4") || menucate.equals("5")) && SaveInfo.getWrite_allowable(getActivity()) == false) {
            NO_Writer_Allow();
        } else {
            Server_NewsCafe_NewsCafe();
        }

        // The spinner stops as soon as the request is queued, not when the response arrives.
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Called with the raw server list, before the placeholder is added. A null or empty list hides
     * the RecyclerView and shows the no-data text.
     */
    void Data_Check(){

        if( mediaList_data != null &&  mediaList_data.size() > 0 ){
            recyclerView.setVisibility(View.VISIBLE);
            include_nodata.setVisibility(View.GONE);
            textView_nodata.setVisibility(View.GONE);
        }else{
            recyclerView.setVisibility(View.GONE);
            include_nodata.setVisibility(View.GONE);
            textView_nodata.setVisibility(View.VISIBLE);

            // The response can arrive after the fragment is detached, so resources are read only
            // while it is attached. The visibility changes above happen either way.
            if (isAdded() == true && getContext() != null){
                    // Menu "1" has no message of its own, so the text view keeps whatever text it
                    // already had.
                    if( menucate.equals("2") ){                                 //구독자
                        textView_nodata.setText(getContext().getResources().getString(R.string.no_subscribe_me_nodata));
                    }else if( menucate.equals("3") ){                           //구독중
                        textView_nodata.setText(getContext().getResources().getString(R.string.no_subscribe_nodata));
                    }else if( menucate.equals("4") ){                           //구독 승인
                        textView_nodata.setText(getContext().getResources().getString(R.string.no_subscribe_approve_nodata));
                    }else if( menucate.equals("5") ){                           //차단중
                        textView_nodata.setText(getContext().getResources().getString(R.string.no_subscribe_block_nodata));
                    }

            }
        }
    }

    /**
     * Shows the permission panel instead of the list; textView_nodata keeps the visibility it
     * already had.
     */
    void NO_Writer_Allow(){
        recyclerView.setVisibility(View.GONE);
        include_nodata.setVisibility(View.VISIBLE);
    }

    /**
     * Called at the start of every refresh.
     */
    void init_Scoll_data(){
        Page = "1";
        Scrol_data = true;
    }

    /**
     * Called only from the request failure callback.
     */
    void block_Scoll_data(){
        Page = "1";
        Scrol_data = false;
    }

}

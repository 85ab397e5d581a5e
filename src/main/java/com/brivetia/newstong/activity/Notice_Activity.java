/*
 * Lists notices. onCreate sets up a vertical RecyclerView with an empty Notice_adapter, then asks
 * the server for the notice list through RestfulAdapter. The reply arrives asynchronously. On
 * success the list and the RecyclerView go to the adapter and the view is refreshed; otherwise the
 * list stays empty and the failure is only logged.
 */
package com.brivetia.newstong.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivetia.newstong.R;
import com.brivetia.newstong.adapter.Notice_adapter;
import com.brivetia.newstong.base.Base_AppCompatActivity;
import com.brivetia.newstong.dto.Notice_data;
import com.brivetia.newstong.retrofit_server.RestfulAdapter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Notice_Activity extends Base_AppCompatActivity {

    String TAG = "Notice_Activity";

    ImageView imageView_Back =null;
    RecyclerView recyclerView =null;
    Notice_adapter notice_adapter = null;
    /**
     * Holds the last list the server returned; null until a successful response arrives.
     */
    ArrayList<Notice_data> notice_data = null;

    LinearLayoutManager linearLayoutManager = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);

        // Setup must come before Server_Notice, because the callback uses the notice_adapter and
        // recyclerView created in init.
        init();
        Click_Event();
        Server_Notice();
    }

    void init(){
        imageView_Back = findViewById(R.id.imageView_Back);
        recyclerView = findViewById(R.id.recyclerView);

        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setItemPrefetchEnabled(true);
        recyclerView.setLayoutManager(linearLayoutManager); // 레이아웃 매니저 등록(RecyclerView.LayoutManager 지정)
        // Nested scrolling is turned off and the size is not fixed, so the list may change its
        // size as notices load.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);

        notice_adapter = new Notice_adapter(this);
        recyclerView.setAdapter(notice_adapter);
    }

    void Click_Event(){
        imageView_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    // 서버에서 정보 가져오는중.
    void Server_Notice(){
        try{
            RestfulAdapter.getInstance().getNotice().enqueue(new Callback<ArrayList<Notice_data>>() {
                @Override
                public void onResponse(Call<ArrayList<Notice_data>> call, Response<ArrayList<Notice_data>> response) {
                    response.message();
                    Log.d(TAG, "isSuccessful : " + response.isSuccessful());
                    // Only a successful reply, which in Retrofit means a 2xx status, replaces the
                    // adapter's data. Any other status leaves it unchanged.
                    if(response.isSuccessful()) {
                        notice_data = response.body();
                        notice_adapter.setdata(notice_data, recyclerView);
                        notice_adapter.notifyDataSetChanged();
                    }
                }
                @Override
                public void onFailure(Call<ArrayList<Notice_data>> call, Throwable t) {
                    Log.e(TAG+"_onFailure", "getMessage : " + t.getMessage());
                }
            });
        }catch(Exception ex){
            ex.getMessage();
        }
    }
}

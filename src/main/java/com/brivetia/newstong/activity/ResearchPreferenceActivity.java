/*
 * Lets the user pick research categories. onCreate builds a vertical list, and getData loads the
 * available entries into a ResearchPreference_adapter with Retrofit. Tapping tv_check reads the
 * adapter's chosen values and joins them with commas. It saves that string through
 * SaveInfo.setScate and returns to MainActivity with CLEAR_TOP. Leaving by the back arrow or the
 * back key sets MyApplication.Newsbook_newstong_share_resume to true.
 */
package com.brivetia.newstong.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brivetia.newstong.MyApplication;
import com.brivetia.newstong.R;
import com.brivetia.newstong.adapter.ResearchPreference_adapter;
import com.brivetia.newstong.base.Base_AppCompatActivity;
import com.brivetia.newstong.config.Urls;
import com.brivetia.newstong.dto.Research_MainModel;
import com.brivetia.newstong.retrofit_server.Research_RestfulAdapter;
import com.brivetia.newstong.util.SaveInfo;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResearchPreferenceActivity extends Base_AppCompatActivity {
    private final String TAG = getClass().getSimpleName();
    private KProgressHUD progress;
    private Context mContext;
    private InputMethodManager inputManager;

    @BindView(R.id.RecyclerView)
    RecyclerView RecyclerView;
    @BindView(R.id.tv_check)
    TextView tv_check;

    RecyclerView.LayoutManager layoutManager;
    ResearchPreference_adapter Adapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_research_preference);
        ButterKnife.bind(this);
        mContext = this;
        inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        RecyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(mContext);
        RecyclerView.setLayoutManager(layoutManager);
        progress = KProgressHUD.create(ResearchPreferenceActivity.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setLabel("Please wait");
        // progress is built before this call because getData shows it immediately.
        getData();
    }
    @OnClick({R.id.imageView_Back, R.id.tv_check})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.imageView_Back:
                MyApplication.Newsbook_newstong_share_resume = true;
                finish();
                break;
            case R.id.tv_check:
                // Adapter stays null until the list has loaded, so a tap before then does nothing.
                if (Adapter == null) break;
                ArrayList<String> result = Adapter.getPlist();
                String Scate = "";
                // An empty selection overwrites the saved category with an empty string instead of
                // keeping the previous one.
                if(result.size() == 0){
                    SaveInfo.setScate(mContext,"");
                }else{
                    // Each value gets a trailing comma: picks "A" and "B" give "A,B," here, and
                    // the substring below trims it to "A,B".
                    for(int i =0; i <result.size() ;i++){
                        Scate += result.get(i) + ",";
                    }
                    // Cuts off the last comma. This branch has at least one value, so the string
                    // is never empty at this point.
                    Scate = Scate.substring(0,Scate.length() - 1);
                    SaveInfo.setScate(mContext,Scate);
                }
                // If MainActivity is already in the task, CLEAR_TOP returns to it and clears the
                // activities above it.
                Intent intent = new Intent(mContext, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;

        }
    }
    /** Loads the preference list */
    private void getData(){
        // The HUD is toggled directly here rather than through setProgressDialog. The Retrofit
        // callbacks already run on the main thread.
        progress.show();
        Call<ArrayList<Research_MainModel>> resultCall = Research_RestfulAdapter.getInstance(Urls.RESEACH_URL).getResearch_PreferenceList();
        resultCall.enqueue(new Callback<ArrayList<Research_MainModel>>() {
            @Override
            public void onResponse(Call<ArrayList<Research_MainModel>> call, Response<ArrayList<Research_MainModel>> response) {
                progress.dismiss();
                ArrayList<Research_MainModel> result = response.body();
                Adapter = new ResearchPreference_adapter(mContext,result);
                RecyclerView.setAdapter(Adapter);
            }

            @Override
            public void onFailure(Call<ArrayList<Research_MainModel>> call, Throwable t) {
                progress.dismiss();
                Toast.makeText(mContext,t.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity. The same resume flag is then set, as the back
        // arrow in onClick also does.
        super.onBackPressed();
        MyApplication.Newsbook_newstong_share_resume = true;
    }
    /** ProgressDialog */
    @Override
    public void setProgressDialog(final boolean bool) {
        // Runs on the UI thread and leaves the HUD alone once the activity is finishing.
        runOnUiThread(() -> {
            if (!isFinishing()) {
                if (bool) {
                    progress.show();
                } else {
                    progress.dismiss();
                }
            }
        });
    }
}

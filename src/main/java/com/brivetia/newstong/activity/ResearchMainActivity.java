/*
 * Shows the user's research list. onCreate binds the views, sets up a vertical RecyclerView and a
 * non-cancellable spinner, then calls getData. getData asks the research service for the list with
 * Retrofit, using the stored user id and category string. The response callback hides the spinner
 * through setProgressDialog and installs a new ResearchMain_adpter over the returned list; any
 * error only shows a toast. Clicks on the three bound views all go to onClick, and the back press
 * returns to MainActivity with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.brivetia.newstong.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brivetia.newstong.R;
import com.brivetia.newstong.adapter.ResearchMain_adpter;
import com.brivetia.newstong.base.Base_AppCompatActivity;
import com.brivetia.newstong.config.Urls;
import com.brivetia.newstong.dto.Research_MainModel;
import com.brivetia.newstong.retrofit_server.Research_RestfulAdapter;
import com.brivetia.newstong.util.SaveInfo;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResearchMainActivity extends Base_AppCompatActivity {
    private final String TAG = getClass().getSimpleName();
    private KProgressHUD progress;
    private Context mContext;
    private InputMethodManager inputManager;

    @BindView(R.id.btn_join)
    LinearLayout btn_join;
    @BindView(R.id.advertising)
    LinearLayout advertising;
    @BindView(R.id.imageView_Back)
    ImageView imageView_Back;
    @BindView(R.id.RecyclerView)
    RecyclerView recyclerView;

    RecyclerView.LayoutManager layoutManager;
    ResearchMain_adpter Adpter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_research_main);
        // ButterKnife.bind must run after setContentView so the @BindView fields can be found in
        // the inflated layout, and before recyclerView is used just below.
        ButterKnife.bind(this);
        mContext = this;
        inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        // progress has to exist before getData runs, since getData shows it at once;
        // setCancellable(false) keeps the user from dismissing it while the request is pending.
        progress = KProgressHUD.create(ResearchMainActivity.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setLabel("Please wait");
        getData();
    }
    @OnClick({R.id.btn_join, R.id.advertising, R.id.imageView_Back})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_join:
                Toast.makeText(mContext,"참여하기",Toast.LENGTH_SHORT).show();
                break;
            case R.id.advertising:
                Intent browseIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("http://m.survey-portal.example/"));
                startActivity(browseIntent);
                break;
            case R.id.imageView_Back:
                finish();
                break;
        }
    }

    /** Loads the research list */
    private void getData(){
        // Shows the spinner before the request; each of the two callbacks dismisses it again.
        setProgressDialog(true);
        String Userid = SaveInfo.getUser_Id(mContext);
        // Scate is the value that ResearchPreferenceActivity saves with SaveInfo.setScate:
        // comma-joined picks, or an empty string when nothing was picked.
        String Scate = SaveInfo.getScate(mContext);
        Call<ArrayList<Research_MainModel>> resultCall = Research_RestfulAdapter.getInstance(Urls.RESEACH_URL).getResearch_MainList(Userid,Scate);
        // enqueue runs the request in the background, and Retrofit on Android delivers these
        // callbacks on the main thread, so the toasts and adapter calls below may touch views
        // directly.
        resultCall.enqueue(new Callback<ArrayList<Research_MainModel>>() {
            @Override
            public void onResponse(Call<ArrayList<Research_MainModel>> call, Response<ArrayList<Research_MainModel>> response) {
                setProgressDialog(false);
                ArrayList<Research_MainModel> result = response.body();
                // A non-2xx status and a missing body both end here, with the HTTP reason phrase
                // as the toast text; an adapter from an earlier load stays in place.
                if (!response.isSuccessful() || result == null) {
                    Toast.makeText(mContext,response.message(),Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(mContext,"성공",Toast.LENGTH_SHORT).show();
                // Each successful load builds a fresh adapter that replaces any earlier one; the
                // adapter also receives the RecyclerView itself.
                Adpter = new ResearchMain_adpter(mContext,result, recyclerView);
                recyclerView.setAdapter(Adpter);
            }

            @Override
            public void onFailure(Call<ArrayList<Research_MainModel>> call, Throwable t) {
                // Reached when no HTTP response arrived at all, for example no connection or a
                // body that failed to convert.
                setProgressDialog(false);
                Toast.makeText(mContext,t.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes this activity first. With CLEAR_TOP, if MainActivity is
        // already in the task, the activities above it are cleared rather than a second copy being
        // stacked.
        Intent intent = new Intent(mContext, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
    /** ProgressDialog */
    @Override
    public void setProgressDialog(final boolean bool) {
        // Posting to the UI thread lets callers on any thread toggle the spinner. The isFinishing
        // check skips showing or dismissing the HUD once the activity is being torn down.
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

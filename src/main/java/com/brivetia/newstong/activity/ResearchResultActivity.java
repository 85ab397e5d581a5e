/*
 * Shows the results of one research item fetched from a server. onCreate binds the views, sets up
 * the list and a non-cancellable spinner, then passes the "Seq" intent extra to getResultData. The
 * Retrofit callback fills the header from the first returned item. The gender and age percentages
 * come from the only item, or from the last item when several are returned. The back arrow,
 * rl_selected and the system back button all set MyApplication.Newsbook_newstong_share_resume to
 * true as the activity closes.
 */
package com.brivetia.newstong.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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
import com.brivetia.newstong.adapter.ResearchResult_adpter;
import com.brivetia.newstong.base.Base_AppCompatActivity;
import com.brivetia.newstong.config.Urls;
import com.brivetia.newstong.dto.Research_MainModel;
import com.brivetia.newstong.retrofit_server.Research_RestfulAdapter;
import com.brivetia.newstong.util.SaveInfo;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResearchResultActivity extends Base_AppCompatActivity {

    private final String TAG = getClass().getSimpleName();
    @BindView(R.id.imageView_Back)
    ImageView imageView_Back;
    @BindView(R.id.rl_selected)
    RelativeLayout rl_selected;
    @BindView(R.id.tv_ttcoin)
    TextView tv_ttcoin;
    @BindView(R.id.textView_news_Title)
    TextView textView_news_Title;
    @BindView(R.id.textView_news_SubTitle)
    TextView textView_news_SubTitle;
    @BindView(R.id.textView_date)
    TextView textView_date;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.tv_male)
    TextView tv_male;
    @BindView(R.id.tv_female)
    TextView tv_female;
    @BindView(R.id._10s)
    TextView _10s;
    @BindView(R.id._20s)
    TextView _20s;
    @BindView(R.id._30s)
    TextView _30s;
    @BindView(R.id._40s)
    TextView _40s;
    @BindView(R.id._50s)
    TextView _50s;
    @BindView(R.id._60s)
    TextView _60s;
    private ArrayList<String> testarray = new ArrayList<>();
    RecyclerView.LayoutManager layoutManager;
    private Context mContext;
    private KProgressHUD progress;
    private InputMethodManager inputManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_research_result);
        // Binding must come after setContentView so the annotated views exist; every field used
        // below depends on it.
        ButterKnife.bind(this);
        mContext = ResearchResultActivity.this;

        inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Tells RecyclerView that adapter changes will not change its own size, which lets it skip
        // a full relayout.
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);


        // Because the spinner cannot be cancelled, only setProgressDialog(false), called from
        // either network callback, can hide it.
        progress = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setLabel("Please wait");

        // Passed on unchanged; a missing extra reaches the request as null.
        String seq = getIntent().getStringExtra("Seq");

        getResultData(seq);
    }

    /**
     * Both views do the same thing: set the resume flag, then finish.
     */
    @OnClick({R.id.rl_selected, R.id.imageView_Back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_selected:
                MyApplication.Newsbook_newstong_share_resume = true;
                finish();
                break;
            case R.id.imageView_Back:
                MyApplication.Newsbook_newstong_share_resume = true;
                finish();
                break;
        }
    }

    /**
     * Sends the stored user id and seq, and returns at once because enqueue runs the call
     * asynchronously. The spinner shown here is dismissed first in both onResponse and onFailure.
     */
    private void getResultData(String seq) {
        setProgressDialog(true);
        Research_RestfulAdapter.getInstance(Urls.RESEACH_URL).getResearch_Result(SaveInfo.getUser_Id(mContext), seq).enqueue(new Callback<ArrayList<Research_MainModel>>() {
            @Override
            public void onResponse(Call<ArrayList<Research_MainModel>> call, Response<ArrayList<Research_MainModel>> response) {
                setProgressDialog(false);
                // Retrofit gives a null body for non-success responses; in that case, and for an
                // empty list, the views keep their layout defaults.
                if (response.body() == null || response.body().isEmpty()) {
                    return;
                }

                tv_ttcoin.setText(response.body().get(0).getCoins());
                textView_news_Title.setText(response.body().get(0).getTitle());
                textView_news_SubTitle.setText(response.body().get(0).getSubtitle());

                // Takes the first ten characters of startdate, adds "~", then the full enddate, so
                // startdate must be at least ten characters long.
                textView_date.setText(response.body().get(0).getStartdate().substring(0, 10) + "~" + response.body().get(0).getEnddate());

                // With exactly one item, the list also becomes the adapter's data. With more than
                // one item, no adapter is set here and only the statistics are shown, taken from
                // the last element.
                if (response.body().size() == 1) {
                    ArrayList<Research_MainModel> data = response.body();
                    ResearchResult_adpter adpter = new ResearchResult_adpter(mContext, data, recyclerView);
                    recyclerView.setAdapter(adpter);

                    // The male share is parsed as a double and truncated for the bar, so "47.8"
                    // gives progress 47 while the label shows "47.8%"; a non-numeric value throws
                    // here, outside any try block.
                    progressbar.setProgress((int) Double.parseDouble(response.body().get(0).getMale()));
                    tv_male.setText(response.body().get(0).getMale() + "%");
                    tv_female.setText(response.body().get(0).getFemale() + "%");


                    String t10s = response.body().get(0).get_10s() + "%";
                    String t20s = response.body().get(0).get_20s() + "%";
                    String t30s = response.body().get(0).get_30s() + "%";
                    String t40s = response.body().get(0).get_40s() + "%";
                    String t50s = response.body().get(0).get_50s() + "%";
                    String t60s = response.body().get(0).get_60s() + "%";

                    _10s.setText(t10s);
                    _20s.setText(t20s);
                    _30s.setText(t30s);
                    _40s.setText(t40s);
                    _50s.setText(t50s);
                    _60s.setText(t60s);

                } else {
                    ArrayList<Research_MainModel> data = response.body();
                    try {
                        // Inside the try block, any exception stops the filling at that step and
                        // leaves the remaining statistic views unchanged, with no message to the
                        // user.
                        progressbar.setProgress((int) Double.parseDouble(response.body().get(response.body().size() - 1).getMale()));
                        tv_male.setText(response.body().get((response.body().size() - 1)).getMale() + "%");
                        tv_female.setText(response.body().get((response.body().size() - 1)).getFemale() + "%");


                        String t10s = response.body().get((response.body().size() - 1)).get_10s() + "%";
                        String t20s = response.body().get((response.body().size() - 1)).get_20s() + "%";
                        String t30s = response.body().get((response.body().size() - 1)).get_30s() + "%";
                        String t40s = response.body().get((response.body().size() - 1)).get_40s() + "%";
                        String t50s = response.body().get((response.body().size() - 1)).get_50s() + "%";
                        String t60s = response.body().get((response.body().size() - 1)).get_60s() + "%";

                        _10s.setText(t10s);
                        _20s.setText(t20s);
                        _30s.setText(t30s);
                        _40s.setText(t40s);
                        _50s.setText(t50s);
                        _60s.setText(t60s);
                    } catch (Exception e) {

                    }

                }


            }

            @Override
            public void onFailure(Call<ArrayList<Research_MainModel>> call, Throwable t) {
                setProgressDialog(false);
                // Shows the failure's message as a toast; the rest of the screen keeps its
                // defaults.
                Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Set after super.onBackPressed(), which starts finishing the activity; the static flag is
        // still written within the same call.
        MyApplication.Newsbook_newstong_share_resume = true;
    }

    @Override
    public void setProgressDialog(boolean flag) {
        this.runOnUiThread(() -> {
            if (!isFinishing()) {
                if (flag) {
                    progress.show();
                } else {
                    progress.dismiss();
                }
            }
        });
    }
}

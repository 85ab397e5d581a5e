/*
 * Runs a quiz-style survey one question at a time and reports a score. Each step fetches the whole
 * question list for Seq and Gubun again, advances count, and shows that entry through a new
 * ResearchQuiz_adapter. On the next tap, the selected choices and their scores are recorded and a
 * right or wrong panel shows for one second. After that, either the next question is fetched or,
 * after the last one, all recorded answers are sent in one request. The fields count, check,
 * totalA, totalP and corrent carry progress between these steps. A SUCCESS reply opens a dialog
 * graded by the percentage of correct answers.
 */
package com.brivetia.newstong.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.brivetia.newstong.adapter.ResearchQuiz_adapter;
import com.brivetia.newstong.base.Base_AppCompatActivity;
import com.brivetia.newstong.config.Urls;
import com.brivetia.newstong.dto.Research_MainModel;
import com.brivetia.newstong.retrofit_server.Research_RestfulAdapter;
import com.brivetia.newstong.util.SaveInfo;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResearchQuizActivity extends Base_AppCompatActivity {

    private final String TAG = getClass().getSimpleName();
    private Context mContext;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.textView_news_Title)
    TextView textView_news_Title;
    @BindView(R.id.textView_news_SubTitle)
    TextView textView_news_SubTitle;
    @BindView(R.id.tv_answercount)
    TextView tv_answercount;
    @BindView(R.id.imageView_Back)
    ImageView imageView_Back;
    @BindView(R.id.ll_response)
    LinearLayout ll_response;
    @BindView(R.id.iv_result)
    ImageView iv_result;
    @BindView(R.id.tv_result)
    TextView tv_result;
    @BindView(R.id.tv_answer)
    TextView tv_answer;
    @BindView(R.id.rl_next)
    RelativeLayout rl_next;

    /**
     * The adapter is replaced by a new instance after each successful fetch.
     */
    RecyclerView.LayoutManager layoutManager;
    ResearchQuiz_adapter Adapter;

    /**
     * Seq, Gubun and Multianswer come from intent extras; qseq is the id of the question on screen
     * and is set by each fetch.
     */
    private String Coin, Gubun, Seq, Multianswer, qseq;
    private KProgressHUD progress;
    private InputMethodManager inputManager;
    /**
     * check is the size of the last fetched list, which is the number of questions; persent is the
     * final score from 0 to 100, set only when the last question is answered.
     */
    int check, persent;
    /**
     * Index of the question on screen; it is -1 until the first successful fetch raises it to 0,
     * and a failed fetch leaves it unchanged.
     */
    int count=-1;

    /**
     * Both lists are reassigned to the adapter's selections on each answer.
     */
    ArrayList<String> MultiList = new ArrayList<>();
    ArrayList<String> AnswerList = new ArrayList<>();

    /**
     * Maps each question index to its qseq and is written on every successful fetch.
     */
    private HashMap<Integer, String> qseqhash = new HashMap<>();
    /**
     * Holds one qseq|choices entry per answered question, in order; comparing its size with count
     * shows whether the question on screen already has an answer recorded.
     */
    private ArrayList<String> totalA = new ArrayList<>();
    /**
     * Holds one concatenated score string per answered question; its size is the divisor of the
     * percentage.
     */
    private ArrayList<String> totalP = new ArrayList<>();
    /**
     * Gains one entry per correct answer; only its size is read.
     */
    ArrayList<String> corrent = new ArrayList<>();

    /**
     * The comma-joined totalA built on the last question, sent by sendQizeAnswer and kept for a
     * resend.
     */
    private String sendMultAnswer;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_research_quiz);

        ButterKnife.bind(this);

        mContext = this;
        persent=0;

        inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);


        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);

        Seq = getIntent().getStringExtra("Seq");
        Gubun = getIntent().getStringExtra("Gubun");
        Multianswer = getIntent().getStringExtra("Multianswer");

        progress = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setLabel("Please wait");

        // The first fetch raises count from -1 to 0 and shows the first question.
        getQuizData(Seq, Gubun);

    }

    @OnClick({R.id.rl_next, R.id.imageView_Back})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.imageView_Back:
                // Sets the same shared flag that onBackPressed sets, so both ways out behave
                // alike.
                MyApplication.Newsbook_newstong_share_resume = true;
                finish();
                break;

            case R.id.rl_next:

                // The button is disabled so an answer cannot be recorded twice during the
                // one-second result display; getQuizData, sendQizeAnswer or an empty selection
                // enables it again.
                rl_next.setEnabled(false);

                // An answer already recorded for this question means the request that followed it
                // failed, so only that request is repeated.
                if (count >= 0 && totalA.size() > count) {
                    // (check - 1) == count means the question on screen is the last, so the
                    // request that failed was the final submission.
                    if ((check-1) == count) {
                        sendQizeAnswer();
                    } else {
                        getQuizData(Seq, Gubun);
                    }
                    break;
                }

                // For example, with check 5, count 2 is the third question and goes to
                // OneAnswerHandler, while count 4 is the last and goes to OneAnswerHandlerTwo.
                if (check-1 > count) { //퀴즈 대전 진행중

                    // With nothing selected, no answer is recorded and the same question stays
                    // open.
                    if (Adapter.getSelectedQlist().size() == 0) {
                        Toast.makeText(mContext, "선택답이 없습니다.", Toast.LENGTH_SHORT).show();
                        rl_next.setEnabled(true);
                    } else {
                        OneAnswerHandler();
                    }
                }else if(( check-1) == count ){ // 퀴즈대전 마지막문제

                    if (Adapter.getSelectedQlist().size() == 0) {
                        Toast.makeText(mContext, "선택답이 없습니다.", Toast.LENGTH_SHORT).show();
                        rl_next.setEnabled(true);
                    } else {
                        OneAnswerHandlerTwo();
                    }
                }
                break;

        }
    }


    private void OneAnswerHandler() {


        // The adapter's selected choice ids become the recorded answer for this question.
        MultiList = Adapter.getSelectedQlist();

        String qlist = "";
        String plist = "";


        for (int i = 0; i < MultiList.size(); i++) {
            qlist += MultiList.get(i) + ":";
        }


        // Drops the trailing colon; for example, qseq 12 with choices 3 and 5 gives 12|3:5.
        String tempQlist = qlist.substring(0, qlist.length() - 1);
        String totalCheck = qseq + "|" + tempQlist;

        // The answer is recorded before the next fetch, so if that fetch fails, onClick retries
        // only the fetch and does not record the answer again.
        totalA.add(totalCheck);

        AnswerList = Adapter.getSelectedAlist();

        for (int i = 0; i < AnswerList.size(); i++) {
            plist += AnswerList.get(i);
        }

        // Each selected score is appended without a separator, so two choices scoring 0 and 1 give
        // 01, which counts as correct.
        totalP.add(plist);

        // Only scores made entirely of zeros, such as "0" or "00", count as wrong.
        if (plist.matches("0+")) {
            ll_response.setVisibility(View.VISIBLE);
            iv_result.setImageResource(R.drawable.emoticon_6);
            tv_result.setText("오답입니다");
            // The adapter supplies the text of the right answer, shown in the wrong-answer panel.
            String sendanswer = Adapter.getAnswer();
            tv_answer.setVisibility(View.VISIBLE);
            tv_answer.setText("정답은 : " + sendanswer);

            // After one second the next question is fetched; the Handler uses the main looper
            // because it is created on the UI thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getQuizData(Seq, Gubun);
                }
            }, 1000);

        } else {

            // corrent grows only in this branch, so its size counts correct answers.
            corrent.add("정답");
            ll_response.setVisibility(View.VISIBLE);
            tv_answer.setVisibility(View.GONE);
            iv_result.setImageResource(R.drawable.emoticon_1);
            tv_result.setText("정답입니다");
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    getQuizData(Seq, Gubun);
                }
            }, 1000);
        }

    }


    /**
     * Records the last answer the same way as OneAnswerHandler, then builds the payload and score
     * and sends them instead of fetching.
     */
    private void OneAnswerHandlerTwo() {

        MultiList = Adapter.getSelectedQlist();

        String qlist = "";
        String plist = "";
        String totALL = "";

        for (int i = 0; i < MultiList.size(); i++) {
            qlist += MultiList.get(i) + ":";
        }

        String tempQlist = qlist.substring(0, qlist.length() - 1);
        String totalCheck = qseq + "|" + tempQlist;

        totalA.add(totalCheck);


        // Joins every entry with a trailing comma; for example, 12|3:5 and 13|1 become 12|3:5,13|1
        // once the last comma is cut below.
        for (int i = 0; i < totalA.size(); i++) {
            totALL += totalA.get(i) + ",";
        }


        AnswerList = Adapter.getSelectedAlist();

        for (int i = 0; i < AnswerList.size(); i++) {
            plist += AnswerList.get(i);
        }

        totalP.add(plist);


        if (plist.matches("0+")) {
            ll_response.setVisibility(View.VISIBLE);
            iv_result.setImageResource(R.drawable.emoticon_6);
            tv_result.setText("오답입니다");
            String sendanswer = Adapter.getAnswer();
            tv_answer.setVisibility(View.VISIBLE);
            tv_answer.setText("정답은 : " + sendanswer);


            // Integer division truncates: 2 correct out of 3 gives 200 / 3 = 66; totalP has just
            // gained an entry, so the divisor is at least 1.
            int percentSize = totalP.size();
            int percentSizeCorrent = corrent.size();
            persent = 100 * percentSizeCorrent / percentSize;

            sendMultAnswer = totALL.substring(0, totALL.length() - 1);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    sendQizeAnswer();
                }
            }, 1000);

        } else {

            // Adding to corrent before the division counts this last answer; 3 correct out of 4
            // gives 75.
            corrent.add("정답");
            ll_response.setVisibility(View.VISIBLE);
            iv_result.setImageResource(R.drawable.emoticon_1);
            tv_answer.setVisibility(View.GONE);
            tv_result.setText("정답입니다");


            int percentSize = totalP.size();
            int percentSizeCorrent = corrent.size();
            persent = 100 * percentSizeCorrent / percentSize;

            sendMultAnswer = totALL.substring(0, totALL.length() - 1);

            // The combined answers are sent after the same one-second result display.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    sendQizeAnswer();
                }
            }, 1000);

        }

    }

    /**
     * Fetches the whole question list again and shows the entry at the next index.
     */
    private void getQuizData(String seq, String gubun) {

        setProgressDialog(true);
        // The button is re-enabled and the previous result panel hidden before the reply arrives.
        rl_next.setEnabled(true);
        ll_response.setVisibility(View.GONE);
        String userId = SaveInfo.getUser_Id(mContext);

        Research_RestfulAdapter.getInstance(Urls.RESEACH_URL)
                .getResearch_SurveyList(userId, seq, gubun)
                .enqueue(new Callback<ArrayList<Research_MainModel>>() {
                    @Override
                    public void onResponse(Call<ArrayList<Research_MainModel>> call, Response<ArrayList<Research_MainModel>> response) {
                        setProgressDialog(false);

                        // A bad or empty reply returns before count moves, so a retry shows the
                        // same question.
                        if (!response.isSuccessful() || response.body() == null || response.body().isEmpty()) {
                            Toast.makeText(mContext, "데이터를 불러오지 못했습니다.", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        String startDate = response.body().get(0).getStartdate().substring(0, 10);
                        String endDate = response.body().get(0).getEnddate().substring(0, 10);

                        // check follows the latest list length, so the last-question test in
                        // onClick uses the current size.
                        check = response.body().size();

                        ArrayList<Research_MainModel> ALList = response.body();
                        // 퀴즈대전

                        count++;

                        // With count just raised, count 2 of 5 questions shows ( 3 / 5 ).
                        tv_answercount.setText("( " + (count + 1) + " / " + check + " )");

                        // The entry is picked by index, so the server must return the questions in
                        // the same order on every fetch.
                        textView_news_Title.setText(response.body().get(count).getQuestion());
                        textView_news_SubTitle.setText(response.body().get(count).getSubtitle());
                        qseq = response.body().get(count).getQseq();
                        qseqhash.put(count, response.body().get(count).getQseq());

                        // The new adapter receives the whole list, the answer mode from
                        // Multianswer and the index to show.
                        Adapter = new ResearchQuiz_adapter(mContext, ALList, gubun, Multianswer, count);
                        recyclerView.setAdapter(Adapter);

                    }

                    @Override
                    public void onFailure(Call<ArrayList<Research_MainModel>> call, Throwable t) {
                        setProgressDialog(false);
                        Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * Sends every recorded answer in one request; sendMultAnswer is kept, so a resend from onClick
     * uses the same payload.
     */
    private void sendQizeAnswer() {

        setProgressDialog(true);
        // Enabling the button lets the user tap next to resend if this request fails.
        rl_next.setEnabled(true);

        String userId = SaveInfo.getUser_Id(mContext);
        // A null or empty stored wallet address is sent as an empty string.
        String ttcoinAddr = TextUtils.isEmpty(SaveInfo.get_wallet_ttcoin_addr(mContext)) ? "" : SaveInfo.get_wallet_ttcoin_addr(mContext);

        Research_RestfulAdapter.getInstance(Urls.RESEACH_URL)
                .getResearch_SendSimpleOneSurvey(userId,
                        Seq,
                        Gubun,
                        ttcoinAddr,
                        sendMultAnswer,
                        "2")
                .enqueue(new Callback<ArrayList<Research_MainModel>>() {
                    @Override
                    public void onResponse(Call<ArrayList<Research_MainModel>> call, Response<ArrayList<Research_MainModel>> response) {
                        setProgressDialog(false);
                        if (!response.isSuccessful() || response.body() == null || response.body().isEmpty()) {
                            Toast.makeText(mContext, "전송에 실패했습니다.", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Only the first element's message is checked; any reply other than
                        // SUCCESS is shown as a toast and nothing else changes.
                        if(response.body().get(0).getMessage().equals("SUCCESS")){
                            showQuizDialog();
                        }else{
                            Toast.makeText(mContext, response.body().get(0).getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ArrayList<Research_MainModel>> call, Throwable t) {
                        setProgressDialog(false);
                        Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

    }

    private void showQuizDialog() {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_research_quiz);
        // The dialog is not cancellable, so the user must leave through one of its two buttons.
        dialog.setCancelable(false);

        TextView tv_Title = (TextView) dialog.findViewById(R.id.tv_Title);
        TextView tv_SubTitle = (TextView) dialog.findViewById(R.id.tv_SubTitle);
        TextView tv_per = (TextView) dialog.findViewById(R.id.tv_per);
        ImageView iv_corrent = (ImageView) dialog.findViewById(R.id.iv_corrent);

        // Tiers by score: 70 to 100 is the top tier, 50 to 69 the middle, below 50 the lowest; for
        // example 75, 66 and 49 land in each in turn.
        if (persent > 69) {
            tv_Title.setText("당신은 프로!");
            tv_per.setText(persent + "% 정답율 달성!");
            iv_corrent.setImageResource(R.drawable.emoticon_10);

        } else if (70 > persent && persent > 49) {
            tv_Title.setText("당신은 준프로!");
            tv_per.setText(persent + "% 정답율 달성!");
            iv_corrent.setImageResource(R.drawable.emoticon_7);

        } else {
            tv_Title.setText("당신은 아마추어!");
            tv_per.setText(persent + "% 정답율 달성!");
            iv_corrent.setImageResource(R.drawable.emoticon_5);
        }

        ((Button) dialog.findViewById(R.id.bt_popup)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // CLEAR_TOP returns to a running MainActivity by closing the activities above it,
                // this quiz included.
                Intent intent = new Intent(mContext, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        ((Button) dialog.findViewById(R.id.bt_support)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The support screen is started with the same CLEAR_TOP flag.
                Intent intent = new Intent(mContext, Support_Webview_Activity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        dialog.show();

    }


    @Override
    public void onBackPressed() {

        super.onBackPressed();

        // The flag is set after super.onBackPressed has begun finishing the activity; the back
        // image sets it before calling finish.
        MyApplication.Newsbook_newstong_share_resume = true;


    }

    /* 프로그레스 다이얼로그 띄우기 */
    @Override
    public void setProgressDialog(boolean isProgress) {

        // runOnUiThread lets callers on any thread toggle the HUD; the isFinishing check skips
        // both show and dismiss once the activity is closing.
        runOnUiThread(() -> {
            if (!isFinishing()) {
                if (isProgress) {
                    progress.show();
                } else {
                    progress.dismiss();
                }
            }
        });

    }

}

/*
 * Runs a survey one question per screen and sends all answers in a single request. getLongQnaData
 * fetches the full question list, advances count by one and shows that question through
 * ResearchLongQna_adapter. onClick checks the adapter's selection against the question's
 * multianswer value. OneAnswerHandler stores the answer and fetches again for the next question.
 * OneAnswerHandlerTwo stores the last answer, joins them all and calls sendOneLong, which opens a
 * completion dialog on success.
 */
package com.brivetia.newstong.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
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
import com.brivetia.newstong.adapter.ResearchLongQna_adapter;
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

public class ResearchLongQnaActivity extends Base_AppCompatActivity {

    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    @BindView(R.id.textView_news_Title) TextView textView_news_Title;
    @BindView(R.id.textView_news_SubTitle)TextView textView_news_SubTitle;
    @BindView(R.id.imageView_Back) ImageView imageView_Back;
    @BindView(R.id.tv_answercount) TextView tv_answercount;
    @BindView(R.id.textView_next) TextView textView_next;
    @BindView(R.id.tv_multianswer) TextView tv_multianswer;
    @BindView(R.id.rl_next) RelativeLayout rl_next;
    /**
     * The adapter is replaced on every response; onClick reads the user's picks from it through
     * getSelectedMultList.
     */
    ResearchLongQna_adapter Adpter;
    private final String TAG = getClass().getSimpleName();
    private KProgressHUD progress;
    private Context mContext;
    private String Seq, Gubun;
    private String qseq,MultAnswer,sendMultAnswer;
    private InputMethodManager inputManager;
    /**
     * Only its sign is used later: above zero picks the coin dialog, otherwise the plain
     * completion dialog.
     */
    private Double DoubleCoin =0.0;
    private String Qtype;
    Button bt_popup;
    /**
     * Starts at -1 so the first successful response moves it to index 0.
     */
    int count = -1;
    /**
     * Question count from the latest response; count equal to check - 1 marks the last question.
     */
    int check;

    private HashMap<Integer,String> itemhash = new HashMap<>();
    private HashMap<Integer,String> qseqhash = new HashMap<>();
    ArrayList<String> MultiList = new ArrayList<>();
    private HashMap<Integer,String> MultA = new HashMap<>();
    /**
     * One encoded answer per question, at the question's index.
     */
    private ArrayList<String> totalA = new ArrayList<>();
    Button bt_support;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_research_long_qna);
        ButterKnife.bind(this);
        mContext = this;
        inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        // Only the first seven characters are parsed, e.g. "12.5000001" becomes "12.5000", which
        // is 12.5.
        DoubleCoin = Double.parseDouble(getIntent().getStringExtra("Coin").substring(0,7));
        Seq = getIntent().getStringExtra("Seq");
        Gubun = getIntent().getStringExtra("Gubun");
        textView_news_Title.setText(getIntent().getStringExtra("Title"));
        textView_news_SubTitle.setText(getIntent().getStringExtra("Subtitle"));
        MultA = (HashMap<Integer, String>) getIntent().getSerializableExtra("MultA");
        Qtype = getIntent().getStringExtra("Qtype");

        // The user cannot dismiss this HUD; only setProgressDialog shows or hides it.
        progress = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setCancellable(false).setLabel("Please wait");
        getLongQnaData(Seq,Gubun);
    }

    private void getLongQnaData(String SeqA,String GubunA){
        setProgressDialog(true);
        String UserId = SaveInfo.getUser_Id(mContext);
        // The whole list is requested every time; which question appears depends only on count.
        Research_RestfulAdapter.getInstance(Urls.RESEACH_URL).getResearch_SurveyList(UserId,SeqA,GubunA).enqueue(new Callback<ArrayList<Research_MainModel>>() {
            @Override
            public void onResponse(Call<ArrayList<Research_MainModel>> call, Response<ArrayList<Research_MainModel>> response) {

                setProgressDialog(false);
                ArrayList<Research_MainModel> MainList = response.body();
                // With a null body, count is not advanced, so the same question stays on screen.
                if(MainList == null){
                    Toast.makeText(mContext,response.message(),Toast.LENGTH_SHORT).show();
                    return;
                }
                check = MainList.size();
                // For example, with five questions the first response gives count 0 and shows "( 1
                // / 5 )", and the fifth shows "( 5 / 5 )".
                count++;
                tv_answercount.setText("( "+(count+1)+" / "+check+" )");
                // A multianswer of "1" means single choice. Any other value is labelled multiple
                // choice, and onClick reads it as the maximum number of picks.
                if(response.body().get(count).getMultianswer().equals("1")){
                    tv_multianswer.setText("단일선택");
                }else{
                    tv_multianswer.setText("다중선택 가능");
                }
                textView_news_Title.setText(response.body().get(count).getQuestion());
                textView_news_SubTitle.setText(response.body().get(count).getSubtitle());

                // qseq and MultAnswer describe the question on screen and are read when the user
                // presses next.
                qseq = response.body().get(count).getQseq();

                qseqhash.put(count,response.body().get(count).getQseq());

                MultAnswer = response.body().get(count).getMultianswer();

                // The adapter gets the full list plus count so it can show only this question's
                // options.
                Adpter = new ResearchLongQna_adapter(mContext,MainList,GubunA,count,MultAnswer);
                recyclerView.setAdapter(Adpter);
            }

            @Override

            public void onFailure(Call<ArrayList<Research_MainModel>> call, Throwable t) {
                setProgressDialog(false);
                Toast.makeText(mContext,t.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick({R.id.imageView_Back, R.id.rl_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView_Back:
                MyApplication.Newsbook_newstong_share_resume = true;
                finish();
                break;
            case R.id.rl_next:
                // While count is below check - 1, a valid answer is stored and the next question
                // is fetched. When count equals check - 1, a valid answer is submitted. With check
                // 5, counts 0 to 3 take the first branch and 4 takes the second.
                if(check-1>count){
                    if(MultAnswer.equals("1")){
                        // Single choice needs exactly one pick; zero picks, or two or more, each
                        // get a toast.
                        if(Adpter.getSelectedMultList().size()==0){
                            Toast.makeText(mContext,"선택답이 없습니다.",Toast.LENGTH_SHORT).show();
                        }else if(Adpter.getSelectedMultList().size()<2){
                            OneAnswerHandler();
                        }else {
                            Toast.makeText(mContext,"단일선택질문입니다",Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        if(Adpter.getSelectedMultList().size()==0){
                            Toast.makeText(mContext,"선택답이 없습니다.",Toast.LENGTH_SHORT).show();
                        }else if(Adpter.getSelectedMultList().size()>(int) Double.parseDouble(MultAnswer)){
                            Toast.makeText(mContext,"최대선택할수있는 답변수는 "+MultAnswer+"개입니다.",Toast.LENGTH_SHORT).show();
                        }else {
                            OneAnswerHandler();

                        }
                    }
                }else if(check-1==count && MultAnswer != null){
                    if(MultAnswer.equals("1")){
                        if(Adpter.getSelectedMultList().size()==0){
                            Toast.makeText(mContext,"선택답이 없습니다.",Toast.LENGTH_SHORT).show();
                        }else if(Adpter.getSelectedMultList().size()<2){
                            OneAnswerHandlerTwo();
                        }else {
                            Toast.makeText(mContext,"단일선택질문입니다",Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        if(Adpter.getSelectedMultList().size()==0){
                            Toast.makeText(mContext,"선택답이 없습니다.",Toast.LENGTH_SHORT).show();
                        }else if(Adpter.getSelectedMultList().size()>(int) Double.parseDouble(MultAnswer)){
                            Toast.makeText(mContext,"최대선택할수있는 답변수는 "+MultAnswer+"개입니다.",Toast.LENGTH_SHORT).show();
                        }else {
                            OneAnswerHandlerTwo();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Callers reach this only with at least one pick, so the final character cut below is always
     * the trailing colon.
     */
    private void OneAnswerHandler(){

        String FinalA="";
        String SendA;
        MultiList = Adpter.getSelectedMultList();
        for(int n =0; n<MultiList.size();n++ ){
            FinalA+=MultiList.get(n)+":";
        }
        // For example, qseq "7" with picks "2" and "4" gives "7|2:4".
        SendA = qseq+"|"+FinalA.substring(0,FinalA.length()-1);
        // set replaces an entry already stored at count; otherwise add appends, which lands at
        // index count when every earlier question has its entry.
        if(totalA.size()>count){
            totalA.set(count,SendA);
        }else{
            totalA.add(SendA);
        }

        // Fetching again increments count, so the next question appears only after the server
        // answers.
        getLongQnaData(Seq,Gubun);
    }

    /**
     * Encodes the last question's picks the same way as OneAnswerHandler, then builds the full
     * payload.
     */
    private void OneAnswerHandlerTwo(){

        String FinalA="";
        String SendB = "";
        String SendA = "";
        MultiList = Adpter.getSelectedMultList();

        for(int m =0; m<MultiList.size();m++ ){
            FinalA+=MultiList.get(m)+":";
        }
        SendA = qseq+"|"+FinalA.substring(0,FinalA.length()-1);
        if(totalA.size()>count){
            totalA.set(count,SendA);
        }else{
            totalA.add(SendA);
        }

        // Entries are joined with commas, e.g. "7|2:4" and "8|1" become "7|2:4,8|1" once the
        // trailing comma is cut.
        for(int j =0; j<totalA.size();j++){
            SendB+=totalA.get(j)+",";
        }
        sendMultAnswer = SendB.substring(0,SendB.length()-1);

        sendOneLong();
    }





    private void sendOneLong(){
        setProgressDialog(true);
        String UserId = SaveInfo.getUser_Id(mContext);
        String Addr = SaveInfo.get_wallet_ttcoin_addr(mContext);
        // TextUtils.isEmpty also covers null, so a missing address is sent as an empty string.
        if (TextUtils.isEmpty(Addr)) {
            Addr = "";
        } else {
            Addr = SaveInfo.get_wallet_ttcoin_addr(mContext);
        }
        Research_RestfulAdapter.getInstance(Urls.RESEACH_URL).getResearch_SendSimpleOneSurvey(UserId,Seq,Gubun,Addr,sendMultAnswer,"0").enqueue(new retrofit2.Callback<ArrayList<Research_MainModel>>() {
            @Override
            public void onResponse(retrofit2.Call<ArrayList<Research_MainModel>> call, Response<ArrayList<Research_MainModel>> response) {
                setProgressDialog(false);
                if(response.body() == null){
                    Toast.makeText(mContext,response.message(),Toast.LENGTH_SHORT).show();
                    return;
                }
                // Success is read from the first element's message. Any other message is shown as
                // a toast while the user stays on the last question and can press next again.
                if(response.body().get(0).getMessage().equals("SUCCESS")){
                    if(DoubleCoin>0){
                        showYesDialog();
                    }else{
                        showYesDialogA();
                    }

                }else {
                    Toast.makeText(mContext,response.body().get(0).getMessage(),Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(retrofit2.Call<ArrayList<Research_MainModel>> call, Throwable t) {
                setProgressDialog(false);
                Toast.makeText(mContext,t.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The dialog cannot be cancelled, so its button is the only way out, back to MainActivity.
     */
    public void showYesDialog(){

        Dialog YesA = new Dialog(mContext);
        YesA.requestWindowFeature(Window.FEATURE_NO_TITLE);
        YesA.setContentView(R.layout.popup_research_defalt);
        YesA.setCancelable(false);

        TextView tv_Title = (TextView) YesA.findViewById(R.id.tv_Title);
        TextView tv_SubTitle = (TextView) YesA.findViewById(R.id.tv_SubTitle);

        tv_Title.setText("코인 지급완료");
        tv_SubTitle.setText("설문이 제출되었습니다");
        bt_popup = (Button) YesA.findViewById(R.id.bt_popup);
        bt_popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YesA.dismiss();
                // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing MainActivity
                // in the task, this survey screen among them.
                Intent mintent = new Intent(mContext, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mintent);
            }
        });
        YesA.show();
    }

    /**
     * Same as showYesDialog except for the title; used when DoubleCoin is not above zero.
     */
    public void showYesDialogA(){

        Dialog YesA = new Dialog(mContext);
        YesA.requestWindowFeature(Window.FEATURE_NO_TITLE);
        YesA.setContentView(R.layout.popup_research_defalt);
        YesA.setCancelable(false);

        TextView tv_Title = (TextView) YesA.findViewById(R.id.tv_Title);
        TextView tv_SubTitle = (TextView) YesA.findViewById(R.id.tv_SubTitle);

        tv_Title.setText("설문 완료");
        tv_SubTitle.setText("설문이 제출되었습니다");
        bt_popup = (Button) YesA.findViewById(R.id.bt_popup);
        bt_popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YesA.dismiss();
                Intent mintent = new Intent(mContext, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mintent);
            }
        });
        YesA.show();
    }

    @Override
    public void setProgressDialog(boolean bFlag) {
        // runOnUiThread lets callers on any thread use this, and the isFinishing check skips
        // touching the HUD while the activity closes.
        runOnUiThread(() -> {
            if(!isFinishing()) {
                if (bFlag) {
                    progress.show();
                } else {
                    progress.dismiss();
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Sets the same flag as the back image in onClick, so both ways of leaving set it.
        MyApplication.Newsbook_newstong_share_resume = true;
    }
}

/*
 * Runs the terms-agreement step of a one-login sign-up, with one required agreement box (check1)
 * that a second "all" box mirrors. onCreate reads the raw phone number, user key, password and
 * nickname from the launching intent, then derives a country code, a local phone number and a
 * default nickname. Pressing next with check1 ticked calls getJoinData. On a "true" result it
 * chains into getSaveKey, which stores the user details through SaveInfo and then opens
 * OneLoginFinish_Activity. A non-cancellable progress HUD is shown while each request is running.
 */
package com.brivetia.newstong.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.evmetix.alarmtong.AESException.InternalException;
import com.evmetix.alarmtong.AESTemplate.AES256;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brivetia.newstong.LocaleHelper;
import com.brivetia.newstong.MyApplication;
import com.brivetia.newstong.R;
import com.brivetia.newstong.base.Base_AppCompatActivity;
import com.brivetia.newstong.dto.OneLogin_Model;
import com.brivetia.newstong.dto.OneLogin_NewsModel;
import com.brivetia.newstong.retrofit_server.OneLogin_RestfulAdapter;
import com.brivetia.newstong.retrofit_server.RestfulAdapter;
import com.brivetia.newstong.util.SaveInfo;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OneLoginNewsAgreement_Activity extends Base_AppCompatActivity {

    @BindView(R.id.details1)
    RelativeLayout details1;
    @BindView(R.id.next)
    RelativeLayout next;
    private Context mContext;

    @BindView(R.id.check_all)
    CheckBox allCheck;
    @BindView(R.id.check1)
    CheckBox check1;

    private Resources res;

    @BindView(R.id.imageView_Back)
    ImageView imageView_Back;


    private Intent intent;
    private int from;

    private KProgressHUD progress;

    /**
     * OriNumb, userkey, nickname and pw are filled from intent extras in onCreate; country_code
     * and phone_nub are both derived from OriNumb there.
     */
    private String OriNumb ,userkey,nickname;
    private String  country_code,phone_nub;
    private String pw;
    String test ="https://testapi.service.example:28443";
    /**
     * Base URL handed to OneLogin_RestfulAdapter for the join request in getJoinData.
     */
    String real ="https://api.service.example:28443";

    /**
     * The base context goes through LocaleHelper.onAttach before the activity attaches to it, so
     * later resource lookups use the context that call returns.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oneid_newstongagreement);
        ButterKnife.bind(this);
        res = this.getResources();
        mContext = this;

        // Extras are read without defaults; only an empty or missing nickname is replaced below.
        pw =getIntent().getStringExtra("pw");
        userkey =getIntent().getStringExtra("onekey");
        OriNumb =getIntent().getStringExtra("realnub");
        nickname =getIntent().getStringExtra("nickname");
        // A leading '+' is taken as a two-digit country code: "+821012345678" gives country_code
        // "+82", phone_nub "0"+"1012345678" = "01012345678", and a default nickname from
        // substring(9) = "5678".
        if(OriNumb.substring(0,1).equals("+")){
         country_code = OriNumb.substring(0,3);
         phone_nub ="0"+OriNumb.substring(3);
         if(TextUtils.isEmpty(nickname)){
             nickname=OriNumb.substring(9);
         }
        }else{
            // Numbers without '+' are kept as they are and get the fixed "+82" code; "01012345678"
            // also gives a default nickname of "5678" from substring(7).
            country_code ="+82";
            phone_nub =OriNumb;
            if(TextUtils.isEmpty(nickname)){
                nickname = OriNumb.substring(7);
            }
        }


        // Not cancellable, so the user cannot dismiss the HUD while a request is running;
        // setProgressDialog shows and hides it.
        progress = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setLabel("Please wait");
    }

    /**
     * Keeps the two boxes in step: setChecked only notifies when the state actually changes, so
     * each programmatic change below fires this handler once more for the other box, and then it
     * stops.
     */
    @OnCheckedChanged({R.id.check_all, R.id.check1})
    public void checkedChanged(CompoundButton button, boolean Checked){

        switch (button.getId()) {

            case R.id.check_all:
                // Ticking "all" ticks check1, whose branch then sets allCheck true again; that is
                // a no-op, so the chain ends.
                if(Checked){
                    check1.setChecked(true);
                }
                else{
                    if(check1.isChecked()){
                        allCheck.setChecked(false);
                        check1.setChecked(false);
                    }else if(check1.isChecked()){
                        check1.setChecked(true);
                    }
                }
                break;
            // Any change to check1 is copied onto allCheck, so unticking the only required item
            // also clears the "all" box.
            case R.id.check1:
                if(!Checked){
                    allCheck.setChecked(false);
                }
                if(check1.isChecked()){
                    allCheck.setChecked(true);
                }
                break;
        }
    }

    @OnClick({R.id.details1, R.id.imageView_Back, R.id.next})
    public void onClick(View view){
        switch (view.getId()){

            case R.id.details1:
                startTermsWebActivity("http://www.service.example/content/agreement2.aspx","뉴스통 서비스 약관(필수)");
                break;
            case R.id.imageView_Back:
                finish();
                break;
            case R.id.next:
                // check1 alone decides whether the user may continue; allCheck only follows it.
                if(!check1.isChecked()){
                    Toast.makeText(mContext, "약관에 모두 동의를 해주세요.", Toast.LENGTH_SHORT).show();
                }else{
                    getJoinData();
                }
                break;
        }
    }


    /**
     * Opens TermsWebActivity, passing the page address and title as the "url" and "title" extras.
     */
    void startTermsWebActivity(String url,String title){
        Intent i = new Intent(this,TermsWebActivity.class);


        i.putExtra("url",url);
        i.putExtra("title",title);

        startActivity(i);
    }



    /**
     * The toolbar home button closes this screen like the back image, and the item is still passed
     * on to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
            if(id == android.R.id.home){
                finish();
            }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Shows the HUD, encodes the user key and password, and sends the join request asynchronously;
     * getSaveKey runs only after the server reports success.
     */
    private void getJoinData() {
        setProgressDialog(true);
        // Seconds since the epoch as a string, e.g. 12345678 ms becomes "12345".
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        try {
            AES256.AES_Encode(OriNumb, timestamp);

            // The same timestamp is the second AES256.AES_Encode argument and is also sent with
            // the request.
            String onekey =AES256.AES_Encode(userkey, timestamp);
            String onepw =AES256.AES_Encode(pw, timestamp);

            OneLogin_RestfulAdapter.getInstance(real)
                    .call_OneID_Join("newstong",onekey,onepw, nickname, timestamp)
                    .enqueue(new Callback<OneLogin_Model>() {
                        @Override
                        public void onResponse(Call<OneLogin_Model> call, Response<OneLogin_Model> response) {

                            // The HUD is hidden before the body is checked; a null body ends the
                            // flow with no message.
                            setProgressDialog(false);
                            if (response.body() != null) {
                                if (response.body().getResult().equals("true")) {
                                    // getSaveKey gets the local-format phone_nub as user id and
                                    // the userkey and pw exactly as they came from the intent.
                                    getSaveKey(phone_nub, userkey, nickname, pw);
                                } else {
                                    Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<OneLogin_Model> call, Throwable t) {
                            String error = t.getMessage();
                            setProgressDialog(false);
                            // Falls back to the throwable's toString when it carries no message.
                            Toast.makeText(mContext, error != null ? error : t.toString(), Toast.LENGTH_SHORT).show();
                        }
                    });
        } catch (InternalException e) {
            e.printStackTrace();
        }
    }

    /**
     * Second request of the sign-up. Success writes the account fields to SaveInfo, resets four
     * MyApplication flags, and replaces this screen with OneLoginFinish_Activity.
     */
    private void getSaveKey(String user_id, String user_key, String nickname,String password) {

        setProgressDialog(true);


        RestfulAdapter.getInstance()
                .getOneID_SaveKey(user_id, user_key, nickname, password)
                        .enqueue(new Callback<ArrayList<OneLogin_NewsModel>>() {
                            @Override
                            public void onResponse(Call<ArrayList<OneLogin_NewsModel>> call, Response<ArrayList<OneLogin_NewsModel>> response) {

                                setProgressDialog(false);
                                if (response.body() != null) {


                                    // Only the first element of the returned list decides the
                                    // outcome.
                                    if(response.body().get(0).getResult().equals("true")){

                                        MyApplication.textView_news_Title_flag = false;
                                        MyApplication.iv_info_reply_flag = false;
                                        MyApplication.rl_total_top_flag = false;
                                        MyApplication.testA = false;

                                        // phone_nub is stored as both the user id and the phone
                                        // number, and nickname under both nickname keys.
                                        SaveInfo.setUser_Id(mContext, phone_nub);
                                        SaveInfo.setUser_Nick(mContext, nickname);
                                        SaveInfo.setPhonenum(mContext, phone_nub);

                                        SaveInfo.setUser_NicknameCafe(mContext, nickname);
                                        SaveInfo.setOneUserKey(mContext,user_key);

                                        // finish() after starting the next screen removes this one
                                        // from the back stack.
                                        Intent intent =new Intent(mContext, OneLoginFinish_Activity.class);
                                        intent.putExtra("realnub", phone_nub);
                                        startActivity(intent);
                                        finish();
                                    }else{

                                        Toast.makeText(mContext, "유저키 저장실패", Toast.LENGTH_SHORT).show();


                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<ArrayList<OneLogin_NewsModel>> call, Throwable t) {
                                // A network failure only hides the HUD and shows no message.
                                setProgressDialog(false);
                            }
                        });
    }

    /**
     * Runs on the UI thread so it can be called from any thread. Nothing happens once the activity
     * is finishing, so the HUD is never shown or dismissed against a window that is closing.
     */
    @Override
    public void setProgressDialog(boolean _what) {
        runOnUiThread(() -> {
            if (!isFinishing()) {
                if (_what) {
                    progress.show();
                } else {
                    progress.dismiss();
                }
            }
        });
    }
}

/*
 * Runs the agreement step of a One-ID sign-up. onCreate derives a country code, a local phone
 * number and a fallback nickname from the intent extras. Four checkboxes (one master, three terms)
 * are kept in sync through checkedChanged, and the next button proceeds only when all three terms
 * are checked. The network chain runs in order: getCheckMember looks up the phone number, then
 * calls getOneTimeJoinData or getJoinData, and both of those call getSaveKey on success.
 * getSaveKey stores the user in SaveInfo and opens OneLoginFinish_Activity.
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

public class OneLoginAgreement_Activity extends Base_AppCompatActivity  {

    private Intent intent;
    /**
     * OriNumb is the raw number from the "realnub" extra; country_code and phone_nub are derived
     * from it once in onCreate, and phone_nub is what every later request and SaveInfo write uses.
     */
    private String OriNumb,country_code,phone_nub,nickname,pw,userimg;
    private Context mContext;
    private int from;
    private KProgressHUD progress;
    /**
     * One-ID user key from the "onekey" extra; getJoinData encrypts it, and getSaveKey receives it
     * when that join succeeds.
     */
    private String userkey;
    @BindView(R.id.details1) RelativeLayout details1;
    @BindView(R.id.details2) RelativeLayout details2;
    @BindView(R.id.details3) RelativeLayout details3;
    @BindView(R.id.next) RelativeLayout next;
    @BindView(R.id.check_all) CheckBox allCheck;
    @BindView(R.id.check1) CheckBox check1;
    @BindView(R.id.check2) CheckBox check2;
    @BindView(R.id.check3) CheckBox check3;
    @BindView(R.id.imageView_Back) ImageView imageView_Back;
    @BindView(R.id.rl_title1) RelativeLayout rl_title1;
    @BindView(R.id.rl_title2) RelativeLayout rl_title2;
    @BindView(R.id.rl_title3) RelativeLayout rl_title3;
    private Resources res;
    String test="https://testapi.onelogin.example:28443" ;
    /**
     * Base URL handed to OneLogin_RestfulAdapter.getInstance by both join calls.
     */
    String real="https://api.onelogin.example:28443" ;
    /**
     * Passes the base context through LocaleHelper.onAttach before the activity is built on it.
     */
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oneid_agreement);
        ButterKnife.bind(this);
        // One non-cancellable HUD shared by every request; each request shows it and dismisses it
        // in both onResponse and onFailure.
        progress= KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setLabel("Please wait");
        res = getResources();

        mContext=this;
        intent = getIntent();
        // All extras are read here; "realnub" must be present and non-empty, because the substring
        // calls below would otherwise throw.
        pw=getIntent().getStringExtra("pw");
        userkey=getIntent().getStringExtra("onekey");
        OriNumb=getIntent().getStringExtra("realnub");
        nickname=getIntent().getStringExtra("nickname");
        userimg=getIntent().getStringExtra("userimg");
        // Example: "+821012345678" gives country_code "+82" and phone_nub "01012345678", and with
        // no nickname, substring(9) gives "5678". Only a two-digit code after "+" is handled this
        // way.
        String sub=OriNumb.substring(0,1);
        if (sub.equals("+")) {
            country_code=OriNumb.substring(0,3);
            phone_nub="0"+OriNumb.substring(3);
            if(TextUtils.isEmpty(nickname)) {
                nickname=OriNumb.substring(9);
            }
        } else {
            // A number without "+" is taken as domestic. For "01012345678", substring(7) gives the
            // same last four digits, "5678", as the nickname fallback.
            country_code = "+82";
            phone_nub=OriNumb;
            if(TextUtils.isEmpty(nickname)){
            nickname=OriNumb.substring(7);
            }
        }

   }

    /**
     * setChecked on any box fires this handler again for that box, because the listeners are also
     * invoked on programmatic changes. The branches are written so those re-entrant calls settle
     * instead of undoing each other.
     */
    @OnCheckedChanged({R.id.check_all, R.id.check1 , R.id.check2, R.id.check3})
    public void checkedChanged(CompoundButton button, boolean checked) {
        switch (button.getId()) {
            case R.id.check_all:
                // Checking the master box checks all three. Each child call re-enters here, and
                // after check3 the all-checked test sets the master again, which changes nothing
                // since it is already checked.
                if (checked) {
                    check1.setChecked(true);
                    check2.setChecked(true);
                    check3.setChecked(true);
                } else {
                    // The master can become unchecked in two ways. If all three children are still
                    // checked, the user unchecked the master, so every box is cleared.
                    if(check1.isChecked()&&check2.isChecked()&&check3.isChecked()){
                        allCheck.setChecked(false);
                        check1.setChecked(false);
                        check2.setChecked(false);
                        check3.setChecked(false);
                    }else {
                        if (check1.isChecked()) {
                            check1.setChecked(true);
                        }
                        if (check2.isChecked()) {
                            check2.setChecked(true);
                        }
                        if (check3.isChecked()) {
                            check3.setChecked(true);
                        }
                    }
                }
                break;
            case R.id.check1:
                // A child being unchecked clears the master. Once all three are checked, the
                // master is set, which in turn runs the master branch with checked=true.
                if(!checked){
                    allCheck.setChecked(false);
                }
                if(check1.isChecked()&&check2.isChecked()&&check3.isChecked()){
                    allCheck.setChecked(true);
                }
                break;
            case R.id.check2:
                if(!checked){
                    allCheck.setChecked(false);
                }
                if(check1.isChecked()&&check2.isChecked()&&check3.isChecked()){
                    allCheck.setChecked(true);
                }
                break;
            case R.id.check3:
                if(!checked){
                    allCheck.setChecked(false);
                }
                if(check1.isChecked()&&check2.isChecked()&&check3.isChecked()){
                    allCheck.setChecked(true);
                }
                break;
        }
    }

    @OnClick({R.id.details1, R.id.details2, R.id.details3, R.id.next, R.id.imageView_Back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView_Back:
                finish();
                break;
            case R.id.next:
                // Proceeding needs all three terms. The master box itself is not tested, since it
                // only mirrors them.
                if(check1.isChecked()&&check2.isChecked()&&check3.isChecked()){
                    getCheckMember();
                }else{
                    Toast.makeText(mContext, "약관에 모두 동의를 해주세요.", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.details1:
                // Each details row opens the matching terms page in TermsWebActivity with a URL
                // and a display title.
                startTermsWebActivity("http://terms.example/policy/term-oneid/", "토마토 One-ID 이용약관(필수)");
                break;
            case R.id.details2:
                startTermsWebActivity("http://terms.example/policy/privacy-oneid/", "토마토One-ID 개인정보 처리방침(필수)");
                break;
            case R.id.details3:
                startTermsWebActivity("http://www.news.example/content/agreement2.aspx", "뉴스통 서비스 약관(필수)");
                break;
        }
    }

    /**
     * Hands url and title to TermsWebActivity as the "url" and "title" extras. This activity stays
     * on the back stack under it.
     */
    void startTermsWebActivity (String url, String title) {
        Intent intent = new Intent(this, TermsWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar home item closes the screen, and the item still passes to the superclass
        // handler.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * First step of the chain: asks the news server whether phone_nub is a member. A failed call
     * only hides the HUD, leaving the user on this screen.
     */
    private void getCheckMember(){
        progress.show();
        RestfulAdapter.getInstance().getOneID_check(phone_nub).enqueue( new Callback<ArrayList<OneLogin_NewsModel>>() {
            @Override
            public void onResponse(Call<ArrayList<OneLogin_NewsModel>> call, Response<ArrayList<OneLogin_NewsModel>> response) {
                progress.dismiss();
                if (response.body() != null){
                   // Only the first element of the returned list is read.
                   String memberCheck = response.body().get(0).getNewstong_member();
                   // A member flag of exactly "Y" takes the one-time join path. Any other value
                   // takes the regular One-ID join with the existing user key.
                   if(response.body().get(0).getNewstong_member().equals("Y")){
                       getOneTimeJoinData();
                   }else{
                       getJoinData();
                   }
                }
            }

            @Override
            public void onFailure(Call<ArrayList<OneLogin_NewsModel>> call, Throwable t) {
                progress.dismiss();
            }
        });
    }

    private void getOneTimeJoinData(){
        progress.show();
        // Current time in whole seconds, e.g. 5999 ms becomes "5". The same string is passed to
        // both AES256.AES_Encode calls and sent as the last request argument.
        String unix =  String.valueOf(System.currentTimeMillis()/1000L);
        try {
            String phone_Aes = AES256.AES_Encode(phone_nub,unix);
            String pw_Aes = AES256.AES_Encode(pw,unix);
            // Sends the service name "newstong", the encrypted phone and password, the country
            // code stored in SaveInfo (not the one parsed in onCreate), and the nickname.
            OneLogin_RestfulAdapter.getInstance(real).call_OneID_onetimeJoin("newstong",phone_Aes,pw_Aes,
                    SaveInfo.getCountryCode(mContext),nickname,unix)
                    .enqueue( new Callback<OneLogin_Model>() {
                        @Override
                        public void onResponse(Call<OneLogin_Model> call, Response<OneLogin_Model> response) {
                            progress.dismiss();
                            if (response.body() != null){
                                String result = response.body().getResult();
                                // On "true", the user key returned by the server, not the one from
                                // the intent, is what gets passed on to getSaveKey.
                                if(response.body().getResult().equals("true")){
                                    String sttr = response.body().getValue().getUserKey();
                                    getSaveKey(phone_nub,sttr,nickname,pw);
                                }else if(response.body().getCode().equals("1034")){
                                    Toast.makeText(mContext, "이미등록된 핸드폰입니다.", Toast.LENGTH_SHORT).show();
                                }else{
                                    Toast.makeText(mContext, "네트워크 애러", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<OneLogin_Model> call, Throwable throwable) {
                            progress.dismiss();
                            String sson = throwable.getMessage();
                        }
                    });
        } catch (InternalException e) {
            e.printStackTrace();
        }
    }

    /**
     * Join path for non-members: encrypts the intent's user key and the password with the same
     * timestamp scheme as getOneTimeJoinData. It leaves out the phone number and country code.
     */
    private void getJoinData(){
        progress.show();
        String unix =  String.valueOf(System.currentTimeMillis()/1000L);
        try {
            String useraaa = AES256.AES_Encode(userkey,unix);
            String passwddd = AES256.AES_Encode(pw,unix);
            OneLogin_RestfulAdapter.getInstance(real).call_OneID_Join("newstong",useraaa,passwddd,
                    nickname,unix)
                    .enqueue( new Callback<OneLogin_Model>() {
                        @Override
                        public void onResponse(Call<OneLogin_Model> call, Response<OneLogin_Model> response) {
                            progress.dismiss();
                            if (response.body() != null){
                                if(response.body().getResult().equals("true")){
                                    // Passes the user key from the intent on, since this
                                    // response's key is not read.
                                    getSaveKey(phone_nub,userkey,nickname,pw);
                                }else{
                                    Toast.makeText(mContext, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<OneLogin_Model> call, Throwable throwable) {
                            progress.dismiss();
                        }
                    });
        } catch (InternalException e) {
            e.printStackTrace();
        }
    }


    /**
     * Last step: registers the phone, key, nickname and password with the news server. The userkey
     * and nickname parameters shadow the fields, so the values saved below are the arguments,
     * while phone_nub and userimg come from fields.
     */
    private void getSaveKey(String nub,String userkey,String nickname,String pw){
        progress.show();
        RestfulAdapter.getInstance().getOneID_SaveKey(nub,userkey,nickname,pw)
                .enqueue( new Callback<ArrayList<OneLogin_NewsModel>>() {
                    @Override
                    public void onResponse(Call<ArrayList<OneLogin_NewsModel>> call, Response<ArrayList<OneLogin_NewsModel>> response) {
                        progress.dismiss();
                        if (response.body() != null){
                            String resultName = response.body().get(0).getResult();
                            // Nothing is saved or launched unless the first element's result is
                            // exactly "true".
                            if(resultName.equals("true")){

                                // These shared application flags are reset before the new login is
                                // stored.
                                MyApplication.textView_news_Title_flag = false;
                                MyApplication.iv_info_reply_flag = false;
                                MyApplication.rl_total_top_flag = false;

                                MyApplication.testA = false;

                                String userKey = response.body().get(0).getUserkey();
                                // phone_nub is written as both the user id and the phone number,
                                // and the nickname as both the user nickname and the cafe
                                // nickname.
                                SaveInfo.setUser_Id(mContext,phone_nub);
                                SaveInfo.setUser_Nick(mContext,nickname);
                                SaveInfo.setPhonenum(mContext,phone_nub);
                                SaveInfo.setUser_NicknameCafe(mContext,nickname);
                                SaveInfo.setUser_Img(mContext,userimg);
                                SaveInfo.setOneUserKey(mContext,userkey);
                                // The finish screen receives the same key, number, image and
                                // nickname. Calling finish() keeps back navigation from returning
                                // here.
                                Intent intent = new Intent(mContext , OneLoginFinish_Activity.class);
                                intent.putExtra("onekey", userkey);
                                intent.putExtra("realnub", phone_nub);
                                intent.putExtra("userimg", userimg);
                                intent.putExtra("nickname", nickname);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<ArrayList<OneLogin_NewsModel>> call, Throwable throwable) {
                        progress.dismiss();
                    }
                });
    }

    @Override
    public void setProgressDialog(final boolean show) {
        runOnUiThread(() -> {
            if(!isFinishing()) {
                if(show)
                    progress.show();
                else
                    progress.dismiss();
            }
        });
    }
}

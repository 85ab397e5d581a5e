/*
 * Starts one-login sign-up from a phone number and routes the user by two server replies. onCreate
 * prefills the number and possibly a nickname from the realnub extra, or else opens the keyboard
 * for manual entry. The country row starts CountryCodeActivity, whose result shows and saves a
 * country code. The join button saves a country code and calls getTongCheckData, which posts
 * checkTong and, unless the number is rejected, sets agree_flag and calls getJoinLoginFirstData.
 * That reply either opens OneLoginRegister_Activity or shows popup, leading to
 * OneLogintMyProfile_Activity; the steps share state through fields.
 */
package com.brivetia.newstong.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evmetix.alarmtong.AESException.InternalException;
import com.evmetix.alarmtong.AESTemplate.AES256;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brivetia.newstong.R;
import com.brivetia.newstong.account.CountryCodeActivity;
import com.brivetia.newstong.base.Base_AppCompatActivity;
import com.brivetia.newstong.dto.OneLogin_Model;
import com.brivetia.newstong.retrofit_server.OneLogin_RestfulAdapter;
import com.brivetia.newstong.util.SaveInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OneLoginJoin_Activity extends Base_AppCompatActivity {

    private final String TAG = this.getClass().getSimpleName();


    private Context mContext;

    @BindView(R.id.country_code) RelativeLayout country_code;
    @BindView(R.id.text_country_code) TextView text_country_code;
    @BindView(R.id.input_phone) EditText input_phone;
    @BindView(R.id.btn_join) RelativeLayout btn_join;
    @BindView(R.id.imageView_Back) ImageView imageView_Back;

    /**
     * Shared between the two server calls and the screens they open; country_CC is set only by a
     * country pick in onActivityResult.
     */
    private String OriNumb, realnub, nickname, userimg,
            country_Nub, country_CC, phone_nub,  code, userkey;

    /**
     * Set by the checkTong reply and sent as the text "true" or "false" to call_OneID_CallNumb; it
     * also selects the branch that handles that reply and is reset to false once
     * OneLoginRegister_Activity is started.
     */
    private boolean agree_flag = false;

    private Intent intent;
    private InputMethodManager inputManager;
//region Field Progress Dialog
    private KProgressHUD progress;
//endregion

    String test = "https://testapi.server.example:28443";
    /**
     * Base address handed to OneLogin_RestfulAdapter.getInstance by both server calls.
     */
    String real = "https://api.server.example:28443";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oneid_join);
        ButterKnife.bind(this);
        mContext = this;

        inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);


        nickname = getIntent().getStringExtra("nickname");

        OriNumb = getIntent().getStringExtra("realnub");
        Log.e(TAG, "[dev] getMyPhoneNumber => " + OriNumb);

        // No number came in, so the field is enabled and the keyboard is forced open after a 500
        // ms delay.
        if(TextUtils.isEmpty(OriNumb)){
            input_phone.setEnabled(true);
            input_phone.requestFocus();
            input_phone.postDelayed(new Runnable() {
                @Override
                public void run() {
                    inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                }
            }, 500);

        }else{

            // Numbers starting with + lose their first three characters and gain a leading 0:
            // "+821012345678" gives "01012345678", and substring(9) gives the default nickname
            // "5678".
            if(OriNumb.substring(0,1).equals("+")){
                phone_nub = "0"+OriNumb.substring(3);

                if(TextUtils.isEmpty(nickname)){
                    nickname = OriNumb.substring(9);
                }

            }else{
                // Numbers without + are used as they are; for "01012345678" (length 11)
                // substring(7) yields the nickname "5678".
                phone_nub = OriNumb;

                if(phone_nub.length() > 8){
                    if(TextUtils.isEmpty(nickname)){
                        nickname = OriNumb.substring(7);
                    }

                }else{
                    // Numbers of eight characters or fewer replace any nickname from the intent
                    // with "user".
                    nickname = "user";
                }
            }

            // The shown prefix comes from the country_Nub extra; the saved country code is not
            // changed here.
            text_country_code.setText(getIntent().getStringExtra("country_Nub"));
            input_phone.setText(phone_nub);
        }

//region Progress Dialog
        progress = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setLabel("Please wait");
//endregion


    }




    @OnClick({R.id.country_code, R.id.btn_join, R.id.imageView_Back})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.country_code:
                Intent intent = new Intent(mContext, CountryCodeActivity.class);
                // Request code 0 is matched in onActivityResult.
                startActivityForResult(intent, 0);
                break;

            case R.id.btn_join:

                // If no code is saved, "KR" is stored. If one is saved, it is replaced only when
                // country_CC is set, and only a country pick in onActivityResult sets that field.
                if (TextUtils.isEmpty(SaveInfo.getCountryCode(mContext))) {
                    country_CC = "KR";
                }

                if (country_CC != null) {
                    SaveInfo.setCountryCode(mContext, country_CC);
                }

                // Re-read on every tap, so manual edits override the prefilled number.
                phone_nub = input_phone.getText().toString().trim();

                getTongCheckData();
                break;



            case R.id.imageView_Back:
                finish();
                break;
        }
    }

    private void getTongCheckData(){

        // The HUD is hidden in both callbacks; onFailure shows no message.
        setProgressDialog(true);

        // Looks up the number with the country code saved by the join tap.
        OneLogin_RestfulAdapter.getInstance(real)
                .call_OneID_checkTong("newstong", SaveInfo.getCountryCode(mContext), phone_nub)
                .enqueue(new Callback<OneLogin_Model>() {
                    @Override
                    public void onResponse(Call<OneLogin_Model> call, Response<OneLogin_Model> response) {

                        setProgressDialog(false);

                        // A missing body and an empty result get different toasts, and neither
                        // leads to the second request.
                        if(response.body() != null){

                            if(!TextUtils.isEmpty(response.body().getResult())){

                                // A "true" result keeps the server's image and name for popup and
                                // sends agree_flag false; any other result except code 1021 sends
                                // it true.
                                if(response.body().getResult().equals("true")){
                                    userimg = response.body().getValue().getProfileimgthumb();
                                    nickname = response.body().getValue().getName();

                                    agree_flag = false;
                                    getJoinLoginFirstData();


                                }else{

                                    if(response.body().getCode().equals("1021")){ //1021 => 잘못된 전화번호 입니다
                                        Toast.makeText(mContext, "잘못된 전화번호 입니다", Toast.LENGTH_SHORT).show();

                                    }else{
                                        agree_flag = true;
                                        getJoinLoginFirstData();
                                    }
                                }
                            }else{
                                Toast.makeText(mContext, "네트워크 애러", Toast.LENGTH_SHORT).show();
                            }

                        }else{

                            Toast.makeText(mContext, "전화번호 형식을 확인해 주십시오", Toast.LENGTH_SHORT).show();


                        }
                    }

                    @Override
                    public void onFailure(Call<OneLogin_Model> call, Throwable t) {

                        setProgressDialog(false);
                    }

                });
    }

    private void getJoinLoginFirstData() {

        setProgressDialog(true);


        // Seconds since the epoch as text; the same string goes to AES256.AES_Encode with the
        // number and is also sent as its own parameter.
        String tsLong = String.valueOf(System.currentTimeMillis() / 1000);
        String eyes_flag = String.valueOf(agree_flag);

        try {
            String onetong_encData = AES256.AES_Encode(phone_nub, tsLong);

            OneLogin_RestfulAdapter.getInstance(real)
                    .call_OneID_CallNumb("newstong", onetong_encData, SaveInfo.getCountryCode(mContext), tsLong, eyes_flag)
                    .enqueue(new Callback<OneLogin_Model>() {
                        @Override
                        public void onResponse(Call<OneLogin_Model> call, Response<OneLogin_Model> response) {

                            setProgressDialog(false);


                            // A null body ends the flow without a message, with the HUD already
                            // hidden.
                            if(response.body() != null){

                                    // agree_flag is read when the reply arrives, not when the
                                    // request was sent.
                                    if(agree_flag) {

                                        agree_flag = false;
                                        // Only this branch assigns userkey and code, the values
                                        // later passed as onekey and code.
                                        userkey = response.body().getValue().getUserKey();
                                        code = response.body().getValue().getRegisterID();


                                        // This intent carries no userimg extra.
                                        intent = new Intent(mContext, OneLoginRegister_Activity.class);
                                        intent.putExtra("code", code);
                                        intent.putExtra("onekey", userkey);
                                        intent.putExtra("realnub", phone_nub);
                                        intent.putExtra("nickname", nickname);
                                        startActivity(intent);


                                    }else{
                                        // With agree_flag false, only code 1034 opens the dialog;
                                        // other codes leave the screen as it is.
                                        if(response.body().getCode().equals("1034")) { //1034 => 이미 가입된 회원 입니다
                                            popup(userimg, nickname);
                                        }
                                    }

                            }
                        }

                        @Override
                        public void onFailure(Call<OneLogin_Model> call, Throwable t) {

                            t.getMessage();
                            setProgressDialog(false);
                            Toast.makeText(mContext, "네트워크 애러", Toast.LENGTH_SHORT).show();
                        }

                    });
        } catch (InternalException e) {
            // An encoding failure skips the request; only the stack trace is printed.
            e.printStackTrace();
        }

    }

    /**
     * The parameters shadow the fields of the same names. Image and nickname therefore come from
     * the caller, while code, userkey and phone_nub are read from the fields when the button is
     * pressed.
     */
    private void popup(String userimg, String nickname){

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("[회원가입]");
        builder.setMessage("이미 등록된 회원이십니다. 로그인해주세요");
        // The single button starts the next screen; the dialog offers no other choice.
        builder.setPositiveButton("예",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {


                        intent = new Intent(mContext, OneLogintMyProfile_Activity.class);
                        intent.putExtra("code", code);
                        intent.putExtra("onekey", userkey);
                        intent.putExtra("realnub", phone_nub);
                        intent.putExtra("nickname", nickname);
                        intent.putExtra("userimg", userimg);
                        startActivity(intent);



                    }
                });

        builder.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // Only result code 1 is accepted; any other result changes nothing.
                if (resultCode == 1) {

                    country_Nub = data.getStringExtra("code");
                    // Assigned before the check below, so the next join tap saves it even when the
                    // check fails.
                    country_CC = data.getStringExtra("countryCode");


                    // Rejects an empty value and the literal text "null".
                    if (!TextUtils.isEmpty(country_Nub) && !country_Nub.equals("null")) {
                        if (null != text_country_code) {
                            text_country_code.setText(country_Nub);
                            text_country_code.setTag(country_CC);
                            SaveInfo.setCountryCode(mContext, country_CC);
                        }
                    }
                }
                break;




        }
    }
    @Override
    public void setProgressDialog(boolean show) {

        // runOnUiThread lets any thread call this, and skipping the call while finishing keeps the
        // HUD from being touched as the activity closes.
        runOnUiThread(() -> {
            if (!isFinishing()) {
                if (show) {
                    progress.show();
                } else {
                    progress.dismiss();
                }
            }

        });
    }
}

/*
 * Asks the server to send a password-reset code to a phone number and, on success, opens the
 * code-entry screen in reset mode. onCreate fills the number field and country code from the
 * "realnub" extra, or enables the field for typing when no number is passed. Tapping next hashes
 * the trimmed field text with a timestamp and sends it with the country code from SaveInfo. A
 * "true" result sets MyApplication.OneID_RestPW and opens OneLoginRegister_Activity with the
 * number, nickname, key and image. The progress HUD covers the request and is hidden in both
 * callbacks.
 */
package com.brivetia.newstong.activity;

import android.content.Context;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evmetix.alarmtong.AESException.InternalException;
import com.evmetix.alarmtong.AESTemplate.AES256;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brivetia.newstong.MyApplication;
import com.brivetia.newstong.R;
import com.brivetia.newstong.base.Base_AppCompatActivity;
import com.brivetia.newstong.dto.OneLogin_ValueModel;
import com.brivetia.newstong.retrofit_server.OneLogin_RestfulAdapter;
import com.brivetia.newstong.util.SaveInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//원아이디 비밀번호 재설정 요청 액티비티.
public class OneLoginResetPW_Activity extends Base_AppCompatActivity {

    @BindView(R.id.imageView_Back)
    ImageView imageView_Back;

    @BindView(R.id.text_country_code)
    TextView text_country_code;                                           //국가인증 번호.

    @BindView(R.id.input_phone)
    EditText input_phone;                                                 //폰번호 입력하는 칸

    @BindView(R.id.btn_join)
    RelativeLayout btn_join;                                              //다음 클릭하는 버튼

    /**
     * Filled from the launching Intent; userkey is read only when a number was passed, and the
     * parsed values stay null otherwise.
     */
    private String userkey, phone_nub, country_code, nickname, userimg, OriNumb;
    private Context mContext;
    private KProgressHUD progress;
    private InputMethodManager inputManager;

    private Intent intent;
    private final String TAG = getClass().getSimpleName();
    /**
     * Only real is passed to getInstance in this class.
     */
    String test = "https://testapi.service.example:28443";
    String real = "https://api.service.example:28443";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oneid_resetpw);
        ButterKnife.bind(this);
        mContext = this;

        inputManager = (InputMethodManager) mContext.getSystemService(mContext.INPUT_METHOD_SERVICE);

        nickname = getIntent().getStringExtra("nickname");
        userimg = getIntent().getStringExtra("userimg");
        OriNumb = getIntent().getStringExtra("realnub"); // 앞에 국가번호가 붙어있을 수 있음.
        Log.e(TAG, "[dev] getMyPhoneNumber => " + OriNumb);

        // With no number passed, the field is enabled and the keyboard is forced open after 500 ms
        // so the user can type one.
        if (TextUtils.isEmpty(OriNumb)) { // 휴대폰 정보가 없을 경우에만 사용함
            input_phone.setEnabled(true);
            input_phone.requestFocus();
            input_phone.postDelayed(() -> {
                inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }, 500);
        } else {
            // For example, "+821012345678" gives "+82" and "01012345678", and a missing nickname
            // becomes the characters from index 9, "5678"; these substring calls need a number at
            // least that long.
            if ((OriNumb.substring(0, 1).equals("+"))) {
                country_code = OriNumb.substring(0, 3);             //국가인증번호 분리.
                phone_nub = "0" + OriNumb.substring(3);          //국가번호 대신 앞에 0 붙이기.
                if (TextUtils.isEmpty(nickname)) nickname = OriNumb.substring(9);
            } else {
                // A number without a plus is taken as local, with +82 assumed; for "01012345678"
                // the default nickname comes from index 7, "5678".
                country_code = "+82";
                phone_nub = OriNumb;
                if (TextUtils.isEmpty(nickname)) nickname = OriNumb.substring(7);
            }

            userkey = getIntent().getStringExtra("onekey");

            // Shows the parsed parts; the request reads the field again later, so any edit made
            // here is what gets sent.
            text_country_code.setText(country_code);
            input_phone.setText(phone_nub);
        }
        progress = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setLabel("Please wait");


    }

    @OnClick({R.id.imageView_Back, R.id.btn_join})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_join:
                // No check runs before the request; whatever the field holds is sent after
                // trimming.
                getRestRequestPW();
                break;

            case R.id.imageView_Back:
                finish();
                break;
        }
    }

    private void getRestRequestPW() {
        setProgressDialog(true);

        String timeStamp = String.valueOf((System.currentTimeMillis() / 1000));                 //utc 현재시간정보.

        // The request encrypts the trimmed text of the field, and the next screen receives the
        // same text.
        String phone = input_phone.getText().toString().trim();
        try
        {
            // Encodes the trimmed number with epoch seconds, so 1234567890123 ms gives
            // "1234567890"; an InternalException is only logged, and no request is made.
            String hash = AES256.AES_Encode(phone, timeStamp);

            OneLogin_RestfulAdapter.getInstance(real).call_OneID_ResetRequestpw("newstong", hash, SaveInfo.getCountryCode(mContext), timeStamp)
                    .enqueue(new Callback<OneLogin_ValueModel>() {
                        @Override
                        public void onResponse(Call<OneLogin_ValueModel> call, Response<OneLogin_ValueModel> response) {
                            setProgressDialog(false);
                            // A null body, which Retrofit returns for an error status, ends here
                            // with only the HUD hidden.
                            if (response.body() == null) {
                                return;
                            }
                            response.body().getResult();
                            if (response.body().getResult().equals("true")) {
                                // Switches OneLoginRegister_Activity to its reset path for both
                                // the code check and the resend; the flag lives in MyApplication,
                                // and this screen never sets it back.
                                MyApplication.OneID_RestPW = true;
                                intent = new Intent(mContext, OneLoginRegister_Activity.class);
                                // Passes the trimmed field text, not phone_nub, so the register
                                // screen parses the number again from what was typed.
                                intent.putExtra("realnub", phone);
                                intent.putExtra("nickname", nickname);
                                intent.putExtra("onekey", userkey);
                                intent.putExtra("userimg", userimg);
                                startActivity(intent);

                            } else {
                                // A false result shows a fixed error message.
                                Toast.makeText(mContext, "비밀번호 재설정에 실패하였습니다.", Toast.LENGTH_SHORT).show();
                                setProgressDialog(false);
                            }
                        }

                        @Override
                        public void onFailure(Call<OneLogin_ValueModel> call, Throwable t) {
                            t.getMessage();
                            setProgressDialog(false);
                            // A network failure shows a fixed message instead of the error text.
                            Toast.makeText(mContext, "네트워크 오류입니다. 잠시후시도해 주십시요.", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
        catch (InternalException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setProgressDialog(boolean set) {
        runOnUiThread(() -> {
            // Avoids showing or hiding the HUD on a finishing activity, because callbacks may
            // arrive after finish().
            if (isFinishing()) {
                return;
            }

            if (set)
                progress.show();
            else
                progress.dismiss();
        });
    }
}

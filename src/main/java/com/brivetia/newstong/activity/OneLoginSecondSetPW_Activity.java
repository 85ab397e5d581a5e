/*
 * Lets the user confirm a new password, then either hands it to the sign-up agreement screen or
 * resets it on two servers. onCreate reads the password, user key, verification code, nickname,
 * image and phone number from the launching intent and splits the number into a country code and a
 * local number. onClick validates both fields and picks the path from two MyApplication flags. The
 * reset path sends the AES-encrypted number and password to the one-login server, and only on a
 * "true" reply calls getReset_NewsTongPW, which opens the profile screen on result "200".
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
import com.brivetia.newstong.dto.OneLogin_NewsModel;
import com.brivetia.newstong.dto.OneLogin_ValueModel;
import com.brivetia.newstong.retrofit_server.OneLogin_RestfulAdapter;
import com.brivetia.newstong.retrofit_server.RestfulAdapter;
import com.brivetia.newstong.util.SaveInfo;
import com.brivetia.newstong.util.Util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OneLoginSecondSetPW_Activity extends Base_AppCompatActivity {
    private final String TAG = this.getClass().getSimpleName();

    private Context mContext;
    private Intent intent;
    private KProgressHUD progress;

    @BindView(R.id.input_password1)
    EditText inputPassword1;
    @BindView(R.id.input_password2)
    EditText inputPassword2;
    @BindView(R.id.btn_next)
    RelativeLayout btn_next;
    @BindView(R.id.imageView_Back)
    ImageView imageView_Back;

    @BindView(R.id.no_equal_layout)
    RelativeLayout no_equal_layout;
    @BindView(R.id.tv_pwcheck)
    TextView tv_pwcheck;

    private EditText[] editTexts;
    private InputMethodManager inputManager;

    /**
     * Values from the launching intent: code is sent only with the reset request, OriNumb keeps
     * the number as received for both server calls, and phone_nub holds its local form.
     */
    private String code;
    private String pw;
    private String OriNumb;

    private String country_code;
    private String phone_nub;
    private String nickname;
    private String userkey;
    private String userimg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oneid_secondpw);
        ButterKnife.bind(this);
        mContext = this;
        // Focus goes to the confirmation field because the first field is filled from the "pw"
        // extra below; the keyboard is then forced open.
        inputPassword2.requestFocus();
        inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

        editTexts = new EditText[]{inputPassword1, inputPassword2};

        pw = getIntent().getStringExtra("pw");
        userkey = getIntent().getStringExtra("onekey");
        code = getIntent().getStringExtra("code");
        inputPassword1.setText(pw);
        nickname = getIntent().getStringExtra("nickname");
        userimg = getIntent().getStringExtra("userimg");
        OriNumb = getIntent().getStringExtra("realnub");
        Log.e(TAG, "[tester] getMyPhoneNumber => " + OriNumb);
        // International numbers: first three characters are the country code, the rest becomes a local number
        if(OriNumb.substring(0,1).equals("+")) {
            // For "+821012345678" this gives country_code "+82", phone_nub "01012345678" and, if
            // nickname is empty, substring(9) = "5678".
            country_code = OriNumb.substring(0,3);
            phone_nub = "0" + OriNumb.substring(3);
            if (TextUtils.isEmpty(nickname))
                nickname = OriNumb.substring(9);
        }else {
            // A number without "+" is treated as domestic with "+82"; for "01012345678" the
            // empty-nickname fallback substring(7) is also "5678".
            country_code = "+82";
            phone_nub = OriNumb;
            if (TextUtils.isEmpty(nickname))
                nickname = OriNumb.substring(7);
        }
        // Built once here and only shown or dismissed later through setProgressDialog; the user
        // cannot cancel it.
        progress = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setLabel("Please wait");
    }

    @OnClick({R.id.btn_next, R.id.imageView_Back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Checks run in order and each failure returns with a toast: an empty field, then
                // a mismatch, then the rule in Util.passwordValidate.
                String input1 = inputPassword1.getText().toString().trim();
                String input2 = inputPassword2.getText().toString().trim();
                if ((input1.length() == 0) || (input2.length() == 0)) {
                    Toast.makeText(mContext, "입력하지 않은 항목이 있습니다.", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!input1.equals(input2)) {
                    tv_pwcheck.setVisibility(View.GONE);
                    no_equal_layout.setVisibility(View.VISIBLE);
                    Toast.makeText(mContext, "비밀번호가 일치하지 않습니다.", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!(Util.passwordValidate(input1) && Util.passwordValidate(input2))) {
                    Toast.makeText(mContext, "6~15자 이내, 영문,숫자, 특수 기호를 포함해 주세요.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Either flag selects the reset path; otherwise the password goes to the agreement
                // screen with the local-form number rather than OriNumb.
                if (MyApplication.OneID_pwrechange || MyApplication.OneID_RestPW) {
                    getResetPW();
                }else {
                    intent = new Intent(mContext, OneLoginAgreement_Activity.class);
                    intent.putExtra("pw", inputPassword1.getText().toString());
                    intent.putExtra("onekey", userkey);
                    intent.putExtra("realnub", phone_nub);
                    intent.putExtra("nickname", nickname);
                    startActivity(intent);
                }
                break;
            case R.id.imageView_Back:
                finish();
                break;
        }
    }

    private void getResetPW() {
        // Shown before encryption; both Retrofit callbacks below dismiss it.
        setProgressDialog(true);

        // The request timestamp (seconds) also serves as the encryption key
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        // The confirmation field's text is encrypted here and, after a "true" reply, passed as is
        // to getReset_NewsTongPW.
        String pw = inputPassword2.getText().toString();

        try {
            // Both values are encrypted with the same timestamp string, which is also sent as the
            // request's last argument.
            String encryptednub = AES256.AES_Encode(OriNumb, timestamp);
            String encryptedpw = AES256.AES_Encode(pw, timestamp);

            OneLogin_RestfulAdapter.getInstance("https://api.newsapp.example:28443").call_OneID_Resetpw("YOUR_APP_ID", encryptednub, encryptedpw, SaveInfo.getCountryCode(mContext), code, timestamp).enqueue(new Callback<OneLogin_ValueModel>() {
                @Override
                public void onResponse(Call<OneLogin_ValueModel> call, Response<OneLogin_ValueModel> response) {
                    setProgressDialog(false);
                    if (response.body() != null) {
                        // Only the string "true" counts as success; any other value shows the HTTP
                        // status message from Retrofit's response.
                        if (response.body().getValue().equals("true")) {
                            getReset_NewsTongPW(pw);
                        } else {
                            Toast.makeText(mContext, response.message(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // A null body, which Retrofit gives for non-2xx replies, is reported as a
                        // network error.
                        Toast.makeText(mContext, "네트워크 오류입니다. 잠시후시도해 주십시요.", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<OneLogin_ValueModel> call, Throwable t) {
                    setProgressDialog(false);
                    Toast.makeText(mContext, "네트워크 오류입니다. 잠시후시도해 주십시요.", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (InternalException e) {
            // An encryption failure is only printed, so no request is sent and no toast is shown.
            e.printStackTrace();
        }

    }

    private void getReset_NewsTongPW(String pw) {
        // Sends the number as received and the password text to the main server; this call does
        // not touch the spinner.
        RestfulAdapter.getInstance().getReset_NewsTongPW(OriNumb, pw).enqueue(new Callback<OneLogin_NewsModel>() {
            @Override
            public void onResponse(Call<OneLogin_NewsModel> call, Response<OneLogin_NewsModel> response) {
                if (response.body() != null) {

                    try {
                        String result = response.body().getResult();

                        // Success is the result string "200"; it clears OneID_pwrechange and opens
                        // the profile screen with the local-form number and the intent's nickname,
                        // key and image.
                        if (result.equals("200")) {
                            MyApplication.OneID_pwrechange = false;
                            Toast.makeText(mContext, "비밀번호가 변경되었습니다.", Toast.LENGTH_SHORT).show();
                            intent = new Intent(mContext, OneLogintMyProfile_Activity.class);
                            intent.putExtra("realnub", phone_nub);
                            intent.putExtra("nickname", nickname);
                            intent.putExtra("onekey", userkey);
                            intent.putExtra("userimg", userimg);
                            startActivity(intent);
                        } else {
                            Toast.makeText(mContext, "동기화 실패", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // Any exception while reading the result, such as a null result string,
                        // shows the same sync-failure toast as a non-"200" result.
                        Toast.makeText(mContext, "동기화 실패", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, "네트워크 애러입니다.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<OneLogin_NewsModel> call, Throwable t) {
                Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void setProgressDialog(boolean display) {
        // Work is posted to the UI thread so any caller can use it, and is skipped once the
        // activity is finishing so the HUD is not touched on a closing window.
        runOnUiThread(() -> {
            if (!isFinishing()) {
                if (display) {
                    progress.show();
                } else {
                    progress.dismiss();
                }
            }
        });
    }
}

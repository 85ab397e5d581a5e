/*
 * Verifies the code sent to a phone for a one-ID sign-up or a password reset, with a 180-second
 * window for entering it. onCreate splits the incoming "realnub" number into a country code, a
 * local number and a default nickname, then starts the timer. The register button sends the typed
 * code on one of two paths, chosen by MyApplication.OneID_RestPW: a code check keyed by userkey,
 * or a reset check keyed by the number as received. A "true" value on either path opens
 * OneLoginFirstSetPW_Activity with the same extras. The resend button restarts the timer and asks
 * for a new code on the matching path, and every request shows the progress HUD until its callback
 * hides it.
 */
package com.brivetia.newstong.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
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

import java.text.SimpleDateFormat;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//원아이디  회원가입 액티비티.

public class OneLoginRegister_Activity extends Base_AppCompatActivity {

    /**
     * Filled by ButterKnife.bind in onCreate; these fields are null before that call and again
     * after unbind.
     */
    @BindView(R.id.imageView_Back)
    ImageView imageView_Back;

    @BindView(R.id.btn_register)
    RelativeLayout btn_register;

    @BindView(R.id.input_registernub)
    EditText input_registernub;

    @BindView(R.id.no_equal_layout)
    RelativeLayout no_equal_layout;                                         //인증번호 미일치.

    /**
     * Hidden while the timer runs and shown by the timer's onFinish; tapping it asks for a new
     * code.
     */
    @BindView(R.id.btn_return_pw)
    TextView btn_return_pw;

    /**
     * Label of the timer row, hidden when time runs out and shown again on resend.
     */
    @BindView(R.id.time_limit_title)
    TextView timeLimit;
    /**
     * Shows the time left as mm:ss, then a fixed message once the 180 seconds are over.
     */
    @BindView(R.id.time_limit_timer)
    TextView timer;
    @BindView(R.id.time_limit_layout)
    RelativeLayout timeLimitLayout;


    /**
     * Set from the launching Intent in onCreate; phone_nub, country_code and a default nickname
     * are derived from OriNumb and stay null when OriNumb is empty.
     */
    private String userkey, phone_nub, country_code, nickname, userimg, OriNumb;
    private Context mContext;
    private KProgressHUD progress;
    /**
     * The current 180-second timer; each call to countDownTimer() replaces it, and onDestroy
     * cancels it.
     */
    private CountDownTimer countDownTimer;
    private Resources res;
    private InputMethodManager inputManager;
    /**
     * Starts as the "code" extra and is overwritten with the typed text on each register tap.
     */
    private String code;
    private Intent intent;
    private final String TAG = getClass().getSimpleName();
    /**
     * Base addresses; every request in this class passes real to
     * OneLogin_RestfulAdapter.getInstance, and test is not read.
     */
    String test = "https://testapi.service.example:28443";
    String real = "https://api.service.example:28443";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oneid_register);
        ButterKnife.bind(this);
        mContext = this;

        // Used only to force the soft keyboard open when the number has to be typed.
        inputManager = (InputMethodManager) mContext.getSystemService(mContext.INPUT_METHOD_SERVICE);

        nickname = getIntent().getStringExtra("nickname");
        userimg = getIntent().getStringExtra("userimg");

            OriNumb = getIntent().getStringExtra("realnub"); // 앞에 국가번호가 붙어있을 수 있음.
            Log.e(TAG, "[dev] getMyPhoneNumber => " + OriNumb);
            if (TextUtils.isEmpty(OriNumb)) { // 휴대폰 정보가 없을 경우에만 사용함
                input_registernub.setEnabled(true);
                input_registernub.requestFocus();
                // The 500 ms delay lets the field take focus before the keyboard is forced open.
                input_registernub.postDelayed(() -> {
                    inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                }, 500);
            } else {
                // For example, "+821012345678" gives country_code "+82" and phone_nub
                // "01012345678", and a missing nickname becomes the characters from index 9,
                // "5678"; this assumes a two-digit country code and a number at least that long.
                if ((OriNumb.substring(0, 1).equals("+"))) {
                    country_code = OriNumb.substring(0, 3);             //국가인증번호 분리.
                    phone_nub = "0" + OriNumb.substring(3);             //국가번호 대신 앞에 0 붙이기.
                    if (TextUtils.isEmpty(nickname)) nickname = OriNumb.substring(9);
                } else {
                    country_code = "+82";
                    phone_nub = OriNumb;
                    if (TextUtils.isEmpty(nickname)) nickname = OriNumb.substring(7);
                }
            }
        // onekey is the key hashed by the sign-up check and resend, while code is replaced by the
        // typed value before anything is sent.
        userkey = getIntent().getStringExtra("onekey");
        code = getIntent().getStringExtra("code");

        // The timer starts as soon as the screen opens, so the 180 seconds count from arrival
        // here.
        countDownTimer();

        // Not cancellable, so the user cannot dismiss it while a request is in flight; only
        // setProgressDialog shows and hides it.
        progress = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setLabel("Please wait");


    }

    @OnClick({R.id.imageView_Back, R.id.btn_register, R.id.btn_return_pw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView_Back:
                finish();
                break;
            case R.id.btn_register:
                // The typed text replaces the stored code, and both request paths send it.
                code = input_registernub.getText().toString();
                if (!TextUtils.isEmpty(code)) {
                    if (!MyApplication.OneID_RestPW) { //비밀번호 재설정 중이 아니면..

                        getCheckIDData();
                    } else {

                        // Reset path: OneLoginResetPW_Activity sets OneID_RestPW to true before it
                        // opens this screen.
                        getResetRegisterpw(code);
                    }

                } else {
                    // Empty input shows a fixed toast and sends nothing.
                    Toast.makeText(mContext, "\uc778\uc99d\ubc88\ud638\ub97c \ud655\uc778\ud574 \uc8fc\uc138\uc694", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.btn_return_pw:
                // A fresh 180-second timer starts and the resend button hides before the request
                // goes out, so it cannot be tapped again until this timer finishes.
                countDownTimer();
                timeLimit.setVisibility(View.VISIBLE);
                btn_return_pw.setVisibility(View.GONE);
                if (!MyApplication.OneID_RestPW) { //비밀번호 재설정 중이 아니면..

                    // Asks for a new code on the same path the register button uses: userkey-based
                    // for sign-up, number-based for reset.
                    getRetireRegisterNub();
                } else {
                    getRestRequestPW();
                }


                break;

        }
    }

    //제한시간 타이머.
    void countDownTimer() {
        // CountDownTimer delivers its callbacks on the thread that creates it, so building it here
        // keeps onTick and onFinish on the UI thread, where they touch views.
        runOnUiThread(() -> {
            //180초.
            countDownTimer = new CountDownTimer(180000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Formats the remaining milliseconds as minutes and seconds; UTC keeps the
                    // local offset out, so 179400 ms shows "02:59".
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    timer.setText(simpleDateFormat.format(millisUntilFinished));

                }

                @Override
                public void onFinish() {
                    // On expiry the label is hidden, the timer text is replaced by a fixed message
                    // and the resend button appears.
                    timeLimit.setVisibility(View.GONE);
                    timer.setText("\uc785\ub825\uc2dc\uac04\ucd08\uacfc");

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            btn_return_pw.setVisibility(View.VISIBLE);
                        }
                    });


                }
            };
            countDownTimer.start();
        });
    }

    private void getCheckIDData() {
        setProgressDialog(true);
        // Epoch seconds as a string, so 1234567890123 ms becomes "1234567890"; the same value is
        // hashed with the key and also sent alongside the hash.
        String timeStamp = String.valueOf((System.currentTimeMillis() / 1000));

        try
        {
            // Encodes userkey with the timestamp; an InternalException is only logged, and no
            // request is made.
            String hash = AES256.AES_Encode(userkey, timeStamp);

            // Sends the fixed service name, the hash, the typed code and the timestamp; the reply
            // arrives later, so the HUD stays up until a callback runs.
            OneLogin_RestfulAdapter.getInstance(real).call_OneID_checkID("newstong", hash, code, timeStamp)
                    .enqueue(new Callback<OneLogin_ValueModel>() {
                        @Override
                        public void onResponse(Call<OneLogin_ValueModel> call, Response<OneLogin_ValueModel> response) {
                            setProgressDialog(false);
                            // A null body, which Retrofit returns for an error status, leads to
                            // nothing beyond hiding the HUD.
                            if (response.body() != null) {

                                // Only the exact string "true" passes; any other value shows the
                                // mismatch message and keeps the user on this screen.
                                if (response.body().getValue().equals("true")) {
                                    Toast.makeText(getApplicationContext(), "\uc778\uc99d\ubc88\ud638 \ud655\uc778\uc644\ub8cc.", Toast.LENGTH_LONG).show();
                                    // The verified code, key, local number, nickname and image
                                    // travel on to the password screen.
                                    intent = new Intent(mContext, OneLoginFirstSetPW_Activity.class);
                                    intent.putExtra("code", code);
                                    intent.putExtra("onekey", userkey);
                                    intent.putExtra("realnub", phone_nub);
                                    intent.putExtra("nickname", nickname);
                                    intent.putExtra("userimg", userimg);
                                    startActivity(intent);
                                } else {
                                    no_equal_layout.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<OneLogin_ValueModel> call, Throwable t) {
                            t.getMessage();
                            setProgressDialog(false);
                            // Shows the raw Throwable text, class name included.
                            Toast.makeText(mContext, t.toString(), Toast.LENGTH_SHORT).show();
                        }
                    });
        }
        catch (InternalException e) {
            e.printStackTrace();
        }
    }

    private void getResetRegisterpw(String code) {
        setProgressDialog(true);

        String timeStamp = String.valueOf((System.currentTimeMillis() / 1000));                 //utc 현재시간정보.
        try
        {
            // Unlike the sign-up check, this hash is built from OriNumb as received, with any
            // country prefix, and the country code sent comes from SaveInfo rather than from the
            // parsed one.
            String hash = AES256.AES_Encode(OriNumb, timeStamp);

            OneLogin_RestfulAdapter.getInstance(real).call_OneID_ResetRegisterpw("newstong", hash, code, SaveInfo.getCountryCode(mContext), timeStamp)
                    .enqueue(new Callback<OneLogin_ValueModel>() {
                        @Override
                        public void onResponse(Call<OneLogin_ValueModel> call, Response<OneLogin_ValueModel> response) {
                            setProgressDialog(false);
                            if (response.body() != null) {

                                // Same "true" check and next screen as the sign-up path, but
                                // without the success toast.
                                if (response.body().getValue().equals("true")) {
                                    intent = new Intent(mContext, OneLoginFirstSetPW_Activity.class);
                                    intent.putExtra("code", code);
                                    intent.putExtra("onekey", userkey);
                                    intent.putExtra("realnub", phone_nub);
                                    intent.putExtra("nickname", nickname);
                                    intent.putExtra("userimg", userimg);
                                    startActivity(intent);

                                } else {
                                    no_equal_layout.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<OneLogin_ValueModel> call, Throwable t) {
                            // A failure only hides the HUD, and no message is shown.
                            setProgressDialog(false);
                        }
                    });
        }
        catch (InternalException e) {
            e.printStackTrace();
        }

    }


    private void getRetireRegisterNub() {
        // 전달받은 userkey값을 다시 보냄
        setProgressDialog(true);

        String timeStamp = String.valueOf((System.currentTimeMillis() / 1000));                 //utc 현재시간정보.
        try
        {
            String hash = AES256.AES_Encode(userkey, timeStamp);

            // Asks for a new code with only the hash and timestamp; the reply is not read, so the
            // only visible change is the timer reset already done in onClick.
            OneLogin_RestfulAdapter.getInstance(real).call_OneID_ReCallNumb("newstong", hash, timeStamp)
                    .enqueue(new Callback<OneLogin_ValueModel>() {
                        @Override
                        public void onResponse(Call<OneLogin_ValueModel> call, Response<OneLogin_ValueModel> response) {
                            setProgressDialog(false);


                        }

                        @Override
                        public void onFailure(Call<OneLogin_ValueModel> call, Throwable t) {
                            setProgressDialog(false);
                            t.getMessage();
                        }
                    });
        }
        catch (InternalException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Stops the latest timer so its callbacks do not update views of a destroyed screen.
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }
    private void getRestRequestPW() {
        setProgressDialog(true);

        String timeStamp = String.valueOf((System.currentTimeMillis() / 1000));                 //utc 현재시간정보.

        try
        {
            // The reset resend hashes phone_nub, the local form with a leading 0, and takes the
            // country code from SaveInfo.
            String hash = AES256.AES_Encode(phone_nub, timeStamp);

            OneLogin_RestfulAdapter.getInstance(real).call_OneID_ResetRequestpw("newstong", hash, SaveInfo.getCountryCode(mContext), timeStamp)
                    .enqueue(new Callback<OneLogin_ValueModel>() {
                        @Override
                        public void onResponse(Call<OneLogin_ValueModel> call, Response<OneLogin_ValueModel> response) {
                            setProgressDialog(false);
                            if (response.body() != null) {

                                // This call reads getResult rather than getValue; any result other
                                // than "true" toasts response.message(), the HTTP reason phrase.
                                if (!response.body().getResult().equals("true")) {
                                    Toast.makeText(mContext, response.message(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<OneLogin_ValueModel> call, Throwable t) {
                            t.getMessage();
                            setProgressDialog(false);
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
            // Skips the HUD once the activity is finishing, because callbacks can arrive after
            // finish().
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

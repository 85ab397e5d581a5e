/*
 * Runs a sign-up screen in stages: the user enters or is shown a phone number, picks a country,
 * requests a verification number and enters it, then sets a password and accepts agreements before
 * MainActivity is started. ButterKnife fills the view fields through the companion binding class,
 * while the agreement checkboxes and their labels are looked up in onCreate. All bound taps arrive
 * at onClick, which branches on the view id; the send branch starts a 180-second countdown whose
 * end re-enables the send button. A send limit is kept in app preferences under "smsCount", read
 * before each send and raised by the handler when it receives code 1. Verification numbers can
 * also arrive as EventBus events between registration in onCreate and unregistration in onDestroy.
 */
package com.brivetia.newstong.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evmetix.alarmtong.AESTemplate.AES256;
import com.brivetia.newstong.ClickGuard;
import com.brivetia.newstong.LocaleHelper;
import com.brivetia.newstong.R;
import com.brivetia.newstong.account.AccountEvent;
import com.brivetia.newstong.account.CountryCodeActivity;
import com.brivetia.newstong.base.Base_AppCompatActivity;
import com.brivetia.newstong.locale.CountryCodeHeadNumber;
import com.brivetia.newstong.util.Util;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CertificationActivity extends Base_AppCompatActivity implements View.OnClickListener {
    private final String TAG = this.getClass().getSimpleName();
    private Context mContext;
    private Resources res;
    /**
     * Default EventBus instance; the activity stays registered on it from onCreate to onDestroy so
     * onEvent can receive numbers.
     */
    private EventBus bus = EventBus.getDefault();

    @BindView(R.id.wrong_phone)
    TextView wrongPhone;
    @BindView(R.id.check_num_layout)
    RelativeLayout checkNumberLayout;
    @BindView(R.id.button_join)
    RelativeLayout btnJoin;
    @BindView(R.id.input_pw_layout)
    RelativeLayout inputPasswordLayout;
    @BindView(R.id.input_password1)
    EditText inputPassword1;
    @BindView(R.id.input_password2)
    EditText inputPassword2;
    @BindView(R.id.button_confirm)
    RelativeLayout btnConfirm;
    @BindView(R.id.btn_send_num)
    Button btnSendNumber;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.toolbar_title)
    TextView mTitle;
    @BindView(R.id.toolbar_subtitle)
    TextView subTitle;
    @BindView(R.id.app_bar)
    Toolbar toolbar;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.edit_certi_num)
    EditText certiNum;
    @BindView(R.id.scrollView1)
    ScrollView scrollView;
    @BindView(R.id.country_code)
    RelativeLayout countryCodeLayout;
    @BindView(R.id.text_country_code)
    TextView countryCode;
    @BindView(R.id.time_limit_layout)
    RelativeLayout timeLimitLayout;
    @BindView(R.id.time_limit_title)
    TextView timeLimit;
    @BindView(R.id.time_limit_timer)
    TextView timer;
    @BindView(R.id.visible_pw)
    ImageView visiblePassword;
    @BindView(R.id.visible_pw_layout)
    RelativeLayout visible_pw_layout;

    private String userKey;
    private String phoneNumber;
    /**
     * AES result of the phone number from the last send, keyed by that send's time in seconds;
     * overwritten on each send.
     */
    private String encodePhone;
    /**
     * Cancelled before a resend and in onDestroy, and replaced each time countDownTimer() runs.
     */
    private CountDownTimer countDownTimer;
    private InputMethodManager inputManager;
    /**
     * Both password fields, gathered after binding so the entries are non-null.
     */
    private EditText[] editTexts;
    private Intent intent;
    private String name;
    private int seq;
    private int from;
    /**
     * Agreement checkboxes: the first toggles the other four, and the join step requires the
     * second and third.
     */
    CheckBox checkbox_open1;
    CheckBox checkbox_open2;
    CheckBox checkbox_open3;
    CheckBox checkbox_open4;
    CheckBox checkbox_open5;
    TextView textView_Open2;
    TextView textView_Open3;
    TextView textView_Open4;
    TextView textView_Open5;
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through LocaleHelper before the activity uses it, so resources
        // are resolved from the context that helper returns.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification);
        // Must follow setContentView; every @BindView field used below is null until this call
        // fills it.
        ButterKnife.bind(this);
        res = getResources();
        mContext = this;
        // Paired with unregister in onDestroy; EventBus throws if the same subscriber is
        // registered twice.
        bus.register(this);
        intent = getIntent();
        // Defaults to 1 when the launching intent carries no "from" extra.
        from = intent.getIntExtra("from", 1);
        editTexts = new EditText[]{inputPassword1, inputPassword2};

        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        toolbar.setNavigationIcon(R.drawable.prev_wh);
        mTitle.setText(res.getString(R.string.newstong_new));
        subTitle.setVisibility(View.GONE);
        inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        ClickGuard.guard(btnJoin);

        // This local shadows the phoneNumber field; the field is only set when the send button is
        // pressed.
        String phoneNumber = Util.getMyPhoneNumber(mContext);
        Log.e(TAG, "[minho] getMyPhoneNumber => " + phoneNumber);
        // With no number from the device the field stays editable and gets focus and the keyboard;
        // otherwise the formatted number is shown and the field is locked.
        if (TextUtils.isEmpty(phoneNumber)) {
            phone.setEnabled(true);
            phone.requestFocus();
            // The keyboard is forced 500 ms after focus is requested rather than at once.
            phone.postDelayed(new Runnable() {
                @Override
                public void run() {
                    inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                }
            }, 500);
        } else {
            phone.setText(Util.changePhoneNumber(phoneNumber));
            phone.setEnabled(false);
        }

        // The ISO code becomes the tag of countryCode; the send and confirm branches treat a null
        // or empty tag as no country chosen.
        String countryName = Util.getCountryIso(mContext);
        if (!TextUtils.isEmpty(countryName)) {
            CountryCodeHeadNumber countryCodeNumber = new CountryCodeHeadNumber();
            // Shows the country name and its dialing code, separated by two spaces, both looked up
            // from the ISO code.
            countryCode.setText(countryCodeNumber.getKoreanContryName(countryName) + "  " + countryCodeNumber.getCountryCode(countryName));
            countryCode.setTag(countryName);
        }

        // These views are not bound by ButterKnife, so they are looked up here; Click_Event needs
        // the checkboxes non-null.
        textView_Open2 = findViewById(R.id.textView_Open2);
        textView_Open3 = findViewById(R.id.textView_Open3);
        textView_Open4 = findViewById(R.id.textView_Open4);
        textView_Open5 = findViewById(R.id.textView_Open5);


        checkbox_open1 = findViewById(R.id.checkbox_open1);
        checkbox_open2 = findViewById(R.id.checkbox_open2);
        checkbox_open3 = findViewById(R.id.checkbox_open3);
        checkbox_open4 = findViewById(R.id.checkbox_open4);
        checkbox_open5 = findViewById(R.id.checkbox_open5);
        Click_Event();
    }
    /**
     * Sets up the agreement checkboxes: the first acts as select-all, while taps on the other four
     * are only logged and do not change the first.
     */
    void Click_Event(){
        checkbox_open1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG,"[minho] setOnClickListener(1)");
                // isChecked already reflects the toggle made by this tap, so checking box 1 checks
                // boxes 2 to 5 and unchecking it clears them.
                if(checkbox_open1.isChecked())
                {
                    checkbox_open2.setChecked(true);
                    checkbox_open3.setChecked(true);
                    checkbox_open4.setChecked(true);
                    checkbox_open5.setChecked(true);
                }
                else
                {
                    checkbox_open2.setChecked(false);
                    checkbox_open3.setChecked(false);
                    checkbox_open4.setChecked(false);
                    checkbox_open5.setChecked(false);
                }
            }
        });
        checkbox_open2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG,"[minho] setOnClickListener(2)");
            }
        });
        checkbox_open3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG,"[minho] setOnClickListener(2)");
            }
        });
        checkbox_open4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG,"[minho] setOnClickListener(2)");
            }
        });
        checkbox_open5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG,"[minho] setOnClickListener(2)");
            }
        });

    }

    @Override
    @OnClick({R.id.wrong_phone, R.id.button_join, R.id.button_confirm, R.id.country_code, R.id.visible_pw_layout, R.id.btn_send_num})
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.country_code:
                Intent intent = new Intent(mContext, CountryCodeActivity.class);
                // Request code 0 is what onActivityResult checks to pick up the chosen country.
                startActivityForResult(intent, 0);
                break;
            case R.id.btn_send_num:
                // Cancelling first keeps a resend from leaving an older countdown running beside
                // the new one.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                phoneNumber = phone.getText().toString();
                if (TextUtils.isEmpty(phoneNumber)) {
                    Toast.makeText(mContext, res.getString(R.string.not_input_item), Toast.LENGTH_SHORT).show();
                } else {
                    // A missing or empty tag means neither onCreate nor onActivityResult has set a
                    // country.
                    if (countryCode.getTag() == null || (countryCode.getTag() != null && TextUtils.isEmpty(countryCode.getTag().toString()))) {
                        Toast.makeText(mContext, res.getString(R.string.choose_country_code), Toast.LENGTH_SHORT).show();
                    } else {
                        // Sends are allowed while the stored count is 0 to 4; at 5 or above the
                        // fixed limit toast is shown instead. The count grows in the handler on
                        // message code 1.
                        int nCount = Util.getAppPreferencesInt(CertificationActivity.this, "smsCount");
                        if (nCount < 5)
                        {
                            // The stored time is the decimal string of the current milliseconds.
                            if (nCount == 4) {
                                // 5번째 전송이면 전송 시간을 저장
                                Util.setAppPreferences(CertificationActivity.this, "smsTimestamp", String.valueOf(System.currentTimeMillis()));
                            }

                            if (Util.checkNetworkState(mContext)) {
                                // runOnUiThread runs the action at once when called on the main
                                // thread, where click handlers run, so the bar appears before the
                                // encoding below.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressBar.setVisibility(View.VISIBLE);
                                    }
                                });

                                try {
                                    // The key is the current Unix time in whole seconds as decimal
                                    // text, so two sends within the same second use the same key.
                                    String key = String.valueOf(System.currentTimeMillis() / 1000L);
                                    // If encoding throws, the catch skips every UI change below,
                                    // leaving the send button enabled and no countdown started.
                                    encodePhone = AES256.AES_Encode(phoneNumber, key);

                                    progressBar.setVisibility(View.GONE);
                                    phone.setEnabled(false);
                                    // The send button stays disabled at half alpha until the
                                    // countdown's onFinish restores it.
                                    btnSendNumber.setEnabled(false);
                                    btnSendNumber.setAlpha(0.5f);
                                    timeLimitLayout.setVisibility(View.VISIBLE);
                                    timeLimit.setVisibility(View.VISIBLE);
                                    timer.setVisibility(View.VISIBLE);
                                    btnSendNumber.setText(res.getString(R.string.certi_reqeust_repeat));
                                    progressBar.setVisibility(View.GONE);
                                    certiNum.requestFocus();
                                    // The keyboard is forced after 500 ms and the scroll to the
                                    // bottom runs after 1000 ms, so the code field is scrolled
                                    // into view after the keyboard request.
                                    certiNum.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                                        }
                                    }, 500);
                                    scrollView.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                            certiNum.requestFocus();
                                        }
                                    }, 1000);
                                    // Starts the 180-second window; the tick format is in
                                    // countDownTimer.
                                    countDownTimer();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Toast.makeText(mContext, res.getString(R.string.network), Toast.LENGTH_SHORT).show();
                            }
                        }
                        else {
                            Toast.makeText(mContext, "전송 횟수 5회 초과로 1시간 이후에 다시 전송이 가능합니다", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            case R.id.button_confirm:
                // Requires a typed verification number and a country tag; the phone field is not
                // checked here.
                if (TextUtils.isEmpty(certiNum.getText().toString())
                        || (countryCode.getTag() == null || TextUtils.isEmpty(countryCode.getTag().toString()))) {
                    Toast.makeText(mContext, res.getString(R.string.not_input_item), Toast.LENGTH_SHORT).show();
                } else {
                    if (Util.checkNetworkState(mContext)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setVisibility(View.VISIBLE);
                            }
                        });
                        String key = String.valueOf(System.currentTimeMillis() / 1000L);
                        try {

                            // Hides the number step and shows the password step, moving focus and
                            // the keyboard to the first password field.
                            progressBar.setVisibility(View.GONE);
                            checkNumberLayout.setVisibility(View.GONE);
                            inputPasswordLayout.setVisibility(View.VISIBLE);
                            inputPassword1.requestFocus();
                            inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(mContext, res.getString(R.string.network), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.button_join:

                String password1 = inputPassword1.getText().toString();
                String password2 = inputPassword2.getText().toString();
                // Checks run in order: both fields filled, both equal, both passing
                // Util.passwordValidate, then agreements; the first failure shows its toast and
                // stops.
                if (password1.length() == 0 || password2.length() == 0 ) {
                    Toast.makeText(mContext, res.getString(R.string.not_input_item), Toast.LENGTH_SHORT).show();
                } else {
                    if (!password1.equals(password2)) {
                        Toast.makeText(mContext, res.getString(R.string.password_different), Toast.LENGTH_SHORT).show();
                    } else {
                        if (Util.passwordValidate(password1) && Util.passwordValidate(password2)) {
                            // Agreements 2 and 3 are required; 4 and 5 may stay unchecked.
                            if(checkbox_open2.isChecked() && checkbox_open3.isChecked())
                            {
                                finish();
                                // This activity is finished as MainActivity starts, so going back
                                // from MainActivity does not return here.
                                Intent go_login = new Intent(mContext, MainActivity.class);
                                startActivity(go_login);
                                finish();
                            }
                            else
                            {
                                Toast.makeText(mContext, res.getString(R.string.must_agree), Toast.LENGTH_SHORT).show();
                            }

                        }
                        else {
                            Toast.makeText(mContext, res.getString(R.string.check_password_pattern), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The navigation icon set on the toolbar in onCreate arrives as android.R.id.home and
        // closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Creates and starts a countdown of 180 * 1000 = 180000 ms ticking every 1000 ms, kept in the
     * countDownTimer field so it can be cancelled; the first tick shows about 02:59.
     */
    void countDownTimer() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                countDownTimer = new CountDownTimer(180 * 1000, 1000) {
                    @Override
                    public void onTick(long l) {
                        // Formatting the remaining milliseconds as a time in UTC gives minutes and
                        // seconds with no zone offset, e.g. 65000 ms prints 01:05; values stay
                        // under one hour since the total is 180 seconds.
                        SimpleDateFormat format = new SimpleDateFormat("mm:ss");
                        format.setTimeZone(TimeZone.getTimeZone("UTC"));
                        timer.setText(format.format(l));
                    }

                    @Override
                    public void onFinish() {
                        // At the end the timer text shows the time-out message and the send button
                        // is usable again at full alpha.
                        timer.setText(res.getString(R.string.certi_time_out));
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                btnSendNumber.setEnabled(true);
                                btnSendNumber.setAlpha(1f);
                                progressBar.setVisibility(View.GONE);
                            }
                        });
                    }
                }.start();
            }
        });


    }

    /**
     * Built by a field initializer while the activity is constructed on the main thread, so the
     * no-argument constructor ties it to the main looper and its toasts run there. Codes 1 to 6
     * map to toast texts; any other code shows an empty toast.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String messageText = "";
            if (msg.what == 1) {
                messageText = res.getString(R.string.transfer_number);

                // Code 1 is where the send count grows: 0 becomes 1, and once five such messages
                // have arrived the send branch refuses further sends.
                int nCount = Util.getAppPreferencesInt(CertificationActivity.this, "smsCount");
                Util.setAppPreferencesInt(CertificationActivity.this, "smsCount", nCount + 1);
            } else if (msg.what == 2) {
                messageText = res.getString(R.string.diffrent_number);
            } else if (msg.what == 3) {
                messageText = res.getString(R.string.join_time_exceeded);
            } else if (msg.what == 4) {
                messageText = res.getString(R.string.join_fail);
            } else if (msg.what == 5) {
                messageText = res.getString(R.string.join_duplicated_name);
            } else if (msg.what == 6) {
                messageText = res.getString(R.string.wrong_phone_number);
            }
            Toast.makeText(mContext, messageText, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Callable from any thread: a new thread posts the code to the main-thread handler, which
     * shows the matching toast.
     */
    public void showMessage(final int msgCode) {
        new Thread(new Runnable() {
            public void run() {
                handler.sendEmptyMessage(msgCode);
            }
        }).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Request 0 is the country picker; result code 1 carries the dialing code in "code" and
        // the ISO code in "countryCode".
        if (requestCode == 0) {
            if (resultCode == 1) {
                CountryCodeHeadNumber coutryCodeNumber = new CountryCodeHeadNumber();
                String number = intent.getStringExtra("code");
                String tag = intent.getStringExtra("countryCode");
                // An empty number or the literal text "null" leaves the previous country in place.
                if (!TextUtils.isEmpty(number) && !number.equals("null")) {
                    if (countryCode != null) {
                        countryCode.setText(coutryCodeNumber.getKoreanContryName(tag) + "  " + number);
                        countryCode.setTag(tag);
                    }
                }
            }
        }
    }

    /**
     * Fills the verification field with a number posted on the EventBus and puts the cursor after
     * its last character; under EventBus's default posting mode it runs on the posting thread.
     */
    @Subscribe
    public void onEvent(AccountEvent.EnterNumberEvent event) {
        certiNum.setText(event.getNumber());
        certiNum.setSelection(event.getNumber().length());
    }

    /**
     * Unregisters from EventBus and cancels the countdown so neither can update views of the
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        bus.unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}

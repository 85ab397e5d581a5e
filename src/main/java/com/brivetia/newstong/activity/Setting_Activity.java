/*
 * Runs the settings screen: it shows login state, four push-notice toggles, a badge for new
 * notices, and links to account, wallet and info screens. onCreate binds the views in init,
 * registers every listener in Click_Event, loads userId and gcmid in LoginCheck, then paints the
 * toggles from four "true"/"false" string flags in setPush. Each toggle change rewrites its flag,
 * sends all four flags to the push server through the blocking Server_Push_old, and then either
 * saves the flag to SaveInfo or flips it back. Logging in goes through a content-provider check,
 * an external view intent or OneLoginMain_Activity, and a REQUEST_LOGIN result reloads the fields
 * and fetches push settings. Logout and withdrawal clear SaveInfo and return to MainActivity.
 */
package com.brivetia.newstong.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evmetix.alarmtong.AESException.InternalException;
import com.evmetix.alarmtong.AESTemplate.AES256;
import com.brivetia.newstong.MyApplication;
import com.brivetia.newstong.R;
import com.brivetia.newstong.base.Base_AppCompatActivity;
import com.brivetia.newstong.config.Urls;
import com.brivetia.newstong.dto.Notice_data;
import com.brivetia.newstong.dto.OneLogin_NewsModel;
import com.brivetia.newstong.dto.OneLogin_ValueModel;
import com.brivetia.newstong.dto.PushInfo_data;
import com.brivetia.newstong.retrofit_server.OneLogin_RestfulAdapter;
import com.brivetia.newstong.retrofit_server.RestfulAdapter;
import com.brivetia.newstong.util.SaveInfo;
import com.brivetia.newstong.util.TongTongLogin;
import com.brivetia.newstong.util.Util;
import com.zcw.togglebutton.ToggleButton;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Setting_Activity extends Base_AppCompatActivity {
    /**
     * Authority of the content provider that TongTongLoginChecker queries through
     * ContentResolver.call with the method name "getUserInfo"; CONTENT_URI is built from it once
     * per instance.
     */
    private final String AUTHORITY = "tomato.solution.tongtong";
    private final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY);
    /**
     * Request code passed with the external login view intent started from TongTongLoginDialog.
     */
    static final int TONGTONG_LOGIN = 7777;

    String TAG = "SettingActivity";
    /**
     * Request code for OneLoginMain_Activity. onActivityResult acts on a RESULT_OK result only
     * when it carries this code.
     */
    int REQUEST_LOGIN = 1;
    LinearLayout linearLayout_OutOneId = null, linearLayout_Login_Title, linearLayout_Login, linearLayout_NewsCafe, linearLayout_Profile, linearLayout_PassWord, linearLayout_new,
            linearLayout_OneId, linearLayout_Service, linearLayout_Notice, linearLayout_Genre_Keyword, linearLayout_supporter, linearLayout_savegtc,
            linearLayout_wallet;

    View view_Login_Title, view_OutOneId, view_Profile, view_PassWord, view_OneId;

    ToggleButton toggleButton_BreakingNews, toggleButton_Keyword, toggleButton_Butchigi, toggleButton_NewsCafe, toggleButton_MyPageGood, toggleButton_NewsBook = null;

    ImageView imageView_Back = null;

    TextView textView_Login, textView_LoginSub;

    /**
     * These flags are kept as strings because both push requests send them as query values as they
     * are. Only the exact text "true" counts as on, in setPush and wherever a flag is saved to
     * SaveInfo.
     */
    String sokbo_push = "false", keyword_push = "false", live_push = "false", newsbook_push = "false";
    /**
     * LoginCheck fills userId and gcmid, and an empty userId is the logged-out test used by the
     * listeners. ostype is sent unchanged with every push request.
     */
    String userId = "", gcmid = "", ostype = "AOS", userkey = "";

    /**
     * Holds the last successful notice list. Only element 0 is read, and it is taken to be the
     * newest notice.
     */
    ArrayList<Notice_data> notice_data;

    public Setting_Activity() {

    }

    /**
     * The order matters: init must bind the views before Click_Event attaches listeners to them,
     * and init sets the flags that setPush paints at the end.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        init();
        Click_Event();
        LoginCheck();
        setPush();
    }

    void init() {
        // Resets the shared application flag to false each time this screen is created.
        MyApplication.is_Refresh = false;

        linearLayout_Login_Title = (LinearLayout) findViewById(R.id.linearLayout_Login_Title);
        linearLayout_OutOneId = (LinearLayout) findViewById(R.id.linearLayout_OutOneId);
        linearLayout_Login = (LinearLayout) findViewById(R.id.linearLayout_Login);
        linearLayout_Profile = findViewById(R.id.linearLayout_Profile);
        linearLayout_PassWord = findViewById(R.id.linearLayout_PassWord);
        linearLayout_OneId = findViewById(R.id.linearLayout_OneId);
        view_Profile = findViewById(R.id.view_Profile);
        view_PassWord = findViewById(R.id.view_PassWord);
        view_OneId = findViewById(R.id.view_OneId);
        view_OutOneId = findViewById(R.id.view_OutOneId);
        view_Login_Title = findViewById(R.id.view_Login_Title);
        linearLayout_new = (LinearLayout) findViewById(R.id.linearLayout_new);
        linearLayout_supporter = findViewById(R.id.linearLayout_supporter);
        linearLayout_savegtc = findViewById(R.id.linearLayout_savegtc);
        linearLayout_wallet = findViewById(R.id.linearLayout_wallet);
        linearLayout_NewsCafe = (LinearLayout) findViewById(R.id.linearLayout_NewsCafe);

        linearLayout_Service = (LinearLayout) findViewById(R.id.linearLayout_Service);
        linearLayout_Notice = (LinearLayout) findViewById(R.id.linearLayout_Notice);
        linearLayout_Genre_Keyword = (LinearLayout) findViewById(R.id.linearLayout_Genre_Keyword);

        imageView_Back = (ImageView) findViewById(R.id.imageView_Back);

        textView_Login = (TextView) findViewById(R.id.textView_Login);
        textView_LoginSub = (TextView) findViewById(R.id.textView_LoginSub);

        toggleButton_BreakingNews = (ToggleButton) findViewById(R.id.toggleButton_BreakingNews);
        toggleButton_Keyword = (ToggleButton) findViewById(R.id.toggleButton_Keyword);
        toggleButton_NewsBook = (ToggleButton) findViewById(R.id.toggleButton_NewsBook);
        toggleButton_Butchigi = (ToggleButton) findViewById(R.id.toggleButton_Butchigi);
        toggleButton_NewsCafe = (ToggleButton) findViewById(R.id.toggleButton_NewsCafe);
        toggleButton_MyPageGood = (ToggleButton) findViewById(R.id.toggleButton_MyPageGood);


        // When logged out, all four flags are forced to "false" whatever SaveInfo holds, so every
        // toggle starts off. Otherwise each stored boolean is mirrored into its string flag.
        if (SaveInfo.getUser_Id(Setting_Activity.this).isEmpty()) {
            sokbo_push = "false";
            keyword_push = "false";
            live_push = "false";
            newsbook_push = "false";
        } else {
            sokbo_push = SaveInfo.getispush(Setting_Activity.this) ? "true" : "false";
            keyword_push = SaveInfo.getisKeyword_push(Setting_Activity.this) ? "true" : "false";
            live_push = SaveInfo.getisLive_push(Setting_Activity.this) ? "true" : "false";
            newsbook_push = SaveInfo.getisNewsbook_push(Setting_Activity.this) ? "true" : "false";

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecks the notice badge every time the screen comes to the front, for example after
        // returning from Notice_Activity.
        Server_Notice();

    }

    void Server_Notice() {

        try {
            // The request is enqueued, so this returns at once. Retrofit on Android delivers the
            // callbacks on the main thread, which is why they can touch views directly.
            Call<ArrayList<Notice_data>> call = RestfulAdapter.getInstance().getNotice();
            call.enqueue(new Callback<ArrayList<Notice_data>>() {

                @Override
                public void onResponse(Call<ArrayList<Notice_data>> call,
                                       retrofit2.Response<ArrayList<Notice_data>> response) {
                    String message = response.message();
                    Log.d(TAG, "isSuccessful : " + response.isSuccessful());
                    if (response.isSuccessful()) {
                        notice_data = response.body();
                        // A null or empty body returns early, which leaves the badge as it was.
                        if (notice_data == null || notice_data.isEmpty()) return;
                        // The newest notice's seq is compared with "last_seq" from the default
                        // preferences, which defaults to 0. With last_seq 12 and a newest seq of
                        // 15 the badge shows; with 15 and 15 it is hidden. This class only reads
                        // that key.
                        int lastSeq = PreferenceManager.getDefaultSharedPreferences(Setting_Activity.this).getInt("last_seq", 0);
                        noticeSeq = notice_data.get(0).getSeq();
                        if(lastSeq < noticeSeq) {
                            linearLayout_new.setVisibility(View.VISIBLE);
                        } else {
                            linearLayout_new.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<Notice_data>> call, Throwable t) {
                    Log.e(TAG + "_onFailure", "getMessage : " + t.getMessage());
                }

            });

        } catch (Exception e) {
            e.printStackTrace();
            Log.i("error123", e.getMessage());
        }


    }


    /**
     * Offers two login routes in a custom dialog. OK first asks the provider whether a login
     * already exists: if so, the profile is copied into SaveInfo and TongTongLogin is started; if
     * not, the external login view intent is launched. No opens OneLoginMain_Activity for a
     * result.
     */
    void TongTongLoginDialog() {

        Dialog dialog = new Dialog(Setting_Activity.this);
        dialog.setContentView(R.layout.alert);
        // Gives the dialog a transparent window background so only the drawing of R.layout.alert
        // shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//Transparent Dialog
        dialog.setCancelable(true);

        Button alertOk, alertNo;

        alertOk = (Button) dialog.findViewById(R.id.alertOk);
        alertNo = (Button) dialog.findViewById(R.id.alertNo);


        alertOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TongTongLoginChecker()) {

                    // TongTongLogin is given this activity through getInstance before the static
                    // getCheck_OneId is called.
                    TongTongLogin.getInstance(Setting_Activity.this);
                    TongTongLogin.getCheck_OneId();
                } else {
                    Intent intent_Toogle = new Intent("android.intent.action.VIEW", Uri.parse("tongtong://m.partner.example?req=login"));
                    startActivityForResult(intent_Toogle, TONGTONG_LOGIN);
                }
            }
        });
        alertNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Setting_Activity.this, OneLoginMain_Activity.class), REQUEST_LOGIN);
            }
        });
        dialog.show();
    }

    /**
     * Returns true only when the provider answers with a bundle whose "isLogin" is true, and in
     * that case it first copies the eight profile values into SaveInfo. A bundle that is missing
     * the key reads as false, because getBoolean defaults to false.
     */
    boolean TongTongLoginChecker() {

        ContentResolver contentResolver = getContentResolver();
        boolean isLogin = false;
        try {
            // When no installed app serves this authority, ContentResolver.call throws
            // IllegalArgumentException. The catch below turns that into false, so the dialog falls
            // back to the view intent.
            Bundle responseBundle = contentResolver.call(CONTENT_URI, "getUserInfo", null, null);
            if (responseBundle != null) {
                isLogin = responseBundle.getBoolean("isLogin");
                String walletName = responseBundle.getString("walletName");
                String walletPassword = responseBundle.getString("walletPassword");
                String userPhone = responseBundle.getString("phoneNumber");
                String userNick = responseBundle.getString("name");
                String countryCode = responseBundle.getString("countryCode");
                String realNub = responseBundle.getString("nationalNumber");
                String onekey = responseBundle.getString("userKey");
                String profileImg = responseBundle.getString("profileImg");


                if (isLogin) {

                    SaveInfo.set_wallet_name(this, walletName);
                    SaveInfo.set_wallet_password(this, walletPassword);
                    SaveInfo.setPhonenum(this, userPhone);
                    SaveInfo.setUser_Nick(this, userNick);
                    SaveInfo.setCountryCode(this, countryCode);
                    // The national number is stored as the user id, so the next LoginCheck shows
                    // it in the subtitle and treats the user as logged in.
                    SaveInfo.setUser_Id(this, realNub);
                    SaveInfo.setOneUserKey(this, onekey);
                    SaveInfo.setUser_Img(this, profileImg);

                    return true;
                }


            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();

        }


        return false;
    }

    /**
     * Each listener is registered once, and handlers read the userId field at click time. A later
     * LoginCheck therefore changes their behaviour without registering them again.
     */
    void Click_Event() {
        imageView_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        linearLayout_Login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same row logs in or out depending on whether a user id is loaded.
                if (TextUtils.isEmpty(userId)) {
                    TongTongLoginDialog();
                } else {
                    LogoutAlert();
                }
            }
        });
        linearLayout_Profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The profile editor opens only when a one-user key is stored, and the key is
                // passed as the "onekey" extra. Otherwise only a toast is shown.
                if (!SaveInfo.getOneUserKey(Setting_Activity.this).equals("") && !TextUtils.isEmpty(SaveInfo.getOneUserKey(Setting_Activity.this))) {

                    Intent intent = new Intent(Setting_Activity.this, OneLoginResetProfile_Activity.class);
                    intent.putExtra("onekey", SaveInfo.getOneUserKey(Setting_Activity.this));
                    startActivity(intent);
                } else {
                    Toast.makeText(Setting_Activity.this, "유저키가 생성전입니다.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        linearLayout_PassWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The password screen needs a stored user id, which is passed as "realnub".
                if (SaveInfo.getUser_Id(Setting_Activity.this).equals("") || SaveInfo.getUser_Id(Setting_Activity.this) == null) {
                    Toast.makeText(Setting_Activity.this, "로그인후 사용가능합니다", Toast.LENGTH_SHORT).show();

                } else {
                    Intent intent = new Intent(Setting_Activity.this, OneLoginChangePW_Activity.class);
                    intent.putExtra("realnub", SaveInfo.getUser_Id(Setting_Activity.this));
                    startActivity(intent);
                }
            }
        });
        linearLayout_OneId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the ID-sync screen without any login check, passing whatever user id
                // SaveInfo holds.
                Toast.makeText(Setting_Activity.this, "아이디동기화", Toast.LENGTH_SHORT).show();

                Intent intent = new Intent(Setting_Activity.this, OneLoginFirstSetPW_Activity.class);
                intent.putExtra("realnub", SaveInfo.getUser_Id(Setting_Activity.this));
                startActivity(intent);
            }
        });
        linearLayout_OutOneId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LeaveTongAlert();

            }
        });
        // A touch listener runs even when LoginCheck has made the toggle unclickable, because only
        // the view's enabled state gates it. That lets a logged-out user still get the login
        // prompt. Returning false leaves the event to the toggle's own handling.
        toggleButton_BreakingNews.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (TextUtils.isEmpty(userId)) {
                    AlertDialog.Builder alert_confirm = new AlertDialog.Builder(Setting_Activity.this);
                    alert_confirm.setTitle("알림");
                    alert_confirm.setMessage(getResources().getString(R.string.loignmessage));
                    alert_confirm.setPositiveButton("확인",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    startActivityForResult(new Intent(Setting_Activity.this, OneLoginMain_Activity.class), REQUEST_LOGIN);
                                }
                            });
                    alert_confirm.show();
                }


                return false;
            }
        });
        // The flag is first set to match the new state, and then all four flags are sent at once.
        // Trace: on=true with sokbo_push "false" sets it to "true". If Server_Push_old returns
        // null, the else branch sees "true", sets it back to "false" and turns the toggle off
        // again. If it returns non-null, the flag is saved to SaveInfo and the toggle is redrawn.
        toggleButton_BreakingNews.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {

                if (on) {
                    if (sokbo_push.equals("false")) {
                        sokbo_push = "true";
                    }
                } else {
                    if (sokbo_push.equals("true")) {
                        sokbo_push = "false";
                    }
                }
                // Only null versus non-null is tested. The content of the server's reply is not
                // examined.
                if (Server_Push_old() != null) {
                    if (sokbo_push.equals("true")) {
                        SaveInfo.setispush(Setting_Activity.this, true);
                        toggleButton_BreakingNews.setToggleOn();
                    } else {
                        SaveInfo.setispush(Setting_Activity.this, false);
                        toggleButton_BreakingNews.setToggleOff();

                    }
                } else {
                    if (sokbo_push.equals("false")) {
                        sokbo_push = "true";
                        toggleButton_BreakingNews.setToggleOn();
                    } else {
                        sokbo_push = "false";
                        toggleButton_BreakingNews.setToggleOff();

                    }
                }
            }
        });
        toggleButton_Keyword.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (TextUtils.isEmpty(userId)) {
                    AlertDialog.Builder alert_confirm = new AlertDialog.Builder(Setting_Activity.this);
                    alert_confirm.setTitle("알림");
                    alert_confirm.setMessage(getResources().getString(R.string.loignmessage));
                    alert_confirm.setPositiveButton("확인",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    startActivityForResult(new Intent(Setting_Activity.this, OneLoginMain_Activity.class), REQUEST_LOGIN);
                                }
                            });
                    alert_confirm.show();
                }


                return false;
            }
        });
        // Follows the same pattern as the breaking-news toggle, but for keyword_push and its
        // SaveInfo key.
        toggleButton_Keyword.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {

                if (on) {
                    if (keyword_push.equals("false")) {
                        keyword_push = "true";
                    }
                } else {
                    if (keyword_push.equals("true")) {
                        keyword_push = "false";
                    }
                }
                if (Server_Push_old() != null) {
                    if (keyword_push.equals("true")) {
                        SaveInfo.setisKeyword_push(Setting_Activity.this, true);
                        toggleButton_Keyword.setToggleOn();
                    } else {
                        SaveInfo.setisKeyword_push(Setting_Activity.this, false);
                        toggleButton_Keyword.setToggleOff();
                    }
                } else {
                    if (keyword_push.equals("false")) {
                        keyword_push = "true";
                        toggleButton_Keyword.setToggleOn();
                    } else {
                        keyword_push = "false";
                        toggleButton_Keyword.setToggleOff();

                    }

                }
            }
        });

        toggleButton_NewsBook.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (TextUtils.isEmpty(userId)) {
                    AlertDialog.Builder alert_confirm = new AlertDialog.Builder(Setting_Activity.this);
                    alert_confirm.setTitle("알림");
                    alert_confirm.setMessage(getResources().getString(R.string.loignmessage));
                    alert_confirm.setPositiveButton("확인",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    startActivityForResult(new Intent(Setting_Activity.this, OneLoginMain_Activity.class), REQUEST_LOGIN);
                                }
                            });
                    alert_confirm.show();
                }


                return false;
            }
        });
        // Follows the same pattern for newsbook_push; setPush and the server request send it as
        // "pbook".
        toggleButton_NewsBook.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {

                if (on) {
                    if (newsbook_push.equals("false")) {
                        newsbook_push = "true";
                    }
                } else {
                    if (newsbook_push.equals("true")) {
                        newsbook_push = "false";
                    }
                }
                if (Server_Push_old() != null) {

                    if (newsbook_push.equals("true")) {
                        SaveInfo.setisNewsbook_push(Setting_Activity.this, true);
                        toggleButton_NewsBook.setToggleOn();
                    } else {
                        SaveInfo.setisNewsbook_push(Setting_Activity.this, false);
                        toggleButton_NewsBook.setToggleOff();
                    }
                } else {
                    if (newsbook_push.equals("false")) {
                        newsbook_push = "true";
                        toggleButton_NewsBook.setToggleOn();
                    } else {
                        newsbook_push = "false";
                        toggleButton_NewsBook.setToggleOff();

                    }

                }
            }
        });

        toggleButton_Butchigi.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (TextUtils.isEmpty(userId)) {
                    AlertDialog.Builder alert_confirm = new AlertDialog.Builder(Setting_Activity.this);
                    alert_confirm.setTitle("알림");
                    alert_confirm.setMessage(getResources().getString(R.string.loignmessage));
                    alert_confirm.setPositiveButton("확인",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    startActivityForResult(new Intent(Setting_Activity.this, OneLoginMain_Activity.class), REQUEST_LOGIN);
                                }
                            });
                    alert_confirm.show();
                }


                return false;
            }
        });
        // This toggle drives live_push, which is sent as "plive" and saved with setIsLive_push.
        toggleButton_Butchigi.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {

                if (on) {
                    if (live_push.equals("false")) {
                        live_push = "true";
                    }
                } else {
                    if (live_push.equals("true")) {
                        live_push = "false";
                    }
                }
                if (Server_Push_old() != null) {
                    if (live_push.equals("true")) {
                        SaveInfo.setIsLive_push(Setting_Activity.this, true);
                        toggleButton_Butchigi.setToggleOn();
                    } else {
                        SaveInfo.setIsLive_push(Setting_Activity.this, false);
                        toggleButton_Butchigi.setToggleOff();
                    }
                } else {
                    if (live_push.equals("false")) {
                        live_push = "true";
                        toggleButton_Butchigi.setToggleOn();
                    } else {
                        live_push = "false";
                        toggleButton_Butchigi.setToggleOff();

                    }

                }
            }
        });

        toggleButton_NewsCafe.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {

            }
        });

        toggleButton_MyPageGood.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {

            }
        });
        linearLayout_supporter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Setting_Activity.this, Support_Webview_Activity.class);
                startActivity(intent);
            }
        });
        linearLayout_savegtc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Setting_Activity.this, GTCInfo_Webview_Activity.class);
                startActivity(intent);
            }
        });

        linearLayout_wallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A wallet name exists only after the provider login has stored one. Without it an
                // alert is shown, and its OK button finishes this whole activity rather than just
                // closing the dialog.
                if (SaveInfo.get_wallet_name(Setting_Activity.this).equals("")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Setting_Activity.this);
                    builder.setMessage("통통지갑 연동후 이용해 주세요.");
                    builder.setTitle("알림");
                    builder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
                    builder.show();
                } else {
                    Intent intent_Toogle = new Intent("android.intent.action.VIEW", Uri.parse("tongtong://m.partner.example?from=5"));
                    startActivity(intent_Toogle);
                }

            }
        });

        linearLayout_NewsCafe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logged-out users get the login prompt, and the return keeps the café settings
                // screen from opening.
                if (TextUtils.isEmpty(userId)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Setting_Activity.this);
                    builder.setMessage(getResources().getString(R.string.loignmessage));
                    builder.setTitle("알림");
                    builder.setPositiveButton("확인",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    startActivityForResult(new Intent(Setting_Activity.this, OneLoginMain_Activity.class), REQUEST_LOGIN);
                                }
                            });
                    builder.show();
                    return;
                }

                Intent intent = new Intent(Setting_Activity.this, Setting_NewsCafe_Activity.class);
                startActivity(intent);

            }
        });
        linearLayout_Genre_Keyword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same login gate as the café row, placed in front of the favourite-keyword
                // screen.
                if (TextUtils.isEmpty(userId)) {
                    AlertDialog.Builder alert_confirm = new AlertDialog.Builder(Setting_Activity.this);
                    alert_confirm.setTitle("알림");
                    alert_confirm.setMessage(getResources().getString(R.string.loignmessage));
                    alert_confirm.setPositiveButton("확인",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    startActivityForResult(new Intent(Setting_Activity.this, OneLoginMain_Activity.class), REQUEST_LOGIN);
                                }
                            });
                    alert_confirm.show();
                    return;
                }

                Intent intent = new Intent(Setting_Activity.this, Setting_Favorite_Key_Activity.class);
                startActivity(intent);
            }
        });
        linearLayout_Service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Setting_Activity.this, Service_Activity.class);
                startActivity(intent);
            }
        });
        linearLayout_Notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Setting_Activity.this, Notice_Activity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Newest notice seq, set by Server_Notice's callback.
     */
    int noticeSeq;
    String phone_nub;

    /**
     * Fetches push settings on the calling thread with deviceid=gcmid and reads the first array
     * element's psokbo, pkeyword and plive; newsbook is not read. Each value is saved as a boolean
     * and the toggles are repainted. Any exception is swallowed, including the one
     * getJSONObject(0) throws on an empty array. It returns the raw response text, or null when
     * the fetch threw before assigning it.
     */
    String Server_getPush_data_old() {
        Log.e(TAG, "[jdoe] Server_getPush_data_old() called]");
        String stringData = null;
        try {
            gcmid = SaveInfo.getReg_ID(this);
            String URL = Urls.PUSH_CONFIRM_URL + "?deviceid=" + gcmid;
            stringData = Util.stringForUrl(URL);
            JSONArray newsArrayObject = new JSONArray(stringData);

            JSONObject jsondatabody = newsArrayObject.getJSONObject(0);
            if (jsondatabody != null) {
                sokbo_push = jsondatabody.getString("psokbo");
                keyword_push = jsondatabody.getString("pkeyword");
                live_push = jsondatabody.getString("plive");

                SaveInfo.setispush(this, sokbo_push.equals("true") ? true : false);
                SaveInfo.setisKeyword_push(this, keyword_push.equals("true") ? true : false);
                SaveInfo.setIsLive_push(this, live_push.equals("true") ? true : false);
                setPush();
            }
        } catch (Exception e) {

        }
        return stringData;

    }

    /**
     * Does nothing unless both gcmid and userId are loaded, which is why onActivityResult calls
     * LoginCheck first.
     */
    void Server_getPush_data() {
        try {
            if (TextUtils.isEmpty(gcmid) || TextUtils.isEmpty(userId))
                return;
            Call<ArrayList<PushInfo_data>> call = RestfulAdapter.getInstance().getPush(gcmid);
            call.enqueue(new Callback<ArrayList<PushInfo_data>>() {

                @Override
                public void onResponse(Call<ArrayList<PushInfo_data>> call,
                                       retrofit2.Response<ArrayList<PushInfo_data>> response) {
                    String message = response.message();
                    Log.d(TAG, "isSuccessful : " + response.isSuccessful());
                    if (response.isSuccessful()) {
                        Log.d(TAG, "isSuccessful Push: " + message);
                        ArrayList<PushInfo_data> _pushInfoData = response.body();
                        if (_pushInfoData == null || _pushInfoData.size() <= 0) return;
                        // The first element's four fields overwrite the flags, are saved as
                        // booleans, and then setPush repaints all four toggles.
                        sokbo_push = _pushInfoData.get(0).getPsokbo();
                        keyword_push = _pushInfoData.get(0).getPkeyword();
                        live_push = _pushInfoData.get(0).getPlive();
                        newsbook_push = _pushInfoData.get(0).getPbook();

                        SaveInfo.setispush(Setting_Activity.this, sokbo_push.equals("true") ? true : false);
                        SaveInfo.setisKeyword_push(Setting_Activity.this, keyword_push.equals("true") ? true : false);
                        SaveInfo.setIsLive_push(Setting_Activity.this, live_push.equals("true") ? true : false);
                        SaveInfo.setisNewsbook_push(Setting_Activity.this, newsbook_push.equals("true") ? true : false);
                        setPush();
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<PushInfo_data>> call, Throwable t) {
                    Log.e(TAG + "_onFailure Push", "getMessage : " + t.getMessage());
                }

            });
        } catch (Exception e) {
            e.getMessage();
        }

    }

    // Sends the push settings synchronously; returns null when the request fails
    String Server_Push_old() {
        // Each request carries all four flags together with the user id, device id, OS type and
        // app version, so the server always receives the full current state rather than only the
        // toggle that changed.
        AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {
            protected String doInBackground(Void... params) {
                String stringData = null;
                try {
                    String URL = Urls.PUSH_URL + "?userId=" + userId + "&gcmid=" + gcmid + "&ostype=" + ostype + "&psokbo=" + sokbo_push + "&a_verison=" + Urls.a_version
                            + "&pkey=" + keyword_push + "&plive=" + live_push + "&pbook=" + newsbook_push;
                    stringData = Util.stringForUrl(URL);
                } catch (Exception e) {
                }
                Log.e(TAG, "[jdoe] Server_Push_old() msg => [" + stringData + "]");
                return stringData;
            }

            @Override
            protected void onPostExecute(String param) {


            }
        };


        String s = null;
        try {
            // get() blocks the calling thread, here the toggle callback, until doInBackground
            // finishes. An interruption or execution exception leaves s null, which the toggles
            // treat the same as a failed fetch.
            s =  task.execute((Void[])(new Void[]{null, null, null})).get();
        } catch (Exception e) {

        }
        return s;
    }

    /**
     * Sends the same request as Server_Push_old asynchronously through Retrofit. Problems are
     * reported with a toast, and the flags are never reverted.
     */
    void Server_Push() {
        try {
            Call<Notice_data> call = RestfulAdapter.getInstance().setPush(userId, gcmid, ostype, sokbo_push, Urls.a_version, keyword_push, live_push, newsbook_push);
            call.enqueue(new Callback<Notice_data>() {

                @Override
                public void onResponse(Call<Notice_data> call,
                                       retrofit2.Response<Notice_data> response) {
                    // Retrofit gives a null body for non-2xx responses, so those reach the outer
                    // else and show the failure toast.
                    if (response.body() != null) {
                        String message = response.message();
                        if (response.isSuccessful()) {
                            Log.d(TAG, "isSuccessful Push: " + message);
                        } else {
                            Toast.makeText(Setting_Activity.this, "메세지 등록 실패", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(Setting_Activity.this, "메세지 등록 실패", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Notice_data> call, Throwable t) {
                    Log.e(TAG + "_onFailure Push", "getMessage : " + t.getMessage());
                }

            });
        } catch (Exception e) {
            e.getMessage();
        }

    }

    /**
     * Reloads userId and gcmid from SaveInfo. The click listeners and push requests read these
     * fields rather than SaveInfo, so this must run before they are used. When logged out, the
     * breaking-news, keyword, live and newsbook toggles are made unclickable.
     */
    void LoginCheck() {
        userId = SaveInfo.getUser_Id(this);
        gcmid = SaveInfo.getReg_ID(this);
        // Only the logged-in branch changes the visibility of the account rows; the logged-out
        // branch leaves them as they are.
        if (TextUtils.isEmpty(userId)) {
            textView_Login.setText("로그인");
            textView_LoginSub.setText("뉴스통 로그인 계정관리");
            toggleButton_BreakingNews.setClickable(false);
            toggleButton_Keyword.setClickable(false);
            toggleButton_Butchigi.setClickable(false);
            toggleButton_NewsBook.setClickable(false);
        } else {
            textView_Login.setText("로그아웃");
            textView_LoginSub.setText(SaveInfo.getUser_Id(this) + " 로 로그인 되어 있습니다.");
            toggleButton_BreakingNews.setClickable(true);
            toggleButton_Keyword.setClickable(true);
            toggleButton_Butchigi.setClickable(true);
            toggleButton_NewsBook.setClickable(true);

            linearLayout_Login_Title.setVisibility(View.VISIBLE);
            view_Login_Title.setVisibility(View.VISIBLE);
            linearLayout_Profile.setVisibility(View.VISIBLE);
            view_Profile.setVisibility(View.VISIBLE);

            view_OutOneId.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Turns all four toggles off before applying the flags, so a flag holding anything but exactly
     * "true" shows as off.
     */
    void setPush() {
        toggleButton_BreakingNews.setToggleOff();
        toggleButton_Keyword.setToggleOff();
        toggleButton_Butchigi.setToggleOff();
        toggleButton_NewsBook.setToggleOff();
        if (sokbo_push.equals("true")) {
            toggleButton_BreakingNews.setToggleOn();
        }

        if (keyword_push.equals("true")) {
            toggleButton_Keyword.setToggleOn();
        }
        if (live_push.equals("true")) {
            toggleButton_Butchigi.setToggleOn();
        }
        if (newsbook_push.equals("true")){
            toggleButton_NewsBook.setToggleOn();
        }
    }


    /**
     * Only a successful return from OneLoginMain_Activity is handled. LoginCheck must run first so
     * that Server_getPush_data sees the new userId and gcmid.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_LOGIN) {
                LoginCheck();
                Server_getPush_data();

            }
        }

    }


    /**
     * On confirm, SaveInfo is cleared, RESULT_OK is set for the caller and three shared
     * MyApplication flags are set. MainActivity is then started with CLEAR_TOP|SINGLE_TOP, which
     * finishes the activities above an existing MainActivity in the task, this one included, and
     * delivers the intent to that instance.
     */
    private void LogoutAlert() {
        AlertDialog.Builder alert_confirm = new AlertDialog.Builder(this);
        alert_confirm.setMessage("로그아웃 하시겠습니까?");
        alert_confirm.setPositiveButton("로그아웃", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SaveInfo.Clear_Info(Setting_Activity.this);
                setResult(RESULT_OK);
                MyApplication.All_Setting_Init = true;
                MyApplication.permit_ViewPager = true;
                MyApplication.isStartDesking = false;


                Intent intent = new Intent(Setting_Activity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });
        alert_confirm.setNegativeButton("취소", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alert_confirm.show();
    }

    /**
     * Withdraws the account: it sends the stored user id and one-user key, and on success runs the
     * same cleanup and navigation as logout.
     */
    private void LeaveTongAlert(){
        android.app.AlertDialog.Builder alert_confirm = new android.app.AlertDialog.Builder( this );
        alert_confirm.setTitle("회원탈퇴");
        alert_confirm.setMessage("회원 탈퇴하시면 뉴스통서비스내역이 삭제되며 자동 로그아웃됩니다. 회원탈퇴하시겠습니까?");
        alert_confirm.setPositiveButton("회원탈퇴", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                RestfulAdapter.getInstance().getOneID_Out(SaveInfo.getUser_Id(Setting_Activity.this), SaveInfo.getOneUserKey(Setting_Activity.this)).enqueue(new Callback<ArrayList<OneLogin_NewsModel>>() {
                    @Override
                    public void onResponse(Call<ArrayList<OneLogin_NewsModel>> call, Response<ArrayList<OneLogin_NewsModel>> response) {
                        // Success needs a non-empty body whose first result is exactly "true".
                        // Putting the literal first keeps a null result from throwing. The
                        // server's own message is shown before cleanup.
                        if (response.body() != null && !response.body().isEmpty()
                                && "true".equals(response.body().get(0).getResult())){
                            Toast.makeText(Setting_Activity.this, response.body().get(0).getMessage(), Toast.LENGTH_SHORT).show();
                            SaveInfo.Clear_Info(Setting_Activity.this);
                            setResult(RESULT_OK);
                            MyApplication.All_Setting_Init = true;
                            MyApplication.permit_ViewPager = true;
                            MyApplication.isStartDesking = false;
                            Intent intent = new Intent(Setting_Activity.this, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        } else {
                            Toast.makeText(Setting_Activity.this, "탈퇴실패", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ArrayList<OneLogin_NewsModel>> call, Throwable t) {
                        // Any transport failure only produces the failure toast, and the stored
                        // login stays in place.
                        t.getMessage();
                        Toast.makeText(Setting_Activity.this, "탈퇴실패", Toast.LENGTH_SHORT).show();
                    }
                });



            }
        });
        alert_confirm.setNegativeButton("취소", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alert_confirm.show();
    }

    /**
     * Deletes the one-ID account by encoding the one-user key with AES256.AES_Encode, using the
     * current epoch seconds as the second argument. Those seconds are also sent, so the server
     * receives both. For example, 12,345,678 ms gives "12345".
     */
    private void DeleteOneID(){
        String aesTime = String.valueOf(System.currentTimeMillis() / 1000L);
        try {
            String aesONEKey = AES256.AES_Encode(SaveInfo.getOneUserKey(Setting_Activity.this), aesTime);

            // Clears the login and returns to MainActivity only when the body's value equals
            // "true". Any other body is ignored, and a transport failure shows its message in a
            // toast.
            OneLogin_RestfulAdapter.getInstance("https://api.onelogin.example:28443").call_OneID_Delete("newstong", aesONEKey, aesTime).enqueue(new Callback<OneLogin_ValueModel>() {
                @Override
                public void onResponse(Call<OneLogin_ValueModel> call, Response<OneLogin_ValueModel> response) {
                    if (response.body() != null){
                        if(response.body().getValue().equals("true")) {
                            SaveInfo.Clear_Info(Setting_Activity.this);
                            setResult(RESULT_OK);
                            MyApplication.All_Setting_Init = true;
                            MyApplication.permit_ViewPager = true;
                            MyApplication.isStartDesking = false;
                            Intent intent = new Intent(Setting_Activity.this, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        }
                    }

                }

                @Override
                public void onFailure(Call<OneLogin_ValueModel> call, Throwable t) {
                    Toast.makeText(Setting_Activity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });

        } catch (InternalException e) {
            e.printStackTrace();
        }
    }

}

package com.brivetia.newstong.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brivetia.newstong.MyApplication;
import com.brivetia.newstong.R;
import com.brivetia.newstong.config.Urls;
import com.brivetia.newstong.dto.Myinfo_data;
import com.brivetia.newstong.retrofit_server.RestfulAdapter;
import com.brivetia.newstong.util.Encoding_Decoding;
import com.brivetia.newstong.util.SaveInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Login_Webview_Activity extends Activity {

    private final String TAG = getClass().getSimpleName();
    ProgressBar mProgress;
    private WebView mWebView;
    TextView textView_Title = null;
    ImageView imageView_Back = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_webview);

        init();
        Click_Event();
    }

    void init() {
        // MyApplication.is_Refresh is a shared static flag; this screen raises it on every
        // creation, while MainLauncherActivity lowers it after the editor returns.
        MyApplication.is_Refresh = true;
        mProgress = (ProgressBar) findViewById(R.id.web_progressBar1);
        mWebView = (WebView) findViewById(R.id.webView1);
        imageView_Back = (ImageView) findViewById(R.id.imageView_Back);
        textView_Title = (TextView) findViewById(R.id.textView_Title);

        // TextUtils.isEmpty treats both null and "" as no stored login, which selects the login
        // label; any stored id selects the logout label.
        textView_Title.setText( TextUtils.isEmpty(SaveInfo.getUser_Id(this)) ?  ("로그인") : ("로그아웃"));


        // The custom client is installed before loadUrl at the end of init, so even redirects from
        // the first page pass through shouldOverrideUrlLoading.
        mWebView.setWebViewClient(new WebViewClientClass());
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.getSettings().setJavaScriptEnabled(true);

        // Mixed-content mode and third-party cookie settings exist only from API 21, so older
        // devices skip this block.
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setAcceptThirdPartyCookies(mWebView, true);
        }
        // Cookie acceptance is set again outside the version check so that it also holds below API
        // 21.
        final CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        // Only the nickname is URI-encoded, for example "a b" becomes "a%20b"; the user id is
        // appended exactly as stored.
        String url =   Urls.LOGIN_API
                + "?userid="+ SaveInfo.getUser_Id(this )
                + "&nick="+ Uri.encode(SaveInfo.getUser_Nick(this ));

        Log.e(TAG, "[alder] mWebView.loadUrl(url) url =>"+ url);

        mWebView.loadUrl(url);
    }

    void Click_Event() {
        imageView_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private class WebViewClientClass extends WebViewClient {

        /**
         * The empty override means page load errors trigger no reaction from this screen.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        //webview가 ssl인증서 에러 발생시 해당 이벤트를 처리하지 않으면 페이지가 보여지지 않음.
        @Override
        public void onReceivedSslError (WebView view, final SslErrorHandler handler, SslError error) {
            // Both dialog buttons call handler.cancel(), so a page with a certificate error is
            // never shown; the dialog only tells the user why.
            final AlertDialog.Builder builder = new AlertDialog.Builder(Login_Webview_Activity.this);
            builder.setTitle("알림");
            builder.setMessage("SSL인증서 오류입니다. 페이지를 열 수 없습니다.");
            builder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.cancel();
                }
            });
            builder.setNegativeButton("취소", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.cancel();
                }
            });
            final AlertDialog dialog = builder.create();
            dialog.show();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The progress bar is hidden after any page finishes, including the SMS authentication
            // page loaded below.
            onPageLoadFinished(url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only custom-scheme URLs are handled here; every other URL reaches super at the end,
            // which leaves loading to the WebView.
            if (url != null && url.startsWith("newstong://")) {    //newstong://login?action=logout
                Uri uri = Uri.parse(url);
                String action = uri.getQueryParameter("action");
                // A missing action becomes "", so the compareTo calls below cannot hit null.
                if (action == null) action = "";
                String host = uri.getHost().toString();

                if (host.compareTo("login") == 0) {
                    if (action.compareTo("loginsucc") == 0) {

                        Log.e("alder", "[alder] loginsucc url =>" + url);

                        String userid = uri.getQueryParameter("id");
                        String usernickname = uri.getQueryParameter("nick");  //닉네임
                        String nickname_cafe = uri.getQueryParameter("nickname_cafe");
                        String disking_admin = uri.getQueryParameter("admin");
                        String phone = uri.getQueryParameter("phonenum");
                        String Broadcasting = uri.getQueryParameter("Broadcasting");


                        Log.e("alder", "[alder] loginsucc id =>" + userid);
                        Log.e("alder", "[alder] loginsucc nick =>" + usernickname);
                        Log.e("alder", "[alder] loginsucc nickname_cafe =>" + nickname_cafe);

                        Log.e("alder", "[alder] loginsucc phonenum =>" + phone);

                        // A non-empty phonenum is what marks a completed login; without it the
                        // user id is sent on to the SMS authentication page instead.
                        if( phone != null && ! phone.equals("") ){  //로그인 성공 !!

                            // The nickname, cafe nickname and phone number pass through
                            // getURLDecode before saving, while id, admin and Broadcasting are
                            // stored as received.
                            String encode_UserNick = Encoding_Decoding.getURLDecode(usernickname);   //닉네임

                            if (!TextUtils.isEmpty(nickname_cafe)) {
                                String nicknameCafe = Encoding_Decoding.getURLDecode(nickname_cafe);
                                SaveInfo.setUser_NicknameCafe( Login_Webview_Activity.this, nicknameCafe);
                            }

                            // The admin value is saved whenever present, but isStartDesking is
                            // raised only for exactly "Y"; only the logout branch lowers it.
                            if (!TextUtils.isEmpty(disking_admin)) {
                                SaveInfo.set_deskingAdmin( Login_Webview_Activity.this, disking_admin);

                                if (disking_admin.equals("Y")){
                                    //관리자 일때만 퀵버튼 뷰를 생성시켜주기 위해..
                                    MyApplication.isStartDesking = true;
                                }
                            }


                            SaveInfo.setUser_Id(Login_Webview_Activity.this, userid);
                            SaveInfo.setUser_Nick(Login_Webview_Activity.this, encode_UserNick);
                            SaveInfo.set_Broadcasting(Login_Webview_Activity.this, Broadcasting);
                            // Passing null resets the saved genre keywords on each successful
                            // login.
                            SaveInfo.set_GenreKeywordList(Login_Webview_Activity.this, null); // 다시 로그인하면 초기화

                            if (!TextUtils.isEmpty(phone)) {
                                String encode_Phone = Encoding_Decoding.getURLDecode(phone);
                                SaveInfo.setPhonenum(Login_Webview_Activity.this, encode_Phone);
                            }

                            // These shared flags are set before Server_MyInfo, which finishes the
                            // activity; returning true stops the WebView from trying to load the
                            // custom URL.
                            MyApplication.All_Setting_Init = true;
                            MyApplication.permit_ViewPager = true;
                            Server_MyInfo();
                            return true;

                        }else{  //로그인 성공 아니면,  인증을 받게해주자!!

                            String Sms_url =  Urls.LOGIN_SMS_AUTH_URL +  userid ;
                            mWebView.loadUrl(Sms_url);
                            return true;
                        }

                    } else if (action.compareTo("logout") == 0) {
                        // Logout clears all saved info, reports RESULT_OK to the caller, and
                        // resets isStartDesking along with the other shared flags.
                        SaveInfo.Clear_Info(Login_Webview_Activity.this);
                        setResult(RESULT_OK);
                        MyApplication.All_Setting_Init = true;
                        MyApplication.permit_ViewPager = true;
                        MyApplication.isStartDesking = false;
                        finish();
                        return true;

                    } else if (action.compareTo("back") == 0) {
                        // Unlike the other branches this one has no return, so after finish()
                        // control still reaches super.shouldOverrideUrlLoading.
                        finish();
                    }
                } else if (host.compareTo("logo") == 0) {
                    if (action.compareTo("back") == 0) {
                        finish();
                    }
                } else if (host.compareTo("tomaindesk") == 0) {
                    // The desk branch returns true whether or not starting MainActivity throws,
                    // because the catch only prints the stack trace.
                    MyApplication.permit_ViewPager = true;

                    String mDeskId = uri.getQueryParameter("deskid");
                    String mDeskUserId =  uri.getQueryParameter("deskuserid");
                    String mIsPersonalAlliance = uri.getQueryParameter("isPersonalAlliance");
                    String mIsSubscription =  uri.getQueryParameter("isSubscription");

                    // Missing flags become "" so toUpperCase cannot hit null; a value of "y" is
                    // passed on as "Y".
                    if (mIsPersonalAlliance == null){
                        mIsPersonalAlliance = "";
                    }
                    if (mIsSubscription == null){
                        mIsSubscription = "";
                    }
                    try {
                        Intent intent = new Intent(Login_Webview_Activity.this, MainActivity.class);
                        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing MainActivity in the task and
                        // removes the activities above it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("deskId", mDeskId);
                        intent.putExtra("deskuserid", mDeskUserId);
                        intent.putExtra("isPersonalAlliance", mIsPersonalAlliance.toUpperCase() );// 대문자로 변환
                        intent.putExtra("isSubscription",  mIsSubscription.toUpperCase() );// 대문자로 변환
                        intent.putExtra("type", "tomaindesk");
                        startActivity(intent);
                        finish();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    return true;
                }
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    // 내 정보 가져오기
    void Server_MyInfo() {
        // The request uses the id just saved by the login branch, and the callback runs later.
        // Each outcome ends with setResult(RESULT_OK) and finish(): a response, a failure, or an
        // exception while building the call.
        try {
            RestfulAdapter.getInstance().getMyinfo(SaveInfo.getUser_Id(this)).enqueue(new Callback<Myinfo_data>() {
                @Override
                public void onResponse(Call<Myinfo_data> call, Response<Myinfo_data> response) {
                    String message = response.message();
                    if (response.isSuccessful()) {
                        Myinfo_data data = response.body();
                        if (data != null) {

                            // Code 200 allows writing and stores the image URL. Any other code
                            // changes the write permission only when the message is exactly "user
                            // info is empty", so otherwise the earlier saved value stays.
                            if ((data.getCode() == 200) ) {    // 가입한 정보가 있다면..
                                SaveInfo.setWrite_allowable(Login_Webview_Activity.this, true);
                                SaveInfo.setUser_Img(Login_Webview_Activity.this,  data.getData().getImg_ur());
                            } else {
                                if (data.getMessage().equals("user info is empty")) {// 깨끗하다면...
                                    SaveInfo.setWrite_allowable(Login_Webview_Activity.this, false);
                                }
                            }
                        }
                    }
                    // RESULT_OK is returned even for unsuccessful HTTP responses or an empty body,
                    // so the caller cannot tell these apart from success.
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onFailure(Call<Myinfo_data> call, Throwable t) {
                    setResult(RESULT_OK);
                    finish();
                }
            });

        } catch (Exception e) {
            String errorMessage = e.getMessage();
            setResult(RESULT_OK);
            finish();
        }
    }

    //pageload가 끝나면 호출되는 함수
    public void onPageLoadFinished(String url) {
        // The progress bar is only ever hidden here and never shown again, so it disappears after
        // the first page finishes.
        mProgress.setVisibility(View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        Log.d("HybridWebActivity","onDestroy");
        // Webview history, cache 지워주기
        mWebView.clearHistory();
        // Passing true also deletes the disk-cached files, not just the in-memory cache.
        mWebView.clearCache(true);
    }
}

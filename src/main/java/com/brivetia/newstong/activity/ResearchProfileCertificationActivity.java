/*
 * Runs a member certification page in a WebView and turns its final redirect into a native step.
 * init enables JavaScript and cookies, installs WebViewClientClass and loads the page. When the
 * page navigates to a URL whose result query parameter is "true", the client starts
 * ResearchAgreeProfileActivity with that URL's gender, birthyear and cellphone parameters as
 * extras, then finishes this activity. The back arrow finishes it, a finished page load hides the
 * progress bar, and onDestroy clears and destroys the WebView.
 */
package com.brivetia.newstong.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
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

public class ResearchProfileCertificationActivity extends Activity {

    private final String TAG                    = this.getClass().getSimpleName();
    private Context mContext;

    // View
    ProgressBar mProgress;
    private WebView mWebView;

    TextView textView_Title = null;
    ImageView imageView_Back = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_research_profilecertification);
        mContext = this;

        init();
        Click_Event();
    }

    /** Init */
    @SuppressLint("SetJavaScriptEnabled")
    void init(){
        // Raises the app-wide is_Refresh flag each time this screen opens, before the page loads
        // or certification succeeds.
        MyApplication.is_Refresh = true;
        mProgress = (ProgressBar)findViewById(R.id.web_progressBar1);
        mWebView = (WebView) findViewById(R.id.webView1);
        imageView_Back = findViewById(R.id.imageView_Back);


        mWebView.setWebViewClient(new WebViewClientClass());
        mWebView.setWebChromeClient(new WebChromeClient());
        // JavaScript is turned on here, which is why this method suppresses the
        // SetJavaScriptEnabled lint warning.
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Mixed-content mode and third-party cookies exist only from Lollipop (API 21). There, the
        // page may not load http resources, and cookies from other domains inside this WebView are
        // accepted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setAcceptThirdPartyCookies(mWebView, true);
        }

        // Accepts cookies on every API level, including those below the Lollipop branch above.
        CookieManager.getInstance().setAcceptCookie(true);

        String url = "https://member.portal.example/member/memberAult.asp";

        Log.e(TAG, "[dev] mWebView.loadUrl(url) url =>" + url);
        mWebView.loadUrl(url);
    }

    /** Click_Event */
    void Click_Event(){
        /** ImageView_Back */
        imageView_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 내부 클래스 - 웹뷰 클라이언트 클래스
     */
    private class WebViewClientClass extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The parameters are read from every URL the page navigates to; any that are absent
            // come back as null.
            Uri Url = Uri.parse(url);
            String result = Url.getQueryParameter("result");
            String gender = Url.getQueryParameter("gender");
            String birthyear = Url.getQueryParameter("birthyear");
            String cellphone = Url.getQueryParameter("cellphone");
            // 서버로부터 인증결과 받았을 때
            if (!TextUtils.isEmpty(result) && result.equals("true")) {
                Intent intent = new Intent(mContext, ResearchAgreeProfileActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("gender", gender);
                intent.putExtra("birthyear", birthyear);
                intent.putExtra("cellphone", cellphone);
                startActivity(intent);
                finish();
                // Returning true keeps the WebView from loading the redirect itself, and the
                // finish above removes the certification page from the back stack.
                return true;
            }

            // Any other URL falls back to the default WebViewClient behaviour, which returns false
            // and lets the WebView load it in place.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Hides the progress bar after the first page that finishes; nothing in this activity
            // shows it again.
            onPageLoadFinished(url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // Both buttons call handler.cancel(), so a page with a certificate error is not loaded
            // whichever button is chosen.
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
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
    }

    /** onPageLoadFinished */
    public void onPageLoadFinished(String url) {
        // 로딩 bar 비활성화
        mProgress.setVisibility(View.GONE);
    }

    /** LifeCycle */
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("HybridWebActivity", "onDestroy");
        // History and cache are cleared before destroy(), because a destroyed WebView must not be
        // used again.
        mWebView.clearHistory();
        mWebView.clearCache(true);
        mWebView.destroy();
    }
}

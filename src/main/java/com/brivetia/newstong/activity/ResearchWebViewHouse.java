/*
 * Runs an address-search web page inside a WebView and passes its result on to the next profile
 * step. The gender, birthyear and cellphone extras received at start are kept as they are and
 * forwarded. Every navigation the page starts is caught in shouldOverrideUrlLoading, which reads
 * postalcode, newAddress and oldAdress from the target URL. With an old address present it opens
 * ResearchProfileHouseActivity with all six values; otherwise it restarts this screen with the
 * three original extras. The progress bar hides when a page finishes loading, and history and
 * cache are cleared on destroy.
 */
package com.brivetia.newstong.activity;

import android.app.Activity;
import android.content.Context;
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
import android.widget.Toast;

import com.brivetia.newstong.MyApplication;
import com.brivetia.newstong.R;

public class ResearchWebViewHouse extends Activity {
    private final String TAG = getClass().getSimpleName();

    private WebView mWebView;
    ProgressBar mProgress;
    private Context mContext;
    TextView textView_Title = null;
    ImageView imageView_Back = null;
    /**
     * Carried through unchanged to whichever activity comes next.
     */
    private String gender, birthyear, cellphone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_research_house);
        mContext = this;
        gender = getIntent().getStringExtra("gender");
        birthyear = getIntent().getStringExtra("birthyear");
        cellphone = getIntent().getStringExtra("cellphone");

        // findViewById
        init();
        // Setting onclick event listener for the back button
        Click_Event();
    }

    // 뷰설정
    void init() {
        // Sets the shared refresh flag each time this screen is built.
        MyApplication.is_Refresh = true;
        mProgress = (ProgressBar) findViewById(R.id.web_progressBar1);
        mWebView = (WebView) findViewById(R.id.webView1);

        imageView_Back = (ImageView) findViewById(R.id.imageView_Back);
        // The custom client below intercepts navigation; the default chrome client supplies basic
        // browser UI hooks.
        mWebView.setWebViewClient(new WebViewClientClass());
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.getSettings().setJavaScriptEnabled(true);

        // Mixed-content mode and third-party cookie settings exist only from API 21 on, hence the
        // version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setAcceptThirdPartyCookies(mWebView, true);
        }
        CookieManager.getInstance().setAcceptCookie(true);
        Log.e(TAG, "[devuser] mWebView.loadUrl(url) url =>" + "http://dev.survey-portal.example/Research/addressinfo.aspx");
        // Loads the fixed address-search page; the progress bar shows until onPageFinished fires.
        mWebView.loadUrl("http://dev.survey-portal.example/Research/addressinfo.aspx");

    }

    // 클릭이벤트 발생시
    void Click_Event() {
        imageView_Back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Called by the WebView client whenever a page finishes loading.
     */
    public void onPageLoadFinished(String url) {
        mProgress.setVisibility(View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("HybridWebActivity", "onDestroy");

        // 캐시 및 기록 삭제
        mWebView.clearHistory();
        // Passing true also removes cached files on disk, not only those in memory.
        mWebView.clearCache(true);
    }

    private class WebViewClientClass extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // getQueryParameter returns null for a missing key, so absent values are forwarded as
            // null extras.
            Uri uri = Uri.parse(url);
            //WebView 에서 받은 데이터
            String postalcode = uri.getQueryParameter("postalcode");

            String newAddress = uri.getQueryParameter("newAddress");
            // The key is read as "oldAdress" and passed on under the same spelling, so the page
            // and the next activity must both use it.
            String oldAddress = uri.getQueryParameter("oldAdress");

            // TextUtils.isEmpty is true for null and "", so a missing or blank old address takes
            // the restart branch.
            if (!TextUtils.isEmpty(oldAddress)) {
                Intent intent = new Intent(mContext, ResearchProfileHouseActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("gender", gender);
                intent.putExtra("birthyear", birthyear);
                intent.putExtra("cellphone", cellphone);
                intent.putExtra("postalcode", postalcode);
                intent.putExtra("newAddress", newAddress);
                intent.putExtra("oldAdress", oldAddress);
                startActivity(intent);
                finish();

                return true;
            } else {
                // Finishes and relaunches a fresh copy of this screen with only the three original
                // extras, which reloads the search page; the postal values from this URL are
                // dropped.
                finish();
                Toast.makeText(mContext, "지번주소가 없습니다.", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(mContext, ResearchWebViewHouse.class);
                intent.putExtra("gender", gender);
                intent.putExtra("birthyear", birthyear);
                intent.putExtra("cellphone", cellphone);
                startActivity(intent);
            }

            // Both branches return true, so the WebView never loads the intercepted URL itself.
            return true;
        }


        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Hands control back to the activity so it can hide the progress bar.
            onPageLoadFinished(url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }
    }

}

/*
 * Shows one notice page in a WebView. init reads the ntSeq extra and configures the WebView, and
 * setUrl loads NOTICE_VIEW_URL followed by that seq. After that, WebViewClientClass takes every
 * navigation the page starts. Links with the newstong scheme are handled inside the app, where the
 * img host opens ImgViewerActivity. Other links go to an external app, so the WebView stays on the
 * notice page. A loading overlay is shown while a page loads and hidden when it finishes.
 */
package com.brivetia.newstong.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brivetia.newstong.R;
import com.brivetia.newstong.base.Base_AppCompatActivity;
import com.brivetia.newstong.config.Urls;
import com.brivetia.newstong.util.Util;

public class Notice_Detatil_Activity extends Base_AppCompatActivity {
    String TAG = "Notice_Detatil_Activity";

    ImageView imageView_Back;
    WebView webView = null;
    RelativeLayout relativeLayout_Loadingbar;

    /**
     * Replaced in init by the ntSeq extra, which is null if the Intent lacks it. Used both for the
     * page URL and for the image viewer extras.
     */
    String ntSeq = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_detail);

        init();
        Click_Event();
        setUrl();
    }

    void init(){
        ntSeq = getIntent().getStringExtra("ntSeq");
        relativeLayout_Loadingbar = findViewById(R.id.relativeLayout_Loadingbar);
        imageView_Back = findViewById(R.id.imageView_Back);
        webView = findViewById(R.id.webView);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClientClass());
        webView.getSettings().setJavaScriptEnabled(true);

        // 웹뷰 랜더링 모드 설정
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        // API 19 and later draw the WebView on a hardware layer; older versions use a software
        // layer.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            // hardware rendering
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }else{
            // software rendering
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // os 5 이상에서 쿠키허용 방법 설정
        if(Build.VERSION.SDK_INT>=21){
            // HTTP subresources also load inside HTTPS pages.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }
        // Set again outside the version check, so devices below API 21 also accept cookies.
        CookieManager.getInstance().setAcceptCookie(true);
    }
    void Click_Event(){
        imageView_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    void setUrl(){
        // The URL is the base notice URL with ntSeq appended directly.
        String url = Urls.NOTICE_VIEW_URL + ntSeq;
        webView.loadUrl(url);
    }

    private class WebViewClientClass extends WebViewClient {
        /**
         * Returning true for any non-null URL stops the WebView from loading it itself. Only a
         * null URL reaches the default handling.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.e(TAG,"[tester] url: " + url);
            if (url != null) {
                if (url.startsWith("newstong://")) {
                    //액션, 코드, 파라미터 전달을 위한 uri 파서
                    Uri uri = Uri.parse(url);
                    // host 얻어오기
                    String host = uri.getHost().toString();

                    String action = uri.getQueryParameter("action");
                    String deskid = uri.getQueryParameter("deskid");
                    String rank = uri.getQueryParameter("rank");
                    String ntSeqParam = uri.getQueryParameter("ntSeq");
                    String ntseqParam = uri.getQueryParameter("ntseq");
                    String catename = uri.getQueryParameter("catename");
                    String nttitle = uri.getQueryParameter("nttitle");
                    String names = uri.getQueryParameter("names");
                    String title = uri.getQueryParameter("title");
                    String imgUrl = uri.getQueryParameter("name");

                    // Only the img host does anything; the other newstong hosts are consumed with
                    // no action.
                    if (host.compareTo("img") == 0) {
                        // 이미지 주소의 '&'는 '@'로 전달됨
                        if (imgUrl.contains("@")) {
                            imgUrl = imgUrl.replace("@", "&");
                        }
                        Log.i("인코딩 전", "imgUrl : " + imgUrl);
                        // The restored address is encoded with Util.encUrl before it is passed on.
                        // The viewer also gets a card news URL and this notice's ntSeq, not the
                        // seq parameter of the link.
                        imgUrl = Util.encUrl(imgUrl);
                        Log.i("인코딩 후", "encUrl : " + imgUrl);
                        Intent i = new Intent(Notice_Detatil_Activity.this, ImgViewerActivity.class);
                        i.putExtra("imgurl", imgUrl);
                        i.putExtra("imgurlJson", Urls.CARDNEWS_URL + "?ntseq=" + ntSeq);
                        i.putExtra("ntSeq", ntSeq);

                        startActivity(i);
                        return true;
                    }
                    return true;
                } else {
                    // Any other scheme goes to whichever app handles ACTION_VIEW. If no app can
                    // handle it, the link is only logged and nothing opens.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        view.getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Log.e(TAG, "no app for url: " + url);
                    }
                    return true;
                }
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        /**
         * Load errors get no handling of their own; the overlay follows only page start and
         * finish.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        /**
         * Defers to the default WebViewClient handling, which cancels the load on an SSL error.
         */
        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The overlay covers the page from the start of each load until onPageFinished hides
            // it.
            relativeLayout_Loadingbar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            relativeLayout_Loadingbar.setVisibility(View.GONE);
        }
    }

}

package com.brivetia.newstong.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brivetia.newstong.R;
import com.brivetia.newstong.base.Base_AppCompatActivity;
import com.brivetia.newstong.util.SaveInfo;

public class GTCInfo_Webview_Activity extends Base_AppCompatActivity {
	// Debugging
	private final String TAG = getClass().getSimpleName();
	private Context mContext;
	WebView mWebview;

    public static final String URI_SCHEME_MARKET = "gtcinfo://action?back=";
    public static final String INTENT_URI_START = "intent:";
    public static final String INTENT_FALLBACK_URL = "browser_fallback_url";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.viewpager_webview);
		mContext = this;

		init();
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void init() {
		mWebview = (WebView) findViewById(R.id.webView);
		mWebview.getSettings().setJavaScriptEnabled(true);
		mWebview.getSettings().setGeolocationEnabled(true);
		mWebview.setWebViewClient(new SingleWebClient());
		mWebview.setHorizontalScrollBarEnabled(false);
		mWebview.setVerticalScrollBarEnabled(false);
		mWebview.setBackgroundColor(android.graphics.Color.TRANSPARENT);
		mWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

		mWebview.setWebViewClient(new SingleWebClient());
		mWebview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		// 파라미터 셋팅
		String userId = SaveInfo.getUser_Id(mContext);
		String userNick = SaveInfo.getUser_Nick(mContext);
		String wallet_name = SaveInfo.get_wallet_name(mContext);

		// Each value is URL-encoded so characters such as & or = in a nickname do not split the
		// form fields.
		String psotData = "userid=" + Uri.encode(userId) + "&nickName=" + Uri.encode(userNick) + "&walletName=" + Uri.encode(wallet_name);
		mWebview.postUrl("http://dev.service.example/NewsTongSecond/GtcInfo.aspx",psotData.getBytes());
	}


	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		Log.d(TAG, "onDestroy");
		super.onDestroy();

		mWebview.clearHistory();
		// Cache and history are cleared and a blank page is loaded before destroy, after which the
		// WebView cannot be used.
		mWebview.clearCache(true);
		mWebview.loadUrl("about:blank"); // clear webview
		mWebview.destroy();
	}


	public class SingleWebClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Any non-null URL is consumed by returning true, so the WebView never navigates on
			// its own; an unmatched scheme simply does nothing.
			if(url!=null) {
				if (url.startsWith("gtcinfo://")) {
					// The custom scheme closes this screen the same way the back key would.
					GTCInfo_Webview_Activity.this.onBackPressed();
				} else if (url.startsWith("http://") || url.startsWith("https://")) {
					mWebview.loadUrl(url);
				}
				return true;
			}
			return super.shouldOverrideUrlLoading(view, url);
		}
	}

}

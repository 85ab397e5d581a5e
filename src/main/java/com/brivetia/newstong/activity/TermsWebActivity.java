/*
 * Binds the layout's views, then sets up the toolbar, the title and the WebView before the page
 * loads. WebView progress callbacks drive the progress bar until the page finishes. The screen
 * keeps no state of its own beyond the bound views.
 */
package com.brivetia.newstong.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivetia.newstong.R;
import com.brivetia.newstong.base.Base_AppCompatActivity;

/**
 * Shows a terms page: the "url" extra in a WebView under a toolbar with the "title" extra. The
 * toolbar's back arrow closes the screen.
 */
public class TermsWebActivity extends Base_AppCompatActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_web);
        // ButterKnife.bind must follow setContentView, because the annotated fields are looked up
        // in the inflated layout and stay null before that.
        ButterKnife.bind(this);

        // The layout's toolbar stands in for the window's action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // A missing title extra gives null, which TextView shows as empty text.
        title.setText(getIntent().getStringExtra("title"));
        toolbar.setNavigationOnClickListener(v -> finish());

        // Pages may run scripts. From here on, progress updates move the bar, and onPageFinished
        // hides it.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The bar is hidden when the page reports finished, not when progress reaches 100.
                progressBar.setVisibility(View.GONE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}

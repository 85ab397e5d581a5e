/*
 * WebView subclass whose four constructors all run initDefaultSetting(), which turns JavaScript on
 * and installs a base WebChromeClient; load(url) simply forwards to loadUrl.
 */
package com.brivetia.newstong.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class MyWebView extends WebView
{
    public MyWebView ( Context context )
    {
        super ( context );

        initDefaultSetting ( );
    }

    public MyWebView ( Context context, AttributeSet attrs )
    {
        super ( context, attrs );

        initDefaultSetting ( );
    }

    public MyWebView ( Context context, AttributeSet attrs, int defStyleAttr )
    {
        super ( context, attrs, defStyleAttr );

        initDefaultSetting ( );
    }

    public MyWebView ( Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes )
    {
        super ( context, attrs, defStyleAttr, defStyleRes );

        initDefaultSetting ( );
    }

    private void initDefaultSetting ( )
    {
        // The settings object belongs to this view, so the change does not reach other WebView
        // instances.
        WebSettings webSettings = getSettings ( );
        webSettings.setJavaScriptEnabled ( true );

        // A fresh base client replaces any client set earlier, so call this before installing a
        // custom WebChromeClient or it will be overwritten when a constructor runs.
        setWebChromeClient ( new WebChromeClient ( ) );
    }

    public void load ( String url )
    {
        loadUrl ( url );
    }
}

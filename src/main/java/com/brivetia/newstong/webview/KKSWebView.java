/*
 * WebView subclass whose four constructors all end in init(), which makes the view focusable,
 * including in touch mode, and turns off remote debugging of web contents.
 */
package com.brivetia.newstong.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Website 를 웹페이지로 변환하여 보여주기 위해 이용한다.
 */
public class KKSWebView extends WebView
{
    public KKSWebView ( Context context )
    {
        super ( context );

        init ( );
    }

    public KKSWebView ( Context context, AttributeSet attrs )
    {
        super ( context, attrs );

        init ( );
    }

    public KKSWebView ( Context context, AttributeSet attrs, int defStyleAttr )
    {
        super ( context, attrs, defStyleAttr );

        init ( );
    }

    public KKSWebView ( Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes )
    {
        super ( context, attrs, defStyleAttr, defStyleRes );

        init ( );
    }

    protected void init ( )
    {
        setFocusable ( true );
        setFocusableInTouchMode ( true );

        // This is a static WebView setting, so it applies to every WebView in the process, not
        // only this instance, and the last call made anywhere wins.
        setWebContentsDebuggingEnabled ( false );
    }

    // 웹페이지 입력란에서 소프트 키보드가 뜨도록 텍스트 편집기로 취급한다.
    @Override
    public boolean onCheckIsTextEditor ( )
    {
        return true;
    }
}

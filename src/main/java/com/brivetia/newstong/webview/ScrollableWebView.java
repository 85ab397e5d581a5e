/*
 * WebView for use inside a scrolling container. When the isWebViewInsideScroll flag is set,
 * onMeasure measures the page with a nearly unbounded height and copies the measured height into
 * the layout params, so the parent scrolls instead of the WebView. The flag starts true, can be
 * set from the app-namespace XML attribute of the same name, and can be changed later with the
 * setter.
 */
package com.brivetia.newstong.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * Scroll 가능한 컨트롤러 안에서 이 WebView 를 사용할 수 있도록 높이를 측정된 콘텐츠 크기로 조정하는 용도로 사용한다.
 */
public class ScrollableWebView extends WebView
{
    public ScrollableWebView ( Context context )
    {
        // This constructor reads no attributes, so the flag keeps its default value of true.
        super ( context );
    }

    public ScrollableWebView ( Context context, AttributeSet attrs )
    {
        super ( context, attrs );

        // If the attribute is absent, this falls back to true, matching the field default.
        setWebViewInsideScroll ( attrs.getAttributeBooleanValue ( RESOURCE_NAMESPACE, "isWebViewInsideScroll", true ) );
    }

    public static final String RESOURCE_NAMESPACE = "http://schemas.android.com/apk/res-auto";

    private boolean _isWebViewInsideScroll = true;

    @Override
    protected void onMeasure ( int widthMeasureSpec, int heightMeasureSpec )
    {
        if ( isWebViewInsideScroll ( ) )
        {
            // Integer.MAX_VALUE >> 7 is 16777215, which fits in the size bits of a MeasureSpec;
            // with AT_MOST the view may take up to that height.
            super.onMeasure ( widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec ( Integer.MAX_VALUE >> 7, MeasureSpec.AT_MOST ) );

            ViewGroup.LayoutParams params = getLayoutParams ( );
            // Writing the measured height into the layout params gives the parent a fixed height
            // on its next layout pass.
            params.height = getMeasuredHeight ( );
            setLayoutParams ( params );
        }
        else
        {
            super.onMeasure ( widthMeasureSpec, heightMeasureSpec );
        }
    }

    public boolean isWebViewInsideScroll ( )
    {
        return _isWebViewInsideScroll;
    }

    public void setWebViewInsideScroll ( boolean isWebViewInsideScroll )
    {
        _isWebViewInsideScroll = isWebViewInsideScroll;
    }
}

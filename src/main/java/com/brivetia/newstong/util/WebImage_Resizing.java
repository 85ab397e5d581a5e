package com.brivetia.newstong.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * An ImageView for web images that takes its full width and sets its height from the loaded
 * image's aspect ratio, resizing its back layout (the container behind it) to the same height.
 */
public class WebImage_Resizing extends ImageView {

    private View backLayout;

    public WebImage_Resizing(Context context) {
        super(context);
    }

    public WebImage_Resizing(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebImage_Resizing(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the layout behind this image. Whenever the image's height is worked out from a newly
     * loaded image, the back layout's height is set to it (plus the back layout's own vertical
     * padding), so the container grows or shrinks with the picture. null stops that.
     */
    public void setBackLayout(View backLayout) {
        this.backLayout = backLayout;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        int intrinsicWidth = drawable == null ? -1 : drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable == null ? -1 : drawable.getIntrinsicHeight();
        if (intrinsicWidth <= 0 || intrinsicHeight <= 0) {
            // No image, or one without a size (such as a plain colour): measure as usual.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();

        int width;
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = intrinsicWidth + horizontalPadding;
        } else {
            width = MeasureSpec.getSize(widthMeasureSpec);
        }
        int contentWidth = Math.max(0, width - horizontalPadding);
        int height = Math.round(contentWidth * (float) intrinsicHeight / intrinsicWidth) + verticalPadding;

        // The height spec is ignored on purpose: the image sets it, and the back layout is resized
        // to make room for it.
        setMeasuredDimension(width, height);
        resizeBackLayout(height);
    }

    /**
     * Posts a LayoutParams change to the back layout when its height differs from imageHeight.
     * Posted because this runs during a measure pass, when a layout request would be dropped.
     */
    private void resizeBackLayout(int imageHeight) {
        final View back = backLayout;
        if (back == null || back == this) {
            return;
        }
        final int wanted = imageHeight + back.getPaddingTop() + back.getPaddingBottom();
        ViewGroup.LayoutParams params = back.getLayoutParams();
        if (params == null || params.height == wanted) {
            return;
        }
        back.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams current = back.getLayoutParams();
                if (current != null && current.height != wanted) {
                    current.height = wanted;
                    back.setLayoutParams(current);
                }
            }
        });
    }
}

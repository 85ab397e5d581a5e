package com.brivetia.newstong.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that draws its image clipped to the largest circle that fits inside its padding.
 */
public class CircleImageView extends ImageView {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    // Composites the mask layer over the image layer: DST_IN keeps the image only where the mask is
    // opaque, across the whole layer, so everything outside the circle is cleared.
    private final Paint mMaskLayerPaint = new Paint();
    // Draws the opaque, anti-aliased circle into the mask layer.
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleImageView(Context context) {
        super(context);
        init(null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        mMaskLayerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        // A circular avatar is filled edge to edge unless the layout asked for another scale type.
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "scaleType") == null) {
            setScaleType(ScaleType.CENTER_CROP);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawable == null || contentWidth <= 0 || contentHeight <= 0) {
            super.onDraw(canvas);
            return;
        }

        float radius = Math.min(contentWidth, contentHeight) / 2f;
        float cx = getPaddingLeft() + contentWidth / 2f;
        float cy = getPaddingTop() + contentHeight / 2f;

        float left = cx - radius;
        float top = cy - radius;
        float right = cx + radius;
        float bottom = cy + radius;

        // The image is drawn into an offscreen layer so that only it, not the background drawn
        // below this view, is cut to the circle. The circle goes into a second layer that is
        // composited onto the first with DST_IN when it is restored.
        int saveCount = canvas.saveLayer(left, top, right, bottom, null);
        super.onDraw(canvas);
        canvas.saveLayer(left, top, right, bottom, mMaskLayerPaint);
        canvas.drawCircle(cx, cy, radius, mCirclePaint);
        canvas.restoreToCount(saveCount);
    }
}

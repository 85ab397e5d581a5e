/*
 * Draws an ImageView's bitmap clipped to a rounded rectangle whose radius comes from the
 * corner_radius attribute or setCornerRadius. onDraw paints a rounded mask onto the canvas, then
 * lets ImageView draw the bitmap through the drawable's own paint in SRC_IN mode, so only the
 * masked area keeps the image.
 */
package com.brivetia.newstong.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.brivetia.newstong.R;

public class RoundedImageView extends ImageView {
    private float mCornerRadius;
    /**
     * Built from code, the radius stays 0, so the view draws as a plain ImageView until
     * setCornerRadius is given a positive value.
     */
    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView);
            if (typedArray != null) {
                // If corner_radius is not set, the radius defaults to 200.
                mCornerRadius = typedArray.getDimension(R.styleable.RoundedImageView_corner_radius, 200);
                typedArray.recycle();
            }
        } catch (Exception e) {
            System.out.println("Exception occured");
        }
    }

    /**
     * The new radius is read on the next onDraw.
     */
    public void setCornerRadius(float radius) {
        mCornerRadius = radius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            Drawable drawable = getDrawable();

            // A non-bitmap drawable, a missing bitmap, or a radius that is zero, negative or NaN
            // all fall back to normal drawing.
            if (drawable == null
                    || !(drawable instanceof BitmapDrawable)
                    || !(mCornerRadius > 0)
                    || ((BitmapDrawable) drawable).getBitmap() == null) {
                super.onDraw(canvas);
                return;
            }

            final Paint paint = ((BitmapDrawable) drawable).getPaint();
            final Rect bounds = drawable.getBounds();
            final RectF mBounds = new RectF(bounds);

            // Map the drawable bounds into view coordinates
            Matrix mImageMatrix = getImageMatrix();
            // Bounds start in drawable space; the image matrix maps them to the content area and
            // padding shifts them into view space, e.g. bounds 0,0,100,100 with scale 2 and 10px
            // padding become 10,10,210,210.
            mImageMatrix.mapRect(mBounds);
            mBounds.offset(getPaddingLeft(), getPaddingTop());

            paint.setAntiAlias(true);
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(Color.BLACK);
            canvas.drawRoundRect(mBounds, mCornerRadius, mCornerRadius, paint);

            // The paint belongs to the drawable, so its transfer mode is restored afterwards to
            // keep SRC_IN out of later draws.
            Xfermode xfermodeOriginal = paint.getXfermode();
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            super.onDraw(canvas);
            paint.setXfermode(xfermodeOriginal);
        } catch (Exception e) {
            System.out.println("Exception occured");
        }
    }
}

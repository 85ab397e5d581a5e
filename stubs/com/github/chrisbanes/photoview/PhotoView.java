/*
 * Stand-in for chrisbanes' PhotoView library (not served by the registry here): an ImageView
 * (AppCompatImageView) subclass that shows its image with the scale type it is given and lets
 * the user zoom it: pinch to zoom (1x to 3x), double-tap to zoom to 2x at the tapped point or
 * back to 1x, and drag to pan while zoomed (the image is kept covering the view, or centred
 * where it is smaller). A single tap performs a click. Zoom is reset when the image or the view
 * size changes.
 */
package com.github.chrisbanes.photoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;

/** A zoomable image view. */
public class PhotoView extends AppCompatImageView {

    private static final float MAX_ZOOM = 3f;
    private static final float DOUBLE_TAP_ZOOM = 2f;

    // Not initialised in declarations: the ImageView constructor calls the overridden setters
    // before this class's field initialisers run.
    private boolean initialized;
    private ScaleType baseScaleType;
    private Matrix zoomMatrix;
    private Matrix drawMatrix;
    private RectF rect;
    private float zoom;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        baseScaleType = super.getScaleType();
        zoomMatrix = new Matrix();
        drawMatrix = new Matrix();
        rect = new RectF();
        zoom = 1f;
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomTo(zoom * detector.getScaleFactor(),
                        detector.getFocusX() - getPaddingLeft(), detector.getFocusY() - getPaddingTop());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                performClick();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float x = e.getX() - getPaddingLeft();
                float y = e.getY() - getPaddingTop();
                zoomTo(isZoomed() ? 1f : DOUBLE_TAP_ZOOM, x, y);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!isZoomed()) {
                    return false;
                }
                zoomMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }
        });
        initialized = true;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (!initialized) {
            super.setScaleType(scaleType);
            return;
        }
        baseScaleType = scaleType;
        resetZoom();
    }

    /** The scale type the view was given (while zoomed the image is drawn with a matrix). */
    @Override
    public ScaleType getScaleType() {
        return initialized ? baseScaleType : super.getScaleType();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (initialized) {
            resetZoom();
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        if (initialized) {
            resetZoom();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (initialized) {
            resetZoom();
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        if (initialized) {
            resetZoom();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (initialized) {
            resetZoom();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!initialized || getDrawable() == null || baseScaleType == ScaleType.MATRIX) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // While zoomed, keep the drag for panning instead of letting a parent (a pager) take it.
        ViewParent parent = getParent();
        if (parent != null) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                parent.requestDisallowInterceptTouchEvent(false);
            } else {
                parent.requestDisallowInterceptTouchEvent(isZoomed() || event.getPointerCount() > 1);
            }
        }
        return true;
    }

    private boolean isZoomed() {
        return zoom > 1.001f;
    }

    private void resetZoom() {
        zoom = 1f;
        zoomMatrix.reset();
        applyMatrix();
    }

    /** Zooms to {@code target} (clamped to 1..MAX_ZOOM) around the content point (fx, fy). */
    private void zoomTo(float target, float fx, float fy) {
        float clamped = Math.max(1f, Math.min(MAX_ZOOM, target));
        float factor = clamped / zoom;
        zoom = clamped;
        zoomMatrix.postScale(factor, factor, fx, fy);
        applyMatrix();
    }

    private void applyMatrix() {
        Drawable d = getDrawable();
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (!isZoomed() || d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0
                || contentWidth <= 0 || contentHeight <= 0) {
            zoom = 1f;
            zoomMatrix.reset();
            super.setScaleType(baseScaleType);
            return;
        }
        // Base: the image fitted and centred in the content area, then the zoom and pan.
        drawMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, contentWidth, contentHeight), Matrix.ScaleToFit.CENTER);
        drawMatrix.postConcat(zoomMatrix);

        // Keep the image covering the view, or centred on an axis where it is smaller.
        rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        drawMatrix.mapRect(rect);
        float dx = 0f;
        float dy = 0f;
        if (rect.width() <= contentWidth) {
            dx = (contentWidth - rect.width()) / 2f - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < contentWidth) {
            dx = contentWidth - rect.right;
        }
        if (rect.height() <= contentHeight) {
            dy = (contentHeight - rect.height()) / 2f - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < contentHeight) {
            dy = contentHeight - rect.bottom;
        }
        zoomMatrix.postTranslate(dx, dy);
        drawMatrix.postTranslate(dx, dy);

        super.setScaleType(ScaleType.MATRIX);
        setImageMatrix(drawMatrix);
    }
}

/*
 * Sizes a TextureView to a width:height ratio set at run time, keeping it inside the space the
 * parent offers; with no ratio set, it takes the full offered size.
 */
package com.brivetia.newstong.camera2video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class AutoFitTextureView extends TextureView {
    private int mRatioWidth;  //mRatioWidth는 화면의 너비 비율
    private int mRatioHeight;  //mRatioHeight는 화면의 높이 비율

    public AutoFitTextureView(Context context) {
        this(context, null);
        //초기값은 0으로 설정
        this.mRatioWidth = 0;
        this.mRatioHeight = 0;
    }

    public AutoFitTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * A zero for either side clears the ratio. Only the proportion matters, since onMeasure scales
     * one side by width/height.
     */
    public void setAspectRatio(int width, int height) {
        if(width < 0 || height < 0) throw new IllegalArgumentException("Size cannot be negative.");
        this.mRatioWidth = width;
        this.mRatioHeight = height;
        requestLayout(); //view의 크기를 재측정(invalidated)한다.
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if(this.mRatioWidth == 0 || this.mRatioHeight == 0)
            setMeasuredDimension(width, height);
        else {
            // Picks the limiting side. For 1080x1920 offered and a 3:4 ratio, 1920*3/4 = 1440,
            // which is more than 1080, so the view becomes 1080 x 1080*4/3 = 1440. Integer
            // division truncates.
            if(width < height * this.mRatioWidth / this.mRatioHeight)
                setMeasuredDimension(width, width * this.mRatioHeight / this.mRatioWidth);
            else
                setMeasuredDimension(height * this.mRatioWidth / this.mRatioHeight, height);
        }
    }
}

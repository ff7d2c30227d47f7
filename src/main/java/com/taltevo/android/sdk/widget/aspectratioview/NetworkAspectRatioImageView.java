package com.taltevo.android.sdk.widget.aspectratioview;

import android.content.Context;
import android.util.AttributeSet;

import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

/**
 * A NetworkImageView whose height follows its width by widthRatio:heightRatio (2:1 unless set).
 */
public class NetworkAspectRatioImageView extends NetworkImageView {

    private double mWidthRatio = 2;
    private double mHeightRatio = 1;

    public NetworkAspectRatioImageView(Context context) {
        // Both shorter constructors chain to the three-argument one with defStyle 0.
        this(context, null);
    }

    public NetworkAspectRatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetworkAspectRatioImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setWidthRatio(double widthRatio) {
        mWidthRatio = widthRatio;
        requestLayout();
    }

    public void setHeightRatio(double heightRatio) {
        mHeightRatio = heightRatio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure normally first, then replace only the height, so the width follows the usual
        // rules.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        if (width > 0 && mWidthRatio > 0 && mHeightRatio > 0) {
            // The parent's height spec is ignored, even EXACTLY. For example, width 720 at 2:1
            // gives 360.
            setMeasuredDimension(width, (int) Math.round(width * mHeightRatio / mWidthRatio));
        }
    }
}

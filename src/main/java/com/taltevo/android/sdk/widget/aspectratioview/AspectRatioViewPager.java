package com.taltevo.android.sdk.widget.aspectratioview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose height follows its width by widthRatio:heightRatio (2:1 unless set).
 */
public class AspectRatioViewPager extends ViewPager {

    private double mWidthRatio = 2;
    private double mHeightRatio = 1;

    public AspectRatioViewPager(Context context) {
        super(context);
    }

    public AspectRatioViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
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
        // The width is taken from the spec size whatever its mode.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // A zero width or a non-positive ratio keeps the parent's height spec.
        if (width > 0 && mWidthRatio > 0 && mHeightRatio > 0) {
            // For example, width 1080 at 2:1 gives height 540.
            int height = (int) Math.round(width * mHeightRatio / mWidthRatio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

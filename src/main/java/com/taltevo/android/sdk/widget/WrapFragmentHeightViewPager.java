package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager as high as its tallest page (its pages are fragments inside a scrolling parent).
 * setStopWrap(true) keeps the height it has, e.g. while a page change is animating.
 */
public class WrapFragmentHeightViewPager extends ViewPager {

    private boolean mStopWrap;

    public WrapFragmentHeightViewPager(Context context) {
        super(context);
    }

    public WrapFragmentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStopWrap(boolean stopWrap) {
        mStopWrap = stopWrap;
        if (!stopWrap) {
            // Clearing the flag measures again so the height wraps to the pages once more.
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A frozen height is reused only after a first measure; until then the pager wraps as
        // usual.
        if (mStopWrap && getMeasuredHeight() > 0) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
            return;
        }
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // UNSPECIFIED lets each page report its full content height.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // With no children or only zero-height pages, the parent's spec is used unchanged.
        if (height > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

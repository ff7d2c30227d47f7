package com.taltevo.android.oa.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * A HorizontalScrollView whose touch handling can be switched off, so a row can pass the touch to
 * its parent (for example while its content fits and there is nothing to scroll).
 */
public class MyHorizontalScrollview extends HorizontalScrollView {

    private boolean mAllowIntercept = true;

    public MyHorizontalScrollview(Context context) {
        super(context);
    }

    public MyHorizontalScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyHorizontalScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Switch this before a gesture starts. When it is false, the view neither intercepts nor
     * consumes touches.
     */
    public void setAllowIntercept(boolean allowIntercept) {
        mAllowIntercept = allowIntercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves the touch with the child views and the parent.
        return mAllowIntercept && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false on ACTION_DOWN means this view gets no more events of that gesture.
        return mAllowIntercept && super.onTouchEvent(ev);
    }
}

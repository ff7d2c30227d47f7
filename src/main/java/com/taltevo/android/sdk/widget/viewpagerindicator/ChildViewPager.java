package com.taltevo.android.sdk.widget.viewpagerindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager placed inside another scrolling parent: while it is touched it keeps the parent
 * from taking the gesture, so horizontal swipes page it.
 */
public class ChildViewPager extends ViewPager {

    public ChildViewPager(Context context) {
        super(context);
    }

    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getParent() != null) {
            int action = ev.getActionMasked();
            // UP and CANCEL release the parent, so it can take later gestures again.
            boolean touching = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE;
            // With one page or none there is nothing to swipe, so the parent keeps the gesture.
            getParent().requestDisallowInterceptTouchEvent(touching && getAdapter() != null && getAdapter().getCount() > 1);
        }
        return super.dispatchTouchEvent(ev);
    }
}

/*
 * SwipeRefreshLayout that lets children keep sideways gestures: it records where a touch went down
 * and, on each move, declines to intercept when horizontal travel exceeds half the vertical
 * travel, otherwise deferring to the normal pull-to-refresh check.
 */
package com.taltevo.android.vendor.modual.park.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * NestedSwipeRefreshLayout
 */
public class NestedSwipeRefreshLayout extends SwipeRefreshLayout {
    /**
     * 按下时的坐标
     */
    private int downX, downY;

    public NestedSwipeRefreshLayout(Context context) {
        super(context);
    }

    public NestedSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        try {
            final int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    downX = (int) event.getX();
                    downY = (int) event.getY();
                    break;

                case MotionEvent.ACTION_MOVE:
                    int moveX = (int) Math.abs(event.getX() - downX);
                    int moveY = (int) Math.abs(event.getY() - downY);
                    // E.g. 30 px across and 40 px down gives 30 > 20, so the child keeps the
                    // gesture; no vertical movement falls through to super.
                    if (moveY > 0 && moveX > moveY * 0.5) {
                        return false;
                    }
            }
        } catch (Exception e) {
            // Any exception is printed and the default interception decision applies.
            e.printStackTrace();
        }

        return super.onInterceptTouchEvent(event);
    }
}

/*
 * A ViewPager whose swiping can be turned off and whose single-argument setCurrentItem can skip
 * the page animation. Both flags are set through setters and read on each event or call.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Description: 可禁止手动滑动的ViewPager
 *
 */
public class NoScrollViewPager extends ViewPager {

    /**
     * True by default, so swiping stays off until setNoScroll(false); programmatic page changes
     * still work.
     */
    private boolean noScroll = true;
    private boolean cancelAnim;
    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    public void setCancelAnim(boolean cancelAnim){
        this.cancelAnim = cancelAnim;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false from both touch methods means the pager neither consumes nor intercepts
        // touches, which leaves the events to its children.
        if (noScroll) {
            return false;
        } else {
            return super.onTouchEvent(ev);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (noScroll) {
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        if (cancelAnim){
            // With cancelAnim set, the page changes immediately without smooth scrolling.
            setCurrentItem(item,false);
        }else {
            super.setCurrentItem(item);
        }
    }

}

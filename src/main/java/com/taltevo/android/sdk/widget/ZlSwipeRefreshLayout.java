package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A SwipeRefreshLayout whose pull is decided by a given scrollable child (which need not be its
 * direct child): it refreshes only when that child cannot scroll up any more.
 */
public class ZlSwipeRefreshLayout extends SwipeRefreshLayout {

    private View mScrollableChild;

    public ZlSwipeRefreshLayout(Context context) {
        super(context);
    }

    public ZlSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollableChild(View scrollableChild) {
        mScrollableChild = scrollableChild;
    }

    @Override
    public boolean canChildScrollUp() {
        // An unset or hidden child falls back to the default check. -1 asks whether it can still
        // scroll toward the top.
        if (mScrollableChild != null && mScrollableChild.isShown()) {
            return mScrollableChild.canScrollVertically(-1);
        }
        return super.canChildScrollUp();
    }
}

/*
 * Vertically mirrors a SmartRefreshLayout so its header and footer swap screen positions, for
 * lists anchored at the bottom. On the first measure it flips itself and each child with scaleY
 * -1, so children appear upright while their positions are reversed. The scroll boundary decider
 * applies the refresh check to load-more to match the flipped geometry.
 */
package com.taltevo.android.sdk.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.impl.ScrollBoundaryDeciderAdapter;

public class SmartRefreshReverseLayout extends SmartRefreshLayout {

    private boolean isFirst = true;

    public SmartRefreshReverseLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshReverseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        isFirst = true;
        // Nested scrolling is turned off, and load-more is allowed under the same content
        // condition the adapter normally uses for refresh.
        setEnableNestedScroll(false);
        setScrollBoundaryDecider(
                new ScrollBoundaryDeciderAdapter() {
                    @Override
                    public boolean canLoadMore(View content) {
                        return super.canRefresh(content);
                    }
                }
        );
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // onMeasure runs on every layout pass, so the flag limits the flip to the first pass; a
        // second flip would undo it.
        if (isFirst) {
            isFirst = false;
            setScaleY(-1f);
            int count = getChildCount();
            for (int i = 0; i < count; i++) {
                getChildAt(i).setScaleY(-1f);
            }
        }
    }
}

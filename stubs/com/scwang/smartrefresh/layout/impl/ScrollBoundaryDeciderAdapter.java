// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): 1.x is not on Maven Central and
// 2.x renamed the package and API. Written from the app's callers.
package com.scwang.smartrefresh.layout.impl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;

import java.util.ArrayDeque;

/**
 * The default boundary check: refresh when the scrolling view inside the content is at its top,
 * load more when it is at its bottom. Override a method to change one side.
 */
public class ScrollBoundaryDeciderAdapter implements ScrollBoundaryDecider {

    @Override
    public boolean canRefresh(View content) {
        return !scrollable(content).canScrollVertically(-1);
    }

    @Override
    public boolean canLoadMore(View content) {
        return !scrollable(content).canScrollVertically(1);
    }

    /** The first visible scrolling view in the content (the content itself if there is none). */
    static View scrollable(View content) {
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(content);
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (view.getVisibility() != View.VISIBLE) {
                continue;
            }
            if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView
                    || view.canScrollVertically(1) || view.canScrollVertically(-1)) {
                return view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return content;
    }
}

// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): 1.x is not on Maven Central and
// 2.x renamed the package and API. Written from the app's callers.
package com.scwang.smartrefresh.layout.api;

/** The view below the content that shows load-more. */
public interface RefreshFooter extends RefreshInternal {

    /** Shows or hides the "no more data" state; returns whether the footer handled it. */
    boolean setNoMoreData(boolean noMoreData);
}

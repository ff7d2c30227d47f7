package com.taltevo.android.utils;

import android.widget.AbsListView;

/**
 * List view helpers.
 */
public class ListViewUtils {

    /**
     * Scrolls to the top: a jump near the top first when far down, then a smooth scroll.
     */
    public static void smoothScrollListViewToTop(final AbsListView listView) {
        if (listView == null) {
            return;
        }
        // From far down, a smooth scroll would take long; jumping to row 10 first keeps it short.
        if (listView.getFirstVisiblePosition() > 10) {
            listView.setSelection(10);
        }
        // Posted so the smooth scroll starts after the jump has been laid out.
        listView.post(new Runnable() {
            @Override
            public void run() {
                listView.smoothScrollToPosition(0);
            }
        });
    }
}

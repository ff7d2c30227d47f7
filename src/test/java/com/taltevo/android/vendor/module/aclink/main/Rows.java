package com.taltevo.android.vendor.module.aclink.main;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** The rows a list shows: a BaseQuickAdapter counts its load-more footer as an item too. */
public final class Rows {

    private Rows() {
    }

    public static int of(RecyclerView list) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        // A list with no adapter yet counts as 0, so waitFor keeps polling.
        if (adapter == null) {
            return 0;
        }
        if (adapter instanceof BaseQuickAdapter) {
            // Data size, not getItemCount: two data rows plus a footer count as 2, not 3.
            return ((BaseQuickAdapter<?, ?>) adapter).getData().size();
        }
        return adapter.getItemCount();
    }
}

// Stand-in for BaseRecyclerViewAdapterHelper 2.x (BaseItemDraggableAdapter): not served on Maven
// Central with this API. Written from the app's callers (only the constructor is used; no caller
// turns dragging on).
package com.chad.library.adapter.base;

import androidx.annotation.Nullable;

import java.util.List;

/** A BaseQuickAdapter meant for rows that can be reordered by dragging. */
public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    /**
     * Unlike the library class, this stub has no drag or swipe support; it acts as a plain
     * BaseQuickAdapter.
     */
    public BaseItemDraggableAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }
}

// Stand-in for BaseRecyclerViewAdapterHelper 2.x (provider.BaseItemProvider): not served on Maven
// Central with this API. Written from the app's callers.
package com.chad.library.adapter.base.provider;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * One row kind of a MultipleItemRvAdapter: its view type, its layout and how it binds an item.
 * mContext and mData are set by the adapter before the first bind.
 */
public abstract class BaseItemProvider<T, V extends BaseViewHolder> {

    public Context mContext;
    public List<T> mData;

    public abstract int viewType();

    public abstract int layout();

    /**
     * The library's provider also has onClick and onLongClick; this stub has neither.
     */
    public abstract void convert(V helper, T data, int position);
}

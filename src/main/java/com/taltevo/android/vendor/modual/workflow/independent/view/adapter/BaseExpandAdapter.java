package com.taltevo.android.vendor.modual.workflow.independent.view.adapter;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over a list of items for a list laid out at full height inside a case view.
 * Subclasses only build the row views; setData replaces the items and redraws the list.
 */
public abstract class BaseExpandAdapter<T> extends BaseAdapter {

    /**
     * Protected so subclasses can use them when they build rows.
     */
    protected Context mContext;
    protected ListView mListView;
    private final List<T> mData = new ArrayList<>();

    public BaseExpandAdapter(Context context, ListView listView) {
        mContext = context;
        mListView = listView;
    }

    /** Replaces the items; null clears the list. */
    public void setData(List<T> data) {
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // do not show up here.
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, not a copy; changes to it show only after
     * notifyDataSetChanged.
     */
    public List<T> getData() {
        return mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay stable across setData.
        return position;
    }
}

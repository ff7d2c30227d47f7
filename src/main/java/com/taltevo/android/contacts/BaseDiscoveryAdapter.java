package com.taltevo.android.contacts;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over the given list (kept by reference): subclasses build the rows.
 */
public abstract class BaseDiscoveryAdapter<T> extends BaseAdapter {

    protected final Context mContext;
    protected List<T> mList;

    public BaseDiscoveryAdapter(Context context, List<T> list) {
        mContext = context;
        // A null list becomes an empty one, so getCount and getItem never see null.
        mList = list == null ? new ArrayList<>() : list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // An out-of-range position gives null rather than throwing.
        return position >= 0 && position < mList.size() ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift whenever the list changes.
        return position;
    }
}

package com.taltevo.android.sdk.widget.tagflow;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The tags of a TagFlowLayout: the data and how each item becomes a view. onSelected/unSelected
 * are called when a tag's selection changes.
 */
public abstract class TagAdapter<T> {

    interface OnDataChangedListener {
        void onChanged();
    }

    private List<T> mTagDatas;
    private OnDataChangedListener mOnDataChangedListener;

    public TagAdapter() {
        this(new ArrayList<T>());
    }

    public TagAdapter(List<T> datas) {
        // The list is kept as given, not copied. It may be null, which getCount treats as no tags.
        mTagDatas = datas;
    }

    @SafeVarargs
    public TagAdapter(T... datas) {
        // Copied into an ArrayList because the Arrays.asList view has a fixed size.
        mTagDatas = new ArrayList<>(Arrays.asList(datas));
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    /**
     * Replaces the data and rebuilds the tags.
     */
    public void setData(List<T> datas) {
        // null becomes an empty list, so getCount gives 0 and no tags are built.
        mTagDatas = datas == null ? new ArrayList<T>() : datas;
        notifyDataChanged();
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public void notifyDataChanged() {
        // With no layout attached, nothing happens. Setting the adapter later builds the tags
        // anyway.
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    public T getItem(int position) {
        // position must be in 0..getCount()-1.
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void onSelected(int position, View view) {
    }

    public void unSelected(int position, View view) {
    }

    /**
     * Whether the tag at position starts selected.
     */
    public boolean setSelected(int position, T t) {
        // The default starts every tag unselected. TagFlowLayout asks this for every tag each time
        // it rebuilds the tags.
        return false;
    }
}

package com.taltevo.android.sdk.widget.refresh.adapter;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ListAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView adapter over a list of T that also answers the ListAdapter questions
 * (getCount, getItem ...). Subclasses create and bind SmartViewHolders; refresh replaces the
 * data, loadMore appends to it. Item taps go to the OnMildItemClickListener given by
 * setOnItemClickListener. New rows fade in when open animation is enabled.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<SmartViewHolder> implements ListAdapter {

    /**
     * Owned by the adapter. getList exposes it live, so outside changes show only after refresh().
     */
    protected final List<T> mList;
    protected OnMildItemClickListener mListener;
    private boolean mOpenAnimationEnable = true;
    /**
     * The highest position that has faded in. Rows at or above it do not fade again.
     */
    private int mLastPosition = -1;
    private final DataSetObservable mDataSetObservable = new DataSetObservable();

    public BaseRecyclerAdapter() {
        mList = new ArrayList<>();
    }

    public BaseRecyclerAdapter(Collection<T> collection) {
        mList = new ArrayList<>();
        if (collection != null) {
            mList.addAll(collection);
        }
    }

    protected abstract SmartViewHolder onCreateViewHolder(ViewGroup parent, int viewType, OnMildItemClickListener listener);

    protected abstract void onBindViewHolder(SmartViewHolder holder, T item, int position, int viewType);

    @Override
    public SmartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Holders receive the listener at creation, so a listener set later does not reach holders
        // that already exist.
        return onCreateViewHolder(parent, viewType, mListener);
    }

    @Override
    public void onBindViewHolder(SmartViewHolder holder, int position) {
        // get returns null for a position outside the list.
        onBindViewHolder(holder, get(position), position, getItemViewType(position));
    }

    @Override
    public void onViewAttachedToWindow(SmartViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (mOpenAnimationEnable) {
            // Only rows past the furthest one shown fade in, so scrolling back does not replay the
            // fade.
            int position = holder.getAdapterPosition();
            if (position > mLastPosition) {
                AlphaAnimation animation = new AlphaAnimation(0f, 1f);
                animation.setDuration(300);
                holder.itemView.startAnimation(animation);
                mLastPosition = position;
            }
        }
    }

    public BaseRecyclerAdapter<T> setOpenAnimationEnable(boolean enable) {
        mOpenAnimationEnable = enable;
        return this;
    }

    public BaseRecyclerAdapter<T> setOnItemClickListener(OnMildItemClickListener listener) {
        mListener = listener;
        return this;
    }

    public BaseRecyclerAdapter<T> refresh(Collection<T> collection) {
        mList.clear();
        if (collection != null) {
            mList.addAll(collection);
        }
        // Reset so the new data fades in from the first row.
        mLastPosition = -1;
        notifyListDataSetChanged();
        return this;
    }

    public BaseRecyclerAdapter<T> refresh() {
        notifyListDataSetChanged();
        return this;
    }

    public BaseRecyclerAdapter<T> loadMore(Collection<T> collection) {
        if (collection != null) {
            mList.addAll(collection);
        }
        // mLastPosition is kept, so only appended rows fade in.
        notifyListDataSetChanged();
        return this;
    }

    public List<T> getList() {
        return mList;
    }

    public T get(int position) {
        return position >= 0 && position < mList.size() ? mList.get(position) : null;
    }

    /**
     * Notifies both RecyclerView observers and ListAdapter observers.
     */
    private void notifyListDataSetChanged() {
        notifyDataSetChanged();
        mDataSetObservable.notifyChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    // ListAdapter

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.unregisterObserver(observer);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SmartViewHolder holder;
        if (convertView == null) {
            // The ListView path reuses the RecyclerView holder creation and keeps the holder in
            // the view tag.
            holder = onCreateViewHolder(parent, getItemViewType(position));
            convertView = holder.itemView;
            convertView.setTag(holder);
        } else {
            // Expects convertView to be one this method created, with its holder in the tag.
            holder = (SmartViewHolder) convertView.getTag();
        }
        onBindViewHolder(holder, position);
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // ListView is told there is one view type, so any convertView may come back for any
        // position.
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return getCount() == 0;
    }
}

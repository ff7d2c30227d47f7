package com.taltevo.android.comment.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps an adapter with header views before its items and footer views after them. Headers and
 * footers get view types of their own (from 100000 and 200000 up), so they never mix with the
 * inner adapter's types.
 */
public class HeaderAndFooterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int BASE_ITEM_TYPE_HEADER = 100000;
    private static final int BASE_ITEM_TYPE_FOOTER = 200000;

    private final SparseArrayCompat<View> mHeaderViews = new SparseArrayCompat<>();
    private final SparseArrayCompat<View> mFootViews = new SparseArrayCompat<>();
    /**
     * Footer keys come from a counter and not from the size. After removeAllFooterViews, a new
     * footer gets a fresh type, and a cached holder of an old footer is never handed its slot.
     */
    private int mNextFooterKey = BASE_ITEM_TYPE_FOOTER;

    @SuppressWarnings("rawtypes")
    private final RecyclerView.Adapter mInnerAdapter;

    @SuppressWarnings("rawtypes")
    public HeaderAndFooterWrapper(RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header types are checked first, then footer types. Any other type belongs to the inner
        // adapter.
        View header = mHeaderViews.get(viewType);
        if (header != null) {
            // A view can have only one parent. Adding it to a new holder's parent while still
            // attached would throw IllegalStateException.
            detach(header);
            return ViewHolder.createViewHolder(parent.getContext(), header);
        }
        View footer = mFootViews.get(viewType);
        if (footer != null) {
            detach(footer);
            return ViewHolder.createViewHolder(parent.getContext(), footer);
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    /** A header or footer view may still hang in the parent of an earlier holder. */
    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderViewPos(position)) {
            // Header keys are 100000 plus their index, so the position is also the index into the
            // map.
            return mHeaderViews.keyAt(position);
        }
        if (isFooterViewPos(position)) {
            // Example: with 1 header and 10 items, position 11 is footer index 0.
            return mFootViews.keyAt(position - getHeadersCount() - getRealItemCount());
        }
        return mInnerAdapter.getItemViewType(position - getHeadersCount());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer views are fixed content, so there is nothing to bind.
        if (isHeaderViewPos(position) || isFooterViewPos(position)) {
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position - getHeadersCount());
    }

    @Override
    public int getItemCount() {
        return getHeadersCount() + getFootersCount() + getRealItemCount();
    }

    private int getRealItemCount() {
        return mInnerAdapter.getItemCount();
    }

    private boolean isHeaderViewPos(int position) {
        return position < getHeadersCount();
    }

    private boolean isFooterViewPos(int position) {
        return position >= getHeadersCount() + getRealItemCount();
    }

    public void addHeaderView(View view) {
        // Keys run 100000, 100001 and so on. Headers are never removed, so the keys stay dense and
        // match positions.
        mHeaderViews.put(mHeaderViews.size() + BASE_ITEM_TYPE_HEADER, view);
    }

    public void addFootView(View view) {
        mFootViews.put(mNextFooterKey++, view);
    }

    public void removeAllFooterViews() {
        // This does not notify the RecyclerView. The caller has to do it.
        mFootViews.clear();
    }

    public int getHeadersCount() {
        return mHeaderViews.size();
    }

    public int getFootersCount() {
        return mFootViews.size();
    }
}

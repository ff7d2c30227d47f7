package com.taltevo.android.sdk.widget;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A plain RecyclerView holder whose getView(id) looks a child up once and caches it.
 */
public class SimpleRcvViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();

    public SimpleRcvViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            // A missing id is not cached, so later calls search the item view again. The unchecked
            // cast fails at the caller when the type does not match.
            if (view != null) {
                mViews.put(id, view);
            }
        }
        return (T) view;
    }
}

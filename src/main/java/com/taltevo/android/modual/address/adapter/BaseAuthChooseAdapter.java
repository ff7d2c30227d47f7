package com.taltevo.android.modual.address.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.sdk.widget.SimpleRcvViewHolder;

/**
 * Base of the lists of the address authentication pickers (city, community, apartment): each row
 * tells the letter index it belongs to, which the index bar beside the list jumps by.
 */
public abstract class BaseAuthChooseAdapter extends RecyclerView.Adapter<SimpleRcvViewHolder> {

    /** The index label of the row at position (null when it has none). */
    public abstract String getIndexName(int position);

    /** The first position whose index label is indexName, or -1. */
    public int getPositionForIndex(String indexName) {
        // A null label never matches a row, so callers get -1 without the list being scanned.
        if (indexName == null) {
            return -1;
        }
        // This is a linear scan that returns the first match. Rows whose label is null are passed
        // over.
        for (int i = 0; i < getItemCount(); i++) {
            if (indexName.equals(getIndexName(i))) {
                return i;
            }
        }
        return -1;
    }
}

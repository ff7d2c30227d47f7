/*
 * RecyclerView adapter behind the wheel that makes blank views of a fixed size along the wheel's
 * orientation. It reports padding slots plus the wrapped adapter's items, and hands out text
 * through getItemString instead of binding it to views.
 */
package com.taltevo.android.sdk.widget.picker.wheel;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

class WheelViewAdapter extends RecyclerView.Adapter<WheelViewHolder> {

    final int orientation;
    final int itemSize;
    final int itemCount;

    // blank padding items placed before and after the real items
    private final int totalItemCount;

    WheelView.WheelAdapter adapter;

    WheelViewAdapter(int orientation, int itemSize, int itemCount) {
        this.orientation = orientation;
        this.itemSize = itemSize;
        this.itemCount = itemCount;
        // For example, itemCount 2 gives 4 padding slots.
        totalItemCount = this.itemCount * 2;
    }

    @Override
    public int getItemCount() {
        // With itemCount 2 and five titles this reports 4 + 5 = 9 slots; with no adapter only the
        // padding.
        return totalItemCount + (adapter == null ? 0 : adapter.getItemCount());
    }

    @Override
    public WheelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = new View(parent.getContext());
        view.setLayoutParams(WheelUtils.createLayoutParams(orientation, itemSize));
        return new WheelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WheelViewHolder holder, int position) {

    }

    String getItemString(int position) {
        // Gives empty text when no adapter is attached.
        return adapter == null ? "" : adapter.getItem(position);
    }
}

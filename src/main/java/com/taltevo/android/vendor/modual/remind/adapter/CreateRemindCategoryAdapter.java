/*
 * Shows a row of color swatches, one per string in the color list, and marks the one at the
 * selected index. Clicks go to the callback with the index and the color. The adapter does not
 * move the selection itself, so the owner calls setSelectPosition to update the highlight.
 */
package com.taltevo.android.vendor.modual.remind.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SimpleRcvViewHolder;
import com.taltevo.android.vendor.modual.remind.view.RemindColorView;

import java.util.ArrayList;
import java.util.List;

public class CreateRemindCategoryAdapter extends RecyclerView.Adapter {

    private List<String> colors = new ArrayList<>();
    /**
     * Starts at 0, so the first swatch is highlighted until the owner sets another index. An index
     * outside the list highlights nothing.
     */
    private int selectPosition = 0;
    private Callback callback;

    public void setColors(List<String> colors) {
        // The list is stored as given. A null list is allowed and gives zero rows in getItemCount.
        this.colors = colors;
        notifyDataSetChanged();
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SimpleRcvViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_create_remind_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final int pos = position;
        SimpleRcvViewHolder rcvViewHolder = (SimpleRcvViewHolder) holder;
        RemindColorView colorView = (RemindColorView) rcvViewHolder.getView(R.id.color_view);
        colorView.setColor(colors.get(position));
        // The full rebind after each setter call is what moves the highlight, because only the
        // item whose index equals selectPosition is marked.
        colorView.setSelected(pos == selectPosition);
        colorView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (callback != null) {
                    callback.onItemClick(pos, colors.get(pos));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return colors == null ? 0 : colors.size();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onItemClick(int position, String color);
    }
}

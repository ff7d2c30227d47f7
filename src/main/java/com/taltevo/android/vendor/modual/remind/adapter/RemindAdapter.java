/*
 * Feeds reminder items into the shared refreshable list base and passes one reference date to
 * every row. It uses the same row layout and holder as the search results.
 */
package com.taltevo.android.vendor.modual.remind.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.sdk.widget.refresh.adapter.BaseRecyclerAdapter;
import com.taltevo.android.sdk.widget.refresh.adapter.SmartViewHolder;
import com.taltevo.rest.remind.RemindDTO;

import java.util.Date;
import java.util.List;

public class RemindAdapter extends BaseRecyclerAdapter<RemindDTO> {

    private Date currentDate;

    public RemindAdapter(List<RemindDTO> result) {
        super(result);
    }

    public void setCurrentDate(Date currentDate) {
        // Does not rebind, so rows already on screen keep the previous date until they are bound
        // again.
        this.currentDate = currentDate;
    }

    @Override
    protected SmartViewHolder onCreateViewHolder(ViewGroup parent, int viewType, OnMildItemClickListener listener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_workbench_remind, parent, false);
        return new RemindViewHolder(view, listener);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, RemindDTO model, int position, int viewType) {
        RemindViewHolder remindViewHolder = (RemindViewHolder) holder;
        // The date is handed to the holder before bindData, so it is already in place when the row
        // is filled.
        remindViewHolder.setCurrentDate(currentDate);
        remindViewHolder.bindData(model);
    }

}

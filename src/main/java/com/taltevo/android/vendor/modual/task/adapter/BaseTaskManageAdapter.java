/*
 * A RecyclerView adapter that reports zero items, returns null from onCreateViewHolder and from
 * getDeadlineType, and binds nothing, so on its own it shows no rows and maps no position to a
 * deadline type.
 */
package com.taltevo.android.vendor.modual.task.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.sdk.widget.SimpleRcvViewHolder;
import com.taltevo.rest.generaltask.GeneralTaskDeadlineType;

@SuppressWarnings({"unused", "WeakerAccess"})
public class BaseTaskManageAdapter extends RecyclerView.Adapter<SimpleRcvViewHolder> {

    @Override
    public SimpleRcvViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(SimpleRcvViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public GeneralTaskDeadlineType getDeadlineType(int position) {
        return null;
    }
}

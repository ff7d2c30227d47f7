package com.taltevo.android.vendor.modual.property.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.vendor.modual.property.model.ContractItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the contract list screen: each item's name with its period beside it.
 */
public class ContractListAdapter extends RecyclerView.Adapter<ContractListAdapter.Holder> {

    /**
     * The adapter keeps its own copy of the rows, so later changes to the caller's list show only
     * after another setList.
     */
    private final List<ContractItem> mList = new ArrayList<>();

    /** Replaces the rows; null empties the list. */
    public void setList(List<ContractItem> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        // A full refresh, since any row may have changed.
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_contract, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ContractItem item = mList.get(position);
        // A null entry shows as an empty row instead of throwing.
        holder.tvName.setText(item == null ? "" : item.getName());
        holder.tvValue.setText(item == null ? "" : item.getValue());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvValue;

        Holder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvValue = (TextView) itemView.findViewById(R.id.tv_value);
        }
    }
}

/*
 * Shows the levels of a path as rows of one layout, each bound by an OAContactsLevelHolder that is
 * told its position and whether it is the last level. setList replaces the levels and redraws. The
 * click listener type belongs to the holder and is passed through on each bind.
 */
package com.taltevo.android.oa.contacts.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.contacts.adapter.holder.OAContactsLevelHolder;
import com.taltevo.android.oa.contacts.bean.OAContactsLevelPath;

import java.util.List;

public class OAContactsLevelAdapter extends RecyclerView.Adapter {
    private List<OAContactsLevelPath> list;
    private OAContactsLevelHolder.OnItemClickListener listener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_oa_contacts_level, parent, false);
        return new OAContactsLevelHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OAContactsLevelHolder){
            // Example: with three levels, only position 2 is flagged last. Because the flag is
            // worked out at bind time, the full redraw in setList is what refreshes it on the old
            // last row when the path changes length.
            boolean isLastChild = position == list.size() -1;
            OAContactsLevelHolder levelHolder = (OAContactsLevelHolder) holder;
            levelHolder.binData(list.get(position),position,isLastChild);
            levelHolder.setOnItemClickListener(listener);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder never reads it while it is null.
        return list == null ? 0 : list.size();
    }

    public void setList(List<OAContactsLevelPath> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<OAContactsLevelPath> getList() {
        return list;
    }

    public void setOnItemClickListener(OAContactsLevelHolder.OnItemClickListener listener){
        this.listener = listener;
    }


}

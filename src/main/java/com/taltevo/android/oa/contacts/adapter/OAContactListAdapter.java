/*
 * Shows organization members as rows that all use one layout, each bound by an
 * OAContactItemHolder. The caller supplies rows through setData, which redraws the whole list, and
 * decides with setShowCall whether rows show a call control. Each bind passes that flag and the
 * current click listener to the holder.
 */
package com.taltevo.android.oa.contacts.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.contacts.adapter.holder.OAContactItemHolder;
import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;

import java.util.List;

public class OAContactListAdapter extends RecyclerView.Adapter {
    private static final String TAG = OAContactListAdapter.class.getSimpleName();

    /**
     * Null until setData is called; getItemCount counts null as zero rows, so onBindViewHolder
     * never reads it while null.
     */
    private List<OrganizationMemberDetailDTO> list;
    private OnItemClickListener listener;
    private boolean isShowCall;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_oa_contacts_item, parent, false);
        return new OAContactItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OAContactItemHolder) {
            OrganizationMemberDetailDTO bean = list.get(position);
            OAContactItemHolder itemHolder = (OAContactItemHolder) holder;
            // The flag is read at bind time, so a later setShowCall change reaches only rows bound
            // afterwards unless the caller refreshes the list.
            itemHolder.bindView(bean,isShowCall);
            // The listener is attached on every bind, so a listener set later reaches recycled
            // rows as they are rebound.
            itemHolder.setOnItemClickListener(listener);
        }
    }

    @Override
    public int getItemCount() {
        int size = 0;
        if (list != null) {
            size += list.size();
        }
        return size;
    }

    public synchronized void setData(List<OrganizationMemberDetailDTO> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {

        void onItemClick(OrganizationMemberDetailDTO bean);

        void onCallClick(OrganizationMemberDetailDTO bean);

    }

    public boolean isShowCall() {
        return isShowCall;
    }

    public void setShowCall(boolean showCall) {
        isShowCall = showCall;
    }
}

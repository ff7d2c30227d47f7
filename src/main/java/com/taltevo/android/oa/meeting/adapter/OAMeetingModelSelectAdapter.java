/*
 * Lists meeting templates in a RecyclerView, one row each, and forwards taps through its own
 * OnItemClickListener, which each OAMeetingModelSelectHolder receives on bind together with its
 * template.
 */
package com.taltevo.android.oa.meeting.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.meeting.adapter.holder.OAMeetingModelSelectHolder;
import com.taltevo.rest.meeting.template.MeetingTemplateDTO;

import java.util.List;

public class OAMeetingModelSelectAdapter extends RecyclerView.Adapter {

    private List<MeetingTemplateDTO> list;
    private OnItemClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_oa_meeting_model_select_item, parent, false);
        return new OAMeetingModelSelectHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OAMeetingModelSelectHolder){
            OAMeetingModelSelectHolder holder1 = (OAMeetingModelSelectHolder) holder;
            // Each bind passes the current listener again, so replacing it reaches rows as they
            // are next bound.
            holder1.bindData(list.get(position));
            holder1.setOnItemClickListener(listener);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return list == null ? 0 : list.size();
    }

    public void setData(List<MeetingTemplateDTO> list){
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives a template rather than a position, so callers need no index lookup into the list.
     */
    public interface OnItemClickListener{
        void onItemClick(MeetingTemplateDTO data);
    }
}

/*
 * Lists meeting invitations in a RecyclerView, one row each, and forwards taps through its own
 * OnItemClickListener, which each OAMeetingPeopleSelectHolder receives on bind together with its
 * invitation.
 */
package com.taltevo.android.oa.meeting.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.meeting.adapter.holder.OAMeetingPeopleSelectHolder;
import com.taltevo.rest.meeting.reservation.MeetingInvitationDTO;

import java.util.List;

public class OAMeetingPeopleSelectAdapter extends RecyclerView.Adapter {

    private List<MeetingInvitationDTO> list;
    private OnItemClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_oa_meeting_people_select, parent, false);
        return new OAMeetingPeopleSelectHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OAMeetingPeopleSelectHolder){
            OAMeetingPeopleSelectHolder holder1 = (OAMeetingPeopleSelectHolder) holder;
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

    public void setData(List<MeetingInvitationDTO> list){
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives an invitation rather than a position, so callers need no index lookup into the
     * list.
     */
    public interface OnItemClickListener{
        void onItemClick(MeetingInvitationDTO data);
    }
}

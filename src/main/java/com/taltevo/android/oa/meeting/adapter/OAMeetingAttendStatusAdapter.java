/*
 * Feeds a RecyclerView with one row per meeting invitation, inflating a single row layout and
 * handing each invitation and the shared click listener to an OAMeetingAttendStatusHolder. setData
 * replaces the whole list and redraws, and RecyclerView then binds rows as they come into view.
 */
package com.taltevo.android.oa.meeting.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.meeting.adapter.holder.OAMeetingAttendStatusHolder;
import com.taltevo.rest.meeting.reservation.MeetingInvitationDTO;

import java.util.List;

public class OAMeetingAttendStatusAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference rather than copied, so changes made to the list returned by getList are
     * what the next bind sees.
     */
    private List<MeetingInvitationDTO> list;
    private OAMeetingAttendStatusHolder.OnItemClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_oa_meeting_attend_status_item, parent, false);
        return new OAMeetingAttendStatusHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OAMeetingAttendStatusHolder){
            OAMeetingAttendStatusHolder holder1 = (OAMeetingAttendStatusHolder) holder;
            holder1.bindData(list.get(position));
            // The listener is passed again on every bind, so a listener set later only reaches
            // rows bound after that.
            holder1.setOnItemClickListener(listener);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of failing.
        int count = 0;
        if (list != null){
            count += list.size();
        }
        return count;
    }

    public void setData(List<MeetingInvitationDTO> list){
        this.list = list;
        notifyDataSetChanged();
    }

    public List<MeetingInvitationDTO> getList(){
        return list;
    }

    public void setOnItemClickListener(OAMeetingAttendStatusHolder.OnItemClickListener listener){
        this.listener = listener;
    }
}

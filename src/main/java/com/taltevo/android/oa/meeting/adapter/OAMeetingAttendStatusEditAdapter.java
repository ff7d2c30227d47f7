/*
 * Lists meeting invitations in a RecyclerView whose rows can show and change an attendance status.
 * Each bind hands a row its invitation together with the adapter-wide status options and edit
 * flag, so all rows share those two settings. setEditAble and setOtherStatusDTOS send no change
 * notification and only affect rows bound afterwards, so call them before setData or addData, or
 * refresh the list afterwards.
 */
package com.taltevo.android.oa.meeting.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.meeting.adapter.holder.OAMeetingAttendStatusEditHolder;
import com.taltevo.rest.meeting.reservation.MeetingAttendStatusDTO;
import com.taltevo.rest.meeting.reservation.MeetingInvitationDTO;

import java.util.ArrayList;
import java.util.List;

public class OAMeetingAttendStatusEditAdapter extends RecyclerView.Adapter {

    private List<MeetingInvitationDTO> list;
    private boolean editAble;
    private OAMeetingAttendStatusEditHolder.OnStatusItemClickListener listener;
    private List<MeetingAttendStatusDTO> statusDTOS;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_oa_meeting_attend_status_edit_item, parent, false);
        return new OAMeetingAttendStatusEditHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OAMeetingAttendStatusEditHolder){
            OAMeetingAttendStatusEditHolder holder1 = (OAMeetingAttendStatusEditHolder) holder;
            // statusDTOS is still null here if setOtherStatusDTOS was never called; it is passed
            // to the holder as it is.
            holder1.bindData(list.get(position), statusDTOS, editAble);
            holder1.setOnStatusItemClickListener(listener);
        }
    }

    @Override
    public int getItemCount() {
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

    /**
     * Appends one invitation, creating the list on first use, and announces only the new last
     * position; for example, with two existing rows the insert is reported at index 2.
     */
    public void addData(MeetingInvitationDTO data){
        if (list == null){
            list = new ArrayList<>();
        }
        list.add(data);
        notifyItemInserted(list.size() - 1);
    }

    public void setOnStatusItemClickListener(OAMeetingAttendStatusEditHolder.OnStatusItemClickListener listener){
        this.listener = listener;
    }

    public List<MeetingInvitationDTO> getList(){
        return list;
    }

    public void setEditAble(boolean editAble){
        this.editAble = editAble;
    }

    public void setOtherStatusDTOS(List<MeetingAttendStatusDTO> statusDTOS){
        this.statusDTOS = statusDTOS;
    }
}

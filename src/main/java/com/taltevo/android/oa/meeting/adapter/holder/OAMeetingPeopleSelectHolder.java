/*
 * Shows one invitee's source name in a list row and forwards row clicks to the adapter's listener
 * when one is set, passing the DTO from the last bindData.
 */
package com.taltevo.android.oa.meeting.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.meeting.adapter.OAMeetingPeopleSelectAdapter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.meeting.reservation.MeetingInvitationDTO;

public class OAMeetingPeopleSelectHolder extends RecyclerView.ViewHolder {
    private TextView mTvUserName;
    /**
     * Replaced on every bind, so a recycled row reports the invitee it currently shows.
     */
    private MeetingInvitationDTO dto;
    private OAMeetingPeopleSelectAdapter.OnItemClickListener listener;

    public OAMeetingPeopleSelectHolder(View itemView) {
        super(itemView);
        mTvUserName = (TextView) itemView.findViewById(R.id.tv_user_name);
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener != null) {
                    listener.onItemClick(dto);
                }
            }
        });
    }

    public void bindData(MeetingInvitationDTO dto) {
        // Only the source name is displayed; the whole DTO is kept for the click callback.
        this.dto = dto;
        String sourceName = dto.getSourceName();
        mTvUserName.setText(sourceName);
    }

    public void setOnItemClickListener(OAMeetingPeopleSelectAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}

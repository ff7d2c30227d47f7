/*
 * Shows one attendance status with its name and count, and on a row tap passes the bound
 * MeetingAttendStatusDTO to OnClickListener, read from fields at tap time.
 */
package com.taltevo.android.oa.meeting.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.meeting.reservation.MeetingAttendStatusDTO;

/**
 * 会议详情到场状态Holder
 */
public class OAMeetingDetailAttendStatusHolder extends RecyclerView.ViewHolder {

    private final TextView mTvAttendName;
    private final TextView mTvAttendNum;
    private MeetingAttendStatusDTO dto;
    private OnClickListener listener;
    public OAMeetingDetailAttendStatusHolder(View itemView) {
        super(itemView);

        mTvAttendName = itemView.findViewById(R.id.tv_attend_name);
        mTvAttendNum = itemView.findViewById(R.id.tv_attend_num);

        // Taps before setOnClickListener is called are ignored.
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener != null) {
                    listener.onItemClick(dto);
                }
            }
        });
    }

    public void bindData(MeetingAttendStatusDTO dto) {
        this.dto = dto;

        String name = dto.getName() == null ? "" : dto.getName();
        // The null check comes before unboxing, so a missing count shows as 0.
        int num = dto.getCount() == null ? 0 : dto.getCount();

        mTvAttendName.setText(name);
        mTvAttendNum.setText(String.valueOf(num));
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener{
        void onItemClick(MeetingAttendStatusDTO dto);
    }
}

/*
 * Shows one invitee in a meeting's attendance list with name, avatar and any leave reason, and
 * reports row taps to OnItemClickListener with the invitation last bound. The tap handler set in
 * the constructor reads the dto and listener fields only when tapped, so bindData and
 * setOnItemClickListener can run later in either order.
 */
package com.taltevo.android.oa.meeting.adapter.holder;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.rest.meeting.reservation.MeetingInvitationDTO;

/**
 * 会议详情到场状态Holder
 */
public class OAMeetingAttendStatusHolder extends RecyclerView.ViewHolder {
    private final LinearLayout mllContentContainer;
    private final CircleImageView mCivUserAvator;
    private final TextView mTvUserName;
    private final TextView mTvLeaveReason;
    private MeetingInvitationDTO dto;
    private OnItemClickListener listener;


    public OAMeetingAttendStatusHolder(View itemView) {
        super(itemView);

        mllContentContainer = itemView.findViewById(R.id.ll_content_container);
        mCivUserAvator = itemView.findViewById(R.id.civ_user_avatar);
        mTvUserName = itemView.findViewById(R.id.tv_user_name);
        mTvLeaveReason = itemView.findViewById(R.id.tv_leave_reason);

        // The whole row is the tap target, and taps are ignored while no listener is set.
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener != null) {
                    listener.onClick(dto);
                }
            }
        });
    }

    public void bindData(MeetingInvitationDTO dto) {
        this.dto = dto;

        String name = dto.getSourceName() == null ? "" : dto.getSourceName();
        String avator = dto.getContactAvatar() == null ? "" : dto.getContactAvatar();
        // A null reason becomes an empty string, which then takes the hidden-reason branch below.
        String reason = dto.getAskForLeaveReason() == null ? "" : dto.getAskForLeaveReason();

        mTvUserName.setText(name);
        mTvLeaveReason.setText(reason);
        RequestManager.applyPortrait(mCivUserAvator, R.drawable.user_avatar_icon, avator);

        // Both branches set visibility and gravity, so a recycled row drops the layout of its
        // previous item; without a reason the content is centered vertically, and with one it is
        // aligned to the top.
        if (TextUtils.isEmpty(reason)) {
            mTvLeaveReason.setVisibility(View.GONE);
            mllContentContainer.setGravity(Gravity.CENTER_VERTICAL);
        }
        else {
            mTvLeaveReason.setVisibility(View.VISIBLE);
            mllContentContainer.setGravity(Gravity.TOP);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(MeetingInvitationDTO dto);
    }
}

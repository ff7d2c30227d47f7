/*
 * Binds one meeting invitee row with name, avatar and three status buttons used to set that
 * invitee's attendance. bindData stores the invitation and status list in fields, and the shared
 * click listener reads them at tap time, mapping the first, second and third button to status
 * entries 0, 1 and 2 and passing the pair to OnStatusItemClickListener. The buttons are shown only
 * for the meeting owner when at least three statuses are given; otherwise all three are hidden.
 */
package com.taltevo.android.oa.meeting.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.rest.meeting.reservation.MeetingAttendStatusDTO;
import com.taltevo.rest.meeting.reservation.MeetingInvitationDTO;

import java.util.List;

/**
 * 设置到场状态Holder
 */
public class OAMeetingAttendStatusEditHolder extends RecyclerView.ViewHolder {

    private final CircleImageView mCivUserAvator;
    private final TextView mTvUserName;
    private final TextView mTvOperate1;
    private final TextView mTvOperate2;
    private final TextView mTvOperate3;

    /**
     * These hold the values from the latest bindData and are read when a button is tapped, so a
     * recycled holder reports the item it currently shows.
     */
    private MeetingInvitationDTO dto;
    private List<MeetingAttendStatusDTO> statusDTOS;
    private OnStatusItemClickListener listener;

    public OAMeetingAttendStatusEditHolder(View itemView) {
        super(itemView);
        mCivUserAvator = itemView.findViewById(R.id.civ_user_avatar);
        mTvUserName = itemView.findViewById(R.id.tv_user_name);
        mTvOperate1 = itemView.findViewById(R.id.tv_operate_1);
        mTvOperate2 = itemView.findViewById(R.id.tv_operate_2);
        mTvOperate3 = itemView.findViewById(R.id.tv_operate_3);
        // Field initializers run before this constructor body, so mildClickListener is already
        // assigned when initListener attaches it.
        initListener();
    }

    /**
     * One listener serves all three buttons and picks the status by the tapped view's id.
     */
    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // Taps are ignored until setOnStatusItemClickListener supplies a listener.
            if (listener != null) {
                if (v.getId() == R.id.tv_operate_1) {
                    // The buttons are visible only when statusDTOS has at least three entries, so
                    // indexes 0 to 2 are in range for taps on shown buttons.
                    listener.onItemOperateStatus(dto,statusDTOS.get(0));
                }
                else if (v.getId() == R.id.tv_operate_2) {

                    listener.onItemOperateStatus(dto,statusDTOS.get(1));
                }
                else if (v.getId() == R.id.tv_operate_3) {
                    listener.onItemOperateStatus(dto,statusDTOS.get(2));
                }
            }
        }
    };

    private void initListener() {
        mTvOperate1.setOnClickListener(mildClickListener);
        mTvOperate2.setOnClickListener(mildClickListener);
        mTvOperate3.setOnClickListener(mildClickListener);
    }

    public void bindData(MeetingInvitationDTO dto, List<MeetingAttendStatusDTO> statusDTOS, boolean isOwner) {
        this.dto = dto;
        this.statusDTOS = statusDTOS;
        // Null name or avatar becomes an empty string; the avatar call also gets user_avatar_icon
        // as its default drawable argument.
        String name = dto.getSourceName() == null ? "" : dto.getSourceName();
        String avator = dto.getContactAvatar() == null ? "" : dto.getContactAvatar();


        mTvUserName.setText(name);
        RequestManager.applyPortrait(mCivUserAvator, R.drawable.user_avatar_icon, avator);

        // All three checks must pass; for example an owner with only two statuses, or a non-owner
        // with five, gets no buttons.
        if (statusDTOS != null && statusDTOS.size() >= 3 && isOwner) {

            MeetingAttendStatusDTO statusDTO1 = statusDTOS.get(0);
            MeetingAttendStatusDTO statusDTO2 = statusDTOS.get(1);
            MeetingAttendStatusDTO statusDTO3 = statusDTOS.get(2);
            String operateName1 = statusDTO1.getName() == null ? "" : statusDTO1.getName();
            String operateName2 = statusDTO2.getName() == null ? "" : statusDTO2.getName();
            String operateName3 = statusDTO3.getName() == null ? "" : statusDTO3.getName();


            mTvOperate1.setText(operateName1);
            mTvOperate2.setText(operateName2);
            mTvOperate3.setText(operateName3);

            // Visibility is set in both branches because a recycled holder may still carry the
            // hidden state from an earlier bind.
            mTvOperate1.setVisibility(View.VISIBLE);
            mTvOperate2.setVisibility(View.VISIBLE);
            mTvOperate3.setVisibility(View.VISIBLE);

        }
        else {
            mTvOperate1.setVisibility(View.GONE);
            mTvOperate2.setVisibility(View.GONE);
            mTvOperate3.setVisibility(View.GONE);

        }
    }

    public void setOnStatusItemClickListener(OnStatusItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnStatusItemClickListener {
        void onItemOperateStatus(MeetingInvitationDTO dto, MeetingAttendStatusDTO statusDTO);
    }
}

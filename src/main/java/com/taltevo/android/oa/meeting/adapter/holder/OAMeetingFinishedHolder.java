package com.taltevo.android.oa.meeting.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.oa.meeting.adapter.OAMyMeetingAdapter;
import com.taltevo.android.oa.meeting.utils.DateHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.meeting.reservation.MeetingReservationSimpleDTO;

/**
 * A card for one of the user's finished meetings: subject, time, room and sponsor. The sponsor or
 * the meeting manager also gets the minutes action ("写纪要", or "编辑纪要" when minutes exist).
 */
public class OAMeetingFinishedHolder extends RecyclerView.ViewHolder {

    private final Context mContext;
    private final TextView mTvTitle;
    private final TextView mTvStatus;
    private final TextView mTvDate;
    private final TextView mTvRoom;
    private final TextView mTvSponsor;
    private final TextView mTvMinutes;
    private final Long mUserId;
    private MeetingReservationSimpleDTO dto;
    private OAMyMeetingAdapter.OnItemClickListener listener;

    private final MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (listener == null) {
                return;
            }
            // The minutes action reports onEditMinutes. A tap anywhere else on the card opens the
            // item.
            if (v.getId() == R.id.tv_edit_minutes) {
                listener.onEditMinutes(dto);
            } else {
                listener.onItemClick(dto);
            }
        }
    };

    public OAMeetingFinishedHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        mTvTitle = (TextView) itemView.findViewById(R.id.tv_oa_my_meeting_title);
        mTvStatus = (TextView) itemView.findViewById(R.id.tv_oa_my_meeting_status);
        mTvDate = (TextView) itemView.findViewById(R.id.tv_oa_my_meeting_date);
        mTvRoom = (TextView) itemView.findViewById(R.id.tv_oa_my_meeting_room_title);
        mTvSponsor = (TextView) itemView.findViewById(R.id.tv_oa_my_meeting_sponsor);
        mTvMinutes = (TextView) itemView.findViewById(R.id.tv_edit_minutes);
        // The user id is read once per holder and kept while the holder is rebound to other rows.
        // A null id hides the minutes action on every row.
        mUserId = UserCacheSupport.get(mContext).getId();
        itemView.setOnClickListener(mildClickListener);
        mTvMinutes.setOnClickListener(mildClickListener);
    }

    public void bindData(MeetingReservationSimpleDTO dto) {
        this.dto = dto;
        // Missing timestamps are passed to the date text as 0.
        long begin = dto.getExpectBeginTimestamp() == null ? 0 : dto.getExpectBeginTimestamp();
        long end = dto.getExpectEndTimestamp() == null ? 0 : dto.getExpectEndTimestamp();
        String room = dto.getMeetingRoomName() == null ? "" : dto.getMeetingRoomName();
        // The location is added in full-width brackets only when a room name exists, e.g. "A101"
        // and "3F" give "A101（3F）". A location alone is never shown.
        if (!TextUtils.isEmpty(dto.getMeetingLocation()) && !TextUtils.isEmpty(room)) {
            room = room + "（" + dto.getMeetingLocation() + "）";
        }
        // The address is used only when there is no room name.
        if (TextUtils.isEmpty(room) && !TextUtils.isEmpty(dto.getAddress())) {
            room = dto.getAddress();
        }
        mTvTitle.setText(dto.getSubject());
        mTvStatus.setText(dto.getShowStatus());
        mTvDate.setText(DateHelper.getMyMeetingDate(begin, end));
        mTvRoom.setText(room);
        mTvRoom.setVisibility(TextUtils.isEmpty(room) ? View.GONE : View.VISIBLE);
        mTvSponsor.setText(String.format(mContext.getString(R.string.meeting_sponsor_format),
                dto.getSponsorName() == null ? "" : dto.getSponsorName()));

        // Only the sponsor or the meeting manager may edit. equals against a null id on the row is
        // false.
        boolean allowEdit = mUserId != null && (mUserId.equals(dto.getSponsorUserId()) || mUserId.equals(dto.getMeetingManagerUserId()));
        mTvMinutes.setVisibility(allowEdit ? View.VISIBLE : View.GONE);
        // The label depends on whether minutes already exist. Visibility is set on every bind
        // because holders are reused.
        mTvMinutes.setText(mContext.getString(dto.getMeetingRecordDetailInfoDTO() == null ? R.string.oa_meeting_write_minutes : R.string.oa_meeting_edit_minutes));
    }

    public void setOnItemClickListener(OAMyMeetingAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}

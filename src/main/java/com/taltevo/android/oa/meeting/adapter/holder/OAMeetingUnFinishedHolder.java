/*
 * Renders one meeting in a list of the user's meetings: a status badge, subject, date range, room
 * or address, sponsor, online meeting info and an attachment marker. bindData takes the badge
 * colours from the status byte and turns absent text fields into empty strings before building the
 * labels. It shows the cancel/edit row only when the meeting is not treated as cancelled and the
 * current user, read once from the user cache in the constructor, is the sponsor or the meeting
 * manager. One shared click listener dispatches by view id to the cancel, edit or item callback,
 * each passing the DTO from the last bind.
 */
package com.taltevo.android.oa.meeting.adapter.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.oa.meeting.adapter.OAMyMeetingAdapter;
import com.taltevo.android.oa.meeting.utils.DateHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.rest.meeting.reservation.MeetingReservationSimpleDTO;
import com.rd.utils.DensityUtils;

public class OAMeetingUnFinishedHolder extends RecyclerView.ViewHolder {
    private final Context mContext;
    private final TextView mTvOAMyMeetingTitle;
    private final TextView mTvOAMyMeetingStatus;
    private final TextView mTvOAMyMeetingDate;
    private final TextView mTvOAMyMeetingRoomTitle;
    private final TextView mTvOAMyMeetingSponsor;
    private final TextView mTvMeetingOnline;
    private final ImageView mIvFileLabel;
    private final LinearLayout mllMeetingOperate;
    private final TextView mTvCancelMeeting;
    private final TextView mTvEditMeeting;
    private final TextView mTvMeetingAddress;
    private final ImageView mIvMargin;
    private MeetingReservationSimpleDTO dto;
    private OAMyMeetingAdapter.OnItemClickListener listener;
    private final int mDp16;
    /**
     * Pixel size of the gap between the status dot and the status text.
     */
    private final int mDp3;
    /**
     * Read once when the holder is created; a null id disables editing.
     */
    private final Long userCacheId;

    /**
     * Shared by the row and the cancel and edit views; any id other than the two buttons falls
     * through to onItemClick, which is how a row click is handled.
     */
    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (listener == null) {
                return;
            }

            if (v.getId() == R.id.tv_cancel_meeting) {
                listener.onCancelMeeting(dto);
            } else if (v.getId() == R.id.tv_edit_meeting) {
                listener.onEditMeeting(dto);
            } else {
                listener.onItemClick(dto);
            }
        }
    };

    public OAMeetingUnFinishedHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        mTvOAMyMeetingTitle = (TextView) itemView.findViewById(R.id.tv_oa_my_meeting_title);
        mTvOAMyMeetingStatus = (TextView) itemView.findViewById(R.id.tv_oa_my_meeting_status);
        mTvOAMyMeetingDate = (TextView) itemView.findViewById(R.id.tv_oa_my_meeting_date);
        mTvOAMyMeetingRoomTitle = (TextView) itemView.findViewById(R.id.tv_oa_my_meeting_room_title);
        mTvOAMyMeetingSponsor = (TextView) itemView.findViewById(R.id.tv_oa_my_meeting_sponsor);
        mTvMeetingOnline = (TextView) itemView.findViewById(R.id.tv_meeting_online);
        mIvFileLabel = (ImageView) itemView.findViewById(R.id.iv_oa_my_meeting_file_label);
        mllMeetingOperate = (LinearLayout) itemView.findViewById(R.id.ll_meeting_operate);
        mTvCancelMeeting = (TextView) itemView.findViewById(R.id.tv_cancel_meeting);
        mTvEditMeeting = (TextView) itemView.findViewById(R.id.tv_edit_meeting);
        mTvMeetingAddress = (TextView) itemView.findViewById(R.id.tv_meeting_address);
        mIvMargin = (ImageView) itemView.findViewById(R.id.iv_margin);

        mDp16 = DensityUtils.dpToPx(16);
        mDp3 = DensityUtils.dpToPx(3);
        userCacheId = UserCacheSupport.get(itemView.getContext()).getId();
        itemView.setOnClickListener(mildClickListener);
        mTvCancelMeeting.setOnClickListener(mildClickListener);
        mTvEditMeeting.setOnClickListener(mildClickListener);
    }

    public void bindData(MeetingReservationSimpleDTO dto) {
        this.dto = dto;

        int mColor;
        int bgRes;
        byte status = dto.getStatus();


        boolean isCanceled = false;
        // Status 2 gets sdk_color_008 and the 107 badge and still allows the operate row. Every
        // other status gets sdk_color_020 and the 152 badge and counts as cancelled, which hides
        // cancel and edit.
        if (2 == status) {
            mColor = R.color.sdk_color_008;
            bgRes = R.drawable.shape_oa_meeting_status_107_bg;
            isCanceled = false;
        } else {
            mColor = R.color.sdk_color_020;
            bgRes = R.drawable.shape_oa_meeting_status_152_bg;
            isCanceled = true;
        }

        Long sponsorUserId = dto.getSponsorUserId();
        Long meetingManagerUserId = dto.getMeetingManagerUserId();

        // Editing requires a known user id equal to the sponsor or the meeting manager;
        // Long.equals returns false for a null id in the DTO.
        boolean allowEdit = this.userCacheId != null && (this.userCacheId.equals(sponsorUserId) || this.userCacheId.equals(meetingManagerUserId));

        mllMeetingOperate.setVisibility(allowEdit && !isCanceled ? View.VISIBLE : View.GONE);
        // The margin image fills the space when the operate row is hidden, so exactly one of the
        // two is visible.
        mIvMargin.setVisibility(allowEdit && !isCanceled ? View.GONE : View.VISIBLE);

        // For example, app "App" and number "123" become "[App] ID：123"; if one part is empty,
        // only the other part's text remains.
        String onlineApp = TextUtils.isEmpty(dto.getOnlineMeetingApp()) ? "" : "[" + dto.getOnlineMeetingApp() + "] ";
        String onlineId = TextUtils.isEmpty(dto.getOnlineMeetingNO()) ? "" : "ID：" + dto.getOnlineMeetingNO();
        String address = TextUtils.isEmpty(dto.getAddress()) ? "" : dto.getAddress();
        // Missing timestamps become 0 before DateHelper formats them.
        Long beginTime = dto.getExpectBeginTimestamp() == null ? 0 : dto.getExpectBeginTimestamp();
        Long endTime = dto.getExpectEndTimestamp() == null ? 0 : dto.getExpectEndTimestamp();
        String mydate = DateHelper.getMyMeetingDate(beginTime, endTime);
        String sponsorName = dto.getSponsorName() == null ? "" : dto.getSponsorName();
        String meetingRoomName = dto.getMeetingRoomName() == null ? "" : dto.getMeetingRoomName();
        String meetingLocation = dto.getMeetingLocation() == null ? "" : dto.getMeetingLocation();

        // Each flag is true when its string is empty.
        boolean isOnlineAppShow = TextUtils.isEmpty(onlineApp);
        boolean isOnlineNoShow = TextUtils.isEmpty(onlineId);
        boolean isRoomShow = TextUtils.isEmpty(meetingRoomName);
        boolean isLocationShow = TextUtils.isEmpty(meetingLocation);
        boolean isAddressShow = TextUtils.isEmpty(address);
        String online = onlineApp + onlineId;
        // With a location, the room text is "room（location)" when a room name exists and empty
        // otherwise, e.g. "A" and "3F" give "A（3F)". Without a location it is the room name, which
        // may itself be empty.
        String roomName = !isLocationShow ? (!isRoomShow ? (meetingRoomName + "（" + meetingLocation + ")") : "") : meetingRoomName;

        mTvOAMyMeetingStatus.setText(dto.getShowStatus());
        mTvOAMyMeetingStatus.setTextColor(ContextCompat.getColor(mContext, mColor));
        // The status dot is tinted with the same colour resource as the status text.
        Drawable left = TintUtils.tintDrawableRes(mContext, R.drawable.shape_oa_meeting_point, mColor);

        mTvOAMyMeetingStatus.setBackgroundResource(bgRes);
        mTvOAMyMeetingStatus.setCompoundDrawables(left, null, null, null);
        mTvOAMyMeetingStatus.setCompoundDrawablePadding(mDp3);
        mTvOAMyMeetingTitle.setText(dto.getSubject());
        mTvOAMyMeetingDate.setText(mydate);
        mTvOAMyMeetingRoomTitle.setText(roomName);
        mTvMeetingAddress.setText(address);
        // The sponsor name fills the meeting_sponsor_format string; a missing name leaves an empty
        // slot.
        mTvOAMyMeetingSponsor.setText(String.format(mContext.getString(R.string.meeting_sponsor_format), sponsorName));
        mTvMeetingOnline.setText(online);


        // The address shows only when it is non-empty.
        mTvMeetingAddress.setVisibility(isAddressShow ? View.GONE : View.VISIBLE);
        // Overridden further down, where the room title's visibility depends only on whether
        // roomName is empty.
        mTvOAMyMeetingRoomTitle.setVisibility(isAddressShow ? View.VISIBLE : View.GONE);
        // A null flag or any value other than 1 makes the label INVISIBLE, so it keeps its layout
        // space.
        boolean haveAtt = dto.getAttachmentFlag() != null && dto.getAttachmentFlag() == 1;
        mIvFileLabel.setVisibility(haveAtt ? View.VISIBLE : View.INVISIBLE);

        mTvOAMyMeetingRoomTitle.setVisibility(TextUtils.isEmpty(roomName) ? View.GONE : View.VISIBLE);
        // The online line is hidden only when both the app and the id are empty.
        mTvMeetingOnline.setVisibility((isOnlineAppShow && isOnlineNoShow) ? View.GONE : View.VISIBLE);

    }

    public void setOnItemClickListener(OAMyMeetingAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}

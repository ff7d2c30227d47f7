/*
 * Holds the four text views of one meeting row and fills them from a MeetingDashboardDTO. bindData
 * replaces each null field with an empty string. It colours the status label and its left icon
 * with the DTO's mark colour, or with a default colour. It also hides the content line when it is
 * empty, and installs a click handler. The handler reads the listener field at tap time, so
 * setOnItemClickListener may be called before or after bindData.
 */
package com.taltevo.android.modual.standardlaunchpad.view.cardextension.adapter.holder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.rest.meeting.MeetingDashboardDTO;

/**
 * @Description : OA会议RecyclerView Holder
 */
public class OAMeetingContentHolder extends RecyclerView.ViewHolder {

    private final TextView mTvSubject;
    private final TextView mTvStatus;
    private final TextView mTvAddress;
    private final TextView mTvContent;
    /**
     * Set by the adapter; while it is null, taps on the row do nothing.
     */
    private OnItemClickListener listener;

    public OAMeetingContentHolder(View itemView) {
        super(itemView);
        mTvSubject = (TextView) itemView.findViewById(R.id.tv_oa_meeting_subject);
        mTvStatus = (TextView) itemView.findViewById(R.id.tv_oa_meeting_status);
        mTvAddress = (TextView) itemView.findViewById(R.id.tv_oa_meeting_address);
        mTvContent = (TextView) itemView.findViewById(R.id.tv_om_meeting_content);
    }

    /**
     * 绑定View数据
     * @param meetingDashboardDTO
     */
    public void bindData(MeetingDashboardDTO meetingDashboardDTO) {
        // The else branches fetch the same value again, so each of these five fields ends up as
        // either the DTO's string or an empty string.
        String subject = meetingDashboardDTO.getSubject();
        if(null == subject){
            subject = "";
        } else {
            subject = meetingDashboardDTO.getSubject();
        }
        String markLabel = meetingDashboardDTO.getMarkLabel();
        if(null == markLabel){
            markLabel = "";
        } else {
            markLabel = meetingDashboardDTO.getMarkLabel();
        }
        String markColor = meetingDashboardDTO.getMarkColor();
        if(null == markColor){
            markColor = "";
        } else {
            markColor = meetingDashboardDTO.getMarkColor();
        }
        String meetingRoomName = meetingDashboardDTO.getMeetingRoomName();
        if(null == meetingRoomName){
            meetingRoomName = "";
        } else {
            meetingRoomName = meetingDashboardDTO.getMeetingRoomName();
        }
        String content = meetingDashboardDTO.getContent();
        if(null == content){
            content = "";
        } else {
            content = meetingDashboardDTO.getContent();
        }
        Context context = itemView.getContext();
        // This default colour applies whenever markColor is null or empty.
        int textColor = ContextCompat.getColor(context, R.color.sdk_color_099);
        if(!TextUtils.isEmpty(markColor)){
            // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB; a non-empty string it
            // cannot parse throws IllegalArgumentException.
            textColor = Color.parseColor(markColor);
        }
        Resources res = context.getResources();
        // mutate gives this drawable its own state, so tinting it does not recolour other users of
        // the same resource.
        Drawable drawable = res.getDrawable(R.drawable.workplatform_meeting_time_processing_icon).mutate();
        // The bounds must be set by hand, because setCompoundDrawables draws with the drawable's
        // current bounds, unlike the WithIntrinsicBounds variant.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        TintUtils.tintDrawable(drawable, textColor);
        mTvStatus.setCompoundDrawables(drawable, null, null, null);

        mTvSubject.setText(subject);
        mTvStatus.setText(markLabel);
        mTvStatus.setTextColor(textColor);
        mTvAddress.setText(meetingRoomName);
        mTvContent.setText(content);
        // An empty content string collapses the line with GONE, so it takes no space in the row.
        mTvContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if(null != listener) {
                    listener.onItemClick(meetingDashboardDTO);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(MeetingDashboardDTO meetingDashboardDTO);
    }

}

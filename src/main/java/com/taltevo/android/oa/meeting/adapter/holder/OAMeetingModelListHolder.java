package com.taltevo.android.oa.meeting.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.meeting.template.MeetingTemplateDTO;

/**
 * A row of the meeting template list; the template's name is read from its JSON form, as the DTO
 * declares no accessors yet.
 */
public class OAMeetingModelListHolder extends RecyclerView.ViewHolder {

    private final TextView mTvName;
    /**
     * Null until bindData; clicks report the last bound template.
     */
    private MeetingTemplateDTO dto;
    private OnModelListClickListener listener;

    public OAMeetingModelListHolder(View itemView) {
        super(itemView);
        mTvName = (TextView) itemView.findViewById(R.id.tv_name);
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener != null) {
                    listener.onModelClick(dto);
                }
            }
        });
    }

    public void bindData(MeetingTemplateDTO dto) {
        this.dto = dto;
        // Uses the select holder's lookup, so a template is named the same way in both lists.
        mTvName.setText(OAMeetingModelSelectHolder.templateName(dto));
    }

    public void setOnModelListClickListener(OnModelListClickListener listener) {
        this.listener = listener;
    }

    public interface OnModelListClickListener {
        void onModelClick(MeetingTemplateDTO dto);
    }
}

package com.taltevo.android.oa.meeting.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.meeting.record.MeetingRecordSimpleInfoDTO;

/**
 * A row of the meeting minutes list: the minutes' subject and their content's first lines. The
 * record's fields are read from its JSON form, as the DTO declares no accessors yet.
 */
public class OAMeetingMinutesItemHolder extends RecyclerView.ViewHolder {

    /**
     * The title line shows the record's subject.
     */
    private final TextView mTvTitle;
    private final TextView mTvContent;
    /**
     * Null until bindData runs; a click before binding passes null to the listener.
     */
    private MeetingRecordSimpleInfoDTO dto;
    private OnItemClickListener listener;

    public OAMeetingMinutesItemHolder(View itemView) {
        super(itemView);
        mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        mTvContent = (TextView) itemView.findViewById(R.id.tv_content);
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener != null) {
                    listener.onItemClick(dto);
                }
            }
        });
    }

    public void bindData(MeetingRecordSimpleInfoDTO dto) {
        this.dto = dto;
        // A fresh Gson serializes each record, and fields are read by their JSON names.
        JsonElement tree = new Gson().toJsonTree(dto);
        JsonObject json = tree.isJsonObject() ? tree.getAsJsonObject() : new JsonObject();
        // "meetingSubject" wins over "subject" when both are present and non-null.
        mTvTitle.setText(text(json, "meetingSubject", "subject"));
        String content = text(json, "content", "meetingRecordContent");
        mTvContent.setText(content);
        // Missing or empty content hides the line instead of leaving a blank gap.
        mTvContent.setVisibility(content.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * The value of the first key that is present and not JSON null, else "". The value must be a
     * JSON primitive, as getAsString throws on an object or array.
     */
    private static String text(JsonObject json, String... keys) {
        for (String key : keys) {
            JsonElement element = json.get(key);
            if (element != null && !element.isJsonNull()) {
                return element.getAsString();
            }
        }
        return "";
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(MeetingRecordSimpleInfoDTO dto);
    }
}

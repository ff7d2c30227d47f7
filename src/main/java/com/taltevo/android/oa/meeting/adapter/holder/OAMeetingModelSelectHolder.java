package com.taltevo.android.oa.meeting.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.taltevo.android.R;
import com.taltevo.android.oa.meeting.adapter.OAMeetingModelSelectAdapter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.meeting.template.MeetingTemplateDTO;

/**
 * A template to pick when creating a meeting.
 */
public class OAMeetingModelSelectHolder extends RecyclerView.ViewHolder {

    private final TextView mTvName;
    /**
     * Null until bindData; a click before binding passes null to the listener.
     */
    private MeetingTemplateDTO dto;
    private OAMeetingModelSelectAdapter.OnItemClickListener listener;

    public OAMeetingModelSelectHolder(View itemView) {
        super(itemView);
        mTvName = (TextView) itemView.findViewById(R.id.tv_name);
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener != null) {
                    listener.onItemClick(dto);
                }
            }
        });
    }

    public void bindData(MeetingTemplateDTO dto) {
        this.dto = dto;
        mTvName.setText(templateName(dto));
    }

    public void setOnItemClickListener(OAMeetingModelSelectAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    /** The template's name ("name" or "subject" of its JSON form), or "" without one. */
    static String templateName(MeetingTemplateDTO dto) {
        // A DTO that does not serialize to a JSON object gives "".
        JsonElement tree = new Gson().toJsonTree(dto);
        if (tree.isJsonObject()) {
            // "name" is tried before "subject"; a key that is absent or JSON null falls through to
            // the next.
            for (String key : new String[]{"name", "subject"}) {
                JsonElement e = tree.getAsJsonObject().get(key);
                if (e != null && !e.isJsonNull()) {
                    // The value must be a JSON primitive, as getAsString throws on an object or
                    // array.
                    return e.getAsString();
                }
            }
        }
        return "";
    }
}

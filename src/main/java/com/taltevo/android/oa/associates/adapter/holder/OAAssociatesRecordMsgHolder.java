package com.taltevo.android.oa.associates.adapter.holder;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.rest.enterprisemoment.MomentMessageDTO;

/**
 * A message of the colleague circle (a like or comment on the user's moment): who, what, when. The
 * message's fields are read from its JSON form.
 */
public class OAAssociatesRecordMsgHolder extends RecyclerView.ViewHolder {

    private final CircleImageView mIvAvatar;
    private final TextView mTvName;
    private final TextView mTvContent;
    private final TextView mTvTime;
    private MomentMessageDTO dto;
    /**
     * Kept with the message so that a tap hands back the organization this row was bound for. It
     * may be null.
     */
    private Long organizationId;
    private OnItemClickListener listener;

    public OAAssociatesRecordMsgHolder(View itemView) {
        super(itemView);
        mIvAvatar = (CircleImageView) itemView.findViewById(R.id.iv_avatar);
        mTvName = (TextView) itemView.findViewById(R.id.tv_name);
        mTvContent = (TextView) itemView.findViewById(R.id.tv_content);
        mTvTime = (TextView) itemView.findViewById(R.id.tv_time);
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener != null) {
                    listener.onItemClick(dto, organizationId);
                }
            }
        });
    }

    public void bindData(MomentMessageDTO dto, Long organizationId) {
        this.dto = dto;
        this.organizationId = organizationId;
        // Fields are read by name from the Gson tree. operatorAvatarUrl, operatorName, content and
        // createTime must match MomentMessageDTO's field names, or the row shows blanks.
        JsonElement tree = new Gson().toJsonTree(dto);
        // A null dto turns into JsonNull. The empty object then gives blank fields.
        JsonObject json = tree.isJsonObject() ? tree.getAsJsonObject() : new JsonObject();
        RequestManager.applyPortrait(mIvAvatar, R.drawable.user_avatar_icon, string(json, "operatorAvatarUrl"));
        mTvName.setText(string(json, "operatorName"));
        mTvContent.setText(string(json, "content"));
        JsonElement time = json.get("createTime");
        // createTime is taken as epoch milliseconds. If it is absent or null, no time is shown.
        mTvTime.setText(time == null || time.isJsonNull() ? "" : DateUtils.getRelativeTimeSpanString(time.getAsLong()));
    }

    /**
     * A missing or null key reads as an empty string, so setText never receives null.
     */
    private static String string(JsonObject json, String key) {
        JsonElement e = json.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(MomentMessageDTO dto, Long organizationId);
    }
}

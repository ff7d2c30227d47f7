package com.taltevo.android.editor.post;

import android.content.Context;

import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.forum.LostAndFoundDTO;
import com.taltevo.rest.forum.LostAndFoundStatus;

/**
 * Lost-and-found form. The post embeds app 30 with its status, open on creation.
 */
public class PostEditorLostAndFound extends PostEditor {

    /**
     * The embedded app id sent with every lost-and-found post.
     */
    private static final long APP_LOST_AND_FOUND = 30L;

    protected final Context mContext;

    public PostEditorLostAndFound(Context context) {
        super();
        this.mContext = context;
    }

    @Override
    public Long getEmbedAppId() {
        return APP_LOST_AND_FOUND;
    }

    @Override
    public String getEmbedJson() {
        // A fresh DTO each call with only the status set, so every new post starts as OPEN.
        LostAndFoundDTO dto = new LostAndFoundDTO();
        dto.setStatus(LostAndFoundStatus.OPEN.getCode());
        return GsonHelper.toJson(dto);
    }
}

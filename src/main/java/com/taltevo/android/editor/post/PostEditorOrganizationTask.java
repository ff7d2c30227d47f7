package com.taltevo.android.editor.post;

import android.content.Context;

import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.forum.PMTaskTopicContent;

/**
 * Organization task form (repairs, consulting, complaints ...). The post embeds app 27 with the
 * service content, which is the post's body.
 */
public class PostEditorOrganizationTask extends PostEditor {

    private static final long APP_ORGANIZATION_TASK = 27L;

    protected final Context mContext;

    public PostEditorOrganizationTask(Context context) {
        super();
        this.mContext = context;
    }

    @Override
    public Long getEmbedAppId() {
        return APP_ORGANIZATION_TASK;
    }

    @Override
    public String getEmbedJson() {
        PMTaskTopicContent content = new PMTaskTopicContent();
        // The body is read when this is called, so the embed holds whatever content the editor has
        // at that moment.
        content.setServiceContent(getContent());
        return GsonHelper.toJson(content);
    }
}

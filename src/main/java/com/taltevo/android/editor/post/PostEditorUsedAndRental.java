package com.taltevo.android.editor.post;

import android.content.Context;

import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.forum.FreeStuffDTO;
import com.taltevo.rest.forum.FreeStuffStatus;

/**
 * Used goods / rental form, also used for free stuff (category 1008). The post embeds its deal
 * status, open on creation: app 29 for free stuff, app 28 for used goods and rentals.
 */
public class PostEditorUsedAndRental extends PostEditor {

    private static final long CATEGORY_FREE_STUFF = 1008L;
    private static final long APP_USED_AND_RENTAL = 28L;
    private static final long APP_FREE_STUFF = 29L;

    protected final Context mContext;

    public PostEditorUsedAndRental(Context context) {
        super();
        this.mContext = context;
    }

    @Override
    public Long getEmbedAppId() {
        // Only category 1008 switches to the free-stuff app; any other category gets app 28.
        return getContentCategory() == CATEGORY_FREE_STUFF ? APP_FREE_STUFF : APP_USED_AND_RENTAL;
    }

    @Override
    public String getEmbedJson() {
        // Both apps get the same DTO, with status OPEN.
        FreeStuffDTO dto = new FreeStuffDTO();
        dto.setStatus(FreeStuffStatus.OPEN.getCode());
        return GsonHelper.toJson(dto);
    }
}

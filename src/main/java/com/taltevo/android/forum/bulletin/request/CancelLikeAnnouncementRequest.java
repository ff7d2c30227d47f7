package com.taltevo.android.forum.bulletin.request;

import android.content.Context;

import com.taltevo.android.forum.bulletin.Bulletin;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.announcement.CancelLikeAnnouncementCommand;

/**
 * Takes back the like of an announcement (/announcement/cancelLikeAnnouncement); on success the bulletin it was sent for drops the like.
 */
public class CancelLikeAnnouncementRequest extends RestRequestBase {

    private final Bulletin bulletin;

    /**
     * bulletin may be null. The request is then still sent, but no local state changes.
     */
    public CancelLikeAnnouncementRequest(Context context, CancelLikeAnnouncementCommand cmd, Bulletin bulletin) {
        super(context, cmd);
        this.bulletin = bulletin;
        setApi("/announcement/cancelLikeAnnouncement");
        setResponseClazz(RestResponseBase.class);
    }

    public Bulletin getBulletin() {
        return bulletin;
    }

    @Override
    protected void onBackgroundResult() {
        // Only the liked flag is cleared here. The DTO's like count is left as it was.
        super.onBackgroundResult();
        if (bulletin != null) {
            bulletin.setLiked(false);
        }
    }
}

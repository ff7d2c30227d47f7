package com.taltevo.android.forum.bulletin.request;

import android.content.Context;

import com.taltevo.android.forum.bulletin.Bulletin;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.announcement.LikeAnnouncementCommand;

/**
 * Likes an announcement (/announcement/likeAnnouncement); on success the bulletin it was sent for counts the like.
 */
public class LikeAnnouncementRequest extends RestRequestBase {

    private final Bulletin bulletin;

    /**
     * bulletin may be null. The request is then still sent, but no local state changes.
     */
    public LikeAnnouncementRequest(Context context, LikeAnnouncementCommand cmd, Bulletin bulletin) {
        super(context, cmd);
        this.bulletin = bulletin;
        setApi("/announcement/likeAnnouncement");
        setResponseClazz(RestResponseBase.class);
    }

    public Bulletin getBulletin() {
        return bulletin;
    }

    @Override
    protected void onBackgroundResult() {
        // Only the liked flag is set here. The DTO's like count is left as it was.
        super.onBackgroundResult();
        if (bulletin != null) {
            bulletin.setLiked(true);
        }
    }
}

package com.taltevo.android.forum.bulletin.request;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.announcement.GetAnnouncementCommand;
import com.taltevo.rest.announcement.GetAnnouncementRestResponse;

/**
 * One announcement (/announcement/getAnnouncement).
 */
public class GetAnnouncementRequest extends RestRequestBase {

    /**
     * The body is parsed as GetAnnouncementRestResponse. BulletinDetailActivity casts the response
     * to that type in onRestComplete.
     */
    public GetAnnouncementRequest(Context context, GetAnnouncementCommand cmd) {
        super(context, cmd);
        setApi("/announcement/getAnnouncement");
        setResponseClazz(GetAnnouncementRestResponse.class);
    }
}

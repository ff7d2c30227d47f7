package com.taltevo.rest.announcement;

import com.taltevo.util.StringHelper;

/**
 * Carries only the announcement id. No user or community id is part of the request.
 */
public class CancelLikeAnnouncementCommand {
    private Long announcementId;

    public Long getAnnouncementId() {
        return announcementId;
    }

    public void setAnnouncementId(Long announcementId) {
        this.announcementId = announcementId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

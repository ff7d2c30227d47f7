package com.taltevo.rest.announcement;

import com.taltevo.util.StringHelper;

/**
 * One announcement of a community (/announcement/getAnnouncement).
 */
public class GetAnnouncementCommand {
    /**
     * Both ids are sent. This command alone does not tie the announcement to that community.
     */
    private Long id;
    private Long communityId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

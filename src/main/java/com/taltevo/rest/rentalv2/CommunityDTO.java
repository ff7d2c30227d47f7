package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

/**
 * A community as listed in FindRentalSitesCommandResponse. Both fields stay null until set.
 */
public class CommunityDTO {
    private Long communityId;
    private String communityName;

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

package com.taltevo.rest.address;

import com.taltevo.util.StringHelper;

/**
 * Carries only a boxed community id, which may be null when omitted.
 */
public class ClaimAddressCommand {
    private Long communityId;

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

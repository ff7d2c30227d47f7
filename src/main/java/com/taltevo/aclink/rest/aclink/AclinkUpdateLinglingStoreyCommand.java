package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * Sets newStorey for the key named by authId. Both are boxed Longs, and neither is checked here.
 */
public class AclinkUpdateLinglingStoreyCommand {
    private Long authId;
    private Long newStorey;

    public Long getAuthId() {
        return authId;
    }

    public void setAuthId(Long authId) {
        this.authId = authId;
    }

    public Long getNewStorey() {
        return newStorey;
    }

    public void setNewStorey(Long newStorey) {
        this.newStorey = newStorey;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * Looks up key details for one authorization by its authId.
 */
public class GetUserKeyInfoCommand {
    private Long authId;

    public Long getAuthId() {
        return authId;
    }

    public void setAuthId(Long authId) {
        this.authId = authId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

/**
 * Looks up a member by uid alone. uid is null when omitted.
 */
public class GetFamilyMemberInfoCommand {
    private Long uid;

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

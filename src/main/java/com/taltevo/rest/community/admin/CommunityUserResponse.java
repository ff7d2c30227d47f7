package com.taltevo.rest.community.admin;

import com.taltevo.util.StringHelper;

/**
 * Has no fields. Its toString still renders it through StringHelper.
 */
public class CommunityUserResponse {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

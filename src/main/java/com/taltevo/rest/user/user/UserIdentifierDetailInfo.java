package com.taltevo.rest.user.user;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields, but toString still goes through StringHelper.toJsonString.
 */
public class UserIdentifierDetailInfo {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

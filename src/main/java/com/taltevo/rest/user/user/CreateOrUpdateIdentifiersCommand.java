/*
 * Carries a list of user identifier details as one request body; the list is stored and returned
 * as given, and may be null.
 */
package com.taltevo.rest.user.user;

import com.taltevo.util.StringHelper;

import java.util.List;

public class CreateOrUpdateIdentifiersCommand {
    private List<UserIdentifierDetailInfo> userIdentifiers;

    /**
     * toString hands the whole object, list included, to StringHelper.toJsonString.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public List<UserIdentifierDetailInfo> getUserIdentifiers() {
        return userIdentifiers;
    }

    public void setUserIdentifiers(List<UserIdentifierDetailInfo> userIdentifiers) {
        this.userIdentifiers = userIdentifiers;
    }
}

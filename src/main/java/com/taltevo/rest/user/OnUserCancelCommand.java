/*
 * Carries a namespace id and a user contact token for a cancellation request; toString renders it
 * through StringHelper.toJsonString.
 */
package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

public class OnUserCancelCommand {
    private Integer namespaceId;

    private String userContactToken;

    /**
     * Leaves both fields null; fill them through the setters.
     */
    public OnUserCancelCommand() {

    }

    /**
     * Sets both fields in one call and stores the arguments as given, without checks.
     */
    public OnUserCancelCommand(Integer namespaceId, String userContactToken) {
        this.namespaceId = namespaceId;
        this.userContactToken = userContactToken;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public String getUserContactToken() {
        return userContactToken;
    }

    public void setUserContactToken(String userContactToken) {
        this.userContactToken = userContactToken;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

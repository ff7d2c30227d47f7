/*
 * Names a user by id and lists the identifier types, as byte values, to remove from that user.
 * Both fields are nullable wrappers with no checks, and the setter stores the list reference it
 * receives.
 */
package com.taltevo.rest.user.user;

import com.taltevo.util.StringHelper;

import java.util.List;

public class DeleteUserIdentifiersCommand {
    private Long userId;

    private List<Byte> identifierTypes;

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public List<Byte> getIdentifierTypes() {
        return identifierTypes;
    }

    public void setIdentifierTypes(List<Byte> identifierTypes) {
        this.identifierTypes = identifierTypes;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}

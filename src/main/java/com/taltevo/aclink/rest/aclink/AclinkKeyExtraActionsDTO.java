package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * Type code and content are set independently, and nothing here checks that they agree.
 */
public class AclinkKeyExtraActionsDTO {
    private Byte extraActionType;
    private String extraActionContent;

    public Byte getExtraActionType() {
        return extraActionType;
    }

    public void setExtraActionType(Byte extraActionType) {
        this.extraActionType = extraActionType;
    }

    public String getExtraActionContent() {
        return extraActionContent;
    }

    public void setExtraActionContent(String extraActionContent) {
        this.extraActionContent = extraActionContent;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

package com.taltevo.rest.forum;

import com.taltevo.util.StringHelper;

/**
 * Payload of CheckForumModuleAppAdminRestResponse: TrueOrFalseFlag code, TRUE when the user administers the module app.
 */
public class CheckForumModuleAppAdminResponse {
    /**
     * Boxed, so a null flag is distinct from either TrueOrFalseFlag code.
     */
    private Byte flag;

    public Byte getFlag() {
        return flag;
    }

    public void setFlag(Byte flag) {
        this.flag = flag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

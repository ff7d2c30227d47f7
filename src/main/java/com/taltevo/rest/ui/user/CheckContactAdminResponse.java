package com.taltevo.rest.ui.user;

import com.taltevo.util.StringHelper;

public class CheckContactAdminResponse {
    /**
     * A nullable Byte, not a boolean, so the answer can also be absent.
     */
    private Byte isAdmin;

    public Byte getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(Byte isAdmin) {
        this.isAdmin = isAdmin;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

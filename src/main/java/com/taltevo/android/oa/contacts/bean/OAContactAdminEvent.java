package com.taltevo.android.oa.contacts.bean;

/**
 * Posted when the admin check of the contacts screen says the user is an enterprise admin (1).
 */
public class OAContactAdminEvent {

    /**
     * Boxed, so it can be null; the contacts fragment reads null as 0.
     */
    private Byte isAdmin;

    public OAContactAdminEvent(Byte isAdmin) {
        this.isAdmin = isAdmin;
    }

    public Byte getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(Byte isAdmin) {
        this.isAdmin = isAdmin;
    }
}

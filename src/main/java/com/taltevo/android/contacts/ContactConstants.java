package com.taltevo.android.contacts;

/**
 * Keys shared by the contact screens.
 */
public class ContactConstants {

    /**
     * The department a chooser level lists the children of, and the department a chooser returns.
     */
    public static final String KEY_ORGANIZATION_ID = "key_organization_id";
}

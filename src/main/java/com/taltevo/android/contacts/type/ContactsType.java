package com.taltevo.android.contacts.type;

/**
 * Which contacts page NewContactsFragment hosts.
 */
public enum ContactsType {
    /** The enterprise contacts, with search and, for admins, adding members. */
    ENTERPRISE,
    /** The contacts to start a conversation with. */
    MESSAGE,
    /** Picks one contact and returns it. */
    CONTACTS_SINGLE_CHOOSE,
    /** Picks the member who becomes the new super admin. */
    TRANSFER_SUPER_ADMIN,
    /** Picks a member to add as super admin. */
    SUPER_ADMIN_ADD
}

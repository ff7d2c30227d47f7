package com.taltevo.android.contacts.widget;

/**
 * How a contact list shows its rows: neighbours or enterprise colleagues, plain, with a call
 * button, or with check boxes for picking several.
 */
public enum ContactViewType {
    NEIGHBOR,
    NEIGHBOR_MULTICHOOSE,
    ENTERPRISECONTACT,
    ENTERPRISECONTACT_WITH_CALL;

    /** Whether the rows carry check boxes. */
    public boolean isMultiChoose() {
        // Only the neighbour multi-choose type carries check boxes.
        return this == NEIGHBOR_MULTICHOOSE;
    }

    /** Whether the rows carry a call button. */
    public boolean isShowCall() {
        // The button shows only on rows that have a phone number.
        return this == ENTERPRISECONTACT_WITH_CALL;
    }
}

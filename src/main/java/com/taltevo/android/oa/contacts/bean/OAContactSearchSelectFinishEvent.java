package com.taltevo.android.oa.contacts.bean;

/**
 * Posted when the search screen confirms a multi selection; the request code tells which picker
 * asked for it. The selection itself is in ListUtils.contactsSearchStaticList.
 */
public class OAContactSearchSelectFinishEvent {

    /**
     * The event reaches every subscriber, so this code lets each picker tell whether the selection
     * is meant for it.
     */
    private int requestCode;

    public OAContactSearchSelectFinishEvent(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }
}

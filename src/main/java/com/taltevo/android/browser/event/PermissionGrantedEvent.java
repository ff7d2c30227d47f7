package com.taltevo.android.browser.event;

/**
 * Posted when the permission asked for with PermissionEvent(requestCode) was granted.
 */
public class PermissionGrantedEvent {
    /**
     * The same code the PermissionEvent carried, so the asker can match the answer.
     */
    public final int requestCode;

    public PermissionGrantedEvent(int requestCode) {
        this.requestCode = requestCode;
    }
}

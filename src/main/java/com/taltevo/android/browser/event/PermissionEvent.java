package com.taltevo.android.browser.event;

/**
 * Posted on EventBus by a page feature that needs a runtime permission; the hosting web screen
 * asks for it (1: location, 4: camera for scanning) and answers with PermissionGrantedEvent.
 */
public class PermissionEvent {
    /**
     * 1 for location, 4 for camera; any other code is answered as granted without asking.
     */
    public final int requestCode;

    public PermissionEvent(int requestCode) {
        this.requestCode = requestCode;
    }
}

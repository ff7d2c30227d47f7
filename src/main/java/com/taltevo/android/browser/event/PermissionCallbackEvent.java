package com.taltevo.android.browser.event;

/**
 * Posted when the user answered a permission request of the Bluetooth feature, granted or not.
 */
public class PermissionCallbackEvent {
    /**
     * The code the permission request was made with.
     */
    public final int requestCode;
    /**
     * True only when every requested permission was granted.
     */
    public final boolean granted;

    public PermissionCallbackEvent(int requestCode, boolean granted) {
        this.requestCode = requestCode;
        this.granted = granted;
    }
}

package com.taltevo.android.sdk.widget.dialog.model;

/**
 * Posted on the EventBus when a share finished, with its status code.
 */
public class ShareEvent {

    private final int statusCode;

    public ShareEvent(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}

package com.taltevo.android.browser;

/**
 * The status values a JS callback carries in its "status" field.
 */
public interface JsCallbackStatus {
    int STATUS_SUCCESS = 0;
    int STATUS_FAIL = -1;
    /**
     * Sent as is in the status field; renumbering changes what pages receive.
     */
    int STATUS_CANCEL = -3;
    int STATUS_CALLBACK = -4;
}

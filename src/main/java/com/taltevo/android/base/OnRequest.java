package com.taltevo.android.base;

import android.content.Intent;

/**
 * Lets a component that is not an Activity or Fragment (an editor item, for example) ask its host
 * to start an activity for a result; the host hands the result back to the listener.
 */
public interface OnRequest {

    /**
     * The host starts intent and later passes the outcome to listener.onActivityResult.
     */
    void onRequest(OnRequestListener listener, Intent intent, int requestCode);

    interface OnRequestListener {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}

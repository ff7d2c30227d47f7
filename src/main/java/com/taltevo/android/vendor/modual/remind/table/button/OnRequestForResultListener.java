package com.taltevo.android.vendor.modual.remind.table.button;

import android.content.Intent;

/**
 * Gets the result of a screen that a button layout started through ActivityCallback.
 */
public interface OnRequestForResultListener {
    /**
     * Same arguments as Activity.onActivityResult for the screen that was started.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}

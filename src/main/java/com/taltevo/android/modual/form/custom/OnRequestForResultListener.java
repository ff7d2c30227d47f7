package com.taltevo.android.modual.form.custom;

import android.content.Intent;

/**
 * Receives the result of an activity started through ActivityCallback.requestForResult.
 */
public interface OnRequestForResultListener {

    /**
     * Gets the same three values as Activity.onActivityResult.
     */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}

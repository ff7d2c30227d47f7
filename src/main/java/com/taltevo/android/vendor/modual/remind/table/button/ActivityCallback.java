package com.taltevo.android.vendor.modual.remind.table.button;

import android.content.Intent;

/**
 * What a button layout under the busy-time table asks of its activity: start a screen for a
 * result (answered through the layout's OnRequestForResultListener) or close the screen.
 */
public interface ActivityCallback {

    /**
     * The listener is told the result of the screen started with this requestCode.
     */
    void startActivityForResult(OnRequestForResultListener listener, Intent intent, int requestCode);

    void finish();
}

package com.taltevo.android.pos;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Shown while a POS terminal waits for a card or code to be presented; cancelling it (back key)
 * stops the wait.
 */
public class ScanDialog extends ProgressDialog {

    public ScanDialog(Context context, String message, OnCancelListener onCancelListener) {
        super(context);
        setMessage(message);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        setOnCancelListener(onCancelListener);
    }
}

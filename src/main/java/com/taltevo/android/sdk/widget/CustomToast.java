package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toasts shown in the middle of the screen, one at a time: a new toast replaces the one still
 * showing.
 */
public class CustomToast {

    private static Toast sToast;

    private CustomToast() {
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        // Cancels the previous toast even if it never showed. The caller still has to call show()
        // on the returned one.
        if (sToast != null) {
            sToast.cancel();
        }
        // The application context keeps the static toast from holding an activity. context must
        // not be null.
        Toast toast = Toast.makeText(context.getApplicationContext() != null ? context.getApplicationContext() : context, text, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        sToast = toast;
        return toast;
    }

    public static Toast makeText(Context context, int resId, int duration) {
        return makeText(context, context.getString(resId), duration);
    }
}

package com.taltevo.android.oa.base.utils;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * A short vibration as feedback of a list action.
 */
public class OAVibratorUtils {

    public static void vibrator(Context context, long milliseconds) {
        if (context == null) {
            return;
        }
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        // VibrationEffect exists from API 26. createOneShot throws when milliseconds is not
        // positive, so callers must pass more than 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            // Older versions only have the deprecated vibrate(long).
            vibrator.vibrate(milliseconds);
        }
    }
}

package com.taltevo.android.vendor.module.aclink.main.common.util;

import android.util.Log;

/**
 * Byte arrays as hex text, for logging BLE traffic and showing device ids.
 */
public class PrintUtil {

    private static final String TAG = "PrintUtil";

    private PrintUtil() {
    }

    /**
     * Logs the bytes under the tag and returns them as upper-case hex pairs separated by spaces
     * ("" for null).
     */
    public static String printArray(String tag, byte[] data) {
        if (data == null) {
            // Nothing is logged for null.
            return "";
        }
        // Three characters per byte: two hex digits and a space. For example, {1, -1} gives "01
        // FF".
        StringBuilder sb = new StringBuilder(data.length * 3);
        for (int i = 0; i < data.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(String.format("%02X", data[i] & 0xFF));
        }
        String hex = sb.toString();
        Log.d(TAG, tag + " " + hex);
        return hex;
    }
}

package com.taltevo.android.push;

import android.content.Context;

import com.taltevo.android.core.app.ModuleApplication;

/**
 * The device's push identity, stored as "vendor:id" (for example "getui:abc"), "" while none.
 */
public class PushPreferences {

    private static final String PREFS_NAME = "push_preferences";
    private static final String KEY_PUSH_IDENTIFY = "push_identify";

    public static String getPushIdentify() {
        Context context = ModuleApplication.getContext();
        if (context == null) {
            // Before the app context exists, the identity reads as "", and saves are dropped.
            return "";
        }
        String value = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_PUSH_IDENTIFY, "");
        return value == null ? "" : value;
    }

    public static void savePushIdentify(String pushIdentify) {
        Context context = ModuleApplication.getContext();
        if (context == null) {
            return;
        }
        // Null is stored as "", so getPushIdentify never returns null.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(KEY_PUSH_IDENTIFY, pushIdentify == null ? "" : pushIdentify).apply();
    }
}

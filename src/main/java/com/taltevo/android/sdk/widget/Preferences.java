package com.taltevo.android.sdk.widget;

import android.content.Context;

import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.rest.user.SystemInfoResponse;

/**
 * Settings the widgets read from the app's stored preferences.
 */
public class Preferences {

    /**
     * Private constructor: this class only holds static accessors and is never instantiated.
     */
    private Preferences() {
    }

    /**
     * The system info stored at logon, or null.
     */
    public static SystemInfoResponse getUserSystemInfo(Context context) {
        return LocalPreferences.getUserSystemInfo(context);
    }
}

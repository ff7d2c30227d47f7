/*
 * Keeps message-module flags in the MMKV store "message". The static block copies any entries from
 * the SharedPreferences file "shared_prefs_message" into it and then clears that file, so later
 * loads of the class import nothing. The open-guide flag reads as false until it is saved.
 */
package com.taltevo.android.message;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltevo.android.app.TaltevoApp;
import com.tencent.mmkv.MMKV;

public class MessagePreference {

    private static final MMKV mmkv;

    static {
        mmkv = MMKV.mmkvWithID("message");
        SharedPreferences sharedPreferences = TaltevoApp.getContext().getSharedPreferences("shared_prefs_message", Context.MODE_PRIVATE);
        mmkv.importFromSharedPreferences(sharedPreferences);
        sharedPreferences.edit().clear().apply();
    }


    public static final String PREF_NOTIFICATION_OPEN_GUIDE_SHOW = "notification_open_guide_show";

    public static void saveNotificationsOpenGuideShow(boolean show) {
        mmkv.encode(PREF_NOTIFICATION_OPEN_GUIDE_SHOW, show);
    }

    public static boolean isNotificationsOpenGuideShow() {
        return mmkv.decodeBool(PREF_NOTIFICATION_OPEN_GUIDE_SHOW, false);
    }
}

/*
 * Keeps the notification voice and vibration switches as booleans in an MMKV store with id
 * "user_setting". Each switch reads as true until it has been set. When the class first loads, any
 * values still held in the "taltevo_education" SharedPreferences are copied into MMKV before the
 * static block deletes them.
 */
package com.taltevo.android.app.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltevo.android.app.TaltevoApp;
import com.tencent.mmkv.MMKV;

public class UserSettingCache {
    public static final String KEY_NOTIFICATION_VOICE = "notification_voice";
    public static final String KEY_NOTIFICATION_VIBRATION = "notification_vibration";
    public static final String KEY_OPEN_LOG_COLLECTIONS = "open_log_collections";
    /**
     * This field is declared before the static block, so it is already assigned when the migration
     * writes through it. MMKV itself must be initialized before the class is first used.
     */
    public static MMKV mmkv = MMKV.mmkvWithID("user_setting");

    static {
        // This is a one-time migration. Old values are copied into MMKV and then deleted, so later
        // loads find nothing and leave the values already held in MMKV as they are.
        SharedPreferences sharedPreferences = TaltevoApp.getContext().getSharedPreferences("taltevo_education",
                Context.MODE_PRIVATE);
        // A key is copied only if it is present, so a value already in MMKV is not overwritten
        // with the default true.
        if (sharedPreferences.contains(KEY_NOTIFICATION_VOICE)) {
            setNotificationVoiceStatus(sharedPreferences.getBoolean(KEY_NOTIFICATION_VOICE, true));
        }
        if (sharedPreferences.contains(KEY_NOTIFICATION_VIBRATION)) {
            setNotificationVibrationStatus(sharedPreferences.getBoolean(KEY_NOTIFICATION_VIBRATION, true));
        }
        // apply() writes asynchronously, and removing a key that is absent does nothing.
        sharedPreferences.edit().remove(KEY_NOTIFICATION_VOICE).remove(KEY_NOTIFICATION_VIBRATION).apply();
    }

    public static void setNotificationVoiceStatus(boolean status) {
        mmkv.encode(KEY_NOTIFICATION_VOICE, status);
    }

    public static void setNotificationVibrationStatus(boolean status) {
        mmkv.encode(KEY_NOTIFICATION_VIBRATION, status);
    }

    public static boolean getNotificationVoiceStatus() {
        // With nothing stored, the result is true. The vibration getter below behaves the same
        // way.
        return mmkv.decodeBool(KEY_NOTIFICATION_VOICE, true);
    }

    public static boolean getNotificationVibrationStatus() {
        return mmkv.decodeBool(KEY_NOTIFICATION_VIBRATION, true);
    }

}

package com.taltevo.android.message.conversation;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltevo.android.message.conversation.data.AssistInfo;

/**
 * Keeps the side information of sessions (names, avatars, mute flags, read positions) keyed by
 * session identifier and tag key such as "user/name/12". Values live in a private preferences
 * file, so they survive a restart. A value saved without a session identifier holds for every
 * session.
 */
public class AssistInfoProvider {

    /**
     * Each entry is stored under "<session identifier>|<tag key>", with "*" standing in for a null
     * session, in one private preferences file.
     */
    private static final String PREF_NAME = "message_assist_info";
    private static final String GLOBAL = "*";
    private static final String SEPARATOR = "|";

    private final SharedPreferences preferences;

    public AssistInfoProvider(Context context) {
        // The application context is used, so the provider holds no reference to the calling
        // activity.
        this.preferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Example: session "abc" with tag "user/name/12" gives "abc|user/name/12", and no session
     * gives "*|user/name/12".
     */
    private static String keyOf(String sessionIdentifier, String tagKey) {
        return (sessionIdentifier == null ? GLOBAL : sessionIdentifier) + SEPARATOR + tagKey;
    }

    /**
     * The value saved for exactly this session, or null.
     */
    public String getInfoValue(String sessionIdentifier, String tagKey) {
        // A null tag key returns null rather than reading a key ending in "|null".
        if (tagKey == null) {
            return null;
        }
        return preferences.getString(keyOf(sessionIdentifier, tagKey), null);
    }

    /**
     * The value saved for this session, else the value saved for all sessions, else null.
     */
    public String getMostAppropriateInfo(String sessionIdentifier, String tagKey) {
        String value = getInfoValue(sessionIdentifier, tagKey);
        // The fallback runs only when a session was given, because with a null session the first
        // lookup already read the global entry.
        if (value == null && sessionIdentifier != null) {
            value = getInfoValue(null, tagKey);
        }
        return value;
    }

    /**
     * Saves or, with a null value, removes one piece of information.
     */
    public void saveInfo(AssistInfo assistInfo) {
        if (assistInfo == null || assistInfo.tagKey == null) {
            return;
        }
        String key = keyOf(assistInfo.sessionIdentifier, assistInfo.tagKey);
        // A null value removes the key, so saving null is how an entry is cleared.
        if (assistInfo.tagValue == null) {
            // apply() commits in the background, but the new value is visible to later reads at
            // once.
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putString(key, assistInfo.tagValue).apply();
        }
    }

    public void clear() {
        preferences.edit().clear().apply();
    }
}

package com.taltevo.android.guide;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * Keeps whether the guide pages still have to be shown and opens the guide screen for a style.
 * <p>
 * As the logon screen uses it, {@link #isGuided(Context)} answers "is the guide (still) to be
 * shown": true until {@link #setGuided(Context)} has recorded that the user went through it.
 */
public class ZlGuide {

    private static final String PREF_KEY_GUIDED = "pref_key_guided";

    private ZlGuide() {
    }

    private static SharedPreferences prefs(Context context) {
        // The application context and the GuideActivity.SANDBOX file are used, so every caller
        // reads the same flag.
        return context.getApplicationContext().getSharedPreferences(GuideActivity.SANDBOX, Context.MODE_PRIVATE);
    }

    /** True while the guide has not been gone through yet (see the class note). */
    public static boolean isGuided(Context context) {
        return !prefs(context).getBoolean(PREF_KEY_GUIDED, false);
    }

    /** Records that the guide has been shown; it is not shown again. */
    public static void setGuided(Context context) {
        // apply() writes in the background but updates the in-memory value at once, so isGuided
        // sees the change right away.
        prefs(context).edit().putBoolean(PREF_KEY_GUIDED, true).apply();
    }

    /**
     * Opens the guide screen that shows the given style: styles with a logo or title on
     * {@link GuideActivity}, the others on {@link GuideActivity2}. Returns false when nothing was
     * opened.
     */
    public static boolean start(Context context, GuideStyle style) {
        if (context == null || style == null) {
            return false;
        }
        Class<?> target;
        switch (style) {
            case ALL:
            case NO_LOGO:
            case ALL_SLIDE:
                target = GuideActivity.class;
                break;
            case UNSUPPORT:
            case NO_LOGO_TITLE:
            case NO_LOGO_TITLE_CONTENT:
                target = GuideActivity2.class;
                break;
            // Reached only by a style that is not listed in the cases above.
            default:
                return false;
        }
        Intent intent = new Intent(context, target);
        // Starting an activity from a context that is not an Activity needs a new task, or
        // startActivity throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }
}

package com.taltevo.android.app.scheme;

import android.app.Activity;

import java.lang.reflect.Constructor;

/**
 * Hands a URL from a web page to the strategy of its scheme (see {@link Scheme}).
 */
public class SchemeController {

    /**
     * True when the URL was handled by the app, false when the web view should load it itself.
     */
    public static boolean handle(Activity activity, String url) {
        // With no activity, or one that is closing, the URL is left to the web view.
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        // If fromScheme gives null, getConstructor's NullPointerException is caught below and
        // false is returned.
        Class<? extends SchemeStrategyBase> clazz = Scheme.fromScheme(url);
        try {
            Constructor<? extends SchemeStrategyBase> constructor = clazz.getConstructor(Activity.class, String.class);
            return constructor.newInstance(activity, url).handle();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}

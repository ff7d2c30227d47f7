package com.taltevo.android.app.scheme;

import android.app.Activity;

/**
 * Handles a URL of one scheme that a web page tried to open. Subclasses need a public
 * (Activity, String) constructor; SchemeController makes them by reflection.
 */
public abstract class SchemeStrategyBase {

    /**
     * Final fields: each strategy serves one URL, and SchemeController makes a fresh one per call.
     */
    protected final Activity activity;
    protected final String url;

    public SchemeStrategyBase(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    /**
     * True when the URL was handled here, so the web view must not load it.
     */
    public abstract boolean handle();
}

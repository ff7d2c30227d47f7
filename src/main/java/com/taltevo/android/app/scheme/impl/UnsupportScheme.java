package com.taltevo.android.app.scheme.impl;

import android.app.Activity;

import com.taltevo.android.app.scheme.SchemeStrategyBase;

/**
 * Any URL the app has no scheme for (http, https, ...): left to the web view.
 */
public class UnsupportScheme extends SchemeStrategyBase {

    public UnsupportScheme(Activity activity, String url) {
        super(activity, url);
    }

    /**
     * Returning false means this strategy never handles a URL, so every URL it gets is left to the
     * web view.
     */
    @Override
    public boolean handle() {
        return false;
    }
}

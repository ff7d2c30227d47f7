package com.taltevo.android.app.scheme.impl;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.taltevo.android.app.scheme.SchemeStrategyBase;
import com.taltevo.android.router.Router;
import com.taltevo.android.router.RouterCallback;

/**
 * zl://browser/... opens a new browser page through the router (browser/i in-app, browser/e
 * outside); when no browser route matches, the web view loads the URL itself.
 */
public class BrowserScheme extends SchemeStrategyBase {

    public BrowserScheme(Activity activity, String url) {
        super(activity, url);
    }

    @Override
    public boolean handle() {
        // The return value of Router.open is the answer; it decides whether the web view loads the
        // URL.
        return Router.open(activity, url, new RouterCallback() {
            @Override
            public void notFound(Context context, Uri uri) {
                // no browser route: the web view loads it
            }

            // These hooks do nothing here; only the result of Router.open matters.
            @Override
            public void beforeOpen(Context context, Uri uri) {
            }

            @Override
            public void afterOpen(Context context, Uri uri) {
            }

            // An error is not reported here; the return value of Router.open still decides.
            @Override
            public void error(Context context, Uri uri, Throwable e) {
            }
        });
    }
}

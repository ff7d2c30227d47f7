package com.taltevo.android.app.scheme.impl;

import android.app.Activity;
import android.net.Uri;

import com.taltevo.android.app.scheme.SchemeStrategyBase;
import com.taltevo.android.router.Router;

/**
 * zl-&lt;namespace&gt;://message/... opens the message route of the same path (zl://message/...).
 */
public class MessageScheme extends SchemeStrategyBase {

    public MessageScheme(Activity activity, String url) {
        super(activity, url);
    }

    @Override
    public boolean handle() {
        Uri uri = Uri.parse(url).buildUpon().scheme("zl").build();
        Router.open(activity, uri.toString());
        // Always true: the web view never loads a message URL, whatever the router did.
        return true;
    }
}

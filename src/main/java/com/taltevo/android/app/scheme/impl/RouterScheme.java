package com.taltevo.android.app.scheme.impl;

import android.app.Activity;

import com.taltevo.android.app.scheme.SchemeStrategyBase;
import com.taltevo.android.router.Router;

/**
 * zl:// (and zl-&lt;namespace&gt;://) URLs are app routes: opened by the Router. An unknown route
 * still counts as handled; the router shows its error page.
 */
public class RouterScheme extends SchemeStrategyBase {

    public RouterScheme(Activity activity, String url) {
        super(activity, url);
    }

    @Override
    public boolean handle() {
        Router.open(activity, url);
        return true;
    }
}

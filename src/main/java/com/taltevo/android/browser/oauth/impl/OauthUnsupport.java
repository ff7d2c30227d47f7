package com.taltevo.android.browser.oauth.impl;

import android.app.Activity;
import android.webkit.WebView;

import com.taltevo.android.browser.oauth.OauthStrategyBase;

/**
 * A fragment that names no known strategy: the page loads as it is.
 */
public class OauthUnsupport extends OauthStrategyBase {

    public OauthUnsupport(Activity activity, WebView webView, String url) {
        super(activity, webView, url);
    }

    @Override
    public boolean handle() {
        // False: nothing is taken over, so the url, fragment included, loads unchanged.
        return false;
    }
}

package com.taltevo.android.browser.oauth.impl;

import android.app.Activity;
import android.webkit.WebView;

import com.taltevo.android.browser.oauth.OauthStrategyBase;
import com.taltevo.android.browser.utils.WebUtils;

/**
 * A redirect to a service of the platform: loaded again without the keyword, with the session cookie set, the same way as an OAuth2 redirect.
 */
public class OauthServiceRedirect extends OauthStrategyBase {

    public OauthServiceRedirect(Activity activity, WebView webView, String url) {
        super(activity, webView, url);
    }

    @Override
    public boolean handle() {
        // Without an activity or WebView it does not take over, and the url loads as it is.
        if (activity == null || webView == null) {
            return false;
        }
        // Set first, so the stripped url's request carries the session cookie.
        WebUtils.setCookie(activity);
        // The keyword url's load is stopped before the stripped one starts.
        webView.stopLoading();
        webView.loadUrl(getTargetUrl());
        return true;
    }
}

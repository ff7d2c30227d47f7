package com.taltevo.android.browser.oauth.impl;

import android.app.Activity;
import android.webkit.WebView;

import com.taltevo.android.browser.oauth.OauthStrategyBase;
import com.taltevo.android.browser.utils.WebUtils;

/**
 * An OAuth2 redirect: the page is loaded again without the keyword, with the signed-in user's session cookie set, so the server can authorize by it.
 */
public class OauthRedirect extends OauthStrategyBase {

    public OauthRedirect(Activity activity, WebView webView, String url) {
        super(activity, webView, url);
    }

    @Override
    public boolean handle() {
        // With no activity or WebView there is nothing to reload, so the url loads unchanged.
        if (activity == null || webView == null) {
            return false;
        }
        // The cookie is set before loading, so the reload already carries it.
        WebUtils.setCookie(activity);
        // Stops the keyword url's load so only the stripped url is loading.
        webView.stopLoading();
        webView.loadUrl(getTargetUrl());
        return true;
    }
}

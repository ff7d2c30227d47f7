package com.taltevo.android.browser.oauth;

import android.app.Activity;
import android.webkit.WebView;

/**
 * Handles a page url that carries an OAuth keyword fragment. Made by OauthController with the
 * page's activity, WebView and url; handle() returns true when it took over the loading.
 */
public abstract class OauthStrategyBase {

    protected final Activity activity;
    protected final WebView webView;
    protected final String url;

    public OauthStrategyBase(Activity activity, WebView webView, String url) {
        this.activity = activity;
        this.webView = webView;
        this.url = url;
    }

    /**
     * True when the strategy reloaded the page itself and the original load should not go on.
     * False leaves the url to load as it is.
     */
    public abstract boolean handle();

    /**
     * The url without the keyword fragment.
     */
    protected String getTargetUrl() {
        return FragmentFilter.strip(url);
    }
}

package com.taltevo.android.browser.oauth.impl;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;

import com.taltevo.android.browser.oauth.OauthStrategyBase;
import com.taltevo.android.browser.utils.WebUtils;
import com.taltevo.android.preferences.LocalPreferences;

/**
 * A page that wants to know who opens it: loaded again without the keyword, with the signed-in
 * user's id and the time appended, and the session cookie set for the server to check them by.
 */
public class OauthSignSuffix extends OauthStrategyBase {

    public OauthSignSuffix(Activity activity, WebView webView, String url) {
        super(activity, webView, url);
    }

    @Override
    public boolean handle() {
        // Without an activity or WebView it does not take over, and the url loads as it is.
        if (activity == null || webView == null) {
            return false;
        }
        // Set first, so the signed request also carries the session cookie.
        WebUtils.setCookie(activity);
        // Uri.Builder encodes the values and keeps any existing query: "p?a=1#kw" becomes
        // "p?a=1&uid=7&timestamp=<ms>".
        Uri target = Uri.parse(getTargetUrl()).buildUpon()
                .appendQueryParameter("uid", String.valueOf(LocalPreferences.getUid(activity)))
                .appendQueryParameter("timestamp", String.valueOf(System.currentTimeMillis()))
                .build();
        webView.stopLoading();
        webView.loadUrl(target.toString());
        return true;
    }
}

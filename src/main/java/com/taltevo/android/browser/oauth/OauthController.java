/*
 * Resolves the strategy class for a URL through Oauth.fromFragment and runs it.
 */
package com.taltevo.android.browser.oauth;

import android.app.Activity;
import android.webkit.WebView;

import com.taltevo.android.developer.ELog;

public class OauthController {
    private static final String TAG = OauthController.class.getSimpleName();

    /**
     * Returns false when the URL has no fragment or the strategy cannot be built. getConstructor
     * finds only public constructors, so each class needs a public (Activity, WebView, String)
     * one; any reflection failure is printed and swallowed. Otherwise the strategy's handle()
     * result decides.
     */
    public static boolean handle(Activity activity, WebView webView, String url) {

        Class<? extends OauthStrategyBase> clazz = Oauth.fromFragment(url);
        if (clazz == null) {
            return false;
        }
        ELog.d(TAG, clazz.getSimpleName() + "");

        OauthStrategyBase oauthStrategyBase = null;
        try {
            oauthStrategyBase = clazz.getConstructor(Activity.class, WebView.class, String.class).newInstance(activity, webView, url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (oauthStrategyBase == null) {
            return false;
        }
        return oauthStrategyBase.handle();
    }
}

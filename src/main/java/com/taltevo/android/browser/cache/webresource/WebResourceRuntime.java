package com.taltevo.android.browser.cache.webresource;

import android.content.Context;
import android.webkit.CookieManager;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.tools.StaticUtils;

import java.io.File;

/**
 * What the resource cache takes from the app: its context, the cache folder, and the cookie and
 * user agent a request carries (the same the web views send).
 */
public class WebResourceRuntime {

    public Context getContext() {
        return TaltevoApp.getContext();
    }

    public File getCacheDir() {
        File dir = new File(getContext().getCacheDir(), "web_resource");
        // Made on demand, so callers can create files in it directly.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public String getCookie(String url) {
        // Any failure here means the request goes without a cookie.
        try {
            return CookieManager.getInstance().getCookie(url);
        } catch (Throwable t) {
            return null;
        }
    }

    public String getUserAgent() {
        return StaticUtils.getUserAgent();
    }
}

package com.taltevo.android.browser.utils;

import android.content.Context;
import android.webkit.CookieManager;

import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.volley.vendor.tools.Preferences;

/**
 * Keeps the web views' cookies in step with the login: after logon the session token is set as
 * the "token" cookie of the server (the same cookie the REST requests send), and logoff clears all
 * cookies.
 */
public class WebUtils {

    public static void setCookie(Context context) {
        String token = Preferences.getToken(context);
        String base = StaticUtils.getServerBase();
        // While logged out or without a server base, nothing is set and existing cookies stay.
        if (token == null || base == null) {
            return;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(base, "token=" + token);
        // flush writes the cookie to storage now.
        cookieManager.flush();
    }

    public static void clearCookies(Context context) {
        CookieManager cookieManager = CookieManager.getInstance();
        // This removes every site's cookies, not only the server's.
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }
}

package com.taltevo.android.browser.utils;

import android.net.Uri;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.i18n.LanguageUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Locale;

/**
 * Small helpers for the query part of page urls.
 */
public class WebUrlUtils {

    public static final String PARAM_LANGUAGE = "language";

    /**
     * UTF-8 form encoding of a query value; null gives "".
     */
    public static String encodeUrlParameter(String value) {
        if (value == null) {
            return "";
        }
        try {
            // Form encoding turns a space into "+", so "zh CN" becomes "zh+CN".
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support. If it were missing, the raw
            // value is returned.
            return value;
        }
    }

    /**
     * The decoded value of the first query parameter with this name, or null. The fragment is not
     * searched.
     */
    public static String queryParameter(String url, String key) {
        if (url == null || key == null) {
            return null;
        }
        int start = url.indexOf('?');
        if (start < 0) {
            return null;
        }
        int end = url.indexOf('#', start);
        String query = end < 0 ? url.substring(start + 1) : url.substring(start + 1, end);
        // Empty pairs never match a non-empty key. A bare "flag" without '=' gives "".
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            if (key.equals(name)) {
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                try {
                    // Decoding turns "+" into a space. A malformed % escape makes the raw value
                    // come back instead.
                    return URLDecoder.decode(value, "UTF-8");
                } catch (Exception e) {
                    return value;
                }
            }
        }
        return null;
    }

    /**
     * Sets the query parameter to the value (already encoded): replaces every existing occurrence,
     * or appends it before the fragment when there is none.
     */
    public static String replaceParameter(String url, String key, String value) {
        if (url == null || key == null) {
            return url;
        }
        String fragment = "";
        String base = url;
        // The fragment is split off first, so a '?' or '&' inside it is never treated as part of
        // the query.
        int hash = url.indexOf('#');
        if (hash >= 0) {
            fragment = url.substring(hash);
            base = url.substring(0, hash);
        }
        int q = base.indexOf('?');
        String path = q < 0 ? base : base.substring(0, q);
        String query = q < 0 ? "" : base.substring(q + 1);
        StringBuilder sb = new StringBuilder();
        boolean replaced = false;
        if (query.length() > 0) {
            for (String pair : query.split("&")) {
                // Empty pairs are dropped, so "p?&a=1" is rebuilt as "p?a=1".
                if (pair.length() == 0) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                if (sb.length() > 0) {
                    sb.append('&');
                }
                // Every pair with this name is rewritten. With key a and value 3, "p?a=1&a=2#f"
                // becomes "p?a=3&a=3#f".
                if (key.equals(name)) {
                    sb.append(key).append('=').append(value == null ? "" : value);
                    replaced = true;
                } else {
                    sb.append(pair);
                }
            }
        }
        if (!replaced) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            // With key language and value en, "p#f" becomes "p?language=en#f".
            sb.append(key).append('=').append(value == null ? "" : value);
        }
        return path + "?" + sb + fragment;
    }

    /**
     * Adds the app's language ("zh_CN", "en") as the language parameter unless the url has one.
     */
    public static String appendLanguageParam(String url) {
        if (url == null) {
            return null;
        }
        Uri uri = Uri.parse(url);
        // isOpaque is checked first because Uri.getQueryParameter throws on opaque uris such as
        // "mailto:x".
        if (uri.isOpaque() || uri.getQueryParameter(PARAM_LANGUAGE) != null) {
            return url;
        }
        // Without an app context, the device default locale is used.
        Locale locale = TaltevoApp.getContext() == null ? Locale.getDefault() : LanguageUtils.getCurrenAppLocale(TaltevoApp.getContext());
        // Locale.toString gives forms such as "zh_CN" or "en".
        String language = locale == null ? Locale.getDefault().toString() : locale.toString();
        return replaceParameter(url, PARAM_LANGUAGE, encodeUrlParameter(language));
    }
}

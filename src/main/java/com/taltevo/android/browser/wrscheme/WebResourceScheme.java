package com.taltevo.android.browser.wrscheme;

import android.net.Uri;

/**
 * Url schemes whose resources the app serves itself instead of the network. "localfile" names a
 * file on the device (e.g. a picture the user picked for the page): localfile:///sdcard/a.jpg.
 */
public enum WebResourceScheme {
    LOCAL_FILE("localfile");

    private final String scheme;

    WebResourceScheme(String scheme) {
        this.scheme = scheme;
    }

    public String getScheme() {
        return scheme;
    }

    public static WebResourceScheme fromUrl(String url) {
        if (url == null) {
            return null;
        }
        // A url without a scheme, such as a relative path, matches no value.
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null) {
            return null;
        }
        for (WebResourceScheme value : values()) {
            if (value.scheme.equalsIgnoreCase(scheme)) {
                return value;
            }
        }
        return null;
    }

    /**
     * True for urls that are not served by the app itself ("not a resource intercept"), i.e. the
     * ordinary pages on which OAuth keywords are looked for.
     */
    public static boolean narIntercept(String url) {
        // A null url gives false, even though it is not served by the app either.
        return url != null && fromUrl(url) == null;
    }
}

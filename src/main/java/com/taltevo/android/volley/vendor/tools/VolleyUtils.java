/*
 * Recognizes URLs aimed at the configured servers by checking the host against a fixed domain
 * suffix and against hosts read from Preferences, and strips chosen query parameters from such
 * URLs.
 */
package com.taltevo.android.volley.vendor.tools;

import android.net.Uri;

import com.taltevo.android.volley.VolleyTrigger;

import java.util.List;

public class VolleyUtils {

    public static boolean isTaltevoUrl(String url) {
        if (url == null) {
            return false;
        }
        String contentServer = Preferences.getContentServer(VolleyTrigger.getContext());
        // A scheme is added when missing so Uri.parse reads "cdn.example" as a host; without it
        // the whole string parses as a path and getHost returns null.
        if (!contentServer.contains("://")) {
            contentServer = "http://" + contentServer;
        }
        // Any exception, such as the one raised when a relative URL has a null host, is swallowed
        // and the method returns false.
        try {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            if (host.endsWith("service-portal.example")) {
                return true;
            } else if (host.equalsIgnoreCase(Uri.parse(Preferences.getServerBase(VolleyTrigger.getContext())).getHost())) {
                return true;
            } else if (host.equalsIgnoreCase(Uri.parse(contentServer).getPath())) {
                return true;
            } else if (host.equalsIgnoreCase(Uri.parse(contentServer).getHost())) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Only URLs that pass isTaltevoUrl are rewritten; others return unchanged.
     */
    public static String ignoreCacheUrlParams(String url, List<String> ignoreParamNameList) {
        String newUrl = url;
        if (isTaltevoUrl(url)) {
            if (ignoreParamNameList != null) {
                for (String paramName : ignoreParamNameList) {
                    // Each pass deletes "?name=value" or "&name=value" up to the next "&"; for
                    // example, ignoring "t" turns "...?id=5&t=99" into "...?id=5".
                    newUrl = newUrl.replaceAll("([?&]"+ paramName +"=[^&]*)", "");
                }
            }
        }

        return newUrl;
    }
}

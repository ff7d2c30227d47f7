/*
 * URL checks built on Uri.parse: isValid gates only on an empty string and a non-null parse, while
 * isOfficial also requires the official domain or a subdomain.
 */
package com.taltevo.android.utils;

import android.net.Uri;

public class WhiteListUtils {

    private static final String TAG = WhiteListUtils.class.getSimpleName();

    public static boolean isValid(String url) {
        if (Utils.isNullString(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        return uri != null;
    }

    /**
     * 官网域名白名单
     *
     * @param url 目标地址
     * @return true表示在白名单中，false表示不在
     */
    public static boolean isOfficial(String url) {
        if (Utils.isNullString(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);

        // The leading dot in the suffix keeps a host like "xofficial-site.example" out; both
        // comparisons are case-sensitive.
        return uri != null && uri.getHost() != null && (uri.getHost().equals("official-site.example") || uri.getHost().endsWith(".official-site.example"));
    }
}

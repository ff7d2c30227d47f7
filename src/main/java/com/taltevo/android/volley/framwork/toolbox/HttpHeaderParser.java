package com.taltevo.android.volley.framwork.toolbox;

import com.taltevo.android.volley.framwork.Cache;
import com.taltevo.android.volley.framwork.NetworkResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Reads cache headers and the charset out of a reply's headers.
 */
public class HttpHeaderParser {

    /**
     * Builds a cache entry from Date, Cache-Control, Expires and ETag; null when the reply says
     * no-cache/no-store.
     */
    public static Cache.Entry parseCacheHeaders(NetworkResponse response) {
        // Expiry times are built on the client's clock.
        long now = System.currentTimeMillis();
        Map<String, String> headers = response.headers;
        long serverDate = 0;
        long lastModified = 0;
        long serverExpires = 0;
        long softExpire;
        long finalExpire;
        long maxAge = 0;
        long staleWhileRevalidate = 0;
        boolean hasCacheControl = false;
        boolean mustRevalidate = false;

        String headerValue = headers.get("Date");
        if (headerValue != null) {
            serverDate = parseDateAsEpoch(headerValue);
        }
        headerValue = headers.get("Cache-Control");
        if (headerValue != null) {
            hasCacheControl = true;
            String[] tokens = headerValue.split(",");
            for (String token : tokens) {
                token = token.trim();
                // no-cache or no-store means no entry at all, so the reply is not cached.
                if (token.equals("no-cache") || token.equals("no-store")) {
                    return null;
                } else if (token.startsWith("max-age=")) {
                    try {
                        // 8 is the length of "max-age="; a malformed number leaves maxAge at 0.
                        maxAge = Long.parseLong(token.substring(8));
                    } catch (Exception e) {
                    }
                } else if (token.startsWith("stale-while-revalidate=")) {
                    try {
                        // 23 is the length of "stale-while-revalidate="; a malformed number leaves
                        // it at 0.
                        staleWhileRevalidate = Long.parseLong(token.substring(23));
                    } catch (Exception e) {
                    }
                } else if (token.equals("must-revalidate") || token.equals("proxy-revalidate")) {
                    mustRevalidate = true;
                }
            }
        }
        headerValue = headers.get("Expires");
        if (headerValue != null) {
            serverExpires = parseDateAsEpoch(headerValue);
        }
        headerValue = headers.get("Last-Modified");
        if (headerValue != null) {
            lastModified = parseDateAsEpoch(headerValue);
        }
        String serverEtag = headers.get("ETag");

        if (hasCacheControl) {
            // With max-age=60 and stale-while-revalidate=30, softTtl is now + 60000 and ttl is now
            // + 90000. must-revalidate makes ttl equal softTtl.
            softExpire = now + maxAge * 1000;
            finalExpire = mustRevalidate ? softExpire : softExpire + staleWhileRevalidate * 1000;
        } else if (serverDate > 0 && serverExpires >= serverDate) {
            softExpire = now + (serverExpires - serverDate);
            finalExpire = softExpire;
        } else {
            // With neither header, softTtl and ttl are both 0.
            softExpire = 0;
            finalExpire = 0;
        }

        Cache.Entry entry = new Cache.Entry();
        entry.data = response.data;
        entry.etag = serverEtag;
        entry.softTtl = softExpire;
        entry.ttl = finalExpire;
        entry.serverDate = serverDate;
        entry.lastModified = lastModified;
        entry.responseHeaders = headers;
        return entry;
    }

    public static long parseDateAsEpoch(String dateStr) {
        try {
            // Only the RFC 1123 form is read; any other form, or a malformed date, gives 0. A new
            // formatter is made per call because SimpleDateFormat is not thread-safe.
            SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            Date date = format.parse(dateStr);
            return date == null ? 0 : date.getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    public static String parseCharset(Map<String, String> headers, String defaultCharset) {
        String contentType = headers.get("Content-Type");
        if (contentType != null) {
            String[] params = contentType.split(";");
            // Index 0 is the media type and is skipped: "text/html; charset=ISO-8859-1" yields
            // "ISO-8859-1".
            for (int i = 1; i < params.length; i++) {
                String[] pair = params[i].trim().split("=");
                // A parameter without exactly one '=' is ignored.
                if (pair.length == 2 && pair[0].equalsIgnoreCase("charset")) {
                    return pair[1];
                }
            }
        }
        return defaultCharset;
    }

    public static String parseCharset(Map<String, String> headers) {
        return parseCharset(headers, "UTF-8");
    }
}

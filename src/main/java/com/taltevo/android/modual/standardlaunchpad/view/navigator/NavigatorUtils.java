package com.taltevo.android.modual.standardlaunchpad.view.navigator;

import android.net.Uri;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helpers for navigator items.
 */
public class NavigatorUtils {
    /**
     * Two numbers joined by x, X or *, with no slash after them, so only the last path segment is
     * searched. "/img/banner_750x300.png" gives w 750 and h 300, so the ratio is 0.4.
     */
    private static final Pattern SIZE_IN_PATH = Pattern.compile("(\\d+)[xX*](\\d+)(?=[^/]*$)");

    private NavigatorUtils() {
    }

    /**
     * The height/width ratio of an item's picture as its address tells it: the w and h (or width
     * and height) query parameters, else a "WIDTHxHEIGHT" in the file name; 1 (square) when the
     * address says nothing about its size.
     */
    public static double getItemHeightWidthScale(String iconUrl) {
        // A blank address can't say anything about size, so it is treated as square.
        if (iconUrl == null || iconUrl.trim().length() == 0) {
            return 1.0;
        }
        try {
            Uri uri = Uri.parse(iconUrl);
            // "w" wins over "width" even when it doesn't parse. "w=abc&width=200" then counts as
            // no width, and the file name is tried instead.
            double w = parse(uri.getQueryParameter("w"), uri.getQueryParameter("width"));
            double h = parse(uri.getQueryParameter("h"), uri.getQueryParameter("height"));
            // Zero, negative or missing sizes skip to the file name, so "?w=200&h=100" gives 0.5
            // but "?w=0&h=100" doesn't.
            if (w > 0 && h > 0) {
                return h / w;
            }
            String path = uri.getPath();
            if (path != null) {
                Matcher m = SIZE_IN_PATH.matcher(path);
                if (m.find()) {
                    w = Double.parseDouble(m.group(1));
                    h = Double.parseDouble(m.group(2));
                    if (w > 0 && h > 0) {
                        return h / w;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1.0;
    }

    /**
     * 0 stands for "unknown", and the callers treat anything not above 0 that way.
     */
    private static double parse(String first, String second) {
        String value = first != null ? first : second;
        if (value == null) {
            return 0;
        }
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

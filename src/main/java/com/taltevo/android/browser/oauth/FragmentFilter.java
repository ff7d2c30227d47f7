package com.taltevo.android.browser.oauth;

/**
 * Reads the keyword a url carries after its last '#' (e.g. "...#oauth2_redirect").
 */
public class FragmentFilter {

    /**
     * The text after the last '#', or null when there is none or it is empty.
     */
    public static String parse(String url) {
        if (url == null) {
            return null;
        }
        int index = url.lastIndexOf('#');
        // A trailing '#' gives null rather than "": for "a#", index 1 equals length - 1.
        if (index < 0 || index == url.length() - 1) {
            return null;
        }
        return url.substring(index + 1);
    }

    /**
     * The url without its last fragment.
     */
    public static String strip(String url) {
        if (url == null) {
            return null;
        }
        int index = url.lastIndexOf('#');
        // Cuts from the last '#' on: "a#b#c" gives "a#b", while parse gives "c".
        return index < 0 ? url : url.substring(0, index);
    }
}

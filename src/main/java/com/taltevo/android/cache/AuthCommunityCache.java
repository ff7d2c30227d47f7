package com.taltevo.android.cache;

import java.util.Locale;

/**
 * Helpers of the community/city pickers of the authentication screens.
 */
public class AuthCommunityCache {
    public static final String INDEX_OTHER = "#";

    /**
     * The index letter of a pinyin name: its first letter upper-cased, or "#" when the name is
     * empty or doesn't start with a letter A-Z.
     */
    public static String getPinYinIndexName(String pinyin) {
        if (pinyin == null || pinyin.trim().length() == 0) {
            return INDEX_OTHER;
        }
        // Locale.ENGLISH keeps upper-casing independent of the device locale, so "i" always
        // becomes "I". For example, "beijing" gives "B" and "1haidian" gives "#".
        String first = pinyin.trim().substring(0, 1).toUpperCase(Locale.ENGLISH);
        char c = first.charAt(0);
        // Only ASCII A-Z count as index letters; any other first character falls into the "#"
        // group.
        return c >= 'A' && c <= 'Z' ? first : INDEX_OTHER;
    }
}

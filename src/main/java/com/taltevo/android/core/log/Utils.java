package com.taltevo.android.core.log;

/**
 * String checks for the log and editor code.
 */
public class Utils {

    /**
     * True for null or a zero-length sequence.
     */
    public static boolean isEmpty(CharSequence str) {
        // Blank text such as " " is not empty here.
        return str == null || str.length() == 0;
    }

    /**
     * True for null, "", blank text, or the text "null" or "NULL".
     */
    public static boolean isNullString(String str) {
        // Blank means only characters trim removes, those up to the space. "Null" in mixed case
        // does not match.
        return str == null || str.trim().length() == 0 || str.equals("null") || str.equals("NULL");
    }
}

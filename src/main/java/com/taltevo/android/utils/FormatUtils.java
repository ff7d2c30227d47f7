package com.taltevo.android.utils;

import java.util.Locale;

/**
 * Number formatting for ids and pickers.
 */
public class FormatUtils {

    /**
     * A number with thousands separators, e.g. 1234567 gives "1,234,567".
     */
    public static String getFormatNum1(long number) {
        // Locale.US keeps the comma separator and ASCII digits whatever the device locale is.
        return String.format(Locale.US, "%,d", number);
    }

    /**
     * A number padded to two digits, e.g. 5 gives "05".
     */
    public static String getFormatNum2(int number) {
        // Negative numbers keep their sign, e.g. -5 gives "-5".
        return String.format(Locale.US, "%02d", number);
    }
}

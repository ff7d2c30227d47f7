package com.taltevo.android.oa.base.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date texts of the OA lists.
 */
public class OADateUtils {

    /**
     * A time of today shows as "HH:mm", of yesterday as "昨天 HH:mm", of this year as "MM-dd HH:mm",
     * and earlier as "yyyy-MM-dd HH:mm".
     */
    public static String formatTime(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(millis);
        // The year is compared first because DAY_OF_YEAR repeats every year. For example, 31 Dec
        // seen on 1 Jan gets the full form, not "昨天".
        if (time.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(time.getTime());
        }
        // This is only reached within the same year. A future time gives a negative count and
        // falls through to the "MM-dd HH:mm" form.
        int days = now.get(Calendar.DAY_OF_YEAR) - time.get(Calendar.DAY_OF_YEAR);
        String hm = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(time.getTime());
        if (days == 0) {
            return hm;
        } else if (days == 1) {
            return "昨天 " + hm;
        }
        return new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(time.getTime());
    }
}

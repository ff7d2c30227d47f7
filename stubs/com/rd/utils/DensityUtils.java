// Stand-in for PageIndicatorView (com.rd): not on Maven Central. Written from the app's callers.
package com.rd.utils;

import android.content.res.Resources;
import android.util.TypedValue;

public class DensityUtils {

    /** dp to pixels with the system display density. */
    public static int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }
}

package com.taltevo.android.vendor.modual.enterprisesettled.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.contacts.widget.module.CitySectionList;

/**
 * Helpers of the city and area filters of the lease project list.
 */
public class CityUtil {

    /**
     * Static helpers only; never instantiated.
     */
    private CityUtil() {
    }

    /**
     * An empty city section list in the filter's colours: white rows, grey text, the chosen row
     * marked with the theme colour. The caller fills dtoList and the selected position.
     */
    public static CitySectionList createSectionListRank(Context context) {
        CitySectionList list = new CitySectionList();
        // Background and unselected rows share one colour and the text is the same in both states.
        // Only the selected row's colour and its dot mark the choice.
        list.listBackgroundColor = ContextCompat.getColor(context, R.color.sdk_color_001);
        list.defaultItemColor = ContextCompat.getColor(context, R.color.sdk_color_001);
        list.defaultTextColor = ContextCompat.getColor(context, R.color.sdk_color_008);
        list.selectedItemColor = ContextCompat.getColor(context, R.color.sdk_color_003);
        list.selectedTextColor = ContextCompat.getColor(context, R.color.sdk_color_008);
        list.selectedDotColor = ContextCompat.getColor(context, R.color.sdk_color_theme);
        return list;
    }
}

package com.taltevo.android.support.common;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.core.app.BaseConfig;

import java.util.Calendar;

/**
 * Vendor texts from the base config.
 */
public class Vendor {

    /**
     * The copyright line ("" when the build has none); with copyright_insert_year the current
     * year is put in front, e.g. "© 2026 Taltevo".
     */
    public static String copyright() {
        BaseConfig config = TaltevoApp.getBaseConfig();
        if (config == null || !config.isSupportCopyright() || config.getCopyrightText() == null) {
            return "";
        }
        if (config.isCopyrightInsertYear()) {
            // The year comes from the device clock in its default time zone.
            return "© " + Calendar.getInstance().get(Calendar.YEAR) + " " + config.getCopyrightText();
        }
        return config.getCopyrightText();
    }
}

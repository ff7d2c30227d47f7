package com.taltevo.android.browser.navigator;

import com.taltevo.android.R;

/**
 * The built-in icons a page may name for items of the overflow menu.
 */
public enum OverflowMenuDefaultIcon {
    SHARE("share", R.drawable.web_overflow_share),
    REFRESH("refresh", R.drawable.web_overflow_refresh),
    /**
     * The code is "copyLink", but matching ignores case, so "copylink" also finds it.
     */
    COPY_LINK("copyLink", R.drawable.web_overflow_copy_link),
    BROWSER("browser", R.drawable.web_overflow_browser);

    private final String code;
    private final int resId;

    OverflowMenuDefaultIcon(String code, int resId) {
        this.code = code;
        this.resId = resId;
    }

    public String getCode() {
        return code;
    }

    public int getResId() {
        return resId;
    }

    /**
     * Returns the first icon whose code matches ignoring case, or null for a null or unknown code.
     */
    public static OverflowMenuDefaultIcon fromOverflowMenuCode(String code) {
        if (code == null) {
            return null;
        }
        for (OverflowMenuDefaultIcon icon : values()) {
            if (icon.code.equalsIgnoreCase(code)) {
                return icon;
            }
        }
        return null;
    }
}

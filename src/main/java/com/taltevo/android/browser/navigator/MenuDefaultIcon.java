package com.taltevo.android.browser.navigator;

import com.taltevo.android.R;

/**
 * The built-in icons a page may name instead of an image url for toolbar menu items; each has a
 * variant for a transparent (dark-backed) toolbar.
 */
public enum MenuDefaultIcon {
    /**
     * The code strings are what pages send, so renaming one breaks pages that use it.
     */
    SHARE("share", R.drawable.web_menu_share, R.drawable.web_menu_share_white),
    MORE("more", R.drawable.web_menu_more, R.drawable.web_menu_more_white),
    SEARCH("search", R.drawable.web_menu_search, R.drawable.web_menu_search_white),
    ADD("add", R.drawable.web_menu_add, R.drawable.web_menu_add_white);

    private final String code;
    private final int resId;
    /**
     * For the transparent toolbar; resId is used on the normal one.
     */
    private final int resIdForAlphaToolbar;

    MenuDefaultIcon(String code, int resId, int resIdForAlphaToolbar) {
        this.code = code;
        this.resId = resId;
        this.resIdForAlphaToolbar = resIdForAlphaToolbar;
    }

    public String getCode() {
        return code;
    }

    public int getResId() {
        return resId;
    }

    public int getResIdForAlphaToolbar() {
        return resIdForAlphaToolbar;
    }

    /**
     * Codes match ignoring case, so "Share" and "SHARE" both give SHARE. Returns null for a null
     * or unknown code.
     */
    public static MenuDefaultIcon fromMenuCode(String code) {
        if (code == null) {
            return null;
        }
        for (MenuDefaultIcon icon : values()) {
            if (icon.code.equalsIgnoreCase(code)) {
                return icon;
            }
        }
        return null;
    }
}

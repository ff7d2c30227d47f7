package com.taltevo.rest.launchpad;

/**
 * Each constant maps to a case-sensitive string code. Renaming a code changes what fromCode
 * accepts.
 */
public enum Widget {
    APPLYGALLERY("ApplyGallery"),
    BANNERS("Banners"),
    BULLETINS("Bulletins"),
    CARD("Card"),
    CARDEXTENSION("CardExtension"),
    NAVIGATOR("Navigator"),
    NAVIGATORTEMP("NavigatorTemp"),
    NEWS("News"),
    NEWS_FLASH("NewsFlash"),
    OPPUSH("OPPush"),
    VANKESMARTCARD("VankeSmartCard");

    private String code;

    Widget(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Matches the code exactly. Null or unknown codes give null: "banners" gives null, while
     * "Banners" gives BANNERS.
     */
    public static Widget fromCode(String code) {
        if (code != null) {
            for (Widget c : values()) {
                if (c.code.equals(code)) {
                    return c;
                }
            }
        }
        return null;
    }
}

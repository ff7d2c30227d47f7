package com.taltevo.android.guide;

/**
 * Guide page styles, by the code the guide config gives as "style".
 */
public enum GuideStyle {
    /** no usable config: the guidance asset images alone */
    UNSUPPORT(0),
    /** logo, title and subtitle */
    ALL(1),
    /** title and subtitle, no logo */
    NO_LOGO(2),
    /** subtitle only, no logo */
    NO_LOGO_TITLE(3),
    /** images only */
    NO_LOGO_TITLE_CONTENT(4),
    /** logo, title and subtitle over a sliding image */
    ALL_SLIDE(5);

    private int code;

    GuideStyle(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Linear search over the six styles; an unknown code such as 6 or -1 gives null, which
     * ZlGuide.start refuses.
     */
    public static GuideStyle fromCode(int code) {
        for (GuideStyle style : GuideStyle.values()) {
            if (style.code == code) {
                return style;
            }
        }
        return null;
    }
}

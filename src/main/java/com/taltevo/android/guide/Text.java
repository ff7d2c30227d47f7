package com.taltevo.android.guide;

/**
 * The texts of one guide page, as read from the guide config (cfg/guide.json): a title and a
 * subtitle, each with an optional colour string ("#RRGGBB").
 */
public class Text {

    public String title;
    public String titleColor;
    public String subTitle;
    public String subTitleColor;

    /**
     * Empty constructor for filling from the parsed config; any field may stay null.
     */
    public Text() {
    }

    public Text(String title, String titleColor, String subTitle, String subTitleColor) {
        this.title = title;
        this.titleColor = titleColor;
        this.subTitle = subTitle;
        this.subTitleColor = subTitleColor;
    }

    @Override
    public String toString() {
        return "Text{title='" + title + "', titleColor='" + titleColor + "', subTitle='" + subTitle
                + "', subTitleColor='" + subTitleColor + "'}";
    }
}

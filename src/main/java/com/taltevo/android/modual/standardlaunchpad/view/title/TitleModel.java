package com.taltevo.android.modual.standardlaunchpad.view.title;

/**
 * What a launchpad widget's title shows: title, subtitle and icon, the size (1 small, 2 medium,
 * 3 large), the TitleStyle code and whether "view more" is offered.
 */
public class TitleModel {
    public String title;
    public String subTitle;
    public String iconUrl;
    /**
     * 2 (medium) unless the widget says otherwise.
     */
    public int titleSize = 2;
    /**
     * Null when no style code was given.
     */
    public Byte titleStyle;
    public boolean moreFlag;
}

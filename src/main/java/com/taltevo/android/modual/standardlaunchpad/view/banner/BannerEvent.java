package com.taltevo.android.modual.standardlaunchpad.view.banner;

/**
 * Posted on the EventBus by a gallery banner while it scrolls: the theme colour of the banner in
 * view (blended while between two pages) and the banner's height, so the screen around it can take
 * the same colour.
 */
public class BannerEvent {
    /**
     * Packed colour int; while the banner is between two pages this is a blend of both pages'
     * colours, not either one.
     */
    private int themeColor;
    private int height;

    public int getThemeColor() {
        return themeColor;
    }

    public void setThemeColor(int themeColor) {
        this.themeColor = themeColor;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}

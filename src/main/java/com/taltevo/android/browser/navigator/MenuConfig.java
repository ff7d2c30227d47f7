package com.taltevo.android.browser.navigator;

/**
 * One menu entry a page asks for: its title, its icon (a default-icon code such as "share" or an
 * image url), the icon to use on a transparent toolbar, and the action passed back to the page
 * when it is chosen.
 */
public class MenuConfig {
    public String id;
    public String title;
    /**
     * Either a MenuDefaultIcon code or an image url.
     */
    public String image;
    /**
     * Used instead of image while the toolbar is transparent.
     */
    public String alphaImage;
    /**
     * Handed back to the page when the item is chosen.
     */
    public String action;

    public MenuConfig() {
    }

    public MenuConfig(String title, String image) {
        this.title = title;
        this.image = image;
    }
}

package com.taltevo.android.sdk.widget.optionmenu;

/**
 * One row of an OptionMenuView: an icon (resId, 0 = text only row), a text and an id.
 */
public class IconOptionItem {

    public int id;
    public int resId;
    public String desc;

    public IconOptionItem() {
    }

    public IconOptionItem(int id, int resId, String desc) {
        this.id = id;
        this.resId = resId;
        this.desc = desc;
    }

    /**
     * Builds a row with resId 0, the text-only form.
     */
    public IconOptionItem(int id, String desc) {
        this(id, 0, desc);
    }
}

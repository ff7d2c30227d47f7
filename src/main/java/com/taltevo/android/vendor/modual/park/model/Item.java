package com.taltevo.android.vendor.modual.park.model;

/**
 * One row of a pinned-section list: a section header (type SECTION, text is the letter) or an
 * entry (type ITEM) with its name, address and avatar.
 */
public class Item {
    /**
     * The values of type. The constructor never sets address or avatarUrl, so they stay null on
     * headers unless assigned.
     */
    public static final int SECTION = 0;
    public static final int ITEM = 1;

    public int type;
    public String text;
    public String address;
    public String avatarUrl;

    public Item(int type, String text) {
        this.type = type;
        this.text = text;
    }

    @Override
    public String toString() {
        // Returns text, which may be null.
        return text;
    }
}

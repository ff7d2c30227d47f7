package com.taltevo.android.sdk.widget.dialog.model;

/**
 * One cell of a BottomGridDialog: an id handed to the click listener, an icon and a text.
 */
public class Item {

    private int id;
    private int iconResId;
    private int textResId;
    private String text;

    public Item(int id, int iconResId, int textResId) {
        this.id = id;
        this.iconResId = iconResId;
        this.textResId = textResId;
    }

    public Item(int id, int iconResId, String text) {
        this.id = id;
        this.iconResId = iconResId;
        this.text = text;
    }

    public int getId() {
        return id;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getTextResId() {
        return textResId;
    }

    public String getText() {
        return text;
    }
}

package com.taltevo.android.oa.contacts.bean;

import android.graphics.Bitmap;

/**
 * One entry of the side index bar: a letter or an icon, and the list position it jumps to.
 */
public class OAIndexBarBean {

    /**
     * Only one of label and bitmap is set, depending on the constructor; the other stays null.
     */
    private String label;
    private Bitmap bitmap;
    /**
     * List position to jump to. It has to be rebuilt whenever the rows of the list change.
     */
    private int position;

    public OAIndexBarBean(String label, int position) {
        this.label = label;
        this.position = position;
    }

    public OAIndexBarBean(Bitmap bitmap, int position) {
        this.bitmap = bitmap;
        this.position = position;
    }

    public String getLabel() {
        return label;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getPosition() {
        return position;
    }
}

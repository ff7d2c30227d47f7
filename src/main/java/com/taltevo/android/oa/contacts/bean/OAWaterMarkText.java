package com.taltevo.android.oa.contacts.bean;

/**
 * Posted with the watermark text (the user's name and phone tail) drawn behind contact lists.
 */
public class OAWaterMarkText {

    /**
     * Can be null or empty; the contacts fragment then leaves the drawn watermark as it is.
     */
    private String waterMark;

    public OAWaterMarkText(String waterMark) {
        this.waterMark = waterMark;
    }

    public String getWaterMark() {
        return waterMark;
    }

    public void setWaterMark(String waterMark) {
        this.waterMark = waterMark;
    }
}

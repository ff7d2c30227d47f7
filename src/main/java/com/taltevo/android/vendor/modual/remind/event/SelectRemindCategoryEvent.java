/*
 * Event carrying one category string; the no-argument constructor leaves it null, so receivers
 * must handle null.
 */
package com.taltevo.android.vendor.modual.remind.event;

public class SelectRemindCategoryEvent {

    private String remindCategory;

    public SelectRemindCategoryEvent() {}

    public SelectRemindCategoryEvent(String remindCategory) {
        this.remindCategory = remindCategory;
    }

    public String getRemindCategory() {
        return remindCategory;
    }
}

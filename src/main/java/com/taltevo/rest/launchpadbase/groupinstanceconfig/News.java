package com.taltevo.rest.launchpadbase.groupinstanceconfig;

import com.taltevo.util.StringHelper;

public class News {
    /**
     * This is a Long, while NewsFlash holds categoryId as an Integer. Ids above 2,147,483,647 fit
     * only in this class.
     */
    private Long categoryId;
    private String timeWidgetStyle;

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getTimeWidgetStyle() {
        return timeWidgetStyle;
    }

    public void setTimeWidgetStyle(String timeWidgetStyle) {
        this.timeWidgetStyle = timeWidgetStyle;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

/**
 * Holds one raw style byte, and no enum here limits its values.
 */
public class ListTreasureResponse {
    private Byte activityDefaultListStyle;

    public Byte getActivityDefaultListStyle() {
        return activityDefaultListStyle;
    }

    public void setActivityDefaultListStyle(Byte activityDefaultListStyle) {
        this.activityDefaultListStyle = activityDefaultListStyle;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

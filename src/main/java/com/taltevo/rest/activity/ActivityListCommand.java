package com.taltevo.rest.activity;

import com.taltevo.util.StringHelper;

/**
 * Names the activity and an anchor. Both are boxed, so a null anchor is distinct from any numeric
 * one.
 */
public class ActivityListCommand {
    private Long activityId;
    private Long anchor;

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public Long getAnchor() {
        return anchor;
    }

    public void setAnchor(Long anchor) {
        this.anchor = anchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

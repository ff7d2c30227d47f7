package com.taltevo.android.modual.activity.rest;

import com.taltevo.util.StringHelper;

/**
 * Command naming one activity (cancel sign-up, list attachments).
 */
public class ActivityIdCommand {
    private Long activityId;

    /**
     * The no-argument constructor and the setter leave activityId null until it is set.
     */
    public ActivityIdCommand() {
    }

    public ActivityIdCommand(Long activityId) {
        this.activityId = activityId;
    }

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

package com.taltevo.android.modual.activity.event;

/**
 * Posted after the user cancelled a sign-up, so lists of signed-up activities reload.
 */
public class CancelSignUpEvent {
    private Long activityId;

    /**
     * This form leaves activityId null; getActivityId then returns null.
     */
    public CancelSignUpEvent() {
    }

    public CancelSignUpEvent(Long activityId) {
        this.activityId = activityId;
    }

    public Long getActivityId() {
        return activityId;
    }
}

/*
 * Event exposing one target user id, fixed when built and possibly null.
 */
package com.taltevo.android.vendor.modual.remind.event;

public class QuitRemindEvent {

    private Long targetUserId;

    public QuitRemindEvent(Long targetUserId) {
        this.targetUserId = targetUserId;
    }

    public Long getTargetUserId() {
        return targetUserId;
    }
}

/*
 * Holds one target user id, fixed at construction and possibly null.
 */
package com.taltevo.android.vendor.modual.remind.event;

public class DeleteRemindEvent {

    private Long targetUserId;

    public DeleteRemindEvent(Long targetUserId) {
        this.targetUserId = targetUserId;
    }

    public Long getTargetUserId() {
        return targetUserId;
    }
}

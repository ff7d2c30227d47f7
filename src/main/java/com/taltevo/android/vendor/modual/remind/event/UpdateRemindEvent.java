/*
 * Immutable event carrying a single target user id, which may be null.
 */
package com.taltevo.android.vendor.modual.remind.event;

public class UpdateRemindEvent {

    private Long targetUserId;

    public UpdateRemindEvent(Long targetUserId) {
        this.targetUserId = targetUserId;
    }

    public Long getTargetUserId() {
        return targetUserId;
    }
}

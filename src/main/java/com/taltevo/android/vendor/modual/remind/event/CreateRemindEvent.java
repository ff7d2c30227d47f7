/*
 * Immutable event that carries one target user id, which may be null.
 */
package com.taltevo.android.vendor.modual.remind.event;

public class CreateRemindEvent {

    private Long targetUserId;

    public CreateRemindEvent(Long targetUserId) {
        this.targetUserId = targetUserId;
    }

    public Long getTargetUserId() {
        return targetUserId;
    }
}

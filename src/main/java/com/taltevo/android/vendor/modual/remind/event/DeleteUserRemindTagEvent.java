/*
 * Carries one target user id that cannot change after construction and may be null.
 */
package com.taltevo.android.vendor.modual.remind.event;

public class DeleteUserRemindTagEvent {

    private Long targetUserId;

    public DeleteUserRemindTagEvent(Long targetUserId) {
        this.targetUserId = targetUserId;
    }

    public Long getTargetUserId() {
        return targetUserId;
    }
}

/*
 * Immutable event with a single target user id, set by its constructor and possibly null.
 */
package com.taltevo.android.vendor.modual.remind.event;

public class DeleteUserRemindColleagueGroupEvent {

    private Long targetUserId;

    public DeleteUserRemindColleagueGroupEvent(Long targetUserId) {
        this.targetUserId = targetUserId;
    }

    public Long getTargetUserId() {
        return targetUserId;
    }
}

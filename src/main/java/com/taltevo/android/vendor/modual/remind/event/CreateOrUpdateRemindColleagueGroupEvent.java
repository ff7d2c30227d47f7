/*
 * Immutable event carrying one target user id, fixed at construction, which may be null.
 */
package com.taltevo.android.vendor.modual.remind.event;

public class CreateOrUpdateRemindColleagueGroupEvent {

    private Long targetUserId;

    public CreateOrUpdateRemindColleagueGroupEvent(Long targetUserId) {
        this.targetUserId = targetUserId;
    }

    public Long getTargetUserId() {
        return targetUserId;
    }
}

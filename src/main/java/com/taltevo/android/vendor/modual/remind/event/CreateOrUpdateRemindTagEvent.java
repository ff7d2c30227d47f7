/*
 * Immutable event holding a single target user id, set once and possibly null.
 */
package com.taltevo.android.vendor.modual.remind.event;

public class CreateOrUpdateRemindTagEvent {

    private Long targetUserId;

    public CreateOrUpdateRemindTagEvent(Long targetUserId) {
        this.targetUserId = targetUserId;
    }

    public Long getTargetUserId() {
        return targetUserId;
    }
}

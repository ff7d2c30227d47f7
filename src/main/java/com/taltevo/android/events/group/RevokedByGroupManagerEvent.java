package com.taltevo.android.events.group;

/**
 * The current user was removed from group groupId by its manager.
 */
public class RevokedByGroupManagerEvent {

    /**
     * A primitive long; receivers compare it without unboxing or null checks.
     */
    public final long groupId;

    public RevokedByGroupManagerEvent(long groupId) {
        this.groupId = groupId;
    }
}

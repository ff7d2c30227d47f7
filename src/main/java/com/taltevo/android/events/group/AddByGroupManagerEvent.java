package com.taltevo.android.events.group;

/**
 * The current user was added to group groupId by its manager.
 */
public class AddByGroupManagerEvent {

    /**
     * A primitive long, so the group id can never be null.
     */
    public final long groupId;

    public AddByGroupManagerEvent(long groupId) {
        this.groupId = groupId;
    }
}

package com.taltevo.android.events.group;

/**
 * Group chat groupId was dissolved.
 */
public class GroupChatDissolvedEvent {

    /**
     * A primitive long, so receivers need no null check on it.
     */
    public final long groupId;

    public GroupChatDissolvedEvent(long groupId) {
        this.groupId = groupId;
    }
}

package com.taltevo.android.events.launchpad;

/**
 * The apps of launchpad layout layoutId, group groupId, were changed (app management); the group's view reloads.
 */
public class StandardLaunchpadUpdateEvent {

    /**
     * Boxed Long: either id may be null, so receivers check before unboxing.
     */
    public final Long layoutId;
    public final Long groupId;

    public StandardLaunchpadUpdateEvent(Long layoutId, Long groupId) {
        this.layoutId = layoutId;
        this.groupId = groupId;
    }
}

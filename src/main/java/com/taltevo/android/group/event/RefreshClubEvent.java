package com.taltevo.android.group.event;

import com.taltevo.rest.group.ClubType;

/**
 * Posted after a club of this type was created, joined or applied for, so club lists reload.
 * refreshAll is false when the sender already updated its own list (joining from the all-clubs
 * list), so that list need not reload.
 */
public class RefreshClubEvent {

    private final ClubType type;
    private final boolean refreshAll;

    public RefreshClubEvent(ClubType type) {
        // The one-argument form asks every list to reload, the sender's included.
        this(type, true);
    }

    /**
     * Pass false when the posting list has already updated itself.
     */
    public RefreshClubEvent(ClubType type, boolean refreshAll) {
        this.type = type;
        this.refreshAll = refreshAll;
    }

    public ClubType getType() {
        return type;
    }

    public boolean isRefreshAll() {
        return refreshAll;
    }
}

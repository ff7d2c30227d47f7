package com.taltevo.android.group.event;

import com.taltevo.rest.group.ClubType;

/**
 * Asks open member lists of this club type to reload.
 */
public class RefreshClubMemberEvent {

    /**
     * The club type whose member lists reload, stored as given.
     */
    private final ClubType type;

    public RefreshClubMemberEvent(ClubType type) {
        this.type = type;
    }

    public ClubType getType() {
        return type;
    }
}

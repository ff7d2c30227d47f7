package com.taltevo.android.group.event;

import com.taltevo.rest.group.ClubType;

/**
 * Posted when the user's number of joined clubs of a type changes: show is true when the user has
 * joined none (the launchpad then shows the club entry for discovering clubs).
 */
public class ClubLaunchpadShowEvent {

    private final ClubType clubType;
    /**
     * True when the user has joined none of clubType, false once at least one is joined.
     */
    private final boolean show;

    public ClubLaunchpadShowEvent(ClubType clubType, boolean show) {
        this.clubType = clubType;
        this.show = show;
    }

    public ClubType getClubType() {
        return clubType;
    }

    public boolean isShow() {
        return show;
    }
}

package com.taltevo.android.group.event;

import com.taltevo.rest.group.ClubType;

/**
 * Asks open club lists of this club type to close.
 */
public class FinishClubEvent {

    /**
     * The club type the close applies to, stored as given.
     */
    private final ClubType type;

    public FinishClubEvent(ClubType type) {
        this.type = type;
    }

    public ClubType getType() {
        return type;
    }
}

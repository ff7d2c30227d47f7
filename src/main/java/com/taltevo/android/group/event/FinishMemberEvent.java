package com.taltevo.android.group.event;

import com.taltevo.rest.group.ClubType;

/**
 * Asks open member lists of this club type to close.
 */
public class FinishMemberEvent {

    /**
     * The club type the close applies to, stored as given.
     */
    private final ClubType type;

    public FinishMemberEvent(ClubType type) {
        this.type = type;
    }

    public ClubType getType() {
        return type;
    }
}

package com.taltevo.android.vendor.modual.servicealliance.rest;

import com.taltevo.util.StringHelper;

/**
 * Command of /yellowPage/getExtraAllianceEvent: one service alliance event by id.
 */
public class GetExtraAllianceEventCommand {
    /**
     * Boxed, so the event id can be left unset as null.
     */
    private Long eventId;

    public Long getEventId() {
        return eventId;
    }

    public void setEventId(Long eventId) {
        this.eventId = eventId;
    }

    @Override
    public String toString() {
        // Logs and debug output show the command as its JSON form.
        return StringHelper.toJsonString(this);
    }
}

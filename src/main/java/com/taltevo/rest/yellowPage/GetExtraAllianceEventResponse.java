package com.taltevo.rest.yellowPage;

import com.taltevo.util.StringHelper;

/**
 * Wraps a single event. The event stays null until it is set.
 */
public class GetExtraAllianceEventResponse {
    private ExtraAllianceEventDTO event;

    public ExtraAllianceEventDTO getEvent() {
        return event;
    }

    public void setEvent(ExtraAllianceEventDTO event) {
        this.event = event;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

package com.taltevo.rest.message;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.messaging.BadgeCounterResponse;

/**
 * Carries a BadgeCounterResponse as its payload. Unlike the DTOs here, it defines no toString of
 * its own.
 */
public class UserGetBadgeCounterRestResponse extends RestResponseBase {
    private BadgeCounterResponse response;

    public BadgeCounterResponse getResponse() {
        return response;
    }

    public void setResponse(BadgeCounterResponse response) {
        this.response = response;
    }
}

package com.taltevo.rest.group;

import com.taltevo.util.StringHelper;

public class GetBroadcastByTokenResponse {
    /**
     * Nested one level below the rest response, so callers read getResponse().getBroadcast().
     */
    private BroadcastDTO broadcast;

    public BroadcastDTO getBroadcast() {
        return broadcast;
    }

    public void setBroadcast(BroadcastDTO broadcast) {
        this.broadcast = broadcast;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

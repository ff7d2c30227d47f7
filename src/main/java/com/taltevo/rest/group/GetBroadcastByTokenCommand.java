package com.taltevo.rest.group;

import com.taltevo.util.StringHelper;

public class GetBroadcastByTokenCommand {
    /**
     * Same name and type as BroadcastDTO.broadcastToken; it is null until set and never checked
     * here.
     */
    private String broadcastToken;

    public String getBroadcastToken() {
        return broadcastToken;
    }

    public void setBroadcastToken(String broadcastToken) {
        this.broadcastToken = broadcastToken;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

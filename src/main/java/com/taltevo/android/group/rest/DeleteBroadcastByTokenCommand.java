package com.taltevo.android.group.rest;

import com.taltevo.util.StringHelper;

/**
 * Command of /group/deleteBroadcastByToken: the token of the broadcast to delete.
 */
public class DeleteBroadcastByTokenCommand {
    private String broadcastToken;

    public String getBroadcastToken() {
        return broadcastToken;
    }

    public void setBroadcastToken(String broadcastToken) {
        this.broadcastToken = broadcastToken;
    }

    @Override
    public String toString() {
        // Renders the command as JSON, as the other group commands do.
        return StringHelper.toJsonString(this);
    }
}

package com.taltevo.android.group.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * Request: delete a club broadcast by its token (/group/deleteBroadcastByToken); the reply carries
 * no data.
 */
public class DeleteBroadcastByTokenRequest extends RestRequestBase {

    public DeleteBroadcastByTokenRequest(Context context, DeleteBroadcastByTokenCommand command) {
        super(context, command);
        // No response class is set here, unlike the other group requests, as the reply holds no
        // data.
        setApi("/group/deleteBroadcastByToken");
    }
}

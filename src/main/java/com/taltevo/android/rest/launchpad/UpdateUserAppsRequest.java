package com.taltevo.android.rest.launchpad;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import java.util.List;
import com.taltevo.rest.launchpad.UpdateUserAppsCommand;

/**
 * Request: update user apps (/launchpad/updateUserApps); the reply carries no payload the callers read.
 */
public class UpdateUserAppsRequest extends RestRequestBase {

    public UpdateUserAppsRequest(Context context, UpdateUserAppsCommand command) {
        super(context, command);
        init();
    }

    private void init() {
        setApi("/launchpad/updateUserApps");
    }

    /**
     * The item ids this request saved.
     */
    public List<Long> getItemIds() {
        // This reads back from the command that was sent, not from the reply, and returns null
        // when the request has no command.
        UpdateUserAppsCommand command = (UpdateUserAppsCommand) getCommand();
        return command == null ? null : command.getItemIds();
    }
}

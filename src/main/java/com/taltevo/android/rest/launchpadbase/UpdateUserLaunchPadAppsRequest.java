package com.taltevo.android.rest.launchpadbase;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import java.util.List;
import com.taltevo.rest.launchpadbase.UpdateUserAppsCommand;

/**
 * Request: update user launch pad apps (/launchpadbase/updateUserLaunchPadApps); the reply carries no payload the callers read.
 */
public class UpdateUserLaunchPadAppsRequest extends RestRequestBase {

    public UpdateUserLaunchPadAppsRequest(Context context, UpdateUserAppsCommand command) {
        super(context, command);
        init();
    }

    private void init() {
        setApi("/launchpadbase/updateUserLaunchPadApps");
    }

    /**
     * The entry ids this request saved.
     */
    public List<Long> getAppEntryIds() {
        // The command is launchpadbase.UpdateUserAppsCommand, not the launchpad one used by
        // UpdateUserAppsRequest. The ids come from the command sent, or null if there is none.
        UpdateUserAppsCommand command = (UpdateUserAppsCommand) getCommand();
        return command == null ? null : command.getEntryIds();
    }
}

/*
 * Sends a leave-enterprise command. When the background result handler runs, it starts a data sync
 * and removes that enterprise from the address cache.
 */
package com.taltevo.android.rest.contact;

import android.content.Context;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.android.services.DataSync;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.enterprise.LeaveEnterpriseCommand;

public class LeaveEnterpriseRequest extends RestRequestBase {
    private long enterpriseId;

    public LeaveEnterpriseRequest(Context context, LeaveEnterpriseCommand command) {
        super(context, command);

        setApi("/contact/leave");

        // The command must be non-null, because its id is read here without a check. The id is
        // kept for the cache cleanup that follows a result.
        enterpriseId = command.getEnterpriseId();
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        // The cleanup runs after the base class's handling and does not look at the response body.
        onLeaveSuccess();
    }

    private void deleteMessage(Long enterpriseId) {
        if (enterpriseId == null || enterpriseId==0) {
            return;
        }

        MessageSession session = TaltevoApp.getUserMessageApp().getMessageSessionManager()
                .getGroupSession(enterpriseId, null);
        if (session != null) {
            TaltevoApp.getUserMessageApp().deleteMessage(session.getSessionIdentifier());
        }
    }

    public void onLeaveSuccess() {
        // This starts a DataSync run and then deletes the stored enterprise id from AddressCache.
        // The method is public, so callers can also trigger the cleanup directly.
        DataSync.startService(getContext(), 2);
        AddressCache.deleteById(getContext(), enterpriseId);
    }
}

/*
 * Deletes a remind trustee on the server and then drops it from the trustees-me cache. The cache
 * slot is the one a filter-setting request has for the same owner and the logged-in user, which is
 * where GetRemindFilterSettingRequest stores the trustee list. The entry inside that slot is
 * picked by the command's target detail id.
 */
package com.taltevo.android.vendor.modual.remind.request;

import android.content.Context;

import com.taltevo.android.cache.RemindTrusteesMeCache;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.remind.DeleteRemindTrusteeRestResponse;
import com.taltevo.rest.remind.command.DeleteRemindTrusteeCommand;
import com.taltevo.rest.remind.command.GetRemindFilterSettingCommand;

public class DeleteRemindTrusteeRequest extends RestRequestBase {

    /**
     * Owner id used to rebuild the cache key; null without a command.
     */
    private Long organizationId;
    /**
     * Selects which cached trustee entry is removed.
     */
    private Long targetDetailId;

    public DeleteRemindTrusteeRequest(Context context, DeleteRemindTrusteeCommand command) {
        super(context, command);
        if (command != null) {
            organizationId = command.getOwnerId();
            targetDetailId = command.getTargetDetailId();
        }
        setApi("/remind/deleteRemindTrustee");
        setResponseClazz(DeleteRemindTrusteeRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        // Removes only the one entry from the list stored under the shared key.
        RemindTrusteesMeCache.deleteByApiKey(getContext(), getRemindTrusteesApiKey(), targetDetailId);
    }

    /**
     * Same key derivation as AddRemindTrusteeRequest; the built request is only used for its API
     * key and is never sent.
     */
    private String getRemindTrusteesApiKey() {
        GetRemindFilterSettingCommand command = new GetRemindFilterSettingCommand();
        command.setOwnerId(organizationId);
        command.setTargetId(LocalPreferences.getUid(getContext()));
        return new GetRemindFilterSettingRequest(getContext(), command).getApiKey();
    }
}

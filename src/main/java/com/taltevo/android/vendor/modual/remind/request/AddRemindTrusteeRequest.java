/*
 * Sends an add-trustee command to the remind API and, after the result hook runs, writes the
 * returned trustee into the trustees-me cache. The cache slot is named by the API key that a
 * filter-setting request would have for the same owner and the logged-in user. That is the same
 * slot GetRemindFilterSettingRequest fills, so the add edits the list it stored. The owner id must
 * be captured in the constructor before that key can be rebuilt.
 */
package com.taltevo.android.vendor.modual.remind.request;

import android.content.Context;

import com.taltevo.android.cache.RemindTrusteesMeCache;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.remind.AddRemindTrusteeRestResponse;
import com.taltevo.rest.remind.command.AddRemindTrusteeCommand;
import com.taltevo.rest.remind.command.GetRemindFilterSettingCommand;
import com.taltevo.rest.remind.dto.RemindTrusteesDTO;

public class AddRemindTrusteeRequest extends RestRequestBase {

    /**
     * Owner id taken from the command, later used to rebuild the cache key; stays null when no
     * command is given.
     */
    private Long organizationId;

    public AddRemindTrusteeRequest(Context context, AddRemindTrusteeCommand command) {
        super(context, command);
        if (command != null) {
            this.organizationId = command.getOwnerId();
        }
        setApi("/remind/addRemindTrustee");
        setResponseClazz(AddRemindTrusteeRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        RemindTrusteesDTO response = ((AddRemindTrusteeRestResponse) getRestResponse()).getResponse();
        // Stores the single returned trustee under the shared key instead of refetching the whole
        // list.
        RemindTrusteesMeCache.updateItem(getContext(), getRemindTrusteesApiKey(), response);
    }

    /**
     * Builds a filter-setting request only to read its API key; it is never sent.
     */
    private String getRemindTrusteesApiKey() {
        GetRemindFilterSettingCommand command = new GetRemindFilterSettingCommand();
        command.setOwnerId(organizationId);
        // Target is the logged-in user, matching the only case in which
        // GetRemindFilterSettingRequest writes this cache.
        command.setTargetId(LocalPreferences.getUid(getContext()));
        return new GetRemindFilterSettingRequest(getContext(), command).getApiKey();
    }
}

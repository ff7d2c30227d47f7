/*
 * Fetches the remind filter setting for a target user. When the target is the logged-in user, it
 * caches the returned trustee list in the trustees-me cache under this request's API key.
 * AddRemindTrusteeRequest and DeleteRemindTrusteeRequest build this request only to obtain that
 * key, which is how their single-entry edits land in the same slot.
 */
package com.taltevo.android.vendor.modual.remind.request;

import android.content.Context;

import com.taltevo.android.cache.RemindTrusteesMeCache;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.remind.GetRemindFilterSettingRestResponse;
import com.taltevo.rest.remind.command.GetRemindFilterSettingCommand;
import com.taltevo.rest.remind.response.RemindFilterSettingResponse;

public class GetRemindFilterSettingRequest extends RestRequestBase {

    /**
     * Target user from the command; null without a command, in which case nothing is ever cached.
     */
    private Long targetUserId;

    public GetRemindFilterSettingRequest(Context context, GetRemindFilterSettingCommand command) {
        super(context, command);
        if (command != null) {
            this.targetUserId = command.getTargetId();
        }
        setApi("/remind/getRemindFilterSetting");
        setResponseClazz(GetRemindFilterSettingRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        // Compares by value with equals. A null target id never matches, so the cache is not
        // written for it.
        if (targetUserId != null && targetUserId.equals(LocalPreferences.getUid(getContext()))) {
            RemindFilterSettingResponse response = ((GetRemindFilterSettingRestResponse) getRestResponse()).getResponse();
            // A null payload leaves any earlier cached list in place.
            if (response != null) {
                // Only the trustee list is stored; the other parts of the filter setting are not
                // cached.
                RemindTrusteesMeCache.updateAll(getContext(), getApiKey(), response.getTrusteesList());
            }
        }
    }
}

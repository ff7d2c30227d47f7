/*
 * Lists remind trustees for the given command and stores the whole list in the trustees cache
 * under this request's API key. This cache is RemindTrusteesCache, not the trustees-me cache that
 * the filter-setting and add/delete trustee requests share.
 */
package com.taltevo.android.vendor.modual.remind.request;

import android.content.Context;

import com.taltevo.android.cache.RemindTrusteesCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.remind.ListRemindTrusteesListRestResponse;
import com.taltevo.rest.remind.command.ListRemindTrusteesListCommand;
import com.taltevo.rest.remind.dto.RemindTrusteesDTO;

import java.util.List;

public class ListRemindTrusteesListRequest extends RestRequestBase {

    public ListRemindTrusteesListRequest(Context context, ListRemindTrusteesListCommand command) {
        super(context, command);
        setApi("/remind/listRemindTrusteesList");
        setResponseClazz(ListRemindTrusteesListRestResponse.class);
    }


    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();

        ListRemindTrusteesListRestResponse restResponse = (ListRemindTrusteesListRestResponse) getRestResponse();
        // Without a rest response nothing is written, so the previous list for this key stays.
        if (restResponse != null) {
            List<RemindTrusteesDTO> response = restResponse.getResponse();
            // The list inside the response is stored as returned, even if it is null.
            RemindTrusteesCache.updateAll(getContext(), getApiKey(), response);
        }
    }
}

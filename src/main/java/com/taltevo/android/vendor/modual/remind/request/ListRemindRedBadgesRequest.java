/*
 * Lists remind red badges and writes the returned list into the red-badges cache under this
 * request's API key. When no rest response exists, it skips the write and leaves the earlier cache
 * contents in place.
 */
package com.taltevo.android.vendor.modual.remind.request;

import android.content.Context;

import com.taltevo.android.cache.RemindRedBadgesCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.remind.ListRemindRedBadgesRestResponse;
import com.taltevo.rest.remind.command.ListRemindRedBadgesCommand;
import com.taltevo.rest.remind.dto.RemindRedBadgeDTO;

import java.util.List;

public class ListRemindRedBadgesRequest extends RestRequestBase {

    public ListRemindRedBadgesRequest(Context context, ListRemindRedBadgesCommand command) {
        super(context, command);
        setApi("/remind/listRemindRedBadges");
        setResponseClazz(ListRemindRedBadgesRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        ListRemindRedBadgesRestResponse restReponse = (ListRemindRedBadgesRestResponse) getRestResponse();
        // Only a present rest response updates the cache; the list inside it may still be null.
        if(restReponse != null){
            List<RemindRedBadgeDTO> response = restReponse.getResponse();
            // Replaces the whole list for this key instead of merging single badges.
            RemindRedBadgesCache.updateAll(getContext(), getApiKey(), response);
        }
    }
}

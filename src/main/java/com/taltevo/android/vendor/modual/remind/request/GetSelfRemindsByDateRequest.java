/*
 * Fetches the current user's own reminds for the date in the command. It then replaces the remind
 * cache contents under this request's API key with the returned list.
 */
package com.taltevo.android.vendor.modual.remind.request;

import android.content.Context;

import com.taltevo.android.cache.RemindCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.remind.GetSelfRemindsByDateRestResponse;
import com.taltevo.rest.remind.command.GetSelfRemindsByDateCommand;
import com.taltevo.rest.remind.response.GetSelfRemindsByDateResponse;

public class GetSelfRemindsByDateRequest extends RestRequestBase {

    public GetSelfRemindsByDateRequest(Context context, GetSelfRemindsByDateCommand command) {
        super(context, command);
        setApi("/remind/getSelfRemindsByDate");
        setResponseClazz(GetSelfRemindsByDateRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        GetSelfRemindsByDateRestResponse restResponse = (GetSelfRemindsByDateRestResponse) getRestResponse();
        // The rest response is dereferenced directly here, unlike the other remind request
        // classes.
        GetSelfRemindsByDateResponse response = restResponse.getResponse();
        if (response != null) {
            RemindCache.updateAll(getContext(), getApiKey(), response.getDtos());
        }else {
            RemindCache.updateAll(getContext(),getApiKey(),null);
        }
    }
}

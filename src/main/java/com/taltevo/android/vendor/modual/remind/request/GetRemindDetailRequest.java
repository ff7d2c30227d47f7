/*
 * Fetches one remind's detail and stores the returned RemindDTO in the remind cache under this
 * request's API key. The same cache is used by GetSelfRemindsByDateRequest and
 * DeleteRemindRequest.
 */
package com.taltevo.android.vendor.modual.remind.request;

import android.content.Context;

import com.taltevo.android.cache.RemindCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.remind.GetRemindCommand;
import com.taltevo.rest.remind.GetRemindDetailRestResponse;
import com.taltevo.rest.remind.RemindDTO;

public class GetRemindDetailRequest extends RestRequestBase {

    public GetRemindDetailRequest(Context context, GetRemindCommand command) {
        super(context, command);
        setApi("/remind/getRemindDetail");
        setResponseClazz(GetRemindDetailRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        GetRemindDetailRestResponse restResponse = (GetRemindDetailRestResponse) getRestResponse();
        // A null rest response leaves the cache untouched.
        if (restResponse != null) {
            RemindDTO response = restResponse.getResponse();
            // Writes a single item, and does this even when the payload inside the response is
            // null.
            RemindCache.updateItem(getContext(), getApiKey(), response);
        }
    }
}

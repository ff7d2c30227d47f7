/*
 * Fetches the user's badge counters from the message endpoint and stores the parsed counter
 * response in the badge-counter cache under this request's API key.
 */
package com.taltevo.android.rest.launchpadbase;

import android.content.Context;

import com.taltevo.android.cache.UserBadgeCounterCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.message.UserGetBadgeCounterRestResponse;
import com.taltevo.rest.messaging.BadgeCounterCommand;
import com.taltevo.rest.messaging.BadgeCounterResponse;

public class GetUserBadgeCounterRequest extends RestRequestBase{
    public GetUserBadgeCounterRequest(Context context, BadgeCounterCommand command) {
        super(context, command);

        setApi("/message/userGetBadgeCounter");
        setResponseClazz(UserGetBadgeCounterRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();

        // Unlike the list requests, the cache write happens directly in this callback rather than
        // in a queued async task. The body is passed on without a null check.
        final UserGetBadgeCounterRestResponse restResponse = (UserGetBadgeCounterRestResponse)getRestResponse();
        final BadgeCounterResponse response = restResponse.getResponse();

        UserBadgeCounterCache.updateItem(getContext(), getApiKey(), response);
    }
}

package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.GetUserInfoRestResponse;

/**
 * Request: get user info (/user/getUserInfo); the reply is a GetUserInfoRestResponse, and the
 * user it holds is kept in UserCacheSupport, where the screens read the current user.
 */
public class GetUserInfoRequest extends RestRequestBase {

    /**
     * Takes no command; only the context goes to the base request.
     */
    public GetUserInfoRequest(Context context) {
        super(context);
        init();
    }

    private void init() {
        setApi("/user/getUserInfo");
        setResponseClazz(GetUserInfoRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        GetUserInfoRestResponse response = (GetUserInfoRestResponse) getRestResponse();
        // The cache is written only when the reply holds a user. A null payload leaves the cached
        // user unchanged.
        if (response != null && response.getResponse() != null) {
            UserCacheSupport.update(getContext(), response.getResponse());
        }
    }
}

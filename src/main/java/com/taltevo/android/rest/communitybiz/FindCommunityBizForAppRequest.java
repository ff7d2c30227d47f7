package com.taltevo.android.rest.communitybiz;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.launchpadbase.FindCommunityBizForAppCommand;
import com.taltevo.rest.launchpadbase.FindCommunityBizForAppRestResponse;

/**
 * Request: find community biz for app (/communityBiz/findCommunityBizForApp); the reply is a FindCommunityBizForAppRestResponse.
 */
public class FindCommunityBizForAppRequest extends RestRequestBase {

    public FindCommunityBizForAppRequest(Context context, FindCommunityBizForAppCommand command) {
        super(context, command);
        init();
    }

    private void init() {
        setApi("/communityBiz/findCommunityBizForApp");
        // Command and reply classes both come from the launchpadbase package; the reply is parsed
        // into the latter.
        setResponseClazz(FindCommunityBizForAppRestResponse.class);
    }
}

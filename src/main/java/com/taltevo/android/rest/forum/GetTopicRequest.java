/*
 * Fetches one topic's details by sending the command to the topic endpoint, with the reply parsed
 * as a topic response.
 */
package com.taltevo.android.rest.forum;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.forum.GetTopicCommand;
import com.taltevo.rest.forum.GetTopicRestResponse;

public class GetTopicRequest extends RestRequestBase {

    /**
     * 传id请求帖子详情
     * @param context
     * @param command
     */
    public GetTopicRequest(Context context, GetTopicCommand command) {
        super(context, command);

        setApi("/forum/getTopic");
        setResponseClazz(GetTopicRestResponse.class);
    }

    /**
     * Adds nothing to the base handling; it only calls through.
     */
    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
    }

}

package com.taltevo.android.rest.scope;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ui.forum.ForumGetTopicSentScopesRestResponse;
import com.taltevo.rest.ui.forum.GetTopicSentScopeCommand;

/**
 * Request: get topic sent scopes (/ui/forum/getTopicSentScopes); the reply is a ForumGetTopicSentScopesRestResponse.
 */
public class GetTopicSentScopesRequest extends RestRequestBase {

    /**
     * Path and reply class are set right after the base constructor, so each instance is ready to
     * send once built.
     */
    public GetTopicSentScopesRequest(Context context, GetTopicSentScopeCommand command) {
        super(context, command);
        init();
    }

    private void init() {
        setApi("/ui/forum/getTopicSentScopes");
        // Code that reads the reply casts getRestResponse() to this class, so keep the two in
        // step.
        setResponseClazz(ForumGetTopicSentScopesRestResponse.class);
    }
}

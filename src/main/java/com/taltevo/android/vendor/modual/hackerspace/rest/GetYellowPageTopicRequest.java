package com.taltevo.android.vendor.modual.hackerspace.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.yellowPage.GetYellowPageTopicCommand;
import com.taltevo.rest.yellowPage.GetYellowPageTopicRestResponse;

/**
 * Request: the yellow-page topic of one type for an owner (/yellowPage/getYellowPageTopic); the
 * reply is a GetYellowPageTopicRestResponse.
 */
public class GetYellowPageTopicRequest extends RestRequestBase {

    public GetYellowPageTopicRequest(Context context, GetYellowPageTopicCommand command) {
        super(context, command);
        // The reply is parsed into this class, so the path and the response class must be changed
        // together.
        setApi("/yellowPage/getYellowPageTopic");
        setResponseClazz(GetYellowPageTopicRestResponse.class);
    }
}

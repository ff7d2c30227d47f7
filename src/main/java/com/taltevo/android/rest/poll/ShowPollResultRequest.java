package com.taltevo.android.rest.poll;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.poll.PollShowResultCommand;
import com.taltevo.rest.poll.ShowResultRestResponse;

/**
 * Request: show poll result (/poll/showPollResult); the reply is a ShowResultRestResponse.
 */
public class ShowPollResultRequest extends RestRequestBase {

    public ShowPollResultRequest(Context context, PollShowResultCommand command) {
        super(context, command);
        init();
    }

    private void init() {
        setApi("/poll/showPollResult");
        // VoteRequest registers the same ShowResultRestResponse class, so both replies have one
        // shape.
        setResponseClazz(ShowResultRestResponse.class);
    }
}

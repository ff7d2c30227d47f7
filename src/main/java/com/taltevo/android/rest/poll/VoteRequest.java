package com.taltevo.android.rest.poll;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.poll.PollVoteCommand;
import com.taltevo.rest.poll.ShowResultRestResponse;

/**
 * Request: vote (/poll/vote); the reply is a ShowResultRestResponse.
 */
public class VoteRequest extends RestRequestBase {

    public VoteRequest(Context context, PollVoteCommand command) {
        super(context, command);
        init();
    }

    private void init() {
        setApi("/poll/vote");
        // A vote replies with the poll result, the same reply class as /poll/showPollResult.
        setResponseClazz(ShowResultRestResponse.class);
    }
}

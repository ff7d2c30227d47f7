package com.taltevo.android.rest.stat;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.statistics.event.StatPostLogCommand;

/**
 * Request: post log (/stat/event/postLog); the reply carries no payload the callers read.
 */
public class PostLogRequest extends RestRequestBase {

    public PostLogRequest(Context context, StatPostLogCommand command) {
        super(context, command);
        init();
    }

    /**
     * Only the path is set here; no reply class is given, so no typed payload is read back.
     */
    private void init() {
        setApi("/stat/event/postLog");
    }
}

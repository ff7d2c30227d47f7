package com.taltevo.android.rest.hotline;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.servicehotline.ListConversationRecordsCommand;
import com.taltevo.rest.servicehotline.ListConversationRecordsRestResponse;

/**
 * Request: list conversation records (/hotline/listConversationRecords); the reply is a ListConversationRecordsRestResponse.
 */
public class ListConversationRecordsRequest extends RestRequestBase {

    public ListConversationRecordsRequest(Context context, ListConversationRecordsCommand command) {
        super(context, command);
        init();
    }

    private void init() {
        // init() runs after super(context, command), so the path and reply class are set on a base
        // object that already holds the command.
        setApi("/hotline/listConversationRecords");
        setResponseClazz(ListConversationRecordsRestResponse.class);
    }
}

/*
 * Lists remind browsing logs for the given command and stores the returned list in the
 * browsing-logs cache under this request's API key, so a later identical query can be served from
 * that slot.
 */
package com.taltevo.android.vendor.modual.remind.request;

import android.content.Context;

import com.taltevo.android.cache.RemindBrowsingLogsCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.remind.ListRemindBrowsingLogsRestResponse;
import com.taltevo.rest.remind.command.ListRemindBrowsingLogsCommand;
import com.taltevo.rest.remind.dto.RemindBrowsinglogsDTO;

import java.util.List;

public class ListRemindBrowsingLogsRequest extends RestRequestBase {

    public ListRemindBrowsingLogsRequest(Context context, ListRemindBrowsingLogsCommand command) {
        super(context, command);
        setApi("/remind/listRemindBrowsingLogs");
        setResponseClazz(ListRemindBrowsingLogsRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        List<RemindBrowsinglogsDTO> response = ((ListRemindBrowsingLogsRestResponse) getRestResponse()).getResponse();
        // The list is written as returned, including when it is null or empty.
        RemindBrowsingLogsCache.updateAll(getContext(), getApiKey(), response);
    }
}

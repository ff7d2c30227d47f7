package com.taltevo.android.rest.group;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.group.ListMemberInStatusCommand;
import com.taltevo.rest.group.ListMembersInStatusRestResponse;

/**
 * Request: list members in status (/group/listMembersInStatus); the reply is a ListMembersInStatusRestResponse.
 */
public class ListMembersInStatusRequest extends RestRequestBase {

    /**
     * init() runs right after super(context, command), so the path and reply class are both set
     * before the constructor returns.
     */
    public ListMembersInStatusRequest(Context context, ListMemberInStatusCommand command) {
        super(context, command);
        init();
    }

    private void init() {
        setApi("/group/listMembersInStatus");
        setResponseClazz(ListMembersInStatusRestResponse.class);
    }

    /**
     * The page anchor this request asked for (null for the first page).
     */
    public Long getRequestPageAnchor() {
        // With no command this returns null, which reads the same as a first-page request.
        ListMemberInStatusCommand command = (ListMemberInStatusCommand) getCommand();
        return command == null ? null : command.getPageAnchor();
    }
}

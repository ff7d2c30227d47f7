/*
 * Declares the request that fetches the current user's remind tags from
 * "/remind/listUserRemindTags", sending the given command and parsing the reply as a
 * ListUserRemindTagsRestResponse.
 */
package com.taltevo.android.vendor.modual.remind.request;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.remind.ListUserRemindTagsRestResponse;
import com.taltevo.rest.remind.command.ListUserRemindTagsCommand;

public class ListUserRemindTagsRequest extends RestRequestBase {


    public ListUserRemindTagsRequest(Context context, ListUserRemindTagsCommand command) {
        super(context, command);
        setApi("/remind/listUserRemindTags");
        setResponseClazz(ListUserRemindTagsRestResponse.class);
    }


}

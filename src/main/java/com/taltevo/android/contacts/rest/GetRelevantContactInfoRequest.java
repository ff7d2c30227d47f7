package com.taltevo.android.contacts.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ui.user.GetRelevantContactInfoCommand;
import com.taltevo.rest.ui.user.UserGetRelevantContactInfoRestResponse;

/**
 * Request: the user's own contact entry in the organization (/ui/user/getRelevantContactInfo); its
 * name and phone make the watermark of the contact lists.
 */
public class GetRelevantContactInfoRequest extends RestRequestBase {

    /**
     * The command is posted to this path, and the answer is parsed as
     * UserGetRelevantContactInfoRestResponse. ContactHelper builds the watermark text from it.
     */
    public GetRelevantContactInfoRequest(Context context, GetRelevantContactInfoCommand command) {
        super(context, command);
        setApi("/ui/user/getRelevantContactInfo");
        setResponseClazz(UserGetRelevantContactInfoRestResponse.class);
    }
}

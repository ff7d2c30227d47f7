package com.taltevo.android.rest.family;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.family.GetFamilyCommand;
import com.taltevo.rest.family.GetRestResponse;

/**
 * Request: get (/family/get); the reply is a GetRestResponse.
 */
public class GetRequest extends RestRequestBase {

    public GetRequest(Context context, GetFamilyCommand command) {
        super(context, command);
        init();
    }

    private void init() {
        setApi("/family/get");
        // GetRestResponse here is the family one, not the group class of the same name.
        setResponseClazz(GetRestResponse.class);
    }
}

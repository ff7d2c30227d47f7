package com.taltevo.android.rest.user;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.GetFamilyMemberInfoCommand;
import com.taltevo.rest.user.GetFamilyMemberInfoRestResponse;

/**
 * Request: get family member info (/user/getFamilyMemberInfo); the reply is a GetFamilyMemberInfoRestResponse.
 */
public class GetFamilyMemberInfoRequest extends RestRequestBase {

    public GetFamilyMemberInfoRequest(Context context, GetFamilyMemberInfoCommand command) {
        super(context, command);
        init();
    }

    /**
     * Reply is read as GetFamilyMemberInfoRestResponse; change this together with any cast of
     * getRestResponse().
     */
    private void init() {
        setApi("/user/getFamilyMemberInfo");
        setResponseClazz(GetFamilyMemberInfoRestResponse.class);
    }
}

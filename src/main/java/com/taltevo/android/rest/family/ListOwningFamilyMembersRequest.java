package com.taltevo.android.rest.family;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.family.ListOwningFamilyMembersCommand;
import com.taltevo.rest.family.ListOwningFamilyMembersRestResponse;

/**
 * Request: list owning family members (/family/listOwningFamilyMembers); the reply is a ListOwningFamilyMembersRestResponse.
 */
public class ListOwningFamilyMembersRequest extends RestRequestBase {

    public ListOwningFamilyMembersRequest(Context context, ListOwningFamilyMembersCommand command) {
        super(context, command);
        init();
    }

    private void init() {
        setApi("/family/listOwningFamilyMembers");
        // The reply is parsed into ListOwningFamilyMembersRestResponse; it must match what the
        // endpoint returns.
        setResponseClazz(ListOwningFamilyMembersRestResponse.class);
    }
}

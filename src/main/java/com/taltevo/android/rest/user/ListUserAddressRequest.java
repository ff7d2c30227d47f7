package com.taltevo.android.rest.user;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.user.ListAddressUsersCommand;
import com.taltevo.rest.user.ListUserAddressRestResponse;

/**
 * Request: list user address (/user/listUserAddress); the reply is a ListUserAddressRestResponse.
 */
public class ListUserAddressRequest extends RestRequestBase {

    public ListUserAddressRequest(Context context, ListAddressUsersCommand command) {
        super(context, command);
        init();
    }

    /**
     * Path and reply class are fixed for this request type; callers only supply the command.
     */
    private void init() {
        setApi("/user/listUserAddress");
        setResponseClazz(ListUserAddressRestResponse.class);
    }
}

package com.taltevo.rest.user;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is the list of address holders.
 */
public class ListUserAddressRestResponse extends RestResponseBase {
    private ListAddressUsersResponse response;

    public ListAddressUsersResponse getResponse() {
        return response;
    }

    public void setResponse(ListAddressUsersResponse response) {
        this.response = response;
    }
}

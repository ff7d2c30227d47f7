package com.taltevo.rest.user;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.openapi.UserServiceAddressDTO;

import java.util.List;

/**
 * Unlike the other envelopes here, response is a bare list rather than a response object.
 */
public class GetUserRelateServiceAddressRestResponse extends RestResponseBase {
    /**
     * The element type is recorded for reflection, since erasure drops it.
     */
    @ItemType(UserServiceAddressDTO.class)
    private List<UserServiceAddressDTO> response;

    public List<UserServiceAddressDTO> getResponse() {
        return response;
    }

    public void setResponse(List<UserServiceAddressDTO> response) {
        this.response = response;
    }
}

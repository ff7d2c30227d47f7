package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

/**
 * RestResponseBase wrapper whose response field holds the geo point and WiFi lists.
 */
public class PunchListPunchSupportiveAddressRestResponse extends RestResponseBase {
    private ListPunchSupportiveAddressCommandResponse response;

    public ListPunchSupportiveAddressCommandResponse getResponse() {
        return response;
    }

    public void setResponse(ListPunchSupportiveAddressCommandResponse response) {
        this.response = response;
    }
}

package com.taltevo.rest.personal_center;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope carrying a ListActivePersonalCenterSettingsResponse payload, which is null until
 * it is set.
 */
public class ListActivePersonalCenterSettingsRestResponse extends RestResponseBase {
    private ListActivePersonalCenterSettingsResponse response;

    public ListActivePersonalCenterSettingsResponse getResponse() {
        return response;
    }

    public void setResponse(ListActivePersonalCenterSettingsResponse response) {
        this.response = response;
    }
}

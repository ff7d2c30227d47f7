package com.taltevo.android.vendor.modual.communityenterprise.rest;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.util.StringHelper;

/**
 * Reply of /org/getOrganizationDetailFlag: 1 when the community's enterprises open a detail page.
 */
public class GetOrganizationDetailFlagRestResponse extends RestResponseBase {
    /**
     * The flag is boxed, so it can be null. Unboxing it without a check would throw.
     */
    private Byte response;

    public Byte getResponse() {
        return response;
    }

    public void setResponse(Byte response) {
        this.response = response;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

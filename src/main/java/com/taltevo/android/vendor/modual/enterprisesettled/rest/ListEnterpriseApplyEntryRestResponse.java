package com.taltevo.android.vendor.modual.enterprisesettled.rest;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.expansion.ListEnterpriseApplyEntryResponse;
import com.taltevo.util.StringHelper;

/**
 * Reply of /techpark/entry/listApplyEntrys: one page of the user's viewing appointments.
 */
public class ListEnterpriseApplyEntryRestResponse extends RestResponseBase {
    /**
     * The page of appointments. It may be null when the reply has no body, so check it before
     * reading the list.
     */
    private ListEnterpriseApplyEntryResponse response;

    public ListEnterpriseApplyEntryResponse getResponse() {
        return response;
    }

    public void setResponse(ListEnterpriseApplyEntryResponse response) {
        this.response = response;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

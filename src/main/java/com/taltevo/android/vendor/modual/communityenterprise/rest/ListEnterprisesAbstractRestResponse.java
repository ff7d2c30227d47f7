package com.taltevo.android.vendor.modual.communityenterprise.rest;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.expansion.EnterpriseDetailDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Reply of /techpark/entry/listEnterprisesAbstract: the enterprises, in brief.
 */
public class ListEnterprisesAbstractRestResponse extends RestResponseBase {
    /**
     * This names the element class for parsing, because erasure hides the list's type argument at
     * runtime. The list itself may be null.
     */
    @ItemType(EnterpriseDetailDTO.class)
    private List<EnterpriseDetailDTO> response;

    public List<EnterpriseDetailDTO> getResponse() {
        return response;
    }

    public void setResponse(List<EnterpriseDetailDTO> response) {
        this.response = response;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

package com.taltevo.android.vendor.modual.servicealliance.rest;

import com.taltevo.util.StringHelper;

/**
 * Command of /yellowPage/listServiceAllianceProviders: the providers an event of a flow case can name.
 */
public class ListServiceAllianceProvidersCommand {
    /**
     * Boxed, so the flow case can be left unset as null.
     */
    private Long flowCaseId;

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

package com.taltevo.rest.enterpriseApproval;

import com.taltevo.util.StringHelper;

/**
 * Payload of GetFlowFormIdByApprovalIdCommandRestResponse: the form id of the approval's flow.
 */
public class GetFlowFormIdByApprovalIdResponse {
    /**
     * Boxed, so a response without a form id reads back as null rather than 0.
     */
    private Long formId;

    public Long getFormId() {
        return formId;
    }

    public void setFormId(Long formId) {
        this.formId = formId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

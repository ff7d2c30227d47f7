/*
 * Bundles the result of an app material request: flowId, moduleId, newStocks and errorCode, with
 * toString delegating to StringHelper.toJsonString.
 */
package com.taltevo.rest.warehouse;

import com.taltevo.util.StringHelper;

public class RequestMaterialFromAppResponse {
    /**
     * All four fields are boxed, so after the no-argument constructor any field left unset reads
     * as null rather than 0.
     */
    private Long flowId;

    private Long moduleId;

    private Long newStocks;

    private Integer errorCode;

    public RequestMaterialFromAppResponse() {
    }

    public Long getFlowId() {
        return flowId;
    }

    public void setFlowId(Long flowId) {
        this.flowId = flowId;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public Long getNewStocks() {
        return newStocks;
    }

    public void setNewStocks(Long newStocks) {
        this.newStocks = newStocks;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

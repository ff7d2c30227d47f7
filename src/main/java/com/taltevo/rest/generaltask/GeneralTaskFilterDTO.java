/*
 * Criteria object for filtering tasks. It holds app and service-type lists, two time ranges typed
 * GeneralTaskFilterTimeDTO, and a list of status codes. Every field starts null, each setter
 * stores the given reference directly, and toString renders the whole object as JSON via
 * StringHelper.
 */
package com.taltevo.rest.generaltask;

import com.taltevo.util.StringHelper;

import java.util.List;

public class GeneralTaskFilterDTO {

    private List<GeneralTaskAppDTO> apps;
    private List<GeneralTaskServiceTypeDTO> serviceTypes;
    private GeneralTaskFilterTimeDTO deadline;
    private GeneralTaskFilterTimeDTO operationTime;
    /**
     * These are raw byte codes with no enum type, so nothing here checks them against a known set
     * of statuses when they are set.
     */
    private List<Byte> status;
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public List<GeneralTaskAppDTO> getApps() {
        return apps;
    }

    public void setApps(List<GeneralTaskAppDTO> apps) {
        this.apps = apps;
    }

    public List<GeneralTaskServiceTypeDTO> getServiceTypes() {
        return serviceTypes;
    }

    public void setServiceTypes(List<GeneralTaskServiceTypeDTO> serviceTypes) {
        this.serviceTypes = serviceTypes;
    }

    public GeneralTaskFilterTimeDTO getDeadline() {
        return deadline;
    }

    public void setDeadline(GeneralTaskFilterTimeDTO deadline) {
        this.deadline = deadline;
    }

    public GeneralTaskFilterTimeDTO getOperationTime() {
        return operationTime;
    }

    public void setOperationTime(GeneralTaskFilterTimeDTO operationTime) {
        this.operationTime = operationTime;
    }

    public List<Byte> getStatus() {
        return status;
    }

    public void setStatus(List<Byte> status) {
        this.status = status;
    }


    
}

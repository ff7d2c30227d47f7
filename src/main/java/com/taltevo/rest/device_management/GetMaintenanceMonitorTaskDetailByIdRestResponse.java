/*
 * Wraps a monitoring task detail in the RestResponseBase envelope. The payload type is
 * InspectionMonitorTaskDetailDTO from the op package.
 */
package com.taltevo.rest.device_management;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.device_management.op.InspectionMonitorTaskDetailDTO;

public class GetMaintenanceMonitorTaskDetailByIdRestResponse extends RestResponseBase {

    private InspectionMonitorTaskDetailDTO response;

    public InspectionMonitorTaskDetailDTO getResponse() {
        return response;
    }

    public void setResponse(InspectionMonitorTaskDetailDTO response) {
        this.response = response;
    }
}

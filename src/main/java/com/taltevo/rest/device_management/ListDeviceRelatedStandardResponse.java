/*
 * Returns a device's related standards as two separate lists, one of inspection standards and one
 * of maintenance standards. It has no anchor or total, so the whole result comes back in a single
 * response rather than in pages.
 */
package com.taltevo.rest.device_management;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListDeviceRelatedStandardResponse {
    private List<DeviceRelatedInspectionStandardDTO> inspectionStandards;
    private List<DeviceRelatedMaintenanceStandardDTO> maintenanceStandards;

    public List<DeviceRelatedInspectionStandardDTO> getInspectionStandards() {
        return inspectionStandards;
    }

    public void setInspectionStandards(List<DeviceRelatedInspectionStandardDTO> inspectionStandards) {
        this.inspectionStandards = inspectionStandards;
    }

    public List<DeviceRelatedMaintenanceStandardDTO> getMaintenanceStandards() {
        return maintenanceStandards;
    }

    public void setMaintenanceStandards(List<DeviceRelatedMaintenanceStandardDTO> maintenanceStandards) {
        this.maintenanceStandards = maintenanceStandards;
    }

    @Override
    public String toString() {
        // Serializes both lists as JSON through the shared helper.
        return StringHelper.toJsonString(this);
    }
}

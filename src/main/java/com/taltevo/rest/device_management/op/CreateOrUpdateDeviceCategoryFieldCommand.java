/*
 * Carries one batched edit of a device category's fields as three independent lists: fields to
 * add, to delete and to update. Each list is set and read on its own, and any of them may be null.
 * toString renders the whole object as JSON through StringHelper for logging.
 */
package com.taltevo.rest.device_management.op;

import com.taltevo.util.StringHelper;

import java.util.List;

public class CreateOrUpdateDeviceCategoryFieldCommand {
    private List<DeviceFieldDTO> addFields;
    private List<DeviceFieldDTO> deleteFields;
    private List<DeviceFieldDTO> updateFields;
    
    public CreateOrUpdateDeviceCategoryFieldCommand() {
    }
    
    public List<DeviceFieldDTO> getAddFields() {
        return addFields;
    }
    
    public void setAddFields(List<DeviceFieldDTO> addFields) {
        this.addFields = addFields;
    }
    
    public List<DeviceFieldDTO> getDeleteFields() {
        return deleteFields;
    }
    
    public void setDeleteFields(List<DeviceFieldDTO> deleteFields) {
        this.deleteFields = deleteFields;
    }
    
    public List<DeviceFieldDTO> getUpdateFields() {
        return updateFields;
    }
    
    public void setUpdateFields(List<DeviceFieldDTO> updateFields) {
        this.updateFields = updateFields;
    }
    
    @Override
    public String toString() {
        // Serializes all three lists, so a large batch produces a correspondingly long string.
        return StringHelper.toJsonString(this);
    }
}

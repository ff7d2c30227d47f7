/*
 * Reports how many changes of a batched field edit failed, with a separate counter for additions,
 * deletions and updates. The counters are boxed Integers that the constructor leaves null, so a
 * reader must handle null rather than assume zero until a producer sets them. toString emits JSON
 * via StringHelper.
 */
package com.taltevo.rest.device_management.op;

import com.taltevo.util.StringHelper;

public class CreateOrUpdateDeviceCategoryFieldResponse {
    private Integer addFailCount;
    private Integer deleteFailCount;
    private Integer updateFailCount;
    
    public CreateOrUpdateDeviceCategoryFieldResponse() {
    }
    
    public Integer getAddFailCount() {
        return addFailCount;
    }
    
    public void setAddFailCount(Integer addFailCount) {
        this.addFailCount = addFailCount;
    }
    
    public Integer getDeleteFailCount() {
        return deleteFailCount;
    }
    
    public void setDeleteFailCount(Integer deleteFailCount) {
        this.deleteFailCount = deleteFailCount;
    }
    
    public Integer getUpdateFailCount() {
        return updateFailCount;
    }
    
    public void setUpdateFailCount(Integer updateFailCount) {
        this.updateFailCount = updateFailCount;
    }
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

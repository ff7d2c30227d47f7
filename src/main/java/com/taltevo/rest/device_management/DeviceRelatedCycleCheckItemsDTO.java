/*
 * Groups the check items of one cycle under that cycle's frequency code, display name and string
 * key cycleUniqueId. The bean only stores these values and builds none of them.
 */
package com.taltevo.rest.device_management;

import com.taltevo.util.StringHelper;

import java.util.List;

public class DeviceRelatedCycleCheckItemsDTO {
    private Byte frequency;
    private List<DeviceRelatedCheckItemDTO> checkItems; //周期检查项

    private String cycleName;
    /**
     * Kept as free text, and nothing here parses the key or checks it against the frequency field.
     * Two keys match only if their strings are equal.
     */
    private String cycleUniqueId; //频率：日:0,周:0-6,月:31,季:90,半年:182年:365, 自定义:cycleUnit,frequency,week集合按逗号连接

    public List<DeviceRelatedCheckItemDTO> getCheckItems() {
        return checkItems;
    }

    /**
     * Stores the given list reference, so later changes to the caller's list appear here too.
     */
    public void setCheckItems(List<DeviceRelatedCheckItemDTO> checkItems) {
        this.checkItems = checkItems;
    }

    public String getCycleUniqueId() {
        return cycleUniqueId;
    }

    public void setCycleUniqueId(String cycleUniqueId) {
        this.cycleUniqueId = cycleUniqueId;
    }

    public Byte getFrequency() {
        return frequency;
    }

    public void setFrequency(Byte frequency) {
        this.frequency = frequency;
    }

    public String getCycleName() {
        return cycleName;
    }

    public void setCycleName(String cycleName) {
        this.cycleName = cycleName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

/*
 * Describes one device standard as a mutable bean. The category id, name and letter, together with
 * brand and series, are plain values. standardType and frequency are raw Byte codes, and
 * checkItems holds DeviceCheckItemDTO entries from the op package. Inspection and maintenance
 * cycle settings sit side by side, and nothing in the class ties which of them is filled to
 * standardType. Accessors only read and assign, and toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.device_management;

import com.taltevo.rest.device_management.op.DeviceCheckItemDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class DeviceManagementStandardDTO {
    private Long id;
    private Long categoryId;
    private String categoryName;
    private String brand;
    private String categoryLetter;
    private String series;
    /**
     * Raw code, not an enum. DeviceStandardTypeEnum.fromCode turns 0 or 1 into a constant and
     * returns null for any other value.
     */
    private Byte standardType;
    private DeviceInspectionStandardCycleSettingDTO inspectionCycleSetting;
    private DeviceMaintenanceStandardCycleSettingDTO maintenanceCycleSetting;
    /**
     * Raw Byte code. DeviceManagementStandardCycleType.fromCode resolves 1 to 7 and returns null
     * otherwise, so its result needs a null check.
     */
    private Byte frequency;
    private List<DeviceCheckItemDTO> checkItems;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getCategoryLetter() {
        return categoryLetter;
    }

    public void setCategoryLetter(String categoryLetter) {
        this.categoryLetter = categoryLetter;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public Byte getStandardType() {
        return standardType;
    }

    public void setStandardType(Byte standardType) {
        this.standardType = standardType;
    }

    public DeviceInspectionStandardCycleSettingDTO getInspectionCycleSetting() {
        return inspectionCycleSetting;
    }

    public void setInspectionCycleSetting(DeviceInspectionStandardCycleSettingDTO inspectionCycleSetting) {
        this.inspectionCycleSetting = inspectionCycleSetting;
    }

    public DeviceMaintenanceStandardCycleSettingDTO getMaintenanceCycleSetting() {
        return maintenanceCycleSetting;
    }

    public void setMaintenanceCycleSetting(DeviceMaintenanceStandardCycleSettingDTO maintenanceCycleSetting) {
        this.maintenanceCycleSetting = maintenanceCycleSetting;
    }

    public Byte getFrequency() {
        return frequency;
    }

    public void setFrequency(Byte frequency) {
        this.frequency = frequency;
    }

    public List<DeviceCheckItemDTO> getCheckItems() {
        return checkItems;
    }

    /**
     * Stores the caller's list reference, not a copy, so later edits to that list show through
     * getCheckItems.
     */
    public void setCheckItems(List<DeviceCheckItemDTO> checkItems) {
        this.checkItems = checkItems;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

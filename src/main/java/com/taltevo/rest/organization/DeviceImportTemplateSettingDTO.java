/*
 * Describes one device category row for an import template: the category's id and name plus a
 * count. toString renders it as JSON through StringHelper.
 */
package com.taltevo.rest.organization;

import com.taltevo.util.StringHelper;

public class DeviceImportTemplateSettingDTO {

    private Long deviceCategoryId;

    private String deviceCategoryName;

    /**
     * Count for this category; a boxed Long, so it stays null when no count was set.
     */
    private Long num;

    public Long getDeviceCategoryId() {
        return deviceCategoryId;
    }

    public void setDeviceCategoryId(Long deviceCategoryId) {
        this.deviceCategoryId = deviceCategoryId;
    }

    public Long getNum() {
        return num;
    }

    public void setNum(Long num) {
        this.num = num;
    }

    public String getDeviceCategoryName() {
        return deviceCategoryName;
    }

    public void setDeviceCategoryName(String deviceCategoryName) {
        this.deviceCategoryName = deviceCategoryName;
    }

    @Override
    public String toString() { return StringHelper.toJsonString(this); }
}

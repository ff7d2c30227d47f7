/*
 * Describes one work platform layout entry by its default order, a layout type byte, a status byte
 * and an install flag byte, and renders it as JSON in toString.
 */
package com.taltevo.rest.servicemoduleapp;

import com.taltevo.util.StringHelper;

public class WorkPlatformLayoutDTO {
    /**
     * Integer rather than int, so an entry with no order set reads as null, not 0.
     */
    private Integer defaultOrder;
    /**
     * Raw Byte with no conversion here; any byte value or null is stored as given.
     */
    private Byte layoutType;
    private Byte status;
    private Byte installFlag;

    public Integer getDefaultOrder() {
        return defaultOrder;
    }

    public void setDefaultOrder(Integer defaultOrder) {
        this.defaultOrder = defaultOrder;
    }

    public Byte getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(Byte layoutType) {
        this.layoutType = layoutType;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Byte getInstallFlag() {
        return installFlag;
    }

    public void setInstallFlag(Byte installFlag) {
        this.installFlag = installFlag;
    }

    /**
     * 转json
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

package com.taltevo.rest.workReport;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Unlike ListWorkReportsCommand, this command pages by pageOffset and pageSize rather than by an
 * anchor.
 */
public class ListWorkReportsValCommand {
    private Integer pageOffset;
    private String ownerType;
    private Long ownerId;
    /**
     * The element class must match the list's type argument, which is erased at runtime. The
     * getter returns the stored list itself.
     */
    @ItemType(Long.class)
    private List<Long> applierIds;
    /**
     * startTime and endTime are plain boxed Longs. Nothing here checks that startTime is not after
     * endTime.
     */
    private Long startTime;
    private Long endTime;
    private Integer pageSize;
    private Long reportId;
    /**
     * readStatus is a boxed Byte, so null is distinct from every code value.
     */
    private Byte readStatus;

    public Integer getPageOffset() {
        return pageOffset;
    }

    public void setPageOffset(Integer pageOffset) {
        this.pageOffset = pageOffset;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public List<Long> getApplierIds() {
        return applierIds;
    }

    public void setApplierIds(List<Long> applierIds) {
        this.applierIds = applierIds;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Long getReportId() {
        return reportId;
    }

    public void setReportId(Long reportId) {
        this.reportId = reportId;
    }

    public Byte getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(Byte readStatus) {
        this.readStatus = readStatus;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

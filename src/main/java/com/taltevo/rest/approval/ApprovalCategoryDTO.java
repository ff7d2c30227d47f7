package com.taltevo.rest.approval;

import com.taltevo.util.StringHelper;

/**
 * Category with its remaining count held both as a number and as display text.
 */
public class ApprovalCategoryDTO {
    private String categoryName;
    private Long id;
    private Byte remainderFlag;
    private String remainCountDisplay;
    /**
     * timeUnit and timeUnitTipInfo are free strings with no check in this class.
     */
    private String timeUnit;
    private String timeUnitTipInfo;
    /**
     * remainCount may be fractional or null. remainCountDisplay is a separate string, and nothing
     * here keeps the two in step.
     */
    private Double remainCount;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Byte getRemainderFlag() {
        return remainderFlag;
    }

    public void setRemainderFlag(Byte remainderFlag) {
        this.remainderFlag = remainderFlag;
    }

    public String getRemainCountDisplay() {
        return remainCountDisplay;
    }

    public void setRemainCountDisplay(String remainCountDisplay) {
        this.remainCountDisplay = remainCountDisplay;
    }

    public String getTimeUnit() {
        return timeUnit;
    }

    public void setTimeUnit(String timeUnit) {
        this.timeUnit = timeUnit;
    }

    public String getTimeUnitTipInfo() {
        return timeUnitTipInfo;
    }

    public void setTimeUnitTipInfo(String timeUnitTipInfo) {
        this.timeUnitTipInfo = timeUnitTipInfo;
    }

    public Double getRemainCount() {
        return remainCount;
    }

    public void setRemainCount(Double remainCount) {
        this.remainCount = remainCount;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

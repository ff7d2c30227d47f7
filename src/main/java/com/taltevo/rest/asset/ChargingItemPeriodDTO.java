/*
 * Describes one period setup: a period type with its expression, a generation-day type with its
 * expression, an instruction text, and links through refId, templateId and refTemplateId, plus
 * status and update time. Fields are only set and read through plain accessors. No expression is
 * parsed or validated here, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

public class ChargingItemPeriodDTO {

    private Long periodId;

    private String displayName;

    /**
     * periodType and periodExpression travel as a pair, but the DTO does not check that the
     * expression fits the type.
     */
    private Byte periodType;

    private String periodExpression;

    /**
     * Paired with generateDayExpression the same way as the period fields; the Byte selects
     * nothing here and is only carried along.
     */
    private Byte generateDayType;

    private String generateDayExpression;

    private String instruction;

    private Long refId;

    private Long templateId;

    private Long refTemplateId;

    private Byte status;

    /**
     * A String, unlike the Timestamp fields in the deposit DTOs, so its format is whatever text
     * the setter received.
     */
    private String updateTime;

    public ChargingItemPeriodDTO() {
    }

    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public Long getPeriodId() {
        return periodId;
    }

    public void setPeriodId(Long periodId) {
        this.periodId = periodId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public Byte getPeriodType() {
        return periodType;
    }

    public void setPeriodType(Byte periodType) {
        this.periodType = periodType;
    }

    public String getPeriodExpression() {
        return periodExpression;
    }

    public void setPeriodExpression(String periodExpression) {
        this.periodExpression = periodExpression;
    }

    public Byte getGenerateDayType() {
        return generateDayType;
    }

    public void setGenerateDayType(Byte generateDayType) {
        this.generateDayType = generateDayType;
    }

    public String getGenerateDayExpression() {
        return generateDayExpression;
    }

    public void setGenerateDayExpression(String generateDayExpression) {
        this.generateDayExpression = generateDayExpression;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public Long getRefId() {
        return refId;
    }

    public void setRefId(Long refId) {
        this.refId = refId;
    }

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Long getRefTemplateId() {
        return refTemplateId;
    }

    public void setRefTemplateId(Long refTemplateId) {
        this.refTemplateId = refTemplateId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}

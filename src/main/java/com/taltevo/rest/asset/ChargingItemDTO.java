/*
 * Holds one charging item's settings: its id, tax rate, names, type, flags, bill group name,
 * template links and the charging standards attached to it. Every field is a nullable wrapper or
 * reference with a plain getter and setter. Nothing is computed or checked, so a field that was
 * never set reads back as null. toString hands the whole object to StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class ChargingItemDTO {

    private Long chargingItemId;

    /**
     * BigDecimal keeps the exact rate. Compare rates with compareTo, because equals also weighs
     * scale and treats 0.06 and 0.060 as different.
     */
    private BigDecimal taxRate;

    private String displayName;

    /**
     * Boxed Byte flags can be null. A caller must tell null apart from 0 before unboxing, or
     * unboxing throws NullPointerException.
     */
    private Byte selectedFlag;

    /**
     * The type code and its display name are set separately, so nothing here keeps them in step.
     */
    private String chargingItemType;

    private String chargingItemTypeDisplayName;

    private String relatedVariables;

    private Byte availableFlag;

    private String billGroupName;

    private String remark;

    /**
     * templateId and refTemplateId are independent Long fields; the class does not relate one to
     * the other.
     */
    private Long templateId;

    private Long refTemplateId;

    /**
     * The setter keeps the given list by reference, so changes made to it after the call are
     * visible through getChargingStandards.
     */
    private List<ChargingStandardDTO> chargingStandards;

    private Byte status;


    /**
     * Explicit no-argument constructor that leaves every field null until a setter runs.
     */
    public ChargingItemDTO() {
    }

    public String toString() {
        return StringHelper.toJsonString(this);
    }


    public Long getChargingItemId() {
        return chargingItemId;
    }

    public void setChargingItemId(Long chargingItemId) {
        this.chargingItemId = chargingItemId;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public Byte getSelectedFlag() {
        return selectedFlag;
    }

    public void setSelectedFlag(Byte selectedFlag) {
        this.selectedFlag = selectedFlag;
    }

    public String getChargingItemType() {
        return chargingItemType;
    }

    public void setChargingItemType(String chargingItemType) {
        this.chargingItemType = chargingItemType;
    }

    public String getChargingItemTypeDisplayName() {
        return chargingItemTypeDisplayName;
    }

    public void setChargingItemTypeDisplayName(String chargingItemTypeDisplayName) {
        this.chargingItemTypeDisplayName = chargingItemTypeDisplayName;
    }

    public String getRelatedVariables() {
        return relatedVariables;
    }

    public void setRelatedVariables(String relatedVariables) {
        this.relatedVariables = relatedVariables;
    }

    public Byte getAvailableFlag() {
        return availableFlag;
    }

    public void setAvailableFlag(Byte availableFlag) {
        this.availableFlag = availableFlag;
    }

    public String getBillGroupName() {
        return billGroupName;
    }

    public void setBillGroupName(String billGroupName) {
        this.billGroupName = billGroupName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    public Long getRefTemplateId() {
        return refTemplateId;
    }

    public void setRefTemplateId(Long refTemplateId) {
        this.refTemplateId = refTemplateId;
    }

    public List<ChargingStandardDTO> getChargingStandards() {
        return chargingStandards;
    }

    public void setChargingStandards(List<ChargingStandardDTO> chargingStandards) {
        this.chargingStandards = chargingStandards;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }
}

/*
 * Extends the fields of the plain scheme-item adjustment bean with when the change applies, which
 * apartments it covers, a free-text remark, a period expression and a link to a contract-side
 * adjustment record. It redeclares the shared scheme, item, change and precision fields instead of
 * inheriting them, so the two classes stay in step only when both are edited together. All state
 * is plain nullable fields with getters and setters, and toString serialises it as JSON.
 */
package com.taltevo.rest.contract.chargingscheme;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.contract.BuildingApartmentDTO;
import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

public class ChargingSchemeItemAdjustDetailDTO {

    private Long id;
    private Long chargingSchemeId;
    private Long chargingItemId;
    private Byte adjustType;
    private String adjustLogicName;
    private Byte changeMethod;
    private Integer changePeriod;
    private Byte periodUnit;
    private BigDecimal changeRange;
    /**
     * Separate raw code from changeMethod; both are stored unchecked and may be null.
     */
    private Byte changeType;
    /**
     * Start and expiry are Long values with no check here that the start comes before the expiry,
     * and either may be null.
     */
    private Long changeStartTime;
    private Long changeExpiredTime;
    /**
     * The annotation names the element class of the list, because the generic type argument is
     * erased at runtime.
     */
    @ItemType(BuildingApartmentDTO.class)
    private List<BuildingApartmentDTO> apartments;
    private String remark;
    /**
     * Text form of the period kept alongside the numeric changePeriod and periodUnit, and nothing
     * here keeps the two representations consistent.
     */
    private String periodExpression;
    private String uniqueKey;
    /**
     * Nullable id of a contract item adjustment, stored next to this record's own id and
     * independent of it.
     */
    private Long contractChargingItemAdjustId;
    private String adjustDisplayName;
    /**
     * Same three precision codes as in the plain adjustment bean, each nullable and unvalidated.
     */
    private Byte adjustPreciseMethod;
    private Byte adjustPrecisionType;
    private Byte adjustPrecision;


    public Byte getAdjustPreciseMethod() {
        return adjustPreciseMethod;
    }

    public void setAdjustPreciseMethod(Byte adjustPreciseMethod) {
        this.adjustPreciseMethod = adjustPreciseMethod;
    }

    public Byte getAdjustPrecisionType() {
        return adjustPrecisionType;
    }

    public void setAdjustPrecisionType(Byte adjustPrecisionType) {
        this.adjustPrecisionType = adjustPrecisionType;
    }

    public Byte getAdjustPrecision() {
        return adjustPrecision;
    }

    public void setAdjustPrecision(Byte adjustPrecision) {
        this.adjustPrecision = adjustPrecision;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    public Long getContractChargingItemAdjustId() {
        return contractChargingItemAdjustId;
    }

    public void setContractChargingItemAdjustId(Long contractChargingItemAdjustId) {
        this.contractChargingItemAdjustId = contractChargingItemAdjustId;
    }

    public String getAdjustDisplayName() {
        return adjustDisplayName;
    }

    public void setAdjustDisplayName(String adjustDisplayName) {
        this.adjustDisplayName = adjustDisplayName;
    }

    public Byte getChangeType() {
        return changeType;
    }

    public void setChangeType(Byte changeType) {
        this.changeType = changeType;
    }

    public Long getChangeStartTime() {
        return changeStartTime;
    }

    public void setChangeStartTime(Long changeStartTime) {
        this.changeStartTime = changeStartTime;
    }

    public Long getChangeExpiredTime() {
        return changeExpiredTime;
    }

    public void setChangeExpiredTime(Long changeExpiredTime) {
        this.changeExpiredTime = changeExpiredTime;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller that modifies it changes this
     * bean.
     */
    public List<BuildingApartmentDTO> getApartments() {
        return apartments;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through this bean.
     */
    public void setApartments(List<BuildingApartmentDTO> apartments) {
        this.apartments = apartments;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPeriodExpression() {
        return periodExpression;
    }

    public void setPeriodExpression(String periodExpression) {
        this.periodExpression = periodExpression;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getChargingSchemeId() {
        return chargingSchemeId;
    }

    public void setChargingSchemeId(Long chargingSchemeId) {
        this.chargingSchemeId = chargingSchemeId;
    }

    public Long getChargingItemId() {
        return chargingItemId;
    }

    public void setChargingItemId(Long chargingItemId) {
        this.chargingItemId = chargingItemId;
    }

    public Byte getAdjustType() {
        return adjustType;
    }

    public void setAdjustType(Byte adjustType) {
        this.adjustType = adjustType;
    }

    public String getAdjustLogicName() {
        return adjustLogicName;
    }

    public void setAdjustLogicName(String adjustLogicName) {
        this.adjustLogicName = adjustLogicName;
    }

    public Byte getChangeMethod() {
        return changeMethod;
    }

    public void setChangeMethod(Byte changeMethod) {
        this.changeMethod = changeMethod;
    }

    public Integer getChangePeriod() {
        return changePeriod;
    }

    public void setChangePeriod(Integer changePeriod) {
        this.changePeriod = changePeriod;
    }

    public Byte getPeriodUnit() {
        return periodUnit;
    }

    public void setPeriodUnit(Byte periodUnit) {
        this.periodUnit = periodUnit;
    }

    public BigDecimal getChangeRange() {
        return changeRange;
    }

    public void setChangeRange(BigDecimal changeRange) {
        this.changeRange = changeRange;
    }

    @Override
    public String toString() {
        // Serialises the bean through StringHelper, including the apartments list, so the output
        // grows with the number of apartments.
        return StringHelper.toJsonString(this);
    }
}

/*
 * Carries one adjustment rule for an item inside a charging scheme as a mutable bean. It links to
 * the scheme and item by id and describes how the amount changes, over what period and by how
 * much. It also holds a logic name, a display name and precision settings. Every field is a
 * nullable wrapper or String behind a plain getter and setter, so anything never set stays null.
 * toString renders the bean through StringHelper.toJsonString.
 */
package com.taltevo.rest.contract.chargingscheme;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class ChargingSchemeItemAdjustDTO {

    private Long id;
    private Long chargingSchemeId;
    private Long chargingItemId;
    /**
     * Kept as a raw Byte code; this class does no range check, so any byte value or null is
     * accepted.
     */
    private Byte adjustType;
    private String adjustLogicName;
    private Byte changeMethod;
    /**
     * Read together with periodUnit: the count is held here and the unit code sits separately, so
     * one is not meaningful without the other.
     */
    private Integer changePeriod;
    private Byte periodUnit;
    /**
     * BigDecimal keeps the change amount as an exact decimal, avoiding the binary rounding a
     * double would add.
     */
    private BigDecimal changeRange;
    private String adjustDisplayName;
    /**
     * The precise method, precision type and precision are three independent nullable Byte codes,
     * and nothing here requires them to be set together.
     */
    private Byte adjustPreciseMethod;
    private Byte adjustPrecisionType;
    private Byte adjustPrecision;
    /**
     * Plain string key; this class neither generates it nor checks it for uniqueness.
     */
    private String uniqueKey;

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

    public String getAdjustDisplayName() {
        return adjustDisplayName;
    }

    public void setAdjustDisplayName(String adjustDisplayName) {
        this.adjustDisplayName = adjustDisplayName;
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
        // Delegates to StringHelper.toJsonString, so the text form follows that helper's JSON
        // output rather than a format defined in this class.
        return StringHelper.toJsonString(this);
    }
}

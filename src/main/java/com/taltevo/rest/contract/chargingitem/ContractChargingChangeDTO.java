package com.taltevo.rest.contract.chargingitem;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.contract.BuildingApartmentDTO;
import com.taltevo.util.StringHelper;

import java.math.BigDecimal;
import java.util.List;

/**
 * One change entry, used for both the adjusts and frees lists in ContractChargingItemDTO.
 */
public class ContractChargingChangeDTO {
    /**
     * Raw code. ChangeMethod.fromCode maps it and returns null for an unset or unknown value.
     */
    private Byte changeMethod;
    /**
     * Raw code. AdjustType.fromCode maps it the same way, with null for no match.
     */
    private Byte adjustType;
    /**
     * BigDecimal, so compare with compareTo; equals treats 5.0 and 5.00 as different.
     */
    private BigDecimal changeRange;
    private Integer changePeriod;
    private Byte periodUnit;
    private Long changeStartTime;
    private Long changeExpiredTime;
    @ItemType(BuildingApartmentDTO.class)
    private List<BuildingApartmentDTO> apartments;
    /**
     * Stored on its own. Nothing here keeps it consistent with the start and expired times.
     */
    private Integer changeDurationDays;

    public Byte getChangeMethod() {
        return changeMethod;
    }

    public void setChangeMethod(Byte changeMethod) {
        this.changeMethod = changeMethod;
    }

    public Byte getAdjustType() {
        return adjustType;
    }

    public void setAdjustType(Byte adjustType) {
        this.adjustType = adjustType;
    }

    public BigDecimal getChangeRange() {
        return changeRange;
    }

    public void setChangeRange(BigDecimal changeRange) {
        this.changeRange = changeRange;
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

    public List<BuildingApartmentDTO> getApartments() {
        return apartments;
    }

    public void setApartments(List<BuildingApartmentDTO> apartments) {
        this.apartments = apartments;
    }

    public Integer getChangeDurationDays() {
        return changeDurationDays;
    }

    public void setChangeDurationDays(Integer changeDurationDays) {
        this.changeDurationDays = changeDurationDays;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

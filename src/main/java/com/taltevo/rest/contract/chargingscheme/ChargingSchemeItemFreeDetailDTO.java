/*
 * Holds one change to a charging item's rent-free period: the new duration in days, the new start
 * and expiry times as Long values, the ids that link it to the free period, charging scheme and
 * charging item, the apartments it covers, and a unique key string. Each accessor reads or writes
 * its field directly with no checks, so any field may be null. toString turns the whole object
 * into JSON through StringHelper.
 */
package com.taltevo.rest.contract.chargingscheme;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.contract.BuildingApartmentDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * 
 * <ul>
 * <li> id:主键id</li>
 * <li> 收费项免租期id</li>
 * <li> 收费项免租期变更-时长</li>
 * <li> 收费项免租期变更-开始时间</li>
 * <li> 收费项免租期变更-到期时间</li>
 * <li> 收费标准id</li>
 * <li> 收费标准项id</li>
 * </ul>
 */
public class ChargingSchemeItemFreeDetailDTO {
    /**
     * 收费项免租期id
     */
    private Long contractChargingItemFreeId;
    /**
     * 收费项免租期变更-时长
     */
    private Integer changeDurationDays;
    /**
     * 收费项免租期变更-开始时间
     */
    private Long changeStartTime;
    /**
     * 收费项免租期变更-到期时间
     */
    private Long changeExpiredTime;
    /**
     * id
     */
    private Long id;
    /**
     * 收费标准id
     */
    private Long chargingSchemeId;
    /**
     * 收费标准项id
     */
    private Long chargingItemId;
    /**
     * 房源
     */
    @ItemType(BuildingApartmentDTO.class)
    private List<BuildingApartmentDTO> apartments;
    /**
     * 唯一键 合同ID_计价条款ID_计价条款类型_房源ID
     */
    private String uniqueKey;


    /**
     * Returns the stored list itself rather than a copy, so a caller that edits the returned list
     * also changes this object.
     */
    public List<BuildingApartmentDTO> getApartments() {
        return apartments;
    }

    public void setApartments(List<BuildingApartmentDTO> apartments) {
        this.apartments = apartments;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    /**
     * Stored as given; the field comment describes four ids joined by underscores, but nothing in
     * this class builds, parses or checks that format.
     */
    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    public Long getContractChargingItemFreeId() {
        return contractChargingItemFreeId;
    }

    public void setContractChargingItemFreeId(Long contractChargingItemFreeId) {
        this.contractChargingItemFreeId = contractChargingItemFreeId;
    }

    public Integer getChangeDurationDays() {
        return changeDurationDays;
    }

    /**
     * Nothing here checks that the day count matches the span between the start and expiry times.
     */
    public void setChangeDurationDays(Integer changeDurationDays) {
        this.changeDurationDays = changeDurationDays;
    }

    public Long getChangeStartTime() {
        return changeStartTime;
    }

    /**
     * Both times are plain Long values; the setters do not check that the start comes before the
     * expiry.
     */
    public void setChangeStartTime(Long changeStartTime) {
        this.changeStartTime = changeStartTime;
    }

    public Long getChangeExpiredTime() {
        return changeExpiredTime;
    }

    public void setChangeExpiredTime(Long changeExpiredTime) {
        this.changeExpiredTime = changeExpiredTime;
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

    @Override
    public String toString() {
        // Delegates to StringHelper.toJsonString, so the output includes every field, the full
        // apartment list among them.
        return StringHelper.toJsonString(this);
    }
}

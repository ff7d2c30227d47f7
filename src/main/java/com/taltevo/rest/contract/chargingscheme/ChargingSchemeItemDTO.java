/*
 * Holds one item of a charging scheme for the REST contract. It carries ids of the scheme, item,
 * standard and period, ids of linked free records with a count, nested adjustment beans, and ids
 * of referenced templates. Both status fields start at 0, so a fresh bean reports 0 rather than
 * null for them. Like the other beans, it has only plain accessors and a JSON toString.
 */
package com.taltevo.rest.contract.chargingscheme;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ChargingSchemeItemDTO {
    private Long id;
    private Long chargingSchemeId;
    private Long chargingItemId;
    private Long chargingStandardId;
    private Long chargingItemPeriodId;
    private String uniqueKey;
    // 减免
    private List<Long> chargingSchemeFreeIds;
    /**
     * Primitive int, so it defaults to 0 and cannot be null, unlike the Integer freeNumber of the
     * detail bean; nothing here ties it to the size of chargingSchemeFreeIds.
     */
    private int freeNumber;

    // 参数
    private Byte adjustStatus = 0;
    /**
     * Starts at 0 like adjustStatus, but setFreeStatus(null) still replaces that default with
     * null.
     */
    private Byte freeStatus = 0;

    // 调整
    @ItemType(ChargingSchemeItemAdjustDTO.class)
    private List<ChargingSchemeItemAdjustDTO> chargingSchemeAdjusts;

    // 引用模板的相关信息
    private Long refChargingItemTemplateId;
    /**
     * Template ids are nullable and independent of the concrete standard and period ids, and this
     * class does not keep a template reference consistent with its matching concrete id.
     */
    private Long refChargingStandardTemplateId;
    private Long refChargingPeriodTemplateId;

    public Long getRefChargingItemTemplateId() {
        return refChargingItemTemplateId;
    }

    public void setRefChargingItemTemplateId(Long refChargingItemTemplateId) {
        this.refChargingItemTemplateId = refChargingItemTemplateId;
    }

    public Long getRefChargingStandardTemplateId() {
        return refChargingStandardTemplateId;
    }

    public void setRefChargingStandardTemplateId(Long refChargingStandardTemplateId) {
        this.refChargingStandardTemplateId = refChargingStandardTemplateId;
    }

    public Long getRefChargingPeriodTemplateId() {
        return refChargingPeriodTemplateId;
    }

    public void setRefChargingPeriodTemplateId(Long refChargingPeriodTemplateId) {
        this.refChargingPeriodTemplateId = refChargingPeriodTemplateId;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    /**
     * Returns the stored id list or null if it was never set, because this class creates no
     * default list.
     */
    public List<Long> getChargingSchemeFreeIds() {
        return chargingSchemeFreeIds;
    }

    public void setChargingSchemeFreeIds(List<Long> chargingSchemeFreeIds) {
        this.chargingSchemeFreeIds = chargingSchemeFreeIds;
    }

    public int getFreeNumber() {
        return freeNumber;
    }

    public void setFreeNumber(int freeNumber) {
        this.freeNumber = freeNumber;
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

    public Long getChargingStandardId() {
        return chargingStandardId;
    }

    public void setChargingStandardId(Long chargingStandardId) {
        this.chargingStandardId = chargingStandardId;
    }

    public Long getChargingItemPeriodId() {
        return chargingItemPeriodId;
    }

    public void setChargingItemPeriodId(Long chargingItemPeriodId) {
        this.chargingItemPeriodId = chargingItemPeriodId;
    }

    public Byte getAdjustStatus() {
        return adjustStatus;
    }

    /**
     * Accepts null, which overwrites the initial 0, so readers cannot assume a non-null status.
     */
    public void setAdjustStatus(Byte adjustStatus) {
        this.adjustStatus = adjustStatus;
    }

    public Byte getFreeStatus() {
        return freeStatus;
    }

    public void setFreeStatus(Byte freeStatus) {
        this.freeStatus = freeStatus;
    }

    /**
     * Returns the live list, or null when unset, with elements of the plain adjustment bean rather
     * than the detail one.
     */
    public List<ChargingSchemeItemAdjustDTO> getChargingSchemeAdjusts() {
        return chargingSchemeAdjusts;
    }

    public void setChargingSchemeAdjusts(List<ChargingSchemeItemAdjustDTO> chargingSchemeAdjusts) {
        this.chargingSchemeAdjusts = chargingSchemeAdjusts;
    }

    @Override
    public String toString() {
        // Renders the bean as JSON through StringHelper, including the nested adjustment beans.
        return StringHelper.toJsonString(this);
    }
}

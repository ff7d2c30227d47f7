/*
 * Carries a charging item as listed under a bill group: its id, display name, and three Byte flags
 * for selected, available and prepaid support. It shares several field names with ChargingItemDTO,
 * but no conversion between the two appears here. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

public class GetBillGroupItemDTO {

    private Long chargingItemId;

    private Byte selectedFlag;

    private String displayName;

    private Byte availableFlag;

    /**
     * Each flag is a nullable Byte, so null is a third state besides any numeric value and must be
     * checked before unboxing.
     */
    private Byte prepaidSupportFlag;
    public GetBillGroupItemDTO() {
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

    public Byte getSelectedFlag() {
        return selectedFlag;
    }

    public void setSelectedFlag(Byte selectedFlag) {
        this.selectedFlag = selectedFlag;
    }

    public Byte getAvailableFlag() {
        return availableFlag;
    }

    public void setAvailableFlag(Byte availableFlag) {
        this.availableFlag = availableFlag;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public Byte getPrepaidSupportFlag() {
        return prepaidSupportFlag;
    }

    public void setPrepaidSupportFlag(Byte prepaidSupportFlag) {
        this.prepaidSupportFlag = prepaidSupportFlag;
    }
}

/*
 * Carries a charging item template id, which bean validation requires to be non-null, together
 * with an optional list of standard template ids; toString renders the object as JSON through
 * StringHelper.
 */
package com.taltevo.rest.asset.op;

import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class LibraryChargingItemDTO {
    /**
     * Has no constraint, so a null or empty list passes validation.
     */
    private List<Long> chargingItemStandardTemplateIds;
    @NotNull
    private Long  chargingItemTemplateId;


    public Long getChargingItemTemplateId() {
        return chargingItemTemplateId;
    }

    public void setChargingItemTemplateId(Long chargingItemTemplateId) {
        this.chargingItemTemplateId = chargingItemTemplateId;
    }

    public List<Long> getChargingItemStandardTemplateIds() {
        return chargingItemStandardTemplateIds;
    }

    public void setChargingItemStandardTemplateIds(List<Long> chargingItemStandardTemplateIds) {
        this.chargingItemStandardTemplateIds = chargingItemStandardTemplateIds;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

package com.taltevo.rest.pmtask;

import com.taltevo.util.StringHelper;

/**
 * Where repair materials come from (a MaterialSourceType code).
 */
public class GetMaterialSourceTypeResponse {
    /**
     * This is null when unset. MaterialSourceType.fromCode also returns null for any code other
     * than 0 or 1.
     */
    private Byte materialSourceType;

    public Byte getMaterialSourceType() {
        return materialSourceType;
    }

    public void setMaterialSourceType(Byte materialSourceType) {
        this.materialSourceType = materialSourceType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

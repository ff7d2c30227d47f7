package com.taltevo.rest.warehouse;

import com.taltevo.util.StringHelper;

/**
 * Carries only materialId, a boxed Long that is null when the caller omits it.
 */
public class FindMeterialStockCommand {
    private Long materialId;

    public Long getMaterialId() {
        return materialId;
    }

    public void setMaterialId(Long materialId) {
        this.materialId = materialId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

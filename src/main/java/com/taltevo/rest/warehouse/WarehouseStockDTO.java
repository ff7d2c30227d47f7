package com.taltevo.rest.warehouse;

import com.taltevo.util.StringHelper;

/**
 * One stock row, linking materialId to warehouseId.
 */
public class WarehouseStockDTO {
    /**
     * amount is a boxed Long. Null means not set, and unboxing it throws NullPointerException.
     */
    private Long amount;
    private Long id;
    private Long materialId;
    private String materialName;
    /**
     * referencePrice is text, not a number, so sums or comparisons need parsing first.
     */
    private String referencePrice;
    private Long warehouseId;

    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getMaterialId() {
        return materialId;
    }

    public void setMaterialId(Long materialId) {
        this.materialId = materialId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getReferencePrice() {
        return referencePrice;
    }

    public void setReferencePrice(String referencePrice) {
        this.referencePrice = referencePrice;
    }

    public Long getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(Long warehouseId) {
        this.warehouseId = warehouseId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

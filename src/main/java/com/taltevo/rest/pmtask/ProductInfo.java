package com.taltevo.rest.pmtask;

import com.taltevo.util.StringHelper;

/**
 * One order line inside CreateOrderDetailsCommand, holding product and warehouse ids, a name, a
 * price and an amount.
 */
public class ProductInfo {
    private Long productId;
    private Long warehouseId;
    private String productName;
    private Long productPrice;
    private Integer productAmount;
    /**
     * The per-line materialSourceType is kept as a raw Byte. MaterialSourceType.fromCode turns 0
     * or 1 into a constant and any other value into null.
     */
    private Byte materialSourceType;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Long getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(Long productPrice) {
        this.productPrice = productPrice;
    }

    public Integer getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(Integer productAmount) {
        this.productAmount = productAmount;
    }

    public Byte getMaterialSourceType() {
        return materialSourceType;
    }

    public void setMaterialSourceType(Byte materialSourceType) {
        this.materialSourceType = materialSourceType;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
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

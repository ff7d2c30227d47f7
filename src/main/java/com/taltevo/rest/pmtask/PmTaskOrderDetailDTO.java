package com.taltevo.rest.pmtask;

import com.taltevo.util.StringHelper;

/**
 * Read-side order line with the same product fields as ProductInfo but without materialSourceType.
 * productPrice is a Long and productAmount an Integer, and both may be null.
 */
public class PmTaskOrderDetailDTO {
    private Long productPrice;
    private String productName;
    private Integer productAmount;
    private Long productId;
    private Long warehouseId;

    public Long getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(Long productPrice) {
        this.productPrice = productPrice;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Integer getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(Integer productAmount) {
        this.productAmount = productAmount;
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

package com.taltevo.android.vendor.modual.propertyrepair.model;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

/**
 * One material picked from a warehouse for a repair cost list. It travels between the cost screen
 * and the warehouse picker as JSON; choosen marks the entries picked in the current pass.
 * referencePrice is the unit price in hundredths, amount the stock the count may not exceed.
 */
public class WarehouseType {
    private Long id;
    private Long materialId;
    private Long wareHouseId;
    private String name;
    private boolean choosen;
    private Long amount;
    /**
     * A BigDecimal keeps the price exact; the String overload below fills it from text.
     */
    private BigDecimal referencePrice;
    private Integer productAmount;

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

    public Long getWareHouseId() {
        return wareHouseId;
    }

    public void setWareHouseId(Long wareHouseId) {
        this.wareHouseId = wareHouseId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChoosen() {
        return choosen;
    }

    public void setChoosen(boolean choosen) {
        this.choosen = choosen;
    }

    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public BigDecimal getReferencePrice() {
        return referencePrice;
    }

    public void setReferencePrice(BigDecimal referencePrice) {
        this.referencePrice = referencePrice;
    }

    /**
     * The warehouse stock DTO carries the price as text; blank text leaves the price unset.
     */
    public void setReferencePrice(String referencePrice) {
        // Surrounding spaces are trimmed, so " 12.50 " gives 12.50; non-numeric text makes
        // BigDecimal throw NumberFormatException. A bare null argument needs a cast, since both
        // overloads take an object.
        this.referencePrice = referencePrice == null || referencePrice.trim().isEmpty()
                ? null : new BigDecimal(referencePrice.trim());
    }

    public Integer getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(Integer productAmount) {
        this.productAmount = productAmount;
    }

    @Override
    public String toString() {
        // Renders all fields as JSON text through StringHelper.
        return StringHelper.toJsonString(this);
    }
}

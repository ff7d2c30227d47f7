package com.taltevo.rest.rentalv2;

import java.math.BigDecimal;
import com.taltevo.util.StringHelper;


/**
 * A compact bill entry for order lists. All fields stay null until set.
 */
public class RentalBriefOrderDTO {
    private Long rentalBillId;
    private Long createTime;
    /**
     * BigDecimal: 5.0 and 5.00 are unequal under equals but compare as 0 under compareTo, so
     * compare amounts with compareTo.
     */
    private BigDecimal totalAmount;
    /**
     * An opaque string that nothing in this class parses.
     */
    private String customObject;

    public Long getRentalBillId() {
        return rentalBillId;
    }

    public void setRentalBillId(Long rentalBillId) {
        this.rentalBillId = rentalBillId;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getCustomObject() {
        return customObject;
    }

    public void setCustomObject(String customObject) {
        this.customObject = customObject;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

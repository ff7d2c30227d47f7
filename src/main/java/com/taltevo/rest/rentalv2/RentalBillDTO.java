package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class RentalBillDTO {
    /**
     * A raw Byte. SiteBillStatus.fromCode gives null for any value outside 1 to 9.
     */
    private Byte status;
    private Long flowCaseId;
    private Long rentalBillId;
    private Long reserveTime;
    private Long unpayCancelTime;
    /**
     * BigDecimal equals also compares scale: 10.0 and 10.00 are unequal under equals but compare
     * as 0 under compareTo.
     */
    private BigDecimal totalPrice;
    private String siteName;
    private String useDetail;
    /**
     * A Double, so fractional counts such as 0.5 can be carried, with the usual binary rounding of
     * doubles.
     */
    private Double rentalCount;

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public Long getRentalBillId() {
        return rentalBillId;
    }

    public void setRentalBillId(Long rentalBillId) {
        this.rentalBillId = rentalBillId;
    }

    public Long getReserveTime() {
        return reserveTime;
    }

    public void setReserveTime(Long reserveTime) {
        this.reserveTime = reserveTime;
    }

    public Long getUnpayCancelTime() {
        return unpayCancelTime;
    }

    public void setUnpayCancelTime(Long unpayCancelTime) {
        this.unpayCancelTime = unpayCancelTime;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getUseDetail() {
        return useDetail;
    }

    public void setUseDetail(String useDetail) {
        this.useDetail = useDetail;
    }

    public Double getRentalCount() {
        return rentalCount;
    }

    public void setRentalCount(Double rentalCount) {
        this.rentalCount = rentalCount;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

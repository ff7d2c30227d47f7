/*
 * Response body for a merchant canteen order, adding order and shop numbers, fee and discount
 * totals and a total quantity to the base REST response.
 */
package com.taltevo.rest.promotion.order;

import com.taltevo.rest.RestResponseBase;

public class MerchantCanteenOrderResponse extends RestResponseBase {
    private String orderNo;
    private String shopNo;
    private Long feeTotal;
    private Long discountTotal;
    /**
     * Primitive int, so it reads 0 when never set, whereas the two Long totals read null.
     */
    private int totalQuantity;
    
    public MerchantCanteenOrderResponse() {
        // Both constructors give the base class the order scope, status 200 and an empty message,
        // so every instance starts out with those base values.
        super(OrderErrorCode.SCOPE, 200, "");
    }
    public MerchantCanteenOrderResponse(String orderNo, String shopNo, Long feeTotal, Long discountTotal,
            int totalQuantity) {
        super(OrderErrorCode.SCOPE, 200, "");
        this.orderNo = orderNo;
        this.shopNo = shopNo;
        this.feeTotal = feeTotal;
        this.discountTotal = discountTotal;
        this.totalQuantity = totalQuantity;
    }
    
    public String getOrderNo() {
        return orderNo;
    }
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
    public String getShopNo() {
        return shopNo;
    }
    public void setShopNo(String shopNo) {
        this.shopNo = shopNo;
    }
    public Long getFeeTotal() {
        return feeTotal;
    }
    public void setFeeTotal(Long feeTotal) {
        this.feeTotal = feeTotal;
    }
    public Long getDiscountTotal() {
        return discountTotal;
    }
    public void setDiscountTotal(Long discountTotal) {
        this.discountTotal = discountTotal;
    }
    public int getTotalQuantity() {
        return totalQuantity;
    }
    public void setTotalQuantity(int totalQuantity) {
        this.totalQuantity = totalQuantity;
    }
    
}

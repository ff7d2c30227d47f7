/*
 * Serializable totals for a set of orders, pairing a BigDecimal sum with an Integer count for
 * order amount, discount, paid amount and order fee, plus a display flag.
 */
package com.taltevo.rest.promotion.order;

import java.io.Serializable;
import java.math.BigDecimal;

public class SummaryOrdersDTO implements Serializable {
    private static final long serialVersionUID = 7182670878271567804L;
    
    /**
     * Every field is a wrapper type with no default, so an unset sum or count reads null rather
     * than zero, and callers must handle null before doing arithmetic.
     */
    private BigDecimal orderAmountSum;
    /**
     * orderCount pairs with orderAmountSum, and each later count pairs with the sum just before
     * it. Sums and counts are set independently, so nothing here keeps a count consistent with its
     * sum.
     */
    private Integer orderCount;
    private BigDecimal discountAmountSum;
    private Integer discountOrderCount;
    private BigDecimal paidAmountSum;
    private Integer paidOrderCount;
    private BigDecimal orderFeeSum;
    private Integer orderFeeCount;
    /**
     * Boolean, so it has three states: true, false and unset null.
     */
    private Boolean displayFlag;
    
    public BigDecimal getOrderAmountSum() {
        return orderAmountSum;
    }
    
    public void setOrderAmountSum(BigDecimal orderAmountSum) {
        this.orderAmountSum = orderAmountSum;
    }
    
    public Integer getOrderCount() {
        return orderCount;
    }
    
    public void setOrderCount(Integer orderCount) {
        this.orderCount = orderCount;
    }
    
    public BigDecimal getDiscountAmountSum() {
        return discountAmountSum;
    }
    
    public void setDiscountAmountSum(BigDecimal discountAmountSum) {
        this.discountAmountSum = discountAmountSum;
    }
    
    public Integer getDiscountOrderCount() {
        return discountOrderCount;
    }
    
    public void setDiscountOrderCount(Integer discountOrderCount) {
        this.discountOrderCount = discountOrderCount;
    }
    
    public BigDecimal getPaidAmountSum() {
        return paidAmountSum;
    }
    
    public void setPaidAmountSum(BigDecimal paidAmountSum) {
        this.paidAmountSum = paidAmountSum;
    }
    
    public Integer getPaidOrderCount() {
        return paidOrderCount;
    }
    
    public void setPaidOrderCount(Integer paidOrderCount) {
        this.paidOrderCount = paidOrderCount;
    }
    
    public BigDecimal getOrderFeeSum() {
        return orderFeeSum;
    }
    
    public void setOrderFeeSum(BigDecimal orderFeeSum) {
        this.orderFeeSum = orderFeeSum;
    }
    
    public Integer getOrderFeeCount() {
        return orderFeeCount;
    }
    
    public void setOrderFeeCount(Integer orderFeeCount) {
        this.orderFeeCount = orderFeeCount;
    }
    
    public Boolean getDisplayFlag() {
        return displayFlag;
    }
    
    public void setDisplayFlag(Boolean displayFlag) {
        this.displayFlag = displayFlag;
    }
}

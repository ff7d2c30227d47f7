/*
 * Bundles a set of goods with their combined price and the discount rule matched against them. The
 * total is stored, not recomputed from the list, so it stays correct only if a caller updates both
 * together.
 */
package com.taltevo.rest.promotion.activity;

import com.taltevo.rest.promotion.order.GoodDTO;

import java.math.BigDecimal;
import java.util.List;

public class GoodActivityRelDTO {
    /**
     * Goods covered by the rule; the list is stored as given.
     */
    private List<GoodDTO> goodsList;

    //订单金额、满减阈值跟商品总金额比较
    private BigDecimal totalGoodsPrice;

    /**
     * Matched rule; null until set.
     */
    private ActivityDiscountRuleDTO rule;


    public List<GoodDTO> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodDTO> goodsList) {
        this.goodsList = goodsList;
    }

    public BigDecimal getTotalGoodsPrice() {
        return totalGoodsPrice;
    }

    public void setTotalGoodsPrice(BigDecimal totalGoodsPrice) {
        this.totalGoodsPrice = totalGoodsPrice;
    }

    public ActivityDiscountRuleDTO getRule() {
        return rule;
    }

    public void setRule(ActivityDiscountRuleDTO rule) {
        this.rule = rule;
    }

}

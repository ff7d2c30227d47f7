/*
 * Pairs a discount rule id with the summed price of the goods that rule covers. Both are mutable
 * properties set independently.
 */
package com.taltevo.rest.promotion.activity;

import java.math.BigDecimal;

public class ActivityRuleAndGoodPrice {

    //规则id
    private Long rulesId;

    //该规则的商品总金额
    private BigDecimal goodsTotalPrice;

    /**
     * Boxed, so it reads null until set.
     */
    public Long getRulesId() {
        return rulesId;
    }

    public void setRulesId(Long rulesId) {
        this.rulesId = rulesId;
    }

    public BigDecimal getGoodsTotalPrice() {
        return goodsTotalPrice;
    }

    public void setGoodsTotalPrice(BigDecimal goodsTotalPrice) {
        this.goodsTotalPrice = goodsTotalPrice;
    }
}

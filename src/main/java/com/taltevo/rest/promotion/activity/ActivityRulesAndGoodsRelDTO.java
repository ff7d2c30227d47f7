/*
 * Groups a list of discount rules with a list of goods-type relations so both travel together in
 * one object. The two lists are set and read separately, and nothing here links an entry in one
 * list to an entry in the other or checks their sizes.
 */
package com.taltevo.rest.promotion.activity;

import com.taltevo.rest.promotion.coupon.couponmanagement.GoodsTypeRelations;

import java.util.List;

public class ActivityRulesAndGoodsRelDTO {

    /**
     * Rules compare by consumption threshold, so sorting this list orders it from the lowest
     * threshold up.
     */
    private List<ActivityDiscountRuleDescription> activityDiscountRuleDescriptionList;

    /**
     * Goods-type relations paired with the rules above.
     */
    private List<GoodsTypeRelations> goodsTypeRelationsList;

    public List<GoodsTypeRelations> getGoodsTypeRelationsList() {
        return goodsTypeRelationsList;
    }

    public void setGoodsTypeRelationsList(List<GoodsTypeRelations> goodsTypeRelationsList) {
        this.goodsTypeRelationsList = goodsTypeRelationsList;
    }

    public List<ActivityDiscountRuleDescription> getActivityDiscountRuleDescriptionList() {
        return activityDiscountRuleDescriptionList;
    }

    public void setActivityDiscountRuleDescriptionList(List<ActivityDiscountRuleDescription> activityDiscountRuleDescriptionList) {
        this.activityDiscountRuleDescriptionList = activityDiscountRuleDescriptionList;
    }
}

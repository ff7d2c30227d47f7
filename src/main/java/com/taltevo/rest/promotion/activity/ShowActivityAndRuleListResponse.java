/*
 * Returns one page of goods with their activity and rule details, plus the anchor for the next
 * page.
 */
package com.taltevo.rest.promotion.activity;

import java.util.List;

public class ShowActivityAndRuleListResponse {

    //活动信息和规则信息
    private List<GoodActivityInfoDTO> getMerchantGoodActivityInfoList;
    private Long nextPageAnchor;

    /**
     * The accessor names follow the field name, so bean-based serializers expose the property as
     * getMerchantGoodActivityInfoList. Renaming the field or accessors changes that key.
     */
    public List<GoodActivityInfoDTO> getGetMerchantGoodActivityInfoList() {
        return getMerchantGoodActivityInfoList;
    }

    public void setGetMerchantGoodActivityInfoList(List<GoodActivityInfoDTO> getMerchantGoodActivityInfoList) {
        this.getMerchantGoodActivityInfoList = getMerchantGoodActivityInfoList;
    }

    /**
     * Boxed, so it reads null until set.
     */
    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}

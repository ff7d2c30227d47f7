/*
 * One page of order rows as GererateOrderInfoDTO objects, together with a nextPageAnchor, a
 * totalCount and a Boolean displayFlag; the class only stores them.
 */
package com.taltevo.rest.promotion.order;

import java.util.List;

public class GetMerchantGenerateOrderInfoResponse {

    private Boolean displayFlag;

    /**
     * Because the field name starts with get, its accessors are
     * getGetMerchantGenerateOrderInfoList and setGetMerchantGenerateOrderInfoList.
     */
    private List<GererateOrderInfoDTO> getMerchantGenerateOrderInfoList;

    private Long nextPageAnchor;

    private Long totalCount;

    /**
     * Returns the stored list itself, or null if never set.
     */
    public List<GererateOrderInfoDTO> getGetMerchantGenerateOrderInfoList() {
        return getMerchantGenerateOrderInfoList;
    }

    public void setGetMerchantGenerateOrderInfoList(List<GererateOrderInfoDTO> getMerchantGenerateOrderInfoList) {
        this.getMerchantGenerateOrderInfoList = getMerchantGenerateOrderInfoList;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public Long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Long totalCount) {
        this.totalCount = totalCount;
    }

    public Boolean getDisplayFlag() {
        return displayFlag;
    }

    public void setDisplayFlag(Boolean displayFlag) {
        this.displayFlag = displayFlag;
    }
}

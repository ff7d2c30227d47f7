/*
 * Returns one page of goods from activity listings together with the anchor for the next page.
 */
package com.taltevo.rest.promotion.activity;

import java.util.List;

public class ShowActivityExtensionsListResponse {
    private List<ActivityExtensionGoodInfoDTO> activityExtensionGoodInfoDTOList;

    /**
     * Boxed Long; it reads null until set rather than 0.
     */
    private Long nextPageAnchor;

    public List<ActivityExtensionGoodInfoDTO> getActivityExtensionGoodInfoDTOList() {
        return activityExtensionGoodInfoDTOList;
    }

    public void setActivityExtensionGoodInfoDTOList(List<ActivityExtensionGoodInfoDTO> activityExtensionGoodInfoDTOList) {
        this.activityExtensionGoodInfoDTOList = activityExtensionGoodInfoDTOList;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}

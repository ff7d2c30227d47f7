/*
 * Returns one page of activity extensions along with the anchor for the next page.
 */
package com.taltevo.rest.promotion.activity;

import java.util.List;

public class ListActivityExtensionsResponse {
    private List<ActivityExtensionsDTO> activityExtensionsList;
    /**
     * Boxed Long, so it reads null until set rather than 0.
     */
    private Long nextPageAnchor;

    public List<ActivityExtensionsDTO> getActivityExtensionsList() {
        return activityExtensionsList;
    }

    public void setActivityExtensionsList(List<ActivityExtensionsDTO> activityExtensionsList) {
        this.activityExtensionsList = activityExtensionsList;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}

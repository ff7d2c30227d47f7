/*
 * Holds one page of push target details, together with the total count and a Long anchor used to
 * fetch the next page; it has only plain getters and setters.
 */
package com.taltevo.rest.one_punch_push_message.admin;

import java.util.List;

public class OnePunchPushTargetDetailsDTO {
    private Long nextPageAnchor;
    private Integer totalNum;
    private List<OnePunchPushTargetDetail> targetDetails;

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public List<OnePunchPushTargetDetail> getTargetDetails() {
        return targetDetails;
    }

    public void setTargetDetails(List<OnePunchPushTargetDetail> targetDetails) {
        this.targetDetails = targetDetails;
    }
}

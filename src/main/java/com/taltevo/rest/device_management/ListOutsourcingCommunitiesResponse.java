/*
 * Returns one page of outsourcing community entries with a Long next-page anchor and an Integer
 * total. The three fields are set independently through setters, and nothing ties the total to the
 * list size.
 */
package com.taltevo.rest.device_management;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListOutsourcingCommunitiesResponse {
    private List<OutsourcingCommunityDTO> outsourcingCommunities;
    private Long nextPageAnchor;
    private Integer totalNum;

    public List<OutsourcingCommunityDTO> getOutsourcingCommunities() {
        return outsourcingCommunities;
    }

    public void setOutsourcingCommunities(List<OutsourcingCommunityDTO> outsourcingCommunities) {
        this.outsourcingCommunities = outsourcingCommunities;
    }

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

    @Override
    public String toString() {
        // Serializes the community list, anchor and total as JSON through the shared helper.
        return StringHelper.toJsonString(this);
    }
}

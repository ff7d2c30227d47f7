package com.taltevo.rest.flow;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class SearchFlowCaseResponse {
    /**
     * Value to send back as pageAnchor for the following page; flowCases holds this page's cases.
     */
    private Long nextPageAnchor;
    @ItemType(FlowCaseDTO.class)
    private List<FlowCaseDTO> flowCases;

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public List<FlowCaseDTO> getFlowCases() {
        return flowCases;
    }

    public void setFlowCases(List<FlowCaseDTO> flowCases) {
        this.flowCases = flowCases;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

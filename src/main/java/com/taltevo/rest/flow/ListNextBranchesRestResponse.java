package com.taltevo.rest.flow;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListNextBranchesRestResponse extends RestResponseBase {
    @ItemType(FlowNodeDTO.class)
    private List<FlowNodeDTO> response;

    public List<FlowNodeDTO> getResponse() {
        return response;
    }

    public void setResponse(List<FlowNodeDTO> response) {
        this.response = response;
    }
}

package com.taltevo.rest.flow;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class SearchFlowOperateLogResponse {
    /**
     * Value to pass back as pageAnchor in SearchFlowOperateLogsCommand for the following page of
     * logs.
     */
    private Long nextPageAnchor;
    @ItemType(FlowOperateLogDTO.class)
    private List<FlowOperateLogDTO> logs;

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public List<FlowOperateLogDTO> getLogs() {
        return logs;
    }

    public void setLogs(List<FlowOperateLogDTO> logs) {
        this.logs = logs;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

package com.taltevo.rest.flow;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class FlowLaneLogDTO {
    private FlowNodeLogDTO currentNode;
    private Byte isCurrentLane;
    private String isRejectLane;
    private String isAbsortLane;
    private String laneName;
    @ItemType(FlowEventLogDTO.class)
    private List<FlowEventLogDTO> logs;

    public FlowNodeLogDTO getCurrentNode() {
        return currentNode;
    }

    public void setCurrentNode(FlowNodeLogDTO currentNode) {
        this.currentNode = currentNode;
    }

    public Byte getIsCurrentLane() {
        return isCurrentLane;
    }

    public void setIsCurrentLane(Byte isCurrentLane) {
        this.isCurrentLane = isCurrentLane;
    }

    public String getIsRejectLane() {
        return isRejectLane;
    }

    public void setIsRejectLane(String isRejectLane) {
        this.isRejectLane = isRejectLane;
    }

    public String getIsAbsortLane() {
        return isAbsortLane;
    }

    public void setIsAbsortLane(String isAbsortLane) {
        this.isAbsortLane = isAbsortLane;
    }

    public String getLaneName() {
        return laneName;
    }

    public void setLaneName(String laneName) {
        this.laneName = laneName;
    }

    public List<FlowEventLogDTO> getLogs() {
        return logs;
    }

    public void setLogs(List<FlowEventLogDTO> logs) {
        this.logs = logs;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

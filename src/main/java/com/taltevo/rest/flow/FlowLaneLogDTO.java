package com.taltevo.rest.flow;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * One lane of a flow case with its current node and its own event logs. These logs are a separate
 * list from currentNode's logs, and nothing merges them.
 */
public class FlowLaneLogDTO {
    private FlowNodeLogDTO currentNode;
    /**
     * The lane markers are Byte codes rather than booleans, so null is distinct from 0.
     * isAbsortLane is spelled as it stands.
     */
    private Byte isCurrentLane;
    private Byte isRejectLane;
    private Byte isAbsortLane;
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

    public Byte getIsRejectLane() {
        return isRejectLane;
    }

    public void setIsRejectLane(Byte isRejectLane) {
        this.isRejectLane = isRejectLane;
    }

    public Byte getIsAbsortLane() {
        return isAbsortLane;
    }

    public void setIsAbsortLane(Byte isAbsortLane) {
        this.isAbsortLane = isAbsortLane;
    }

    public String getLaneName() {
        return laneName;
    }

    public void setLaneName(String laneName) {
        this.laneName = laneName;
    }

    /**
     * Returns the stored list without copying.
     */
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

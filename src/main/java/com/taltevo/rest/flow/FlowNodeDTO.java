package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

/**
 * nodeLevel is an Integer and id is a Long, the same types as nextNodeLevel and nextNodeId in
 * FlowFireButtonCommand.
 */
public class FlowNodeDTO {
    private Long id;
    private String nodeName;
    private Integer nodeLevel;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public Integer getNodeLevel() {
        return nodeLevel;
    }

    public void setNodeLevel(Integer nodeLevel) {
        this.nodeLevel = nodeLevel;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

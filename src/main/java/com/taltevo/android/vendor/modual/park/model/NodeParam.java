package com.taltevo.android.vendor.modual.park.model;

import com.taltevo.util.StringHelper;

/**
 * The parameters of the current node of a flow case (its currNodeParams JSON): the node type,
 * e.g. SUCCEED, ACCEPTING or APPROVED, that decides what the node's buttons do.
 */
public class NodeParam {
    /**
     * Null when the node's JSON has no nodeType.
     */
    private String nodeType;

    public String getNodeType() {
        return nodeType;
    }

    public void setNodeType(String nodeType) {
        this.nodeType = nodeType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

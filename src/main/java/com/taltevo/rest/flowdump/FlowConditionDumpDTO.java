/*
 * Describes one flow condition as a mutable bean made of four Integer level values and a list of
 * expression dumps. toString renders it through StringHelper.toJsonString.
 */
package com.taltevo.rest.flowdump;

import com.taltevo.util.StringHelper;

import java.util.List;

public class FlowConditionDumpDTO {

    /**
     * Each level is an Integer wrapper, so an unset level reads back as null, and unboxing it into
     * an int throws.
     */
    private Integer conditionLevel;
    private Integer flowNodeLevel;
    private Integer flowLinkLevel;
    private Integer nextNodeLevel;

    private List<FlowConditionExpressionDumpDTO> conditionExpressions;

    public Integer getConditionLevel() {
        return conditionLevel;
    }

    public void setConditionLevel(Integer conditionLevel) {
        this.conditionLevel = conditionLevel;
    }

    public Integer getFlowNodeLevel() {
        return flowNodeLevel;
    }

    public void setFlowNodeLevel(Integer flowNodeLevel) {
        this.flowNodeLevel = flowNodeLevel;
    }

    public Integer getFlowLinkLevel() {
        return flowLinkLevel;
    }

    public void setFlowLinkLevel(Integer flowLinkLevel) {
        this.flowLinkLevel = flowLinkLevel;
    }

    public Integer getNextNodeLevel() {
        return nextNodeLevel;
    }

    public void setNextNodeLevel(Integer nextNodeLevel) {
        this.nextNodeLevel = nextNodeLevel;
    }

    public List<FlowConditionExpressionDumpDTO> getConditionExpressions() {
        return conditionExpressions;
    }

    /**
     * Stores the list reference as passed, without copying, so the caller and this object share
     * the same list.
     */
    public void setConditionExpressions(List<FlowConditionExpressionDumpDTO> conditionExpressions) {
        this.conditionExpressions = conditionExpressions;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

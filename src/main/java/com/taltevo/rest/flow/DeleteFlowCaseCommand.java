/*
 * Request object that carries the id of a flow case and a Byte flag named justDoIt, with plain
 * accessors and a toString that hands the object to StringHelper.toJsonString.
 */
package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

public class DeleteFlowCaseCommand {

    private Long flowCaseId;

    /**
     * This is a boxed Byte, so it stays null until it is set, and no range of values is checked
     * here.
     */
    private Byte justDoIt;
    
    public DeleteFlowCaseCommand() {
        super();
    }

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public Byte getJustDoIt() {
        return justDoIt;
    }

    public void setJustDoIt(Byte justDoIt) {
        this.justDoIt = justDoIt;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

/*
 * Carries the data for a flow node reminder update: one node id and separate lists of
 * FlowActionInfo for each trigger, namely general, tick, start, step leave and end, with each
 * trigger split into a message list and an SMS list. Every field is a plain nullable property with
 * a getter and a setter, and toString renders the whole command as JSON via StringHelper.
 */
package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

import java.util.List;

public class UpdateFlowNodeReminderV2Command {
    /**
     * Identifies the node that these lists describe; nothing here validates it, so it may be null.
     */
    private Long flowNodeId;
    /**
     * The message and SMS pair with no trigger prefix; each pair below follows the same
     * message-then-SMS order.
     */
    private List<FlowActionInfo> messageAction;
    private List<FlowActionInfo> smsAction;
    /**
     * Tick pair; SMS is upper case here but camel case in smsAction, so the getter names differ as
     * well: getSmsAction against getTickSMSAction.
     */
    private List<FlowActionInfo> tickMessageAction;
    private List<FlowActionInfo> tickSMSAction;
    /**
     * Start pair; each list may be null or empty, and each is set on its own, apart from its
     * partner.
     */
    private List<FlowActionInfo> startMessageAction;
    private List<FlowActionInfo> startSMSAction;
    /**
     * Step leave pair, set apart from the other triggers.
     */
    private List<FlowActionInfo> stepLeaveMessageAction;
    private List<FlowActionInfo> stepLeaveSMSAction;
    /**
     * End pair, the last of the five triggers.
     */
    private List<FlowActionInfo> endMessageAction;
    private List<FlowActionInfo> endSMSAction;

    public Long getFlowNodeId() {
        return flowNodeId;
    }

    public void setFlowNodeId(Long flowNodeId) {
        this.flowNodeId = flowNodeId;
    }

    public List<FlowActionInfo> getMessageAction() {
        return messageAction;
    }

    public void setMessageAction(List<FlowActionInfo> messageAction) {
        this.messageAction = messageAction;
    }

    public List<FlowActionInfo> getSmsAction() {
        return smsAction;
    }

    public void setSmsAction(List<FlowActionInfo> smsAction) {
        this.smsAction = smsAction;
    }

    public List<FlowActionInfo> getTickMessageAction() {
        return tickMessageAction;
    }

    public void setTickMessageAction(List<FlowActionInfo> tickMessageAction) {
        this.tickMessageAction = tickMessageAction;
    }

    public List<FlowActionInfo> getTickSMSAction() {
        return tickSMSAction;
    }

    public void setTickSMSAction(List<FlowActionInfo> tickSMSAction) {
        this.tickSMSAction = tickSMSAction;
    }

    public List<FlowActionInfo> getStartMessageAction() {
        return startMessageAction;
    }

    public void setStartMessageAction(List<FlowActionInfo> startMessageAction) {
        this.startMessageAction = startMessageAction;
    }

    public List<FlowActionInfo> getStartSMSAction() {
        return startSMSAction;
    }

    public void setStartSMSAction(List<FlowActionInfo> startSMSAction) {
        this.startSMSAction = startSMSAction;
    }

    public List<FlowActionInfo> getStepLeaveMessageAction() {
        return stepLeaveMessageAction;
    }

    public void setStepLeaveMessageAction(List<FlowActionInfo> stepLeaveMessageAction) {
        this.stepLeaveMessageAction = stepLeaveMessageAction;
    }

    public List<FlowActionInfo> getStepLeaveSMSAction() {
        return stepLeaveSMSAction;
    }

    public void setStepLeaveSMSAction(List<FlowActionInfo> stepLeaveSMSAction) {
        this.stepLeaveSMSAction = stepLeaveSMSAction;
    }

    public List<FlowActionInfo> getEndMessageAction() {
        return endMessageAction;
    }

    public void setEndMessageAction(List<FlowActionInfo> endMessageAction) {
        this.endMessageAction = endMessageAction;
    }

    public List<FlowActionInfo> getEndSMSAction() {
        return endSMSAction;
    }

    public void setEndSMSAction(List<FlowActionInfo> endSMSAction) {
        this.endSMSAction = endSMSAction;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

/*
 * Holds ten lists of flow actions, paired as a message list and an SMS list for each of five
 * moments: the unprefixed default, tick, start, step leave and end. No list is initialised, so
 * every getter returns null until its setter has run. The setters keep the caller's list
 * reference, and the getters hand back the stored list itself, so changes made through either one
 * alter this object.
 */
package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

import java.util.List;

public class FlowNodeReminderV2DTO {
    
    // 通知
    private List<FlowActionDTO> messageAction;
    /**
     * This is the SMS partner of messageAction. Its accessor is spelled getSmsAction, while the
     * later SMS lists use capitals, as in getTickSMSAction, so property names built from the
     * accessors differ in case.
     */
    private List<FlowActionDTO> smsAction;
    /**
     * Tick pair, the messages and SMS for the tick moment, matching tickEnabled in
     * FlowNodeActionSetting by name.
     */
    private List<FlowActionDTO> tickMessageAction;
    private List<FlowActionDTO> tickSMSAction;
    /**
     * Start pair, with the same message-then-SMS layout as the other moments.
     */
    private List<FlowActionDTO> startMessageAction;
    private List<FlowActionDTO> startSMSAction;
    /**
     * Step-leave pair, kept separate from the default pair above.
     */
    private List<FlowActionDTO> stepLeaveMessageAction;
    private List<FlowActionDTO> stepLeaveSMSAction;
    /**
     * End pair, the last of the five moments.
     */
    private List<FlowActionDTO> endMessageAction;
    private List<FlowActionDTO> endSMSAction;
    /**
     * This returns the stored reference, so adding to the returned list changes this object.
     */
    public List<FlowActionDTO> getMessageAction() {
        return messageAction;
    }
    public void setMessageAction(List<FlowActionDTO> messageAction) {
        this.messageAction = messageAction;
    }
    public List<FlowActionDTO> getSmsAction() {
        return smsAction;
    }
    public void setSmsAction(List<FlowActionDTO> smsAction) {
        this.smsAction = smsAction;
    }
    public List<FlowActionDTO> getTickMessageAction() {
        return tickMessageAction;
    }
    public void setTickMessageAction(List<FlowActionDTO> tickMessageAction) {
        this.tickMessageAction = tickMessageAction;
    }
    public List<FlowActionDTO> getTickSMSAction() {
        return tickSMSAction;
    }
    public void setTickSMSAction(List<FlowActionDTO> tickSMSAction) {
        this.tickSMSAction = tickSMSAction;
    }
    public List<FlowActionDTO> getStartMessageAction() {
        return startMessageAction;
    }
    public void setStartMessageAction(List<FlowActionDTO> startMessageAction) {
        this.startMessageAction = startMessageAction;
    }
    public List<FlowActionDTO> getStartSMSAction() {
        return startSMSAction;
    }
    public void setStartSMSAction(List<FlowActionDTO> startSMSAction) {
        this.startSMSAction = startSMSAction;
    }
    public List<FlowActionDTO> getStepLeaveMessageAction() {
        return stepLeaveMessageAction;
    }
    public void setStepLeaveMessageAction(List<FlowActionDTO> stepLeaveMessageAction) {
        this.stepLeaveMessageAction = stepLeaveMessageAction;
    }
    public List<FlowActionDTO> getStepLeaveSMSAction() {
        return stepLeaveSMSAction;
    }
    public void setStepLeaveSMSAction(List<FlowActionDTO> stepLeaveSMSAction) {
        this.stepLeaveSMSAction = stepLeaveSMSAction;
    }
    public List<FlowActionDTO> getEndMessageAction() {
        return endMessageAction;
    }
    public void setEndMessageAction(List<FlowActionDTO> endMessageAction) {
        this.endMessageAction = endMessageAction;
    }
    public List<FlowActionDTO> getEndSMSAction() {
        return endSMSAction;
    }
    public void setEndSMSAction(List<FlowActionDTO> endSMSAction) {
        this.endSMSAction = endSMSAction;
    }
    
    /**
     * toString passes the whole object, all ten lists included, to StringHelper.toJsonString.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

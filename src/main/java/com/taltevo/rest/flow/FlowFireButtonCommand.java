package com.taltevo.rest.flow;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Request for firing a flow button. Nothing here requires any field, so every one may arrive null.
 */
public class FlowFireButtonCommand {
    private Long flowCaseId;
    private Long buttonId;
    private String content;
    @ItemType(String.class)
    private List<String> images;
    private Long stepCount;
    /**
     * A single entityId with flowEntityType sits beside the entitySel list. Both can be set at
     * once, and nothing here reconciles them.
     */
    private Long entityId;
    private Long nextNodeId;
    private Byte flowEntityType;
    @ItemType(FlowEntitySel.class)
    private List<FlowEntitySel> entitySel;
    /**
     * nextNodeLevel is an Integer like FlowNodeDTO.nodeLevel, while nextNodeId is a Long like
     * FlowNodeDTO.id.
     */
    private Integer nextNodeLevel;

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public Long getButtonId() {
        return buttonId;
    }

    public void setButtonId(Long buttonId) {
        this.buttonId = buttonId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the stored list itself, and setImages keeps the caller's reference without copying.
     */
    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public Long getStepCount() {
        return stepCount;
    }

    public void setStepCount(Long stepCount) {
        this.stepCount = stepCount;
    }

    public Long getEntityId() {
        return entityId;
    }

    public void setEntityId(Long entityId) {
        this.entityId = entityId;
    }

    public Long getNextNodeId() {
        return nextNodeId;
    }

    public void setNextNodeId(Long nextNodeId) {
        this.nextNodeId = nextNodeId;
    }

    public Byte getFlowEntityType() {
        return flowEntityType;
    }

    public void setFlowEntityType(Byte flowEntityType) {
        this.flowEntityType = flowEntityType;
    }

    public List<FlowEntitySel> getEntitySel() {
        return entitySel;
    }

    public void setEntitySel(List<FlowEntitySel> entitySel) {
        this.entitySel = entitySel;
    }

    public Integer getNextNodeLevel() {
        return nextNodeLevel;
    }

    public void setNextNodeLevel(Integer nextNodeLevel) {
        this.nextNodeLevel = nextNodeLevel;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

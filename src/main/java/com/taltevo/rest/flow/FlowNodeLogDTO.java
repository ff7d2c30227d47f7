package com.taltevo.rest.flow;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.general_approval.GeneralFormFieldsConfigDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * One node within a lane, with its form configuration and event logs. All fields are boxed and
 * nullable.
 */
public class FlowNodeLogDTO {
    private Byte formRelationType;
    /**
     * The form configuration type comes from the general_approval package, so a change there
     * changes this DTO's JSON.
     */
    private GeneralFormFieldsConfigDTO formConfigDTO;
    /**
     * formVersion and formOriginId are separate Longs. Nothing here checks that they belong to the
     * same form or to formConfigDTO.
     */
    private Long formVersion;
    private Long formOriginId;
    private String nodeName;
    private Byte allowComment;
    @ItemType(FlowEventLogDTO.class)
    private List<FlowEventLogDTO> logs;
    /**
     * isCurrentNode and allowComment are Byte codes, so null is distinct from 0.
     */
    private Byte isCurrentNode;

    public Byte getFormRelationType() {
        return formRelationType;
    }

    public void setFormRelationType(Byte formRelationType) {
        this.formRelationType = formRelationType;
    }

    public GeneralFormFieldsConfigDTO getFormConfigDTO() {
        return formConfigDTO;
    }

    public void setFormConfigDTO(GeneralFormFieldsConfigDTO formConfigDTO) {
        this.formConfigDTO = formConfigDTO;
    }

    public Long getFormVersion() {
        return formVersion;
    }

    public void setFormVersion(Long formVersion) {
        this.formVersion = formVersion;
    }

    public Long getFormOriginId() {
        return formOriginId;
    }

    public void setFormOriginId(Long formOriginId) {
        this.formOriginId = formOriginId;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public Byte getAllowComment() {
        return allowComment;
    }

    public void setAllowComment(Byte allowComment) {
        this.allowComment = allowComment;
    }

    public List<FlowEventLogDTO> getLogs() {
        return logs;
    }

    public void setLogs(List<FlowEventLogDTO> logs) {
        this.logs = logs;
    }

    public Byte getIsCurrentNode() {
        return isCurrentNode;
    }

    public void setIsCurrentNode(Byte isCurrentNode) {
        this.isCurrentNode = isCurrentNode;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

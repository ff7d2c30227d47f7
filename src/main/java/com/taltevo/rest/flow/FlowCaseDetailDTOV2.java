package com.taltevo.rest.flow;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.sql.Timestamp;
import java.util.List;

/**
 * Same fields as FlowCaseBriefDTO, except that a lanes list replaces the single currentLane and a
 * buttons list is added. Fields with matching names and types can be copied across. Lanes and
 * buttons cannot.
 */
public class FlowCaseDetailDTOV2 {
    private Long moduleId;
    private String customObject;
    private String currNodeParams;
    private Long referId;
    private Integer namespaceId;
    private Long ownerId;
    private String ownerType;
    private String moduleType;
    private Long id;
    private String title;
    private String referType;
    @ItemType(FlowLaneLogDTO.class)
    private List<FlowLaneLogDTO> lanes;
    private Long organizationId;
    private Long originAppId;
    private Long stepCount;
    private Long formValueId;
    /**
     * Same FlowCaseEntity element type as in FlowCaseBriefDTO and FlowCaseDTO, so entity lists can
     * be shared between them.
     */
    @ItemType(FlowCaseEntity.class)
    private List<FlowCaseEntity> entities;
    private String contactAvatar;
    private Long applyUserId;
    private Byte status;
    private Timestamp createTime;
    /**
     * FlowButtonDTO is also the payload type of FireButtonRestResponse, so one button object can
     * serve both.
     */
    @ItemType(FlowButtonDTO.class)
    private List<FlowButtonDTO> buttons;

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public String getCustomObject() {
        return customObject;
    }

    public void setCustomObject(String customObject) {
        this.customObject = customObject;
    }

    public String getCurrNodeParams() {
        return currNodeParams;
    }

    public void setCurrNodeParams(String currNodeParams) {
        this.currNodeParams = currNodeParams;
    }

    public Long getReferId() {
        return referId;
    }

    public void setReferId(Long referId) {
        this.referId = referId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getReferType() {
        return referType;
    }

    public void setReferType(String referType) {
        this.referType = referType;
    }

    /**
     * Getters for lanes, entities and buttons return the stored lists themselves. Mutating the
     * result changes this DTO.
     */
    public List<FlowLaneLogDTO> getLanes() {
        return lanes;
    }

    /**
     * Stores the caller's list reference unchanged. Null is kept as null.
     */
    public void setLanes(List<FlowLaneLogDTO> lanes) {
        this.lanes = lanes;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getOriginAppId() {
        return originAppId;
    }

    public void setOriginAppId(Long originAppId) {
        this.originAppId = originAppId;
    }

    public Long getStepCount() {
        return stepCount;
    }

    public void setStepCount(Long stepCount) {
        this.stepCount = stepCount;
    }

    public Long getFormValueId() {
        return formValueId;
    }

    public void setFormValueId(Long formValueId) {
        this.formValueId = formValueId;
    }

    public List<FlowCaseEntity> getEntities() {
        return entities;
    }

    public void setEntities(List<FlowCaseEntity> entities) {
        this.entities = entities;
    }

    public String getContactAvatar() {
        return contactAvatar;
    }

    public void setContactAvatar(String contactAvatar) {
        this.contactAvatar = contactAvatar;
    }

    public Long getApplyUserId() {
        return applyUserId;
    }

    public void setApplyUserId(Long applyUserId) {
        this.applyUserId = applyUserId;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public List<FlowButtonDTO> getButtons() {
        return buttons;
    }

    public void setButtons(List<FlowButtonDTO> buttons) {
        this.buttons = buttons;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

package com.taltevo.rest.flow;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.sql.Timestamp;
import java.util.List;

/**
 * List-row shape of a flow case. It overlaps FlowCaseBriefDTO but types currentLane differently
 * and adds content, routeUri, lastStepTime, currentNodeId and moduleName.
 */
public class FlowCaseDTO {
    private Long id;
    private String title;
    private Timestamp createTime;
    @ItemType(FlowCaseEntity.class)
    private List<FlowCaseEntity> entities;
    private Long moduleId;
    /**
     * A String here, unlike the FlowLaneLogDTO of the same name in FlowCaseBriefDTO.
     */
    private String currentLane;
    private String content;
    private Timestamp lastStepTime;
    private String routeUri;
    /**
     * If this holds a FlowCaseStatus code, fromCode returns null for unlisted values as well as
     * for null.
     */
    private Byte status;
    /**
     * Unlike the Byte flags elsewhere in this package, needEvaluate is a String.
     */
    private String needEvaluate;
    private Long applyUserId;
    private Long currentNodeId;
    private String moduleName;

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

    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns the stored list without copying, and setEntities keeps the caller's reference.
     */
    public List<FlowCaseEntity> getEntities() {
        return entities;
    }

    public void setEntities(List<FlowCaseEntity> entities) {
        this.entities = entities;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public String getCurrentLane() {
        return currentLane;
    }

    public void setCurrentLane(String currentLane) {
        this.currentLane = currentLane;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Timestamp getLastStepTime() {
        return lastStepTime;
    }

    public void setLastStepTime(Timestamp lastStepTime) {
        this.lastStepTime = lastStepTime;
    }

    public String getRouteUri() {
        return routeUri;
    }

    public void setRouteUri(String routeUri) {
        this.routeUri = routeUri;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public String getNeedEvaluate() {
        return needEvaluate;
    }

    public void setNeedEvaluate(String needEvaluate) {
        this.needEvaluate = needEvaluate;
    }

    public Long getApplyUserId() {
        return applyUserId;
    }

    public void setApplyUserId(Long applyUserId) {
        this.applyUserId = applyUserId;
    }

    public Long getCurrentNodeId() {
        return currentNodeId;
    }

    public void setCurrentNodeId(Long currentNodeId) {
        this.currentNodeId = currentNodeId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

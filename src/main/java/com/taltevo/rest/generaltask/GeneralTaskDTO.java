package com.taltevo.rest.generaltask;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * One task. Tasks nest through subTasks of the same type, so they form a tree whose depth this
 * class does not limit.
 */
public class GeneralTaskDTO {
    private String taskType;
    private String routeUri;
    private Long id;
    private Long moduleId;
    /**
     * status is a Byte code whose values are not defined in this class.
     */
    private Byte status;
    /**
     * needEvaluate is a String, not a flag type, so compare it as text.
     */
    private String needEvaluate;
    private String title;
    private String content;
    private String currentLane;
    private String logContent;
    /**
     * deadline and the time fields are Long here, while CountGeneralTasksCommand takes deadline as
     * a String.
     */
    private Long deadline;
    /**
     * Nothing here keeps a subtask's parentId equal to its parent's id, so set both when building
     * a tree.
     */
    @ItemType(GeneralTaskDTO.class)
    private List<GeneralTaskDTO> subTasks;
    private Long createTime;
    private Long operationTime;
    private Long receiveTime;
    /**
     * operationRecords may be null or empty, and the annotation's class must match the list's
     * element type.
     */
    @ItemType(GeneralTaskOperationRecordDTO.class)
    private List<GeneralTaskOperationRecordDTO> operationRecords;
    private Long parentId;

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getRouteUri() {
        return routeUri;
    }

    public void setRouteUri(String routeUri) {
        this.routeUri = routeUri;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCurrentLane() {
        return currentLane;
    }

    public void setCurrentLane(String currentLane) {
        this.currentLane = currentLane;
    }

    public String getLogContent() {
        return logContent;
    }

    public void setLogContent(String logContent) {
        this.logContent = logContent;
    }

    public Long getDeadline() {
        return deadline;
    }

    public void setDeadline(Long deadline) {
        this.deadline = deadline;
    }

    public List<GeneralTaskDTO> getSubTasks() {
        return subTasks;
    }

    public void setSubTasks(List<GeneralTaskDTO> subTasks) {
        this.subTasks = subTasks;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getOperationTime() {
        return operationTime;
    }

    public void setOperationTime(Long operationTime) {
        this.operationTime = operationTime;
    }

    public Long getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(Long receiveTime) {
        this.receiveTime = receiveTime;
    }

    public List<GeneralTaskOperationRecordDTO> getOperationRecords() {
        return operationRecords;
    }

    public void setOperationRecords(List<GeneralTaskOperationRecordDTO> operationRecords) {
        this.operationRecords = operationRecords;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

package com.taltevo.rest.generaltask;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Filters for counting tasks. Every field is boxed and may be null.
 */
public class CountGeneralTasksCommand {
    private Byte relationType;
    private Long organizationId;
    /**
     * createTime is a list of Long values, unlike the single Long on GeneralTaskDTO. This class
     * fixes neither its length nor its order.
     */
    @ItemType(Long.class)
    private List<Long> createTime;
    private String locationType;
    private Long originAppId;
    private Byte serviceType;
    /**
     * deadline is a String here but a Long on GeneralTaskDTO, so convert explicitly when comparing
     * the two.
     */
    private String deadline;
    private Long operationTime;
    private Byte status;

    public Byte getRelationType() {
        return relationType;
    }

    public void setRelationType(Byte relationType) {
        this.relationType = relationType;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public List<Long> getCreateTime() {
        return createTime;
    }

    public void setCreateTime(List<Long> createTime) {
        this.createTime = createTime;
    }

    public String getLocationType() {
        return locationType;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    public Long getOriginAppId() {
        return originAppId;
    }

    public void setOriginAppId(Long originAppId) {
        this.originAppId = originAppId;
    }

    public Byte getServiceType() {
        return serviceType;
    }

    public void setServiceType(Byte serviceType) {
        this.serviceType = serviceType;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public Long getOperationTime() {
        return operationTime;
    }

    public void setOperationTime(Long operationTime) {
        this.operationTime = operationTime;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

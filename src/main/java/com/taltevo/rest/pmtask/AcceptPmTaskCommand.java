package com.taltevo.rest.pmtask;

import com.taltevo.util.StringHelper;

/**
 * The applicant's acceptance of a finished repair task: a star rating from 1 to 5 and an optional
 * remark.
 */
public class AcceptPmTaskCommand {
    private Long taskId;
    private Long ownerId;
    private String ownerType;
    /**
     * star is a nullable Byte. This class does not check the 1 to 5 range, so callers must
     * validate it before use.
     */
    private Byte star;
    /**
     * content is the optional remark and may be null or empty.
     */
    private String content;

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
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

    public Byte getStar() {
        return star;
    }

    public void setStar(Byte star) {
        this.star = star;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

package com.taltevo.android.oa.punch.bean;

import com.taltevo.util.StringHelper;

/**
 * The business data (JSON) a form 2.0 approval carries: the approval (source) id, its owner and,
 * for a punch exception approval, the abnormal punch it is about.
 */
public class PunchFormV2Parameter {
    private Long sourceId;
    private Long ownerId;
    /**
     * Null for approvals that are not punch exceptions.
     */
    private PunchAbnormalParameter abnormalParameter;

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public PunchAbnormalParameter getAbnormalParameter() {
        return abnormalParameter;
    }

    public void setAbnormalParameter(PunchAbnormalParameter abnormalParameter) {
        this.abnormalParameter = abnormalParameter;
    }

    @Override
    public String toString() {
        // Returns the JSON form, with abnormalParameter nested as an object.
        return StringHelper.toJsonString(this);
    }
}

package com.taltevo.android.vendor.modual.attachment.rest;

import com.taltevo.util.StringHelper;

/**
 * Command of /attachment/listAttachments: the attachments of one owner (a record of a business
 * type).
 */
public class ListAttachmentsCommand {
    /**
     * The fields are boxed, so they stay null when never set. AttachmentListActivity always sets
     * both, using 0 when the route lacks them.
     */
    private Long ownerId;
    private Long businessType;

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Long getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Long businessType) {
        this.businessType = businessType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

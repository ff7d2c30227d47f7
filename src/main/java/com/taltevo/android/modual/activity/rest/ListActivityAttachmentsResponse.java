package com.taltevo.android.modual.activity.rest;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * One page of an activity's attachments.
 */
public class ListActivityAttachmentsResponse {
    @ItemType(ActivityAttachmentDTO.class)
    private List<ActivityAttachmentDTO> attachments;
    private Long nextPageAnchor;

    public List<ActivityAttachmentDTO> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<ActivityAttachmentDTO> attachments) {
        this.attachments = attachments;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

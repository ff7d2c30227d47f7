package com.taltevo.android.vendor.modual.attachment.rest;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.yellowPage.AttachmentDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Reply of /attachment/listAttachments.
 */
public class ListAttachmentsRestResponse extends RestResponseBase {
    /**
     * The annotation names the list's element class, because generic types are erased at run time.
     */
    @ItemType(AttachmentDTO.class)
    private List<AttachmentDTO> response;

    /**
     * This may be null. AttachmentListActivity treats null as an empty list.
     */
    public List<AttachmentDTO> getResponse() {
        return response;
    }

    public void setResponse(List<AttachmentDTO> response) {
        this.response = response;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

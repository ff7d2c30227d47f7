package com.taltevo.rest.organization.pm;

import com.taltevo.util.StringHelper;

/**
 * Holds a Byte status, a text and a form value id, all nullable wrappers. toString returns
 * StringHelper's JSON rendering of the object.
 */
public class GetRequestInfoResponse {
    private Byte status;
    private String text;
    private Long formValueId;

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Long getFormValueId() {
        return formValueId;
    }

    public void setFormValueId(Long formValueId) {
        this.formValueId = formValueId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

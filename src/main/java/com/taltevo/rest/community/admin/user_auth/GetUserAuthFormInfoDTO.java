package com.taltevo.rest.community.admin.user_auth;

import com.taltevo.util.StringHelper;

/**
 * Result holding only the form id. It is null when no id was set.
 */
public class GetUserAuthFormInfoDTO {
    private Long formId;

    public Long getFormId() {
        return formId;
    }

    public void setFormId(Long formId) {
        this.formId = formId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

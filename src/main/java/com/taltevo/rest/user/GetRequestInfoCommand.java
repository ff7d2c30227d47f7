package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

/**
 * A request is named by id together with templateType. Both fields are unchecked here.
 */
public class GetRequestInfoCommand {
    private Long id;
    private String templateType;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTemplateType() {
        return templateType;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

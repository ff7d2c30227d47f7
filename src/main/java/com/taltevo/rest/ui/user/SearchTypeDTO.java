package com.taltevo.rest.ui.user;

import com.taltevo.util.StringHelper;

/**
 * Pairs a content type code with a name. Both are free strings and nothing here checks them.
 */
public class SearchTypeDTO {
    private String contentType;
    private String name;

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

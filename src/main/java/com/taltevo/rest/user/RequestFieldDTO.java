package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

/**
 * One named request field: its name, its value held as a String, and the content type of that
 * value.
 */
public class RequestFieldDTO {
    private String fieldName;
    private String fieldValue;
    private String fieldContentType;

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    public String getFieldContentType() {
        return fieldContentType;
    }

    public void setFieldContentType(String fieldContentType) {
        this.fieldContentType = fieldContentType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

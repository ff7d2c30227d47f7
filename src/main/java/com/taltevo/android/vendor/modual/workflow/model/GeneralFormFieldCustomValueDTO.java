/*
 * Pairs a form field's display value with a custom object string, both plain mutable fields. The
 * no-argument constructor leaves both null.
 */
package com.taltevo.android.vendor.modual.workflow.model;

public class GeneralFormFieldCustomValueDTO {
    private String fieldValue;
    private String customObject;

    public GeneralFormFieldCustomValueDTO() {

    }

    public GeneralFormFieldCustomValueDTO(String fieldValue, String customObject) {
        this.fieldValue = fieldValue;
        this.customObject = customObject;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    public String getCustomObject() {
        return customObject;
    }

    public void setCustomObject(String customObject) {
        this.customObject = customObject;
    }
}

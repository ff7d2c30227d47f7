/*
 * Describes one custom item of a form's business configuration as a mutable bean. It holds a
 * custom type, a field name and field type, byte settings for layout, required, read-only and
 * show, a display name, a numeric limit, a list of hidden property names and an extra string. Of
 * the two constructors, the four-argument one fills only customType, name, limitNumber and
 * showFlag and leaves everything else for setters. toString renders the whole object as JSON
 * through StringHelper.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

import java.util.List;

public class GeneralFormBusinessCustomItemDTO {
    private String customType;

    private String fieldName;

    private String fieldType;

    /**
     * The byte fields are boxed, so null means unset and stays distinct from 0.
     */
    private Byte layoutSetting;

    private Byte requiredFlag;

    private Byte readonly;

    private String name;

    private Long limitNumber;

    private Byte showFlag;

    /**
     * The setter stores the caller's list reference and the getter hands it back unchanged, so any
     * change made through either reference shows up in both.
     */
    private List<String> hideProperties;

    private String fieldExtra;

    public GeneralFormBusinessCustomItemDTO() {
    }

    /**
     * Fields outside these four parameters stay null, including fieldName, fieldType,
     * requiredFlag, readonly and fieldExtra.
     */
    public GeneralFormBusinessCustomItemDTO(String customType, String name, Long limitNumber, Byte showFlag) {
        this.customType = customType;
        this.name = name;
        this.limitNumber = limitNumber;
        this.showFlag = showFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public String getCustomType() {
        return customType;
    }

    public void setCustomType(String customType) {
        this.customType = customType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getLimitNumber() {
        return limitNumber;
    }

    public void setLimitNumber(Long limitNumber) {
        this.limitNumber = limitNumber;
    }

    public Byte getShowFlag() {
        return showFlag;
    }

    public void setShowFlag(Byte showFlag) {
        this.showFlag = showFlag;
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public List<String> getHideProperties() {
        return hideProperties;
    }

    public void setHideProperties(List<String> hideProperties) {
        this.hideProperties = hideProperties;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public Byte getLayoutSetting() {
        return layoutSetting;
    }

    public void setLayoutSetting(Byte layoutSetting) {
        this.layoutSetting = layoutSetting;
    }

    public Byte getRequiredFlag() {
        return requiredFlag;
    }

    public void setRequiredFlag(Byte requiredFlag) {
        this.requiredFlag = requiredFlag;
    }

    public Byte getReadonly() {
        return readonly;
    }

    public void setReadonly(Byte readonly) {
        this.readonly = readonly;
    }

    public String getFieldExtra() {
        return fieldExtra;
    }

    public void setFieldExtra(String fieldExtra) {
        this.fieldExtra = fieldExtra;
    }
}

package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

import java.io.Serializable;

/**
 * Serializable form field; the type and value are free strings, while the flags are Bytes whose
 * meanings are given per field.
 */
public class GeneralFormFieldDTO implements Serializable
{
    /**
     * Fixed id; if it changes, objects serialized earlier can no longer be deserialized.
     */
    private static final long serialVersionUID = 762347391L;

    // 字段名
    private String fieldName;

    // 字段类型
    private String fieldType;

    // 字段的业务自定义类型
    private String fieldCustomType;

    // 字段的记录状态
    private Byte status;

    /**
     * Value held as text whatever the field type; callers parse it according to fieldType.
     */
    private String fieldValue;

    // 排序号，即字段的顺序
    private Byte layoutSetting;

    // 字段值唯一标识
    private Long identityId;

    // 是否必填,0:不必填,1:必填
    private Byte requiredFlag;

    // 是否只读,0:可写,1:只读
    private Byte readonly;

    // 是否能修改 0: 不能, 1:可以
    private Byte modifyFlag;

    // 是否能删除, 0: 不能, 1:可以
    private Byte deleteFlag;

    // 字段的额外信息
    private String fieldExtra;

    // 字段分类
    private String fieldCategory;

    /**
     * Not set by the full constructor, so it stays null unless setGlobalIdentityId is called.
     */
    private String globalIdentityId;

    public GeneralFormFieldDTO() {
    }

    /**
     * Argument order differs from field declaration order (layoutSetting comes before fieldValue,
     * status near the end); swapping two Byte flags still compiles.
     */
    public GeneralFormFieldDTO(String fieldName, String fieldType, String fieldCustomType, Byte layoutSetting,
                               String fieldValue, Byte requiredFlag, Byte readonly, Byte modifyFlag, Byte deleteFlag, String fieldExtra, Byte status, Long identityId, String fieldCategory) {
        // Calls Object's constructor explicitly; this has no effect beyond the implicit call.
        super();
        this.fieldName = fieldName;
        this.fieldType = fieldType;
        this.fieldCustomType = fieldCustomType;
        this.layoutSetting = layoutSetting;
        this.fieldValue = fieldValue;
        this.requiredFlag = requiredFlag;
        this.readonly = readonly;
        this.modifyFlag = modifyFlag;
        this.deleteFlag = deleteFlag;
        this.fieldExtra = fieldExtra;
        this.status = status;
        this.identityId = identityId;
        this.fieldCategory = fieldCategory;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    /**
     * @return the fieldName
     */
    public String getFieldName() {
        return fieldName;
    }

    /**
     * @param fieldName the fieldName to set
     */
    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    /**
     * @return the fieldType
     */
    public String getFieldType() {
        return fieldType;
    }

    /**
     * @param fieldType the fieldType to set
     */
    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    /**
     * @return the fieldCustomType
     */
    public String getFieldCustomType() {
        return fieldCustomType;
    }

    /**
     * @param fieldCustomType the fieldCustomType to set
     */
    public void setFieldCustomType(String fieldCustomType) {
        this.fieldCustomType = fieldCustomType;
    }

    /**
     * @return the layoutSetting
     */
    public Byte getLayoutSetting() {
        return layoutSetting;
    }

    /**
     * @param layoutSetting the layoutSetting to set
     */
    public void setLayoutSetting(Byte layoutSetting) {
        this.layoutSetting = layoutSetting;
    }

    /**
     * @return the fieldValue
     */
    public String getFieldValue() {
        return fieldValue;
    }

    /**
     * @param fieldValue the fieldValue to set
     */
    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    /**
     * @return the requiredFlag
     */
    public Byte getRequiredFlag() {
        return requiredFlag;
    }

    /**
     * @param requiredFlag the requiredFlag to set
     */
    public void setRequiredFlag(Byte requiredFlag) {
        this.requiredFlag = requiredFlag;
    }

    /**
     * @return the readonly
     */
    public Byte getReadonly() {
        return readonly;
    }

    /**
     * @param readonly the readonly to set
     */
    public void setReadonly(Byte readonly) {
        this.readonly = readonly;
    }

    /**
     * @return the modifyFlag
     */
    public Byte getModifyFlag() {
        return modifyFlag;
    }

    /**
     * @param modifyFlag the modifyFlag to set
     */
    public void setModifyFlag(Byte modifyFlag) {
        this.modifyFlag = modifyFlag;
    }

    public Byte getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(Byte deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    /**
     * @return the fieldExtra
     */
    public String getFieldExtra() {
        return fieldExtra;
    }

    /**
     * @param fieldExtra the fieldExtra to set
     */
    public void setFieldExtra(String fieldExtra) {
        this.fieldExtra = fieldExtra;
    }

    /**
     * @return the status
     */
    public Byte getStatus() {
        return status;
    }

    /**
     * @param status the status to set
     */
    public void setStatus(Byte status) {
        this.status = status;
    }

    /**
     * @return the identityId
     */
    public Long getIdentityId() {
        return identityId;
    }

    /**
     * @param identityId the identityId to set
     */
    public void setIdentityId(Long identityId) {
        this.identityId = identityId;
    }

    public String getFieldCategory() {
        return fieldCategory;
    }

    public void setFieldCategory(String fieldCategory) {
        this.fieldCategory = fieldCategory;
    }

    public String getGlobalIdentityId() {
        return globalIdentityId;
    }

    public void setGlobalIdentityId(String globalIdentityId) {
        this.globalIdentityId = globalIdentityId;
    }

}

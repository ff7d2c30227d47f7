/*
 * Records how one form field value changed: a change type byte, the ids of the old and new value
 * details, and optionally the full old and new field objects.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

public class GeneralFormFieldValueChangeDTO {
    //变更类型
    private Byte changeType;
    //old_field_value 的id
    private Long oldValueDetailId;

    // 新值id
    private Long newValueDetailId;

    /**
     * Neither constructor sets the two embedded field objects, so they stay null unless a caller
     * attaches them through the setters.
     */
    private GeneralFormFieldDTO oldFieldValue;

    private GeneralFormFieldDTO newFieldValue;

    public GeneralFormFieldValueChangeDTO() {
    }

    /**
     * changeType is stored as given, with no check against the GeneralFormFieldValueChangeType
     * codes, and either detail id may be null.
     */
    public GeneralFormFieldValueChangeDTO(Byte changeType, Long oldValueDetailId, Long newValueDetailId) {
        this.changeType = changeType;
        this.oldValueDetailId = oldValueDetailId;
        this.newValueDetailId = newValueDetailId;
    }

    @Override
    public String toString(){
        return StringHelper.toJsonString(this);
    }

    public Byte getChangeType() {
        return changeType;
    }

    public void setChangeType(Byte changeType) {
        this.changeType = changeType;
    }

    public Long getOldValueDetailId() {
        return oldValueDetailId;
    }

    public void setOldValueDetailId(Long oldValueDetailId) {
        this.oldValueDetailId = oldValueDetailId;
    }

    public Long getNewValueDetailId() {
        return newValueDetailId;
    }

    public void setNewValueDetailId(Long newValueDetailId) {
        this.newValueDetailId = newValueDetailId;
    }

    public GeneralFormFieldDTO getOldFieldValue() {
        return oldFieldValue;
    }

    public void setOldFieldValue(GeneralFormFieldDTO oldFieldValue) {
        this.oldFieldValue = oldFieldValue;
    }

    public GeneralFormFieldDTO getNewFieldValue() {
        return newFieldValue;
    }

    public void setNewFieldValue(GeneralFormFieldDTO newFieldValue) {
        this.newFieldValue = newFieldValue;
    }
}

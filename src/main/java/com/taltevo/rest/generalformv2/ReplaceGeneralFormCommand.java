/*
 * Request carrying a required form id, an optional form value id, business data and a
 * business-variable fill flag. Only formId is annotated @NotNull, so formValueId may be null. This
 * command has no field for a GeneralFormReplaceType mode.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ReplaceGeneralFormCommand {
    @NotNull
    private Long formId;

    /**
     * Has no annotation, so it may be absent even when formId is given.
     */
    private Long formValueId;

    //业务数据
    private String businessData;

    //业务变量填充标识
    private Byte businessVariableFillFlag;

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public Long  getFormId() {
        return formId;
    }

    public void setFormId(Long formId) {
        this.formId = formId;
    }

    public Long getFormValueId() {
        return formValueId;
    }

    public void setFormValueId(Long formValueId) {
        this.formValueId = formValueId;
    }

    public String getBusinessData() {
        return businessData;
    }

    public void setBusinessData(String businessData) {
        this.businessData = businessData;
    }

    public Byte getBusinessVariableFillFlag() {
        return businessVariableFillFlag;
    }

    public void setBusinessVariableFillFlag(Byte businessVariableFillFlag) {
        this.businessVariableFillFlag = businessVariableFillFlag;
    }
}

/*
 * Request parameters naming a form by id, with optional business data and a flag about filling
 * business variables. formId carries @NotNull, so a caller that runs Bean Validation rejects a
 * request without it, while the other two fields are optional and may stay null.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class GetGeneralFormByIdCommand {

    @NotNull
    private Long formId;

    //业务数据
    private String businessData;

    //业务变量填充标识
    private Byte businessVariableFillFlag;

    public GetGeneralFormByIdCommand() {
    }

    public GetGeneralFormByIdCommand(Long formId, String businessData, Byte businessVariableFillFlag) {
        this.formId = formId;
        this.businessData = businessData;
        this.businessVariableFillFlag = businessVariableFillFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public Long getFormId() {
        return formId;
    }

    public void setFormId(Long formId) {
        this.formId = formId;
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

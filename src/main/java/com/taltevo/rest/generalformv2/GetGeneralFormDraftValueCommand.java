/*
 * Request carrying a form id, optional business data and a business-variable fill flag. It has
 * only the implicit no-argument constructor, so its fields are filled through the setters.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class GetGeneralFormDraftValueCommand {

    @NotNull
    private Long formId;

    //业务数据
    private String businessData;

    //业务变量填充标识
    private Byte businessVariableFillFlag;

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

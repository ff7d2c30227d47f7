/*
 * Request naming a stored form value by id, plus optional business data, a business-variable fill
 * flag, a form id and a version flag. Only formValueId is marked @NotNull, and the other fields
 * may be null with no defaults set in this class.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class GetGeneralFormValueByIdCommand {

    /**
     * Required under Bean Validation, unlike every other field here, and the values of
     * latestVersionFlag and formId are stored as given with no check in this class.
     */
    @NotNull
    private Long formValueId;

    //业务数据
    private String businessData;

    //业务变量填充标识
    private Byte businessVariableFillFlag;

    //表单id
    private Long formId;

    //是否使用latest的表单 0:使用formId生成表单 1：使用latest的表单
    private Byte latestVersionFlag;

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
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

    public Long getFormId() {
        return formId;
    }

    public void setFormId(Long formId) {
        this.formId = formId;
    }

    public Byte getLatestVersionFlag() {
        return latestVersionFlag;
    }

    public void setLatestVersionFlag(Byte latestVersionFlag) {
        this.latestVersionFlag = latestVersionFlag;
    }
}

/*
 * Carries a charge-settlement contract form: the form's business data, how costs were generated,
 * and who filed a complaint against it, when, and why. Each accessor reads or writes its field
 * directly with no validation, and toString renders the object as JSON through StringHelper.
 */
package com.taltevo.rest.contract.contractFlow;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class ChargeSettledFormContractDTO {
    /**
     * Kept by reference as passed in, so later changes the caller makes to that object show
     * through this DTO.
     */
    private ContractFormV2BusinessDataDTO businessData;
    // 费用生成方式：自动生成0/手动生成1
    private Byte costGenerationMethod;
    // 检举理由
    private String denunciationReason;
    // 检举用户uid
    private Long denunciationUid;
    // 检举用户姓名
    private String denunciationName;
    // 检举时间
    private Timestamp denunciationTime;

    public ContractFormV2BusinessDataDTO getBusinessData() {
        return businessData;
    }

    public void setBusinessData(ContractFormV2BusinessDataDTO businessData) {
        this.businessData = businessData;
    }

    public String getDenunciationReason() {
        return denunciationReason;
    }

    public void setDenunciationReason(String denunciationReason) {
        this.denunciationReason = denunciationReason;
    }

    public Long getDenunciationUid() {
        return denunciationUid;
    }

    public void setDenunciationUid(Long denunciationUid) {
        this.denunciationUid = denunciationUid;
    }

    public String getDenunciationName() {
        return denunciationName;
    }

    public void setDenunciationName(String denunciationName) {
        this.denunciationName = denunciationName;
    }

    public Timestamp getDenunciationTime() {
        return denunciationTime;
    }

    /**
     * java.sql.Timestamp is mutable and the value is stored by reference, so a caller that changes
     * it after calling this setter also changes the value held here.
     */
    public void setDenunciationTime(Timestamp denunciationTime) {
        this.denunciationTime = denunciationTime;
    }

    public Byte getCostGenerationMethod() {
        return costGenerationMethod;
    }

    /**
     * Accepts any byte or null; the 0/1 meaning in the field comment is not enforced here.
     */
    public void setCostGenerationMethod(Byte costGenerationMethod) {
        this.costGenerationMethod = costGenerationMethod;
    }

    @Override
    public String toString() {
        // Delegates to StringHelper.toJsonString, so the business data and all complaint details
        // appear in the output.
        return StringHelper.toJsonString(this);
    }
}

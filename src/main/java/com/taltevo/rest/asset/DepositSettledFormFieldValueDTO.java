/*
 * Wraps a list of AssetDepositDeductionSchemeDTO entries as one value; toString goes through
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

import java.util.List;

public class DepositSettledFormFieldValueDTO {
    /**
     * Stored by reference through the setter and null until set.
     */
    private List<AssetDepositDeductionSchemeDTO> depositApprovalInfoDTOList;

    public String toString(){
        return StringHelper.toJsonString(this);
    }

    public List<AssetDepositDeductionSchemeDTO> getDepositApprovalInfoDTOList() {
        return depositApprovalInfoDTOList;
    }

    public void setDepositApprovalInfoDTOList(List<AssetDepositDeductionSchemeDTO> depositApprovalInfoDTOList) {
        this.depositApprovalInfoDTOList = depositApprovalInfoDTOList;
    }
}

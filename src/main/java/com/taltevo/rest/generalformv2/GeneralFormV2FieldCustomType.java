/*
 * Names the custom field kinds a v2 form can hold, each with a string code. The first nine codes
 * are read from the matching constants of general_approval.GeneralFormFieldType, so they stay
 * equal to that enum's codes. The last four are literal strings. fromCode resolves a string back
 * to its constant.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

import org.apache.commons.lang.StringUtils;

public enum  GeneralFormV2FieldCustomType {
    ASK_FOR_LEAVE(com.taltevo.rest.general_approval.GeneralFormFieldType.ASK_FOR_LEAVE.getCode()),
    CANCEL_FOR_LEAVE(com.taltevo.rest.general_approval.GeneralFormFieldType.CANCEL_FOR_LEAVE.getCode()),
    BUSINESS_TRIP(com.taltevo.rest.general_approval.GeneralFormFieldType.BUSINESS_TRIP.getCode()),
    OVERTIME(com.taltevo.rest.general_approval.GeneralFormFieldType.OVERTIME.getCode()),
    GO_OUT(com.taltevo.rest.general_approval.GeneralFormFieldType.GO_OUT.getCode()),
    ABNORMAL_PUNCH(com.taltevo.rest.general_approval.GeneralFormFieldType.ABNORMAL_PUNCH.getCode()),
    EMPLOY_APPLICATION(com.taltevo.rest.general_approval.GeneralFormFieldType.EMPLOY_APPLICATION.getCode()),
    DISMISS_APPLICATION(com.taltevo.rest.general_approval.GeneralFormFieldType.DISMISS_APPLICATION.getCode()),
    EXCHANGE(com.taltevo.rest.general_approval.GeneralFormFieldType.EXCHANGE.getCode()),
    CHARGE_SETTLED("ChargeSettled"),
    PRICE_RULES("PriceRules"),
    CONTRACT_DEPOSITSETTLED("ContractDepositSettled"),
    ASSET_DEPOSITDETAIL("assetDepositDetail")
    ;

    private String code;

    GeneralFormV2FieldCustomType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Compares with StringUtils.equals, which is null-safe, so a null argument returns null unless
     * some constant's code is itself null. Matching is case-sensitive, and if two constants share
     * a code, the first in declaration order wins.
     */
    public static GeneralFormV2FieldCustomType fromCode(String code){
        for(GeneralFormV2FieldCustomType type:GeneralFormV2FieldCustomType.values()){
            if(StringUtils.equals(type.getCode(), code)){
                return type;
            }
        }

        return null;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

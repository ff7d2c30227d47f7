/*
 * Pairs each constant with a string code, and fromCode finds the constant by an exact,
 * case-sensitive match on that code. Most codes are snake_case, but four are mixed-case, so
 * callers must pass the exact spelling.
 */
package com.taltevo.rest.contract.statemachine;

public enum ContractStringConstant {

    /**退约合同Type*/
    DENUNCIATION_CONTRACT("denunciation_contract"),
    /**全局合同Type*/
    GLOBAL_CONTRACT("global_contract"),
    /**
     * These four codes use a different casing from the snake_case ones: "ChargeSettled" matches
     * CHARGESETTLED, but "chargesettled" does not.
     */
    CHARGESETTLED("ChargeSettled"),
    PRICERULES("PriceRules"),
    CONTRACTDEPOSITSETTLED("ContractDepositSettled"),
    DEPOSITREFUND("depositRefund"),
    /**入场合同*/
    ENTRY_CONTRACT("entry_contract");

    private String code;
    ContractStringConstant(String code){
        this.code = code;
    }
    public String getCode() {
        return code;
    }


    /**
     * 根据code获取对象
     * @param code
     * @return
     */
    public static ContractStringConstant fromCode(String code){
        if(code != null){
            ContractStringConstant[] groups = ContractStringConstant.values();
            for(ContractStringConstant group : groups){
                if(code.equals(group.getCode())){
                    return group;
                }
            }
        }
        // Both null input and unmatched input return null, so callers must check the result before
        // using it.
        return null;
    }
}

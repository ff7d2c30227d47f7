/*
 * Names what a deposit deduction applies to, a whole bill or one bill item, each with a string
 * code.
 */
package com.taltevo.rest.asset;

public enum DepositDeductionTargetType {
    BILL("bill"),
    BILLITEM("billItem");
    private String code;

    DepositDeductionTargetType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Exact, case-sensitive match: fromCode("billItem") gives BILLITEM, while "BillItem" or null
     * returns null.
     */
    public static DepositDeductionTargetType fromCode(String i) {
        for(DepositDeductionTargetType eds:values()) {
            if (eds.getCode().equals(i)) {
                return eds;
            }
        }
        return null;
    }
}

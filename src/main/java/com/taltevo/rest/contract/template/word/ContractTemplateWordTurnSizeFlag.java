/*
 * Maps two constants to the two-letter codes "LO" and "UP", and fromCode does the reverse lookup
 * by exact string equality.
 */
package com.taltevo.rest.contract.template.word;

public enum ContractTemplateWordTurnSizeFlag {


    LOWER("LO"),
    UPPER("UP");

    ContractTemplateWordTurnSizeFlag(String code) {
        this.code = code;
    }

    private String code;

    public String getCode() {
        return this.code;
    }

    /**
     * 根据状态值获取对象
     *
     * @param code
     * @return
     */
    public static ContractTemplateWordTurnSizeFlag fromCode(String code) {
        // Null input returns at once. Matching is case-sensitive, so "lo" and "Lo" both return
        // null; only "LO" gives LOWER.
        if (code == null) return null;
        ContractTemplateWordTurnSizeFlag[] statuses = ContractTemplateWordTurnSizeFlag.values();
        for (ContractTemplateWordTurnSizeFlag status : statuses) {
            if (status != null && status.code.equals(code)) {
                return status;
            }
        }
        return null;
    }

}

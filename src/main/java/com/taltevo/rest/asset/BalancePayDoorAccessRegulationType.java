/*
 * Two rules for door access under balance payment: stay frozen until paid off (code 1), or stay
 * unfrozen until the freeze days (code 2), each with an English description. fromCode calls equals
 * on each constant's own code, so null or any other code returns null.
 */
package com.taltevo.rest.asset;

public enum BalancePayDoorAccessRegulationType {
    KEEP_FREEZE_UNTIL_PAY_OFF((byte)1, "keep freeze until pay off"), KEEP_UNFREEZE_UNTIL_FREEZE_DAYS((byte)2, "keep unfreeze until freeze days");


    private Byte code;

    private String description;

    private BalancePayDoorAccessRegulationType(Byte code, String description) {
        this.code = code;
        this.description = description;
    }

    public Byte getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public static BalancePayDoorAccessRegulationType fromCode(Byte code) {
        BalancePayDoorAccessRegulationType[] array = BalancePayDoorAccessRegulationType.values();
        for (BalancePayDoorAccessRegulationType value: array) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}

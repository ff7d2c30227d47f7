/*
 * Boolean-like modify flag with Byte codes 0 and 1 and a static lookup that returns null when
 * nothing matches.
 */
package com.taltevo.rest.contract;

import com.taltevo.util.StringHelper;

/**
 * 合同修改标识
 *
 */
public enum ContractModifyFlag {

    FALSE((byte)0),

    TRUE((byte)1);

    private Byte code;

    ContractModifyFlag(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Byte equals compares value and type, so a null argument simply fails every match and returns
     * null rather than throwing. Code 1 returns TRUE.
     */
    public static ContractModifyFlag fromCode(Byte code) {
        ContractModifyFlag[] values = ContractModifyFlag.values();
        for (ContractModifyFlag value : values) {
            if (value.getCode().equals(code)) {
                return value;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

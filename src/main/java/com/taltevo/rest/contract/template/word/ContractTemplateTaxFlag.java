/*
 * A two-valued byte flag, 0 and 1, with short labels. fromStatus maps a Byte back to its constant,
 * and toString delegates to StringHelper's JSON rendering.
 */
package com.taltevo.rest.contract.template.word;

import com.taltevo.util.StringHelper;

public enum ContractTemplateTaxFlag {

    NT((byte)0, "NT"),
    YT((byte)1, "YT");

    ContractTemplateTaxFlag(byte code, String description) {
        this.code = code;
        this.description = description;
    }

    private byte code;
    private String description;

    public byte getCode() {
        return this.code;
    }

    public String getDescription() {
        return this.description;
    }

    /**
     * 根据名称获取对象
     *
     * @param name
     * @return
     */
    public static ContractTemplateTaxFlag fromStatus(Byte name) {
        if (name != null) {
            ContractTemplateTaxFlag[] groups = ContractTemplateTaxFlag.values();
            for (ContractTemplateTaxFlag group : groups) {
                // The primitive byte is compared with the Byte argument, which unboxes it, so
                // values are compared, not references: Byte 1 gives YT, and 2 matches nothing and
                // returns null.
                if (group.getCode() == name) {
                    return group;
                }
            }
        }
        return null;
    }

    /**
     * Because toString is overridden, use name() or getDescription() to get a plain identifier.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

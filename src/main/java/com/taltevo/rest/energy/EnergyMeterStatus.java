/*
 * Three meter statuses with byte codes 0, 2 and 3 plus Chinese labels. fromCode returns null for
 * 1, for any other unmatched code, and for null.
 */
package com.taltevo.rest.energy;

public enum EnergyMeterStatus {
    INACTIVE((byte) 0, "删除"),
    ACTIVE((byte) 2, "正常"),
    ABANDONED((byte) 3, "报废");

    private Byte code;

    private String content;

    EnergyMeterStatus(Byte code, String content) {
        this.code = code;
        this.content = content;
    }

    public Byte getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public static EnergyMeterStatus fromCode(Byte code) {
        EnergyMeterStatus[] values = EnergyMeterStatus.values();
        for(EnergyMeterStatus status : values) {
            // The constant's code is the receiver of equals, so a null argument returns null
            // instead of throwing.
            if(status.getCode().equals(code))
                return status;
        }

        return null;
    }
}

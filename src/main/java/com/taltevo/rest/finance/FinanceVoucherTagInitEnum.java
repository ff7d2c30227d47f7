/*
 * Holds the preset voucher tag labels with codes 0 to 5 and looks them up by code or by exact
 * label; both lookups return null when nothing matches, including for null input and, in fromDesc,
 * empty input.
 */
package com.taltevo.rest.finance;

public enum FinanceVoucherTagInitEnum {
    DEFAULT((byte)0, "记"), XIAN_PAY((byte)1, "现付"), XIAN_RECEIVE((byte)2, "现收"),
    YING_PAY((byte)3, "银付"), YING_RECEIVE((byte)4, "银收"), ZHUAN((byte)5, "转");

    private byte code;
    private String desc;

    private FinanceVoucherTagInitEnum(byte code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Each enum constant is one shared instance, so this setter, and setDesc below, change the
     * value every caller sees and shift what fromCode and fromDesc will match.
     */
    public void setCode(byte code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public static FinanceVoucherTagInitEnum fromCode(Byte code) {
        if (code != null) {
            for (FinanceVoucherTagInitEnum r : FinanceVoucherTagInitEnum.values()) {
                if (r.code == code.byteValue()) {
                    return r;
                }
            }
        }
        return null;
    }

    public static FinanceVoucherTagInitEnum fromDesc(String desc) {
        if (desc != null && !desc.isEmpty()) {
            for (FinanceVoucherTagInitEnum r : FinanceVoucherTagInitEnum.values()) {
                if (r.desc.equals(desc)) {
                    return r;
                }
            }
        }
        return null;
    }

}

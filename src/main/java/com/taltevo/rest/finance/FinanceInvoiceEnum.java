/*
 * Maps invoice status bytes to display labels and back. fromCode and fromDesc scan values() in
 * declaration order and return the first constant whose code or label matches exactly.
 */
package com.taltevo.rest.finance;

public enum FinanceInvoiceEnum {
    INVOICE_NO((byte)0, "未开票"), INVOICE_YES((byte)1, "已开票"), ERRORSTATUS((byte)-1, "错误状态");

    private byte code;
    private String desc;

    private FinanceInvoiceEnum(byte code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public byte getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * A null status, or a code outside 0, 1 and -1 such as 2, returns null.
     */
    public static FinanceInvoiceEnum fromCode(Byte status) {
        if (status != null) {
            for (FinanceInvoiceEnum r : FinanceInvoiceEnum.values()) {
                if (status.byteValue() == r.getCode()) {
                    return r;
                }
            }
        }
        return null;
    }

    /**
     * Unlike fromCode, a null, empty or unknown label yields ERRORSTATUS (code -1) and never null,
     * so callers can read getCode on the result without a null check.
     */
    public static FinanceInvoiceEnum fromDesc(String desc) {
        if (desc != null && !desc.isEmpty()) {
            for (FinanceInvoiceEnum r : FinanceInvoiceEnum.values()) {
                if (r.desc.equals(desc)) {
                    return r;
                }
            }
        }
        return FinanceInvoiceEnum.ERRORSTATUS;
    }
}

/*
 * Classifies documents as undefined, receipt, receivable, advance-against-receivable or advance,
 * with byte codes 0 to 4 and Chinese labels.
 */
package com.taltevo.rest.finance;

public enum DocumentTypeEnum {
    /**
     * <ul>
     * <li>0: 未定义</li>
     * <li>1:收款</li>
     * <li>2:应收</li>
     * <li>3:预收冲应收</li>
     * <li>4:预收</li>
     * </ul>
     */
    NOTDEFINED((byte) 0, "未定义"),
    RECEIPT((byte) 1, "收款"),
    RECEIVABLE((byte) 2, "应收"),
    VERIFICATION((byte) 3, "预收冲应收"),
    ADVANCE((byte) 4, "预收");

    private byte code;
    private String desc;

    DocumentTypeEnum(byte code, String desc) {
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
     * Never returns null: a null argument or an unmatched code falls back to NOTDEFINED, so
     * fromCode((byte) 9) and fromCode(null) both yield the code 0 constant.
     */
    public static DocumentTypeEnum fromCode(Byte b) {
        if (b != null) {
            for (DocumentTypeEnum dte : DocumentTypeEnum.values()) {
                if (b.byteValue() == dte.getCode()) {
                    return dte;
                }
            }
        }
        return DocumentTypeEnum.NOTDEFINED;
    }
}

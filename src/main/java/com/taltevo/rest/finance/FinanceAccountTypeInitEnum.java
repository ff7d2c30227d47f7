/*
 * Names four initial account-type categories, customer, fee category, account category and
 * project, with byte codes 1 to 4. Each can be found by its code or by its Chinese label.
 */
package com.taltevo.rest.finance;

public enum FinanceAccountTypeInitEnum {

    /**
     * <ul>
     * <li>1:客户</li>
     * <li>2:费用类别</li>
     * <li>3:账户类别</li>
     * <li>4:项目</li>
     * </ul>
     */
    CUSTOMER((byte) 1, "客户"),
    FEE((byte) 2, "费用类别"),
    ACCOUNT((byte) 3, "账户类别"),
    SUBJECT((byte) 4, "项目");

    private byte code;
    private String desc;

    FinanceAccountTypeInitEnum(byte code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Changes the code on the shared constant itself, so every later fromCode call sees the new
     * value. The same holds for setDesc and fromDesc.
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

    public static FinanceAccountTypeInitEnum fromCode(Byte b) {
        if (b != null) {
            for (FinanceAccountTypeInitEnum fatie : FinanceAccountTypeInitEnum.values()) {
                if (fatie.code == b.byteValue()) {
                    return fatie;
                }
            }
        }
        return null;
    }

    /**
     * Exact label match; null or empty text returns null before any comparison.
     */
    public static FinanceAccountTypeInitEnum fromDesc(String s) {
        if (s != null && !s.isEmpty()) {
            for (FinanceAccountTypeInitEnum fatie : FinanceAccountTypeInitEnum.values()) {
                if (fatie.desc.equals(s)) {
                    return fatie;
                }
            }
        }
        return null;
    }
}

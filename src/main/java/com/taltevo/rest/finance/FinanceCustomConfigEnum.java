/*
 * Names the three customizable finance configuration kinds, account codes, voucher tags and
 * voucher forms, with byte codes 2 to 4 and Chinese labels. Each can be found by its code or by
 * its label.
 */
package com.taltevo.rest.finance;

public enum FinanceCustomConfigEnum {
    /**
     * <ul>
     * <li>2:会计科目</li>
     * <li>3:凭证字</li>
     * <li>4:凭证模板</li>
     * </ul>
     */

    ACCOUNTCODES((byte) 2, "会计科目"),
    VOUCHERTAGS((byte) 3, "凭证字"),
    VOUCHERFORMS((byte) 4, "凭证模板");

    private byte code;
    private String desc;

    FinanceCustomConfigEnum(byte code, String desc) {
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
     * There is no constant for code 1, so fromCode((byte) 1), like null, returns null.
     */
    public static FinanceCustomConfigEnum fromCode(Byte b) {
        if (b != null) {
            for (FinanceCustomConfigEnum fcce : FinanceCustomConfigEnum.values()) {
                if (fcce.code == b.byteValue()) {
                    return fcce;
                }
            }
        }
        return null;
    }

    /**
     * Exact label match; null or empty text returns null.
     */
    public static FinanceCustomConfigEnum fromDesc(String s) {
        if (s != null && !s.isEmpty()) {
            for (FinanceCustomConfigEnum fcce : FinanceCustomConfigEnum.values()) {
                if (fcce.desc.equals(s)) {
                    return fcce;
                }
            }
        }
        return null;
    }
}

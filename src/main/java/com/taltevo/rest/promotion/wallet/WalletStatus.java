/*
 * Lists wallet review states with byte codes 0 to 4 and Chinese labels, and maps a stored code
 * back to its constant.
 */
package com.taltevo.rest.promotion.wallet;

/**
 * 钱包审核状态
 * <ul>
 * <li>INVALID: 失效的</li>
 * <li>CHECKING: 待审核</li>
 * <li>NORMAL: 正常的</li>
 * <li>REFUSE: 审核失败</li>
 * <li>UNCOMPLETE: 待完善</li>
 * </ul>
 */
public enum WalletStatus {
    // state码！
    INVALID((byte)0, "失效的"), CHECKING((byte)1, "待审核的"), NORMAL((byte)2,"正常的"),REFUSE((byte)3,"审核失败的"),UNCOMPLETE((byte)4, "待完善的");

    /**
     * The enum constants pass primitive bytes, which are autoboxed into this Byte parameter.
     */
    private WalletStatus(Byte code, String message) {
        this.code = code;
        this.message = message;
    }

    private Byte code;

    private String message;

    public Byte getCode() {
        return code;
    }

    /**
     * Enum constants are single shared instances, so this setter changes the code for every user
     * of the constant and changes what fromCode matches.
     */
    public void setCode(Byte code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Scans the constants in declaration order and returns the first whose code matches. A null
     * code returns null, and so does an unmatched one such as 9.
     */
    public static WalletStatus fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        WalletStatus[] values = values();
        for (WalletStatus state : values) {
            // Comparing byteValue() compares the numbers; == on two Byte objects would compare
            // references.
            if (state.getCode().byteValue() == code.byteValue()) {
                return state;
            }
        }
        return null;
    }
}

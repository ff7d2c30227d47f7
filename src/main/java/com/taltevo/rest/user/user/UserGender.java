/*
 * Pairs each gender with a byte code and a Chinese display text, and looks a gender up by either
 * value. Codes run 0 to 2 in declaration order.
 */
package com.taltevo.rest.user.user;

/**
 * 
 * <ul>
 *  用户性别：
 *  <li>0: UNDISCLOSURED - 未知</li>
 *  <li>1: MALE - 男</li>
 *  <li>2: FEMALE - 女</li>
 * </ul>
 *
 */
public enum UserGender {

    /**
     * 
     *  <b>0: UNDISCLOSURED：未知</b>
     *
     */
    UNDISCLOSURED((byte)0, "未知"), 

    /**
     * 
     *  <b>1: MALE：男</b>
     *
     */
    MALE((byte)1, "男"),

    /**
     * 
     *  <b>2: FEMALE：女</b>
     *
     */
    FEMALE((byte)2, "女");

    private byte code;
    private String text;

    UserGender(byte code, String text) {
        this.code = code;
        this.text = text;
    }

    public byte getCode() {
        return code;
    }
    
    public String getText() {
        return text;
    }

    /**
     * Null or a code outside 0 to 2 returns null; for example, 2 returns FEMALE.
     */
    public static UserGender fromCode(Byte code) {
        if (code != null) {
            for (UserGender status : values()) {
                if (status.code == code) {
                    return status;
                }
            }
        }
        return null;
    }

    /**
     * Matching is exact against the stored text, so "男" returns MALE, while null or any other
     * spelling returns null.
     */
    public static UserGender fromText(String text) {
        if (text != null) {
            for (UserGender status : values()) {
                if (status.text.equals(text)) {
                    return status;
                }
            }
        }
        return null;
    }
}

/*
 * Two-valued flag, NO as 0 and YES as 1, each with a Chinese label. fromCode and fromContent scan
 * the constants and return null when nothing matches.
 */
package com.taltevo.rest.energy;

public enum AutoFlag {
    NO((byte) 0, "不允许"), YES((byte) 1, "允许");

    private Byte code;

    private String content;

    AutoFlag(Byte code, String content) {
        this.code = code;
        this.content = content;
    }


    public Byte getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public static AutoFlag fromCode(Byte code) {
        for (AutoFlag flag : AutoFlag.values()) {
            // equals is called on the constant's own code, so a null argument simply fails to
            // match and yields null instead of throwing.
            if (flag.getCode().equals(code)) {
                return flag;
            }
        }
        return null;
    }

    public static AutoFlag fromContent(String content) {
        for (AutoFlag flag : AutoFlag.values()) {
            // Requires an exact, case-sensitive match against the label.
            if (flag.getContent().equals(content)) {
                return flag;
            }
        }
        return null;
    }
}

package com.taltevo.rest.express;

public enum ExpressTypeType {
    FILE((byte) 1, "文件"), GOODS((byte) 2, "物品"), OTHER((byte) 3, "其他");

    private byte code;

    private String description;

    ExpressTypeType(byte code, String description) {
        this.code = code;
        this.description = description;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Null input or any code outside 1 to 3 yields null. A duplicated code would resolve to the
     * first constant declared.
     */
    public static ExpressTypeType fromCode(Byte code) {
        if (code != null) {
            for (ExpressTypeType c : values()) {
                if (c.code == code.byteValue()) {
                    return c;
                }
            }
        }
        return null;
    }

    public String getDescription() {
        return description;
    }
}

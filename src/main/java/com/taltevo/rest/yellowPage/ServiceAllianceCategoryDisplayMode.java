package com.taltevo.rest.yellowPage;

public enum ServiceAllianceCategoryDisplayMode {
    LIST((byte) 1),
    IMAGE((byte) 2),
    IMAGE_APPLY((byte) 3);

    private Byte code;

    ServiceAllianceCategoryDisplayMode(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Codes start at 1, so 0 has no constant. Null and unknown codes both return null.
     */
    public static ServiceAllianceCategoryDisplayMode fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (ServiceAllianceCategoryDisplayMode value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}

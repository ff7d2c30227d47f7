package com.taltevo.rest.yellowPage;

public enum JumpType {
    NONE(0L),
    TEMPLATE(1L),
    MODULE(2L);

    private Long code;

    JumpType(Long code) {
        this.code = code;
    }

    public Long getCode() {
        return code;
    }

    /**
     * Takes a Long, so ServiceAllianceDTO.jumpType can be passed directly. Null or an unknown code
     * returns null.
     */
    public static JumpType fromCode(Long code) {
        if (code == null) {
            return null;
        }
        for (JumpType value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}

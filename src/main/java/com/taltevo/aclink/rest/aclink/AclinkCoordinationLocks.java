package com.taltevo.aclink.rest.aclink;

public enum AclinkCoordinationLocks {
    YUNTIAN_USER("yuntian.user"),
    TAISHOU_TOKEN("taishou.token"),
    TAISHOU_USER("taishou.user"),
    /**
     * TAISHOU_AUTH shares its code with TAISHOU_USER, so fromCode of that code always returns
     * TAISHOU_USER, the earlier constant.
     */
    TAISHOU_AUTH("taishou.user");
    
    private String code;
    
    private AclinkCoordinationLocks(String code) {
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }

    public static AclinkCoordinationLocks fromCode(String code) {
        for (AclinkCoordinationLocks value : AclinkCoordinationLocks.values()) {
            // Matching ignores case; a null code returns null.
            if(value.code.equalsIgnoreCase(code)) {
                return value;
            }
        }
        return null;
    }
}

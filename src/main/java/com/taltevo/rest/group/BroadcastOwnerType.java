package com.taltevo.rest.group;

public enum BroadcastOwnerType {
    GROUP("group");

    private String code;

    BroadcastOwnerType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Case-sensitive: only "group" resolves to GROUP, while "GROUP" and null both give null.
     */
    public static BroadcastOwnerType fromCode(String code) {
        if (code != null) {
            for (BroadcastOwnerType c : values()) {
                if (c.code.equals(code)) {
                    return c;
                }
            }
        }
        return null;
    }
}

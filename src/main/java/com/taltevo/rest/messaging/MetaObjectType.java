package com.taltevo.rest.messaging;

public enum MetaObjectType {
    MESSAGE_ROUTER("message.router"),
    BIZ_NEW_ORDER("biz.new.order");

    private String code;

    MetaObjectType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Exact, case-sensitive match: "message.router" gives MESSAGE_ROUTER, while "MESSAGE_ROUTER"
     * gives null, as does null.
     */
    public static MetaObjectType fromCode(String code) {
        if (code == null) {
            return null;
        }
        for (MetaObjectType value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}

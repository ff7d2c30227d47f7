package com.taltevo.rest.neworganization;

public enum OrganizationMemberTreeDataType {
    ORGANIZATION("organization"),
    LABEL_GROUP_PRIVATE("label_group_private");

    private String code;

    OrganizationMemberTreeDataType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Exact match only: "label_group_private" gives LABEL_GROUP_PRIVATE, while unknown strings, a
     * different case or null give null.
     */
    public static OrganizationMemberTreeDataType fromCode(String code) {
        if (code == null) {
            return null;
        }
        for (OrganizationMemberTreeDataType value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}

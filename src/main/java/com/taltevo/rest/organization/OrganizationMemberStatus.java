package com.taltevo.rest.organization;

public enum OrganizationMemberStatus {
    INACTIVE((byte) 0),
    WAITING_FOR_APPROVAL((byte) 1),
    WAITING_FOR_ACCEPTANCE((byte) 2),
    ACTIVE((byte) 3);

    private Byte code;

    OrganizationMemberStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Valid codes run from 0 to 3; anything else, or null, gives null. Byte.equals compares
     * values, so any boxed 3 matches ACTIVE.
     */
    public static OrganizationMemberStatus fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (OrganizationMemberStatus value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}

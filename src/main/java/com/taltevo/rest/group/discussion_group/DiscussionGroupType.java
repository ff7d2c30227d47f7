package com.taltevo.rest.group.discussion_group;

public enum DiscussionGroupType {
    /**
     * These codes are bytes starting at 0. They are separate from the GroupDiscriminator string
     * codes that share the same names.
     */
    FAMILY_DISCUSSION_GROUP((byte) 0), ORGANIZATION_DISCUSSION_GROUP((byte) 1);

    private byte code;

    DiscussionGroupType(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    public static DiscussionGroupType fromCode(Byte code) {
        if (code != null) {
            for (DiscussionGroupType c : values()) {
                if (c.code == code.byteValue()) {
                    return c;
                }
            }
        }
        return null;
    }
}

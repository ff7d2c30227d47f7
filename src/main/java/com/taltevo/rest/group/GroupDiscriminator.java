package com.taltevo.rest.group;

public enum GroupDiscriminator {
    COMMUNITY_BULLETIN("community_bulletin"),
    ENTERPRISE("enterprise"),
    FAMILY("family"),
    FAMILY_DISCUSSION_GROUP("family_discussion_group"),
    GROUP("group"),
    ORGANIZATION_DISCUSSION_GROUP("organization_discussion_group");

    private String code;

    GroupDiscriminator(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Matches the exact, case-sensitive code. Null or any unknown code returns null, so callers
     * must check the result.
     */
    public static GroupDiscriminator fromCode(String code) {
        if (code != null) {
            for (GroupDiscriminator c : values()) {
                if (c.code.equals(code)) {
                    return c;
                }
            }
        }
        return null;
    }
}

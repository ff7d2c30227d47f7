package com.taltevo.android.message.conversation.data;

/**
 * The body type of a conversation message; the code is what MessageDTO.bodyType and the
 * body_type column hold.
 */
public enum BodyType {
    TEXT("TEXT"),
    IMAGE("IMAGE"),
    AUDIO("AUDIO"),
    LINK("LINK"),
    INNER_LINK("INNER_LINK"),
    NOTIFY("NOTIFY"),
    UNKNOWN("UNKNOWN");

    private String code;

    BodyType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns null for a null or unknown code.
     */
    public static BodyType fromCode(String code) {
        // Matching ignores case, so "image" gives IMAGE. "UNKNOWN" is itself a code and returns
        // UNKNOWN, not null.
        if (code == null) {
            return null;
        }
        for (BodyType type : values()) {
            if (type.code.equalsIgnoreCase(code)) {
                return type;
            }
        }
        return null;
    }
}

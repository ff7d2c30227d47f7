package com.taltevo.rest.forum;

public enum PostContentType {
    AUDIO("audio"), IMAGE("image"), TEXT("text"), VIDEO("video");

    private String code;

    PostContentType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Matching is exact and case-sensitive: "image" gives IMAGE, while "Image" and null give null.
     */
    public static PostContentType fromCode(String code) {
        if (code != null) {
            for (PostContentType c : values()) {
                if (c.code.equals(code)) {
                    return c;
                }
            }
        }
        return null;
    }
}

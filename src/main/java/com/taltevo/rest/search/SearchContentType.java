package com.taltevo.rest.search;

public enum SearchContentType {
    ALL("all"),
    ACTIVITY("activity"),
    POLL("poll"),
    TOPIC("topic"),
    NEWS("news"),
    SHOP("shop"),
    LAUNCHPADITEM("launchpaditem");

    private String code;

    SearchContentType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Exact, case-sensitive match on code: "poll" gives POLL, but "Poll", unknown codes and null
     * all give null.
     */
    public static SearchContentType fromCode(String code) {
        if (code == null) {
            return null;
        }
        for (SearchContentType value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}

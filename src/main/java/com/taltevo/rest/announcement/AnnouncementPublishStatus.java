package com.taltevo.rest.announcement;

public enum AnnouncementPublishStatus {
    EXPIRED((byte) 0), PUBLISHED((byte) 1);

    private byte code;

    AnnouncementPublishStatus(byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Returns null for a null code or any byte other than 0 or 1, so callers must check.
     */
    public static AnnouncementPublishStatus fromCode(Byte code) {
        if (code != null) {
            for (AnnouncementPublishStatus c : values()) {
                if (c.code == code.byteValue()) {
                    return c;
                }
            }
        }
        return null;
    }
}

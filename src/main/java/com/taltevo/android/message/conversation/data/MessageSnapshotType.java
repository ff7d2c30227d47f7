package com.taltevo.android.message.conversation.data;

/**
 * What a row of the session list stands for.
 */
public enum MessageSnapshotType {
    MESSAGE_SESSION(1),
    HOT_LINE_SERVER_GROUP_SESSION(2);

    private int code;

    MessageSnapshotType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Unknown codes, including the 0 written for a null type, return null.
     */
    public static MessageSnapshotType fromCode(int code) {
        for (MessageSnapshotType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return null;
    }
}

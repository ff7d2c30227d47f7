/*
 * Three ways a schedule can reach the user, as byte types 0 to 2: created by the user, created and
 * shared by others, or created by the user's trustees.
 */
package com.taltevo.rest.remind.constants;

public enum RemindManageType {
    CREATED_BY_MYSELF((byte) 0, "本人创建的日程"),
    CREATED_AND_SHARING_BY_OTHERS((byte) 1, "他人创建并分享给我的日程"),
    CREATED_BY_MY_TRUSTEES((byte) 2, "我的代管人创建的日程");

    private Byte type;
    private String text;
    RemindManageType(Byte type, String text) {
        this.type = type;
        this.text = text;
    }

    public Byte getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    /**
     * The match uses Byte.equals, so fromCode((byte)1) gives CREATED_AND_SHARING_BY_OTHERS, while
     * null or 3 gives null.
     */
    public static RemindManageType fromCode(Byte code) {
        if (code != null) {
            for (RemindManageType statusCode : RemindManageType.values()) {
                if (statusCode.getType().equals(code)) {
                    return statusCode;
                }
            }
        }
        return null;
    }

}

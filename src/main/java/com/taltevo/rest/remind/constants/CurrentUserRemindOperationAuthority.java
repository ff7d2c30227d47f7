/*
 * Names the current user's authority over a colleague's schedule with byte codes 0 to 3 and
 * Chinese descriptions; there is no reverse lookup, so callers compare getType themselves.
 */
package com.taltevo.rest.remind.constants;

public enum CurrentUserRemindOperationAuthority {
    DEFAULT((byte)0,"当前用户无权限查看完整同事完整日程信息"),
    CREATOR((byte)1,"当前用户是日程创建者"),
    SHARED_PERSON((byte)2,"当前用户为日程的受邀人"),
    TRUSTEE((byte)3,"当前用户为选择同事的代管人");

    private Byte type;
    private String text;

    CurrentUserRemindOperationAuthority(Byte type, String text) {
        this.type = type;
        this.text = text;
    }

    public Byte getType() {
        return type;
    }

    public String getText() {
        return text;
    }
}

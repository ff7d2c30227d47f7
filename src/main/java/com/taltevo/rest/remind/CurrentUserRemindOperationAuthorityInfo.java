/*
 * Carries the current user's operation authority over a schedule as a raw byte, together with an
 * owner user ID.
 */
package com.taltevo.rest.remind;

public class CurrentUserRemindOperationAuthorityInfo {

    /**
     * 操作权限类型。类型如下：0：什么都没有 1.当前用户是日程创建者 2.当前用户是日程受邀人 3.当前用户为选择同事的代管人
     * */
    private Byte operationAuthorityType;

    /**
     * 拥有者ID
     * */
    private Long userId;

    /**
     * The codes listed on the field are the same as the type values of
     * CurrentUserRemindOperationAuthority, so that enum's getType can fill it; nothing here checks
     * the value.
     */
    public Byte getOperationAuthorityType() {
        return operationAuthorityType;
    }

    public void setOperationAuthorityType(Byte operationAuthorityType) {
        this.operationAuthorityType = operationAuthorityType;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}

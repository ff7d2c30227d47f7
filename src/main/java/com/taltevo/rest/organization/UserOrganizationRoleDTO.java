/*
 * Holds a user's role code in an organization together with exit information, and renders itself
 * as JSON in toString.
 */
package com.taltevo.rest.organization;

import com.taltevo.rest.user.ExitOrganizationInfo;
import com.taltevo.util.StringHelper;

public class UserOrganizationRoleDTO {


    /**
     * <ul>
     * <li>0 - 成员</li>
     * <li>1 - 经理</li>
     * </ul>
     */
    private Byte role;

    //被踢的离职信息
    private ExitOrganizationInfo exitOrganizationInfo;

    /**
     * Returns the boxed code as stored; it is null when no role was set, so compare with equals
     * rather than unboxing.
     */
    public Byte getRole() {
        return role;
    }

    public void setRole(Byte role) {
        this.role = role;
    }

    public ExitOrganizationInfo getExitOrganizationInfo() {
        return exitOrganizationInfo;
    }

    public void setExitOrganizationInfo(ExitOrganizationInfo exitOrganizationInfo) {
        this.exitOrganizationInfo = exitOrganizationInfo;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

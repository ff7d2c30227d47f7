/*
 * Command carrying a project id, a user id and an add-or-delete flag, with plain accessors and a
 * toString that delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.dingzhi.rongjiang;

import com.taltevo.util.StringHelper;

public class DingzhiRongjiangTestUpdateUserAuthInfoCommand {

    private Long projectId;

    /**
     * Boxed Byte with no values defined here, so which code means add and which means delete is
     * not fixed by this class, and null is accepted.
     */
    private Byte addOrDelete;

    private Long userId;

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public Byte getAddOrDelete() {
        return addOrDelete;
    }

    public void setAddOrDelete(Byte addOrDelete) {
        this.addOrDelete = addOrDelete;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}

package com.taltevo.android.vendor.custom.rongjiang.util;

import com.taltevo.util.StringHelper;

/**
 * The user's identity in one Rongjiang project (community): the project, the user's name there
 * and the kind of identity (RongjiangAuthType code and its display name).
 */
public class RongJiangUserInfoModel {

    /**
     * All fields are strings or boxed types, so any field never set is null rather than 0 or
     * empty.
     */
    private String userName;
    /**
     * This is a boxed code and may be null; compare it by value, not with ==.
     */
    private Byte authType;
    private String authTypeName;
    private Long projectId;
    private String projectName;
    private String projectAliasName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Byte getAuthType() {
        return authType;
    }

    public void setAuthType(Byte authType) {
        this.authType = authType;
    }

    public String getAuthTypeName() {
        return authTypeName;
    }

    public void setAuthTypeName(String authTypeName) {
        this.authTypeName = authTypeName;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectAliasName() {
        return projectAliasName;
    }

    public void setProjectAliasName(String projectAliasName) {
        this.projectAliasName = projectAliasName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

package com.taltevo.rest.dingzhi.rongjiang;

import com.taltevo.util.StringHelper;

/**
 * One authorization entry for a user on a project, with the project's name and alias name.
 */
public class DingzhiRongjiangGetUserAuthInfoDTO {
    private String userName;
    /**
     * authType is a boxed Byte code, so it is null when absent. Its values are not checked here.
     */
    private Byte authType;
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

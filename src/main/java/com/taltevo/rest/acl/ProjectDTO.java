package com.taltevo.rest.acl;

import com.taltevo.util.StringHelper;

/**
 * Pairs a project name with its id. Equality is not overridden, so two instances with the same id
 * are still distinct objects.
 */
public class ProjectDTO {
    private String projectName;
    private Long projectId;

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

/**
 * Filter for listing forms. All fields are boxed and may be null when they are not sent.
 */
public class ListGeneralFormsCommand {
    private Long moduleId;
    private String moduleType;
    /**
     * namespaceId is an Integer while the other ids are Long. Keep the type when mapping, because
     * narrowing a Long could overflow.
     */
    private Integer namespaceId;
    private Long organizationId;
    private String projectType;
    private Long projectId;

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public String getProjectType() {
        return projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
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

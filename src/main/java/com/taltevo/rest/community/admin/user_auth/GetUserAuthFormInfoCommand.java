package com.taltevo.rest.community.admin.user_auth;

import com.taltevo.util.StringHelper;

/**
 * Lookup key for a user auth form: the form type, the module id and type, and the namespace. All
 * are boxed and may be null.
 */
public class GetUserAuthFormInfoCommand {
    private Byte authFormType;
    private Long moduleId;
    /**
     * moduleType is free text that travels alongside the numeric moduleId.
     */
    private String moduleType;
    private Integer namespaceId;

    public Byte getAuthFormType() {
        return authFormType;
    }

    public void setAuthFormType(Byte authFormType) {
        this.authFormType = authFormType;
    }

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

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

package com.taltevo.rest.general_approval;

import com.taltevo.util.StringHelper;

/**
 * Plain holder of form config ids. All of them are boxed, so null means unset, and Long ids must
 * be compared with equals.
 */
public class GeneralFormFieldsConfigDTO {
    private Long formVersion;
    private Long formOriginId;
    private Long moduleId;
    /**
     * moduleType is a free String, and no enum restricts it here.
     */
    private String moduleType;
    private Long organizationId;
    private Long id;

    public Long getFormVersion() {
        return formVersion;
    }

    public void setFormVersion(Long formVersion) {
        this.formVersion = formVersion;
    }

    public Long getFormOriginId() {
        return formOriginId;
    }

    public void setFormOriginId(Long formOriginId) {
        this.formOriginId = formOriginId;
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

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

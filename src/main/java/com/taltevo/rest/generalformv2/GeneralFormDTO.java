package com.taltevo.rest.generalformv2;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Form definition with its fields and scope. Every member is boxed or a reference and may be null.
 */
public class GeneralFormDTO {
    private String formName;
    private Long id;
    private Long moduleId;
    private String moduleType;
    @ItemType(GeneralFormFieldDTO.class)
    private List<GeneralFormFieldDTO> formFields;
    private Long organizationId;
    private Long formValueId;
    /**
     * supportDraftType and editLayoutType are raw Bytes, with no enum in this class checking their
     * values.
     */
    private Byte supportDraftType;
    private Byte editLayoutType;
    private Long ownerId;
    private String ownerType;
    private Long projectId;
    private String projectType;

    public String getFormName() {
        return formName;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    /**
     * Returns the stored list, not a copy, so callers that add or remove fields change this form.
     */
    public List<GeneralFormFieldDTO> getFormFields() {
        return formFields;
    }

    public void setFormFields(List<GeneralFormFieldDTO> formFields) {
        this.formFields = formFields;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getFormValueId() {
        return formValueId;
    }

    public void setFormValueId(Long formValueId) {
        this.formValueId = formValueId;
    }

    public Byte getSupportDraftType() {
        return supportDraftType;
    }

    public void setSupportDraftType(Byte supportDraftType) {
        this.supportDraftType = supportDraftType;
    }

    public Byte getEditLayoutType() {
        return editLayoutType;
    }

    public void setEditLayoutType(Byte editLayoutType) {
        this.editLayoutType = editLayoutType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public String getProjectType() {
        return projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

package com.taltevo.rest.generalformv2;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * A form value, used as the payload of several responses. id and formId are separate fields; do
 * not assume they hold the same number.
 */
public class GeneralFormValueDTO {
    /**
     * Keep the annotation's class in step with the list's element type.
     */
    @ItemType(GeneralFormFieldDTO.class)
    private List<GeneralFormFieldDTO> formFields;
    private Long moduleId;
    private String moduleType;
    /**
     * The Byte codes in formReplaceType and editLayoutType are not defined in this class, and null
     * means unset.
     */
    private Byte formReplaceType;
    private Long organizationId;
    private Long formId;
    private Long id;
    private Byte editLayoutType;

    public List<GeneralFormFieldDTO> getFormFields() {
        return formFields;
    }

    public void setFormFields(List<GeneralFormFieldDTO> formFields) {
        this.formFields = formFields;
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

    public Byte getFormReplaceType() {
        return formReplaceType;
    }

    public void setFormReplaceType(Byte formReplaceType) {
        this.formReplaceType = formReplaceType;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getFormId() {
        return formId;
    }

    public void setFormId(Long formId) {
        this.formId = formId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Byte getEditLayoutType() {
        return editLayoutType;
    }

    public void setEditLayoutType(Byte editLayoutType) {
        this.editLayoutType = editLayoutType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

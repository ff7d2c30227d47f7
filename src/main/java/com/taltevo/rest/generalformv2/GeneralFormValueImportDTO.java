/*
 * Holds one imported form value: an id, the list of field DTOs that make up its content, and an
 * import status byte, with plain accessors and a toString built by StringHelper.toJsonString.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class GeneralFormValueImportDTO {

    private Long id;

    @ItemType(GeneralFormFieldDTO.class)
    private List<GeneralFormFieldDTO> formFields;

    private Byte importStatus;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public List<GeneralFormFieldDTO> getFormFields() {
        return formFields;
    }

    public void setFormFields(List<GeneralFormFieldDTO> formFields) {
        this.formFields = formFields;
    }

    public Byte getImportStatus() {
        return importStatus;
    }

    public void setImportStatus(Byte importStatus) {
        this.importStatus = importStatus;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

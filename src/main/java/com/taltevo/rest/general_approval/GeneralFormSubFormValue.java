package com.taltevo.rest.general_approval;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class GeneralFormSubFormValue {
    @ItemType(GeneralFormSubFormValueDTO.class)
    private List<GeneralFormSubFormValueDTO> subForms;

    public List<GeneralFormSubFormValueDTO> getSubForms() {
        return subForms;
    }

    public void setSubForms(List<GeneralFormSubFormValueDTO> subForms) {
        this.subForms = subForms;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

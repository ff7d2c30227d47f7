package com.taltevo.rest.generalformv2;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * An option in a cascade list. Options nest through childOptions of the same type, so they form a
 * tree whose depth this class does not limit.
 */
public class GeneralFormFieldCascadeOptionDTO {
    private String text;
    @ItemType(GeneralFormFieldCascadeOptionDTO.class)
    private List<GeneralFormFieldCascadeOptionDTO> childOptions;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<GeneralFormFieldCascadeOptionDTO> getChildOptions() {
        return childOptions;
    }

    public void setChildOptions(List<GeneralFormFieldCascadeOptionDTO> childOptions) {
        this.childOptions = childOptions;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

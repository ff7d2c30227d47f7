package com.taltevo.rest.generalformv2;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Each item carries its own formFields list. The annotation's class must match the list's element
 * type.
 */
public class PostGeneralFormSubformValue {
    @ItemType(PostGeneralFormSubformValueItem.class)
    private List<PostGeneralFormSubformValueItem> subForms;

    public List<PostGeneralFormSubformValueItem> getSubForms() {
        return subForms;
    }

    public void setSubForms(List<PostGeneralFormSubformValueItem> subForms) {
        this.subForms = subForms;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

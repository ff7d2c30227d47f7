package com.taltevo.rest.generalformv2;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * A submitted checkbox answer. selected may be null or empty, and nothing here rejects duplicate
 * items.
 */
public class PostGeneralFormCheckboxValue {
    @ItemType(PostGeneralFormCheckboxValueItem.class)
    private List<PostGeneralFormCheckboxValueItem> selected;

    public List<PostGeneralFormCheckboxValueItem> getSelected() {
        return selected;
    }

    public void setSelected(List<PostGeneralFormCheckboxValueItem> selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

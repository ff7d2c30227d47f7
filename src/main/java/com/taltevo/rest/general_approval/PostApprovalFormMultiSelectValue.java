package com.taltevo.rest.general_approval;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * The selected list is stored and returned by reference, not copied.
 */
public class PostApprovalFormMultiSelectValue {
    @ItemType(String.class)
    private List<String> selected;

    public List<String> getSelected() {
        return selected;
    }

    public void setSelected(List<String> selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

package com.taltevo.android.vendor.modual.workflow.model;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Posted by the next-processor picker when the user confirms: every offered selection with its
 * check state. The fire button screen keeps it as JSON to restore the picker's checks.
 */
public class EventSelectionData {
    /**
     * Names the element class, which the erased generic type of the list does not carry at
     * runtime.
     */
    @ItemType(FlowUserSelectionCheck.class)
    private List<FlowUserSelectionCheck> selectionChecks = new ArrayList<>();

    public List<FlowUserSelectionCheck> getSelectionChecks() {
        return selectionChecks;
    }

    public void setSelectionChecks(List<FlowUserSelectionCheck> selectionChecks) {
        this.selectionChecks = selectionChecks;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

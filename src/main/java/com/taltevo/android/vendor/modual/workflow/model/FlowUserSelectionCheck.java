package com.taltevo.android.vendor.modual.workflow.model;

import com.taltevo.rest.flow.FlowUserSelectionDTO;
import com.taltevo.util.StringHelper;

/**
 * A processor selection offered for the next step, whether it is checked, and for manager and
 * position selections the people picked inside it (extra, null when none were picked).
 */
public class FlowUserSelectionCheck {
    private FlowUserSelectionDTO dto;
    /**
     * The field name ckeck is part of the JSON that the fire button screen keeps, so renaming it
     * breaks restoring saved check states.
     */
    private boolean ckeck;
    private ChoosenStaffData extra;

    /**
     * Needed so the class can be built empty when it is read back from JSON.
     */
    public FlowUserSelectionCheck() {
    }

    /**
     * extra stays null; set it only for manager and position selections.
     */
    public FlowUserSelectionCheck(FlowUserSelectionDTO dto, boolean ckeck) {
        this.dto = dto;
        this.ckeck = ckeck;
    }

    public FlowUserSelectionDTO getDto() {
        return dto;
    }

    public void setDto(FlowUserSelectionDTO dto) {
        this.dto = dto;
    }

    public boolean isCkeck() {
        return ckeck;
    }

    public void setCkeck(boolean ckeck) {
        this.ckeck = ckeck;
    }

    public ChoosenStaffData getExtra() {
        return extra;
    }

    public void setExtra(ChoosenStaffData extra) {
        this.extra = extra;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

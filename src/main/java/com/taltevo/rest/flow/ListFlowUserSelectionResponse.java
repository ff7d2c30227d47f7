/*
 * Response with two lists, user selections and selection tips, each tagged with its element type
 * through ItemType; toString renders both as JSON via StringHelper.
 */
package com.taltevo.rest.flow;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.flowdump.FlowUserSelectionTipDTO;
import com.taltevo.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

public class ListFlowUserSelectionResponse {
    @ItemType(FlowUserSelectionTipDTO.class)
    private List<FlowUserSelectionTipDTO> selectionTips;

    /**
     * Only selections starts as an empty list; selectionTips stays null until setSelectionTips is
     * called, so readers of the tips must allow for null.
     */
    public ListFlowUserSelectionResponse() {
        selections = new ArrayList<>();
    }

    /**
     * This field is declared after the constructor but has no initializer, so the empty list
     * assigned in the constructor is kept.
     */
    @ItemType(FlowUserSelectionDTO.class)
    private List<FlowUserSelectionDTO> selections;

    public List<FlowUserSelectionDTO> getSelections() {
        return selections;
    }

    public void setSelections(List<FlowUserSelectionDTO> selections) {
        this.selections = selections;
    }

    public List<FlowUserSelectionTipDTO> getSelectionTips() {
        return selectionTips;
    }

    public void setSelectionTips(List<FlowUserSelectionTipDTO> selectionTips) {
        this.selectionTips = selectionTips;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

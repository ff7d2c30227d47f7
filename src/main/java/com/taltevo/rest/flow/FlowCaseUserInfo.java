/*
 * Describes a user's role in a flow case as a type string together with the buttons that user is
 * offered.
 */
package com.taltevo.rest.flow;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

public class FlowCaseUserInfo {
    private String flowUserType;

    /**
     * The list starts out empty, so an object built with the no-argument constructor returns an
     * empty list from getButtons, not null.
     */
    @ItemType(FlowButtonDTO.class)
    private List<FlowButtonDTO> buttons = new ArrayList<>();

    public FlowCaseUserInfo() {
    }

    /**
     * The given list is stored as is, so passing null replaces the default empty list with null.
     */
    public FlowCaseUserInfo(String flowUserType, List<FlowButtonDTO> buttons) {
        this.flowUserType = flowUserType;
        this.buttons = buttons;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public String getFlowUserType() {
        return flowUserType;
    }

    public void setFlowUserType(String flowUserType) {
        this.flowUserType = flowUserType;
    }

    public List<FlowButtonDTO> getButtons() {
        return buttons;
    }

    public void setButtons(List<FlowButtonDTO> buttons) {
        this.buttons = buttons;
    }
}

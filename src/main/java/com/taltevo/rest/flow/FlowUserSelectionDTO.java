package com.taltevo.rest.flow;

import com.taltevo.util.StringHelper;

public class FlowUserSelectionDTO {
    private Long id;
    /**
     * Boxed Byte, so an unset select type stays null rather than 0; FlowUserSelectionType.fromCode
     * turns such a code into an enum or null.
     */
    private Byte selectType;
    private String selectionName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Byte getSelectType() {
        return selectType;
    }

    public void setSelectType(Byte selectType) {
        this.selectType = selectType;
    }

    public String getSelectionName() {
        return selectionName;
    }

    public void setSelectionName(String selectionName) {
        this.selectionName = selectionName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

package com.taltevo.android.vendor.modual.workflow.model;

import com.taltevo.util.StringHelper;

/**
 * One chosen processor of a flow step: the entity id, its display name and its FlowEntityType
 * code (a user or a whole selection).
 */
public class ChoosenStaff {
    private Long id;
    private String name;
    /**
     * FlowEntityType code as a byte; null when not set.
     */
    private Byte type;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Byte getType() {
        return type;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    /**
     * Gives the fields as JSON text, not as a display label.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model;

import com.taltevo.util.StringHelper;

/**
 * One row of a choose list (project, building, floor, company): its id, the name shown, and a
 * value that goes with it (an owner type or a floor number).
 */
public class ChooseModel {
    /**
     * A primitive, so an unset id reads as 0.
     */
    private long id;
    private String name;
    /**
     * Untyped: each reader casts to what its writer stored. SearchRelativeActivity stores a Byte
     * owner type, and any other type there would throw ClassCastException.
     */
    private Object data;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

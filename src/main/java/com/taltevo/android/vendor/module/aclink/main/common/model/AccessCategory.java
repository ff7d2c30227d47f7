package com.taltevo.android.vendor.module.aclink.main.common.model;

import com.taltevo.util.StringHelper;

/**
 * An owner a door can belong to (a company or a community) in the choose lists.
 */
public class AccessCategory {
    private long id;
    private String name;
    private byte ownerType;
    private boolean select;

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

    public byte getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(byte ownerType) {
        this.ownerType = ownerType;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

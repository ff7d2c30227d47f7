package com.taltevo.rest.common;

import com.taltevo.util.StringHelper;

/**
 * Action data for an activity list. style, listStyle, livePrivilege, publishPrivilege and scope
 * are raw Byte codes with no enum tied to them here. Nothing checks their range, and null means
 * unset.
 */
public class ActivityActionData {
    private Long categoryId;
    private Byte style;
    private Byte listStyle;
    private Byte livePrivilege;
    private Byte publishPrivilege;
    private Byte scope;

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Byte getStyle() {
        return style;
    }

    public void setStyle(Byte style) {
        this.style = style;
    }

    public Byte getListStyle() {
        return listStyle;
    }

    public void setListStyle(Byte listStyle) {
        this.listStyle = listStyle;
    }

    public Byte getLivePrivilege() {
        return livePrivilege;
    }

    public void setLivePrivilege(Byte livePrivilege) {
        this.livePrivilege = livePrivilege;
    }

    public Byte getPublishPrivilege() {
        return publishPrivilege;
    }

    public void setPublishPrivilege(Byte publishPrivilege) {
        this.publishPrivilege = publishPrivilege;
    }

    public Byte getScope() {
        return scope;
    }

    public void setScope(Byte scope) {
        this.scope = scope;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

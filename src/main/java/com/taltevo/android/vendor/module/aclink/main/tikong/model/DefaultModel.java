package com.taltevo.android.vendor.module.aclink.main.tikong.model;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * The elevator settings cached for one user (userId): the default floor of each elevator group.
 */
public class DefaultModel {
    private long userId;
    /**
     * The list is null until something is saved. The settings screen treats null as empty.
     */
    @ItemType(DefaultFloor.class)
    private List<DefaultFloor> list;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public List<DefaultFloor> getList() {
        return list;
    }

    public void setList(List<DefaultFloor> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

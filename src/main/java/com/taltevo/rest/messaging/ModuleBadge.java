package com.taltevo.rest.messaging;

import com.taltevo.util.StringHelper;

public class ModuleBadge {
    private Integer countNum;
    private Byte badgeType;

    public Integer getCountNum() {
        return countNum;
    }

    public void setCountNum(Integer countNum) {
        this.countNum = countNum;
    }

    public Byte getBadgeType() {
        return badgeType;
    }

    public void setBadgeType(Byte badgeType) {
        this.badgeType = badgeType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

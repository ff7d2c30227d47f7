package com.taltevo.rest.messaging;

import com.taltevo.util.StringHelper;

/**
 * Badge data for one module. countNum and badgeType are boxed, so an unset count is null, not 0.
 */
public class ModuleBadge {
    private Long moduleId;
    private Long appId;
    private Integer countNum;
    /**
     * A Byte, which limits codes to -128..127.
     */
    private Byte badgeType;

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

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

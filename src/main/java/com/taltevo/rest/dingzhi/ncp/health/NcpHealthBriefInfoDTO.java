/*
 * Carries three values, a Byte level, a system isolation start Timestamp and a Byte source type,
 * with plain accessors and a JSON toString via StringHelper.
 */
package com.taltevo.rest.dingzhi.ncp.health;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class NcpHealthBriefInfoDTO {
    private Byte level;
    private Timestamp sysIsolateStartTime;
    private Byte sourceType;

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public Byte getLevel() {
        return level;
    }

    public void setLevel(Byte level) {
        this.level = level;
    }

    public Timestamp getSysIsolateStartTime() {
        return sysIsolateStartTime;
    }

    /**
     * Stores the caller's Timestamp instance. Timestamp is mutable, so later changes made by the
     * caller alter this object too.
     */
    public void setSysIsolateStartTime(Timestamp sysIsolateStartTime) {
        this.sysIsolateStartTime = sysIsolateStartTime;
    }

    public Byte getSourceType() {
        return sourceType;
    }

    public void setSourceType(Byte sourceType) {
        this.sourceType = sourceType;
    }
}

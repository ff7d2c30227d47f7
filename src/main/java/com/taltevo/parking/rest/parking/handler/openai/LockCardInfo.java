/*
 * Carries a lock status and two time values, all as strings, behind plain accessors, and its
 * toString hands the whole object to StringHelper.toJsonString.
 */
package com.taltevo.parking.rest.parking.handler.openai;

import com.taltevo.util.StringHelper;

public class LockCardInfo {

    /**
     * A String here, while XinLuTongTempFee keeps its lock status as an Integer, so moving a value
     * between the two needs an explicit conversion.
     */
    private String lockStatus;

    private String entryTime;

    private String lockCarTime;

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public String getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(String entryTime) {
        this.entryTime = entryTime;
    }

    public String getLockCarTime() {
        return lockCarTime;
    }

    public void setLockCarTime(String lockCarTime) {
        this.lockCarTime = lockCarTime;
    }

    public String getLockStatus() {
        return lockStatus;
    }

    public void setLockStatus(String lockStatus) {
        this.lockStatus = lockStatus;
    }
}

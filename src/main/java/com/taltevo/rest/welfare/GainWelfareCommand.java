/*
 * Carries the quickMarkId for a gain-welfare request, with toString delegating to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.welfare;

import com.taltevo.util.StringHelper;

public class GainWelfareCommand {
    /**
     * Package-private and boxed, so it reads as null until set.
     */
    Long quickMarkId;

    public GainWelfareCommand() {
    }

    public Long getQuickMarkId() {
        return quickMarkId;
    }

    public void setQuickMarkId(Long quickMarkId) {
        this.quickMarkId = quickMarkId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
